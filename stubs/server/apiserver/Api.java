// Part of the replacement for the app's REST server; see ApiServer.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apiserver.Store.Comment;
import apiserver.Store.Message;
import apiserver.Store.Post;
import apiserver.Store.User;

/**
 * What the endpoint groups share: the reply envelope ({status, message, data}), paging, who is
 * asking, and the JSON of each record in the shapes the app's beans read. Values the beans hold as
 * strings go out as strings, and those they hold as Int go out as numbers.
 */
abstract class Api {
    static final int PAGE_SIZE = 10;
    /** A user is shown online for this long after their last request. */
    private static final long ONLINE_MILLIS = 5 * 60 * 1000;

    /** Ends a request with {status: false, message}. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    interface Endpoint {
        Map<String, Object> handle(Request r);
    }

    final Store store;

    Api(Store store) {
        this.store = store;
    }

    abstract void register(Map<String, Endpoint> routes);

    /** A JSON object from name/value pairs, in order. */
    static Map<String, Object> json(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static Map<String, Object> reply(boolean status, String message) {
        return json("status", status, "message", message);
    }

    static Map<String, Object> ok(String message, Object data) {
        return json("status", true, "message", message, "data", data);
    }

    /** One page of items: data plus totalPage, nextPage (0 after the last), recordPerPage and totalRecord. */
    static Map<String, Object> page(String message, List<?> items, Request r) {
        int page = r.page();
        int totalPage = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> m = ok(message, new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))));
        m.put("totalPage", totalPage);
        m.put("nextPage", page < totalPage ? page + 1 : 0);
        m.put("recordPerPage", String.valueOf(PAGE_SIZE));
        m.put("totalRecord", String.valueOf(items.size()));
        return m;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String orNull(String s) {
        return s.isBlank() ? null : s;
    }

    /** The user a request acts for: its user_id field, else the user header. */
    User actor(Request r) {
        return store.user(r.has("user_id") ? r.number("user_id") : r.headerUser());
    }

    /** The user asking: the user header, else the user_id field (which may name the user being shown). */
    int asker(Request r) {
        return r.hasHeaderUser() ? r.headerUser() : r.number("user_id");
    }

    boolean online(User u) {
        return System.currentTimeMillis() - u.lastSeen < ONLINE_MILLIS;
    }

    /** Login.Data */
    static Map<String, Object> login(User u) {
        return json("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "username", u.username,
                "user_image", u.image, "verified", u.verified ? 1 : 0, "is_public", u.isPublic);
    }

    /** ProfileBean.userData, as seen by asker. */
    Map<String, Object> profile(User u, int asker) {
        long postCount = store.posts.values().stream().filter(p -> p.userId == u.id).count();
        return json("id", String.valueOf(u.id), "first_name", u.firstName, "last_name", u.lastName,
                "username", u.username, "email", u.email, "mobile_number", u.mobile, "bio", u.bio,
                "user_image", u.image, "is_public", u.isPublic, "verified", flag(u.verified), "status", "1",
                "follower", String.valueOf(store.followersOf(u.id, true).size()),
                "following", String.valueOf(store.followedBy(u.id).size()), "post", String.valueOf(postCount),
                "is_followed", store.followState(asker, u.id),
                "is_blocked", flag(store.blocks.getOrDefault(asker, Set.of()).contains(u.id)),
                "town", orNull(u.town), "country", orNull(u.country));
    }

    /** A row of FollowingBean, LikesBean or SearchBean: is_follow is the asker's follow state. */
    Map<String, Object> person(User u, int asker) {
        return json("id", String.valueOf(u.id), "name", u.name(), "username", u.username, "user_image", u.image,
                "mobile_number", u.mobile, "is_public", u.isPublic, "status", "1",
                "is_follow", store.followState(asker, u.id));
    }

    /** UserList.Data */
    static Map<String, Object> listUser(User u) {
        return json("id", String.valueOf(u.id), "name", u.name(), "username", u.username, "user_image", u.image,
                "town", orNull(u.town), "country", orNull(u.country), "live_streaming", u.live ? 1 : 0);
    }

    /** LiveUsers.Data */
    static Map<String, Object> liveUser(User u) {
        return json("id", u.id, "name", u.name(), "user_image", u.image, "live_streaming_at", u.liveSince,
                "status", flag(u.live));
    }

    /** PostBean.Data, as seen by asker. */
    Map<String, Object> post(Post p, int asker) {
        User author = store.users.get(p.userId);
        long commentCount = store.comments.values().stream().filter(c -> c.postId == p.id).count();
        return json("id", p.id, "user_id", p.userId, "name", author.name(), "user_image", author.image,
                "type", p.type, "text", p.text, "image", p.images.stream().map(url -> json("url", url)).toList(),
                "audio", p.audio, "audio_time", p.audioTime, "video", p.video, "city", p.city, "country", p.country,
                "like_count", String.valueOf(p.likes.size()), "comment_count", String.valueOf(commentCount),
                "view_count", String.valueOf(p.views.size()), "is_liked", flag(p.likes.contains(asker)),
                "is_view", flag(p.views.contains(asker)), "created_at", p.createdAt);
    }

    /** CommentsBean.Data, as seen by asker. */
    Map<String, Object> comment(Comment c, int asker) {
        User author = store.users.get(c.userId);
        return json("id", String.valueOf(c.id), "user_id", String.valueOf(c.userId), "name", author.name(),
                "user_image", author.image, "type", c.type, "text", c.text, "audio", c.audio, "audio_time", c.audioTime,
                "like_count", String.valueOf(c.likes.size()), "is_liked", flag(c.likes.contains(asker)));
    }

    /** sendMessageData.Data; for a video, image holds its thumbnail. */
    static Map<String, Object> message(Message m) {
        return json("id", m.id, "sender_id", String.valueOf(m.senderId), "receiver_id", String.valueOf(m.receiverId),
                "type", m.type, "text", m.text, "audio", m.audio, "audio_time", m.audioTime, "image", m.image,
                "video", m.video, "video_thumb", m.videoThumb, "file", m.file, "send_time", m.sendTime);
    }
}
