// Stand-in for Agora's BeautyOptions. The stand-in engine sends no video to apply them to.
package io.agora.rtc.video;

public class BeautyOptions {

    public BeautyOptions(int lighteningContrastLevel, float lighteningLevel, float smoothnessLevel,
            float rednessLevel) {
    }
}
