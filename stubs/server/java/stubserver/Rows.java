package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Turns rows of the stub's data into the JSON objects that the app's model classes read, for
 * every area: works (BaseBookComic, and the shelf entities Book, Comic, AudioBook), users,
 * posts (CommunityPostItem) and comments (Comment). File paths of the data ("/files/…") become
 * absolute URLs on this server.
 *
 * Products are the app's ProductType values: 1 novel, 2 comic, 5 audio book. A shelf row is
 * {"uid", "product", "book_id"|"comic_id"|"audio_id", "time" (unix s)} in the table "shelf".
 */
final class Rows {
    static final int NOVEL = 1;
    static final int COMIC = 2;
    static final int AUDIO = 5;

    private Rows() {
    }

    // ---- small helpers ------------------------------------------------------------------------

    /** An absolute URL on this server for a data path such as "/files/x.png"; other text as is. */
    static String file(StubServer s, String path) {
        if (path == null || path.isEmpty()) return "";
        return path.startsWith("/") ? s.url() + path : path;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String field) {
        try {
            return Integer.parseInt(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean has(JsonArray a, String value) {
        if (a == null) return false;
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static String today() {
        return day(0);
    }

    /** The date (yyyy-MM-dd) offset days from today. */
    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    // ---- works ----------------------------------------------------------------------------------

    /** The table of a product: books, comics or audios. */
    static String table(int product) {
        return product == COMIC ? "comics" : product == AUDIO ? "audios" : "books";
    }

    /** The id field of a product: book_id, comic_id or audio_id. */
    static String idField(int product) {
        return product == COMIC ? "comic_id" : product == AUDIO ? "audio_id" : "book_id";
    }

    /** The work row of a product by id, or null. */
    static JsonObject work(StubServer s, int product, String id) {
        return s.find(table(product), idField(product), id);
    }

    /** The product of a work row, told by its id field. */
    static int productOf(JsonObject row) {
        return row.has("comic_id") ? COMIC : row.has("audio_id") ? AUDIO : NOVEL;
    }

    /** The works of a product, most popular first. */
    static List<JsonObject> works(StubServer s, int product) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.table(table(product))) all.add(e.getAsJsonObject());
        all.sort((a, b) -> Integer.compare(num(b, "hot_num"), num(a, "hot_num")));
        return all;
    }

    private static JsonArray chapters(JsonObject row) {
        JsonArray c = row.getAsJsonArray("chapters");
        return c == null ? new JsonArray() : c;
    }

    private static JsonObject lastChapter(JsonObject row) {
        JsonArray c = chapters(row);
        return c.size() == 0 ? null : c.get(c.size() - 1).getAsJsonObject();
    }

    /** The update label of a work: finished, or the latest chapter. */
    static String flag(JsonObject row) {
        if (num(row, "is_finished") == 1) return "已完结";
        JsonObject last = lastChapter(row);
        return last == null ? "连载中" : "更新至" + str(last, "chapter_title");
    }

    /** A work row as the app's BaseBookComic (store, lists, search, recommendations). */
    static JsonObject item(StubServer s, JsonObject row) {
        int product = productOf(row);
        JsonObject o = new JsonObject();
        o.addProperty(idField(product), row.get(idField(product)).getAsLong());
        o.addProperty("book_type", product);
        o.addProperty("name", str(row, "name"));
        String cover = product == COMIC ? str(row, "vertical_cover") : str(row, "cover");
        o.addProperty("cover", file(s, cover));
        o.addProperty("vertical_cover", file(s, product == COMIC ? cover : str(row, "cover")));
        o.addProperty("horizontal_cover", file(s, product == COMIC ? str(row, "horizontal_cover") : str(row, "cover")));
        o.addProperty("author", str(row, "author"));
        o.addProperty("author_id", str(row, "author_id"));
        o.addProperty("description", str(row, "description"));
        o.addProperty("flag", flag(row));
        o.add("tag", row.has("tag") ? row.get("tag").deepCopy() : new JsonArray());
        o.add("new_tag", new JsonArray());
        o.addProperty("views", str(row, "views"));
        o.addProperty("score", str(row, "score"));
        o.addProperty("total_words", str(row, "total_words"));
        o.addProperty("total_chapters", chapters(row).size());
        o.addProperty("hot_num", str(row, "hot_num"));
        o.addProperty("heat_number", str(row, "hot_num"));
        o.addProperty("display_label", str(row, "cat"));
        JsonObject last = lastChapter(row);
        o.addProperty("last_chapter", last == null ? "" : str(last, "chapter_title"));
        o.addProperty("last_chapter_text", last == null ? "" : str(last, "chapter_title"));
        o.addProperty("ad_type", 0);
        return o;
    }

    /** Works of a product by their ids (as in the store labels), as BaseBookComic objects. */
    static JsonArray items(StubServer s, int product, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject row = work(s, product, id.getAsString());
            if (row != null) list.add(item(s, row));
        }
        return list;
    }

    /** A work row as the shelf entity of its product: Book, Comic or AudioBook. */
    static JsonObject shelfItem(StubServer s, JsonObject row) {
        int product = productOf(row);
        JsonObject o = new JsonObject();
        o.addProperty(idField(product), row.get(idField(product)).getAsLong());
        o.addProperty("name", str(row, "name"));
        o.addProperty("author", str(row, "author"));
        o.addProperty("description", str(row, "description"));
        o.addProperty("is_collect", 1);
        int count = chapters(row).size();
        if (product == COMIC) {
            o.addProperty("vertical_cover", file(s, str(row, "vertical_cover")));
            o.addProperty("horizontal_cover", file(s, str(row, "horizontal_cover")));
            o.addProperty("total_chapters", count);
            o.addProperty("flag", flag(row));
            JsonObject last = lastChapter(row);
            o.addProperty("last_chapter_time", last == null ? "" : str(last, "updated_at"));
        } else {
            o.addProperty("cover", file(s, str(row, "cover")));
            o.addProperty("total_chapter", count);
        }
        return o;
    }

    // ---- the shelf ------------------------------------------------------------------------------

    /** The shelf rows of a user for a product, latest first. */
    static List<JsonObject> shelfRows(StubServer s, String uid, int product) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("shelf")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "uid").equals(uid) && num(o, "product") == product) rows.add(0, o);
        }
        return rows;
    }

    /** The works on a user's shelf for a product, latest first. */
    static List<JsonObject> shelfWorks(StubServer s, String uid, int product) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject o : shelfRows(s, uid, product)) {
            JsonObject row = work(s, product, str(o, idField(product)));
            if (row != null) works.add(row);
        }
        return works;
    }

    /** Puts a work on a user's shelf (once). */
    static void shelve(StubServer s, String uid, int product, String id) {
        for (JsonObject o : shelfRows(s, uid, product)) if (str(o, idField(product)).equals(id)) return;
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("product", product);
        o.addProperty(idField(product), Long.parseLong(id));
        o.addProperty("time", System.currentTimeMillis() / 1000);
        s.table("shelf").add(o);
    }

    /**
     * Takes total coins for the chapters and marks them bought (in the user's list "bought");
     * too few coins is 802, and the app opens the recharge page.
     */
    static JsonObject charge(JsonObject user, List<JsonObject> chapters, int total, JsonArray bought) {
        int coins = num(user, "coins");
        if (total > coins) throw new StubServer.ApiError(802, "余额不足");
        user.addProperty("coins", coins - total);
        JsonArray ids = new JsonArray();
        for (JsonObject c : chapters) {
            bought.add(c.get("chapter_id"));
            ids.add(c.get("chapter_id"));
        }
        JsonObject o = new JsonObject();
        o.add("chapter_ids", ids);
        o.add("remain", user.get("coins"));
        return o;
    }

    /** Takes works (comma-joined ids) off a user's shelf. */
    static void unshelve(StubServer s, String uid, int product, String ids) {
        List<String> gone = new ArrayList<>();
        for (String id : ids.split(",")) gone.add(id.trim());
        JsonArray shelf = s.table("shelf");
        for (int i = shelf.size() - 1; i >= 0; i--) {
            JsonObject o = shelf.get(i).getAsJsonObject();
            if (str(o, "uid").equals(uid) && num(o, "product") == product && gone.contains(str(o, idField(product)))) {
                shelf.remove(i);
            }
        }
    }

    // ---- users, posts, comments ---------------------------------------------------------------

    static JsonObject user(StubServer s, String uid) {
        return s.find("users", "uid", uid);
    }

    /** True when user a follows user b (b's followers name a). */
    static boolean follows(StubServer s, String a, String b) {
        JsonObject u = user(s, b);
        return a != null && u != null && has(u.getAsJsonArray("followers"), a);
    }

    /** The author mark of a user (Comment.Author): contract_status 1 for authors. */
    static JsonObject authorMark(JsonObject user) {
        JsonObject a = new JsonObject();
        boolean author = num(user, "is_author") == 1;
        a.addProperty("contract_status", author ? 1 : 0);
        a.addProperty("contract_text", author ? "作者" : "");
        return a;
    }

    /** A user's VIP type: 0 none, 1 a year's VIP, 2 a shorter one (when the row keeps no type). */
    static int vipType(JsonObject user) {
        return num(user, "is_vip") != 1 ? 0 : user.has("vip_type") ? num(user, "vip_type") : 2;
    }

    /** A comment row as the app's Comment. */
    static JsonObject comment(StubServer s, JsonObject row) {
        JsonObject u = user(s, str(row, "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", str(row, "comment_id"));
        o.addProperty("uid", str(row, "uid"));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("avatar", file(s, str(u, "avatar")));
        o.addProperty("content", str(row, "content"));
        o.addProperty("time", str(row, "time"));
        o.addProperty("is_vip", num(u, "is_vip"));
        o.addProperty("vip_type", vipType(u));
        o.add("is_author", authorMark(u));
        return o;
    }

    /** The comments of one target (product 4 = a post), oldest first. */
    static List<JsonObject> commentsOf(StubServer s, int product, String targetId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("comments")) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "product") == product && str(o, "target_id").equals(targetId)) list.add(o);
        }
        return list;
    }

    /** A post row as the app's CommunityPostItem, seen by viewer (uid or null). */
    static JsonObject post(StubServer s, JsonObject row, String viewer) {
        String uid = str(row, "uid");
        JsonObject u = user(s, uid);
        JsonObject circle = s.find("circles", "circle_id", str(row, "circle_id"));
        JsonObject o = new JsonObject();
        o.addProperty("active_id", str(row, "active_id"));
        o.addProperty("active_id_type", row.has("active_id_type") ? str(row, "active_id_type") : "1");
        o.addProperty("circle_id", str(row, "circle_id"));
        o.addProperty("circle_title", str(circle, "circle_title"));
        o.addProperty("circle_top", 0);
        o.addProperty("active_top", num(row, "active_top"));
        o.addProperty("uid", uid);
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("avatar", file(s, str(u, "avatar")));
        o.addProperty("title", str(row, "title"));
        o.addProperty("content", str(row, "content"));
        o.addProperty("time", str(row, "time"));
        JsonArray images = new JsonArray();
        if (row.has("images")) for (JsonElement e : row.getAsJsonArray("images")) images.add(file(s, e.getAsString()));
        o.add("images", images);
        JsonArray likes = row.getAsJsonArray("likes");
        o.addProperty("like_num", likes == null ? 0 : likes.size());
        o.addProperty("is_like", viewer != null && has(likes, viewer) ? 1 : 0);
        o.addProperty("subscribe", follows(s, viewer, uid) ? 1 : 0);
        o.addProperty("is_dislike", viewer != null && has(row.getAsJsonArray("dislikes"), viewer) ? "1" : "0");
        o.addProperty("is_vip", num(u, "is_vip"));
        o.addProperty("vip_type", vipType(u));
        o.add("is_author", authorMark(u));
        List<JsonObject> comments = commentsOf(s, 4, str(row, "active_id"));
        int count = 0;
        for (JsonObject c : comments) count += 1 + (c.has("replies") ? c.getAsJsonArray("replies").size() : 0);
        o.addProperty("comment_num", count);
        JsonArray shown = new JsonArray();
        for (int i = 0; i < Math.min(2, comments.size()); i++) shown.add(comment(s, comments.get(i)));
        o.add("comment_list", shown);
        return o;
    }

    /** Posts, pinned first, then the newest first. */
    static List<JsonObject> sortPosts(List<JsonObject> posts) {
        posts.sort((a, b) -> num(a, "active_top") != num(b, "active_top")
                ? Integer.compare(num(b, "active_top"), num(a, "active_top"))
                : str(b, "time").compareTo(str(a, "time")));
        return posts;
    }
}
