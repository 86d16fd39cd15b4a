// Part of the replacement for the app's REST server; see ApiServer.
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import apiserver.Store.Comment;
import apiserver.Store.Post;
import apiserver.Store.User;

/**
 * Posts and what hangs on them: creating and deleting, the feeds, likes, views, comments (text
 * and audio) with their likes, and reports. A post's type is "text", "image", "audio", "video", or
 * "image-audio" for images sent with a recording.
 */
final class Posts extends Api {
    Posts(Store store) {
        super(store);
    }

    @Override
    void register(Map<String, Endpoint> routes) {
        routes.put("create-post", this::create);
        routes.put("delete-post", this::delete);
        routes.put("get-posts", this::posts);
        routes.put("get-random-posts", this::randomPosts);
        routes.put("post-releted-posts", this::related);
        routes.put("post-detail", this::detail);
        routes.put("post-like-unlike", this::like);
        routes.put("post-view", this::view);
        routes.put("get-users-of-likes", this::likers);
        routes.put("post-comment-v2", this::comment);
        routes.put("get-comments", this::comments);
        routes.put("comment-like-unlike", this::likeComment);
        routes.put("delete-comment", this::deleteComment);
        routes.put("report-post", this::reportPost);
        routes.put("report-user", this::reportUser);
    }

    /** The posts asker may see that match, newest first. */
    private List<Post> newestFirst(int asker, Predicate<Post> filter) {
        List<Post> list = new ArrayList<>();
        for (Post p : store.posts.values()) {
            if (filter.test(p) && store.canSee(asker, store.users.get(p.userId)) && !store.reported(asker, p)) list.add(p);
        }
        Collections.reverse(list);
        return list;
    }

    private List<Object> views(List<Post> posts, int asker) {
        return new ArrayList<>(posts.stream().map(p -> post(p, asker)).toList());
    }

    private Map<String, Object> create(Request r) {
        User u = actor(r);
        Post p = new Post();
        p.type = r.text("type");
        p.text = r.text("text", "").trim();
        p.city = r.text("city", "");
        p.country = r.text("country", "");
        r.uploads("image[]").forEach(upload -> p.images.add(store.save(upload)));
        if (r.upload("audio") != null) {
            p.audio = store.save(r.upload("audio"));
            p.audioTime = r.text("audio_time", "");
        }
        if (r.upload("video") != null) p.video = store.save(r.upload("video"));
        boolean complete = switch (p.type) {
            case "text" -> !p.text.isEmpty();
            case "image" -> !p.images.isEmpty();
            case "audio" -> !p.audio.isEmpty();
            case "video" -> !p.video.isEmpty();
            default -> throw new Fail("Unknown post type " + p.type);
        };
        if (!complete) throw new Fail("Nothing to post");
        if (!p.images.isEmpty() && !p.audio.isEmpty()) p.type = "image-audio";
        p.id = store.newId("post");
        p.userId = u.id;
        store.posts.put(p.id, p);
        return reply(true, "Post created");
    }

    private Map<String, Object> delete(Request r) {
        Post p = store.post(r.number("post_id"));
        if (p.userId != actor(r).id) throw new Fail("Only the author can delete a post");
        store.deletePost(p);
        return reply(true, "Post deleted");
    }

    /** type "friend": the asker's feed (own posts and those of followed users); "mypost": user_id's posts. */
    private Map<String, Object> posts(Request r) {
        int asker = asker(r);
        List<Post> list;
        if (r.text("type").equals("mypost")) {
            User owner = store.user(r.number("user_id"));
            if (!store.canSee(asker, owner)) throw new Fail("This account is private");
            list = newestFirst(asker, p -> p.userId == owner.id);
        } else {
            list = newestFirst(asker, p -> p.userId == asker || store.follows(asker, p.userId));
        }
        if (list.isEmpty()) throw new Fail("No posts yet");
        return ok("Posts", views(list, asker));
    }

    /** Image and video posts of other users that the asker may see, in random order: the Discover grid shows these. */
    private Map<String, Object> randomPosts(Request r) {
        int asker = r.headerUser();
        List<Post> list = newestFirst(asker, p -> p.userId != asker && (p.type.equals("image") || p.type.equals("video")));
        Collections.shuffle(list);
        return ok("Posts", views(list, asker));
    }

    /** The post, with the other posts of its type that the asker may see. */
    private Map<String, Object> related(Request r) {
        int asker = asker(r);
        Post post = store.post(r.number("post_id"));
        if (!store.canSee(asker, store.users.get(post.userId))) throw new Fail("Post not available");
        Map<String, Object> reply = ok("Posts", post(post, asker));
        reply.put("reletedPosts", views(newestFirst(asker, p -> p.type.equals(post.type) && p != post), asker));
        return reply;
    }

    private Map<String, Object> detail(Request r) {
        int asker = asker(r);
        Post post = store.post(r.number("post_id"));
        if (!store.canSee(asker, store.users.get(post.userId))) throw new Fail("Post not available");
        return ok("Post", views(List.of(post), asker));
    }

    private Map<String, Object> like(Request r) {
        User u = actor(r);
        Post p = store.post(r.number("post_id"));
        if (p.likes.remove(u.id)) return reply(true, "Post unliked");
        p.likes.add(u.id);
        store.notify("like", u.id, p.userId, p.id, u.name() + " liked your post");
        return reply(true, "Post liked");
    }

    private Map<String, Object> view(Request r) {
        store.post(r.number("post_id")).views.add(actor(r).id);
        return reply(true, "View counted");
    }

    private Map<String, Object> likers(Request r) {
        User asker = actor(r);
        List<Object> list = new ArrayList<>();
        for (int id : store.post(r.number("post_id")).likes) {
            if (!store.blocked(asker.id, id)) list.add(person(store.users.get(id), asker.id));
        }
        if (list.isEmpty()) throw new Fail("No likes yet");
        return page("Likes", list, r);
    }

    /** A text comment comes form-encoded; an audio comment is multipart with an audio file. */
    private Map<String, Object> comment(Request r) {
        User u = actor(r);
        Post p = store.post(r.number("post_id"));
        Comment c = new Comment();
        c.type = r.text("type", "text");
        if (c.type.equals("audio")) {
            if (r.upload("audio") == null) throw new Fail("Record a comment first");
            c.audio = store.save(r.upload("audio"));
            c.audioTime = r.text("audio_time", "");
        } else {
            c.text = r.text("text", r.text("comment", "")).trim();
            if (c.text.isEmpty()) throw new Fail("Write a comment first");
        }
        c.id = store.newId("comment");
        c.postId = p.id;
        c.userId = u.id;
        store.comments.put(c.id, c);
        store.notify("comment", u.id, p.userId, p.id, u.name() + " commented on your post");
        return reply(true, "Comment posted");
    }

    private Map<String, Object> comments(Request r) {
        int asker = actor(r).id;
        int postId = store.post(r.number("post_id")).id;
        List<Object> list = new ArrayList<>();
        for (Comment c : store.comments.values()) {
            if (c.postId == postId && !store.blocked(asker, c.userId)) list.add(comment(c, asker));
        }
        return ok("Comments", list);
    }

    private Comment storedComment(Request r) {
        Comment c = store.comments.get(r.number("comment_id"));
        if (c == null) throw new Fail("Comment not found");
        return c;
    }

    private Map<String, Object> likeComment(Request r) {
        User u = actor(r);
        Comment c = storedComment(r);
        if (c.likes.remove(u.id)) return reply(true, "Comment unliked");
        c.likes.add(u.id);
        return reply(true, "Comment liked");
    }

    /** The commenter or the post's author may delete a comment. */
    private Map<String, Object> deleteComment(Request r) {
        User u = actor(r);
        Comment c = storedComment(r);
        if (c.userId != u.id && store.post(c.postId).userId != u.id) throw new Fail("You cannot delete this comment");
        store.comments.remove(c.id);
        return reply(true, "Comment deleted");
    }

    /** A reported post is no longer shown to its reporter. */
    private Map<String, Object> reportPost(Request r) {
        int reporter = store.user(r.headerUser()).id;
        store.reports.add(new Store.Report(reporter, store.post(r.number("post_id")).id, 0, r.text("notes", "")));
        return reply(true, "Thanks, the post was reported");
    }

    private Map<String, Object> reportUser(Request r) {
        int reporter = store.user(r.headerUser()).id;
        store.reports.add(new Store.Report(reporter, 0, store.user(r.number("to_user_id")).id, r.text("notes", "")));
        return reply(true, "Thanks, the user was reported");
    }
}
