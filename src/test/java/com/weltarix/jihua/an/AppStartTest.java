/*
 * Checks under Robolectric that the manifest starts BWNApplication, that the package's launch
 * intent names SplashActivity, and that this screen, built with that intent, stays open with its
 * image view.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends StubTest {

    @Test
    public void manifestApplicationStartsAndLauncherActivityIsCreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BWNApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertTrue(SplashActivity.class.getName().equals(launch.getComponent().getClassName()));
        // setup() runs create, start, resume and visible, so the check below would catch a splash
        // that calls finish() at once.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertFalse(splash.isFinishing());
        assertTrue(splash.findViewById(R.id.activity_splash_im) != null);
    }
}
