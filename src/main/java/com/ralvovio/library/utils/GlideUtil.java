package com.ralvovio.library.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads that are skipped instead of crashing when the screen is already gone.
 */
public class GlideUtil {

    public static void load(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) return;
        if (context instanceof Activity && isDestroy((Activity) context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholderRes shows while loading and stays when the load fails.
     */
    public static void load(Context context, ImageView imageView, String url, int placeholderRes) {
        if (context == null || imageView == null) return;
        if (context instanceof Activity && isDestroy((Activity) context)) return;
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * True when the activity is null, finishing or destroyed; Glide refuses such an activity.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
