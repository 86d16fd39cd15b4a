// Part of the replacement for the app's REST server; see ApiServer.
package apiserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apiserver.Store.Message;
import apiserver.Store.User;

/**
 * Chats (the chat list and the messages, whose files are uploaded here) and live streams (who is
 * live, and the viewers a host keeps out).
 */
final class ChatLive extends Api {
    ChatLive(Store store) {
        super(store);
    }

    @Override
    void register(Map<String, Endpoint> routes) {
        routes.put("initiate-chat", this::initiateChat);
        routes.put("send-message", this::sendMessage);
        routes.put("delete-chat", this::deleteChat);
        routes.put("get-chat-users", this::chatUsers);
        routes.put("initiate-live-streaming", r -> setLive(actor(r), true));
        routes.put("stop-live-streaming", r -> setLive(actor(r), false));
        routes.put("get-live-users", this::liveUsers);
        routes.put("get-user-status", r -> ok("Status", json("live_streaming", flag(actor(r).live))));
        routes.put("block-unblock-live-user", this::blockViewer);
    }

    private Set<Integer> chatList(int user) {
        return store.chats.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    private Map<String, Object> initiateChat(Request r) {
        User sender = store.user(r.number("sender_id"));
        User receiver = store.user(r.number("receiver_id"));
        if (store.blocked(sender.id, receiver.id)) throw new Fail("User not available");
        chatList(sender.id).add(receiver.id);
        return reply(true, "Chat started");
    }

    /** type is text, image, audio, video or file; the file comes in the part named by the type. */
    private Map<String, Object> sendMessage(Request r) {
        Message m = new Message();
        m.senderId = store.user(r.number("sender_id")).id;
        m.receiverId = store.user(r.number("receiver_id")).id;
        if (store.blocked(m.senderId, m.receiverId)) throw new Fail("User not available");
        m.type = r.text("type", "text");
        m.text = r.text("text", "");
        m.audioTime = r.text("audio_time", "");
        Request.Upload upload = r.upload(m.type);
        String url = upload == null ? "" : store.save(upload);
        switch (m.type) {
            case "text" -> {
                if (m.text.isBlank()) throw new Fail("Write a message first");
            }
            case "image" -> m.image = url;
            case "audio" -> m.audio = url;
            case "video" -> m.video = url;
            case "file" -> m.file = url;
            default -> throw new Fail("Unknown message type " + m.type);
        }
        if (!m.type.equals("text") && url.isEmpty()) throw new Fail("Nothing to send");
        if (r.upload("video_thumb") != null) m.videoThumb = m.image = store.save(r.upload("video_thumb"));
        m.id = store.newId("message");
        store.messages.add(m);
        chatList(m.senderId).add(m.receiverId);
        chatList(m.receiverId).add(m.senderId);
        return ok("Message sent", message(m));
    }

    /** Takes user_id1 off user_id's chat list; the other user's list keeps the chat. */
    private Map<String, Object> deleteChat(Request r) {
        chatList(actor(r).id).remove(r.number("user_id1"));
        return reply(true, "Chat deleted");
    }

    /** The users on user_id's chat list whose name or username contains searchtxt; chat is the last message's text. */
    private Map<String, Object> chatUsers(Request r) {
        User u = actor(r);
        String search = r.text("searchtxt", "").trim().toLowerCase();
        List<Object> list = new ArrayList<>();
        for (int id : chatList(u.id)) {
            User o = store.users.get(id);
            if (!o.name().toLowerCase().contains(search) && !o.username.toLowerCase().contains(search)) continue;
            String last = "";
            for (Message m : store.messages) {
                if ((m.senderId == u.id && m.receiverId == id) || (m.senderId == id && m.receiverId == u.id)) last = m.text;
            }
            list.add(json("id", String.valueOf(o.id), "name", o.name(), "username", o.username, "user_image", o.image,
                    "bio", o.bio, "mobile_number", o.mobile, "is_public", o.isPublic, "status", "1",
                    "is_online", flag(online(o)), "chat", last));
        }
        Map<String, Object> reply = page("Chats", list, r);
        reply.put("totalRecord", list.size());
        return reply;
    }

    private Map<String, Object> setLive(User u, boolean live) {
        u.live = live;
        u.liveSince = live ? Store.now() : "";
        return reply(true, live ? "You are live" : "Live stream ended");
    }

    /** Users live now, other than the asker and hosts who keep the asker out. */
    private Map<String, Object> liveUsers(Request r) {
        User u = actor(r);
        List<Object> list = new ArrayList<>();
        for (User host : store.users.values()) {
            if (host.live && host != u && !store.blocked(u.id, host.id)
                    && !store.liveBlocks.getOrDefault(host.id, Set.of()).contains(u.id)) list.add(liveUser(host));
        }
        if (list.isEmpty()) throw new Fail("Nobody is live");
        return ok("Live users", list);
    }

    /** user_id (the host) keeps blocked_user_id out of its streams, or lets them back. */
    private Map<String, Object> blockViewer(Request r) {
        Set<Integer> blocked = store.liveBlocks.computeIfAbsent(actor(r).id, k -> new HashSet<>());
        int viewer = store.user(r.number("blocked_user_id")).id;
        if (blocked.remove(viewer)) return reply(true, "Viewer let back in");
        blocked.add(viewer);
        return reply(true, "Viewer blocked");
    }
}
