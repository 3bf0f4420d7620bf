package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The endpoints of the community: circles (list, page, join), the posts of a circle, a post
 * (detail, like, not-interested, delete, publish), its comments and replies, and the OSS upload
 * token. The feeds of the community tab are in StartEndpoints; a row of "posts" becomes a
 * CommunityPostItem through Rows.post.
 *
 * A post row: {active_id, circle_id, uid, title, content, images (paths), time, likes (uids),
 * active_top, [dislikes (uids)], [active_id_type]}. Its comments are rows of "comments" with
 * product 4 and target_id = active_id; replies sit in their top comment's "replies".
 * Uploaded images are objects PUT on this server (StubServer.object) under "oss/img/".
 */
final class CommunityEndpoints {
    /** The comments table's product of a post. */
    static final int POST = 4;
    static final String OSS_PREFIX = "oss/img/";

    private CommunityEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/community/active-list", req -> circlePosts(s, req));
        s.route("/community/active-info", req -> Rows.post(s, postRow(s, req), uid(req)));
        s.route("/community/active-like", req -> like(s, req));
        s.route("/community/dislike", req -> dislike(s, req));
        s.route("/community/active-delete", req -> delete(s, req));
        s.route("/community/active-add", req -> add(s, req));
        s.route("/community/aliyun-token", req -> ossToken(s, req));
        s.route("/community/circle", req -> circles(s, req));
        s.route("/community/circle-info", req -> circleInfo(s, req));
        s.route("/community/circle-subscribe", req -> join(s, req));
        s.route("/community/comment-list", req -> comments(s, req));
        s.route("/community/active-add-comment", req -> addComment(s, req));
        s.route("/community/active-delete-comment", req -> deleteComment(s, req));
    }

    private static String uid(StubServer.Req req) {
        return req.user == null ? null : Rows.str(req.user, "uid");
    }

    private static String me(StubServer.Req req) {
        return Rows.str(req.needUser(), "uid");
    }

    private static JsonArray array(JsonObject row, String field) {
        if (!row.has(field)) row.add(field, new JsonArray());
        return row.getAsJsonArray(field);
    }

    /** Puts uid in or out of a list of uids (once). */
    private static void set(JsonArray uids, String uid, boolean in) {
        for (int i = uids.size() - 1; i >= 0; i--) if (uids.get(i).getAsString().equals(uid)) uids.remove(i);
        if (in) uids.add(uid);
    }

    // ---- posts ----------------------------------------------------------------------------------

    /** The post named by active_id; 770 (the app shows "deleted") when there is none. */
    private static JsonObject postRow(StubServer s, StubServer.Req req) {
        JsonObject row = s.find("posts", "active_id", req.param("active_id"));
        if (row == null) throw new StubServer.ApiError(770, "该动态已被删除");
        return row;
    }

    /** The posts of a circle: type 1 the best (most liked), type 2 the latest; pinned first. */
    private static JsonElement circlePosts(StubServer s, StubServer.Req req) {
        String circle = req.param("circle_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("posts")) {
            if (Rows.str(e.getAsJsonObject(), "circle_id").equals(circle)) rows.add(e.getAsJsonObject());
        }
        Rows.sortPosts(rows);
        if (req.intParam("type", 1) == 1) {
            rows.sort((a, b) -> Rows.num(a, "active_top") != Rows.num(b, "active_top")
                    ? Integer.compare(Rows.num(b, "active_top"), Rows.num(a, "active_top"))
                    : Integer.compare(array(b, "likes").size(), array(a, "likes").size()));
        }
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) all.add(Rows.post(s, row, uid(req)));
        return Page.of(all, req);
    }

    /** like 1 likes the post, any other value takes the like back. */
    private static JsonElement like(StubServer s, StubServer.Req req) {
        String me = me(req);
        JsonObject row = postRow(s, req);
        set(array(row, "likes"), me, "1".equals(req.param("like")));
        JsonObject o = new JsonObject();
        o.addProperty("like_num", array(row, "likes").size());
        return o;
    }

    /** action 1 marks the post not interesting for the user, 0 takes the mark back. */
    private static JsonElement dislike(StubServer s, StubServer.Req req) {
        String me = me(req);
        set(array(postRow(s, req), "dislikes"), me, "1".equals(req.param("action")));
        return new JsonObject();
    }

    /** Deletes one's own post with its comments. */
    private static JsonElement delete(StubServer s, StubServer.Req req) {
        String me = me(req);
        JsonObject row = postRow(s, req);
        if (!Rows.str(row, "uid").equals(me)) throw new StubServer.ApiError(1, "只能删除自己的动态");
        s.table("posts").remove(row);
        JsonArray comments = s.table("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (Rows.num(c, "product") == POST && Rows.str(c, "target_id").equals(Rows.str(row, "active_id"))) comments.remove(i);
        }
        return new JsonObject();
    }

    /**
     * Publishes a post: content (text or at least one image), [title], [circle_id],
     * [active_id_type], [images = uploaded object keys joined by "|"]. Answers the new post.
     */
    private static JsonElement add(StubServer s, StubServer.Req req) {
        String me = me(req);
        JsonArray images = new JsonArray();
        for (String key : req.param("images").split("\\|")) {
            if (key.trim().isEmpty()) continue;
            String path = "/" + key.trim();
            if (s.object(path) == null) throw new StubServer.ApiError(1, "图片未上传");
            images.add(path);
        }
        String content = req.param("content");
        if (content.trim().isEmpty() && images.size() == 0) throw new StubServer.ApiError(1, "内容不能为空");
        String circle = req.param("circle_id");
        if (!circle.isEmpty() && s.find("circles", "circle_id", circle) == null) throw new StubServer.ApiError(1, "圈子不存在");
        JsonObject row = new JsonObject();
        row.addProperty("active_id", String.valueOf(s.newId()));
        row.addProperty("circle_id", circle);
        row.addProperty("uid", me);
        row.addProperty("title", req.param("title"));
        row.addProperty("content", content);
        row.add("images", images);
        row.addProperty("time", Rows.now());
        row.add("likes", new JsonArray());
        row.addProperty("active_top", 0);
        if (!req.param("active_id_type").isEmpty()) row.addProperty("active_id_type", req.param("active_id_type"));
        s.table("posts").add(row);
        return Rows.post(s, row, me);
    }

    /**
     * A short-lived upload token (AliyunTokenBean). The bucket's endpoint is this server by name:
     * the OSS client puts an object of a named host (not an OSS domain, not an IP) at
     * endpoint/&lt;key&gt;, which StubServer keeps.
     */
    private static JsonElement ossToken(StubServer s, StubServer.Req req) {
        String me = me(req);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("AccessKeyId", "STS.stub" + me);
        o.addProperty("AccessKeySecret", Long.toHexString(Double.doubleToLongBits(Math.random())));
        o.addProperty("SecurityToken", "token" + s.newId());
        o.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600000L)));
        String endpoint = s.url().replace("127.0.0.1", "localhost");
        JsonObject buckets = new JsonObject();
        buckets.add("img", bucket(endpoint, OSS_PREFIX));
        buckets.add("log", bucket(endpoint, "oss/log/"));
        o.add("bucket_info", buckets);
        return o;
    }

    private static JsonObject bucket(String endpoint, String prefix) {
        JsonObject b = new JsonObject();
        b.addProperty("BucketName", "stub-bucket");
        b.addProperty("Endpoint", endpoint);
        b.addProperty("Prefix", prefix);
        return b;
    }

    // ---- circles --------------------------------------------------------------------------------

    /** A circle row as the app's CircleItem for viewer. */
    private static JsonObject circle(StubServer s, JsonObject c, String viewer) {
        int posts = 0;
        for (JsonElement e : s.table("posts")) {
            if (Rows.str(e.getAsJsonObject(), "circle_id").equals(Rows.str(c, "circle_id"))) posts++;
        }
        JsonArray members = array(c, "members");
        JsonObject o = new JsonObject();
        o.addProperty("circle_id", Rows.str(c, "circle_id"));
        o.addProperty("id", Rows.str(c, "circle_id"));
        o.addProperty("title", Rows.str(c, "circle_title"));
        o.addProperty("icon", Rows.file(s, Rows.str(c, "circle_icon")));
        o.addProperty("description", Rows.str(c, "circle_desc"));
        o.addProperty("members", String.valueOf(members.size()));
        o.addProperty("members_text", members.size() + "人加入");
        o.addProperty("views", String.valueOf(Rows.num(c, "views")));
        o.addProperty("views_text", Rows.num(c, "views") + "次浏览 · " + posts + "条动态");
        o.addProperty("subscribe", viewer != null && Rows.has(members, viewer) ? "1" : "0");
        o.addProperty("display_order", Rows.num(c, "circle_id"));
        return o;
    }

    /** The circles (CircleResultItem), those whose title or description holds keyword. */
    private static JsonElement circles(StubServer s, StubServer.Req req) {
        String keyword = req.param("keyword").trim();
        JsonArray all = new JsonArray();
        for (JsonElement e : s.table("circles")) {
            JsonObject c = e.getAsJsonObject();
            if (Rows.str(c, "circle_title").contains(keyword) || Rows.str(c, "circle_desc").contains(keyword)) {
                all.add(circle(s, c, uid(req)));
            }
        }
        return Page.of(all, req);
    }

    /** A circle's page; each visit counts as a view. 773 when there is no such circle. */
    private static JsonElement circleInfo(StubServer s, StubServer.Req req) {
        JsonObject c = s.find("circles", "circle_id", req.param("circle_id"));
        if (c == null) throw new StubServer.ApiError(773, "圈子不存在");
        c.addProperty("views", Rows.num(c, "views") + 1);
        return circle(s, c, uid(req));
    }

    /** status 1 joins the circle, 0 leaves it. */
    private static JsonElement join(StubServer s, StubServer.Req req) {
        String me = me(req);
        JsonObject c = s.find("circles", "circle_id", req.param("circle_id"));
        if (c == null) throw new StubServer.ApiError(773, "圈子不存在");
        set(array(c, "members"), me, "1".equals(req.param("status")));
        return new JsonObject();
    }

    // ---- comments -------------------------------------------------------------------------------

    /** A comment or reply row of a post as the app's Comment. */
    private static JsonObject comment(StubServer s, JsonObject row, String activeId) {
        JsonObject o = Rows.comment(s, row);
        o.addProperty("active_id", activeId);
        if (row.has("pid")) {
            JsonObject to = Rows.user(s, Rows.str(row, "reply_uid"));
            o.addProperty("pid", Rows.num(row, "pid"));
            o.addProperty("reply_uid", Rows.str(row, "reply_uid"));
            o.addProperty("reply_nickname", Rows.str(to, "nickname"));
            o.addProperty("reply_comment_id", Rows.str(row, "reply_comment_id"));
        }
        JsonArray children = new JsonArray();
        JsonArray replies = array(row, "replies");
        for (int i = replies.size() - 1; i >= 0; i--) children.add(comment(s, replies.get(i).getAsJsonObject(), activeId));
        if (!row.has("pid")) o.add("children_comment", children);
        return o;
    }

    /** The comments of a post (CommentItem), newest first, each with its replies. */
    private static JsonElement comments(StubServer s, StubServer.Req req) {
        String activeId = Rows.str(postRow(s, req), "active_id");
        List<JsonObject> rows = Rows.commentsOf(s, POST, activeId);
        JsonArray all = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) all.add(comment(s, rows.get(i), activeId));
        return Page.of(all, req);
    }

    /** {top comment, reply or null} of a post by comment id, or null. */
    private static JsonObject[] findComment(StubServer s, String activeId, String commentId) {
        for (JsonObject c : Rows.commentsOf(s, POST, activeId)) {
            if (Rows.str(c, "comment_id").equals(commentId)) return new JsonObject[]{c, null};
            for (JsonElement r : array(c, "replies")) {
                if (Rows.str(r.getAsJsonObject(), "comment_id").equals(commentId)) return new JsonObject[]{c, r.getAsJsonObject()};
            }
        }
        return null;
    }

    /** Comments a post, or with pid replies to a comment of it (the reply joins its thread). */
    private static JsonElement addComment(StubServer s, StubServer.Req req) {
        String me = me(req);
        String activeId = Rows.str(postRow(s, req), "active_id");
        String content = req.param("content");
        if (content.trim().isEmpty()) throw new StubServer.ApiError(1, "评论内容不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("comment_id", String.valueOf(s.newId()));
        row.addProperty("uid", me);
        row.addProperty("content", content);
        row.addProperty("time", Rows.now());
        if (req.param("pid").isEmpty()) {
            row.addProperty("product", POST);
            row.addProperty("target_id", Long.parseLong(activeId));
            row.add("replies", new JsonArray());
            s.table("comments").add(row);
        } else {
            JsonObject[] to = findComment(s, activeId, req.param("pid"));
            if (to == null) throw new StubServer.ApiError(1, "评论不存在");
            JsonObject target = to[1] != null ? to[1] : to[0];
            row.addProperty("pid", Rows.str(to[0], "comment_id"));
            row.addProperty("reply_uid", Rows.str(target, "uid"));
            row.addProperty("reply_comment_id", Rows.str(target, "comment_id"));
            array(to[0], "replies").add(row);
        }
        return comment(s, row, activeId);
    }

    /** Deletes one's own comment (with its replies) or reply, found by comment_id. */
    private static JsonElement deleteComment(StubServer s, StubServer.Req req) {
        String me = me(req);
        String id = req.param("comment_id");
        for (JsonElement e : s.table("posts")) {
            JsonObject[] found = findComment(s, Rows.str(e.getAsJsonObject(), "active_id"), id);
            if (found == null) continue;
            JsonObject gone = found[1] != null ? found[1] : found[0];
            if (!Rows.str(gone, "uid").equals(me)) throw new StubServer.ApiError(1, "只能删除自己的评论");
            if (found[1] != null) array(found[0], "replies").remove(found[1]);
            else s.table("comments").remove(found[0]);
            return new JsonObject();
        }
        throw new StubServer.ApiError(1, "评论不存在");
    }
}
