/*
 * Drives one first start of the app end to end and prints it: the launcher named by the manifest
 * is built, the privacy pop-up accepted, the started activity built in turn, a permission dialog
 * declined, each bottom tab selected and its visible views dumped. Between steps, settle advances
 * the main looper's clock in 20 ms slices while real time passes, so answers from the stub server
 * can arrive. The view dump recurses through dump, which prints only visible views and, for a
 * WebView, fetches and prints the stub page it points at. The stub server is stopped and the local
 * store deleted even when a step fails.
 */
package com.weltarix.jihua.an;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralvovio.library.net.UrlConstants;
import com.weltarix.jihua.an.base.BWNApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import stubserver.StubServer;

/**
 * Not a test (Surefire skips the name): the "run" profile (mvn -Prun -DskipTests test) starts
 * the stub server and walks a first start of the app under Robolectric, from the manifest's
 * launcher: accepts the privacy dialog, reaches MainActivity, opens each tab and prints what each
 * screen shows; the main screen is also drawn to main-screen.png in the build folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RunApp {

    @Test
    @SuppressWarnings("unchecked")
    public void firstStart() throws Exception {
        StubServer server = StubServer.start();
        // The app's host is pointed at the stub before any activity is built, so every request
        // goes there.
        UrlConstants.URL_HOST = server.url();
        System.out.println("stub server at " + server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String name = launch.getComponent().getClassName();
            System.out.println("application " + app.getClass().getName() + ", launcher " + name);
            // The launcher class is loaded by its name from the manifest, so the walk starts
            // wherever the manifest says.
            ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(name), launch).setup();
            splash.windowFocusChanged(true);
            settle(300);

            PopupWindow privacy = shadowOf(app).getLatestPopupWindow();
            // The consent pop-up is only handled when one is showing; otherwise the walk goes
            // straight on to waiting for the next screen.
            if (privacy != null && privacy.isShowing()) {
                System.out.println("\n== " + name + ": privacy consent");
                dump(privacy.getContentView(), "  ");
                privacy.getContentView().findViewById(R.id.dialog_privte_ok).performClick();
                System.out.println("-> accepted");
            }
            Intent next = null;
            // Polls for up to 10 seconds of real time, settling 100 ms at a time, until the splash
            // starts an activity.
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
                settle(100);
                next = shadowOf(splash.get()).getNextStartedActivity();
            }
            if (next == null) throw new AssertionError("the splash screen started nothing");
            System.out.println("-> " + next.getComponent().getClassName() + (splash.get().isFinishing() ? " (splash finished)" : ""));

            ActivityController<? extends Activity> main = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
            main.windowFocusChanged(true);
            settle(2500);
            Activity activity = main.get();
            // Whatever alert dialog is showing is treated as the permission request and answered
            // with its negative button.
            AlertDialog permission = ShadowAlertDialog.getLatestAlertDialog();
            if (permission != null && permission.isShowing()) {
                System.out.println("\n== " + activity.getClass().getSimpleName() + ": permission dialog \""
                        + shadowOf(permission).getTitle() + "\": \"" + shadowOf(permission).getMessage() + "\"");
                Button later = permission.getButton(DialogInterface.BUTTON_NEGATIVE);
                later.performClick();
                settle(300);
                System.out.println("-> \"" + later.getText() + "\"");
            }

            // Tabs are visited in this order; checking a button is what switches the page, and
            // each gets 1500 ms to load.
            int[] tabs = {R.id.activity_main_Bookstore, R.id.activity_main_Bookshelf,
                    R.id.activity_main_BookCommunity, R.id.activity_main_discovery, R.id.activity_main_mine};
            for (int tab : tabs) {
                CompoundButton button = activity.findViewById(tab);
                button.setChecked(true);
                settle(1500);
                System.out.println("\n== " + activity.getClass().getSimpleName() + ", tab \"" + button.getText() + "\"");
                dump(activity.findViewById(android.R.id.content), "  ");
            }

            ((CompoundButton) activity.findViewById(R.id.activity_main_Bookstore)).setChecked(true);
            settle(1000);
            View decor = activity.getWindow().getDecorView();
            // The bitmap takes the decor's laid-out size; under the native graphics mode set on
            // the class, drawing fills it with real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory of the run.
            File png = new File("main-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("\nmain screen drawn to " + png);
            System.out.println("requests: " + server.asked());
        } finally {
            server.stop();
            // The store is closed before its files are deleted, so the next run starts from an
            // empty store.
            if (BWNApplication.boxStore != null) {
                BWNApplication.boxStore.close();
                BWNApplication.boxStore.deleteAllFiles();
            }
        }
    }

    /** Runs the main looper (its clock too) for ms, while the app's requests come back. */
    private static void settle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            // Each slice moves the looper's clock by 20 ms and then sleeps 20 ms, so delayed tasks
            // and replies from other threads both make progress; the final idle runs whatever is
            // due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the shown views: class, id and text, indented by depth. */
    private static void dump(View v, String indent) {
        // Skips views that are invisible or gone, together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Ids below 0x01000000 are printed with no name, since resource ids lie above that;
        // View.NO_ID is left out as well.
        String id = v.getId() == View.NO_ID || v.getId() < 0x01000000 ? "" : " #" + entry(v);
        // Newlines are escaped so each view stays on one printed line.
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0
                ? " \"" + ((TextView) v).getText().toString().replace("\n", "\\n") + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof WebView) page(shadowOf((WebView) v).getLastLoadedUrl(), indent + "  ");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // of a pager, only the page on screen
                if (!(v instanceof ViewPager) || g.getChildAt(i).getLeft() == v.getScrollX()) {
                    dump(g.getChildAt(i), indent + "  ");
                }
            }
        }
    }

    /** The text of the web page that a WebView shows (Robolectric's WebView loads nothing). */
    private static void page(String url, String indent) {
        // Only pages served by the stub host are fetched; a null URL or any other host prints
        // nothing.
        if (url == null || !url.startsWith(UrlConstants.URL_HOST)) return;
        System.out.println(indent + "web page " + url);
        try (InputStream in = new URL(url).openStream()) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // After dropping the head, each h1, p or li opening becomes a line break and every
            // other tag is removed; for example "<p>Hi</p><li>A</li>" prints "Hi" and "A".
            for (String line : html.replaceAll("(?s)<head>.*</head>", "").replaceAll("<(h1|p|li)[^>]*>", "\n").replaceAll("<[^>]+>", "").split("\n")) {
                if (!line.trim().isEmpty()) System.out.println(indent + "  \"" + line.trim() + "\"");
            }
        } catch (IOException e) {
            // A failed fetch is printed in place of the page text so the walk goes on.
            System.out.println(indent + "  (" + e + ")");
        }
    }

    private static String entry(View v) {
        try {
            // Gives the id's name from the resources; if the lookup throws, the id is printed as
            // bare hex, such as "7f0a0012".
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
