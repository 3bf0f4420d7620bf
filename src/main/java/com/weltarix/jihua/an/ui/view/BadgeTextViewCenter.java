/*
 * Draws a filled dot with a density-based radius at the centre of a text view, on top of its text,
 * whenever setBadgeVisible(true) has been called. Setting it to false and invalidating removes the
 * dot on the next draw.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BadgeTextViewCenter extends AppCompatTextView {
    private Dot mDot;

    private boolean isBadgeVisible = false;

    public BadgeTextViewCenter(Context context) {
        super(context);
        init();
    }

    public BadgeTextViewCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeTextViewCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDot = new Dot();
    }

    public boolean isBadgeVisible() {
        return isBadgeVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isBadgeVisible) {
            // Shifting right by one halves and rounds down, so a 101px-wide, 40px-high view
            // centres the dot at (50, 20).
            float x = getWidth() >> 1;
            float y = getHeight() >> 1;
            Paint paint = getPaint();
            int preColor = paint.getColor();
            paint.setColor(mDot.color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, mDot.radius, paint);
            // Restore the colour, since this Paint also draws the text.
            paint.setColor(preColor);
        }
    }

    public void setBadgeVisible(boolean visible) {
        isBadgeVisible = visible;
        invalidate();
    }

    private class Dot {
        /**
         * At density 2.5 the radius is (int) 10.0 = 10px; fractional results are truncated.
         */
        int radius = (int) (getContext().getResources().getDisplayMetrics().density * 4);
        int offsetY = 0;
        int offsetX = 0;
        int color = Color.parseColor("#FFFF3C61");
    }
}
