package com.weltarix.jihua.an.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Empties the app's cache directories (Glide's disk cache lives there too) and Glide's memory
 * cache. Downloaded books and the shelf are not touched. When done it posts itself, the event
 * SettingActivity.clearCache answers with its "cleared" toast.
 */
public class ClearCacheManager {

    /**
     * Call on the main thread (Glide's memory cache requires it).
     */
    public static void clearAllCache(Context context) {
        if (context == null) return;
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        try {
            Glide.get(context).clearMemory();
        } catch (Exception ignored) {
        }
        EventBus.getDefault().post(new ClearCacheManager());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
