/*
 * End-to-end Robolectric tests of login, Mine, the profile screens, the message centre, settings,
 * feedback and the web pages, run against the stub `server` of StubTest. Each test builds
 * activities, types into their views and clicks them. It then runs the main looper through
 * waitClock until the screen or the stub's JSON tables show the expected result. Static state that
 * would carry from one test to the next is reset before and after each test: MainHttpTask, the
 * click debounce, FileProvider's cache, the simple-Chinese flag and the default locales. The
 * helpers at the end find views, texts, fragments and dialogs, fake a gallery and pictures, and
 * step the main looper in 10 ms slices.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.ui.activity.LoginActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.SelectCountryActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** Login, Mine, my account, profiles, messages, settings, feedback and web pages, against the stub. */
public class AccountJobsTest extends StubTest {

    /**
     * Runs before every test, so each one starts from the same state whatever the previous test
     * left behind: MainHttpTask is cleaned, clicks are re-enabled and acceptPrivacy is called.
     */
    @Before
    public void freshProcess() throws Exception {
        MainHttpTask.getInstance().clean();
        clicksEnabled();
        acceptPrivacy();
    }

    /**
     * Runs after every test. The simple-Chinese flag and both default locales are changed by the
     * language test; they are put back here so that later tests show simplified texts.
     */
    @org.junit.After
    public void isolateTheNextTest() throws Exception {
        // FileProvider keeps the folders of this test's app: the next test has its own
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it is made accessible and read with get(null).
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // traditionalChineseRestartsMain turns this off. The next test expects simplified texts.
        com.weltarix.jihua.an.constant.Constants.ui_isSimple = true;
        // locale and locales were captured when JUnit created this test's instance, before the
        // test body ran, so they hold the defaults from before any change.
        java.util.Locale.setDefault(locale);
        android.os.LocaleList.setDefault(locales);
    }

    /**
     * ButterKnife's click debounce: a click whose re-enable didn't run before a test ended (the
     * looper is reset) would block every later click.
     */
    private static void clicksEnabled() throws Exception {
        // enabled is a private static field shared by every DebouncingOnClickListener in the
        // process. setBoolean(null, true) writes that static field.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private final java.util.Locale locale = java.util.Locale.getDefault();
    private final android.os.LocaleList locales = android.os.LocaleList.getDefault();

    // ---- login ----------------------------------------------------------------------------------

    @Test
    public void smsLoginLogsInAndMineShowsName() {
        // User 1 is made VIP on the stub before the app logs in. The app only learns this from the
        // login reply, which isIs_vip checks below.
        server.makeVip(server.signIn("1"));
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab returns the view of MainActivity's MineFragment. Mine is logged out here, so its
        // header leads to login.
        View mine = tab(main, MineFragment.class);
        // logged out: the header opens the login screen
        mine.findViewById(R.id.mine_login_LinearLayout).performClick();
        // open checks that the click started LoginActivity and builds it from that very intent.
        LoginActivity login = open(main, LoginActivity.class);

        // The number is typed without a country code. The stub files the code under "86" +
        // "13800000001" = "8613800000001", so the screen's default code is +86.
        type(login, R.id.phone, "13800000001");
        click(login, R.id.get_verify);
        // Sending the code is asynchronous, so the looper runs until the stub has issued one. The
        // code is then read back and typed.
        waitClock("the code", () -> server.smsCode("8613800000001") != null);
        type(login, R.id.verify, server.smsCode("8613800000001"));
        // The agreement box must be ticked before login, or the login is refused with a toast (see
        // the next test).
        click(login, R.id.agreement_check);
        click(login, R.id.login);

        // The activity finishes only after the login reply has been handled. After that the uid,
        // the token and the VIP flag are stored.
        waitClock("the login", login::isFinishing);
        assertEquals("1", UserUtils.getUID(app));
        assertFalse(UserUtils.getToken(app).isEmpty());
        assertTrue(UserUtils.isIs_vip());
        // Mine updates by itself after the login and shows the stub's nickname for user 1.
        waitClock("Mine", () -> texts(mine).contains("书友小白"));
    }

    @Test
    public void loginRefusesWrongCodeAndUncheckedAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, "13900000009");
        click(login, R.id.get_verify);
        waitClock("the code", () -> server.smsCode("8613900000009") != null);
        // This picks a code that surely differs from the one sent: if the stub sent "000000",
        // "111111" is typed instead.
        String wrong = server.smsCode("8613900000009").equals("000000") ? "111111" : "000000";
        type(login, R.id.verify, wrong);

        // The first try has the agreement unticked. It is refused on the device: a toast appears
        // and no request reaches /user/mobile-login.
        click(login, R.id.login);
        assertEquals(app.getString(R.string.please_check_agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(server.asked().contains("/user/mobile-login"));

        click(login, R.id.agreement_check);
        click(login, R.id.login);
        // The stub's error message arrives as a toast. toast() also reads toasts that use a custom
        // view.
        waitClock("the answer", () -> "验证码错误".equals(toast()));
        // A wrong code leaves the screen open and stores no login.
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin(app));
    }

    @Test
    public void touristLoginStoresDeviceUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.agreement_check);
        // A tourist login needs no phone or code, only the ticked agreement.
        click(login, R.id.tourist);
        waitClock("the login", login::isFinishing);
        String uid = UserUtils.getUID(app);
        // The token the app stored must be the same one the stub's users table holds for the uid
        // the app saved.
        assertEquals(UserUtils.getToken(app), server.find("users", "uid", uid).get("token").getAsString());
        // A tourist starts without VIP.
        assertFalse(UserUtils.isIs_vip());
    }

    @Test
    public void countryCodeAndAgreementLinks() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.country);
        // The country picker is started for a result. Its intent is kept so that the result can be
        // handed back below.
        Intent pick = shadowOf(login).getNextStartedActivity();
        ActivityController<SelectCountryActivity> picker = Robolectric.buildActivity(SelectCountryActivity.class, pick).setup();
        androidx.recyclerview.widget.RecyclerView list = picker.get().findViewById(R.id.sel_country_list_layout);
        // Measuring and laying out at 1000 × 5000 px makes the RecyclerView bind its rows. Without
        // layout it has no children to search.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        View hongKong = null;
        // The row whose texts contain "852" is kept. If several match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains("852")) hongKong = list.getChildAt(i);
        }
        hongKong.findViewById(R.id.country_layout).performClick();
        // Picking a row finishes the picker at once. Its result code and intent are then available
        // on its shadow.
        assertTrue(picker.get().isFinishing());
        // The two activities were built separately, so Robolectric does not pass the result
        // between them. receiveResult delivers it by hand.
        shadowOf(login).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        assertEquals("+852", ((TextView) login.findViewById(R.id.country)).getText().toString());

        // With +852 chosen, the stub files the code under "852" + "61234567" = "85261234567",
        // without the "+".
        type(login, R.id.phone, "61234567");
        click(login, R.id.get_verify);
        waitClock("the code", () -> server.smsCode("85261234567") != null);

        TextView protocol = login.findViewById(R.id.protocol);
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        // The agreement text holds two link spans. The second one opens the privacy page.
        assertEquals(2, links.length);
        links[1].onClick(protocol);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The URL must end with /site/privacy. The page itself is then fetched over plain HTTP to
        // check that the stub serves it.
        assertTrue(url, url.endsWith("/site/privacy"));
        assertTrue(get(server.url() + "/site/privacy").contains("隐私政策"));
    }

    @Test
    public void thirdPartySignInNeverSignsInByItself() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.agreement_check);
        click(login, R.id.login_wx);
        // Robolectric's device has no WeChat app, so the WeChat button stops at this toast.
        assertEquals(app.getString(R.string.wx_not_install), ShadowToast.getTextOfLatestToast());
        click(login, R.id.login_qq);
        // the system creates the manifest's providers at start: Facebook's initialises its SDK
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        click(login, R.id.login_fb);
        Intent facebook = shadowOf(login).getNextStartedActivity();
        // If the Facebook SDK started a screen, it is answered with a cancel, as if the user
        // backed out.
        if (facebook != null) shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        // Posted work from all three buttons gets 300 ms to run before the checks.
        settle(300);

        assertFalse(UserUtils.isLogin(app));
        assertFalse(login.isFinishing());
        // No request path under /user/ was made, so none of the three buttons reached the server's
        // login.
        for (String path : server.asked()) assertFalse(path, path.startsWith("/user/"));
    }

    // ---- Mine ------------------------------------------------------------------------------------

    @Test
    public void mineRowsOpenTheirScreensBehindTheLoginGate() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(main, MineFragment.class);
        // Mine's first answer, for no one, clears the login: one made before it comes back is undone
        waitClock("the logged-out user center", () -> page(main, MineFragment.class).userInfoItem != null);
        android.widget.ListView rows = mine.findViewById(R.id.mine_list);
        // logged out, the wallet row needs a login first (MainHttpTask.Gotologin)
        rows.performItemClick(null, 6, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The login is made outside Mine, so RefreshMine is posted to make Mine reload.
        String token = signIn("1");
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.weltarix.jihua.an.eventbus.RefreshMine());
        waitClock("the user center", () -> texts(mine).contains("书友小白"));
        // the server's entrance (the task centre) comes first
        String[] screens = {"TaskCenterActivity", "MessageNoticeActivity", "BaseOptionActivity", "MyCacheActivity", "BookCoinRechargeActivity",
                "VipRechargeActivity", "WebViewActivity", "WebViewActivity", "FeedBackActivity", "SettingActivity"};
        // Rows 0 to 9 each start the screen listed at their index. Rows 6 and 7 both open
        // WebViewActivity. Matching with endsWith("." + name) lets the screens live in different
        // packages.
        for (int i = 0; i < screens.length; i++) {
            rows.performItemClick(null, i, 0);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("." + screens[i]));
        }
        // Row 7 is opened a second time to check its URL: the stub's base +
        // "/candy/index?type=2&token=" + the login token.
        rows.performItemClick(null, 7, 0);
        assertEquals(server.url() + "/candy/index?type=2&token=" + token, shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // The follow counter in the header opens FollowActivity.
        mine.findViewById(R.id.ll_mine_follow).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(".FollowActivity"));
    }

    @Test
    public void messageBadgeFollowsRefreshMsg() {
        signIn("1");
        com.google.gson.JsonObject note = new com.google.gson.JsonObject();
        note.addProperty("uid", "1");
        note.addProperty("title", "系统通知");
        note.addProperty("content", "新版本上线");
        note.addProperty("is_read", 0);
        // An unread note is put straight into the stub's table before Main is built, so the first
        // load already counts it.
        server.table("messages").add(note);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(main, MineFragment.class);
        android.widget.ListView rows = mine.findViewById(R.id.mine_list);
        // badge reads the text on row 1. One unread note gives "1".
        waitClock("the badge", () -> badge(rows).equals("1"));
        // RefreshMsg with zeros must clear the badge without any change on the stub.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.weltarix.jihua.an.eventbus.RefreshMsg(0, 0));
        waitClock("the cleared badge", () -> badge(rows).isEmpty());
        assertEquals("", badge(rows));
    }

    @Test
    public void taskCenterShowsTheUsersTasks() {
        signIn("1");
        Activity tasks = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.TaskCenterActivity.class).setup().get();
        android.widget.ListView list = tasks.findViewById(R.id.task_center_list);
        // The stub answers four tasks for user 1. The rows are built through the adapter because
        // the ListView is never laid out.
        waitClock("the tasks", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        assertTrue(shown.toString(), shown.contains("每日签到") && shown.contains("绑定手机号"));
    }

    // ---- my account ------------------------------------------------------------------------------

    @Test
    public void editedNicknameShowsOnMine() {
        signIn("1");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(main, MineFragment.class);
        // Mine is loaded first, so that a later name change has a screen to appear on.
        waitClock("the user center", () -> texts(mine).contains("书友小白"));
        Activity info = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.UserInfoActivity.class).setup().get();
        android.widget.ListView rows = info.findViewById(R.id.user_info_list);
        waitClock("my profile", () -> rows.getAdapter().getCount() > 2);
        // Row 2 is the nickname row. The edit screen gets the current nickname through its intent.
        rows.performItemClick(null, 2, 0);
        Activity edit = open(info, com.weltarix.jihua.an.ui.activity.UserNicknameEditActivity.class);
        assertEquals("书友小白", ((TextView) edit.findViewById(R.id.et_nickname_content)).getText().toString());
        type(edit, R.id.et_nickname_content, "夜读人");
        click(edit, R.id.titlebar_save);

        // Mine shows the new name without being reopened. The edit screen closes and the stub has
        // stored the name.
        waitClock("Mine", () -> texts(mine).contains("夜读人"));
        waitClock("the edit screen to close", edit::isFinishing);
        assertEquals("夜读人", server.find("users", "uid", "1").get("nickname").getAsString());
    }

    @Test
    public void signaturePhoneAndWeChatBindingInMyProfile() {
        // a tourist has no phone yet
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.agreement_check);
        click(login, R.id.tourist);
        waitClock("the login", login::isFinishing);
        Activity info = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.UserInfoActivity.class).setup().get();
        android.widget.ListView rows = info.findViewById(R.id.user_info_list);
        waitClock("my profile", () -> rows.getAdapter().getCount() > 4);

        // Row 3 is the signature, row 4 the phone and row 5 WeChat.
        rows.performItemClick(null, 3, 0);
        Activity sign = open(info, com.weltarix.jihua.an.ui.activity.UserSignEditActivity.class);
        type(sign, R.id.et_sign_content, "爱读书");
        click(sign, R.id.titlebar_save);
        // The third argument is printed if the wait times out: the stub's user record and the text
        // that was typed.
        waitClock("the signature", () -> rowTexts(rows).contains("爱读书"), () -> server.find("users", "uid", UserUtils.getUID(app)) + " " + ((TextView) sign.findViewById(R.id.et_sign_content)).getText());

        rows.performItemClick(null, 4, 0);
        // The bind screen is started for a result and built from that intent.
        Intent bindIntent = shadowOf(info).getNextStartedActivity();
        Activity bind = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.BindPhoneActivity.class, bindIntent).setup().get();
        type(bind, R.id.bind_phone_phone, "13700000007");
        click(bind, R.id.bind_phone_get_verify);
        waitClock("the code", () -> server.smsCode("8613700000007") != null);
        type(bind, R.id.bind_phone_verify, server.smsCode("8613700000007"));
        click(bind, R.id.bind_phone_bind);
        waitClock("the binding", bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The result is delivered by hand. The profile then reloads and lists the bound number.
        shadowOf(info).receiveResult(bindIntent, Activity.RESULT_OK, null);
        waitClock("the bound phone", () -> rowTexts(rows).contains("8613700000007"));
        // The stub stores the number with its country code: "86" + "13700000007".
        assertEquals("8613700000007", server.find("users", "uid", UserUtils.getUID(app)).get("mobile").getAsString());

        // binding WeChat needs the WeChat app, which this phone lacks
        rows.performItemClick(null, 5, 0);
        assertEquals(app.getString(R.string.wx_not_install), ShadowToast.getTextOfLatestToast());
        // The binding is refused on the device, so no bind request reaches the stub.
        assertFalse(server.asked().contains("/user/app-bind-wechat"));
    }

    @Test
    public void albumPictureBecomesTheAvatar() throws Exception {
        // MediaStoreR is registered under the media store's authority, so that inserting a new
        // picture returns a Uri.
        Robolectric.setupContentProvider(MediaStoreR.class, android.provider.MediaStore.AUTHORITY);
        signIn("1");
        Activity info = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.UserInfoActivity.class).setup().get();
        android.widget.ListView rows = info.findViewById(R.id.user_info_list);
        waitClock("my profile", () -> rows.getAdapter().getCount() > 4);
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, gallery());
        // Row 0 is the avatar. It opens a dialog, where the album choice is clicked by its text.
        rows.performItemClick(null, 0, 0);
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.mine_userinfo_xiangce));
        Intent asked = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // The picked picture is returned as a file Uri to a 40 × 40 PNG in the cache folder.
        shadowOf(info).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture("album.png"))));
        // the system's crop page writes its square where it was asked to
        Intent crop = shadowOf(info).getNextStartedActivity();
        // On failure, the message lists what was logged under the tag "requestCode".
        assertNotNull(String.valueOf(org.robolectric.shadows.ShadowLog.getLogsForTag("requestCode").stream().map(l -> l.msg).collect(java.util.stream.Collectors.toList())), crop);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // No crop app runs here. The test writes cut.png where the app told the crop to write,
        // that is mCutUri, creating its folder first.
        java.io.File cut = new java.io.File(com.weltarix.jihua.an.ui.utils.MyOpenCameraAlbum.mCutUri.getPath());
        cut.getParentFile().mkdirs();
        java.nio.file.Files.copy(picture("cut.png").toPath(), cut.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);

        // The upload is done once the stub's avatar path starts with "/avatars/". The stub must
        // also hold an object under that path.
        waitClock("the upload", () -> server.find("users", "uid", "1").get("avatar").getAsString().startsWith("/avatars/"));
        assertNotNull(server.object(server.find("users", "uid", "1").get("avatar").getAsString()));
    }

    @Test
    public void cancellingTheAccountSignsOut() {
        signIn("2");
        Activity info = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.UserInfoActivity.class).setup().get();
        android.widget.ListView rows = info.findViewById(R.id.user_info_list);
        waitClock("my profile", () -> rows.getAdapter().getCount() > 4);
        // The last row of the profile list opens account cancellation.
        rows.performItemClick(null, rows.getAdapter().getCount() - 1, 0);
        Activity out = open(info, com.weltarix.jihua.an.ui.activity.UserOutActivity.class);
        // Apply without tapping activity_userout_img does nothing: user 2 still exists on the
        // stub.
        click(out, R.id.activity_userout_apply);
        assertNotNull(server.find("users", "uid", "2"));
        click(out, R.id.activity_userout_img);
        click(out, R.id.activity_userout_apply);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        waitClock("the cancellation", out::isFinishing);
        assertFalse(UserUtils.isLogin(app));
        // The stub has deleted user 2, and the app no longer has a login.
        assertNull(server.find("users", "uid", "2"));
    }

    @Test
    public void code301LogsOut() {
        signIn("1");
        // signIn on the stub gives user 1 a new token. The token the app holds then no longer
        // matches.
        server.signIn("1"); // the login is replaced elsewhere: the app's token is no longer valid
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request UserInfoActivity makes with the stale token gets code 301, which makes the
        // app log out.
        Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.UserInfoActivity.class).setup();
        waitClock("the logout", () -> !UserUtils.isLogin(app));
        View mine = tab(main, MineFragment.class);
        // Mine, built before the logout, changes to the logged-out header text.
        waitClock("Mine logged out", () -> texts(mine).contains(app.getString(R.string.user_login)));
    }

    // ---- profiles and follows ---------------------------------------------------------------------

    @Test
    public void profileListsPostsAndCommentsAndFollows() {
        signIn("1");
        // User 1 opens the profile of user 2. The name comes with the intent.
        Intent intent = new Intent(app, com.weltarix.jihua.an.ui.activity.ProfileActivity.class).putExtra("uid", "2").putExtra("author_name", "漫画控");
        FragmentActivity profile = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.ProfileActivity.class, intent).setup().get();
        View root = profile.findViewById(android.R.id.content);
        // The posts and the header arrive in separate answers, so each one is waited for on its
        // own.
        waitClock("the posts", () -> texts(root).toString().contains("画风温柔，推荐给大家。"));
        // the header comes with /user/all-works, another answer than the posts'
        waitClock("the header", () -> texts(profile.findViewById(R.id.tv_sign)).toString().contains("画画也看漫画"));
        assertTrue(texts(profile.findViewById(R.id.tv_sign)).toString().contains("画画也看漫画"));
        waitClock("the comments", () -> texts(root).contains("开篇很吸引人。"));
        // a reply to his comment, through its menu
        views(root, R.id.activity_Book_info_content_comment_item_content).get(0).performClick();
        waitClock("the comment's menu", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_reply) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_reply).performClick();
        // The reply input is a dialog fragment. dialogView waits for its view, because show is a
        // commit that the looper runs.
        View input = dialogView(profile, "ProfileCommentInputDialogFragment");
        ((TextView) input.findViewById(R.id.activity_comment_list_add_comment)).setText("说得好");
        input.findViewById(R.id.send_comment).performClick();
        // The reply is stored inside the stub's comment "1".
        waitClock("the reply", () -> server.find("comments", "comment_id", "1").toString().contains("说得好"));

        // User 2 already follows user 1, so following back must show the mutual-follow label.
        click(profile, R.id.fl_header_follow);
        // he follows user 1 already: they follow each other now
        waitClock("the follow", () -> app.getString(R.string.profile_follow_each).equals(((TextView) profile.findViewById(R.id.tv_header_follow)).getText().toString()));
        Activity follows = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.FollowActivity.class).setup().get();
        // FollowActivity lists user 2 by name.
        waitClock("my follows", () -> texts(follows.findViewById(android.R.id.content)).contains("漫画控"));
    }

    @Test
    public void authorProfileOpensAllWorks() {
        Intent intent = new Intent(app, com.weltarix.jihua.an.ui.activity.ProfileActivity.class).putExtra("uid", "500").putExtra("author_name", "林风");
        FragmentActivity profile = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.ProfileActivity.class, intent).setup().get();
        // Author 500 has one work on the stub, which the counter shows as "1".
        waitClock("the works", () -> "1".equals(((TextView) profile.findViewById(R.id.tv_works_num)).getText().toString()));
        profile.findViewById(R.id.ll_all_works).performClick();
        Activity all = open(profile, com.weltarix.jihua.an.ui.activity.AllWorksActivity.class);
        waitClock("all works", () -> texts(all.findViewById(android.R.id.content)).contains("青云志"));
    }

    @Test
    public void authorMenuBlocksAndUnblocks() {
        signIn("1");
        Intent intent = new Intent(app, com.weltarix.jihua.an.ui.activity.ProfileActivity.class).putExtra("uid", "2").putExtra("author_name", "漫画控");
        FragmentActivity profile = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.ProfileActivity.class, intent).setup().get();
        // the menu's label comes from /user/all-works's answer, with the header's signature
        waitClock("the profile", () -> texts(profile.findViewById(R.id.tv_sign)).toString().contains("画画也看漫画"));
        // This array is the stub's live JSON, so later checks see the changes made through the app
        // without any new lookup.
        com.google.gson.JsonArray blacklist = server.find("users", "uid", "1").getAsJsonArray("blacklist");
        // The test runs two rounds. The first one blocks user 2; after that the menu's third item
        // reads as unblock, and the second round undoes the block.
        for (String label : new String[]{"拉黑", "取消拉黑"}) {
            click(profile, R.id.iv_title_report);
            View menu = dialogView(profile, "BottomMenuDialogAuthor");
            // The menu's texts in order: report, cancel, and the block label of this round.
            assertEquals(java.util.Arrays.asList("举报", "取消", label), texts(menu));
            menu.findViewById(R.id.tv_black_list).performClick();
            boolean block = label.equals("拉黑");
            waitClock("the blacklist", () -> (block ? "已拉黑" : "已取消拉黑").equals(toast()));
            // After blocking, the blacklist holds the quoted "2". After unblocking it does not.
            assertEquals(block, blacklist.toString().contains("\"2\""));
        }
    }

    // ---- the message centre ---------------------------------------------------------------------

    @Test
    public void messageCentreListsAReplyAndAnswersIt() {
        signIn("1");
        com.google.gson.JsonObject reply = new com.google.gson.JsonObject();
        reply.addProperty("comment_id", "8");
        reply.addProperty("uid", "2");
        reply.addProperty("content", "同意楼上");
        reply.addProperty("time", "2026-12-05 10:00");
        reply.addProperty("reply_uid", "1");
        reply.addProperty("reply_comment_id", "7");
        // A comment by user 1 on target 1001, with a reply from user 2 added to its replies array.
        com.google.gson.JsonObject mine = com.google.gson.JsonParser.parseString("{\"comment_id\":\"7\",\"product\":1,\"target_id\":1001,"
                + "\"uid\":\"1\",\"content\":\"主角很有趣。\",\"time\":\"2026-12-05 09:00\",\"replies\":[]}").getAsJsonObject();
        mine.getAsJsonArray("replies").add(reply);
        server.table("comments").add(mine);
        com.google.gson.JsonObject note = new com.google.gson.JsonObject();
        note.addProperty("uid", "1");
        note.addProperty("title", "系统通知");
        note.addProperty("content", "新版本上线");
        note.addProperty("is_read", 0);
        server.table("messages").add(note);
        FragmentActivity centre = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.MessageNoticeActivity.class).setup().get();
        View root = centre.findViewById(android.R.id.content);
        // Two of the texts waited for are not added in this test; they come from the stub's own
        // data.
        waitClock("the three tabs", () -> texts(root).toString().contains("同意楼上") && texts(root).contains("同感！")
                && texts(root).contains("赞了你的动态") && texts(root).contains("新版本上线"));
        // The same JsonObject sits in the stub's table, so opening the centre sets is_read to 1 on
        // it in place.
        assertEquals(1, note.get("is_read").getAsInt());

        // the first tab's reply button
        views(root, R.id.ll_reply).get(0).performClick();
        // The reply button opens MsgCommentInputDialogFragment. The text is set on its input
        // directly.
        View input = dialogView(centre, "MsgCommentInputDialogFragment");
        ((TextView) input.findViewById(R.id.et_input)).setText("谢谢");
        input.findViewById(R.id.tv_send).performClick();
        // The answer is appended to the replies of user 1's comment.
        waitClock("the answer", () -> mine.getAsJsonArray("replies").toString().contains("谢谢"));
    }

    // ---- settings, about, feedback ---------------------------------------------------------------

    @Test
    public void settingsNotificationsRatingAboutAndLogout() throws Exception {
        signIn("1");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(main, MineFragment.class);
        waitClock("the user center", () -> texts(mine).contains("书友小白"));
        Activity setting = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.SettingActivity.class).setup().get();

        // Notification management opens with notifications shown as on.
        click(setting, R.id.activity_settings_switch_notify);
        Activity notify = open(setting, com.weltarix.jihua.an.ui.activity.NotifycationManagerActivity.class);
        assertEquals(app.getString(R.string.notify_manager_on), ((TextView) notify.findViewById(R.id.SettingsActivity_notify_set)).getText().toString());

        click(setting, R.id.activity_settings_support);
        // The rating row opens the market page for this app's package id.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(setting).getNextStartedActivity().getDataString());

        click(setting, R.id.activity_settings_about);
        Activity about = open(setting, com.weltarix.jihua.an.ui.activity.AboutUsActivity.class);
        waitClock("the contacts", () -> texts(about.findViewById(android.R.id.content)).contains("service@reader.example"));
        // Tapping the email on the about page copies it to the clipboard.
        click(about, R.id.activity_about_email);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("service@reader.example", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Logout takes effect at once: no wait is needed before the checks. Mine follows later.
        click(setting, R.id.activity_settings_logout);
        assertFalse(UserUtils.isLogin(app));
        assertTrue(setting.isFinishing());
        waitClock("Mine logged out", () -> texts(mine).contains(app.getString(R.string.user_login)));
    }

    @Test
    public void traditionalChineseRestartsMain() {
        Activity setting = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.SettingActivity.class).setup().get();
        assertTrue(texts(setting.findViewById(android.R.id.content)).containsAll(java.util.Arrays.asList("设置", "语言")));
        click(setting, R.id.activity_settings_language);
        // The traditional option is clicked by its string, read from the app's resources.
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.settings_zhhk));
        // The choice is stored as "zh-hant", the simple flag is turned off, and Settings finishes
        // so that Main restarts.
        assertEquals("zh-hant", com.ralvovio.library.utils.ShareUitls.getString(app, "Language", ""));
        assertFalse(com.weltarix.jihua.an.constant.Constants.ui_isSimple);
        assertTrue(setting.isFinishing());
        FragmentActivity main = open(setting, MainActivity.class);
        // the restarted screens show their own texts in traditional Chinese: tabs, Mine's rows, Settings
        assertTrue(texts(main.findViewById(android.R.id.content)).containsAll(java.util.Arrays.asList("書城", "書架", "社區", "設置")));
        // A Settings screen built afresh shows its own texts in traditional Chinese as well.
        setting = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.SettingActivity.class).setup().get();
        assertTrue(texts(setting.findViewById(android.R.id.content)).containsAll(java.util.Arrays.asList("設置", "語言")));

        click(setting, R.id.activity_settings_language);
        // Simplified Chinese is picked back by its shown text. It is stored as "zh-hans", and Main
        // shows simplified texts again.
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "简体中文");
        assertEquals("zh-hans", com.ralvovio.library.utils.ShareUitls.getString(app, "Language", ""));
        main = open(setting, MainActivity.class);
        // the currency's name, which formatStringI18N converts, too
        assertTrue(texts(main.findViewById(android.R.id.content)).containsAll(java.util.Arrays.asList("书城", "书架", "社区", "设置", "书币")));
        setting = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.SettingActivity.class).setup().get();
        assertTrue(texts(setting.findViewById(android.R.id.content)).containsAll(java.util.Arrays.asList("设置", "语言")));
    }

    @Test
    public void serverSwitchIsForDebugBuildsAndGoesOnlineOverHttps() {
        Activity setting = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.SettingActivity.class).setup().get();
        // nine quick taps, within the 3 seconds after which the count starts again
        for (int i = 0; i < 9; i++) {
            setting.findViewById(R.id.http).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With no debuggable flag, nine taps show no dialog.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());

        setting = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.SettingActivity.class).setup().get();
        // The debuggable flag is set on this app's ApplicationInfo, so that the nine taps open the
        // server dialog. It is cleared again at the end.
        setting.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        for (int i = 0; i < 9; i++) {
            setting.findViewById(R.id.http).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the online server, never the test server's fixed address
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The looper runs so that the switch made by the button takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.ralvovio.library.net.UrlConstants.URL_HOST, com.ralvovio.library.net.UrlConstants.URL_HOST.startsWith("https://"));
        setting.getApplicationInfo().flags &= ~android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @Test
    public void hiddenCommentsLeaveMyProfile() {
        signIn("2");
        Activity setting = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.SettingActivity.class).setup().get();
        // Turning the toggle off sends the setting to the stub, which stores comment_setting 0 for
        // user 2.
        setting.findViewById(R.id.activity_settings_show_my_comment).performClick();
        waitClock("the setting", () -> server.find("users", "uid", "2").has("comment_setting"));
        assertEquals(0, server.find("users", "uid", "2").get("comment_setting").getAsInt());

        // The test switches to user 1 and opens user 2's profile, which must leave out user 2's
        // comments.
        signIn("1");
        Intent intent = new Intent(app, com.weltarix.jihua.an.ui.activity.ProfileActivity.class).putExtra("uid", "2").putExtra("author_name", "漫画控");
        FragmentActivity profile = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.ProfileActivity.class, intent).setup().get();
        View root = profile.findViewById(android.R.id.content);
        waitClock("the posts", () -> texts(root).toString().contains("画风温柔，推荐给大家。"));
        View comments = page(profile, com.weltarix.jihua.an.ui.fragment.ProfileCommentFragment.class).getView();
        // the comment tab has taken its answer: it shows the comment, or its empty view
        waitClock("the comments", () -> comments.findViewById(R.id.fragment_option_noresult).getVisibility() == View.VISIBLE
                || texts(root).contains("开篇很吸引人。"));
        // The hidden comment must not be there.
        assertFalse(texts(root).contains("开篇很吸引人。"));
    }

    @Test
    public void feedbackWithAPhotoIsPostedAndListed() throws Exception {
        signIn("1");
        // The help screen is opened the way Mine opens it, with the row's title in the intent.
        Intent fromMine = new Intent(app, com.weltarix.jihua.an.ui.activity.FeedBackActivity.class).putExtra("title", app.getString(R.string.mine_newfragment_shuping));
        Activity help = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.FeedBackActivity.class, fromMine).setup().get();
        waitClock("the help", () -> rowTexts(help.findViewById(R.id.activity_feed_back_view)).contains("书币有什么用？"));
        click(help, R.id.activity_yijian_feedback_layout);
        Activity post = open(help, com.weltarix.jihua.an.ui.activity.FeedBakcPostActivity.class);

        // the gallery answers with a picture
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery());
        ((android.widget.GridView) post.findViewById(R.id.activity_feedback_photo)).performItemClick(null, 0, 0);
        Intent asked = shadowOf(post).getNextStartedActivity();
        shadowOf(post).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture("shot.png"))));
        // list grows to one entry once the picture has been uploaded.
        waitClock("the upload", () -> ((com.weltarix.jihua.an.ui.activity.FeedBakcPostActivity) post).list.size() == 1);

        type(post, R.id.activity_feedback_content, "夜间模式太亮了");
        // The contact field takes free text, here a messaging id.
        type(post, R.id.activity_edit_photoNumber, "reader_wx");
        click(post, R.id.activity_feed_back_submit);
        // The screen closes after the stub accepts the post. My feedback then lists it.
        waitClock("the post", post::isFinishing);

        click(help, R.id.activity_my_feed_back_layout);
        Activity list = open(help, com.weltarix.jihua.an.ui.activity.FeedBackListActivity.class);
        waitClock("my feedback", () -> texts(list.findViewById(android.R.id.content)).contains("夜间模式太亮了"));
        // The first feedback's first image must exist as an object on the stub.
        String image = server.table("feedback").get(0).getAsJsonObject().getAsJsonArray("images").get(0).getAsString();
        assertNotNull(server.object(image));
    }

    @Test
    public void leavingFeedbackDeletesItsPhotos() {
        signIn("1");
        Activity post = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.FeedBakcPostActivity.class).setup().get();
        // A stub upload record for image "77" owned by user 1. Leaving the screen must delete it.
        com.google.gson.JsonObject up = new com.google.gson.JsonObject();
        up.addProperty("img", "77");
        up.addProperty("uid", "1");
        up.addProperty("path", "/uploads/77.jpg");
        server.table("uploads").add(up);
        com.weltarix.jihua.an.model.FeedBackPhotoBean photo = new com.weltarix.jihua.an.model.FeedBackPhotoBean();
        photo.img = "77";
        photo.show_img = server.url() + "/uploads/77.jpg";
        // The photo is posted on EventBus. The feedback screen puts it in its grid as item 0.
        org.greenrobot.eventbus.EventBus.getDefault().post(photo);

        ((android.widget.GridView) post.findViewById(R.id.activity_feedback_photo)).performItemClick(null, 0, 0);
        Activity big = open(post, com.weltarix.jihua.an.ui.activity.LookBigImageActivity.class);
        // Tapping the photo opens the large view with its show_img and a single page.
        assertEquals(photo.show_img, big.getIntent().getStringExtra("snsShowPictures"));
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) big.findViewById(R.id.activity_lookbigimage_ViewPager2)).getAdapter().getItemCount());

        // Back asks for confirmation. Confirming finishes the screen and deletes the uploaded
        // photo on the stub.
        post.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitClock("the leave", post::isFinishing);
        assertNull(server.find("uploads", "img", "77"));
    }

    // ---- web pages -------------------------------------------------------------------------------

    @Test
    public void walletPageShowsCoinsAndItsBridgeAnswers() throws Exception {
        String token = signIn("1");
        // The stub credits 120 coins to the token, and the wallet page must show them.
        server.giveCoins(token, 120);
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("title", app.getString(R.string.mine_wallet))
                .putExtra("url", server.url() + "/candy/index?type=2&token=" + token);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        android.webkit.WebView view = web.findViewById(R.id.activity_webview);
        // The URL the WebView loaded still carries the token.
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.contains("token=" + token));
        // The page is fetched directly, because Robolectric's WebView renders nothing.
        assertTrue(get(url).contains("我的书币：120"));

        // The JavaScript bridge is registered as "decoObject". Its methods are called from Java
        // here, as the page's script would call them.
        com.weltarix.jihua.an.net.Phpcallback bridge = (com.weltarix.jihua.an.net.Phpcallback) shadowOf(view).getJavascriptInterface("decoObject");
        bridge.naviTitle("书币明细");
        // naviTitle changes the screen's title.
        waitClock("the page's title", () -> texts(web.findViewById(android.R.id.content)).contains("书币明细"));
        assertTrue(texts(web.findViewById(android.R.id.content)).contains("书币明细"));
        // After a logout, the bridge's login opens LoginActivity.
        com.weltarix.jihua.an.ui.activity.SettingActivity.exitUser(web);
        bridge.login("");
        assertEquals(LoginActivity.class.getName(), nextStarted(web).getComponent().getClassName());
    }

    @Test
    public void welfareBannerOpensItsBook() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The discovery tab shows WelfareFragment, whose WebView carries the same bridge.
        main.findViewById(R.id.activity_main_discovery).performClick();
        android.webkit.WebView view = tab(main, com.weltarix.jihua.an.ui.fragment.WelfareFragment.class).findViewById(R.id.activity_webview);
        com.weltarix.jihua.an.net.Phpcallback bridge = (com.weltarix.jihua.an.net.Phpcallback) shadowOf(view).getJavascriptInterface("decoObject");
        // Action "1" with content "1001" opens BookInfoActivity with book_id 1001 as a long.
        bridge.welfareBanner("{\"action\":\"1\",\"content\":\"1001\",\"title\":\"青云志\"}");
        Intent next = nextStarted(main);
        assertEquals(com.weltarix.jihua.an.ui.activity.BookInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra("book_id", 0));
    }

    @Test
    public void chapterWebPageHasNoTitleBar() {
        Intent intent = new Intent(app, com.weltarix.jihua.an.ui.activity.works.ChapterWebViewActivity.class).putExtra("url", server.url() + "/site/user-agreement");
        Activity web = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.works.ChapterWebViewActivity.class, intent).setup().get();
        assertEquals(View.GONE, web.findViewById(R.id.public_sns_topbar_layout).getVisibility());
        // The loaded URL has a query string added after the path.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.activity_webview)).getLastLoadedUrl().contains("/site/user-agreement?"));
    }

    @Test
    public void bannedUserGetsTheBanDialog() {
        signIn("1");
        // The user is banned on the stub. Saving a name then gets the ban answer, which shows
        // BanDialogFragment.
        server.find("users", "uid", "1").addProperty("is_ban", 1);
        Intent intent = new Intent(app, com.weltarix.jihua.an.ui.activity.UserNicknameEditActivity.class).putExtra("nickname_content", "书友小白");
        FragmentActivity edit = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.UserNicknameEditActivity.class, intent).setup().get();
        type(edit, R.id.et_nickname_content, "新名字");
        click(edit, R.id.titlebar_save);
        View ban = dialogView(edit, "BanDialogFragment");
        // a tap on the service's WeChat id copies it whole
        TextView msg = ban.findViewById(R.id.tv_ban_msg);
        Spanned text = (Spanned) msg.getText();
        // The first clickable span in the ban message copies the service id to the clipboard.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(msg);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("reader_service", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The ban kept the nickname unchanged on the stub.
        assertEquals("书友小白", server.find("users", "uid", "1").get("nickname").getAsString());
    }

    // ---- what Mine and Settings show of the user -------------------------------------------------

    @Test
    public void mineShowsTheMonthBadgeOfAMonthVip() {
        server.makeVip(signIn("1"));
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(main, MineFragment.class);
        waitClock("the user center", () -> texts(mine).contains("书友小白"));
        android.widget.ImageView badge = mine.findViewById(R.id.mine_vip_icon);
        // A month VIP shows the month badge. The check compares the drawable's resource id.
        assertEquals(R.mipmap.iv_vip_month, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mineMarksAnAnswerToMyFeedback() {
        signIn("1");
        // A feedback whose reply is unread must mark only the help-and-feedback row with a dot.
        com.google.gson.JsonObject answered = new com.google.gson.JsonObject();
        answered.addProperty("uid", "1");
        answered.addProperty("content", "夜间模式太暗");
        answered.add("images", new com.google.gson.JsonArray());
        answered.addProperty("reply", "已调亮，谢谢反馈");
        answered.addProperty("reply_read", 0);
        server.table("feedback").add(answered);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = tab(main, MineFragment.class);
        android.widget.ListView rows = mine.findViewById(R.id.mine_list);
        waitClock("the user center", () -> texts(mine).contains("书友小白"));
        List<String> marked = new ArrayList<>();
        // Each row is built through the adapter, and its first text serves as its label.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (row.findViewById(R.id.item_mine_list_dot).getVisibility() == View.VISIBLE) marked.add(texts(row).get(0));
        }
        assertEquals(Arrays.asList(app.getString(R.string.mine_help_feedback)), marked);
    }

    @Test
    public void theFirstAutoBuyTapInSettingsTurnsItOff() {
        String token = signIn("1");
        Activity setting = Robolectric.buildActivity(com.weltarix.jihua.an.ui.activity.SettingActivity.class).setup().get();
        com.zcw.togglebutton.ToggleButton autoBuy = setting.findViewById(R.id.activity_settings_auto);
        // Auto-buy starts on.
        assertTrue(autoBuy.isToggleOn());
        click(setting, R.id.activity_settings_auto);
        // The wait ends once the preference is off, or once the stub has auto_sub while the toggle
        // is still on. The checks below tell these two outcomes apart.
        waitClock("the stub's answer", () -> !com.ralvovio.library.utils.ShareUitls.getSetBoolean(app, "AUTOBUY" + token, true)
                || server.find("users", "uid", "1").has("auto_sub") && autoBuy.isToggleOn());
        assertFalse(autoBuy.isToggleOn());
        // The stub stores auto_sub 0.
        assertEquals(0, server.find("users", "uid", "1").get("auto_sub").getAsInt());
    }

    /** Android 11's media store, which takes a new picture's file path (Robolectric's fake refuses it). */
    public static class MediaStoreR extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries find nothing.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Every insert answers the given Uri with "1" added as its last segment, so each new
            // picture gets the same id.
            return android.net.Uri.withAppendedPath(uri, "1");
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Builds the screen that from started last, with its intent. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so a second call sees only starts
        // made after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the started intent, so it gets the extras the app set.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The view of the dialog fragment shown with the tag, once its show (a commit the looper runs) has made it. */
    private View dialogView(FragmentActivity host, String tag) {
        waitClock(tag, () -> host.getSupportFragmentManager().findFragmentByTag(tag) != null
                && host.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return host.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * setText still fires the view's TextWatchers, though no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and lets the click's debounce and posted work run. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // 50 ms covers the posted work that follows the click.
        settle(50);
    }

    private String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A plain toast gives its text directly. A toast with a custom view gives the last text
        // under that view, or null if it has none.
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> all = texts(t.getView());
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Clicks the view that shows text (or its clickable parent). */
    private static void clickText(View root, String text) {
        // Views are searched depth first with the parent first, so the first match in that order
        // wins.
        for (View v : views(root, View.NO_ID)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                while (!v.hasOnClickListeners()) v = (View) v.getParent();
                v.performClick();
                settle(50);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The views under root with the id. */
    private static List<View> views(View root, int id) {
        List<View> all = new ArrayList<>();
        // View.NO_ID matches every view, which is how clickText gets the whole tree.
        if (root.getId() == id || id == View.NO_ID) all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return all;
    }

    /** The system's gallery, which answers a pick. */
    private static android.content.pm.ResolveInfo gallery() {
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        // Only names are set. No app runs behind them, and answers are given by receiveResult.
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        return gallery;
    }

    /** A small picture in the cache folder. */
    private java.io.File picture(String name) throws Exception {
        java.io.File file = new java.io.File(app.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A 40 × 40 ARGB PNG, compressed at quality 100.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The unread count on the first row of Mine's list. */
    private static String badge(android.widget.ListView rows) {
        // the messages row, after the server's entrance
        View row = rows.getAdapter().getView(1, null, rows);
        // The badge view's text is empty when the count is cleared.
        return ((TextView) row.findViewById(R.id.item_mine_list_badge)).getText().toString();
    }

    /** The texts of the rows a ListView's adapter makes. */
    private static List<String> rowTexts(android.widget.AbsListView list) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) all.addAll(texts(list.getAdapter().getView(i, null, list)));
        return all;
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes the whole body one token. An empty body makes next()
            // throw.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** The host's fragment of the given class. */
    private static <T extends Fragment> T page(FragmentActivity host, Class<T> type) {
        // The first fragment of the class in the manager's list is returned. Having none fails the
        // test.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of MainActivity's tab page of the given fragment class. */
    private static View tab(FragmentActivity main, Class<? extends Fragment> page) {
        return page(main, page).getView();
    }

    /** Every text under root, shown or not. */
    static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        // Subclasses such as buttons and edit fields count too, and hidden views are included.
        if (root instanceof TextView) all.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    /** Runs the main looper, its clock going with real time, until the condition holds. */
    /** As waitClock, telling what state shows when it times out. */
    private void waitClock(String what, java.util.function.BooleanSupplier condition, java.util.function.Supplier<Object> state) {
        try {
            // The two-argument form is called, and its timeout message is extended with
            // state.get().
            waitClock(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " " + state.get(), e);
        }
    }

    private static void settle(long ms) {
        // The main looper's clock moves 10 ms at a time until ms of wall time have passed, so
        // timers posted inside that span run.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
