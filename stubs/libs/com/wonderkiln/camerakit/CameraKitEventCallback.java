// Stand-in for CameraKit's CameraKitEventCallback.
package com.wonderkiln.camerakit;

public interface CameraKitEventCallback<T> {

    void callback(T event);
}
