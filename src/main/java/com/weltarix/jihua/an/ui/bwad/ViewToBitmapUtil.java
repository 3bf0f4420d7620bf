package com.weltarix.jihua.an.ui.bwad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view into a bitmap, so the reader can paint an ad view onto a page.
 */
public class ViewToBitmapUtil {

    /**
     * The view's content, as wide as the view and height px tall, drawn from the view's own
     * origin. top is where the view sits on the page (its top margin); the caller draws the
     * bitmap there, so it does not change the capture. Null while the view has no size yet.
     */
    public static Bitmap convertViewToBitmap(View view, int top, int height) {
        if (view == null || height <= 0 || view.getWidth() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
