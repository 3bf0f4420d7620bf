// Stand-in for the Bonree APM SDK (AsynchronousInstrumentation), which no registry serves: each
// wrapper does the call it wraps (start the thread, post the task, send the message); the
// handleMessage begin/end trace points are no-ops.
package com.bonree.sdk.agent.engine.external;

import android.os.Handler;
import android.os.Message;

public class AsynchronousInstrumentation {

    public static void threadStart(Thread thread) {
        thread.start();
    }

    public static boolean handlerPost(Handler handler, Runnable runnable) {
        return handler.post(runnable);
    }

    public static boolean sendEmptyMessage(Handler handler, int what) {
        return handler.sendEmptyMessage(what);
    }

    public static void handlerMessageBegin(Handler handler, Message msg) {
    }

    public static void handlerMessageEnd() {
    }
}
