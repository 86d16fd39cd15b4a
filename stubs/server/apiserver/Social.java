// Part of the replacement for the app's REST server; see ApiServer.
package apiserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import apiserver.Store.Notification;
import apiserver.Store.User;

/**
 * People: follows (a private account's followers wait for acceptance), blocks, the user lists
 * (follow requests, suggestions, friends, search), notifications and their unread counts.
 */
final class Social extends Api {
    Social(Store store) {
        super(store);
    }

    @Override
    void register(Map<String, Endpoint> routes) {
        routes.put("follow-request", this::follow);
        routes.put("unfollow-follower", this::unfollow);
        routes.put("remove-follower", this::removeFollower);
        routes.put("accept-decline-follower", this::answerRequest);
        routes.put("follower-list", r -> page("Followers", people(store.followersOf(r.number("user_id1"), true), actor(r)), r));
        routes.put("following-list", r -> page("Following", people(store.followedBy(r.number("user_id1")), actor(r)), r));
        routes.put("search-user-for-follow-unfollow", this::search);
        routes.put("user-list", this::userList);
        routes.put("user-list-new-random", this::friends);
        routes.put("block-unblock-user", this::block);
        routes.put("blocked-user-list", this::blockedUsers);
        routes.put("get-count", this::counts);
        routes.put("get-notifications", this::notifications);
    }

    /** FollowingBean/LikesBean rows of the users, leaving out any with a block between them and the asker. */
    private List<Object> people(List<User> users, User asker) {
        List<Object> list = new ArrayList<>();
        for (User u : users) {
            if (!store.blocked(asker.id, u.id)) list.add(person(u, asker.id));
        }
        return list;
    }

    /** Verified users other than the asker, with no block between them, that match; newest first. */
    private List<User> others(User asker, Predicate<User> filter) {
        List<User> list = new ArrayList<>();
        for (User u : store.users.values()) {
            if (u != asker && u.verified && !store.blocked(asker.id, u.id) && filter.test(u)) list.add(u);
        }
        Collections.reverse(list);
        return list;
    }

    private static List<Object> listUsers(List<User> users) {
        return new ArrayList<>(users.stream().map(Api::listUser).toList());
    }

    /** user_id follows user_id1: at once for a public account, as a request for a private one. */
    private Map<String, Object> follow(Request r) {
        User u = actor(r);
        User target = store.user(r.number("user_id1"));
        if (target == u) throw new Fail("You cannot follow yourself");
        if (store.blocked(u.id, target.id)) throw new Fail("User not available");
        if (!store.followState(u.id, target.id).equals("0")) return reply(true, "Already requested");
        boolean open = target.isPublic.equals("Y");
        store.follows.computeIfAbsent(u.id, k -> new HashMap<>()).put(target.id, open);
        // "send_request" while target doesn't follow u yet (the app offers to follow back), else "followed".
        String type = store.followState(target.id, u.id).equals("0") ? "send_request" : "followed";
        if (open) store.notify(type, u.id, target.id, 0, u.name() + " started following you");
        else store.notify("friend_request", u.id, target.id, 0, u.name() + " wants to follow you");
        return reply(true, open ? "Following" : "Follow request sent");
    }

    /** user_id stops following user_id1, or takes back its request. */
    private Map<String, Object> unfollow(Request r) {
        store.unfollow(actor(r).id, store.user(r.number("user_id1")).id);
        return reply(true, "Unfollowed");
    }

    /** user_id1 no longer follows user_id. */
    private Map<String, Object> removeFollower(Request r) {
        store.unfollow(store.user(r.number("user_id1")).id, actor(r).id);
        return reply(true, "Follower removed");
    }

    /** user_id answers user_id1's request with action ACCEPTED or DECLINED. */
    private Map<String, Object> answerRequest(Request r) {
        User u = actor(r);
        User requester = store.user(r.number("user_id1"));
        if (!store.followState(requester.id, u.id).equals("2")) throw new Fail("No follow request from this user");
        switch (r.text("action")) {
            case "ACCEPTED" -> store.follows.get(requester.id).put(u.id, true);
            case "DECLINED" -> store.unfollow(requester.id, u.id);
            default -> throw new Fail("Unknown action " + r.text("action"));
        }
        return reply(true, r.text("action").equals("ACCEPTED") ? "Request accepted" : "Request declined");
    }

    /** Users whose name or username contains search, ignoring case. */
    private Map<String, Object> search(Request r) {
        User asker = actor(r);
        String search = r.text("search", "").trim().toLowerCase();
        List<User> found = others(asker, u -> u.name().toLowerCase().contains(search) || u.username.toLowerCase().contains(search));
        Map<String, Object> reply = page("Users", people(found, asker), r);
        reply.put("totalRecord", found.size());
        return reply;
    }

    /** type "pending_follower": the users waiting for user_id's answer; otherwise users to follow. */
    private Map<String, Object> userList(Request r) {
        User u = actor(r);
        if (r.text("type", "").equals("pending_follower")) return page("Follow requests", listUsers(store.followersOf(u.id, false)), r);
        return page("Users", listUsers(others(u, o -> store.followState(u.id, o.id).equals("0"))), r);
    }

    /**
     * is_new_friend "true": users user_id does not follow yet, in a random order that stays the
     * same for this user so the pages fit together; otherwise the users it follows.
     */
    private Map<String, Object> friends(Request r) {
        User u = actor(r);
        if (r.text("is_new_friend", "false").equals("true")) {
            List<User> users = others(u, o -> store.followState(u.id, o.id).equals("0"));
            Collections.shuffle(users, new Random(u.id));
            return page("New friends", listUsers(users), r);
        }
        return page("Friends", listUsers(store.followedBy(u.id)), r);
    }

    /** Blocking also ends the follows and requests between the two users. */
    private Map<String, Object> block(Request r) {
        User u = actor(r);
        User other = store.user(r.number("blocked_user_id"));
        Set<Integer> blocked = store.blocks.computeIfAbsent(u.id, k -> new HashSet<>());
        if (blocked.remove(other.id)) return reply(true, "User unblocked");
        blocked.add(other.id);
        store.unfollow(u.id, other.id);
        store.unfollow(other.id, u.id);
        return reply(true, "User blocked");
    }

    private Map<String, Object> blockedUsers(Request r) {
        User u = actor(r);
        List<Object> list = new ArrayList<>();
        for (int id : store.blocks.getOrDefault(u.id, Set.of())) list.add(person(store.users.get(id), u.id));
        if (list.isEmpty()) throw new Fail("You have not blocked anyone");
        return page("Blocked users", list, r);
    }

    /** follower: requests waiting for an answer; notification: notifications not yet listed. */
    private Map<String, Object> counts(Request r) {
        User u = actor(r);
        long unread = store.notifications.stream().filter(n -> n.receiverId == u.id && !n.read).count();
        return ok("Counts", json("follower", String.valueOf(store.followersOf(u.id, false).size()),
                "notification", String.valueOf(unread)));
    }

    /**
     * One page of the user's notifications, newest first; listing the first page marks them all read.
     * last_follow_request holds one waiting request (or "") as a JSON text, which the app parses.
     */
    private Map<String, Object> notifications(Request r) {
        User u = actor(r);
        List<Notification> mine = new ArrayList<>();
        for (Notification n : store.notifications) {
            if (n.receiverId == u.id && !store.blocked(u.id, n.senderId)) mine.add(n);
        }
        Collections.reverse(mine);
        List<Object> rows = new ArrayList<>();
        for (Notification n : mine) rows.add(notification(n));
        Map<String, Object> reply = page("Notifications", rows, r);
        if (r.page() == 1) mine.forEach(n -> n.read = true);
        List<User> requests = store.followersOf(u.id, false);
        String last = "";
        if (!requests.isEmpty()) {
            User q = requests.get(requests.size() - 1);
            last = new Gson().toJson(json("id", String.valueOf(q.id), "name", q.name(), "mobile_number", q.mobile,
                    "status", store.followState(q.id, u.id), "text", q.name() + " wants to follow you",
                    "type", "friend_request", "user_image", q.image));
        }
        reply.put("data", json("follow_request_count", String.valueOf(requests.size()), "last_follow_request", last,
                "notification_list", reply.get("data")));
        return reply;
    }

    /** NotificationData.Notification; item_pic is the post's picture (its first image or its video). */
    private Map<String, Object> notification(Notification n) {
        User sender = store.users.get(n.senderId);
        Store.Post post = store.posts.get(n.postId);
        String pic = post == null ? "" : !post.images.isEmpty() ? post.images.get(0) : post.video;
        return json("id", String.valueOf(n.id), "item_id", String.valueOf(n.postId), "sender_id", String.valueOf(n.senderId),
                "receiver_id", String.valueOf(n.receiverId), "post_id", String.valueOf(n.postId), "item_pic", pic,
                "name", sender.name(), "sender_pic", sender.image, "text", n.text, "type", n.type);
    }
}
