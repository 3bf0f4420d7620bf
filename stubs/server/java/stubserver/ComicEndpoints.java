package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Comic detail, catalog, chapter images, purchase, download and favourite. A paid chapter (is_vip
 * 1) is locked (is_preview 1, can_read 0, only its first image as preview) until the signed-in user
 * bought it with coins (/comic/buy; VIPs pay 80%, as for novels); the bought ids are kept on the
 * user ("bought_comic_chapters"). /comic/refresh ("change batch") pages through the comics in
 * turn; recommend_id is a store label's id, or a comic's id for the "more like this" row of its
 * detail page.
 */
final class ComicEndpoints {
    private ComicEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/comic/info", req -> info(s, req));
        // the comments screen is the novels' one, with the comic's product and id
        s.route("/comic/comment-list", req -> NovelEndpoints.commentList(s, req, Rows.COMIC, req.param("comic_id")));
        s.route("/comic/post", req -> NovelEndpoints.commentPost(s, req, Rows.COMIC, req.param("comic_id")));
        s.route("/comic/catalog", req -> catalog(s, req));
        s.route("/comic/down-option", req -> downOption(s, req));
        s.route("/comic/down", req -> down(s, req));
        s.route("/comic/buy", req -> buy(s, req));
        s.route("/comic/refresh", req -> refresh(s, req));
        s.route("/fav/add", req -> favAdd(s, req));
    }

    // ---- answers ------------------------------------------------------------------------------

    private static JsonElement info(StubServer s, StubServer.Req req) {
        JsonObject comic = comic(s, req);
        long comicId = comic.get("comic_id").getAsLong();
        JsonObject o = new JsonObject();
        JsonObject item = detail(s, comic, req.user);
        List<JsonObject> comments = Rows.commentsOf(s, Rows.COMIC, String.valueOf(comicId));
        item.addProperty("total_comment", String.valueOf(comments.size()));
        o.add("comic", item);
        JsonArray label = new JsonArray();
        label.add(related(s, comicId, 0));
        o.add("label", label);
        JsonArray few = new JsonArray();
        for (int i = comments.size() - 1; i >= Math.max(0, comments.size() - 3); i--) few.add(Rows.comment(s, comments.get(i)));
        o.add("comment", few);
        o.addProperty("is_reprint", Rows.num(comic, "is_reprint"));
        o.addProperty("reprint_name", Rows.str(comic, "reprint_name"));
        o.addProperty("author_id", "");
        return o;
    }

    /** Every chapter in display order, each with its lock state and images for this user. */
    private static JsonElement catalog(StubServer s, StubServer.Req req) {
        JsonObject comic = comic(s, req);
        JsonObject o = new JsonObject();
        o.add("chapter_list", chapters(s, comic, req.user, true));
        return o;
    }

    private static JsonElement downOption(StubServer s, StubServer.Req req) {
        JsonObject comic = comic(s, req);
        JsonArray list = chapters(s, comic, req.user, false);
        JsonObject base = new JsonObject();
        base.addProperty("total_chapters", list.size());
        base.addProperty("display_label", "共" + list.size() + "话");
        JsonObject o = new JsonObject();
        o.add("base_info", base);
        o.add("down_list", list);
        return o;
    }

    /** The images of the chosen chapters (chapter_id comma-joined); 701 while one is locked. */
    private static JsonElement down(StubServer s, StubServer.Req req) {
        JsonObject comic = comic(s, req);
        JsonArray out = new JsonArray();
        for (String id : req.param("chapter_id").split(",")) {
            JsonObject chapter = chapter(comic, id.trim());
            if (chapter == null) throw new StubServer.ApiError(400, "章节不存在");
            if (!canRead(req.user, chapter)) throw new StubServer.ApiError(701, "请先购买章节");
            JsonObject item = new JsonObject();
            item.add("chapter_id", chapter.get("chapter_id"));
            item.add("image_list", images(s, chapter, true, req.user));
            out.add(item);
        }
        return out;
    }

    /**
     * Buys num locked chapters from chapter_id on, paid with the user's coins; 802 (recharge)
     * when the coins don't reach.
     */
    private static JsonElement buy(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        JsonObject comic = comic(s, req);
        JsonObject first = chapter(comic, req.param("chapter_id"));
        if (first == null) throw new StubServer.ApiError(400, "章节不存在");
        int num = Math.max(1, req.intParam("num", 1));
        JsonArray ids = new JsonArray();
        int price = 0;
        for (JsonElement e : comic.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (ids.size() == num) break;
            if (c.get("display_order").getAsInt() < first.get("display_order").getAsInt() || canRead(user, c)) continue;
            ids.add(c.get("chapter_id"));
            price += Rows.num(user, "is_vip") == 1 ? c.get("chapter_price").getAsInt() * 8 / 10 : c.get("chapter_price").getAsInt();
        }
        int coins = user.get("coins").getAsInt();
        if (price > coins) throw new StubServer.ApiError(802, "书币不足，请充值");
        user.addProperty("coins", coins - price);
        bought(user).addAll(ids);
        JsonObject o = new JsonObject();
        o.add("chapter_ids", ids);
        o.addProperty("remain", coins - price);
        return o;
    }

    private static JsonElement refresh(StubServer s, StubServer.Req req) {
        int recommendId = req.intParam("recommend_id", 0);
        JsonObject state = s.find("comic_refresh", "recommend_id", String.valueOf(recommendId));
        if (state == null) {
            state = new JsonObject();
            state.addProperty("recommend_id", recommendId);
            state.addProperty("batch", 0);
            s.table("comic_refresh").add(state);
        }
        int batch = state.get("batch").getAsInt() + 1;
        state.addProperty("batch", batch);
        if (s.find("comics", "comic_id", String.valueOf(recommendId)) != null) {
            return related(s, recommendId, batch);
        }
        JsonObject label = storeLabel(s, recommendId);
        if (label == null) throw new StubServer.ApiError(400, "推荐不存在");
        JsonObject o = label(s, label.get("label").getAsString(), recommendId, label.get("style").getAsInt(),
                s.table("comics"), label.getAsJsonArray("ids").size(), batch);
        return o;
    }

    /** Puts the comics (comma-joined comic_id) on the user's shelf. */
    private static JsonElement favAdd(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        for (String id : req.param("comic_id").split(",")) {
            if (s.find("comics", "comic_id", id.trim()) == null) throw new StubServer.ApiError(400, "漫画不存在");
            Rows.shelve(s, user.get("uid").getAsString(), Rows.COMIC, id.trim());
        }
        return new JsonObject();
    }

    // ---- rules --------------------------------------------------------------------------------

    static boolean canRead(JsonObject user, JsonObject chapter) {
        if (chapter.get("is_vip").getAsInt() == 0) return true;
        return user != null && Rows.has(bought(user), chapter.get("chapter_id").getAsString());
    }

    /** Whether /files/ gives the image at path to the user: a locked chapter's only its first (the preview). */
    static boolean mayFetch(StubServer s, String path, JsonObject user) {
        for (JsonElement e : s.table("comics")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("chapters")) {
                JsonArray images = c.getAsJsonObject().getAsJsonArray("images");
                for (int i = 1; i < images.size(); i++) {
                    if (images.get(i).getAsString().equals(path) && !canRead(user, c.getAsJsonObject())) return false;
                }
            }
        }
        return true;
    }

    private static JsonArray bought(JsonObject user) {
        if (!user.has("bought_comic_chapters")) user.add("bought_comic_chapters", new JsonArray());
        return user.getAsJsonArray("bought_comic_chapters");
    }

    // ---- rows ---------------------------------------------------------------------------------

    private static JsonObject comic(StubServer s, StubServer.Req req) {
        JsonObject comic = s.find("comics", "comic_id", req.param("comic_id"));
        if (comic == null) throw new StubServer.ApiError(400, "漫画不存在");
        return comic;
    }

    private static JsonObject chapter(JsonObject comic, String chapterId) {
        for (JsonElement e : comic.getAsJsonArray("chapters")) {
            if (e.getAsJsonObject().get("chapter_id").getAsString().equals(chapterId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray chapters(StubServer s, JsonObject comic, JsonObject user, boolean withImages) {
        JsonArray rows = comic.getAsJsonArray("chapters");
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject c = rows.get(i).getAsJsonObject();
            boolean open = canRead(user, c);
            JsonObject o = new JsonObject();
            o.add("chapter_id", c.get("chapter_id"));
            o.add("comic_id", comic.get("comic_id"));
            o.add("chapter_title", c.get("chapter_title"));
            o.add("subtitle", c.get("subtitle"));
            o.add("display_label", c.get("chapter_title"));
            o.addProperty("small_cover", Rows.file(s, c.get("small_cover").getAsString()));
            o.add("display_order", c.get("display_order"));
            o.add("is_vip", c.get("is_vip"));
            o.add("chapter_price", c.get("chapter_price"));
            o.addProperty("is_preview", open ? 0 : 1);
            o.addProperty("can_read", open ? 1 : 0);
            o.addProperty("updated_at", date(c.get("updated_at").getAsLong()));
            o.add("last_chapter", i > 0 ? rows.get(i - 1).getAsJsonObject().get("chapter_id") : new JsonPrimitive(0));
            o.add("next_chapter", i < rows.size() - 1 ? rows.get(i + 1).getAsJsonObject().get("chapter_id") : new JsonPrimitive(0));
            if (withImages) o.add("image_list", images(s, c, open, user));
            out.add(o);
        }
        return out;
    }

    /**
     * The chapter's images; a locked chapter shows only its first as preview. The others of a paid
     * chapter name the reader (token): /files/ gives them only to who may read it (see mayFetch).
     */
    private static JsonArray images(StubServer s, JsonObject chapter, boolean all, JsonObject user) {
        JsonArray paths = chapter.getAsJsonArray("images");
        JsonArray out = new JsonArray();
        for (int i = 0; i < (all ? paths.size() : Math.min(1, paths.size())); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("image_id", chapter.get("chapter_id").getAsString() + "_" + (i + 1));
            String url = Rows.file(s, paths.get(i).getAsString());
            image.addProperty("image", i > 0 && chapter.get("is_vip").getAsInt() == 1 ? url + "?token=" + Rows.str(user, "token") : url);
            out.add(image);
        }
        return out;
    }

    /** The comic as its detail page reads it: a list item with tags, stats and the VIP line. */
    private static JsonObject detail(StubServer s, JsonObject comic, JsonObject user) {
        JsonObject o = Rows.item(s, comic);
        boolean finished = Rows.num(comic, "is_finished") == 1;
        int chapters = comic.getAsJsonArray("chapters").size();
        o.addProperty("display_label", Rows.str(comic, "cat") + " · " + (finished ? "已完结" : "连载中") + " · " + chapters + "话");
        o.add("new_tag", o.get("tag"));
        o.addProperty("last_chapter_text", Rows.flag(comic));
        o.addProperty("is_vip_description", Rows.num(user, "is_vip") == 1 ? "会员章节八折" : "开通会员，章节八折");
        JsonObject attribute = new JsonObject();
        attribute.add("popularity", comic.get("hot_num"));
        attribute.addProperty("popularity_title", "人气");
        attribute.add("reading", comic.get("views"));
        attribute.addProperty("reading_title", "阅读");
        attribute.addProperty("score", Rows.str(comic, "score"));
        attribute.addProperty("score_title", "评分");
        o.add("attribute", attribute);
        return o;
    }

    /** "More like this" on a comic's page: the other comics, two a batch (style 2 opens comics). */
    private static JsonObject related(StubServer s, long comicId, int batch) {
        JsonArray others = new JsonArray();
        for (JsonElement e : s.table("comics")) {
            if (e.getAsJsonObject().get("comic_id").getAsLong() != comicId) others.add(e);
        }
        return label(s, "猜你喜欢", (int) comicId, 2, others, 2, batch);
    }

    private static JsonObject storeLabel(StubServer s, int recommendId) {
        JsonObject store = s.db.getAsJsonObject("store");
        if (store == null || !store.has("comic")) return null;
        for (JsonElement e : store.getAsJsonObject("comic").getAsJsonArray("labels")) {
            if (e.getAsJsonObject().get("recommend_id").getAsInt() == recommendId) return e.getAsJsonObject();
        }
        return null;
    }

    /** A BaseLabelBean holding batch number batch of size comics from pool, taken in turn. */
    private static JsonObject label(StubServer s, String title, int recommendId, int style, JsonArray pool, int size, int batch) {
        JsonArray list = new JsonArray();
        int n = pool.size();
        for (int i = 0; i < Math.min(size, n); i++) {
            list.add(Rows.item(s, pool.get((batch * size + i) % n).getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("label", title);
        o.addProperty("recommend_id", recommendId);
        o.addProperty("style", style);
        o.addProperty("can_more", storeLabel(s, recommendId) != null);
        o.addProperty("can_refresh", n > size);
        o.add("list", list);
        return o;
    }

    private static String date(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }
}
