/*
 * Runs the cold start against the server. launch builds SplashActivity from the launcher intent
 * and gives it the window focus, which brings up the privacy pop-up; accepting it starts
 * MainActivity, which tests then build from the captured intent. The tests check what the start
 * stores in shared preferences, the pop-ups it shows, a deep link, each tab's content and the
 * one-time new-user award. Every test begins with the shelf prefetch cleared.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.SplashActivity;
import com.weltarix.jihua.an.ui.fragment.CommunityFragment;
import com.weltarix.jihua.an.ui.fragment.MineFragment;
import com.weltarix.jihua.an.ui.fragment.Public_main_fragment;
import com.weltarix.jihua.an.ui.fragment.Shelf_main_fragment;
import com.weltarix.jihua.an.ui.fragment.WelfareFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The start: launcher → SplashActivity → MainActivity and its five tabs, against the stub. */
public class StartJobsTest extends StubTest {

    @Before
    public void freshProcess() {
        // a new process has no shelf fetched yet
        MainHttpTask.getInstance().clean();
    }

    @Test
    public void firstStartWithConsentReachesMain() {
        ActivityController<SplashActivity> splash = launch();
        PopupWindow privacy = shadowOf(app).getLatestPopupWindow();
        assertTrue(privacy.isShowing());
        // Accepting consent is what lets the splash go on.
        privacy.getContentView().findViewById(R.id.dialog_privte_ok).performClick();

        Intent next = nextStarted(splash.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once MainActivity is started.
        assertTrue(splash.get().isFinishing());
        // The consent flag is stored false, and the fetched settings, holding version_update, are
        // kept under "Update".
        assertFalse(ShareUitls.getBoolean(app, "PraviteDialog", true));
        assertTrue(ShareUitls.getString(app, "Update", "").contains("version_update"));
    }

    @Test
    public void declinedConsentFinishesSplash() {
        ActivityController<SplashActivity> splash = launch();
        // Presses the cancel button of the same pop-up.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_privte_cancle).performClick();
        // Gives half a second of real time with the main looper idled, so any delayed step of the
        // splash would have run.
        settle(500);

        assertTrue(splash.get().isFinishing());
        // Nothing was started, and the consent flag reads as its default. No
        // /service/check-setting request was made, so declining stops the start before the
        // settings fetch.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(ShareUitls.getBoolean(app, "PraviteDialog", true));
        assertFalse(server.asked().contains("/service/check-setting"));
    }

    @Test
    public void loggedInStartAsksSign() {
        acceptPrivacy();
        signIn("1");
        server.showStartPage(); // its countdown holds the splash, whose closing would drop the answer
        ActivityController<SplashActivity> splash = launch();

        // the day's sign-in, kept for the task center's pop-up
        waitFor("the sign-in", () -> !ShareUitls.getString(app, "sign_pop", "").isEmpty());
        // The kept answer records one day signed.
        assertTrue(ShareUitls.getString(app, "sign_pop", "").contains("\"sign_days\":\"1\""));
        assertEquals(MainActivity.class.getName(), nextStarted(splash.get()).getComponent().getClassName());
    }

    @Test
    public void eachTabShowsStubData() throws Exception {
        acceptPrivacy();
        signIn("1");
        // A shelf row for book 1004 is put on the server before MainActivity starts, so the shelf
        // tab has a book to list.
        JsonObject onShelf = new JsonObject();
        onShelf.addProperty("uid", "1");
        onShelf.addProperty("product", 1);
        onShelf.addProperty("book_id", 1004);
        server.table("shelf").add(onShelf);
        // MainActivity is built directly, without the splash, and its tab fragments are looked up
        // from its fragment manager.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // texts walks hidden views too, so a tab need not be the one showing for its content to be
        // read.
        View store = tab(main, Public_main_fragment.class);
        waitClock("the store", () -> texts(store).contains("主编力荐") && texts(store).contains("人气漫画")
                && texts(store).contains("热门有声"));
        assertTrue(texts(store).contains("青云志"));
        View shelf = tab(main, Shelf_main_fragment.class);
        // the user's shelf, and a recommendation of a work not on it
        waitClock("the shelf", () -> texts(shelf).contains("都市医圣"));
        assertTrue(texts(shelf).contains("青云志"));
        View community = tab(main, CommunityFragment.class);
        waitClock("the feeds", () -> texts(community).contains("樱花之约安利") && texts(community).contains("书友会"));
        View mine = tab(main, MineFragment.class);
        waitClock("the user center", () -> texts(mine).contains("书友小白"));
        // The coin balance of the signed-in user shows as 0.
        assertEquals("0", ((TextView) mine.findViewById(R.id.mine_shubi)).getText().toString());

        // the tab loads its page as it is chosen, on this thread
        main.findViewById(R.id.activity_main_discovery).performClick();
        WebView web = tab(main, WelfareFragment.class).findViewById(R.id.activity_webview);
        // The WebView's shadow records the last URL given to it.
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the user's token as a query parameter.
        assertTrue(url, url.startsWith(server.url() + "/welfare/index?token="));
        // The page is fetched straight from the server. Scanner with the \A delimiter reads the
        // whole body as one token, and the user's name in it shows the token picked out that user.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("书友小白"));
        }
    }

    @Test
    public void deepLinkOpensBookInfo() {
        acceptPrivacy();
        // skip_type "1" with content "1002" is a book link. The id is a string in the link and a
        // long on the started intent.
        Intent link = new Intent(app, MainActivity.class).putExtra("skip_type", "1").putExtra("content", "1002");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, link).setup();

        // The intent is started during setup, so it is there as soon as setup returns.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002L, next.getLongExtra("book_id", 0));
    }

    @Test
    public void configUpdateShowsUpdatePopup() {
        // The server publishes a release, and the pop-up must show its message.
        server.releaseVersion(1, "新版本：修复了已知问题");
        acceptPrivacy();
        // Takes the intent the splash started and builds MainActivity from it, as the system
        // would.
        Intent next = nextStarted(launch().get());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The pop-up appears only after setup, so the test polls for it.
        waitClock("the update pop-up", () -> shadowOf(app).getLatestPopupWindow() != null);

        PopupWindow update = shadowOf(app).getLatestPopupWindow();
        assertTrue(update.isShowing());
        TextView msg = update.getContentView().findViewById(R.id.pop_up_app_msg);
        assertEquals("新版本：修复了已知问题", msg.getText().toString());
    }

    @Test
    public void anAppOfTheReleasedVersionIsNotAskedToUpdate() {
        server.releaseVersion(1, "新版本：修复了已知问题");
        // this app is already the version published (the next after the data's 2.2.4)
        com.ralvovio.library.utils.UserUtils.setVersionName("2.2.5");
        acceptPrivacy();
        Intent next = nextStarted(launch().get());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // MainActivity shows its update pop-up from a post without delay
        shadowOf(Looper.getMainLooper()).idle();
        // The settings fetched at start carry status 0 for this version, and no pop-up is shown.
        assertTrue(ShareUitls.getString(app, "Update", "").contains("\"status\":0"));
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void theNewUserAwardIsOfferedUntilTheUserTakesIt() {
        // The server offers the award to new users.
        server.offerNewUserAward();
        acceptPrivacy();
        signIn("1");
        com.ralvovio.library.net.OkHttp3Client.clearParams(); // as a login does
        SplashActivity.isShown = true; // a new process
        FragmentActivity main = startToMain();
        // The award dialog is a fragment found under the tag "tag".
        Fragment offer = main.getSupportFragmentManager().findFragmentByTag("tag");
        assertTrue(offer instanceof com.weltarix.jihua.an.ui.dialog.NewAwardDialog);
        // Taking the award is a click on its ll view, and the user's coins on the server must
        // reach 100.
        offer.getView().findViewById(R.id.ll).performClick();
        waitClock("the award", () -> server.find("users", "uid", "1").get("coins").getAsInt() == 100);

        SplashActivity.isShown = true; // the next start
        // On the second start the offer is gone, since the user took it.
        assertNull(startToMain().getSupportFragmentManager().findFragmentByTag("tag"));
    }

    /** Starts the app from its launcher to MainActivity, which gets the window focus. */
    private FragmentActivity startToMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(launch().get())).setup();
        // Gives the window focus, as the system does after a start.
        main.windowFocusChanged(true);
        // the award offer is a dialog fragment, which its show commits
        main.get().getSupportFragmentManager().executePendingTransactions();
        return main.get();
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Starts the manifest's launcher and gives it the window focus, as the system does. */
    private ActivityController<SplashActivity> launch() {
        // The package manager returns the manifest's launcher intent, the one the home screen
        // would send.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // the privacy pop-up shows as the window takes the focus; what follows, the callers wait for
        splash.windowFocusChanged(true);
        return splash;
    }

    /** The view of MainActivity's tab page of the given fragment class. */
    private static View tab(FragmentActivity main, Class<? extends Fragment> page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of the class wins, and a missing one fails the test with its
            // name.
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + page.getSimpleName());
    }

    /** Every text under root, shown or not. */
    private static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        // The root's own text comes before its children's, so texts come in tree order. Buttons
        // and edit fields count too, being TextViews.
        if (root instanceof TextView) all.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    private static void settle(long ms) {
        // Runs on real time. Each turn idles the main looper through 10 ms of its clock and then
        // sleeps 10 ms, so 500 ms gives about 50 turns, and background threads get time to post
        // back.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test with an error rather than cutting the wait short.
                throw new AssertionError(e);
            }
        }
    }
}
