package com.weltarix.jihua.an.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import com.ralvovio.library.utils.UIUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Size conversion and bitmap/Base64 helpers.
 */
public class ImageUtil {

    public interface LubanSunccess {
        void getluban(File file);
    }

    /**
     * dp to px with the app context's density, rounded.
     */
    public static int dp2px(float dp) {
        return UIUtil.dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        if (context == null) return dp2px(dp);
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The bitmap scaled to exactly newWidth x newHeight px.
     */
    public static Bitmap imageScale(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Compresses the picture at path to about 200 KB (PhotoUploader.LuBanCompress) and hands the
     * result on; nothing is called when the file is missing or compression fails.
     */
    public static void Getluban(Context context, String path, final LubanSunccess callback) {
        PhotoUploader.LuBanCompress(path, new PhotoUploader.ResultListener() {
            @Override
            public void error() {
            }

            @Override
            public void success(File file) {
                if (file != null && callback != null) {
                    callback.getluban(file);
                }
            }
        });
    }

    /**
     * The file's bytes as Base64 without line breaks; "" when it cannot be read.
     */
    public static String imageToBase64(File file) {
        if (file == null) return "";
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Decodes Base64 (a "data:...;base64," prefix is allowed) and writes the bytes to path.
     * False when the text is empty or the file cannot be written.
     */
    public static boolean generateImage(String base64, String path) {
        byte[] bytes = decode(base64);
        if (bytes == null) return false;
        OutputStream out = null;
        try {
            out = new FileOutputStream(path);
            out.write(bytes);
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Null when the text is empty or not an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = decode(base64);
        if (bytes == null) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * JPEG bytes of the bitmap, at lower quality until they fit in maxKb KB (WeChat thumbnails
     * must stay under 32 KB); the bitmap is shrunk when even low quality is too big.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, int maxKb) {
        Bitmap current = bitmap;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            for (int quality = 90; quality >= 10; quality -= 10) {
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= maxKb * 1024) {
                    return out.toByteArray();
                }
            }
            if (current.getWidth() <= 16 || current.getHeight() <= 16) {
                return out.toByteArray();
            }
            current = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
        }
    }

    private static byte[] decode(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
