/*
 * Wraps Android logging, toasts and delayed work behind static helpers. The Log variants write at
 * info level only while SUE_LOG is true. Both Toast overloads share the time and lastMsg fields,
 * so a repeat of the last message is dropped for 1500 ms whichever overload showed it, while the
 * ZToast helpers show an icon toast with no such throttle. setDelayedHandle runs a callback after
 * a delay on the calling thread's looper, and setDelayedFinash builds on it to close an activity.
 */
package com.weltarix.jihua.an.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.dialog.ZToast;
import com.weltarix.jihua.an.utils.LanguageUtil;

@Instrumented
public class MyToast {
    /**
     * Public and mutable, so any caller can silence every Log variant at once; it has no effect on
     * toasts.
     */
    public static boolean SUE_LOG = true;

    public static void Log(Object log) {
        if (SUE_LOG)
            Log.i("JiHuaLeDu", log.toString());
    }

    public static void Log(String tag, String log) {
        if (SUE_LOG)
            Log.i(tag, log == null ? "null" : log);
    }

    public static void Log(String tag, int log) {
        if (SUE_LOG)
            Log.i(tag, log + "");
    }
    public static void LogObject(String tag, Object log) {
    }
    public static void LogJson(String tag, String log) {
        if (SUE_LOG)
            Log.i(tag, log);
    }

    /**
     * Time in milliseconds and text of the last toast shown by either Toast overload; together
     * with interval they decide whether a new toast counts as a repeat.
     */
    private static long time = 0;
    private static String lastMsg = "";
    private static final int interval = 1500;

    public static void Toast(Context context, String msg) {
        // Shows when the text differs or the gap exceeds 1500 ms: with "A" shown at 0 ms, "A"
        // again at 1000 ms is dropped, at 1600 ms it shows, and "B" shows at once.
        if (!lastMsg.equals(msg) || System.currentTimeMillis() - time > interval) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.show();
            Toast toast1 = toast;
            VdsAgent.showToast(toast1);

            time = System.currentTimeMillis();
            lastMsg = msg;
        }
    }

    public static void Toast(Context context, String msg, int gravity) {
        if (!lastMsg.equals(msg) || System.currentTimeMillis() - time > interval) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.setGravity(gravity, 0, 0);
            toast.show();
            Toast toast1 = toast;
            VdsAgent.showToast(toast1);
            time = System.currentTimeMillis();
            lastMsg = msg;
        }
    }

    /**
     * context is cast to Activity, so callers must pass an Activity; the error-icon toast lasts
     * 1500 ms.
     */
    public static void ToastError(Context context, String msg) {
        ZToast.MakeText((Activity) context, msg, 1500L, R.mipmap.tips_error)
                .show();
    }

    /**
     * miao is the duration handed to ZToast in place of the fixed 1500L.
     */
    public static void ToastError(Context context, String msg, long miao) {
        ZToast.MakeText((Activity) context, msg, miao, R.mipmap.tips_error)
                .show();
    }

    public static void ToastSuccess(Activity activity, String msg) {
        ZToast.MakeText(activity, msg, 1500L, R.mipmap.tips_success).show();
    }

    public static void ToastSuccess(Activity activity, String msg, long miao) {
        ZToast.MakeText(activity, msg, miao, R.mipmap.tips_success).show();
    }

    public static void setDelayedFinash(final Activity activity) {
        setDelayedHandle(1200, new DelayedHandle() {
            @Override
            public void handle() {
                activity.finish();
            }
        });

    }

    /**
     * Shows the string resource as a success toast, then finishes the activity 1200 ms later.
     */
    public static void setDelayedFinash(final Activity activity, int resId) {
        ToastSuccess(activity, LanguageUtil.getString(activity, resId));
        setDelayedHandle(1200, new DelayedHandle() {

            @Override
            public void handle() {
                activity.finish();
            }
        });

    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one, and the callback runs on that same thread after time milliseconds. The
     * time parameter shadows the static toast timestamp, which stays untouched.
     */
    public static void setDelayedHandle(int time, final DelayedHandle delayedHandle) {
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                AsynchronousInstrumentation.handlerMessageBegin(this, msg);
                super.handleMessage(msg);
                delayedHandle.handle();
                AsynchronousInstrumentation.handlerMessageEnd();
            }
        };
        handler.sendEmptyMessageDelayed(0, time);
    }

    public interface DelayedHandle {
        void handle();
    }

    /**
     * Posts to the main looper so it can be called from the service's worker thread; it bypasses
     * the repeat throttle.
     */
    public static void showToastByRunnable(final IntentService context, final CharSequence text) {
        Handler mHandler0;
        mHandler0 = new Handler(Looper.getMainLooper());
        AsynchronousInstrumentation.handlerPost(mHandler0, new Runnable() {
            @Override
            public void run() {
                Toast mToast0 = Toast.makeText(context, text, Toast.LENGTH_LONG);
                mToast0.show();
                Toast mToast1 = mToast0;
                VdsAgent.showToast(mToast1);

            }
        });
    }
}
