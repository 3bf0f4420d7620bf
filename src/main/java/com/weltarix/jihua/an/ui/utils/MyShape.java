package com.weltarix.jihua.an.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.weltarix.jihua.an.R;

/**
 * Rounded-rectangle backgrounds built in code. Radii and stroke widths are px unless a method
 * says dp; four-corner variants take top-left, top-right, bottom-left, bottom-right.
 */
public class MyShape {

    /**
     * Filled with color, all corners radius px.
     */
    public static GradientDrawable setMyshape(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * As setMyshape(int, int) with a colour string such as "#4D000000".
     */
    public static GradientDrawable setMyshape(int radius, String color) {
        return setMyshape(radius, Color.parseColor(color));
    }

    public static GradientDrawable setMyshape(int topLeft, int topRight, int bottomLeft, int bottomRight, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii(topLeft, topRight, bottomLeft, bottomRight));
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable setMyshape(int topLeft, int topRight, int bottomLeft, int bottomRight, String color) {
        return setMyshape(topLeft, topRight, bottomLeft, bottomRight, Color.parseColor(color));
    }

    /**
     * As the four-corner setMyshape with a colour resource.
     */
    public static GradientDrawable setMyshape(Context context, int topLeft, int topRight, int bottomLeft, int bottomRight, int colorRes) {
        return setMyshape(topLeft, topRight, bottomLeft, bottomRight, ContextCompat.getColor(context, colorRes));
    }

    /**
     * Filled with a colour resource, corners radius dp.
     */
    public static GradientDrawable setMyCustomizeShape(Context context, int radiusDp, int colorRes) {
        return setMyshape(ImageUtil.dp2px(context, radiusDp), ContextCompat.getColor(context, colorRes));
    }

    /**
     * White with an outline in the app's main colour: corners radius dp, outline strokeTenthDp
     * tenths of a dp wide (8 gives 0.8 dp).
     */
    public static GradientDrawable setMyshapeMineStroke(Context context, int radiusDp, int strokeTenthDp) {
        return setMyshapeStrokeMyBg(context, ImageUtil.dp2px(context, radiusDp),
                Math.max(1, ImageUtil.dp2px(context, strokeTenthDp / 10f)),
                ContextCompat.getColor(context, R.color.maincolor), Color.WHITE);
    }

    /**
     * Transparent inside, outlined strokeWidth px in strokeColor.
     */
    public static GradientDrawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor) {
        return setMyshapeStrokeMyBg(context, radius, strokeWidth, strokeColor, Color.TRANSPARENT);
    }

    public static GradientDrawable setMyshapeStroke(Context context, int topLeft, int topRight, int bottomLeft, int bottomRight,
                                                    int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = setMyshape(topLeft, topRight, bottomLeft, bottomRight, fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * Filled with fillColor and outlined strokeWidth px in strokeColor.
     */
    public static GradientDrawable setMyshapeStrokeMyBg(Context context, int radius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = setMyshape(radius, fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    private static float[] radii(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // GradientDrawable reads x/y pairs clockwise from top-left.
        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }
}
