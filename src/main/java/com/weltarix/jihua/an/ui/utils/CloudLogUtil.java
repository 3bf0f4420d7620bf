package com.weltarix.jihua.an.ui.utils;

import android.util.Log;

/**
 * Trace lines of the upload pipeline. The app has no remote log service configured, so they go
 * to the device log at info level, under tag.
 */
public class CloudLogUtil {

    public static void postILog(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
