/*
 * Tests that push messages, deep links, banners and inbox messages open the right screens with the
 * right ids, and that an accepted update downloads the package and offers to install it. Each test
 * builds activities under Robolectric with a hand-made Intent, then reads what they started
 * through the shadow's queue of started activities. The opened helper drains that queue and keeps
 * only the last Intent, so earlier starts never leak into a later check. The stub server, privacy
 * acceptance, sign-in and the clock waits come from StubTest.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.model.MineModel;
import com.weltarix.jihua.an.model.PublicIntent;
import com.weltarix.jihua.an.net.DownLoadUtils.AppDownloadService;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.MessageNoticeActivity;
import com.weltarix.jihua.an.ui.activity.PopupPushActivity;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.activity.SplashActivity;
import com.weltarix.jihua.an.ui.activity.SubjectActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Push opening, deep links and the app update, against the stub. */
public class PushJobsTest extends StubTest {

    @Test
    public void pushOpensItsTarget() {
        // Privacy is accepted first so the app gets past its consent step and routes the push.
        acceptPrivacy();
        Intent push = new Intent(app, PopupPushActivity.class).putExtra("title", "新章节")
                .putExtra("summary", "漫画更新了").putExtra("extraMap", "{\"skip_type\":\"3\",\"content\":\"2001\"}");
        // The popup is fed the same title, summary and extraMap extras a real push would carry;
        // here extraMap holds skip_type 3 with content 2001.
        ActivityController<PopupPushActivity> popup = Robolectric.buildActivity(PopupPushActivity.class, push).setup();

        // The popup does not open the target itself: it hands the push to MainActivity and
        // finishes, and MainActivity then does the routing.
        Intent main = shadowOf(popup.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(popup.get().isFinishing());
        Intent target = opened(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        assertEquals(ComicInfoActivity.class.getName(), target.getComponent().getClassName());
        // The content arrives as the string "2001" but is read back as a long, so the routing
        // parses it to a number id.
        assertEquals(2001L, target.getLongExtra("comic_id", 0));
    }

    /** Each skip_type of a push or deep link opens its screen with its id. */
    @Test
    public void skipTypesOpenTheirScreens() {
        acceptPrivacy();
        // Each route(...) call builds a fresh MainActivity with skip_type and content, and
        // check(...) asserts the screen class and, where a key is given, one string extra.
        check(route("2", "http://h5/a"), WebViewActivity.class, "url", "http://h5/a");
        assertEquals(3001L, check(route("7", "3001"), AudioBookInfoActivity.class, null, null).getLongExtra("audio_id", 0));
        check(route("5", "1"), SubjectActivity.class, "topic_id", "1");
        // With content "2,书友" only the part before the comma ends up as uid, here "2".
        check(route("6", "2,书友"), ProfileActivity.class, "uid", "2");
        // Types 8 and 11 both open MessageNoticeActivity and differ only in the tab extra,
        // "comment" or "active".
        check(route("8", "x"), MessageNoticeActivity.class, "tab", "comment");
        check(route("11", "x"), MessageNoticeActivity.class, "tab", "active");
        check(route("10", "1"), CommunityPostDetailActivity.class, "active_id", "1");
        check(route("12", "2"), CommunityCircleActivity.class, "circleId", "2");
        // Type 4 opens the same WebViewActivity as type 2 but also sets is_otherBrowser to true.
        assertTrue(check(route("4", "http://h5/b"), WebViewActivity.class, "url", "http://h5/b")
                .getBooleanExtra("is_otherBrowser", false));
        // the partner app is not installed: its web page in another browser
        check(route("13", "http://h5/c"), WebViewActivity.class, "url", "http://h5/c");
        // Type 9 starts MainActivity again rather than a detail screen.
        check(route("9", "x"), MainActivity.class, null, null);
    }

    @Test
    public void aPushToAnOutsidePageSendsItNoToken() {
        acceptPrivacy();
        // The returned token must not appear in the URL of a page on another host.
        String token = signIn("1");
        Intent web = route("2", "http://h5.example/a");
        WebView page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get().findViewById(R.id.activity_webview);
        String loaded = shadowOf(page).getLastLoadedUrl();
        // A query string is still appended to the outside URL, but it must not carry the signed-in
        // user's token.
        assertTrue(loaded.startsWith("http://h5.example/a?"));
        assertFalse(loaded.contains(token));
    }

    @Test
    public void splashDataRoutesToAudio() {
        // Only the data extra is added to the launcher Intent; it uses action and content keys
        // instead of skip_type and content.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("data", "{\"action\":\"7\",\"content\":\"3001\"}");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();

        Intent target = opened(splash.get());
        assertEquals(AudioBookInfoActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(3001L, target.getLongExtra("audio_id", 0));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void bannerAndMessageRoutes() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the queue here drops whatever MainActivity started during setup, so the next
        // opened(main) sees only what the banner started.
        opened(main);
        PublicIntent banner = new PublicIntent();
        banner.action = 1;
        // With action 1 and actionBanner 4 the banner content "2002" opens ComicInfoActivity.
        banner.actionBanner = 4;
        banner.content = "2002";
        banner.intentBannerTo(main);
        assertEquals(2002L, check(opened(main), ComicInfoActivity.class, null, null).getLongExtra("comic_id", 0));

        MineModel msg = new MineModel();
        msg.action = "7";
        msg.action_content = "3002";
        PublicIntent.intentMessageTo(main, msg);
        assertEquals(3002L, check(opened(main), AudioBookInfoActivity.class, null, null).getLongExtra("audio_id", 0));
        msg.action = "1";
        // Message action 1 with productType 1 opens BookInfoActivity, whereas action 7 opened the
        // audio screen.
        msg.productType = 1;
        msg.action_content = "1003";
        PublicIntent.intentMessageTo(main, msg);
        assertEquals(1003L, check(opened(main), BookInfoActivity.class, null, null).getLongExtra("book_id", 0));
    }

    @Test
    public void acceptedUpdateDownloadsThePackage() {
        MainHttpTask.getInstance().clean();
        // External storage is marked mounted before the app starts; the package is expected under
        // FileManager.getAPP() at the end.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.releaseVersion(1, "新版本");
        acceptPrivacy();
        // Robolectric does not start services on bindService, so the created service's binder is
        // registered and the app's bind connects to this instance.
        AppDownloadService service = Robolectric.buildService(AppDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppDownloadService.class),
                service.onBind(null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Window focus is delivered by hand, as Robolectric's setup does not give the splash
        // focus.
        splash.windowFocusChanged(true);
        Intent main = nextStarted(splash.get());
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitClock("the update pop-up", () -> shadowOf(app).getLatestPopupWindow() != null);

        PopupWindow update = shadowOf(app).getLatestPopupWindow();
        update.getContentView().findViewById(R.id.pop_up_app_ok).performClick();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The pop-up closing is taken as the sign that the download has run.
        waitClock("the download", () -> !update.isShowing());

        File apk = new File(com.weltarix.jihua.an.utils.FileManager.getAPP(), "app-release.apk");
        assertTrue(apk.exists());
        assertEquals("placeholder package app-release.apk", new String(readAll(apk)));
        // The finished download is reported as notification id 1, titled "Download Success".
        Notification done = shadowOf(nm).getNotification(1);
        assertNotNull(done);
        assertEquals("Download Success", shadowOf(done).getContentTitle().toString());
        assertTrue(server.asked().contains("/files/app-release.apk"));
        Intent install = shadowOf(home).getNextStartedActivity();
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) install = shadowOf(home).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void pushTokenSyncedToUser() {
        signIn("1");
        ((BWNApplication) app).syncDeviceID("push-token-1");
        // The stored device_id is compared with any double quotes removed, so a JSON-quoted
        // "push-token-1" also matches.
        waitFor("the device sync", () -> "push-token-1".equals(
                String.valueOf(server.find("users", "uid", "1").get("device_id")).replace("\"", "")));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** MainActivity opened with a deep link; the screen it starts. */
    private Intent route(String type, String content) {
        // The link targets MainActivity with skip_type and content, the same extras a push passes
        // on to it.
        Intent link = new Intent(app, MainActivity.class).putExtra("skip_type", type).putExtra("content", content);
        return opened(Robolectric.buildActivity(MainActivity.class, link).setup().get());
    }

    /**
     * A null key skips the extra check; the Intent is returned so callers can assert further
     * extras on it.
     */
    private static Intent check(Intent next, Class<?> screen, String key, String value) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (key != null) assertEquals(value, next.getStringExtra(key));
        return next;
    }

    /** The last screen the activity started. */
    private static Intent opened(Activity from) {
        Intent last = null;
        // Pops every queued start and keeps the last; it returns null if the activity started
        // nothing.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    private static byte[] readAll(File f) {
        try {
            return java.nio.file.Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            // An unreadable file fails the test as an AssertionError instead of forcing a checked
            // exception on callers.
            throw new AssertionError(e);
        }
    }

}
