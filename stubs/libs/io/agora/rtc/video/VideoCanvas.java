// Stand-in for Agora's VideoCanvas: names the view a user's video would be drawn in. The stand-in
// engine sends no video, so nothing is drawn there.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
