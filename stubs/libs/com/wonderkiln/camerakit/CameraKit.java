// Stand-in for CameraKit's CameraKit (the constants the app uses).
package com.wonderkiln.camerakit;

public class CameraKit {

    private CameraKit() {
    }

    public static class Constants {
        public static final int FACING_BACK = 0;
        public static final int FACING_FRONT = 1;
    }
}
