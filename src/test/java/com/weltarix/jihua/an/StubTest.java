package com.weltarix.jihua.an;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.base.BWNApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the job tests: starts the stub server on a free loopback port, points the app at it
 * and closes the local store after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        UrlConstants.URL_HOST = server.url();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        if (BWNApplication.boxStore != null) {
            BWNApplication.boxStore.close();
            BWNApplication.boxStore.deleteAllFiles();
        }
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
}
