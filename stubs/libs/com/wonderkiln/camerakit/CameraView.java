// Stand-in for CameraKit's CameraView, a camera preview used in layouts. There is no camera device
// here: the view stays black and keeps which way it faces, and a recording is a small MP4 file
// that holds the recording's length and no tracks, written when stopVideo ends it.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraView extends FrameLayout {

    private int facing = CameraKit.Constants.FACING_BACK;
    private File videoFile;
    private CameraKitEventCallback<CameraKitVideo> videoCallback;
    private long videoStart;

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

    public void captureVideo(File file, CameraKitEventCallback<CameraKitVideo> callback) {
        videoFile = file;
        videoCallback = callback;
        videoStart = SystemClock.elapsedRealtime();
    }

    public void stopVideo() {
        if (videoCallback == null) return;
        File file = videoFile;
        CameraKitEventCallback<CameraKitVideo> callback = videoCallback;
        videoFile = null;
        videoCallback = null;
        try {
            writeEmptyMp4(file, SystemClock.elapsedRealtime() - videoStart);
        } catch (IOException e) {
            Log.e("CameraView", "Could not write " + file, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.callback(new CameraKitVideo(file)));
    }

    /** An ftyp box and a moov box holding only the movie header (time scale 1000, so milliseconds). */
    private static void writeEmptyMp4(File file, long durationMillis) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);                       // version and flags
            out.writeInt(0);                       // creation time
            out.writeInt(0);                       // modification time
            out.writeInt(1000);                    // time scale
            out.writeInt((int) durationMillis);
            out.writeInt(0x00010000);              // rate 1.0
            out.writeShort(0x0100);                // volume 1.0
            out.write(new byte[10]);               // reserved
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int value : matrix) out.writeInt(value);
            out.write(new byte[24]);               // pre-defined
            out.writeInt(1);                       // next track id
        }
    }
}
