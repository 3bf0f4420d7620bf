package com.ralvovio.library.utils;

import android.util.Log;

/**
 * Logging that is silent unless UIUtil.setDEBUG(true) was called.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        if (UIUtil.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
