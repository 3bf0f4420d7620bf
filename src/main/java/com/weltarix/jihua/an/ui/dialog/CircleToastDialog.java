/*
 * Shows a short banner near the top of the screen with a circle's cover image and a line of text,
 * and opens that circle's page when it is tapped. All state lives in static fields, so only one
 * banner exists at a time. show stores the circle id, cover URL and text, and calls hide to cancel
 * the previous timer and dismiss the previous dialog. It then builds and shows a new dialog from
 * those fields and starts a five-second timer that dismisses it. A tap runs openDetail with the
 * stored circle id and then dismisses the dialog.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

public class CircleToastDialog {

    /**
     * Set by show before buildDialog runs; buildDialog and openDetail read these fields instead of
     * taking parameters.
     */
    private static String mText;
    private static String mCircleId;
    private static String mCoverUrl;

    /**
     * Timer of the current banner; hide only looks at the dialog when this is non-null, so nothing
     * is dismissed before the first show call.
     */
    private static CountDownTimer countDownTimer;
    private static Dialog dialog;

    private static void buildDialog(final FragmentActivity activity) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        final LinearLayout contentView = (LinearLayout) layoutInflater.inflate(R.layout.dialog_circle_toast, null);

        RoundImageView iv_circle_cover = (RoundImageView) contentView.findViewById(R.id.iv_circle_cover);
        TextView tv_info = (TextView) contentView.findViewById(R.id.tv_info);

        MyGlide.GlideImageNoSize(activity, mCoverUrl, iv_circle_cover);
        // Highlights the first "#…#" pair, including both '#'. For "a#topic#b": split gives
        // ["a","topic","b"], index = 1, endIndex = 5 + 1 + 2 = 8, which covers "#topic#". For
        // "a#b#", the trailing empty piece is kept, giving length 3, so "#b#" is highlighted.
        if (mText.contains("#")) {
            String[] temp = mText.split("#", -1);
            // Fewer than three pieces means there is no closing '#'; for example "a#b" splits into
            // two pieces, so the text is shown without a span.
            if (temp.length >= 3) {
                int index = mText.indexOf("#");
                int endIndex = temp[1].length() + index + 2;
                ForegroundColorSpan one = new ForegroundColorSpan(Color.parseColor("#5080CB"));
                // 高亮第一对 # 之间的话题（包含两个 #）
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append(mText);
                style.setSpan(one, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_info.setText(style);
            } else {
                tv_info.setText(mText);
            }
        } else {
            tv_info.setText(mText);
        }

        // A tap anywhere on the banner opens the circle page and dismisses it; the timer keeps
        // running, but onFinish checks isShowing first.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(activity);
                dialog.dismiss();
            }
        });

        dialog = new AlertDialog.Builder(activity).create();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The back key does not close the banner; only a tap, the timeout or hide does.
        dialog.setCancelable(false);
        // show comes before setContentView so the custom view replaces the layout the AlertDialog
        // installs when it is first shown.
        dialog.show();
        dialog.setContentView(contentView);
        WindowManager.LayoutParams params = window.getAttributes();
        // Leaves a 16 dp margin on each side; if dp2px(16) returns 48, a 1080 px wide screen gives
        // 1080 - 96 = 984 px.
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(16) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = ImageUtil.dp2px(20);
        // Not focusable and not touch-modal, so the activity beneath keeps focus and still
        // receives touches outside the banner.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setAttributes(params);
        // With top gravity, params.y moves the banner 20 dp down from the top edge.
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawableResource(R.drawable.shape_circle_toast_bg);
        // A dim amount of 0, together with the cleared FLAG_DIM_BEHIND, leaves the screen behind
        // the banner undimmed.
        window.setDimAmount(0);
    }

    public static void hide() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Starts CommunityCircleActivity for whatever mCircleId the last show call stored, then
     * records a tap event.
     */
    public static void openDetail(FragmentActivity activity) {
        Intent intent = new Intent(activity, CommunityCircleActivity.class);
        intent.putExtra("circleId", mCircleId);
        activity.startActivity(intent);
        GIOAPI.track("circle_toast_hits");
    }

    public static void show(String circleId, String coverUrl, String text, FragmentActivity activity) {
        mCircleId = circleId;
        mCoverUrl = coverUrl;
        mText = text;
        hide();
        buildDialog(activity);
        // Five-second lifetime with a one-second tick interval; the ticks do nothing, and only
        // onFinish matters.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }.start();
    }
}
