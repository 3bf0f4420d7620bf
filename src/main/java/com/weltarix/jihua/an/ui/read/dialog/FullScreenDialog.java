/*
 * Dialog that, when shown, hides the status and navigation bars by setting immersive system UI
 * flags on its decor view. show() makes the window non-focusable, performs the real show and its
 * analytics call, applies the flags, then restores focusability. With no window, it only shows and
 * reports.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context, int theme) {
        super(context, theme);
    }

    private FullScreenDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * From KITKAT on, sticky immersive mode is added, so bars that are swiped in hide again; older
     * versions add low profile instead.
     */
    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        view.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // The flag is set before super.show() and cleared only after the UI flags are applied
            // to the decor view.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams
                    .FLAG_NOT_FOCUSABLE);
            super.show();
            VdsAgent.showDialog(this);
            fullScreenImmersive(window.getDecorView());
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            super.show();
            VdsAgent.showDialog(this);
        }
    }
}
