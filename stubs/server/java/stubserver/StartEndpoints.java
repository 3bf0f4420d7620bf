package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The endpoints of the start: launch (sign-in of the day, push device, app config, tourist
 * login), the three store pages, the three shelves, the community feeds, the user center, the
 * welfare page and the sign-in page.
 */
final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/user/sign", req -> sign(s, req));
        s.route("/user/sync-device", req -> syncDevice(req));
        s.route("/service/check-setting", req -> config(s, req));
        s.route("/user/device-login", req -> deviceLogin(s, req));
        s.route("/book/store", req -> store(s, Rows.NOVEL, "book"));
        s.route("/comic/home-stock", req -> store(s, Rows.COMIC, "comic"));
        s.route("/audio/store", req -> store(s, Rows.AUDIO, "audio"));
        s.route("/book/recommend", req -> recommend(s, req, Rows.NOVEL, "book"));
        s.route("/comic/recommend", req -> recommend(s, req, Rows.COMIC, "comic"));
        s.route("/audio/recommend", req -> recommend(s, req, Rows.AUDIO, "audio"));
        s.route("/audio/refresh", req -> refresh(s, req, Rows.AUDIO, "audio"));
        s.route("/user/book-collect", req -> shelf(s, req, Rows.NOVEL));
        s.route("/fav/index", req -> shelf(s, req, Rows.COMIC));
        s.route("/audio-fav/index", req -> shelf(s, req, Rows.AUDIO));
        s.route("/community/follow-circle", req -> followCircle(s, req));
        s.route("/community/follow-active-list", req -> followPosts(s, req));
        s.route("/community/active-index", req -> suggestPosts(s, req));
        s.route("/community/publicize", req -> publicize(s, req));
        s.route("/user/center", req -> center(s, req));
        s.route("/welfare/index", req -> welfare(s, req));
        s.route("/welfare/sign", req -> signPage(req));
        s.route("/user/creator-center", req -> creatorCenter(req));
    }

    // ---- launch -------------------------------------------------------------------------------

    /**
     * The sign-in of the day: the first one of a day counts the days in a row and gives points
     * (10 a day in a row, at most 70); a second one the same day answers nothing to show.
     */
    private static JsonElement sign(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        String today = Rows.today();
        if (today.equals(Rows.str(user, "sign_date"))) return new JsonPrimitive("");
        String yesterday = Rows.day(-1);
        int days = yesterday.equals(Rows.str(user, "sign_date")) ? Rows.num(user, "sign_days") + 1 : 1;
        int award = 10 * Math.min(days, 7);
        user.addProperty("sign_date", today);
        user.addProperty("sign_days", days);
        user.addProperty("score", Rows.num(user, "score") + award);
        JsonObject o = new JsonObject();
        o.addProperty("award", String.valueOf(award));
        o.addProperty("sign_days", String.valueOf(days));
        o.addProperty("tomorrow_award", String.valueOf(10 * Math.min(days + 1, 7)));
        o.add("book", new JsonArray());
        o.add("comic", new JsonArray());
        return o;
    }

    /** The push device of the signed-in user (none for a tourist). */
    private static JsonElement syncDevice(StubServer.Req req) {
        if (req.user != null) req.user.addProperty("device_id", req.param("device_id"));
        return new JsonObject();
    }

    /**
     * The app config (AppUpdate): version update (the release only for an app older than it),
     * settings, start page, new-user award (for the asking user), ads.
     */
    private static JsonElement config(StubServer s, StubServer.Req req) {
        JsonObject config = s.db.getAsJsonObject("config").deepCopy();
        JsonObject start = config.getAsJsonObject("start_page");
        if (start != null) start.addProperty("image", Rows.file(s, Rows.str(start, "image")));
        JsonObject version = config.getAsJsonObject("version_update");
        if (version != null) {
            version.addProperty("url", Rows.file(s, Rows.str(version, "url")));
            if (!older(req.param("ver"), Rows.str(version, "version"))) version.addProperty("status", 0);
        }
        JsonObject award = config.getAsJsonObject("new_user_award");
        if (award != null) award.addProperty("has_new_user_award", newUserAward(s, req.user));
        return config;
    }

    /** True when version a (as "2.2.4") comes before version b, compared number by number. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    /** 1 while the new-user award is offered (config) and the user (or a tourist) hasn't taken it. */
    private static int newUserAward(StubServer s, JsonObject user) {
        JsonObject award = s.db.getAsJsonObject("config").getAsJsonObject("new_user_award");
        return Rows.num(award, "has_new_user_award") == 1 && Rows.num(user, "new_award_taken") != 1 ? 1 : 0;
    }

    /**
     * The tourist login of a device (udid): the device's own account, made on its first login.
     */
    private static JsonElement deviceLogin(StubServer s, StubServer.Req req) {
        String udid = req.param("udid");
        if (udid.isEmpty()) throw new StubServer.ApiError(400, "缺少设备号");
        JsonObject user = s.find("users", "udid", udid);
        boolean made = user == null;
        if (made) {
            String uid = String.valueOf(s.newId());
            user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("nickname", "游客" + uid);
            user.addProperty("avatar", "/files/avatar_" + uid + ".png");
            user.addProperty("token", "");
            user.addProperty("udid", udid);
            user.addProperty("gender", 0);
            user.addProperty("desc", "");
            user.addProperty("coins", 0);
            user.addProperty("is_vip", 0);
            user.add("followers", new JsonArray());
            user.add("blacklist", new JsonArray());
            s.table("users").add(user);
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_token", s.login(user));
        o.addProperty("uid", Rows.str(user, "uid"));
        o.addProperty("is_vip", Rows.num(user, "is_vip"));
        o.addProperty("vip_type", Rows.vipType(user));
        o.addProperty("login_type", made ? 1 : 2);
        o.addProperty("have_ralvovio", 0);
        o.addProperty("bind_ralvovio", 0);
        return o;
    }

    // ---- the store ----------------------------------------------------------------------------

    /** A store page (BookComicStoare): banners, hot words and the labelled sections. */
    private static JsonElement store(StubServer s, int product, String key) {
        JsonObject page = s.db.getAsJsonObject("store").getAsJsonObject(key);
        JsonArray banners = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("banner")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("image", Rows.file(s, Rows.str(b, "image")));
            banners.add(b);
        }
        JsonArray labels = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("labels")) {
            JsonObject l = e.getAsJsonObject();
            labels.add(label(s, l, Rows.items(s, product, l.getAsJsonArray("ids")), product));
        }
        JsonObject o = new JsonObject();
        o.add("banner", banners);
        o.add("hot_word", page.getAsJsonArray("hot_word").deepCopy());
        o.add("label", labels);
        return o;
    }

    /** A section (BaseLabelBean) of a store label with the given works; "more" lists a store label's works. */
    private static JsonObject label(StubServer s, JsonObject l, JsonArray list, int product) {
        JsonObject o = new JsonObject();
        o.addProperty("label", Rows.str(l, "label"));
        o.addProperty("recommend_id", Rows.num(l, "recommend_id"));
        o.addProperty("style", Rows.num(l, "style"));
        o.addProperty("can_more", l.has("ids") && l.getAsJsonArray("ids").size() > 0);
        o.addProperty("can_refresh", Rows.works(s, product).size() > list.size());
        o.addProperty("ad_type", 0);
        o.add("list", list);
        return o;
    }

    private static JsonObject storeLabel(StubServer s, String key, int recommendId) {
        for (JsonElement e : s.db.getAsJsonObject("store").getAsJsonObject(key).getAsJsonArray("labels")) {
            if (Rows.num(e.getAsJsonObject(), "recommend_id") == recommendId) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The works of a store label (its "more", and the recommendations after a store's last label);
     * for no label every work of the product, most popular first; page by page
     * ({"recommend": {"title"}, "list": OptionItem}).
     */
    private static JsonElement recommend(StubServer s, StubServer.Req req, int product, String key) {
        JsonObject l = storeLabel(s, key, req.intParam("recommend_id", 0));
        JsonArray all = new JsonArray();
        if (l != null) all = Rows.items(s, product, l.getAsJsonArray("ids"));
        else for (JsonObject row : Rows.works(s, product)) all.add(Rows.item(s, row));
        JsonObject title = new JsonObject();
        title.addProperty("title", l == null ? "猜你喜欢" : Rows.str(l, "label"));
        JsonObject o = new JsonObject();
        o.add("recommend", title);
        o.add("list", Page.of(all, req, 3));
        return o;
    }

    /**
     * "Change batch" of a section: the next works of the product, as many as the section holds,
     * taken in turn. recommend_id is a store label or, on a detail page, the work itself (then
     * its "more like this": the other works, three a batch).
     */
    private static JsonElement refresh(StubServer s, StubServer.Req req, int product, String key) {
        int recommendId = req.intParam("recommend_id", 0);
        JsonObject l = storeLabel(s, key, recommendId);
        List<JsonObject> pool = Rows.works(s, product);
        int size = 3;
        if (l != null) {
            size = l.getAsJsonArray("ids").size();
        } else {
            JsonObject work = Rows.work(s, product, String.valueOf(recommendId));
            if (work == null) throw new StubServer.ApiError(400, "推荐不存在");
            pool.remove(work);
            l = new JsonObject();
            l.addProperty("label", "猜你喜欢");
            l.addProperty("recommend_id", recommendId);
            l.addProperty("style", 1);
        }
        JsonObject state = s.find("refresh_batches", "key", key + recommendId);
        if (state == null) {
            state = new JsonObject();
            state.addProperty("key", key + recommendId);
            state.addProperty("batch", 0);
            s.table("refresh_batches").add(state);
        }
        int batch = Rows.num(state, "batch") + 1;
        state.addProperty("batch", batch);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(size, pool.size()); i++) {
            list.add(Rows.item(s, pool.get((batch * size + i) % pool.size())));
        }
        return label(s, l, list, product);
    }

    // ---- the shelf ----------------------------------------------------------------------------

    /**
     * A shelf (ShelfBookBeen / ShelfComicBeen / ShelfAudioBookBeen): the user's works (none for
     * a tourist), the announcements and the most popular works not on it as recommendations.
     */
    private static JsonElement shelf(StubServer s, StubServer.Req req, int product) {
        List<JsonObject> mine = req.user == null ? new ArrayList<>()
                : Rows.shelfWorks(s, Rows.str(req.user, "uid"), product);
        JsonArray list = new JsonArray();
        for (JsonObject row : mine) list.add(Rows.shelfItem(s, row));
        JsonArray recommend = new JsonArray();
        for (JsonObject row : Rows.works(s, product)) {
            if (!mine.contains(row) && recommend.size() < 3) recommend.add(Rows.item(s, row));
        }
        JsonArray announce = s.table("announce").deepCopy();
        JsonObject o = new JsonObject();
        o.add("list", list);
        if (product == Rows.NOVEL) {
            o.add("recommend", recommend);
            o.add("announce", announce);
        } else {
            o.add("recommend_list", recommend);
            o.add(product == Rows.COMIC ? "announcement" : "announce", announce);
        }
        return o;
    }

    // ---- the community ------------------------------------------------------------------------

    private static String uid(StubServer.Req req) {
        return req.user == null ? null : Rows.str(req.user, "uid");
    }

    /** The circles the user has joined (CircleFollowItem), with their post counts. */
    private static JsonElement followCircle(StubServer s, StubServer.Req req) {
        String uid = uid(req);
        JsonArray list = new JsonArray();
        if (uid == null) return list;
        for (JsonElement e : s.table("circles")) {
            JsonObject c = e.getAsJsonObject();
            if (!Rows.has(c.getAsJsonArray("members"), uid)) continue;
            int posts = 0;
            for (JsonElement p : s.table("posts")) {
                if (Rows.str(p.getAsJsonObject(), "circle_id").equals(Rows.str(c, "circle_id"))) posts++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.str(c, "circle_id"));
            o.addProperty("circle_id", Rows.str(c, "circle_id"));
            o.addProperty("circle_title", Rows.str(c, "circle_title"));
            o.addProperty("circle_icon", Rows.file(s, Rows.str(c, "circle_icon")));
            o.addProperty("new_actives", posts);
            o.addProperty("uid", uid);
            list.add(o);
        }
        return list;
    }

    private static JsonObject postPage(StubServer s, StubServer.Req req, List<JsonObject> rows) {
        JsonArray all = new JsonArray();
        for (JsonObject row : Rows.sortPosts(rows)) all.add(Rows.post(s, row, uid(req)));
        return Page.of(all, req);
    }

    /** The follow feed: posts of the users the user follows and of the circles joined. */
    private static JsonElement followPosts(StubServer s, StubServer.Req req) {
        String uid = uid(req);
        List<JsonObject> rows = new ArrayList<>();
        if (uid != null) {
            for (JsonElement e : s.table("posts")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject circle = s.find("circles", "circle_id", Rows.str(p, "circle_id"));
                boolean joined = circle != null && Rows.has(circle.getAsJsonArray("members"), uid);
                if (joined || Rows.follows(s, uid, Rows.str(p, "uid"))) rows.add(p);
            }
        }
        return postPage(s, req, rows);
    }

    /** The suggest feed: all posts. */
    private static JsonElement suggestPosts(StubServer s, StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("posts")) rows.add(e.getAsJsonObject());
        return postPage(s, req, rows);
    }

    /**
     * The circle shown as a tip on the community tab (CircleToast): the busiest circle the user
     * has not joined; nothing ("[]") when there is none.
     */
    private static JsonElement publicize(StubServer s, StubServer.Req req) {
        String uid = uid(req);
        JsonObject best = null;
        int bestPosts = -1;
        for (JsonElement e : s.table("circles")) {
            JsonObject c = e.getAsJsonObject();
            if (uid != null && Rows.has(c.getAsJsonArray("members"), uid)) continue;
            int posts = 0;
            for (JsonElement p : s.table("posts")) {
                if (Rows.str(p.getAsJsonObject(), "circle_id").equals(Rows.str(c, "circle_id"))) posts++;
            }
            if (posts > bestPosts) {
                best = c;
                bestPosts = posts;
            }
        }
        if (best == null) return new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("id", Rows.num(best, "circle_id"));
        o.addProperty("image", Rows.file(s, Rows.str(best, "circle_icon")));
        o.addProperty("text", "来「" + Rows.str(best, "circle_title") + "」" + Rows.str(best, "circle_desc"));
        o.addProperty("productType", 8);
        return o;
    }

    // ---- mine and welfare ---------------------------------------------------------------------

    /**
     * The user center (UserInfoItem) of the signed-in user; for a tourist only the currency
     * names (no uid: the app shows the logged-out state).
     */
    private static JsonElement center(StubServer s, StubServer.Req req) {
        JsonObject setting = s.db.getAsJsonObject("config").getAsJsonObject("system_setting");
        JsonObject o = new JsonObject();
        o.addProperty("unit", Rows.str(setting, "currencyUnit"));
        o.addProperty("subUnit", Rows.str(setting, "subUnit"));
        JsonObject u = req.user;
        if (u == null) return o;
        String uid = Rows.str(u, "uid");
        int vip = Rows.num(u, "is_vip");
        o.addProperty("uid", uid);
        o.addProperty("nickname", Rows.str(u, "nickname"));
        o.addProperty("avatar", Rows.file(s, Rows.str(u, "avatar")));
        o.addProperty("gender", Rows.num(u, "gender"));
        o.addProperty("mobile", Rows.str(u, "mobile"));
        o.addProperty("desc", Rows.str(u, "desc"));
        o.addProperty("is_vip", vip);
        o.addProperty("vip_type", Rows.vipType(u));
        o.addProperty("vip_text", vip == 1 ? "VIP会员" : "开通VIP");
        o.addProperty("comment_setting", u.has("comment_setting") ? Rows.num(u, "comment_setting") : 1);
        o.addProperty("remain", Rows.num(u, "coins"));
        o.addProperty("score", String.valueOf(Rows.num(u, "score")));
        o.addProperty("scoreRemain", String.valueOf(Rows.num(u, "score")));
        o.addProperty("giftRemain", String.valueOf(Rows.num(u, "gifts")));
        o.addProperty("today_read_duration", String.valueOf(Rows.num(u, "read_minutes_" + Rows.today())));
        int following = 0;
        for (JsonElement e : s.table("users")) {
            if (Rows.has(e.getAsJsonObject().getAsJsonArray("followers"), uid)) following++;
        }
        o.addProperty("followNum", String.valueOf(following));
        int unread = 0;
        for (JsonElement e : s.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (Rows.str(m, "uid").equals(uid) && Rows.num(m, "is_read") == 0) unread++;
        }
        o.addProperty("sysMsg", unread);
        o.addProperty("message_noread_num", unread);
        int answers = 0;
        for (JsonElement e : s.table("feedback")) {
            JsonObject f = e.getAsJsonObject();
            if (Rows.str(f, "uid").equals(uid) && !Rows.str(f, "reply").isEmpty() && Rows.num(f, "reply_read") == 0) answers++;
        }
        o.addProperty("feedBackMsg", answers);
        if (Rows.num(u, "is_author") == 1) o.add("is_author", Rows.authorMark(u));
        // Mine's author row opens this with the token appended, as its wallet row
        o.addProperty("creator_center_url", s.url() + "/user/creator-center?token=");
        o.addProperty("inviteCode", uid);
        // the server's entrances that Mine lists before its own rows
        JsonArray entrances = new JsonArray();
        for (JsonElement e : s.db.getAsJsonObject("config").getAsJsonArray("entrances")) {
            JsonObject entrance = e.getAsJsonObject().deepCopy();
            entrance.addProperty("icon", Rows.file(s, Rows.str(entrance, "icon")));
            entrances.add(entrance);
        }
        o.add("entrances", entrances);
        o.addProperty("has_new_user_award", newUserAward(s, u));
        JsonArray binds = new JsonArray();
        binds.add(bind("手机号", Rows.str(u, "mobile")));
        binds.add(bind("微信", Rows.str(u, "wechat")));
        o.add("bind_list", binds);
        return o;
    }

    private static JsonObject bind(String label, String value) {
        JsonObject b = new JsonObject();
        b.addProperty("label", label);
        b.addProperty("display", value.isEmpty() ? "未绑定" : value);
        b.addProperty("status", value.isEmpty() ? 0 : 1);
        return b;
    }

    /** The welfare page (GET or POST, token in the address): the user's sign-in and points. */
    private static JsonElement welfare(StubServer s, StubServer.Req req) {
        StringBuilder h = head("福利中心");
        signState(h, req.user);
        h.append("<ul>");
        for (JsonElement e : s.table("books")) {
            JsonObject b = e.getAsJsonObject();
            if (Rows.num(b, "is_free") == 1) {
                h.append("<li>限时免费：").append(esc(Rows.str(b, "name"))).append("</li>");
            }
        }
        h.append("</ul></body></html>");
        return new Page.Html(h.toString());
    }

    /** The sign-in page of the store's and the shelf's top icon (token in the address). */
    private static JsonElement signPage(StubServer.Req req) {
        StringBuilder h = head("签到");
        signState(h, req.user);
        return new Page.Html(h.append("</body></html>").toString());
    }

    /** The creator center of Mine's author row (token in the address): the user's author state. */
    private static JsonElement creatorCenter(StubServer.Req req) {
        StringBuilder h = head("作家中心");
        JsonObject u = req.needUser();
        h.append("<p id=\"user\">").append(esc(Rows.str(u, "nickname"))).append("</p><p id=\"author\">")
                .append(Rows.num(u, "is_author") == 1 ? "已是作者" : "还不是作者").append("</p>");
        return new Page.Html(h.append("</body></html>").toString());
    }

    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>");
    }

    /** The user's sign-in of the day, days in a row and points (or a call to sign in). */
    private static void signState(StringBuilder h, JsonObject u) {
        if (u == null) {
            h.append("<p id=\"user\">登录后签到领积分</p>");
        } else {
            boolean signed = Rows.today().equals(Rows.str(u, "sign_date"));
            h.append("<p id=\"user\">").append(esc(Rows.str(u, "nickname"))).append("</p>")
                    .append("<p id=\"sign\">").append(signed ? "今日已签到，连续" + Rows.num(u, "sign_days") + "天" : "今日未签到")
                    .append("</p><p id=\"score\">积分：").append(Rows.num(u, "score")).append("</p>");
        }
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
