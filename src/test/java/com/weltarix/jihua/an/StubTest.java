package com.weltarix.jihua.an;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.InetAddresses;
import android.os.Looper;

import com.ralvovio.library.net.OkHttp3Client;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import androidx.core.content.FileProvider;

import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.utils.MediaPlayManager;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.DoubleUtils;

import stubserver.StubServer;

/**
 * Base of the job tests: starts the stub server on a free loopback port, points the app at it
 * and closes the local store after each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StubTest.LiteralAddresses.class)
public abstract class StubTest {
    /**
     * Android's InetAddresses.isNumericAddress parses a literal address; Robolectric's resolves
     * the name, so "localhost" would count as an IP and the OSS client would send no Host. Given
     * to every test class alike, so that all run in one sandbox (ObjectBox's native library loads
     * in one only).
     */
    @Implements(InetAddresses.class)
    public static class LiteralAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.matches("\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?");
        }
    }

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        resetStatics();
        server = StubServer.start();
        UrlConstants.URL_HOST = server.url();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // the test ends once the app's requests are back and their answers have run (a late answer
        // would reach the main looper as the next test sets up), and with no image under way
        Dispatcher calls = OkHttp3Client.getClient().dispatcher();
        waitFor("the app's requests", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        Glide.tearDown();
        // ButterKnife lets the next click through only once the main looper has run again
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        if (BWNApplication.boxStore != null) {
            BWNApplication.boxStore.close();
            BWNApplication.boxStore.deleteAllFiles();
        }
    }

    /**
     * One JVM runs every test class: what the app and its libraries keep in statics would carry
     * one test's screens, clicks and paths into the next.
     */
    private static void resetStatics() throws Exception {
        MainActivity.activity = null;
        ChapterManager.mReadingManager = null;
        setStatic(MainHttpTask.class, "instance", null);
        setStatic(HttpUtils.class, "context", null);
        setStatic(MediaPlayManager.class, "player", null);
        MediaPlayManager.playList.clear();
        setStatic(PrefUtil.class, "sharedPreferences", null);
        OkHttp3Client.clearParams();
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // PictureSelector's double-tap guard keeps the last tap's time, against which a test's
        // first tap would be measured
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        // FileProvider keeps the roots of the first test's (temporary) folders
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
    }

    private static Object getStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** An app object's own field, which no view shows (the state a test waits for). */
    protected static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared by a superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    protected static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The privacy consent, as SplashActivity stores it when the user accepts. */
    protected void acceptPrivacy() {
        ShareUitls.putBoolean(app, "PraviteDialog", false);
    }

    /** Signs the app in as a seeded user of the stub (the test's own call). */
    protected String signIn(String uid) {
        String token = server.signIn(uid);
        UserUtils.putToken(app, token);
        UserUtils.putUID(app, uid);
        return token;
    }

    /** The HTTP status the stub answers for a file address (the player, the reader and downloads ask so). */
    protected static int fetch(String address) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    /** Runs the main looper until the condition holds, while the app's requests come back. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs the main looper, its clock going with real time, until the condition holds. */
    protected void waitClock(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; asked " + server.asked());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the activity starts, once it has. */
    protected Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitClock("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
