package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * The endpoints of coins, VIP, payment, gifts and rewards.
 *
 * Payment: /pay/wxpay and /pay/alipay (and the web gateway /pay/gateway) make an order in the
 * table "orders" and answer what WXGoPay / AlipayGoPay parse; nothing here ever marks an order
 * paid, so coins and VIP never come from a purchase. Coins come from a test's own call
 * (giveCoins) or the app's rules: the VIP sign-in, the new-user red packet and points or roses
 * exchanged. A user row keeps coins, score (points), gifts (roses), is_vip and vip_type (1 year,
 * 2 month). Coin movements are kept in the table "gold_log" ({uid, article, detail, date}), which
 * /pay/gold-detail lists; other areas may add theirs with {@link #log}.
 */
final class PayEndpoints {
    /** The VIP sign-in strip: days in a row and coins a day. */
    private static final int SIGN_DAYS = 7;
    private static final int SIGN_GOLD = 10;
    /** Reading rewards: points each, times a day. */
    private static final int READ_REWARD = 10;
    private static final int READ_REWARDS_A_DAY = 5;
    /** Exchange rates: points for one coin, coins for one rose, yuan for one rose. */
    private static final int POINTS_A_COIN = 10;
    private static final int COINS_A_ROSE = 10;
    private static final float YUAN_A_ROSE = 0.1f;
    private static final int MIN_WITHDRAW = 10;

    private PayEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/pay/center", req -> center(s, req));
        s.route("/pay/baoyue-center", req -> vipCenter(s, req));
        s.route("/pay/vip-sign", req -> vipSign(s, req));
        s.route("/pay/add-vip-sign", req -> addVipSign(s, req));
        s.route("/pay/wxpay", req -> wxOrder(s, req));
        s.route("/pay/alipay", req -> aliOrder(s, req));
        s.route("/pay/gateway", req -> gateway(s, req));
        s.route("/pay/gold-detail", req -> goldDetail(s, req));
        s.route("/user/reward-gift", req -> rewardGift(s, req.user));
        s.route("/user/to-reward", req -> toReward(s, req));
        s.route("/remain/exchange-info", req -> exchangeInfo(req));
        s.route("/remain/points-exchange", req -> pointsExchange(s, req));
        s.route("/remain/gift-exchange", req -> giftExchange(s, req));
        s.route("/user/new-user-award", req -> newUserAward(s, req));
        s.route("/remain/add-read-time", req -> addReadTime(req));
        s.route("/user/add-chapter-read-time", req -> addChapterReadTime(req));
        s.route("/remain/request-reward", req -> requestReward(req));
        s.route("/remain/report-reward", req -> reportReward(req));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static String unit(StubServer s) {
        return Rows.str(s.db.getAsJsonObject("config").getAsJsonObject("system_setting"), "currencyUnit");
    }

    private static void addTo(JsonObject user, String field, int delta) {
        user.addProperty(field, Rows.num(user, field) + delta);
    }

    /** Moves delta coins into (or, negative, out of) a user's account and notes it. */
    static void log(StubServer s, JsonObject user, String article, int delta) {
        addTo(user, "coins", delta);
        JsonObject row = new JsonObject();
        row.addProperty("uid", Rows.str(user, "uid"));
        row.addProperty("article", article);
        row.addProperty("detail", (delta >= 0 ? "+" : "") + delta + unit(s));
        row.addProperty("date", Rows.now());
        s.table("gold_log").add(row);
    }

    private static JsonObject product(StubServer s, StubServer.Req req, String type) {
        JsonObject p = s.find("products", "goods_id", req.param("goods_id"));
        if (p == null || (type != null && !type.equals(Rows.str(p, "type")))) {
            throw new StubServer.ApiError(400, "商品不存在");
        }
        return p;
    }

    /** 1 for a year's VIP, 2 for shorter ones. */
    private static int vipType(JsonObject product) {
        return Rows.num(product, "days") >= 365 ? 1 : 2;
    }

    // ---- coin recharge and VIP -------------------------------------------------------------------

    /** The coin recharge page (ProductBean): balance, rules and the coin packages. */
    private static JsonElement center(StubServer s, StubServer.Req req) {
        String unit = unit(s);
        JsonObject o = new JsonObject();
        o.addProperty("title", unit + "充值");
        o.addProperty("remain", String.valueOf(Rows.num(req.user, "coins")));
        JsonArray items = new JsonArray();
        int rate = 0;
        for (JsonElement e : s.table("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!"coin".equals(Rows.str(p, "type"))) continue;
            JsonObject i = new JsonObject();
            i.addProperty("goods_id", Rows.str(p, "goods_id"));
            i.addProperty("title", Rows.str(p, "title"));
            i.addProperty("price", "¥" + Rows.str(p, "price"));
            i.addProperty("fat_price", "¥" + Rows.str(p, "price"));
            i.addProperty("note", "");
            i.add("tag", new JsonArray());
            items.add(i);
            rate = (int) (Rows.num(p, "coins") / Float.parseFloat(Rows.str(p, "price")));
        }
        o.add("items", items);
        JsonArray about = new JsonArray();
        about.add("1. 充值比例：1元=" + rate + unit);
        about.add("2. " + unit + "可用于购买付费章节和赠送礼物，不可提现");
        about.add("3. 充值即表示同意《用户协议》");
        o.add("about", about);
        return o;
    }

    /** The VIP page (VipPayBeen): the user's state, the VIP packages and their pay channels. */
    private static JsonElement vipCenter(StubServer s, StubServer.Req req) {
        JsonObject u = req.user;
        boolean vip = Rows.num(u, "is_vip") == 1;
        JsonObject user = new JsonObject();
        user.addProperty("nickname", Rows.str(u, "nickname"));
        user.addProperty("avatar", Rows.file(s, Rows.str(u, "avatar")));
        user.addProperty("baoyue_status", vip ? 1 : 0);
        user.addProperty("vip_type", Rows.vipType(u));
        user.addProperty("expiry_date", !vip ? "您还不是VIP会员"
                : u.has("vip_expiry") ? "VIP有效期至" + Rows.str(u, "vip_expiry") : "VIP会员");
        JsonObject o = new JsonObject();
        o.add("user", user);
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!"vip".equals(Rows.str(p, "type"))) continue;
            String goods = Rows.str(p, "goods_id");
            JsonObject i = new JsonObject();
            i.addProperty("goods_id", goods);
            i.addProperty("title", Rows.str(p, "title"));
            i.addProperty("vip_name", Rows.str(p, "title"));
            i.addProperty("price", Rows.str(p, "price"));
            i.addProperty("original_price", "");
            i.addProperty("note", "有效期" + Rows.num(p, "days") + "天");
            i.addProperty("vip_type", vipType(p));
            i.addProperty("welfare", vipType(p) == 1 ? "全站VIP书免费读" : "每日签到领" + SIGN_GOLD + unit(s));
            i.addProperty("text", "");
            JsonArray channels = new JsonArray();
            channels.add(channel(1, 1, "微信支付", ""));
            channels.add(channel(2, 1, "支付宝", ""));
            channels.add(channel(3, 2, "网页支付", s.url() + "/pay/gateway?goods_id=" + goods));
            i.add("pal_channel", channels);
            list.add(i);
        }
        o.add("list", list);
        JsonArray about = new JsonArray();
        about.add("1. VIP期间全站VIP书籍免费阅读");
        about.add("2. 包月VIP每日可在福利栏签到领" + unit(s));
        about.add("3. 开通即表示同意《会员服务协议》");
        o.add("about", about);
        return o;
    }

    private static JsonObject channel(int id, int payType, String title, String gateway) {
        JsonObject c = new JsonObject();
        c.addProperty("channel_id", id);
        c.addProperty("pay_type", payType);
        c.addProperty("title", title);
        c.addProperty("icon", "");
        c.addProperty("gateway", gateway);
        return c;
    }

    /** The first day of the user's sign-in week: kept while it lasts, else today. */
    private static LocalDate signStart(JsonObject u) {
        LocalDate today = LocalDate.now();
        if (u == null) return today;
        String kept = Rows.str(u, "vip_sign_start");
        if (!kept.isEmpty() && ChronoUnit.DAYS.between(LocalDate.parse(kept), today) < SIGN_DAYS) {
            return LocalDate.parse(kept);
        }
        u.addProperty("vip_sign_start", today.toString());
        u.add("vip_signs", new JsonArray());
        return today;
    }

    /** The VIP sign-in strip (FuliBean): a week of days, today's claimable. */
    private static JsonElement vipSign(StubServer s, StubServer.Req req) {
        JsonObject u = req.user;
        LocalDate start = signStart(u);
        LocalDate today = LocalDate.now();
        JsonArray signs = u == null ? null : u.getAsJsonArray("vip_signs");
        JsonArray list = new JsonArray();
        for (int i = 0; i < SIGN_DAYS; i++) {
            LocalDate day = start.plusDays(i);
            int status = Rows.has(signs, day.toString()) ? 1 : day.isBefore(today) ? 2 : day.equals(today) ? 3 : 0;
            JsonObject o = new JsonObject();
            o.addProperty("day", "第" + (i + 1) + "天");
            o.addProperty("gold", SIGN_GOLD + unit(s));
            o.addProperty("sign_date", day.toString());
            o.addProperty("sign_id", String.valueOf(i + 1));
            o.addProperty("start_date", start.toString());
            o.addProperty("status", status);
            o.addProperty("status_text", new String[]{"待领取", "已领取", "已过期", "可领取"}[status]);
            list.add(o);
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("title", "每日签到");
        JsonArray rules = new JsonArray();
        rules.add("包月VIP每日签到领" + SIGN_GOLD + unit(s));
        rules.add("当日未领取即过期");
        rule.add("rule", rules);
        JsonArray description = new JsonArray();
        description.add(rule);
        JsonObject base = new JsonObject();
        base.addProperty("title", "VIP福利");
        base.add("description", description);
        JsonObject o = new JsonObject();
        o.add("base_info", base);
        o.add("list", list);
        return o;
    }

    /** Claims today's VIP sign-in: a month VIP only, once a day. */
    private static JsonElement addVipSign(StubServer s, StubServer.Req req) {
        JsonObject u = req.needUser();
        if (Rows.num(u, "is_vip") != 1) throw new StubServer.ApiError(102, "开通VIP后才能领取");
        if (Rows.num(u, "vip_type") == 1) throw new StubServer.ApiError(102, "年费VIP无需签到");
        LocalDate start = signStart(u);
        LocalDate day = start.plusDays(req.intParam("sign_id", 0) - 1L);
        JsonArray signs = u.getAsJsonArray("vip_signs");
        if (!start.toString().equals(req.param("start_date")) || !day.equals(LocalDate.now()) || Rows.has(signs, day.toString())) {
            throw new StubServer.ApiError(102, "今日不可领取");
        }
        signs.add(day.toString());
        log(s, u, "VIP签到", SIGN_GOLD);
        return new JsonObject();
    }

    // ---- orders ----------------------------------------------------------------------------------

    /** A new unpaid order of the user for a product. */
    private static JsonObject order(StubServer s, JsonObject user, JsonObject product, String channel) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", "P" + s.newId());
        o.addProperty("uid", Rows.str(user, "uid"));
        o.addProperty("goods_id", Rows.str(product, "goods_id"));
        o.addProperty("price", Rows.str(product, "price"));
        o.addProperty("channel", channel);
        o.addProperty("status", "unpaid");
        o.addProperty("time", Rows.now());
        s.table("orders").add(o);
        return o;
    }

    /** A WeChat app-pay order: the fields of the SDK's PayReq. */
    private static JsonElement wxOrder(StubServer s, StubServer.Req req) {
        JsonObject order = order(s, req.needUser(), product(s, req, null), "wxpay");
        JsonObject o = new JsonObject();
        o.addProperty("appid", "YOUR_WECHAT_APP_ID");
        o.addProperty("partnerid", "stub");
        o.addProperty("prepayid", Rows.str(order, "order_id"));
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("sign", Integer.toHexString(order.toString().hashCode()));
        return o;
    }

    /** An Alipay order: the signed order string. */
    private static JsonElement aliOrder(StubServer s, StubServer.Req req) {
        JsonObject p = product(s, req, null);
        JsonObject order = order(s, req.needUser(), p, "alipay");
        JsonObject o = new JsonObject();
        o.addProperty("order_info", "app_id=stub&out_trade_no=" + Rows.str(order, "order_id")
                + "&total_amount=" + Rows.str(p, "price") + "&sign=" + Integer.toHexString(order.toString().hashCode()));
        return o;
    }

    /** The web pay gateway: makes the order and shows it awaiting payment. */
    private static JsonElement gateway(StubServer s, StubServer.Req req) {
        JsonObject p = product(s, req, null);
        JsonObject order = order(s, req.needUser(), p, "web");
        return new Page.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                + "<h1>收银台</h1><p id=\"order\">订单 " + Rows.str(order, "order_id") + "：" + Rows.str(p, "title")
                + " ¥" + Rows.str(p, "price") + "</p><p id=\"status\">待支付</p></body></html>");
    }

    /** The coin statement of the user, newest first. */
    private static JsonElement goldDetail(StubServer s, StubServer.Req req) {
        String uid = Rows.str(req.needUser(), "uid");
        JsonArray mine = new JsonArray();
        for (JsonElement e : s.table("gold_log")) {
            if (Rows.str(e.getAsJsonObject(), "uid").equals(uid)) mine.add(e);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) newestFirst.add(mine.get(i));
        return Page.of(newestFirst, req);
    }

    // ---- gifts -----------------------------------------------------------------------------------

    /**
     * The gifts on offer ("gifts": list) and the user's balance (RewardGift): the app prices the
     * first ("gift"), which /user/to-reward sends.
     */
    private static JsonElement rewardGift(StubServer s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("gifts")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject gift = new JsonObject();
            gift.addProperty("gift_id", Rows.num(g, "gift_id"));
            gift.addProperty("title", Rows.str(g, "title"));
            gift.addProperty("icon", Rows.file(s, Rows.str(g, "icon")));
            gift.addProperty("price", Rows.num(g, "price"));
            gift.addProperty("price_amount", Rows.num(g, "price") + unit(s) + "/" + Rows.str(g, "title"));
            list.add(gift);
        }
        JsonObject o = new JsonObject();
        o.add("gift", list.get(0));
        o.add("list", list);
        o.addProperty("remain", String.valueOf(Rows.num(user, "coins")));
        o.addProperty("remain_text", "余额：" + Rows.num(user, "coins") + unit(s));
        return o;
    }

    /** Sends count gifts to a book: the coins move to its author; too few coins is 802. */
    private static JsonElement toReward(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        JsonObject book = Rows.work(s, Rows.NOVEL, req.param("book_id"));
        int count = req.intParam("count", 0);
        if (book == null || count < 1 || count > 99) throw new StubServer.ApiError(400, "参数错误");
        int cost = count * Rows.num(s.table("gifts").get(0).getAsJsonObject(), "price");
        if (cost > Rows.num(user, "coins")) throw new StubServer.ApiError(802, "余额不足");
        log(s, user, "打赏《" + Rows.str(book, "name") + "》", -cost);
        JsonObject author = Rows.user(s, Rows.str(book, "author_id"));
        if (author != null) log(s, author, "《" + Rows.str(book, "name") + "》收到礼物", cost);
        book.addProperty("gift_num", Rows.num(book, "gift_num") + count);
        return rewardGift(s, user);
    }

    // ---- exchanges -------------------------------------------------------------------------------

    /**
     * What an exchange takes (ExchangeInfo), by use_type: 1 points into coins (price: points a
     * coin, limit: the user's points), 2 roses into coins (price: coins a rose), 3 roses withdrawn
     * as cash (price: yuan a rose); for 2 and 3 the limit is the user's roses.
     */
    private static JsonElement exchangeInfo(StubServer.Req req) {
        JsonObject u = req.needUser();
        int type = req.intParam("use_type", 1);
        JsonObject gold = new JsonObject();
        JsonObject o = new JsonObject();
        if (type == 1) {
            int points = Rows.num(u, "score");
            gold.addProperty("limit", points);
            gold.addProperty("min", 1);
            gold.addProperty("price", POINTS_A_COIN);
            gold.addProperty("price_amount", POINTS_A_COIN + "积分=1书币");
            o.addProperty("remain", String.valueOf(points));
            o.addProperty("remain_text", "当前积分：" + points);
        } else {
            int roses = Rows.num(u, "gifts");
            gold.addProperty("limit", roses);
            gold.addProperty("min", type == 3 ? MIN_WITHDRAW : 1);
            gold.addProperty("price", type == 3 ? YUAN_A_ROSE : COINS_A_ROSE);
            gold.addProperty("price_amount", type == 3 ? "1玫瑰=" + YUAN_A_ROSE + "元" : "1玫瑰=" + COINS_A_ROSE + "书币");
            o.addProperty("remain", String.valueOf(roses));
            o.addProperty("remain_text", "当前玫瑰：" + roses);
        }
        o.add("gold", gold);
        return o;
    }

    /** Points into coins: exchange_count is the points given, whole coins only. */
    private static JsonElement pointsExchange(StubServer s, StubServer.Req req) {
        JsonObject u = req.needUser();
        int points = req.intParam("exchange_count", 0);
        if (points < POINTS_A_COIN || points % POINTS_A_COIN != 0 || points > Rows.num(u, "score")) {
            throw new StubServer.ApiError(400, "积分不足");
        }
        addTo(u, "score", -points);
        log(s, u, "积分兑换", points / POINTS_A_COIN);
        return new JsonObject();
    }

    /** Roses into coins (exchange_type 7) or a cash withdrawal of roses (8, kept to be reviewed). */
    private static JsonElement giftExchange(StubServer s, StubServer.Req req) {
        JsonObject u = req.needUser();
        int type = req.intParam("exchange_type", 0);
        int roses = req.intParam("exchange_count", 0);
        if ((type != 7 && type != 8) || roses < (type == 8 ? MIN_WITHDRAW : 1) || roses > Rows.num(u, "gifts")) {
            throw new StubServer.ApiError(400, "玫瑰数量不足");
        }
        addTo(u, "gifts", -roses);
        if (type == 7) {
            log(s, u, "玫瑰兑换", roses * COINS_A_ROSE);
        } else {
            JsonObject w = new JsonObject();
            w.addProperty("uid", Rows.str(u, "uid"));
            w.addProperty("roses", roses);
            w.addProperty("yuan", roses * YUAN_A_ROSE);
            w.addProperty("status", "待审核");
            s.table("withdrawals").add(w);
        }
        return new JsonObject();
    }

    // ---- new-user award and reading rewards ------------------------------------------------------

    /** The new-user red packet (RedPacket): the award of the config, once per user. */
    private static JsonElement newUserAward(StubServer s, StubServer.Req req) {
        JsonObject u = req.needUser();
        if (Rows.num(u, "new_award_taken") == 1) throw new StubServer.ApiError(400, "您已经领取过红包");
        JsonObject award = s.db.getAsJsonObject("config").getAsJsonObject("new_user_award");
        int coins = Rows.num(award, "award");
        u.addProperty("new_award_taken", 1);
        log(s, u, "新人红包", coins);
        JsonObject o = new JsonObject();
        o.addProperty("title", Rows.str(award, "title"));
        o.addProperty("desc", Rows.str(award, "desc"));
        o.addProperty("award", coins + unit(s));
        o.addProperty("extra_desc", "已存入账户，去书城看看吧");
        o.addProperty("red_packet_open_url", Rows.file(s, Rows.str(award, "red_packet_url")));
        return o;
    }

    /** Reading time of the day, in seconds (and whole minutes, which /user/center shows). */
    private static JsonElement addReadTime(StubServer.Req req) {
        JsonObject u = req.needUser();
        String today = Rows.today();
        addTo(u, "read_seconds_" + today, Math.max(0, req.intParam("read_time", 0)));
        u.addProperty("read_minutes_" + today, Rows.num(u, "read_seconds_" + today) / 60);
        return new JsonObject();
    }

    /** Reading time per book, in seconds. */
    private static JsonElement addChapterReadTime(StubServer.Req req) {
        JsonObject u = req.needUser();
        addTo(u, "book_read_seconds_" + req.param("book_id"), Math.max(0, req.intParam("read_time", 0)));
        return new JsonObject();
    }

    private static String rewardsField() {
        return "read_rewards_" + Rows.today();
    }

    /** Whether a reading reward is still to be had today. */
    private static JsonElement requestReward(StubServer.Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("show", Rows.num(req.needUser(), rewardsField()) < READ_REWARDS_A_DAY ? 1 : 0);
        return o;
    }

    /** A reading reward (points), while today's are not used up; else reward_gold 0. */
    private static JsonElement reportReward(StubServer.Req req) {
        JsonObject u = req.needUser();
        boolean left = Rows.num(u, rewardsField()) < READ_REWARDS_A_DAY;
        if (left) {
            addTo(u, rewardsField(), 1);
            addTo(u, "score", READ_REWARD);
        }
        JsonObject o = new JsonObject();
        o.addProperty("reward_gold", left ? READ_REWARD : 0);
        o.addProperty("unit", "积分");
        return o;
    }
}
