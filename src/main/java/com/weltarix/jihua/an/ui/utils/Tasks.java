package com.weltarix.jihua.an.ui.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread from any thread.
 */
public class Tasks {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post2MainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed2MainThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
