package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners (4dp), used for covers and small badges.
 */
public class RoundImageView extends AppCompatImageView {
    private static final float DEFAULT_RADIUS_DP = 4;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRadius = DEFAULT_RADIUS_DP * getResources().getDisplayMetrics().density;
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // The image is drawn into a layer, and DST_IN with the rounded rect keeps only what lies
        // inside it, with anti-aliased corners.
        mRect.set(0, 0, getWidth(), getHeight());
        int save = canvas.saveLayer(mRect, null);
        super.onDraw(canvas);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mMaskPaint);
        canvas.restoreToCount(save);
    }
}
