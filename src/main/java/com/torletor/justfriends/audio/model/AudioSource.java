package com.torletor.justfriends.audio.model;

import android.media.MediaRecorder;

/**
 * Audio source for capturing audio
 */
public enum AudioSource {
    MIC,
    CAMCORDER;

    /**
     * Every constant other than CAMCORDER maps to the microphone source.
     */
    public int getSource() {
        switch (this) {
            case CAMCORDER:
                return MediaRecorder.AudioSource.CAMCORDER;
            default:
                return MediaRecorder.AudioSource.MIC;
        }
    }
}
