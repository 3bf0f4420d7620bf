package com.weltarix.jihua.an.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;

/**
 * An ad from /advert/info, and the base of list items that can stand in an ad slot: ad_type 0 is
 * a normal item, any other value an ad. The ad is an image (ad_image) that opens ad_skip_url in
 * the web page when tapped.
 */
public class BaseAd {

    public int ad_type;
    public String ad_title;
    public String ad_image;
    public String ad_skip_url;

    /**
     * Called once the ad image is drawn into its container, so the reader can snapshot it.
     */
    public interface GetttAdShowBitamp {
        void getttAdShowBitamp(View views);
    }

    /**
     * Shows the ad in layout. flag is the place: 0 a page inside the reader, 1 a slot in a list or
     * detail page, 3 the strip under the reader. Without an image the container is hidden.
     */
    public void setAd(Activity activity, FrameLayout layout, int flag) {
        setAd(activity, layout, flag, null);
    }

    public void setAd(final Activity activity, final FrameLayout layout, int flag, final GetttAdShowBitamp callback) {
        if (activity == null || layout == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(ad_image)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // List layouts carry their own image view; other containers get one added.
        ImageView imageView = layout.findViewById(R.id.list_ad_view_img);
        if (imageView == null) {
            layout.removeAllViews();
            imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(flag == 3 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    flag == 3 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        imageView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(ad_skip_url)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", ad_skip_url);
                    intent.putExtra("title", ad_title);
                    activity.startActivity(intent);
                }
            });
        } else {
            imageView.setOnClickListener(null);
        }
        Glide.with(activity).load(ad_image).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    // Posted so the snapshot is taken after the image is set on the view.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.getttAdShowBitamp(layout);
                        }
                    });
                }
                return false;
            }
        }).into(imageView);
    }
}
