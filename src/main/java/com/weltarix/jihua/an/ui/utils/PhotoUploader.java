/*
 * Shrinks an image file to roughly 200 KB with Luban and reports the outcome through
 * ResultListener. A path that is empty, missing or already small enough is answered at once, with
 * the callback posted to the main thread through Tasks. Larger files are compressed into a luban
 * folder under the app's files directory, and a result still above the limit gets one more pass.
 * The Uri overload first resolves a file path from the MediaStore DATA column.
 */
package com.weltarix.jihua.an.ui.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.weltarix.jihua.an.base.BWNApplication;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PhotoUploader {

    private static final String TAG = "PhotoUploader";
    private static final boolean DEBUG = false;
    private Activity context;
    /**
     * Size in KB handed to Luban's ignoreBy, the same limit as the 200 * 1024 byte checks below.
     */
    private static final  int PIC_UNCROP_MAX_SIZE = 200;

    public PhotoUploader(Activity context) {
        this.context = context;
    }





    public interface ResultListener {
        void error();
        void success(File file);
    }
//鲁班压缩 强制图片至200KB以内，不够再压缩一次
    public static void LuBanCompress(String path, final ResultListener resultListener){
        LuBanCompress(path,resultListener,0);
    }

    /**
     * compressCount counts passes already made: a 900 KB photo that comes back at 350 KB is
     * compressed again with count 1, and if that yields 250 KB it is delivered anyway since 1 is
     * not below 1.
     */
    public static void LuBanCompress(String path, final ResultListener resultListener, final int compressCount){
        if (TextUtils.isEmpty(path)) {
            if (resultListener != null) {
                Tasks.post2MainThread(new Runnable() {
                    @Override
                    public void run() {
                        resultListener.error();
                    }
                });
            }
            return;
        }
        final File file = new File(path);

        if (!file.exists()) {//文件不存在
            if (resultListener != null) {
                Tasks.post2MainThread(new Runnable() {
                    @Override
                    public void run() {
                        resultListener.error();
                    }
                });
            }
            return;
        }
        // A file of exactly 204800 bytes counts as small enough and is returned as is,
        // uncompressed.
        if (file.length() <= 200 * 1024) {//文件小于200k
            if (resultListener != null) {
                Tasks.post2MainThread(new Runnable() {
                    @Override
                    public void run() {
                        resultListener.success(file);
                    }
                });

            }
            return;
        }

        File fileDir = new File(BWNApplication.applicationContext.getFilesDir() + "/luban");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        Luban.with(BWNApplication.applicationContext.getApplicationContext())
                .load(path)
                .ignoreBy(PIC_UNCROP_MAX_SIZE)
                .setTargetDir(fileDir.getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }
                @Override
                public void onSuccess(File result) {
                    // Unlike the early exits, Luban's callbacks call the listener directly rather
                    // than through Tasks; a null result goes to success as null.
                    if (result != null && result.length() > 200 * 1024&&compressCount < 1) {
                        LuBanCompress(result.getAbsolutePath(), resultListener, compressCount+1);
                    } else {
                        if (resultListener != null) {
                            resultListener.success(result);
                        }
                    }
                }
                @Override
                public void onError(Throwable e) {
                    if (resultListener != null) {
                        resultListener.error();
                    }
                }
            }).launch();

    }

    /**
     * Returns null when the query throws, the cursor is null or empty, or the DATA column cannot
     * be read; selection is passed straight to the query.
     */
    public static String getImagePath(Uri uri, String selection) {
        String path = null;
        try {
            Cursor cursor = BWNApplication.applicationContext.getApplicationContext().getContentResolver().
                    query(uri, null, selection, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(cursor.
                                getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {

        }
        return path;
    }
    public static void LuBanCompress(Uri uri, final ResultListener resultListener) {
        String imagePath = getImagePath(uri,null);
        LuBanCompress(imagePath,resultListener,0);
     }


}
