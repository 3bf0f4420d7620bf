/*
 * Clips an ImageView's drawing to the largest circle centred in the view and strokes a white ring
 * over it. The image is rendered into an offscreen layer and masked with DST_IN. The border is
 * drawn after that layer is restored, so the ring is not masked.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Circular ImageView with a thin white border, used for round covers and avatars.
 */
public class ShapeImageViewWIthBorder extends AppCompatImageView {
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ShapeImageViewWIthBorder(Context context) {
        super(context);
        init();
    }

    public ShapeImageViewWIthBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShapeImageViewWIthBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        // The border is 2dp, converted to pixels with the screen density.
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // A zero-size view skips the mask and draws the image as a plain ImageView would.
        if (size <= 0) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius comes from the shorter side, so a 200x100 view gets a circle of radius 50
        // centred at (100, 50).
        float radius = size / 2;
        mRect.set(0, 0, getWidth(), getHeight());
        // The image is drawn into a layer, and DST_IN with the circle keeps only its inside.
        int save = canvas.saveLayer(mRect, null);
        super.onDraw(canvas);
        canvas.drawCircle(cx, cy, radius, mMaskPaint);
        canvas.restoreToCount(save);
        float half = mBorderPaint.getStrokeWidth() / 2;
        // A stroke straddles its path, so pulling the radius in by half the width keeps the whole
        // ring inside the masked circle; 2dp at density 2 is a 4px stroke, and the radius shrinks
        // by 2px.
        canvas.drawCircle(cx, cy, radius - half, mBorderPaint);
    }
}
