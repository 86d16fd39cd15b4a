package com.torletor.justfriends.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Calendar;

/**
 * Records microphone audio into one file under the app's external files directory; every method
 * swallows its own exceptions.
 */
public class SendAudio {
    Context context;
    private MediaRecorder mRecorder = null;
    /**
     * Static, so the path is shared by all instances, and each new SendAudio replaces it with a
     * fresh timestamped name.
     */
    private static String mFileName;

    public SendAudio(Context context) {
        this.context = context;
        mFileName = context.getExternalFilesDir(null).getAbsolutePath();
        // Example: a base directory D and 123 milliseconds give "D/123-recorded_audio.mp3".
        mFileName += "/" + System.currentTimeMillis() + "-recorded_audio.mp3";
    }

    public void startRecording() {
        try {
            // A recorder left from an earlier call is released first so only one MediaRecorder
            // holds the microphone; if stop() throws here, the outer catch ends the call.
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
            }

            mRecorder = new MediaRecorder();
            // Calls follow MediaRecorder's required order: source, output format, output file and
            // encoder, then prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (mRecorder != null) {
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            }
            if (mRecorder != null) {
                mRecorder.setOutputFile(mFileName);
            }
            if (mRecorder != null) {
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            // A failed prepare() is only logged; start() is still tried and its exception falls to
            // the outer catch, leaving mRecorder set.
            try {
                if (mRecorder != null) {
                    mRecorder.prepare();
                }
            } catch (Exception e) {
                Log.e("resp", "prepare() failed");
            }
            if (mRecorder != null) {
                mRecorder.start();
            }
        } catch (Exception e) {

        }
    }

    public void stopRecording() {
        try {
            stopTimerWithoutRecoder();
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
                // Reached only after a running recorder was stopped and released, so the file at
                // mFileName is closed.
                uploadAudio();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a file URI for the current path and logs it; nothing else is done with it.
     */
    public void uploadAudio() {
        Calendar.getInstance().getTime();

        Uri uro = Uri.fromFile(new File(mFileName));
        Log.e("uploadAudio", "uro = " + uro);
    }


    /**
     * Same teardown as stopRecording, but uploadAudio is never called.
     */
    public void stopTimer() {
        try {
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
            }
        } catch (Exception e) {

        }

    }

    public void stopTimerWithoutRecoder() {

    }
}
