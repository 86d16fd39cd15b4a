// Stand-in for Agora's RtcEngine. Agora's media servers and native libraries can't be reached here,
// so channels live in this process: joining one tells the other members' handlers about this user
// and tells this handler about the broadcasters already there; a broadcaster leaving tells them it
// left (as in a live-broadcasting channel, an audience member comes and goes unseen). So that a
// host and a viewer can share a channel in one process, each create makes its own engine and
// destroy ends the one that left a channel last, else the newest one still alive (with one user, as
// with Agora's single engine). No audio or video is sent; renderer views are plain SurfaceViews.
// Callbacks arrive on the main thread.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {

    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();

    private final IRtcEngineEventHandler handler;
    private int clientRole;
    private boolean videoEnabled;
    private String channel;
    private int uid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        synchronized (ENGINES) {
            RtcEngine engine = new RtcEngine(handler);
            ENGINES.add(engine);
            return engine;
        }
    }

    public static void destroy() {
        synchronized (ENGINES) {
            if (ENGINES.isEmpty()) return;
            ENGINES.remove(ENGINES.size() - 1).leaveChannel();
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void setChannelProfile(int profile) {
    }

    public void setClientRole(int role) {
        clientRole = role;
    }

    public void enableVideo() {
        videoEnabled = true;
    }

    public void setupLocalVideo(VideoCanvas local) {
    }

    public void setupRemoteVideo(VideoCanvas remote) {
    }

    public void setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
    }

    public void switchCamera() {
    }

    public void muteLocalAudioStream(boolean muted) {
    }

    public void muteLocalVideoStream(boolean muted) {
        synchronized (CHANNELS) {
            if (channel == null) return;
            for (RtcEngine other : others()) {
                post(() -> other.handler.onUserMuteVideo(uid, muted));
            }
        }
    }

    public void joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (channel != null) return;
            channel = channelName;
            uid = optionalUid;
            for (RtcEngine other : others()) {
                if (other.streamsVideo()) {
                    int otherUid = other.uid;
                    post(() -> handler.onFirstRemoteVideoDecoded(otherUid, 640, 360, 0));
                }
                if (streamsVideo()) {
                    int ownUid = uid;
                    post(() -> other.handler.onFirstRemoteVideoDecoded(ownUid, 640, 360, 0));
                }
            }
            CHANNELS.computeIfAbsent(channelName, name -> new ArrayList<>()).add(this);
        }
    }

    public void leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) return;
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) CHANNELS.remove(channel);
            int ownUid = uid;
            for (RtcEngine other : members) {
                if (clientRole == Constants.CLIENT_ROLE_BROADCASTER) post(() -> other.handler.onUserOffline(ownUid, 0));
            }
            channel = null;
            post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        synchronized (ENGINES) {
            if (ENGINES.remove(this)) ENGINES.add(this);
        }
    }

    private List<RtcEngine> others() {
        List<RtcEngine> members = CHANNELS.get(channel);
        List<RtcEngine> others = new ArrayList<>();
        if (members != null) {
            for (RtcEngine member : members) {
                if (member != this) others.add(member);
            }
        }
        return others;
    }

    private boolean streamsVideo() {
        return clientRole == Constants.CLIENT_ROLE_BROADCASTER && videoEnabled;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
