// Part of the replacement for the app's REST server; see ApiServer.
package apiserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's whole state, in memory: accounts, posts, comments, follows, blocks, reports,
 * notifications, chats and uploaded media (kept as files in a temporary directory). Callers hold
 * the store's lock for each request.
 */
final class Store {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        int id;
        String firstName = "", lastName = "", username = "", email = "", countryCode = "", mobile = "";
        String password = "", bio = "", town = "", country = "", image = "", isPublic = "Y";
        String socialId = "", socialType = "";
        boolean verified;
        String otp;
        boolean live;
        String liveSince = "";
        long lastSeen;

        String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    static final class Post {
        int id, userId;
        String type = "", text = "", city = "", country = "", audio = "", audioTime = "", video = "";
        List<String> images = new ArrayList<>();
        String createdAt = now();
        Set<Integer> likes = new LinkedHashSet<>();
        Set<Integer> views = new HashSet<>();
    }

    static final class Comment {
        int id, postId, userId;
        String type = "text", text = "", audio = "", audioTime = "";
        Set<Integer> likes = new HashSet<>();
    }

    static final class Notification {
        int id, senderId, receiverId, postId;
        String type, text;
        boolean read;
    }

    static final class Message {
        int id, senderId, receiverId;
        String type = "text", text = "", audio = "", audioTime = "", image = "", video = "", videoThumb = "", file = "";
        String sendTime = now();
    }

    record Report(int reporter, int postId, int userId, String notes) {}

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    /** follower -> (followed -> accepted); a false value is a request waiting for an answer. */
    final Map<Integer, Map<Integer, Boolean>> follows = new HashMap<>();
    /** blocker -> blocked users. */
    final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    /** live host -> viewers kept out of the host's streams. */
    final Map<Integer, Set<Integer>> liveBlocks = new HashMap<>();
    /** user -> the users on their chat list. */
    final Map<Integer, Set<Integer>> chats = new HashMap<>();

    private final Path mediaDir;
    private final String mediaUrl;
    /** The last id given out, per kind of record. */
    private final Map<String, Integer> lastIds = new HashMap<>();

    Store(Path mediaDir, String mediaUrl) {
        this.mediaDir = mediaDir;
        this.mediaUrl = mediaUrl;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    int newId(String kind) {
        return lastIds.merge(kind, 1, Integer::sum);
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw new Api.Fail("User not found");
        return u;
    }

    Post post(int id) {
        Post p = posts.get(id);
        if (p == null) throw new Api.Fail("Post not found");
        return p;
    }

    /** Finds an account by username, email or mobile number, ignoring case. */
    User findByLogin(String login) {
        for (User u : users.values()) {
            if (u.username.equalsIgnoreCase(login) || u.email.equalsIgnoreCase(login) || u.mobile.equals(login)) return u;
        }
        return null;
    }

    /** Gives the user a fresh six-digit code and prints it, since nothing is mailed. */
    void sendOtp(User u) {
        u.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        System.out.println("[apiserver] OTP for user " + u.id + " (" + u.username + "): " + u.otp);
    }

    /** Saves an uploaded file and returns the absolute URL this server serves it at. */
    String save(Request.Upload upload) {
        String name = newId("file") + "-" + upload.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        try {
            Files.write(mediaDir.resolve(name), upload.bytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mediaUrl + name;
    }

    /** "1" when a follows b, "2" when a's request waits for b, else "0". */
    String followState(int a, int b) {
        Boolean accepted = follows.getOrDefault(a, Map.of()).get(b);
        return accepted == null ? "0" : accepted ? "1" : "2";
    }

    boolean follows(int a, int b) {
        return followState(a, b).equals("1");
    }

    void unfollow(int a, int b) {
        follows.getOrDefault(a, new HashMap<>()).remove(b);
    }

    /** The users who follow (accepted == true) or asked to follow (false) b, oldest first. */
    List<User> followersOf(int b, boolean accepted) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (Boolean.valueOf(accepted).equals(follows.getOrDefault(u.id, Map.of()).get(b))) list.add(u);
        }
        return list;
    }

    List<User> followedBy(int a) {
        List<User> list = new ArrayList<>();
        follows.getOrDefault(a, Map.of()).forEach((b, accepted) -> {
            if (accepted) list.add(users.get(b));
        });
        return list;
    }

    /** True when either user blocked the other. */
    boolean blocked(int a, int b) {
        return blocks.getOrDefault(a, Set.of()).contains(b) || blocks.getOrDefault(b, Set.of()).contains(a);
    }

    /** Whether asker may see author's posts: own, public or followed, and no block between them. */
    boolean canSee(int asker, User author) {
        if (asker == author.id) return true;
        return !blocked(asker, author.id) && (author.isPublic.equals("Y") || follows(asker, author.id));
    }

    /** Posts the asker reported are hidden from the asker's lists. */
    boolean reported(int asker, Post p) {
        for (Report r : reports) {
            if (r.reporter() == asker && r.postId() == p.id) return true;
        }
        return false;
    }

    void notify(String type, int sender, int receiver, int postId, String text) {
        if (sender == receiver) return;
        Notification n = new Notification();
        n.id = newId("notification");
        n.type = type;
        n.senderId = sender;
        n.receiverId = receiver;
        n.postId = postId;
        n.text = text;
        notifications.add(n);
    }

    void deletePost(Post p) {
        posts.remove(p.id);
        comments.values().removeIf(c -> c.postId == p.id);
        notifications.removeIf(n -> n.postId == p.id);
    }

    /** Removes an account and everything that refers to it. */
    void deleteUser(User u) {
        users.remove(u.id);
        new ArrayList<>(posts.values()).stream().filter(p -> p.userId == u.id).forEach(this::deletePost);
        comments.values().removeIf(c -> c.userId == u.id);
        posts.values().forEach(p -> {
            p.likes.remove(u.id);
            p.views.remove(u.id);
        });
        comments.values().forEach(c -> c.likes.remove(u.id));
        notifications.removeIf(n -> n.senderId == u.id || n.receiverId == u.id);
        messages.removeIf(m -> m.senderId == u.id || m.receiverId == u.id);
        reports.removeIf(r -> r.reporter() == u.id || r.userId() == u.id);
        follows.remove(u.id);
        blocks.remove(u.id);
        liveBlocks.remove(u.id);
        chats.remove(u.id);
        follows.values().forEach(m -> m.remove(u.id));
        for (Map<Integer, Set<Integer>> m : List.of(blocks, liveBlocks, chats)) m.values().forEach(s -> s.remove(u.id));
    }
}
