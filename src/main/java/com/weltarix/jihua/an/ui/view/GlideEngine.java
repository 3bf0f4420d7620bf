/*
 * Loads images for PictureSelector through Glide, with one shared instance from createGlideEngine.
 * Grid and folder thumbnails are decoded at a fixed size and centre-cropped over a grey
 * placeholder, while the preview decodes a full bitmap, reports loading start and end through the
 * callback and picks the plain or the subsampling view by the bitmap's shape.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector image engine that loads through Glide. Long images in the preview are shown in
 * the subsampling view, everything else in the plain ImageView.
 */
public class GlideEngine implements ImageEngine {
    private static final int PLACEHOLDER_COLOR = 0xFFF0F0F0;
    /**
     * Volatile so a thread that sees a non-null instance also sees it fully constructed in the
     * double-checked creation below.
     */
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The unlocked check skips synchronisation once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two engines.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview of one picture. A bitmap taller than three screens' worth of its width goes to the
     * subsampling view so it can be panned without running out of memory.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loaded as a bitmap, not a drawable, so its width and height can be compared before
        // choosing a view.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure only the loading indicator is hidden; both views keep what they
                // showed before.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Long means taller than three widths: 1000x3500 is long, 1000x3000 is not. The
                // zero-width check leaves empty bitmaps to the plain view.
                boolean isLong = resource.getWidth() > 0 && resource.getHeight() > resource.getWidth() * 3;
                if (isLong && longImageView != null) {
                    // Only one of the two views is left visible, and each branch sets both, so a
                    // view left visible by an earlier picture is hidden.
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                    // Shows the bitmap from a fixed start state of scale 0, centre (0, 0) and
                    // orientation 0.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            // Nothing is done here; the bitmap already handed to a view is left in place.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded at 180x180 px and grid cells at 200x200 below, both
        // centre-cropped, with the light grey colour shown until the image arrives.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                .apply(new RequestOptions().placeholder(new ColorDrawable(PLACEHOLDER_COLOR)))
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .apply(new RequestOptions().placeholder(new ColorDrawable(PLACEHOLDER_COLOR)))
                .into(imageView);
    }
}
