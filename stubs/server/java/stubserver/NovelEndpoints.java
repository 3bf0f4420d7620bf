/*
 * Answers the novel routes: each handler finds the book in "books" (error 1 if absent) and builds
 * JSON from its "chapters" and "volumes". A chapter is paid when is_vip is 1 and chapter_price is
 * above 0; canRead then requires its id in the user's "bought_chapters", and catalog, text,
 * purchase and download all consult it. A purchase sums price, which gives VIP users price * 8 /
 * 10 in integer division (15 gives 12), and passes the locked chapters to Rows.charge. Novel
 * comments are product 1 rows of "comments", with replies nested in "replies" and listed in
 * reverse table order; refresh keeps a per-recommend_id batch counter in "recommend_batches".
 */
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
 * Novels: detail, catalog, chapter text, purchase, download and comments (the shelf and the reading
 * log, /user/collect-add and /user/add-read-log, are ShelfEndpoints').
 * A paid chapter (is_vip 1, chapter_price > 0) is locked (can_read 0, is_preview 1, only its first
 * paragraph as text) until the user buys it with coins; the bought ids are kept on the user
 * ("bought_chapters"). A comment lives in "comments" under product 1 and target_id = book id;
 * replies sit in its "replies".
 */
final class NovelEndpoints {
    private NovelEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/book/info", req -> bookInfo(s, req));
        s.route("/book/refresh", req -> refresh(s, req));
        s.route("/chapter/catalog", req -> catalog(s, req));
        s.route("/chapter/text", req -> text(s, req.user, book(s, req), chapter(book(s, req), req.param("chapter_id"))));
        s.route("/chapter/coda", req -> coda(s, req));
        s.route("/chapter/buy-index", req -> buyIndex(s, req));
        s.route("/chapter/buy", req -> buy(s, req));
        s.route("/chapter/down-option", req -> downOption(s, req));
        s.route("/chapter/down", req -> down(s, req));
        s.route("/user/auto-sub", req -> {
            JsonObject user = req.needUser();
            // auto-buy is on until the user turns it off, as the app's settings show it
            int on = !user.has("auto_sub") || user.get("auto_sub").getAsInt() == 1 ? 0 : 1;
            user.addProperty("auto_sub", on);
            JsonObject o = new JsonObject();
            o.addProperty("auto_sub", String.valueOf(on));
            return o;
        });
        s.route("/comment/list", req -> commentList(s, req, 1, req.param("book_id")));
        s.route("/comment/post", req -> commentPost(s, req, 1, req.param("book_id")));
        s.route("/comment/delete", req -> commentDelete(s, req));
    }

    // ---- books and chapters -------------------------------------------------------------------

    static JsonObject book(StubServer s, StubServer.Req req) {
        JsonObject b = s.find("books", "book_id", req.param("book_id"));
        if (b == null) throw new StubServer.ApiError(1, "书籍不存在");
        return b;
    }

    static JsonObject chapter(JsonObject book, String chapterId) {
        for (JsonElement e : book.getAsJsonArray("chapters")) {
            if (e.getAsJsonObject().get("chapter_id").getAsString().equals(chapterId)) return e.getAsJsonObject();
        }
        throw new StubServer.ApiError(1, "章节不存在");
    }

    static String url(StubServer s, JsonObject o, String field) {
        return Rows.file(s, Rows.str(o, field));
    }

    static int price(JsonObject user, JsonObject chapter) {
        int price = chapter.get("chapter_price").getAsInt();
        return user != null && user.get("is_vip").getAsInt() == 1 ? price * 8 / 10 : price;
    }

    static boolean paid(JsonObject chapter) {
        return chapter.get("is_vip").getAsInt() == 1 && chapter.get("chapter_price").getAsInt() > 0;
    }

    static JsonArray bought(JsonObject user) {
        if (!user.has("bought_chapters")) user.add("bought_chapters", new JsonArray());
        return user.getAsJsonArray("bought_chapters");
    }

    /** A chapter the user may read in full: free, or bought by this user. */
    static boolean canRead(JsonObject user, JsonObject chapter) {
        if (!paid(chapter)) return true;
        if (user == null) return false;
        for (JsonElement e : bought(user)) {
            if (e.getAsString().equals(chapter.get("chapter_id").getAsString())) return true;
        }
        return false;
    }

    static JsonObject tag(String tab, String color) {
        JsonObject t = new JsonObject();
        t.addProperty("tab", tab);
        t.addProperty("color", color);
        return t;
    }

    static JsonArray comments(StubServer s, int product, String targetId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("product").getAsInt() == product && c.get("target_id").getAsString().equals(targetId)) {
                list.add(comment(s, c));
            }
        }
        // newest first
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i));
        return out;
    }

    /** A stored comment in the app's Comment shape, with its reply target; replies become children_comment. */
    static JsonObject comment(StubServer s, JsonObject c) {
        JsonObject o = Rows.comment(s, c);
        o.addProperty("like_num", "0");
        o.addProperty("book_id", Rows.str(c, "target_id"));
        if (c.has("reply_uid")) {
            o.add("reply_uid", c.get("reply_uid"));
            o.addProperty("reply_nickname", Rows.str(Rows.user(s, Rows.str(c, "reply_uid")), "nickname"));
            o.add("reply_comment_id", c.get("reply_comment_id"));
            o.add("reply_info", c.get("reply_info"));
        }
        JsonArray children = new JsonArray();
        if (c.has("replies")) {
            for (JsonElement r : c.getAsJsonArray("replies")) children.add(comment(s, r.getAsJsonObject()));
        }
        o.add("children_comment", children);
        return o;
    }

    private static JsonElement bookInfo(StubServer s, StubServer.Req req) {
        JsonObject b = book(s, req);
        JsonArray chapters = b.getAsJsonArray("chapters");
        JsonObject last = chapters.get(chapters.size() - 1).getAsJsonObject();
        JsonArray comments = comments(s, 1, b.get("book_id").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("book_id", b.get("book_id").getAsString());
        for (String f : new String[]{"name", "author", "author_id", "description", "hot_num", "total_words", "views", "score"}) {
            info.add(f, b.get(f));
        }
        info.addProperty("cover", url(s, b, "cover"));
        info.addProperty("is_finished", b.get("is_finished").getAsString());
        info.addProperty("total_chapter", chapters.size());
        info.addProperty("total_comment", comments.size());
        info.addProperty("display_label", b.get("cat").getAsString() + " · "
                + (b.get("is_finished").getAsInt() == 1 ? "完结" : "连载") + " · " + b.get("total_words").getAsString() + "字");
        info.add("last_chapter", last.get("chapter_title"));
        info.addProperty("last_chapter_time", date(last.get("update_time").getAsLong()));
        info.add("tag", b.get("tag"));
        info.add("new_tag", b.get("tag"));
        JsonObject user = req.user;
        info.addProperty("is_vip_description", user != null && user.get("is_vip").getAsInt() == 1 ? "会员章节八折" : "开通会员，章节八折");
        int gifts = b.has("gift_num") ? b.get("gift_num").getAsInt() : 0;
        JsonObject attribute = new JsonObject();
        attribute.add("popularity", b.get("hot_num"));
        attribute.addProperty("popularity_title", "人气");
        attribute.add("reading", b.get("views"));
        attribute.addProperty("reading_title", "在读");
        attribute.add("score", b.get("score"));
        attribute.addProperty("score_title", "评分");
        attribute.addProperty("reward", String.valueOf(gifts));
        attribute.addProperty("reward_title", "收到礼物");
        info.add("attribute", attribute);
        for (JsonElement e : s.table("audios")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("book_id") && a.get("book_id").getAsString().equals(b.get("book_id").getAsString())) {
                info.add("to_audio_id", a.get("audio_id"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("book", info);
        JsonArray preview = new JsonArray();
        for (int i = 0; i < Math.min(3, comments.size()); i++) preview.add(comments.get(i));
        o.add("comment", preview);
        JsonArray label = new JsonArray();
        label.add(recommend(s, b.get("book_id").getAsInt(), 0));
        o.add("label", label);
        return o;
    }

    /** The books recommended beside a book: the other books, three at a time, batch by batch. */
    static JsonObject recommend(StubServer s, int bookId, int batch) {
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : s.table("books")) {
            if (e.getAsJsonObject().get("book_id").getAsInt() != bookId) others.add(e.getAsJsonObject());
        }
        JsonObject label = new JsonObject();
        label.addProperty("label", "读过这本书的人还在读");
        label.addProperty("recommend_id", bookId);
        label.addProperty("style", 1);
        label.addProperty("can_refresh", true);
        label.addProperty("can_more", false);
        JsonArray list = new JsonArray();
        int size = Math.min(3, others.size());
        for (int i = 0; i < size; i++) list.add(Rows.item(s, others.get((batch * size + i) % others.size())));
        label.add("list", list);
        return label;
    }

    /** "Change batch": the next batch of the recommendation, counted per recommend_id. */
    private static JsonElement refresh(StubServer s, StubServer.Req req) {
        JsonObject batches = s.db.has("recommend_batches") ? s.db.getAsJsonObject("recommend_batches") : new JsonObject();
        s.db.add("recommend_batches", batches);
        String id = req.param("recommend_id");
        int batch = batches.has(id) ? batches.get(id).getAsInt() + 1 : 1;
        batches.addProperty(id, batch);
        // a store label of novels: its own books, rotated
        JsonObject store = s.db.getAsJsonObject("store").getAsJsonObject("book");
        for (JsonElement e : store.getAsJsonArray("labels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("recommend_id").getAsString().equals(id)) {
                JsonArray ids = l.getAsJsonArray("ids");
                JsonObject label = l.deepCopy();
                label.remove("ids");
                JsonArray list = new JsonArray();
                for (int i = 0; i < ids.size(); i++) {
                    JsonObject b = s.find("books", "book_id", ids.get((batch + i) % ids.size()).getAsString());
                    if (b != null) list.add(Rows.item(s, b));
                }
                label.add("list", list);
                return label;
            }
        }
        return recommend(s, req.intParam("recommend_id", 0), batch);
    }

    private static JsonElement catalog(StubServer s, StubServer.Req req) {
        JsonObject b = book(s, req);
        JsonArray chapters = b.getAsJsonArray("chapters");
        JsonArray volumes = b.getAsJsonArray("volumes");
        JsonArray list = new JsonArray();
        for (int i = 0; i < chapters.size(); i++) {
            JsonObject c = chapters.get(i).getAsJsonObject();
            boolean read = canRead(req.user, c);
            JsonObject o = new JsonObject();
            o.add("chapter_id", c.get("chapter_id"));
            o.add("chapter_title", c.get("chapter_title"));
            o.add("is_vip", c.get("is_vip"));
            // the position in the list: the reader finds the neighbours at display_order -/+ 1
            o.addProperty("display_order", i);
            o.addProperty("is_preview", read ? 0 : 1);
            o.addProperty("can_read", read ? 1 : 0);
            o.addProperty("update_time", c.get("update_time").getAsString());
            o.addProperty("next_chapter", i + 1 < chapters.size() ? chapters.get(i + 1).getAsJsonObject().get("chapter_id").getAsLong() : 0);
            o.addProperty("last_chapter", i > 0 ? chapters.get(i - 1).getAsJsonObject().get("chapter_id").getAsLong() : 0);
            o.add("book_id", b.get("book_id"));
            o.add("chapter_price", c.get("chapter_price"));
            o.addProperty("original_price", c.get("chapter_price").getAsInt());
            o.addProperty("vip_price", c.get("chapter_price").getAsInt() * 8 / 10);
            o.addProperty("volume_order", volumeOrder(volumes, c));
            o.add("tag", paid(c) ? tag(read ? "已购" : "VIP", "#FF71A5") : tag("免费", "#82818F"));
            list.add(o);
        }
        JsonArray volumeList = new JsonArray();
        for (JsonElement e : volumes) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.add("book_id", b.get("book_id"));
            for (JsonElement c : chapters) {
                if (c.getAsJsonObject().get("volume_id").equals(v.get("volume_id"))) {
                    v.add("first_chapter_id", c.getAsJsonObject().get("chapter_id"));
                    break;
                }
            }
            volumeList.add(v);
        }
        JsonObject o = new JsonObject();
        o.add("book_id", b.get("book_id"));
        o.add("name", b.get("name"));
        o.add("author", b.get("author"));
        o.add("author_id", b.get("author_id"));
        o.addProperty("cover", url(s, b, "cover"));
        o.add("description", b.get("description"));
        o.addProperty("status", b.get("is_finished").getAsInt() == 1 ? "已完结" : "连载中");
        o.addProperty("total_chapter", chapters.size());
        o.add("chapter_list", list);
        o.add("volume_list", volumeList);
        return o;
    }

    static int volumeOrder(JsonArray volumes, JsonObject chapter) {
        for (JsonElement v : volumes) {
            if (v.getAsJsonObject().get("volume_id").equals(chapter.get("volume_id"))) {
                return v.getAsJsonObject().get("volume_order").getAsInt();
            }
        }
        return 0;
    }

    /** The text of a chapter: whole when the user may read it, else its first paragraph. */
    static JsonObject text(StubServer s, JsonObject user, JsonObject b, JsonObject c) {
        boolean read = canRead(user, c);
        String content = c.get("content").getAsString();
        JsonObject o = new JsonObject();
        o.add("chapter_id", c.get("chapter_id"));
        o.add("chapter_title", c.get("chapter_title"));
        o.addProperty("display_order", c.get("display_order").getAsInt() - 1);
        o.addProperty("content", read ? content : content.split("\n")[0]);
        o.addProperty("is_preview", read ? 0 : 1);
        o.addProperty("update_time", c.get("update_time").getAsString());
        return o;
    }

    /** The end of a chapter: the author's note (if the chapter has one), comment and gift buttons. */
    private static JsonElement coda(StubServer s, StubServer.Req req) {
        JsonObject b = book(s, req);
        JsonObject c = chapter(b, req.param("chapter_id"));
        JsonObject o = new JsonObject();
        if (c.has("author_say")) {
            JsonObject author = s.find("users", "uid", b.get("author_id").getAsString());
            JsonObject text = new JsonObject();
            text.addProperty("avatar", author == null ? "" : url(s, author, "avatar"));
            text.addProperty("label", "作者的话");
            text.add("author_id", b.get("author_id"));
            text.add("author_name", b.get("author"));
            text.add("saying", c.get("author_say"));
            o.add("text", text);
        }
        JsonObject button = new JsonObject();
        button.addProperty("text", "评论");
        button.addProperty("comment_num", String.valueOf(comments(s, 1, b.get("book_id").getAsString()).size()));
        o.add("button", button);
        JsonObject gift = new JsonObject();
        gift.addProperty("text", "礼物");
        gift.addProperty("gift_num", String.valueOf(b.has("gift_num") ? b.get("gift_num").getAsInt() : 0));
        o.add("gift_button", gift);
        return o;
    }

    /** The chapters from chapter_id on, at most num of them (the range a purchase names). */
    static List<JsonObject> range(JsonObject b, String chapterId, int num) {
        List<JsonObject> out = new ArrayList<>();
        boolean from = false;
        for (JsonElement e : b.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("chapter_id").getAsString().equals(chapterId)) from = true;
            if (from && out.size() < num) out.add(c);
        }
        return out;
    }

    /** The chapters of the range that the user has still to buy. */
    static List<JsonObject> toBuy(JsonObject user, List<JsonObject> range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : range) if (!canRead(user, c)) out.add(c);
        return out;
    }

    private static JsonElement buyIndex(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        JsonObject b = book(s, req);
        JsonObject setting = s.db.getAsJsonObject("config").getAsJsonObject("system_setting");
        JsonObject base = new JsonObject();
        base.add("remain", user.get("coins"));
        base.add("unit", setting.get("currencyUnit"));
        base.add("subUnit", setting.get("subUnit"));
        base.addProperty("auto_sub", user.has("auto_sub") ? user.get("auto_sub").getAsInt() : 1);
        JsonArray options = new JsonArray();
        int[] nums = "down".equals(req.param("page_from")) ? new int[]{req.intParam("num", 1)} : new int[]{1, 5, 10};
        int lastCount = 0;
        for (int n : nums) {
            List<JsonObject> range = range(b, req.param("chapter_id"), n);
            List<JsonObject> chapters = toBuy(user, range);
            if (chapters.isEmpty() || range.size() == lastCount) continue;
            lastCount = range.size();
            int total = 0;
            for (JsonObject c : chapters) total += price(user, c);
            JsonObject cost = new JsonObject();
            cost.addProperty("gold_cost", total);
            cost.addProperty("silver_cost", 0);
            JsonObject option = new JsonObject();
            option.addProperty("label", range.size() == 1 ? "本章" : "后" + range.size() + "章");
            option.addProperty("buy_num", range.size());
            option.addProperty("total_price", total);
            option.addProperty("discount", "");
            option.add("actual_cost", cost);
            option.add("original_cost", cost);
            options.add(option);
        }
        JsonObject o = new JsonObject();
        o.add("base_info", base);
        o.add("buy_option", options);
        return o;
    }

    /** Buys the locked ones of num chapters from chapter_id; too few coins is 802 (recharge). */
    private static JsonElement buy(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        JsonObject b = book(s, req);
        List<JsonObject> chapters = toBuy(user, range(b, req.param("chapter_id"), Math.max(1, req.intParam("num", 1))));
        int total = 0;
        for (JsonObject c : chapters) total += price(user, c);
        return Rows.charge(user, chapters, total, bought(user));
    }

    private static JsonElement downOption(StubServer s, StubServer.Req req) {
        JsonObject b = book(s, req);
        JsonArray chapters = b.getAsJsonArray("chapters");
        String from = req.param("chapter_id");
        int start = 0;
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getAsJsonObject().get("chapter_id").getAsString().equals(from)) start = i;
        }
        int left = chapters.size() - start;
        JsonArray options = new JsonArray();
        for (int n : left > 5 ? new int[]{5, left} : new int[]{left}) {
            boolean locked = false;
            for (int i = start; i < start + n; i++) locked |= !canRead(req.user, chapters.get(i).getAsJsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("label", n == left ? "后面全部" + n + "章" : "后" + n + "章");
            o.addProperty("tag", locked ? "含付费章节" : "免费");
            o.add("s_chapter", chapters.get(start).getAsJsonObject().get("chapter_id"));
            o.addProperty("down_num", n);
            options.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("down_option", options);
        return o;
    }

    /** The texts of num chapters from chapter_id; 701 when one of them is still locked. */
    private static JsonElement down(StubServer s, StubServer.Req req) {
        JsonObject b = book(s, req);
        JsonArray out = new JsonArray();
        for (JsonObject c : range(b, req.param("chapter_id"), Math.max(1, req.intParam("num", 1)))) {
            if (!canRead(req.user, c)) throw new StubServer.ApiError(701, "请先购买章节");
            out.add(text(s, req.user, b, c));
        }
        return out;
    }

    // ---- comments ------------------------------------------------------------------------------

    /** The comments of a product (1 novel, 2 comic, 3 audio), newest first, page by page. */
    static JsonElement commentList(StubServer s, StubServer.Req req, int product, String targetId) {
        return Page.of(comments(s, product, targetId), req);
    }

    /** Posts a comment, or a reply when comment_id names one; an empty text is refused. */
    static JsonElement commentPost(StubServer s, StubServer.Req req, int product, String targetId) {
        JsonObject user = req.needUser();
        String content = req.param("content").trim();
        if (content.isEmpty()) throw new StubServer.ApiError(1, "评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", String.valueOf(s.newId()));
        c.addProperty("product", product);
        c.addProperty("target_id", Long.parseLong(targetId));
        c.add("uid", user.get("uid"));
        c.addProperty("content", content);
        c.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        c.add("replies", new JsonArray());
        String replyTo = req.param("comment_id");
        if (!replyTo.isEmpty()) {
            JsonObject[] found = findComment(s, replyTo);
            if (found == null) throw new StubServer.ApiError(1, "评论不存在");
            JsonObject top = found[1] == null ? found[0] : found[1];
            c.add("reply_uid", found[0].get("uid"));
            c.add("reply_comment_id", found[0].get("comment_id"));
            c.add("reply_info", found[0].get("content"));
            c.remove("replies");
            top.getAsJsonArray("replies").add(c);
            return comment(s, c);
        }
        s.table("comments").add(c);
        return comment(s, c);
    }

    /** {the comment, its top-level parent or null}, or null. */
    static JsonObject[] findComment(StubServer s, String id) {
        for (JsonElement e : s.table("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("comment_id").getAsString().equals(id)) return new JsonObject[]{c, null};
            if (c.has("replies")) {
                for (JsonElement r : c.getAsJsonArray("replies")) {
                    if (r.getAsJsonObject().get("comment_id").getAsString().equals(id)) {
                        return new JsonObject[]{r.getAsJsonObject(), c};
                    }
                }
            }
        }
        return null;
    }

    /** Deletes the user's own comment or reply. */
    static JsonElement commentDelete(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        JsonObject[] found = findComment(s, req.param("comment_id"));
        if (found == null) throw new StubServer.ApiError(1, "评论不存在");
        if (!found[0].get("uid").getAsString().equals(user.get("uid").getAsString())) {
            throw new StubServer.ApiError(1, "只能删除自己的评论");
        }
        JsonArray from = found[1] == null ? s.table("comments") : found[1].getAsJsonArray("replies");
        from.remove(found[0]);
        return new JsonObject();
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
