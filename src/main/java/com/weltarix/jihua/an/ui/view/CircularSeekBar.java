/*
 * Draws a faint full circle as the track and, over it, an arc covering progress/max of a turn.
 * setMax and setProgress only store the value and request a redraw; onDraw does the fitting and
 * clamping.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weltarix.jihua.an.R;

/**
 * Ring that shows progress as an arc running clockwise from the top, drawn over a faint track.
 */
public class CircularSeekBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;

    public CircularSeekBar(Context context) {
        super(context);
        init();
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both paints share this 2 dp width so the arc lies exactly on the track.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#33000000"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.maincolor));
    }

    /**
     * A max of 0 or less draws no arc.
     */
    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    /**
     * Values outside 0..max are clamped when drawn.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mTrackPaint.getStrokeWidth() / 2;
        // The ring fits the largest square inside the padding and is centred along the longer
        // side: a 100x60 view without padding gives size 60, left 20, top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Inset by half the stroke so the outer edge of the line is not clipped by the view
        // bounds.
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(mOval, mTrackPaint);
        if (mMax > 0) {
            // Fraction of a turn, clamped to 0..1: progress 25 of 100 sweeps 90 degrees; starting
            // at -90 puts the start at the top, since 0 degrees points right.
            float ratio = Math.max(0, Math.min(1f, (float) mProgress / mMax));
            canvas.drawArc(mOval, -90, 360 * ratio, false, mProgressPaint);
        }
    }
}
