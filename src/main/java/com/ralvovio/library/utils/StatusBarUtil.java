package com.ralvovio.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look of a screen.
 */
public class StatusBarUtil {

    /**
     * dark true gives dark status bar icons and text (for light backgrounds), false light ones.
     * Does nothing for a context that is not an Activity, or below Android 6.
     */
    public static void setStatusTextColor(boolean dark, Context context) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = ((Activity) context).getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * mode 1: content is laid out under a transparent status bar, which stays visible. Any other
     * mode also hides the status bar.
     */
    public static void setFullScreen(Activity activity, int mode) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (mode == 1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
