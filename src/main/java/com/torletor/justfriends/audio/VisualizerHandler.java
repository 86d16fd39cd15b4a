package com.torletor.justfriends.audio;

import com.cleveroad.audiovisualization.DbmHandler;

/**
 * Reduces each reading to one of four fixed levels and writes it to the first slot of both output
 * arrays.
 */
public class VisualizerHandler extends DbmHandler<Float> {
    @Override
    protected void onDataReceivedImpl(Float data, int amplitude, float[] amplitudes, float[] fft) {
        // Example: data 65 gives 0.65, which lies in (0.6, 0.7] and becomes 0.6F; anything up to
        // 50 becomes 0.
        Float maxREcordingPoint = data / 100;
        if (maxREcordingPoint <= 0.5) {
            maxREcordingPoint = 0.0F;
        }else if (maxREcordingPoint > 0.5 && maxREcordingPoint <= 0.6F) {
            maxREcordingPoint = 0.2F;
        }else if (maxREcordingPoint > 0.6F && maxREcordingPoint <= 0.7) {
            maxREcordingPoint = 0.6F;
        }else if (maxREcordingPoint > 0.7 ){
            maxREcordingPoint = 1.0F;
        }
        // An empty array throws here and is ignored, so that frame gets no output.
        try {
            amplitudes[0] = maxREcordingPoint;
            fft[0] = maxREcordingPoint;
        } catch (Exception e) {

        }
    }
    public void stop(){
        try {
            calmDownAndStopRendering();
        }catch (Exception e){

        }
    }
}
