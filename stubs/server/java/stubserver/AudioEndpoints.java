package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Audio books: detail, chapter catalog, listening log, purchase, download, following a speaker
 * and reports. A paid chapter (is_vip 1, chapter_price > 0) is locked (can_read 0, is_preview 1)
 * until the signed-in user buys it with coins; the bought ids are kept on the user
 * ("bought_audio_chapters"). A VIP pays vip_price (8/10 of the price). Every play of a chapter
 * (/audio-chapter/add-read) counts in its views. Comments of an audio book are those of product 3
 * in "comments"; the shelf goes through Rows and the listening history through ShelfEndpoints.
 */
final class AudioEndpoints {
    private AudioEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/audio/info", req -> info(s, req));
        // the comments screen is the novels' one, with the audio book's id (comments product 3)
        s.route("/audio/comment", req -> NovelEndpoints.commentList(s, req, 3, req.param("audio_id")));
        s.route("/audio/add-comment", req -> NovelEndpoints.commentPost(s, req, 3, req.param("audio_id")));
        s.route("/audio-chapter/catalog", req -> catalog(s, req));
        s.route("/audio-fav/add", req -> {
            JsonObject user = req.needUser();
            Rows.shelve(s, Rows.str(user, "uid"), Rows.AUDIO, audio(s, req).get("audio_id").getAsString());
            return new JsonObject();
        });
        s.route("/audio-chapter/add-read", req -> {
            JsonObject c = chapter(audio(s, req), req.param("chapter_id"));
            c.addProperty("views", Rows.num(c, "views") + 1);
            return new JsonObject();
        });
        s.route("/audio/add-read-log", req -> {
            JsonObject a = audio(s, req);
            JsonObject c = chapter(a, req.param("chapter_id"));
            // a listener without an account has no history to keep
            if (req.user != null) {
                ShelfEndpoints.logRead(s, req.user, Rows.AUDIO, a.get("audio_id").getAsString(), c.get("chapter_id").getAsString());
            }
            return new JsonObject();
        });
        s.route("/audio-chapter/buy-index", req -> buyIndex(s, req));
        s.route("/audio-chapter/buy", req -> buy(s, req));
        s.route("/audio-chapter/down-option", req -> downOption(s, req));
        s.route("/audio-chapter/down", req -> down(s, req));
        // answers for users and for the speakers of audio books, in the fields all callers read
        s.route("/user/subscribe-status", req -> subscribe(s, req));
        s.routeIfAbsent("/user/expose-reason-map", req -> reasons());
        s.routeIfAbsent("/user/expose", req -> expose(s, req));
    }

    // ---- rows and rules --------------------------------------------------------------------------

    private static JsonObject audio(StubServer s, StubServer.Req req) {
        JsonObject a = s.find("audios", "audio_id", req.param("audio_id"));
        if (a == null) throw new StubServer.ApiError(1, "作品不存在");
        return a;
    }

    private static JsonArray chapters(JsonObject a) {
        return a.getAsJsonArray("chapters");
    }

    private static JsonObject chapter(JsonObject a, String id) {
        for (JsonElement e : chapters(a)) {
            if (e.getAsJsonObject().get("chapter_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.ApiError(1, "章节不存在");
    }

    private static boolean paid(JsonObject c) {
        return Rows.num(c, "is_vip") == 1 && Rows.num(c, "chapter_price") > 0;
    }

    private static JsonArray bought(JsonObject user) {
        if (!user.has("bought_audio_chapters")) user.add("bought_audio_chapters", new JsonArray());
        return user.getAsJsonArray("bought_audio_chapters");
    }

    /** Free, or bought by this user. */
    private static boolean canListen(JsonObject user, JsonObject c) {
        return !paid(c) || user != null && Rows.has(bought(user), c.get("chapter_id").getAsString());
    }

    private static int vipPrice(JsonObject c) {
        return Rows.num(c, "chapter_price") * 8 / 10;
    }

    private static int price(JsonObject user, JsonObject c) {
        return user != null && Rows.num(user, "is_vip") == 1 ? vipPrice(c) : Rows.num(c, "chapter_price");
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** How many users keep the audio book on their shelf. */
    private static int collected(StubServer s, String id) {
        int n = 0;
        for (JsonElement e : s.table("shelf")) {
            JsonObject r = e.getAsJsonObject();
            if (Rows.num(r, "product") == Rows.AUDIO && (Rows.str(r, "id").equals(id) || Rows.str(r, "audio_id").equals(id))) n++;
        }
        return n;
    }

    /**
     * The chapter's file. A paid chapter's address names the user (token): /files/ gives that file
     * only to a user who may listen to it (see mayFetch).
     */
    private static String fileUrl(StubServer s, JsonObject c, JsonObject user) {
        String url = Rows.file(s, Rows.str(c, "content"));
        return paid(c) && user != null ? url + "?token=" + Rows.str(user, "token") : url;
    }

    /** Whether /files/ gives the file at path to the user: a paid chapter's only to who may listen. */
    static boolean mayFetch(StubServer s, String path, JsonObject user) {
        for (JsonElement a : s.table("audios")) {
            for (JsonElement e : chapters(a.getAsJsonObject())) {
                JsonObject c = e.getAsJsonObject();
                if (Rows.str(c, "content").equals(path) && !canListen(user, c)) return false;
            }
        }
        return true;
    }

    /** A chapter as the app's AudioChapter, for the user (null: signed out). */
    private static JsonObject chapterItem(StubServer s, JsonObject a, int index, JsonObject user) {
        JsonArray all = chapters(a);
        JsonObject c = all.get(index).getAsJsonObject();
        boolean open = canListen(user, c);
        JsonObject o = new JsonObject();
        o.add("audio_id", a.get("audio_id"));
        o.add("chapter_id", c.get("chapter_id"));
        o.add("chapter_title", c.get("chapter_title"));
        // a locked chapter's address for a signed-in user: it plays as soon as it is bought (the
        // player plays the chapter it holds right after buying it)
        if (open || user != null) o.addProperty("content", fileUrl(s, c, user));
        o.add("time_long", c.get("time_long"));
        o.add("is_vip", c.get("is_vip"));
        o.addProperty("can_read", open ? 1 : 0);
        o.addProperty("is_preview", open ? 0 : 1);
        o.add("chapter_price", c.get("chapter_price"));
        o.addProperty("vip_price", vipPrice(c));
        o.add("original_price", c.get("chapter_price"));
        o.add("update_time", c.get("update_time"));
        o.add("display_order", c.get("display_order"));
        o.addProperty("last_chapter", index == 0 ? 0 : all.get(index - 1).getAsJsonObject().get("chapter_id").getAsInt());
        o.addProperty("next_chapter", index == all.size() - 1 ? 0 : all.get(index + 1).getAsJsonObject().get("chapter_id").getAsInt());
        o.addProperty("views", Rows.num(c, "views"));
        o.addProperty("display_label", Rows.str(c, "display_order"));
        if (paid(c)) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tab", open ? "已购" : "付费");
            tag.addProperty("color", open ? "#FF82818F" : "#FFFF7A45");
            o.add("tag", tag);
        }
        return o;
    }

    // ---- detail and catalog --------------------------------------------------------------------

    /** InfoBookItem: the audio book, its speakers, the latest comments and "more like this". */
    private static JsonElement info(StubServer s, StubServer.Req req) {
        JsonObject a = audio(s, req);
        String id = a.get("audio_id").getAsString();
        JsonArray list = chapters(a);
        JsonObject last = list.get(list.size() - 1).getAsJsonObject();
        JsonArray speakers = a.getAsJsonArray("speakers");
        List<JsonObject> comments = Rows.commentsOf(s, 3, id);

        JsonObject info = new JsonObject();
        info.addProperty("audio_id", id);
        info.add("name", a.get("name"));
        info.addProperty("cover", Rows.file(s, Rows.str(a, "cover")));
        info.add("author", a.get("author"));
        info.addProperty("author_id", speakers.size() == 0 ? "" : Rows.str(speakers.get(0).getAsJsonObject(), "uid"));
        info.add("description", a.get("description"));
        info.addProperty("is_finished", Rows.str(a, "is_finished"));
        info.addProperty("total_chapter", list.size());
        info.addProperty("total_comment", comments.size());
        info.addProperty("display_label", Rows.str(a, "cat") + " · " + (Rows.num(a, "is_finished") == 1 ? "完结" : "连载")
                + " · 共" + list.size() + "集");
        info.add("last_chapter", last.get("chapter_title"));
        info.addProperty("last_chapter_time", date(last.get("update_time").getAsLong()));
        info.add("tag", a.get("tag"));
        info.add("new_tag", a.get("tag"));
        info.addProperty("to_book_id", Rows.num(a, "book_id"));
        boolean vip = req.user != null && Rows.num(req.user, "is_vip") == 1;
        info.addProperty("is_vip_description", vip ? "会员付费章节八折" : "开通会员，付费章节八折");
        JsonObject attribute = new JsonObject();
        attribute.add("popularity", a.get("hot_num"));
        attribute.addProperty("popularity_title", "人气");
        attribute.add("reading", a.get("views"));
        attribute.addProperty("reading_title", "收听");
        attribute.addProperty("score", String.valueOf(collected(s, id)));
        attribute.addProperty("score_title", "收藏");
        info.add("attribute", attribute);

        JsonArray banner = new JsonArray();
        String me = req.user == null ? null : Rows.str(req.user, "uid");
        for (JsonElement e : speakers) {
            JsonObject sp = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.add("uid", sp.get("uid"));
            b.add("nickname", sp.get("nickname"));
            b.addProperty("avatar", Rows.file(s, Rows.str(sp, "avatar")));
            b.addProperty("subscribe_status", me != null && Rows.has(followers(s, Rows.str(sp, "uid")), me) ? 1 : 0);
            b.addProperty("followed_status", me != null && Rows.has(followers(s, me), Rows.str(sp, "uid")) ? 1 : 0);
            banner.add(b);
        }
        JsonArray preview = new JsonArray();
        for (int i = comments.size() - 1; i >= 0 && preview.size() < 3; i--) preview.add(Rows.comment(s, comments.get(i)));

        // the "more like this" row: the other audio books; /audio/refresh turns it by this id
        JsonArray others = new JsonArray();
        for (JsonObject row : Rows.works(s, Rows.AUDIO)) {
            if (!row.get("audio_id").getAsString().equals(id) && others.size() < 3) others.add(Rows.item(s, row));
        }
        JsonObject label = new JsonObject();
        label.addProperty("label", "猜你喜欢");
        label.addProperty("recommend_id", a.get("audio_id").getAsInt());
        label.addProperty("style", 1);
        label.addProperty("can_more", false);
        label.addProperty("can_refresh", others.size() < Rows.works(s, Rows.AUDIO).size());
        label.add("list", others);
        JsonArray labels = new JsonArray();
        labels.add(label);

        JsonObject o = new JsonObject();
        o.add("audio", info);
        o.add("speakers", banner);
        o.add("comment", preview);
        o.add("label", labels);
        return o;
    }

    /** AudioChapterCatalog: name, cover and every chapter, locked or not for this user. */
    private static JsonElement catalog(StubServer s, StubServer.Req req) {
        JsonObject a = audio(s, req);
        JsonArray list = new JsonArray();
        for (int i = 0; i < chapters(a).size(); i++) list.add(chapterItem(s, a, i, req.user));
        JsonObject o = new JsonObject();
        o.add("name", a.get("name"));
        o.addProperty("cover", Rows.file(s, Rows.str(a, "cover")));
        o.add("chapter_list", list);
        return o;
    }

    // ---- purchase --------------------------------------------------------------------------------

    /**
     * The chapters a purchase covers: with several ids (the download screen's choice) the locked
     * ones among them; with one id the next num locked chapters from it.
     */
    private static List<JsonObject> toBuy(JsonObject user, JsonObject a, String chapterIds, int num) {
        List<String> ids = new ArrayList<>();
        for (String id : chapterIds.split(",")) ids.add(id.trim());
        List<JsonObject> out = new ArrayList<>();
        boolean from = false;
        for (JsonElement e : chapters(a)) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("chapter_id").getAsString();
            if (ids.size() > 1) {
                if (ids.contains(id) && !canListen(user, c)) out.add(c);
                continue;
            }
            if (id.equals(ids.get(0))) from = true;
            if (from && out.size() < num && !canListen(user, c)) out.add(c);
        }
        return out;
    }

    /** PurchaseDialogBean: the balance and the buy options (one for the download screen). */
    private static JsonElement buyIndex(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        JsonObject a = audio(s, req);
        JsonObject setting = s.db.getAsJsonObject("config").getAsJsonObject("system_setting");
        JsonObject base = new JsonObject();
        base.add("remain", user.get("coins"));
        base.add("unit", setting.get("currencyUnit"));
        base.add("subUnit", setting.get("subUnit"));
        base.addProperty("auto_sub", user.has("auto_sub") ? Rows.num(user, "auto_sub") : 1);
        String ids = req.param("chapter_id");
        boolean down = "down".equals(req.param("page_from"));
        JsonArray options = new JsonArray();
        int lastCount = 0;
        for (int n : down || ids.contains(",") ? new int[]{Integer.MAX_VALUE} : new int[]{1, 5, 10}) {
            List<JsonObject> chapters = toBuy(user, a, ids, n);
            if (chapters.isEmpty() || chapters.size() == lastCount) continue;
            lastCount = chapters.size();
            int total = 0;
            for (JsonObject c : chapters) total += price(user, c);
            JsonObject cost = new JsonObject();
            cost.addProperty("gold_cost", total);
            cost.addProperty("silver_cost", 0);
            JsonObject original = new JsonObject();
            int full = 0;
            for (JsonObject c : chapters) full += Rows.num(c, "chapter_price");
            original.addProperty("gold_cost", full);
            original.addProperty("silver_cost", 0);
            JsonObject option = new JsonObject();
            option.addProperty("label", down ? "购买所选" + chapters.size() + "集" : chapters.size() == 1 ? "本集" : "后" + chapters.size() + "集");
            option.addProperty("buy_num", chapters.size());
            option.addProperty("total_price", total);
            option.addProperty("discount", total < full ? "会员八折" : "");
            option.add("actual_cost", cost);
            option.add("original_cost", original);
            options.add(option);
        }
        JsonObject o = new JsonObject();
        o.add("base_info", base);
        o.add("buy_option", options);
        return o;
    }

    /** Buys with the user's coins; too few coins is 802 (the app opens the recharge page). */
    private static JsonElement buy(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        JsonObject a = audio(s, req);
        List<JsonObject> chapters = toBuy(user, a, req.param("chapter_id"), Math.max(1, req.intParam("num", 1)));
        int total = 0;
        for (JsonObject c : chapters) total += price(user, c);
        return Rows.charge(user, chapters, total, bought(user));
    }

    // ---- download --------------------------------------------------------------------------------

    /** AudioDownOptionData: every chapter, locked or not, to choose from. */
    private static JsonElement downOption(StubServer s, StubServer.Req req) {
        JsonObject a = audio(s, req);
        JsonArray list = new JsonArray();
        for (int i = 0; i < chapters(a).size(); i++) list.add(chapterItem(s, a, i, req.user));
        JsonObject base = new JsonObject();
        base.addProperty("display_label", "共" + list.size() + "集");
        base.addProperty("total_chapters", list.size());
        JsonObject o = new JsonObject();
        o.add("base_info", base);
        o.add("down_list", list);
        return o;
    }

    /** The files of the chosen chapters (comma-joined ids); 701 while one of them is locked. */
    private static JsonElement down(StubServer s, StubServer.Req req) {
        JsonObject a = audio(s, req);
        List<String> ids = Arrays.asList(req.param("chapter_id").split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : chapters(a)) {
            JsonObject c = e.getAsJsonObject();
            if (!ids.contains(c.get("chapter_id").getAsString())) continue;
            if (!canListen(req.user, c)) throw new StubServer.ApiError(701, "请先购买章节");
            JsonObject o = new JsonObject();
            o.add("audio_id", a.get("audio_id"));
            o.add("chapter_id", c.get("chapter_id"));
            o.add("chapter_title", c.get("chapter_title"));
            o.add("display_order", c.get("display_order"));
            o.addProperty("is_preview", 0);
            o.addProperty("content", fileUrl(s, c, req.user));
            o.add("update_time", c.get("update_time"));
            out.add(o);
        }
        if (out.size() == 0) throw new StubServer.ApiError(1, "请选择章节");
        return out;
    }

    // ---- following and reports ---------------------------------------------------------------------

    /** Who follows uid: a user's "followers", or those of a speaker of an audio book. */
    private static JsonArray followers(StubServer s, String uid) {
        JsonObject target = Rows.user(s, uid);
        if (target == null) {
            for (JsonElement e : s.table("audios")) {
                for (JsonElement sp : e.getAsJsonObject().getAsJsonArray("speakers")) {
                    if (Rows.str(sp.getAsJsonObject(), "uid").equals(uid)) target = sp.getAsJsonObject();
                }
            }
        }
        if (target == null) return null;
        if (!target.has("followers")) target.add("followers", new JsonArray());
        return target.getAsJsonArray("followers");
    }

    /** status 1 follows to_uid, any other status unfollows; answers both directions. */
    private static JsonElement subscribe(StubServer s, StubServer.Req req) {
        String me = Rows.str(req.needUser(), "uid");
        String to = req.param("to_uid");
        JsonArray theirs = followers(s, to);
        if (theirs == null || to.equals(me)) throw new StubServer.ApiError(1, "用户不存在");
        for (int i = theirs.size() - 1; i >= 0; i--) if (theirs.get(i).getAsString().equals(me)) theirs.remove(i);
        if (req.intParam("status", 0) == 1) theirs.add(me);
        JsonObject o = new JsonObject();
        o.addProperty("status", Rows.has(theirs, me) ? 1 : 0);
        o.addProperty("subscribe_status", Rows.has(theirs, me) ? 1 : 0);
        o.addProperty("followed_status", Rows.has(followers(s, me), to) ? 1 : 0);
        return o;
    }

    private static JsonElement reasons() {
        JsonArray list = new JsonArray();
        String[] titles = {"色情低俗", "政治敏感", "广告引流", "侵权抄袭", "其他"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(i + 1));
            o.addProperty("title", titles[i]);
            list.add(o);
        }
        return list;
    }

    /** Keeps the report in "reports". */
    private static JsonElement expose(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        if (req.param("expose_desc").trim().isEmpty()) throw new StubServer.ApiError(1, "请填写举报原因");
        JsonObject r = new JsonObject();
        r.addProperty("report_id", s.newId());
        r.add("uid", user.get("uid"));
        for (String f : new String[]{"expose_type", "exposed_id", "expose_desc", "reason_id", "exposed_name", "chapter_id"}) {
            if (!req.param(f).isEmpty()) r.addProperty(f, req.param(f));
        }
        s.table("reports").add(r);
        return new JsonObject();
    }
}
