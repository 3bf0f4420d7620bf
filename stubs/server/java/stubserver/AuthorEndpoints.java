package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * The endpoints of the author tools: the user's own works (table "works": book_id, uid, name,
 * description, cover, cid1, status, is_reprint, author, tags (label ids), [online: 1 (unset) on the
 * shelves, 2 taken off], chapters (each with its [status] text, unset "已发布")), labels
 * (table "tags": a label's id is its place in the table, from 1), cover upload, and the web
 * chapter editor at /edit/book-chapter (a form sent by GET; save=1 stores the chapter).
 */
final class AuthorEndpoints {
    private AuthorEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/creation/book-list", req -> {
            String uid = Rows.str(req.needUser(), "uid");
            JsonArray mine = new JsonArray();
            JsonArray works = s.table("works");
            // the newest first
            for (int i = works.size() - 1; i >= 0; i--) {
                JsonObject w = works.get(i).getAsJsonObject();
                if (uid.equals(Rows.str(w, "uid"))) mine.add(listItem(s, w));
            }
            return Page.of(mine, req);
        });
        s.route("/creation/create-book", req -> {
            JsonObject w = new JsonObject();
            w.addProperty("book_id", s.newId());
            w.addProperty("uid", Rows.str(req.needUser(), "uid"));
            w.add("chapters", new JsonArray());
            fill(s, w, req);
            s.table("works").add(w);
            JsonObject o = new JsonObject();
            o.addProperty("book_id", w.get("book_id").getAsLong());
            return o;
        });
        s.route("/creation/update-book", req -> {
            JsonObject w = myWork(s, req);
            if ("1".equals(req.param("edit"))) {
                fill(s, w, req);
                return new JsonObject();
            }
            return bookInfo(s, w);
        });
        s.route("/creation/upload-cover", req -> {
            req.needUser();
            String cover = req.param("cover");
            int comma = cover.indexOf(',');
            if (!cover.startsWith("data:image/") || comma < 0) throw new StubServer.ApiError(1, "封面格式错误");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(cover.substring(comma + 1));
            } catch (IllegalArgumentException e) {
                throw new StubServer.ApiError(1, "封面格式错误");
            }
            String path = "/upload/cover/" + s.newId() + ".jpg";
            s.putObject(path, bytes);
            JsonObject o = new JsonObject();
            o.addProperty("dir", s.url() + path);
            return o;
        });
        s.route("/creation/recommend-tag", req -> labels(s, ""));
        s.route("/creation/search-tag", req -> labels(s, req.param("name").trim()));
        s.route("/creation/chapter-list", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : myWork(s, req).getAsJsonArray("chapters")) list.add(chapterItem(c.getAsJsonObject()));
            return Page.of(list, req);
        });
        s.route("/creation/delete-chapter", req -> {
            JsonArray chapters = myWork(s, req).getAsJsonArray("chapters");
            for (int i = 0; i < chapters.size(); i++) {
                if (req.param("chapter_id").equals(Rows.str(chapters.get(i).getAsJsonObject(), "chapter_id"))) {
                    chapters.remove(i);
                    return new JsonObject();
                }
            }
            throw new StubServer.ApiError(1, "章节不存在");
        });
        s.route("/edit/book-chapter", req -> editor(s, req));
    }

    /** The signed-in user's work that book_id names. */
    static JsonObject myWork(StubServer s, StubServer.Req req) {
        String uid = Rows.str(req.needUser(), "uid");
        JsonObject w = s.find("works", "book_id", req.param("book_id"));
        if (w == null || !uid.equals(Rows.str(w, "uid"))) throw new StubServer.ApiError(1, "作品不存在");
        return w;
    }

    /** Takes the form of NewBookActivity into the work: the same fields are required as there. */
    static void fill(StubServer s, JsonObject w, StubServer.Req req) {
        String name = req.param("name").trim();
        String cid1 = req.param("cid1");
        if (name.isEmpty() || req.param("description").trim().isEmpty()) throw new StubServer.ApiError(1, "请填写书名和简介");
        if (category(s, cid1) == null) throw new StubServer.ApiError(1, "请选择分类");
        boolean reprint = "1".equals(req.param("is_reprint"));
        if (reprint && req.param("author").trim().isEmpty()) throw new StubServer.ApiError(1, "请填写原作者");
        JsonArray tags = new JsonArray();
        for (String id : req.param("tags").split(",")) {
            if (!id.isEmpty() && label(s, id) == null) throw new StubServer.ApiError(1, "标签不存在");
            if (!id.isEmpty() && !Rows.has(tags, id)) tags.add(id);
        }
        if (tags.size() > 5) throw new StubServer.ApiError(1, "最多选择5个标签");
        w.addProperty("name", name);
        w.addProperty("description", req.param("description").trim());
        if (!req.param("cover").isEmpty() || !w.has("cover")) w.addProperty("cover", req.param("cover"));
        w.addProperty("cid1", cid1);
        w.addProperty("status", "2".equals(req.param("status")) ? "2" : "1");
        w.addProperty("is_reprint", reprint ? "1" : "0");
        w.addProperty("author", reprint ? req.param("author").trim() : Rows.str(req.user, "nickname"));
        w.add("tags", tags);
    }

    static JsonObject category(StubServer s, String id) {
        for (JsonObject c : StoreEndpoints.categories(s, Rows.NOVEL)) if (Rows.str(c, "cat_id").equals(id)) return c;
        return null;
    }

    static String label(StubServer s, String id) {
        try {
            int i = Integer.parseInt(id);
            JsonArray tags = s.table("tags");
            return i >= 1 && i <= tags.size() ? tags.get(i - 1).getAsString() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The labels whose name holds the keyword (all for an empty one), as BookLabel (id, title). */
    static JsonArray labels(StubServer s, String keyword) {
        JsonArray a = new JsonArray();
        JsonArray tags = s.table("tags");
        for (int i = 0; i < tags.size(); i++) {
            if (!tags.get(i).getAsString().contains(keyword)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(i + 1));
            o.addProperty("title", tags.get(i).getAsString());
            a.add(o);
        }
        return a;
    }

    static JsonObject pair(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    static int words(JsonObject w) {
        int n = 0;
        for (JsonElement c : w.getAsJsonArray("chapters")) n += Rows.str(c.getAsJsonObject(), "content").length();
        return n;
    }

    /** A row of my works (BookListItem). */
    static JsonObject listItem(StubServer s, JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("book_id", w.get("book_id").getAsLong());
        o.addProperty("name", Rows.str(w, "name"));
        o.addProperty("cover", Rows.file(s, Rows.str(w, "cover")));
        o.add("status", pair("状态", "2".equals(Rows.str(w, "status")) ? "已完结" : "连载中"));
        JsonObject c = category(s, Rows.str(w, "cid1"));
        o.add("category", pair("分类", c == null ? "" : Rows.str(c, "name")));
        o.add("words", pair("字数", String.valueOf(words(w))));
        int state = w.has("online") ? Rows.num(w, "online") : 1;
        JsonObject online = new JsonObject();
        online.addProperty("value", state);
        online.addProperty("image", "");
        o.add("online", online);
        o.addProperty("online_status", state);
        o.addProperty("productType", Rows.NOVEL);
        return o;
    }

    /** A work as the edit form reads it (BookInfo). */
    static JsonObject bookInfo(StubServer s, JsonObject w) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"name", "description", "status", "is_reprint", "author"}) o.addProperty(f, Rows.str(w, f));
        o.addProperty("cover", Rows.file(s, Rows.str(w, "cover")));
        JsonObject c = category(s, Rows.str(w, "cid1"));
        JsonObject cid1 = new JsonObject();
        cid1.addProperty("id", Rows.str(w, "cid1"));
        cid1.addProperty("value", c == null ? "" : Rows.str(c, "name"));
        o.add("cid1", cid1);
        JsonArray tags = new JsonArray();
        for (JsonElement id : w.getAsJsonArray("tags")) {
            JsonObject t = new JsonObject();
            t.addProperty("id", id.getAsString());
            t.addProperty("value", label(s, id.getAsString()));
            tags.add(t);
        }
        o.add("tags", tags);
        return o;
    }

    /** A row of a work's chapters (BookChapterListItem). */
    static JsonObject chapterItem(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("chapter_id", c.get("chapter_id").getAsLong());
        o.addProperty("chapter_title", Rows.str(c, "chapter_title"));
        o.add("update_at", pair("更新时间", Rows.str(c, "update_at")));
        o.add("words", pair("字数", String.valueOf(Rows.str(c, "content").length())));
        JsonObject status = new JsonObject();
        status.addProperty("value", c.has("status") ? Rows.str(c, "status") : "已发布");
        status.addProperty("color", "#FF71A5");
        o.add("status", status);
        return o;
    }

    /**
     * The web editor: a form for a new chapter (no chapter_id) or the named one; the form sends
     * itself back by GET with save=1, which stores the chapter.
     */
    static JsonElement editor(StubServer s, StubServer.Req req) {
        JsonObject w = myWork(s, req);
        JsonArray chapters = w.getAsJsonArray("chapters");
        JsonObject chapter = null;
        if (!req.param("chapter_id").isEmpty()) {
            for (JsonElement c : chapters) {
                if (req.param("chapter_id").equals(Rows.str(c.getAsJsonObject(), "chapter_id"))) chapter = c.getAsJsonObject();
            }
            if (chapter == null) throw new StubServer.ApiError(1, "章节不存在");
        }
        String notice = "";
        if ("1".equals(req.param("save"))) {
            String title = req.param("chapter_title").trim();
            if (title.isEmpty() || req.param("content").trim().isEmpty()) {
                notice = "<p class=\"error\">请填写标题和正文</p>";
            } else {
                if (chapter == null) {
                    chapter = new JsonObject();
                    chapter.addProperty("chapter_id", s.newId());
                    chapters.add(chapter);
                }
                chapter.addProperty("chapter_title", title);
                chapter.addProperty("content", req.param("content"));
                chapter.addProperty("update_at", Rows.now());
                notice = "<p class=\"saved\">已保存</p>";
            }
        }
        String id = chapter == null ? "" : Rows.str(chapter, "chapter_id");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + esc(Rows.str(w, "name")) + "</title></head><body>"
                + notice
                + "<form method=\"get\" action=\"/edit/book-chapter\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + esc(Rows.str(req.user, "token")) + "\">"
                + "<input type=\"hidden\" name=\"book_id\" value=\"" + esc(Rows.str(w, "book_id")) + "\">"
                + "<input type=\"hidden\" name=\"chapter_id\" value=\"" + esc(id) + "\">"
                + "<input type=\"hidden\" name=\"save\" value=\"1\">"
                + "<input name=\"chapter_title\" value=\"" + esc(chapter == null ? "" : Rows.str(chapter, "chapter_title")) + "\">"
                + "<textarea name=\"content\">" + esc(chapter == null ? "" : Rows.str(chapter, "content")) + "</textarea>"
                + "<button type=\"submit\">保存</button></form></body></html>";
        return new Page.Html(html);
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
