// Stand-in for CameraKit's CameraView, a camera preview used in layouts. There is no camera device
// here: the view stays black and only keeps which way it faces; a video capture writes an empty
// file, handed to the callback when stopVideo ends it.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;

public class CameraView extends FrameLayout {

    private int facing = CameraKit.Constants.FACING_BACK;
    private File videoFile;
    private CameraKitEventCallback<CameraKitVideo> videoCallback;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void start() {
    }

    public void stop() {
    }

    public boolean isFacingBack() {
        return facing == CameraKit.Constants.FACING_BACK;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void captureVideo(File videoFile, CameraKitEventCallback<CameraKitVideo> callback) {
        this.videoFile = videoFile;
        this.videoCallback = callback;
    }

    public void stopVideo() {
        if (videoCallback == null) return;
        CameraKitEventCallback<CameraKitVideo> callback = videoCallback;
        videoCallback = null;
        try {
            videoFile.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        callback.callback(new CameraKitVideo(videoFile));
    }
}
