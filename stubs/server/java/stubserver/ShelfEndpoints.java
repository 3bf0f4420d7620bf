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
 * The shelf's writes and the reading history of novels, comics and audio books (Rows.NOVEL,
 * COMIC, AUDIO). The shelf lists are the start's; shelf rows are Rows' {uid, product,
 * book_id|comic_id|audio_id, time}. Table "read_log": rows {log_id, uid, product, id,
 * chapter_id, time}, one per user and work, the latest read last. Other areas use
 * {@link #addToShelf} and {@link #logRead}.
 */
final class ShelfEndpoints {
    private ShelfEndpoints() {
    }

    static void register(StubServer s) {
        // the detail screens' adds (their areas answer them when they have them)
        s.routeIfAbsent("/user/collect-add", req -> add(s, req, Rows.NOVEL));
        s.routeIfAbsent("/fav/add", req -> add(s, req, Rows.COMIC));
        s.routeIfAbsent("/audio-fav/add", req -> add(s, req, Rows.AUDIO));
        s.route("/user/collect-del", req -> del(s, req, Rows.NOVEL));
        s.route("/fav/del", req -> del(s, req, Rows.COMIC));
        s.route("/audio-fav/del", req -> del(s, req, Rows.AUDIO));

        s.routeIfAbsent("/user/add-read-log", req -> addLog(s, req, Rows.NOVEL));
        s.routeIfAbsent("/audio/add-read-log", req -> addLog(s, req, Rows.AUDIO));
        s.route("/user/read-log", req -> log(s, req, Rows.NOVEL));
        s.route("/user/comic-read-log", req -> log(s, req, Rows.COMIC));
        s.route("/audio/read-log", req -> log(s, req, Rows.AUDIO));
        s.route("/user/del-read-log", req -> delLog(s, req, Rows.NOVEL));
        s.route("/user/del-comic-read-log", req -> delLog(s, req, Rows.COMIC));
        s.route("/audio/del-read-log", req -> delLog(s, req, Rows.AUDIO));
    }

    /** Puts the work on the user's shelf (once). False: there is no such work. */
    static boolean addToShelf(StubServer s, JsonObject user, int product, String id) {
        if (Rows.work(s, product, id) == null) return false;
        Rows.shelve(s, Rows.str(user, "uid"), product, id);
        return true;
    }

    /** Notes that the user read (listened to) this chapter of the work; an earlier note goes. */
    static void logRead(StubServer s, JsonObject user, int product, String id, String chapterId) {
        JsonArray log = s.table("read_log");
        for (JsonObject r : logRows(s, user, product)) {
            if (workId(r, product).equals(id)) remove(log, r);
        }
        JsonObject r = new JsonObject();
        r.addProperty("log_id", s.newId());
        r.add("uid", user.get("uid"));
        r.addProperty("product", product);
        r.addProperty("id", Long.parseLong(id));
        r.addProperty("chapter_id", Long.parseLong(chapterId));
        r.addProperty("time", System.currentTimeMillis() / 1000);
        log.add(r);
    }

    // ---- shelf -----------------------------------------------------------------------------------

    /** The ids come comma-joined. */
    private static JsonElement add(StubServer s, StubServer.Req req, int product) {
        JsonObject user = req.needUser();
        for (String id : req.param(Rows.idField(product)).split(",")) {
            if (!addToShelf(s, user, product, id.trim())) throw new StubServer.ApiError(1, "作品不存在");
        }
        return new JsonObject();
    }

    private static JsonElement del(StubServer s, StubServer.Req req, int product) {
        JsonObject user = req.needUser();
        Rows.unshelve(s, Rows.str(user, "uid"), product, req.param(Rows.idField(product)));
        return new JsonObject();
    }

    // ---- reading history ---------------------------------------------------------------------

    private static JsonElement addLog(StubServer s, StubServer.Req req, int product) {
        JsonObject user = req.needUser();
        String id = req.param(Rows.idField(product));
        if (Rows.work(s, product, id) == null) throw new StubServer.ApiError(1, "作品不存在");
        logRead(s, user, product, id, req.param("chapter_id"));
        return new JsonObject();
    }

    /** ReadHistory: BaseReadHistory rows, the latest read first, page by page. */
    private static JsonElement log(StubServer s, StubServer.Req req, int product) {
        JsonObject user = req.needUser();
        JsonArray list = new JsonArray();
        for (JsonObject r : logRows(s, user, product)) {
            JsonObject work = Rows.work(s, product, workId(r, product));
            if (work == null) continue;
            JsonObject o = Rows.shelfItem(s, work);
            JsonArray chapters = work.getAsJsonArray("chapters");
            o.addProperty("log_id", Rows.str(r, "log_id"));
            o.add("chapter_id", r.get("chapter_id"));
            for (JsonElement c : chapters) {
                if (Rows.str(c.getAsJsonObject(), "chapter_id").equals(Rows.str(r, "chapter_id"))) {
                    o.add("chapter_index", c.getAsJsonObject().get("display_order"));
                }
            }
            o.addProperty("total_chapter", chapters.size());
            o.addProperty("total_chapters", chapters.size());
            o.addProperty("last_chapter_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
                    .format(new Date(r.get("time").getAsLong() * 1000)));
            list.add(o);
        }
        return Page.of(list, req);
    }

    private static JsonElement delLog(StubServer s, StubServer.Req req, int product) {
        JsonObject user = req.needUser();
        JsonArray log = s.table("read_log");
        for (String logId : req.param("log_id").split(",")) {
            for (JsonObject r : logRows(s, user, product)) {
                if (Rows.str(r, "log_id").equals(logId.trim())) remove(log, r);
            }
        }
        return new JsonObject();
    }

    /** The user's reading notes of a product, the latest first. */
    private static List<JsonObject> logRows(StubServer s, JsonObject user, int product) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("read_log")) {
            JsonObject r = e.getAsJsonObject();
            if (Rows.str(r, "uid").equals(Rows.str(user, "uid")) && Rows.num(r, "product") == product) out.add(0, r);
        }
        return out;
    }

    /** A note names its work as id (or as the product's id field). */
    private static String workId(JsonObject r, int product) {
        return r.has("id") ? Rows.str(r, "id") : Rows.str(r, Rows.idField(product));
    }

    private static void remove(JsonArray t, JsonObject r) {
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) == r) {
                t.remove(i);
                return;
            }
        }
    }
}
