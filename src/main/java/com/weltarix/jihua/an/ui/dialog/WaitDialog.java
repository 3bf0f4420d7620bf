package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;

/**
 * Centred loading spinner shown while a request runs.
 * <p>
 * type 1: the user may cancel it with Back (loading that can be abandoned); type 0: it stays until
 * the caller closes it (deletions, creating a book).
 */
public class WaitDialog {

    private final Context context;
    private Dialog dialog;

    public WaitDialog(Context context, int type) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wait);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        dialog.setCancelable(type == 1);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows (true) or closes (false) the spinner and returns this, so it can be created and shown
     * in one expression.
     */
    public WaitDialog ShowDialog(boolean show) {
        if (show) {
            showDailog();
        } else {
            dismissDialog();
        }
        return this;
    }

    public void showDailog() {
        if (isActivityGone() || dialog.isShowing()) {
            return;
        }
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Safe to call when already closed or after the activity finished. While the activity is
     * finishing it still closes; once it is destroyed its windows are already gone.
     */
    public void dismissDialog() {
        if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private boolean isActivityGone() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
