package com.torletor.justfriends.audio;

/**
 * Channel layout for recording audio
 */
public enum AudioChannel {
    STEREO,
    MONO;

    /**
     * The number of channels, as MediaRecorder.setAudioChannels takes it.
     */
    public int getChannelCount() {
        switch (this) {
            case MONO:
                return 1;
            default:
                return 2;
        }
    }
}
