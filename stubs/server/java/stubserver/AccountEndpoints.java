package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The account: SMS code and phone login, binding a phone, third-party sign-in, my profile and its
 * edits, account cancellation, the task centre, the comment setting, profiles of other users
 * (works, collected works, posts, comments, follows, blocking), the message centre, about, help and
 * feedback (with uploaded photos), and the wallet and agreement web pages.
 *
 * Tables: "sms" {mobile, code, sent (ms)}; "messages" {id, uid, title, content, date, is_read};
 * "feedback" {feedback_id, uid, content, contact_type, contact, images (paths), created_at,
 * reply, reply_read}; "uploads" {img, uid, path}; "cursors" {key, page} for the lists that page
 * with is_first_page. A user may carry "is_ban": 1 (1008 on what he writes) and
 * "comment_setting": 0 (his comments hidden on his profile).
 */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    /** How long a code sent by SMS stays valid. */
    private static final long CODE_MS = 5 * 60 * 1000;

    static void register(StubServer s) {
        s.route("/message/send", req -> sendCode(s, req));
        s.route("/user/mobile-login", req -> mobileLogin(s, req));
        s.route("/user/bind-mobile", req -> bindMobile(s, req));
        for (String path : new String[]{"/user/qq-login", "/user/bind-qq", "/user/app-login-wechat",
                "/user/app-bind-wechat", "/user/fb-login"}) {
            s.route(path, req -> thirdParty(req));
        }
        s.route("/user/bind-ralvovio", req -> bindRalvovio(req));
        s.route("/user/info", req -> info(s, req));
        s.route("/user/set-nickname", req -> setNickname(s, req));
        s.route("/user/set-gender", req -> setGender(req));
        s.route("/user/set-desc", req -> setDesc(s, req));
        s.route("/user/set-avatar", req -> setAvatar(s, req));
        s.route("/user/cancel-account", req -> cancel(s, req));
        s.route("/user/task-center", req -> taskCenter(req));
        s.route("/user/setting", req -> setting(req));
        s.route("/user/all-works", req -> works(s, req, false));
        s.route("/user/all-collect-works", req -> works(s, req, true));
        s.route("/user/all-actives", req -> actives(s, req));
        s.route("/user/all-comments", req -> comments(s, req));
        s.route("/user/follow-list", req -> follows(s, req));
        s.route("/user/blacklist", req -> blacklist(s, req));
        s.route("/user/comment-notice", req -> commentNotice(s, req));
        s.route("/user/community-comment-notice", req -> postNotice(s, req));
        s.route("/user/message-notice", req -> messages(s, req));
        s.route("/service/about", req -> s.db.getAsJsonObject("about").deepCopy());
        s.route("/answer/list", req -> help(s, req));
        s.route("/answer/post-feedback", req -> postFeedback(s, req));
        s.route("/answer/feedback-list", req -> feedbackList(s, req));
        s.route("/upload/image", req -> upload(s, req));
        s.route("/upload/delete-image", req -> deleteUploads(s, req));
        s.route("/candy/index", req -> wallet(s, req));
        s.route("/candy/extract-view", req -> withdraw(req));
        s.route("/site/user-agreement", req -> page("用户协议", "使用本应用即表示你同意遵守本协议：文明阅读、文明评论，尊重作者的版权。"));
        s.route("/site/privacy", req -> page("隐私政策", "我们只为登录、书架同步和消息通知保存你的手机号、昵称和设备号，不会提供给第三方。"));
        s.routeIfAbsent("/site/vip-agreement", req -> page("会员服务协议", "会员在有效期内免费阅读会员章节、免除阅读页广告；会员到期后恢复普通用户权益。"));
    }

    // ---- login ----------------------------------------------------------------------------------

    private static String mobile(StubServer.Req req) {
        String mobile = req.param("mobile").replace(" ", "");
        if (!mobile.matches("\\+?\\d{6,20}")) throw new StubServer.ApiError(1, "手机号格式不正确");
        return mobile;
    }

    /** Sends (keeps) a new 6-digit code for the number; it replaces an earlier one. */
    private static JsonElement sendCode(StubServer s, StubServer.Req req) {
        String mobile = mobile(req);
        JsonObject sms = s.find("sms", "mobile", mobile);
        if (sms == null) {
            sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            s.table("sms").add(sms);
        }
        sms.addProperty("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        sms.addProperty("sent", System.currentTimeMillis());
        return new JsonObject();
    }

    /** Uses up the code sent to the number; a wrong, old or missing code is refused. */
    private static void checkCode(StubServer s, String mobile, String code) {
        JsonObject sms = s.find("sms", "mobile", mobile);
        if (sms == null || code.isEmpty() || !code.equals(Rows.str(sms, "code"))) {
            throw new StubServer.ApiError(1, "验证码错误");
        }
        if (System.currentTimeMillis() - sms.get("sent").getAsLong() > CODE_MS) {
            throw new StubServer.ApiError(1, "验证码已过期，请重新获取");
        }
        s.table("sms").remove(sms);
    }

    /** The user of a number: sent as country code + number, seeded users keep the number alone (86). */
    private static JsonObject userOfMobile(StubServer s, String mobile) {
        for (JsonElement e : s.table("users")) {
            String own = Rows.str(e.getAsJsonObject(), "mobile");
            if (!own.isEmpty() && (own.equals(mobile) || ("86" + own).equals(mobile))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Logs in with the number's code: the number's user, made (with a welcome notice) on first login. */
    private static JsonElement mobileLogin(StubServer s, StubServer.Req req) {
        String mobile = mobile(req);
        checkCode(s, mobile, req.param("code"));
        JsonObject user = userOfMobile(s, mobile);
        boolean made = user == null;
        if (made) {
            String uid = String.valueOf(s.newId());
            user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("nickname", "书友" + uid);
            user.addProperty("avatar", "/files/avatar_" + uid + ".png");
            user.addProperty("mobile", mobile);
            user.addProperty("gender", 0);
            user.addProperty("desc", "");
            user.addProperty("coins", 0);
            user.addProperty("is_vip", 0);
            user.add("followers", new JsonArray());
            user.add("blacklist", new JsonArray());
            s.table("users").add(user);
            notice(s, uid, "欢迎加入", "你好，" + Rows.str(user, "nickname") + "！去书城挑一本喜欢的书吧。");
        }
        return loginAnswer(user, s.login(user), made);
    }

    /** Binds the number (with its code) to the signed-in user; a number of another user is refused. */
    private static JsonElement bindMobile(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        String mobile = mobile(req);
        JsonObject owner = userOfMobile(s, mobile);
        if (owner != null && owner != user) throw new StubServer.ApiError(1, "该手机号已绑定其他账号");
        checkCode(s, mobile, req.param("code"));
        user.addProperty("mobile", mobile);
        notice(s, Rows.str(user, "uid"), "绑定成功", "你的账号已绑定手机号 " + mobile + "。");
        return loginAnswer(user, Rows.str(user, "token"), false);
    }

    /** The answer of a login that ThirdLoginUtils.handleLoginData reads. */
    private static JsonObject loginAnswer(JsonObject user, String token, boolean made) {
        JsonObject o = new JsonObject();
        o.addProperty("user_token", token);
        o.addProperty("uid", Rows.str(user, "uid"));
        o.addProperty("is_vip", Rows.num(user, "is_vip"));
        o.addProperty("vip_type", Rows.vipType(user));
        o.addProperty("login_type", made ? 1 : 2);
        o.addProperty("have_ralvovio", 0);
        o.addProperty("bind_ralvovio", Rows.num(user, "bind_ralvovio"));
        return o;
    }

    /**
     * WeChat, QQ and Facebook logins and binds: this server can't ask those services whether a
     * code or token is real, so it takes none.
     */
    private static JsonElement thirdParty(StubServer.Req req) {
        throw new StubServer.ApiError(1, "第三方授权无效，请使用手机号登录");
    }

    /** The partner-app account sync the user chose after login (is_bind 1 or 0). */
    private static JsonElement bindRalvovio(StubServer.Req req) {
        req.needUser().addProperty("bind_ralvovio", req.intParam("is_bind", 0) == 1 ? 1 : 0);
        return new JsonObject();
    }

    // ---- my account -----------------------------------------------------------------------------

    /**
     * The signed-in user, unless banned (1008): the ban dialog copies the service's WeChat id, the
     * text after "$" up to the closing mark.
     */
    private static JsonObject writer(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        if (Rows.num(user, "is_ban") == 1) {
            throw new StubServer.ApiError(1008, "你的账号因违规已被封禁，如有疑问请添加客服微信$" + Rows.str(s.db.getAsJsonObject("about"), "wechat") + "。");
        }
        return user;
    }

    private static JsonObject bind(String label, String value) {
        JsonObject b = new JsonObject();
        b.addProperty("label", label);
        b.addProperty("display", value.isEmpty() ? "未绑定" : value);
        b.addProperty("status", value.isEmpty() ? 0 : 1);
        return b;
    }

    /** My profile (UserInfoItem): avatar, nickname, gender, signature, VIP and the bound phone and WeChat. */
    private static JsonElement info(StubServer s, StubServer.Req req) {
        JsonObject u = req.needUser();
        JsonObject o = new JsonObject();
        o.addProperty("uid", Rows.str(u, "uid"));
        o.addProperty("nickname", Rows.str(u, "nickname"));
        o.addProperty("avatar", Rows.file(s, Rows.str(u, "avatar")));
        o.addProperty("gender", Rows.num(u, "gender"));
        o.addProperty("mobile", Rows.str(u, "mobile"));
        o.addProperty("desc", Rows.str(u, "desc"));
        o.addProperty("is_vip", Rows.num(u, "is_vip"));
        o.addProperty("vip_type", Rows.vipType(u));
        JsonArray binds = new JsonArray();
        binds.add(bind("手机号", Rows.str(u, "mobile")));
        binds.add(bind("微信", Rows.str(u, "wechat")));
        o.add("bind_list", binds);
        return o;
    }

    /** A nickname of 1 to 12 characters, not taken by another user. */
    private static JsonElement setNickname(StubServer s, StubServer.Req req) {
        JsonObject user = writer(s, req);
        String nickname = req.param("nickname").trim();
        if (nickname.isEmpty() || nickname.length() > 12) throw new StubServer.ApiError(1, "昵称为1到12个字");
        JsonObject other = s.find("users", "nickname", nickname);
        if (other != null && other != user) throw new StubServer.ApiError(1, "昵称已被使用");
        user.addProperty("nickname", nickname);
        return new JsonObject();
    }

    /** 1 male, 2 female. */
    private static JsonElement setGender(StubServer.Req req) {
        int gender = req.intParam("gender", 0);
        if (gender != 1 && gender != 2) throw new StubServer.ApiError(1, "性别不正确");
        req.needUser().addProperty("gender", gender);
        return new JsonObject();
    }

    /** A signature of at most 300 characters (empty clears it), as the app counts. */
    private static JsonElement setDesc(StubServer s, StubServer.Req req) {
        JsonObject user = writer(s, req);
        String desc = req.param("desc").trim();
        if (desc.length() > 300) throw new StubServer.ApiError(1, "签名最多300个字");
        user.addProperty("desc", desc);
        return new JsonObject();
    }

    /** The bytes of an image sent as a data URI (data:image/…;base64,…). */
    private static byte[] image(String dataUri) {
        int comma = dataUri.indexOf(',');
        if (!dataUri.startsWith("data:image/") || comma < 0) throw new StubServer.ApiError(1, "图片格式不正确");
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(dataUri.substring(comma + 1));
            if (bytes.length == 0) throw new StubServer.ApiError(1, "图片为空");
            return bytes;
        } catch (IllegalArgumentException e) {
            throw new StubServer.ApiError(1, "图片格式不正确");
        }
    }

    /** The new avatar, stored and served at /avatars/…. */
    private static JsonElement setAvatar(StubServer s, StubServer.Req req) {
        JsonObject user = writer(s, req);
        String path = "/avatars/" + Rows.str(user, "uid") + "_" + s.newId() + ".jpg";
        s.putObject(path, image(req.param("avatar")));
        user.addProperty("avatar", path);
        return new JsonObject();
    }

    /** Cancels the account: the user and his login are gone. */
    private static JsonElement cancel(StubServer s, StubServer.Req req) {
        s.table("users").remove(req.needUser());
        return new JsonObject();
    }

    private static JsonObject task(String label, String award, String desc, boolean done) {
        JsonObject t = new JsonObject();
        t.addProperty("task_label", label);
        t.addProperty("task_award", award);
        t.addProperty("task_desc", desc);
        t.addProperty("task_state", done ? 1 : 0);
        return t;
    }

    private static JsonObject tasks(String title, JsonObject... list) {
        JsonObject o = new JsonObject();
        o.addProperty("task_title", title);
        JsonArray a = new JsonArray();
        for (JsonObject t : list) a.add(t);
        o.add("task_list", a);
        return o;
    }

    /** The task centre (TaskCenter): daily tasks and new-user tasks, each done or not for the user. */
    private static JsonElement taskCenter(StubServer.Req req) {
        JsonObject u = req.needUser();
        int minutes = Rows.num(u, "read_minutes_" + Rows.today());
        JsonArray menu = new JsonArray();
        menu.add(tasks("每日任务",
                task("每日签到", "+10积分", "连续签到奖励更多", Rows.today().equals(Rows.str(u, "sign_date"))),
                task("阅读30分钟", "+20积分", "今日已读" + minutes + "分钟", minutes >= 30)));
        menu.add(tasks("新手任务",
                task("绑定手机号", "+50积分", "账号更安全", !Rows.str(u, "mobile").isEmpty()),
                task("填写个人签名", "+10积分", "让书友认识你", !Rows.str(u, "desc").isEmpty())));
        JsonObject o = new JsonObject();
        o.add("task_menu", menu);
        return o;
    }

    /** Shows (action 1) or hides (0) my comments on my profile. */
    private static JsonElement setting(StubServer.Req req) {
        req.needUser().addProperty("comment_setting", req.intParam("action", 1) == 1 ? 1 : 0);
        return new JsonObject();
    }

    // ---- profiles -------------------------------------------------------------------------------

    private static String viewer(StubServer.Req req) {
        return req.user == null ? null : Rows.str(req.user, "uid");
    }

    /**
     * The page of a list that pages with is_first_page (1 the first page, 0 the next one), kept
     * per login (or device) and list.
     */
    private static int cursor(StubServer s, StubServer.Req req, String list) {
        String key = (req.user == null ? req.param("udid") : Rows.str(req.user, "token")) + "|" + list;
        JsonObject c = s.find("cursors", "key", key);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("key", key);
            s.table("cursors").add(c);
        }
        int page = req.intParam("is_first_page", 1) == 1 ? 1 : Rows.num(c, "page") + 1;
        c.addProperty("page", page);
        return page;
    }

    private static JsonObject page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("current_page", page);
        o.addProperty("page_size", size);
        o.addProperty("total_count", all.size());
        o.addProperty("total_page", (all.size() + size - 1) / size);
        return o;
    }

    /** The works whose author_id is the user, of every product, most popular first. */
    private static List<JsonObject> worksOf(StubServer s, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (int product : new int[]{Rows.NOVEL, Rows.COMIC, Rows.AUDIO}) {
            for (JsonObject row : Rows.works(s, product)) if (Rows.str(row, "author_id").equals(uid)) list.add(row);
        }
        return list;
    }

    /**
     * A profile (AuthorInfo): the user, his works or the works on his shelf (is_first_page pages),
     * whether the viewer follows him and he the viewer, and whether he is the viewer.
     */
    private static JsonElement works(StubServer s, StubServer.Req req, boolean collected) {
        String uid = req.param("author_id");
        JsonObject u = Rows.user(s, uid);
        String viewer = viewer(req);
        List<JsonObject> rows = new ArrayList<>();
        if (collected) {
            for (int product : new int[]{Rows.NOVEL, Rows.COMIC, Rows.AUDIO}) rows.addAll(Rows.shelfWorks(s, uid, product));
        } else {
            rows.addAll(worksOf(s, uid));
        }
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) all.add(Rows.item(s, row));
        int pageNum = cursor(s, req, (collected ? "collect:" : "works:") + uid);
        JsonObject page = page(all, pageNum, 10);
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickname", u == null ? req.param("author_name") : Rows.str(u, "nickname"));
        user.addProperty("avatar", Rows.file(s, u == null ? "/files/avatar_" + uid + ".png" : Rows.str(u, "avatar")));
        user.addProperty("desc", Rows.str(u, "desc"));
        // a user with works is an author
        user.add("is_author", Rows.authorMark(worksOf(s, uid).isEmpty() ? u : authorRow()));
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.add(collected ? "collect_works" : "works", page);
        o.addProperty("works_num", collected ? all.size() : worksOf(s, uid).size());
        o.addProperty("has_next", pageNum < page.get("total_page").getAsInt());
        o.addProperty("is_me", uid.equals(viewer) ? 1 : 0);
        o.addProperty("subscribe_status", Rows.follows(s, viewer, uid) ? 1 : 0);
        o.addProperty("followed_status", viewer != null && Rows.follows(s, uid, viewer) ? 1 : 0);
        o.addProperty("blacklist", req.user != null && Rows.has(req.user.getAsJsonArray("blacklist"), uid) ? 1 : 0);
        o.addProperty("comments_num", commentsBy(s, uid).size());
        return o;
    }

    /** Blocks (status 1) or unblocks (0) another user: the signed-in user's blacklist keeps his uid. */
    private static JsonElement blacklist(StubServer s, StubServer.Req req) {
        JsonObject me = req.needUser();
        String to = req.param("to_uid");
        if (Rows.user(s, to) == null || to.equals(Rows.str(me, "uid"))) throw new StubServer.ApiError(1, "用户不存在");
        JsonArray list = me.getAsJsonArray("blacklist");
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsString().equals(to)) list.remove(i);
        boolean block = req.intParam("status", 0) == 1;
        if (block) list.add(to);
        JsonObject o = new JsonObject();
        o.addProperty("blacklist", block ? 1 : 0);
        o.addProperty("tips", block ? "已拉黑" : "已取消拉黑");
        return o;
    }

    private static JsonObject authorRow() {
        JsonObject a = new JsonObject();
        a.addProperty("is_author", 1);
        return a;
    }

    /** The user's posts (CommunityPostBean), pinned first then newest, page by page. */
    private static JsonElement actives(StubServer s, StubServer.Req req) {
        String uid = req.param("author_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("posts")) {
            if (Rows.str(e.getAsJsonObject(), "uid").equals(uid)) rows.add(e.getAsJsonObject());
        }
        JsonArray all = new JsonArray();
        for (JsonObject row : Rows.sortPosts(rows)) all.add(Rows.post(s, row, viewer(req)));
        return Page.of(all, req);
    }

    /** The work a comment row is about (products 1 novel, 2 comic, 3 audio), or null. */
    private static JsonObject workOf(StubServer s, JsonObject top) {
        int product = Rows.num(top, "product");
        if (product == 3) product = Rows.AUDIO;
        if (product != Rows.NOVEL && product != Rows.COMIC && product != Rows.AUDIO) return null;
        return Rows.work(s, product, Rows.str(top, "target_id"));
    }

    /** A comment (or reply) on a work as the app's CommentAuthor: the comment and its work. */
    private static JsonObject commentOnWork(StubServer s, JsonObject row, JsonObject work) {
        JsonObject o = Rows.comment(s, row);
        int product = Rows.productOf(work);
        String id = Rows.str(work, Rows.idField(product));
        o.addProperty("book_type", product);
        o.addProperty(product == Rows.COMIC ? "comic_id" : product == Rows.AUDIO ? "audio_id" : "book_id", id);
        o.addProperty(product == Rows.COMIC ? "comic_name" : product == Rows.AUDIO ? "audio_name" : "book_name", Rows.str(work, "name"));
        o.addProperty("cover", Rows.file(s, Rows.str(work, product == Rows.COMIC ? "vertical_cover" : "cover")));
        o.addProperty("description", Rows.str(work, "description"));
        return o;
    }

    /** {comment or reply row, its top comment} of every comment on a work, newest first. */
    private static List<JsonObject[]> workComments(StubServer s) {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonElement e : s.table("comments")) {
            JsonObject top = e.getAsJsonObject();
            if (workOf(s, top) == null) continue;
            list.add(new JsonObject[]{top, top});
            JsonArray replies = top.getAsJsonArray("replies");
            if (replies != null) for (JsonElement r : replies) list.add(new JsonObject[]{r.getAsJsonObject(), top});
        }
        list.sort((a, b) -> Rows.str(b[0], "time").compareTo(Rows.str(a[0], "time")));
        return list;
    }

    private static List<JsonObject[]> commentsBy(StubServer s, String uid) {
        List<JsonObject[]> mine = new ArrayList<>();
        for (JsonObject[] c : workComments(s)) if (Rows.str(c[0], "uid").equals(uid)) mine.add(c);
        return mine;
    }

    /**
     * With author_id (a profile): the user's comments on works (CommentAuthorItem, is_first_page
     * pages), none for others when he hides them. Without (the author's own page): the comments on
     * the signed-in author's works (CommentItem, page_num).
     */
    private static JsonElement comments(StubServer s, StubServer.Req req) {
        String uid = req.param("author_id");
        if (uid.isEmpty()) {
            String me = Rows.str(req.needUser(), "uid");
            JsonArray all = new JsonArray();
            for (JsonObject[] c : workComments(s)) {
                if (Rows.str(workOf(s, c[1]), "author_id").equals(me)) all.add(NovelEndpoints.comment(s, c[0]));
            }
            return Page.of(all, req);
        }
        JsonObject u = Rows.user(s, uid);
        boolean hidden = u != null && u.has("comment_setting") && Rows.num(u, "comment_setting") == 0 && !uid.equals(viewer(req));
        JsonArray all = new JsonArray();
        if (!hidden) for (JsonObject[] c : commentsBy(s, uid)) all.add(commentOnWork(s, c[0], workOf(s, c[1])));
        int pageNum = cursor(s, req, "comments:" + uid);
        JsonObject page = page(all, pageNum, 10);
        JsonObject o = new JsonObject();
        o.add("comments", page);
        o.addProperty("has_next", pageNum < page.get("total_page").getAsInt());
        return o;
    }

    /** The users I follow (FollowBean), and whether each follows me. */
    private static JsonElement follows(StubServer s, StubServer.Req req) {
        String me = Rows.str(req.needUser(), "uid");
        JsonArray all = new JsonArray();
        for (JsonElement e : s.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!Rows.has(u.getAsJsonArray("followers"), me)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("to_uid", Long.parseLong(Rows.str(u, "uid")));
            o.addProperty("nickname", Rows.str(u, "nickname"));
            o.addProperty("avatar", Rows.file(s, Rows.str(u, "avatar")));
            o.addProperty("desc", Rows.str(u, "desc"));
            o.addProperty("contract_status", Rows.num(u, "is_author"));
            o.addProperty("followed_status", Rows.follows(s, Rows.str(u, "uid"), me) ? 1 : 0);
            all.add(o);
        }
        return Page.of(all, req);
    }

    // ---- the message centre ---------------------------------------------------------------------

    /** The comment that a reply answers (reply_comment_id), or its top comment. */
    private static JsonObject answered(JsonObject reply, JsonObject top) {
        String id = Rows.str(reply, "reply_comment_id");
        JsonArray replies = top.getAsJsonArray("replies");
        if (replies != null) {
            for (JsonElement r : replies) if (Rows.str(r.getAsJsonObject(), "comment_id").equals(id)) return r.getAsJsonObject();
        }
        return top;
    }

    /** Replies of others to my comments on works (CommentAuthor), newest first. */
    private static JsonElement commentNotice(StubServer s, StubServer.Req req) {
        JsonObject me = req.needUser();
        String uid = Rows.str(me, "uid");
        JsonArray all = new JsonArray();
        for (JsonObject[] c : workComments(s)) {
            JsonObject r = c[0];
            if (r == c[1] || !Rows.str(r, "reply_uid").equals(uid) || Rows.str(r, "uid").equals(uid)) continue;
            JsonObject o = commentOnWork(s, r, workOf(s, c[1]));
            o.addProperty("reply_uid", uid);
            o.addProperty("reply_nickname", Rows.str(me, "nickname"));
            o.addProperty("reply_info", Rows.str(answered(r, c[1]), "content"));
            all.add(o);
        }
        return Page.of(all, req);
    }

    /** A notice about one of my posts (ActiveCommentBean): notice_type 1 a comment or reply, 2 a like. */
    private static JsonObject postNoticeRow(StubServer s, JsonObject post, String from, String type, String content, String time) {
        JsonObject u = Rows.user(s, from);
        JsonObject o = new JsonObject();
        o.addProperty("notice_type", type);
        o.addProperty("active_id", Rows.str(post, "active_id"));
        o.addProperty("active_id_type", post.has("active_id_type") ? Rows.str(post, "active_id_type") : "1");
        String title = Rows.str(post, "title");
        o.addProperty("active_content", title.isEmpty() ? Rows.str(post, "content") : title);
        JsonArray images = post.getAsJsonArray("images");
        o.addProperty("image", images == null || images.size() == 0 ? "" : Rows.file(s, images.get(0).getAsString()));
        o.addProperty("productType", "9");
        o.addProperty("uid", from);
        o.addProperty("nickname", Rows.str(u, "nickname"));
        o.addProperty("avatar", Rows.file(s, Rows.str(u, "avatar")));
        o.addProperty("is_vip", Rows.num(u, "is_vip"));
        o.addProperty("vip_type", Rows.vipType(u));
        o.add("is_author", Rows.authorMark(u));
        o.addProperty("content", content);
        o.addProperty("time", time);
        return o;
    }

    /**
     * What others did with my posts: comments on them, replies to my comments under any post,
     * likes of them; newest first.
     */
    private static JsonElement postNotice(StubServer s, StubServer.Req req) {
        JsonObject me = req.needUser();
        String uid = Rows.str(me, "uid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement pe : s.table("posts")) {
            JsonObject post = pe.getAsJsonObject();
            boolean mine = Rows.str(post, "uid").equals(uid);
            for (JsonObject top : Rows.commentsOf(s, 4, Rows.str(post, "active_id"))) {
                if (mine && !Rows.str(top, "uid").equals(uid)) {
                    JsonObject o = postNoticeRow(s, post, Rows.str(top, "uid"), "1", Rows.str(top, "content"), Rows.str(top, "time"));
                    o.addProperty("comment_id", Rows.str(top, "comment_id"));
                    rows.add(o);
                }
                JsonArray replies = top.getAsJsonArray("replies");
                if (replies == null) continue;
                for (JsonElement re : replies) {
                    JsonObject r = re.getAsJsonObject();
                    if (!Rows.str(r, "reply_uid").equals(uid) || Rows.str(r, "uid").equals(uid)) continue;
                    JsonObject o = postNoticeRow(s, post, Rows.str(r, "uid"), "1", Rows.str(r, "content"), Rows.str(r, "time"));
                    o.addProperty("comment_id", Rows.str(r, "comment_id"));
                    o.addProperty("pid", Rows.str(top, "comment_id"));
                    o.addProperty("reply_uid", uid);
                    o.addProperty("reply_nickname", Rows.str(me, "nickname"));
                    o.addProperty("reply_info", Rows.str(answered(r, top), "content"));
                    rows.add(o);
                }
            }
            JsonArray likes = post.getAsJsonArray("likes");
            if (mine && likes != null) {
                for (JsonElement l : likes) {
                    if (!l.getAsString().equals(uid)) rows.add(postNoticeRow(s, post, l.getAsString(), "2", "赞了你的动态", Rows.str(post, "time")));
                }
            }
        }
        rows.sort((a, b) -> Rows.str(b, "time").compareTo(Rows.str(a, "time")));
        JsonArray all = new JsonArray();
        for (JsonObject o : rows) all.add(o);
        return Page.of(all, req);
    }

    /** Adds a system notice for the user (unread). */
    static void notice(StubServer s, String uid, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId());
        m.addProperty("uid", uid);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("date", Rows.now());
        m.addProperty("is_read", 0);
        s.table("messages").add(m);
    }

    /** My system notices (MineModel rows), newest first; the page shown counts as read. */
    private static JsonElement messages(StubServer s, StubServer.Req req) {
        String uid = Rows.str(req.needUser(), "uid");
        JsonArray all = new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("messages")) {
            if (Rows.str(e.getAsJsonObject(), "uid").equals(uid)) rows.add(0, e.getAsJsonObject());
        }
        for (JsonObject m : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("title", Rows.str(m, "title"));
            o.addProperty("content", Rows.str(m, "content"));
            o.addProperty("date", Rows.str(m, "date"));
            o.addProperty("action", Rows.str(m, "action"));
            o.addProperty("action_content", Rows.str(m, "action_content"));
            all.add(o);
        }
        JsonObject page = Page.of(all, req);
        int from = (page.get("current_page").getAsInt() - 1) * page.get("page_size").getAsInt();
        for (int i = from; i < Math.min(rows.size(), from + page.get("page_size").getAsInt()); i++) {
            rows.get(i).addProperty("is_read", 1);
        }
        return page;
    }

    // ---- help and feedback ----------------------------------------------------------------------

    private static List<JsonObject> feedbackOf(StubServer s, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("feedback")) {
            if (Rows.str(e.getAsJsonObject(), "uid").equals(uid)) rows.add(0, e.getAsJsonObject());
        }
        return rows;
    }

    /** The help questions (FeedBackAnswerBean) and, for a user, how many answers he hasn't read. */
    private static JsonElement help(StubServer s, StubServer.Req req) {
        int unread = 0;
        if (req.user != null) {
            for (JsonObject f : feedbackOf(s, Rows.str(req.user, "uid"))) {
                if (!Rows.str(f, "reply").isEmpty() && Rows.num(f, "reply_read") == 0) unread++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("FeedBackMsg", unread);
        o.add("help_list", s.db.getAsJsonArray("help").deepCopy());
        return o;
    }

    /** Keeps a feedback: its text (required), the contact and the photos uploaded for it ("a||b"). */
    private static JsonElement postFeedback(StubServer s, StubServer.Req req) {
        JsonObject user = writer(s, req);
        String uid = Rows.str(user, "uid");
        String content = req.param("content").trim();
        if (content.isEmpty()) throw new StubServer.ApiError(1, "请填写反馈内容");
        JsonArray images = new JsonArray();
        for (String img : req.param("imgs").split("\\|\\|")) {
            if (img.isEmpty()) continue;
            JsonObject up = s.find("uploads", "img", img);
            if (up == null || !Rows.str(up, "uid").equals(uid)) throw new StubServer.ApiError(1, "图片不存在");
            images.add(Rows.str(up, "path"));
        }
        JsonObject f = new JsonObject();
        f.addProperty("feedback_id", s.newId());
        f.addProperty("uid", uid);
        f.addProperty("content", content);
        f.addProperty("contact_type", req.param("contact_type"));
        f.addProperty("contact", req.param("contact"));
        f.add("images", images);
        f.addProperty("created_at", Rows.now());
        f.addProperty("reply", "");
        f.addProperty("reply_read", 0);
        s.table("feedback").add(f);
        return new JsonObject();
    }

    /** My feedback with its answer (AnswerFeedBackBean), newest first; answers shown count as read. */
    private static JsonElement feedbackList(StubServer s, StubServer.Req req) {
        List<JsonObject> rows = feedbackOf(s, Rows.str(req.needUser(), "uid"));
        JsonArray all = new JsonArray();
        for (JsonObject f : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("content", Rows.str(f, "content"));
            o.addProperty("created_at", Rows.str(f, "created_at"));
            o.addProperty("reply", Rows.str(f, "reply"));
            JsonArray images = new JsonArray();
            for (JsonElement i : f.getAsJsonArray("images")) images.add(Rows.file(s, i.getAsString()));
            o.add("images", images);
            all.add(o);
            if (!Rows.str(f, "reply").isEmpty()) f.addProperty("reply_read", 1);
        }
        return Page.of(all, req);
    }

    /** A feedback photo (FeedBackPhotoBean): its id and the address it is shown at. */
    private static JsonElement upload(StubServer s, StubServer.Req req) {
        JsonObject user = req.needUser();
        String img = String.valueOf(s.newId());
        String path = "/uploads/" + img + ".jpg";
        s.putObject(path, image(req.param("image")));
        JsonObject up = new JsonObject();
        up.addProperty("img", img);
        up.addProperty("uid", Rows.str(user, "uid"));
        up.addProperty("path", path);
        s.table("uploads").add(up);
        JsonObject o = new JsonObject();
        o.addProperty("img", img);
        o.addProperty("show_img", Rows.file(s, path));
        return o;
    }

    /** Deletes my uploaded photos ("a||b") that no feedback kept. */
    private static JsonElement deleteUploads(StubServer s, StubServer.Req req) {
        String uid = Rows.str(req.needUser(), "uid");
        for (String img : req.param("image").split("\\|\\|")) {
            JsonObject up = s.find("uploads", "img", img);
            if (up == null || !Rows.str(up, "uid").equals(uid)) continue;
            s.table("uploads").remove(up);
            s.putObject(Rows.str(up, "path"), null);
        }
        return new JsonObject();
    }

    // ---- web pages ------------------------------------------------------------------------------

    private static Page.Html page(String title, String body) {
        return new Page.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>" + body + "</body></html>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The wallet pages (token in the address): type 2 coins, 3 cash, 4 points, 5 gifts. */
    private static JsonElement wallet(StubServer s, StubServer.Req req) {
        JsonObject u = req.user;
        if (u == null) return page("我的钱包", "<p id=\"user\">请先登录</p>");
        JsonObject setting = s.db.getAsJsonObject("config").getAsJsonObject("system_setting");
        String line;
        switch (req.intParam("type", 2)) {
            case 3:
                line = "可提现：" + String.format("%.2f", Rows.num(u, "coins") / 100.0) + "元";
                break;
            case 4:
                line = "我的积分：" + Rows.num(u, "score");
                break;
            case 5:
                line = "我的礼物：" + Rows.num(u, "gifts");
                break;
            default:
                line = "我的" + Rows.str(setting, "currencyUnit") + "：" + Rows.num(u, "coins");
        }
        return page("我的钱包", "<p id=\"user\">" + esc(Rows.str(u, "nickname")) + "</p><p id=\"balance\">" + line + "</p>");
    }

    /** The withdrawal page: what the user may take out (100 coins a yuan). */
    private static JsonElement withdraw(StubServer.Req req) {
        JsonObject u = req.user;
        if (u == null) return page("提现", "<p id=\"user\">请先登录</p>");
        return page("提现", "<p id=\"balance\">可提现：" + String.format("%.2f", Rows.num(u, "coins") / 100.0) + "元</p>");
    }
}
