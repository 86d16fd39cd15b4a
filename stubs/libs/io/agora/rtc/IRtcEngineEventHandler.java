// Stand-in for Agora's IRtcEngineEventHandler: the channel events the stand-in RtcEngine reports.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
    }

    /** A broadcaster with video on is in the channel (the stand-in sends no frames). */
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    /** Another user left the channel; reason 0 means it left on purpose. */
    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }
}
