package com.weltarix.jihua.an.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup that floats a short text (such as "+10 coins") up from a view while fading, then closes
 * itself. One instance can be reused: reset() restores the defaults before it is set up again.
 */
public class GoodView extends PopupWindow {
    private static final int DEFAULT_DURATION = 800;
    private static final float DEFAULT_FROM_ALPHA = 1.0f;
    private static final float DEFAULT_TO_ALPHA = 0.0f;
    private static final int DEFAULT_DISTANCE_DP = 60;
    private static final int DEFAULT_TEXT_SIZE_SP = 16;

    private final Context mContext;
    private final TextView mTextView;
    private int mDuration;
    private float mFromAlpha;
    private float mToAlpha;
    private int mDistance;

    public GoodView(Context context) {
        super(context);
        mContext = context;
        FrameLayout layout = new FrameLayout(context);
        mTextView = new TextView(context);
        mTextView.setIncludeFontPadding(false);
        mTextView.setGravity(Gravity.CENTER);
        layout.addView(mTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setContentView(layout);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
        reset();
    }

    /**
     * Restores duration, alpha range, distance and text style to their defaults.
     */
    public void reset() {
        mDuration = DEFAULT_DURATION;
        mFromAlpha = DEFAULT_FROM_ALPHA;
        mToAlpha = DEFAULT_TO_ALPHA;
        mDistance = (int) (DEFAULT_DISTANCE_DP * mContext.getResources().getDisplayMetrics().density);
        mTextView.setText("");
        mTextView.setTextColor(Color.BLACK);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
    }

    /**
     * Animation length in milliseconds.
     */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setAlpha(float fromAlpha, float toAlpha) {
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
    }

    /**
     * How far the text rises, in px.
     */
    public void setDistance(int distance) {
        mDistance = distance;
    }

    /**
     * Text, its colour and its size in sp.
     */
    public void setTextInfo(String text, int textColor, int textSize) {
        mTextView.setText(text);
        mTextView.setTextColor(textColor);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Shows the text centred above the view and starts the rise. Nothing is shown when the view is
     * not attached or its activity is finishing.
     */
    public void show(View view) {
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (isShowing()) {
            dismiss();
        }
        mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(mTextView.getMeasuredWidth(), view.getWidth());
        int height = mDistance + mTextView.getMeasuredHeight();
        setWidth(width);
        setHeight(height);
        int offsetX = (view.getWidth() - width) / 2;
        int offsetY = -view.getHeight() - height;
        showAsDropDown(view, offsetX, offsetY);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, -mDistance));
        set.addAnimation(new AlphaAnimation(mFromAlpha, mToAlpha));
        set.setDuration(mDuration);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so the popup is not removed from inside its own draw pass.
                mTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mTextView.startAnimation(set);
    }
}
