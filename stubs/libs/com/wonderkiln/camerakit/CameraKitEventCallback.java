// Stand-in for CameraKit's CameraKitEventCallback: receives the result of a capture.
package com.wonderkiln.camerakit;

public interface CameraKitEventCallback<T> {
    void callback(T event);
}
