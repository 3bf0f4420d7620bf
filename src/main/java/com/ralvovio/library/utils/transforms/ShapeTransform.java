/*
 * Rounds all four corners of an image with one shared radius after Glide's center crop. transform
 * first lets CenterCrop produce the output-size bitmap. roundCrop then paints that bitmap through
 * a BitmapShader into a rounded rectangle of the same size. Cache identity comes from getId, which
 * embeds the radius rounded to whole pixels.
 */
package com.ralvovio.library.utils.transforms;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralvovio.library.utils.UIUtil;

import java.security.MessageDigest;

public class ShapeTransform extends CenterCrop {

    /**
     * The px radius used by this instance.
     */
    private float radius = 10;

    public ShapeTransform() {
        this(10);
    }

    public ShapeTransform(int radius) {
        // The radius is given in dp and stored in px; the no-argument constructor uses 10 dp.
        this.radius = UIUtil.dp2px(radius);
    }


    /**
     * 切成指定大小并切成圆角
     * @param pool
     * @param toTransform
     * @return
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP matters only outside the bitmap's bounds, and the rect below matches those bounds
        // exactly.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, transform);
    }

    @Override
    public boolean equals(Object o) {
        // This compares the floats exactly; equal radii always give equal ids, so it agrees with
        // hashCode.
        return o instanceof ShapeTransform && ((ShapeTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    public String getId() {
        // For example, a radius of 26.25 px gives the class name followed by 26.
        return ShapeTransform.class.getName() + Math.round(radius);
    }
}
