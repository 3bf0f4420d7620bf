/*
 * Shows a toast whose view is built in code: a vertical dark rounded panel with an optional icon
 * above white centred text, sized in dp from the display density. MakeText only stores its
 * arguments. show builds the views, cancels the toast held in the static sCurrent, and shows the
 * new one in the screen centre, so that toasts from this class replace each other instead of
 * queueing.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Centred toast with an icon above the message on a dark rounded panel (success and error tips).
 * A new ZToast replaces the one still showing.
 */
public class ZToast {
    /**
     * Durations up to this many ms use the short toast length, longer ones the long length.
     */
    private static final long SHORT_LIMIT_MS = 2000L;
    /**
     * Shared by all instances: the last toast shown, cancelled before the next one is shown.
     */
    private static Toast sCurrent;

    private final Activity mActivity;
    private final String mText;
    private final long mDuration;
    private final int mIconRes;

    private ZToast(Activity activity, String text, long duration, int iconRes) {
        mActivity = activity;
        mText = text;
        mDuration = duration;
        mIconRes = iconRes;
    }

    /**
     * duration is in ms; iconRes 0 shows no icon.
     */
    public static ZToast MakeText(Activity activity, String text, long duration, int iconRes) {
        return new ZToast(activity, text, duration, iconRes);
    }

    public void show() {
        // Nothing is shown for a missing or finishing activity or for null or empty text.
        if (mActivity == null || mActivity.isFinishing() || mText == null || mText.isEmpty()) {
            return;
        }
        float density = mActivity.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(mActivity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        // The dp sizes are scaled by density; at density 2.0 the padding is 40 px horizontally and
        // 28 px vertically, and the minimum width is 240 px.
        int padH = (int) (20 * density);
        int padV = (int) (14 * density);
        panel.setPadding(padH, padV, padH, padV);
        panel.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        // Black with alpha CC, so the panel is mostly opaque.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        if (mIconRes != 0) {
            ImageView icon = new ImageView(mActivity);
            icon.setImageResource(mIconRes);
            int iconSize = (int) (32 * density);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.bottomMargin = (int) (8 * density);
            panel.addView(icon, iconParams);
        }
        TextView textView = new TextView(mActivity);
        textView.setText(mText);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // Longer messages wrap within 240 dp and stay centred.
        textView.setMaxWidth((int) (240 * density));
        panel.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (sCurrent != null) {
            // Cancelling the previous toast makes the new one appear at once instead of waiting
            // for the old one to time out.
            sCurrent.cancel();
        }
        Toast toast = new Toast(mActivity.getApplicationContext());
        toast.setView(panel);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Only the two system lengths are possible: 2000 ms or less gives LENGTH_SHORT, and 3000
        // ms gives LENGTH_LONG.
        toast.setDuration(mDuration <= SHORT_LIMIT_MS ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
        sCurrent = toast;
    }
}
