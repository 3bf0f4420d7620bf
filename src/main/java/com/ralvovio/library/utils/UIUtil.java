package com.ralvovio.library.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

/**
 * App-wide context and small UI helpers. BWNApplication sets the context in onCreate.
 */
public class UIUtil {

    private static Context context;

    /**
     * Read by LogUtil: logs are printed only while this is true.
     */
    static boolean DEBUG;

    /**
     * The FragmentActivity resumed last; kept up to date by BWNApplication's lifecycle callbacks.
     */
    public static FragmentActivity topActivity;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        UIUtil.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * dp to px, rounded. Uses the system metrics when no context is set yet.
     */
    public static int dp2px(float dp) {
        float density = context != null ? context.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
