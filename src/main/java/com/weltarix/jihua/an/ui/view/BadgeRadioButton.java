/*
 * Draws a small filled badge dot over a radio button, near its top-right corner or beside its top
 * compound drawable when that drawable has a width. setBadgeVisible stores the flag and
 * invalidates, so the next onDraw paints the dot after the normal button drawing. Dot holds pixel
 * sizes derived from screen density.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class BadgeRadioButton extends AppCompatRadioButton {

    private Dot mDot;

    private boolean isBadgeVisible = false;

    public BadgeRadioButton(Context context) {
        super(context);
        init();
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // In the default spot at density 2, the radius is 8 and the offsets are 4. On a
            // 100px-wide button this gives x = 100-4-8 = 88 and y = 12, keeping the dot 4px inside
            // the top and right edges.
            float x = w - mDot.offsetX - mDot.radius;
            float y = mDot.offsetY + mDot.radius;

            Drawable top = getCompoundDrawables()[1];
            if(top != null){
                int intrinsicWidth = top.getIntrinsicWidth();
                if(intrinsicWidth > 0){
                    // Beside the top icon: width 100, icon 48 and density 2 give x = 50+24+8-4 =
                    // 78. That puts the dot centre one radius past the icon's edge, pulled back
                    // 2dp.
                    x = getWidth()/2
                            + (intrinsicWidth/2)
                            + mDot.radius
                            - (2 * getContext().getResources().getDisplayMetrics().density);
                }
            }
            Paint paint = getPaint();
            int preColor = paint.getColor();
            paint.setColor(mDot.color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, mDot.radius, paint);
            // The same Paint draws the label, so its colour is put back.
            paint.setColor(preColor);
        }
    }

    public void setBadgeVisible(boolean visible){
        isBadgeVisible = visible;
        invalidate();
    }

    private class Dot{
        int radius;
        int offsetY;
        int offsetX;
        int color;

        Dot(){
            float density = getContext().getResources().getDisplayMetrics().density;
            radius = (int) (density * 4);
            offsetX = offsetY = (int) (density * 2);
            color = Color.parseColor("#FFFF3C61");
        }
    }
}
