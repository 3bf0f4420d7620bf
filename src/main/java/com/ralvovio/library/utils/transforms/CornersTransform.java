/*
 * Crops a bitmap to the requested output size and clips it to a rectangle whose four corner radii
 * are set separately, as a Glide transformation. Glide calls transform, which stores the output
 * size in fields that roundCrop then reads, so roundCrop must run only after transform has set
 * them. roundCrop cuts the largest centered region with the target aspect ratio and scales it to
 * the target size. It then masks that region through a rounded-rect path on an offscreen layer.
 * Equality, hash and disk cache key all come from the eight radius values.
 */
package com.ralvovio.library.utils.transforms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralvovio.library.utils.UIUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

public class CornersTransform extends CenterCrop{

    /**
     * Mixed into the hash code and the disk cache key so that this transformation's cache entries
     * stay apart from other transformations' entries.
     */
    private static final String ID = "com.ralvovio.library.utils.transforms.CornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    /**
     * Holds an x/y radius pair per corner, in the order Path.addRoundRect reads them: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private float[] radiusArray = {0, 0, 0, 0, 0, 0, 0, 0};
    private int targetWidth;
    private int targetHeight;

    /**
     * Arguments are in dp and are converted to px here; bottom-left is the third argument but
     * fills the last pair of the array.
     */
    public CornersTransform(int topLeft,int topRight,int bottomLeft,int bottomRight){
        int topLeftPx = UIUtil.dp2px(topLeft);
        int topRightPx = UIUtil.dp2px(topRight);
        int bottomLeftPx = UIUtil.dp2px(bottomLeft);
        int bottomRightPx = UIUtil.dp2px(bottomRight);
        this.radiusArray[0] = this.radiusArray[1] = topLeftPx;//左上
        this.radiusArray[2] = this.radiusArray[3] = topRightPx;//右上
        this.radiusArray[4] = this.radiusArray[5] = bottomRightPx;//右下
        this.radiusArray[6] = this.radiusArray[7] = bottomLeftPx;//左下
    }

    /**
     * 切成指定大小并切成圆角
     *
     * @param pool
     * @param toTransform
     * @return
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }
        Matrix m = new Matrix();
        // 缩放原图
        float scaleX = 0;
        float scaleY = 0;

        final int width;
        final int height;
        final int x;
        final int y;
        final float width_source = toTransform.getWidth();
        final float height_source = toTransform.getHeight();
        final float ratio_source = width_source / height_source;
        final float ratio_target = (float) targetWidth / targetHeight;
        // When the source is wider than the target, the full height is kept and a centered width
        // is taken; a 400x200 source with a 100x100 target gives width 200, x 100, y 0.
        if (ratio_source > ratio_target) {
            height = toTransform.getHeight();
            width = toTransform.getHeight() * targetWidth / targetHeight;
            y = 0;
            x = (toTransform.getWidth() - width) / 2;
        } else {
            width = toTransform.getWidth();
            height = toTransform.getWidth() * targetHeight / targetWidth;
            x = 0;
            y = (toTransform.getHeight() - height) / 2;
        }
        // These clamps keep the crop region inside the source bitmap, which createBitmap requires.
        int realWidth = (width > toTransform.getWidth() ? toTransform.getWidth() : width);
        int realHeight = (height > toTransform.getHeight() ? toTransform.getHeight() : height);

        // Scales the cropped region to exactly the target size; in the example above both factors
        // are 100/200 = 0.5.
        scaleY = targetHeight / ((float) realHeight);
        scaleX = targetWidth / ((float) realWidth);
        m.postScale(scaleX, scaleY);
        Log.e("shape_log",x+","+y+","+realWidth+","+realHeight+","+toTransform.getWidth()+","+toTransform.getHeight()+","+scaleX+","+scaleY);

        // 缩放裁剪
        Bitmap b = Bitmap.createBitmap(toTransform, x, y, realWidth, realHeight, m, false);

        Bitmap result = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        Path path = new Path();
        RectF rectF = new RectF(0f, 0f, targetWidth, targetHeight);
        path.addRoundRect(rectF, radiusArray, Path.Direction.CW);

        // Drawing into an offscreen layer means SRC_IN below combines only with the path drawn
        // just before it.
        int saved = canvas.saveLayer(0f, 0f, targetWidth, targetHeight, null, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // 画path圆角矩形
        canvas.drawPath(path, paint);
        // SRC_IN keeps image pixels only where the rounded path was painted, which leaves the
        // corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 画图片
        canvas.drawBitmap(b, 0, 0, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(saved);
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // CenterCrop's own transform is not called; roundCrop does the crop itself using these
        // sizes.
        this.targetWidth = outWidth;
        this.targetHeight = outHeight;
        return roundCrop(pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornersTransform
                && Arrays.equals(radiusArray, ((CornersTransform) o).radiusArray);
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Arrays.hashCode(radiusArray);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight floats of four bytes each make a 32-byte buffer.
        ByteBuffer buffer = ByteBuffer.allocate(radiusArray.length * 4);
        for (float radius : radiusArray) {
            buffer.putFloat(radius);
        }
        messageDigest.update(buffer.array());
    }
}
