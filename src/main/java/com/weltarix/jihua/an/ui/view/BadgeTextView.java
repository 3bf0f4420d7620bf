/*
 * Draws the same kind of badge dot as the radio button variant, but on a text view and with zero
 * offsets, so by default the dot touches the view's top and right edges. setBadgeVisible flips the
 * flag and invalidates; onDraw paints the dot over the text afterwards.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BadgeTextView extends AppCompatTextView {
    private Dot mDot;

    private boolean isBadgeVisible = false;

    public BadgeTextView(Context context) {
        super(context);
        init();
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mDot = new Dot();
    }

    public boolean isBadgeVisible(){
        return isBadgeVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isBadgeVisible){
            int w = getWidth();
            // At density 3 the radius is 12, so a 200px-wide view puts the centre at x = 188, y =
            // 12.
            float x = w - mDot.offsetX - mDot.radius;
            float y = mDot.offsetY + mDot.radius;

            Drawable top = getCompoundDrawables()[1];
            if(top != null){
                int intrinsicWidth = top.getIntrinsicWidth();
                if(intrinsicWidth > 0){
                    // Width 200 with a 60px top icon at density 3 gives x = 100+30+12-6 = 136;
                    // getWidth()/2 is integer division.
                    x = getWidth()/2 + intrinsicWidth/2
                            + mDot.radius
                            - 2 * getContext().getResources().getDisplayMetrics().density;
                }
            }
            Paint paint = getPaint();
            int preColor = paint.getColor();
            paint.setColor(mDot.color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, mDot.radius, paint);
            paint.setColor(preColor);
        }
    }

    public void setBadgeVisible(boolean visible){
        isBadgeVisible = visible;
        invalidate();
    }

    private class Dot{
        /**
         * These field initialisers run when init builds the Dot, after the superclass constructor,
         * so the context is available.
         */
        int radius = (int) (getContext().getResources().getDisplayMetrics().density * 4);
        int offsetY = 0;
        int offsetX = 0;
        int color = Color.parseColor("#FFFF3C61");
    }
}
