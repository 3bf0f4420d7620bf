package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The endpoints of the store's lists: free and finished works, categories with their filter rows,
 * the monthly zone, rankings, topics, the user's own comments, and search (index, suggestions,
 * history, the result tabs and the ports they name). Lists page by PAGE works.
 */
final class StoreEndpoints {
    /** The app sends no page_size: the store's lists page by four works. */
    static final int PAGE = 4;

    private StoreEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/book/free", req -> Page.of(items(s, free(s, Rows.NOVEL)), req, PAGE));
        s.route("/book/free-time", req -> Page.of(items(s, free(s, Rows.NOVEL)), req, PAGE));
        s.route("/comic/free", req -> Page.of(items(s, free(s, Rows.COMIC)), req, PAGE));
        s.route("/audio/free", req -> Page.of(items(s, free(s, Rows.AUDIO)), req, PAGE));
        s.route("/book/finish", req -> finished(s, req, Rows.NOVEL));
        s.route("/comic/finish", req -> finished(s, req, Rows.COMIC));
        s.route("/audio/finish", req -> finished(s, req, Rows.AUDIO));

        s.route("/book/category", req -> categoryIndex(s));
        s.route("/book/category-index", req -> filtered(s, req, Rows.NOVEL, false));
        s.route("/comic/list", req -> filtered(s, req, Rows.COMIC, false));
        s.route("/audio/list", req -> filtered(s, req, Rows.AUDIO, false));
        s.route("/book/baoyue-index", req -> filtered(s, req, Rows.NOVEL, true));
        s.route("/comic/baoyue-list", req -> filtered(s, req, Rows.COMIC, true));
        s.route("/book/baoyue", req -> baoyue(s, req, Rows.NOVEL));
        s.route("/comic/baoyue", req -> baoyue(s, req, Rows.COMIC));

        // the ranking tabs of FenleiPaihangFragment page; the index of RankIndexFragment doesn't
        s.route("/rank/index", req -> req.body.has("page_num") ? rankTabs(s, req) : rankIndex(s, Rows.NOVEL));
        s.route("/rank/comic-index", req -> rankIndex(s, Rows.COMIC));
        s.route("/rank/audio-index", req -> rankIndex(s, Rows.AUDIO));
        s.route("/rank/book-list", req -> Page.of(items(s, ranked(s, Rows.NOVEL, req.param("rank_type"))), req, PAGE));
        s.route("/rank/comic-list", req -> Page.of(items(s, ranked(s, Rows.COMIC, req.param("rank_type"))), req, PAGE));
        s.route("/rank/audio-list", req -> Page.of(items(s, ranked(s, Rows.AUDIO, req.param("rank_type"))), req, PAGE));

        s.route("/topic/info", req -> topic(s, req));
        s.route("/user/comments", req -> myComments(s, req, Rows.NOVEL));
        s.route("/user/comic-comments", req -> myComments(s, req, Rows.COMIC));

        String[] keys = {"book", "comic", "audio"};
        int[] products = {Rows.NOVEL, Rows.COMIC, Rows.AUDIO};
        for (int i = 0; i < keys.length; i++) {
            int product = products[i];
            String key = keys[i];
            s.route("/" + key + "/search-index", req -> searchIndex(s, req, product, key));
            s.route("/" + key + "/search", req -> suggest(s, req, product));
            s.route("/" + key + "/delete-search-history", req -> {
                JsonArray history = history(s, req);
                while (history.size() > 0) history.remove(0);
                return new JsonObject();
            });
            s.route("/search/" + key + "/" + key, req -> searchWorks(s, req, product));
        }
        s.route("/community/all-search", req -> allSearch(s, req));
        s.route("/search/all", req -> searchAll(s, req));
        s.route("/search/user/user", req -> Page.of(users(s, req, keyword(req)), req, PAGE));
        s.route("/search/circle/circle", req -> Page.of(circles(s, req, keyword(req)), req, PAGE));
        s.route("/search/active/active", req -> Page.of(posts(s, req, keyword(req), false), req, PAGE));
        s.route("/community/active-search", req -> Page.of(posts(s, req, keyword(req), true), req, PAGE));
        s.route("/community/circle-search-index", req -> Page.of(circles(s, req, ""), req));

        // follow a user / join a circle from the results (the community's own answers win)
        s.routeIfAbsent("/user/subscribe-status", req -> follow(s, req));
        s.routeIfAbsent("/community/circle-subscribe", req -> join(s, req));
    }

    // ---- works ----------------------------------------------------------------------------------

    static JsonArray items(StubServer s, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(Rows.item(s, row));
        return a;
    }

    /** Free works: marked free, or (without the mark) with no VIP chapter. */
    static List<JsonObject> free(StubServer s, int product) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : Rows.works(s, product)) {
            if (row.has("is_free") ? Rows.num(row, "is_free") == 1 : !hasVip(row)) list.add(row);
        }
        return list;
    }

    static boolean hasVip(JsonObject row) {
        JsonArray chapters = row.getAsJsonArray("chapters");
        if (chapters != null) for (JsonElement c : chapters) if (Rows.num(c.getAsJsonObject(), "is_vip") == 1) return true;
        return false;
    }

    /** Finished works, one page, also as a titled section (WanjieFragment reads it so). */
    static JsonElement finished(StubServer s, StubServer.Req req, int product) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : Rows.works(s, product)) if (Rows.num(row, "is_finished") == 1) list.add(row);
        JsonObject o = Page.of(items(s, list), req, PAGE);
        o.addProperty("label", "完结");
        o.addProperty("can_more", false);
        return o;
    }

    static List<JsonObject> categories(StubServer s, int product) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("categories")) {
            if (Rows.num(e.getAsJsonObject(), "product") == product) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The novel categories, in the one channel the novel store shows (channel 2). */
    static JsonElement categoryIndex(StubServer s) {
        JsonArray cats = new JsonArray();
        for (JsonObject c : categories(s, Rows.NOVEL)) {
            String cat = Rows.str(c, "cat_id");
            List<JsonObject> works = filter(s, Rows.NOVEL, cat, "0", false);
            JsonObject o = new JsonObject();
            o.addProperty("cat", cat);
            o.addProperty("cat_name", Rows.str(c, "name"));
            o.addProperty("channel_id", "2");
            o.addProperty("book_num", String.valueOf(works.size()));
            o.addProperty("sub_title", works.isEmpty() ? "" : Rows.str(works.get(0), "name"));
            o.addProperty("cover", works.isEmpty() ? "" : Rows.item(s, works.get(0)).get("cover").getAsString());
            cats.add(o);
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("channel", "女生");
        channel.add("categories", cats);
        JsonArray channels = new JsonArray();
        channels.add(channel);
        JsonObject o = new JsonObject();
        o.add("category_list", channels);
        return o;
    }

    /** Works of a product in a category ("0": all), serialised ("1") or finished ("2"). */
    static List<JsonObject> filter(StubServer s, int product, String cat, String finished, boolean monthly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : Rows.works(s, product)) {
            if (!cat.isEmpty() && !cat.equals("0") && !cat.equals(Rows.str(row, "cat_id"))) continue;
            if (finished.equals("1") && Rows.num(row, "is_finished") == 1) continue;
            if (finished.equals("2") && Rows.num(row, "is_finished") != 1) continue;
            if (monthly && !hasVip(row)) continue;
            list.add(row);
        }
        return list;
    }

    /** A filtered list (CategoryItem): its filter rows, the request's values checked, and a page. */
    static JsonElement filtered(StubServer s, StubServer.Req req, int product, boolean monthly) {
        String cat = req.param("cat");
        String finished = req.param("finished");
        JsonArray catLabels = new JsonArray();
        catLabels.add(label("全部", "0", cat.isEmpty() || cat.equals("0")));
        for (JsonObject c : categories(s, product)) {
            catLabels.add(label(Rows.str(c, "name"), Rows.str(c, "cat_id"), cat.equals(Rows.str(c, "cat_id"))));
        }
        JsonArray stateLabels = new JsonArray();
        stateLabels.add(label("全部", "0", !finished.equals("1") && !finished.equals("2")));
        stateLabels.add(label("连载", "1", finished.equals("1")));
        stateLabels.add(label("完结", "2", finished.equals("2")));
        JsonArray boxes = new JsonArray();
        boxes.add(box("cat", catLabels));
        boxes.add(box("finished", stateLabels));
        JsonObject o = new JsonObject();
        o.add("search_box", boxes);
        o.add("list", Page.of(items(s, filter(s, product, cat, finished, monthly)), req, PAGE));
        return o;
    }

    static JsonObject label(String display, String value, boolean checked) {
        JsonObject o = new JsonObject();
        o.addProperty("display", display);
        o.addProperty("value", value);
        o.addProperty("checked", checked ? 1 : 0);
        return o;
    }

    static JsonObject box(String field, JsonArray labels) {
        JsonObject o = new JsonObject();
        o.addProperty("field", field);
        o.add("list", labels);
        return o;
    }

    /** The monthly zone: the user's VIP state and the works whose VIP chapters VIPs read. */
    static JsonElement baoyue(StubServer s, StubServer.Req req, int product) {
        JsonObject o = new JsonObject();
        if (req.user != null) {
            JsonObject u = new JsonObject();
            boolean vip = Rows.num(req.user, "is_vip") == 1;
            u.addProperty("avatar", Rows.file(s, Rows.str(req.user, "avatar")));
            u.addProperty("nickname", Rows.str(req.user, "nickname"));
            u.addProperty("expiry_date", vip ? Rows.str(req.user, "vip_expiry") : "");
            u.addProperty("vip_desc", vip ? "包月会员" : "开通包月，畅读VIP章节");
            u.addProperty("baoyue_status", vip ? 1 : 0);
            o.add("user", u);
        }
        o.add("list", items(s, filter(s, product, "0", "0", true)));
        return o;
    }

    // ---- rankings -------------------------------------------------------------------------------

    static List<JsonObject> ranks(StubServer s, int product) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("ranks")) {
            if (Rows.num(e.getAsJsonObject(), "product") == product) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The works of a product in the order of a ranking (the product's first when unknown). */
    static List<JsonObject> ranked(StubServer s, int product, String rankType) {
        List<JsonObject> ranks = ranks(s, product);
        String order = ranks.isEmpty() ? "hot_num" : Rows.str(ranks.get(0), "order");
        for (JsonObject r : ranks) if (Rows.str(r, "rank_type").equals(rankType)) order = Rows.str(r, "order");
        String field = order;
        List<JsonObject> works = Rows.works(s, product);
        works.sort((a, b) -> Integer.compare(Rows.num(b, field), Rows.num(a, field)));
        return works;
    }

    /** The rankings of a product (List of RankItem), each with the covers of its first three. */
    static JsonElement rankIndex(StubServer s, int product) {
        JsonArray list = new JsonArray();
        for (JsonObject r : ranks(s, product)) {
            JsonObject o = new JsonObject();
            o.addProperty("rank_type", Rows.str(r, "rank_type"));
            o.addProperty("list_name", Rows.str(r, "title"));
            List<JsonObject> works = ranked(s, product, Rows.str(r, "rank_type"));
            o.addProperty("description", works.isEmpty() ? "" : Rows.str(works.get(0), "name"));
            JsonArray icons = new JsonArray();
            for (int i = 0; i < Math.min(3, works.size()); i++) icons.add(Rows.item(s, works.get(i)).get("cover"));
            o.add("icon", icons);
            list.add(o);
        }
        return list;
    }

    /** The novel rankings as tabs with one page of the chosen one (PaihangLeftItem). */
    static JsonElement rankTabs(StubServer s, StubServer.Req req) {
        JsonArray tabs = new JsonArray();
        for (JsonObject r : ranks(s, Rows.NOVEL)) {
            JsonObject t = new JsonObject();
            t.addProperty("label", Rows.str(r, "title"));
            t.addProperty("rank_type", Rows.str(r, "rank_type"));
            t.addProperty("tips", "按" + Rows.str(r, "title").replace("榜", "") + "排序");
            t.addProperty("update_time", Rows.today());
            tabs.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("rank_tab", tabs);
        o.add("list", Page.of(items(s, ranked(s, Rows.NOVEL, req.param("rank_type"))), req, PAGE));
        return o;
    }

    // ---- topics and my comments -----------------------------------------------------------------

    static JsonElement topic(StubServer s, StubServer.Req req) {
        JsonObject t = s.find("topics", "topic_id", req.param("topic_id"));
        if (t == null) throw new StubServer.ApiError(1, "专题不存在");
        JsonObject info = new JsonObject();
        info.add("topic_id", t.get("topic_id"));
        info.addProperty("title", Rows.str(t, "title"));
        info.addProperty("description", Rows.str(t, "description"));
        info.addProperty("sign_status", 0);
        JsonArray items = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("books")) {
            JsonObject row = Rows.work(s, Rows.NOVEL, id.getAsString());
            if (row == null) continue;
            JsonObject item = Rows.item(s, row);
            JsonObject o = new JsonObject();
            o.add("id", row.get("book_id"));
            o.addProperty("id_type", "book");
            o.add("name", item.get("name"));
            o.add("cover", item.get("cover"));
            o.add("author", item.get("author"));
            o.add("description", item.get("description"));
            o.add("flag", item.get("flag"));
            o.add("tag", item.get("tag"));
            o.addProperty("views", Rows.num(row, "views"));
            o.addProperty("type_text", "小说");
            o.addProperty("is_finish", Rows.num(row, "is_finished"));
            o.addProperty("is_vip", hasVip(row) ? 1 : 0);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("base_info", info);
        o.add("list", Page.of(items, req, PAGE));
        return o;
    }

    /** The signed-in user's comments on novels or comics, newest first. */
    static JsonElement myComments(StubServer s, StubServer.Req req, int product) {
        String uid = Rows.str(req.needUser(), "uid");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (Rows.num(c, "product") == product && Rows.str(c, "uid").equals(uid)) list.add(Rows.comment(s, c));
        }
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
        return Page.of(newest, req);
    }

    // ---- search ---------------------------------------------------------------------------------

    /** The keyword of a search; an empty one is refused. */
    static String keyword(StubServer.Req req) {
        String k = req.param("keyword").trim();
        if (k.isEmpty()) throw new StubServer.ApiError(1, "请输入搜索内容");
        return k;
    }

    static boolean matches(String text, String keyword) {
        return text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** The works of a product whose name or author holds the keyword, most popular first. */
    static List<JsonObject> found(StubServer s, int product, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : Rows.works(s, product)) {
            if (matches(Rows.str(row, "name"), keyword) || matches(Rows.str(row, "author"), keyword)) list.add(row);
        }
        return list;
    }

    /** The search history of the asker (the user, or the device when signed out), latest first. */
    static JsonArray history(StubServer s, StubServer.Req req) {
        String who = req.user != null ? "u" + Rows.str(req.user, "uid") : "d" + req.param("udid");
        JsonObject h = s.find("search_history", "who", who);
        if (h == null) {
            h = new JsonObject();
            h.addProperty("who", who);
            h.add("keywords", new JsonArray());
            s.table("search_history").add(h);
        }
        return h.getAsJsonArray("keywords");
    }

    static JsonElement searchIndex(StubServer s, StubServer.Req req, int product, String key) {
        JsonArray history = new JsonArray();
        for (JsonElement k : history(s, req)) {
            JsonObject o = new JsonObject();
            o.add("keyword", k);
            o.addProperty("is_update", 0);
            history.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("history", history);
        o.add("hot_word", s.db.getAsJsonObject("store").getAsJsonObject(key).get("hot_word").deepCopy());
        o.add("list", items(s, Rows.works(s, product)));
        return o;
    }

    /** As-you-type suggestions: the names of the works found. */
    static JsonElement suggest(StubServer s, StubServer.Req req, int product) {
        JsonArray a = new JsonArray();
        for (JsonObject row : found(s, product, keyword(req))) {
            JsonObject o = new JsonObject();
            o.addProperty("name", Rows.str(row, "name"));
            a.add(o);
        }
        return a;
    }

    /** The result tabs of a keyword, each with its count and the port that searches it. */
    static JsonElement allSearch(StubServer s, StubServer.Req req) {
        String k = keyword(req);
        JsonArray history = history(s, req);
        for (int i = history.size() - 1; i >= 0; i--) if (history.get(i).getAsString().equals(k)) history.remove(i);
        JsonArray latest = new JsonArray();
        latest.add(k);
        for (int i = 0; i < Math.min(9, history.size()); i++) latest.add(history.get(i));
        while (history.size() > 0) history.remove(0);
        history.addAll(latest);

        int works = found(s, Rows.NOVEL, k).size() + found(s, Rows.COMIC, k).size() + found(s, Rows.AUDIO, k).size();
        int posts = posts(s, req, k, false).size();
        JsonArray tabs = new JsonArray();
        tabs.add(tab(3, "全部", works + posts, "/search/all"));
        tabs.add(tab(Rows.NOVEL, "小说", found(s, Rows.NOVEL, k).size(), "/search/book/book"));
        tabs.add(tab(Rows.COMIC, "漫画", found(s, Rows.COMIC, k).size(), "/search/comic/comic"));
        tabs.add(tab(Rows.AUDIO, "有声", found(s, Rows.AUDIO, k).size(), "/search/audio/audio"));
        tabs.add(tab(7, "用户", users(s, req, k).size(), "/search/user/user"));
        tabs.add(tab(8, "圈子", circles(s, req, k).size(), "/search/circle/circle"));
        tabs.add(tab(9, "动态", posts, "/search/active/active"));
        JsonObject o = new JsonObject();
        o.add("tab", tabs);
        return o;
    }

    static JsonObject tab(int type, String text, int count, String port) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("text", text);
        o.addProperty("count", String.valueOf(count));
        o.addProperty("port", port);
        return o;
    }

    /** The "all" tab: a section per product with works found, then the first page of posts. */
    static JsonElement searchAll(StubServer s, StubServer.Req req) {
        String k = keyword(req);
        JsonArray labels = new JsonArray();
        String[] titles = {"小说", "漫画", "有声"};
        int[] products = {Rows.NOVEL, Rows.COMIC, Rows.AUDIO};
        for (int i = 0; i < products.length; i++) {
            List<JsonObject> works = found(s, products[i], k);
            if (works.isEmpty()) continue;
            JsonArray list = new JsonArray();
            for (JsonObject row : works) {
                JsonObject item = Rows.item(s, row);
                item.addProperty("productType", products[i]);
                list.add(item);
            }
            labels.add(section(titles[i], products[i], works.size(), list));
        }
        JsonArray posts = posts(s, req, k, true);
        JsonObject firstPage = Page.of(posts, req, PAGE);
        labels.add(section("动态", 9, posts.size(), firstPage.getAsJsonArray("list")));
        JsonObject o = new JsonObject();
        o.add("label", labels);
        return o;
    }

    static JsonObject section(String title, int product, int count, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("count_text", "查看全部" + count + "个");
        o.addProperty("productType", String.valueOf(product));
        o.add("list", list);
        return o;
    }

    /** A works tab: the works found, or (none found) a notice and the most popular instead. */
    static JsonElement searchWorks(StubServer s, StubServer.Req req, int product) {
        String k = keyword(req);
        JsonObject o = Page.of(items(s, found(s, product, k)), req, PAGE);
        if (o.getAsJsonArray("list").size() == 0) {
            o.addProperty("text", "没有找到“" + k + "”相关的作品");
            o.addProperty("recommend_title", "为你推荐");
            o.add("recommend_list", Page.of(items(s, Rows.works(s, product)), req, PAGE));
        }
        return o;
    }

    /** Users whose nickname holds the keyword (UserItem), with the asker's follow state. */
    static JsonArray users(StubServer s, StubServer.Req req, String k) {
        String viewer = req.user == null ? null : Rows.str(req.user, "uid");
        JsonArray a = new JsonArray();
        for (JsonElement e : s.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!matches(Rows.str(u, "nickname"), k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("uid", Rows.str(u, "uid"));
            o.addProperty("nickname", Rows.str(u, "nickname"));
            o.addProperty("avatar", Rows.file(s, Rows.str(u, "avatar")));
            o.addProperty("desc", Rows.str(u, "desc"));
            o.addProperty("products", "作品 " + count(s, "books", "author_id", Rows.str(u, "uid")));
            o.addProperty("actives", "动态 " + count(s, "posts", "uid", Rows.str(u, "uid")));
            o.addProperty("subscribe", Rows.follows(s, viewer, Rows.str(u, "uid")) ? 1 : 0);
            o.addProperty("is_vip", Rows.num(u, "is_vip"));
            o.addProperty("vip_type", Rows.vipType(u));
            JsonObject mark = Rows.authorMark(u);
            o.add("is_author", mark);
            o.add("contract_status", mark.get("contract_status"));
            o.add("contract_text", mark.get("contract_text"));
            a.add(o);
        }
        return a;
    }

    /** The rows of a table whose field equals value. */
    static int count(StubServer s, String table, String field, String value) {
        int n = 0;
        for (JsonElement e : s.table(table)) if (Rows.str(e.getAsJsonObject(), field).equals(value)) n++;
        return n;
    }

    /** Circles whose title or description holds the keyword (all for ""), most members first. */
    static JsonArray circles(StubServer s, StubServer.Req req, String k) {
        String viewer = req.user == null ? null : Rows.str(req.user, "uid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("circles")) {
            JsonObject c = e.getAsJsonObject();
            if (matches(Rows.str(c, "circle_title"), k) || matches(Rows.str(c, "circle_desc"), k)) rows.add(c);
        }
        rows.sort((a, b) -> Integer.compare(b.getAsJsonArray("members").size(), a.getAsJsonArray("members").size()));
        JsonArray a = new JsonArray();
        for (JsonObject c : rows) {
            int members = c.getAsJsonArray("members").size();
            JsonObject o = new JsonObject();
            o.addProperty("circle_id", Rows.str(c, "circle_id"));
            o.addProperty("id", Rows.str(c, "circle_id"));
            o.addProperty("title", Rows.str(c, "circle_title"));
            o.addProperty("icon", Rows.file(s, Rows.str(c, "circle_icon")));
            o.addProperty("description", Rows.str(c, "circle_desc"));
            o.addProperty("members", String.valueOf(members));
            o.addProperty("members_text", members + "人已加入");
            o.addProperty("subscribe", Rows.has(c.getAsJsonArray("members"), viewer) ? "1" : "0");
            a.add(o);
        }
        return a;
    }

    /** Posts whose title or text holds the keyword, newest first; as search items if asked. */
    static JsonArray posts(StubServer s, StubServer.Req req, String k, boolean asItems) {
        String viewer = req.user == null ? null : Rows.str(req.user, "uid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (matches(Rows.str(p, "title"), k) || matches(Rows.str(p, "content"), k)) rows.add(p);
        }
        JsonArray a = new JsonArray();
        for (JsonObject p : Rows.sortPosts(rows)) {
            JsonObject o = Rows.post(s, p, viewer);
            if (asItems) o.addProperty("productType", 9);
            a.add(o);
        }
        return a;
    }

    // ---- follow and join ------------------------------------------------------------------------

    /** Follows (status 1) or unfollows the user to_uid: the asker joins or leaves its followers. */
    static JsonElement follow(StubServer s, StubServer.Req req) {
        String uid = Rows.str(req.needUser(), "uid");
        JsonObject to = Rows.user(s, req.param("to_uid"));
        if (to == null) throw new StubServer.ApiError(1, "用户不存在");
        setMember(to.getAsJsonArray("followers"), uid, "1".equals(req.param("status")));
        JsonObject o = new JsonObject();
        o.addProperty("status", "1".equals(req.param("status")) ? 1 : 0);
        return o;
    }

    /** Joins (status 1) or leaves (0) the circle circle_id. */
    static JsonElement join(StubServer s, StubServer.Req req) {
        String uid = Rows.str(req.needUser(), "uid");
        JsonObject c = s.find("circles", "circle_id", req.param("circle_id"));
        if (c == null) throw new StubServer.ApiError(1, "圈子不存在");
        setMember(c.getAsJsonArray("members"), uid, "1".equals(req.param("status")));
        return new JsonObject();
    }

    static void setMember(JsonArray members, String uid, boolean in) {
        for (int i = members.size() - 1; i >= 0; i--) if (members.get(i).getAsString().equals(uid)) members.remove(i);
        if (in) members.add(uid);
    }
}
