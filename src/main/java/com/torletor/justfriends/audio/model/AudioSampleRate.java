package com.torletor.justfriends.audio.model;

/**
 * Sampling rate for recording audio
 */
public enum AudioSampleRate {
    HZ_48000(48000),
    HZ_44100(44100);

    private final int sampleRate;

    AudioSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
