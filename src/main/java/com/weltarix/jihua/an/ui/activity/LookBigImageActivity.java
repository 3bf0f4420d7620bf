/*
 * Pages through the image URLs from the intent with a ViewPager2 and shows an "n" and "/total"
 * counter. initView fills images once, gives that list to ImagePagerAdapter, and registers a page
 * callback so showIndex follows swipes. The start page from the extra is applied after the adapter
 * is set. PicturePreviewActivity reuses ImagePagerAdapter with its own list.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of the images given in extra snsShowPictures (one URL, or a list of URLs),
 * starting at extra position. A tap on an image or on back closes it.
 */
@Instrumented
public class LookBigImageActivity extends BaseActivity {

    @BindView(R.id.activity_lookbigimage_ViewPager2)
    ViewPager2 activity_lookbigimage_ViewPager2;
    @BindView(R.id.activity_lookbigimage_title1)
    TextView activityLookbigimageTitle1;
    @BindView(R.id.activity_lookbigimage_title2)
    TextView activityLookbigimageTitle2;
    @BindView(R.id.activity_lookbigimage_content)
    TextView activityLookbigimageContent;
    @BindView(R.id.activity_lookbigimage_RelativeLayout)
    View activity_lookbigimage_RelativeLayout;
    @BindView(R.id.activity_lookbigimage_active_today)
    TextView activity_lookbigimage_active_today;

    private final List<String> images = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_look_big_image;
    }

    @Override
    public void initView() {
        // The list form wins; a single String extra is read only when no list is present, and an
        // empty string adds nothing, which leaves zero pages.
        ArrayList<String> list = getIntent().getStringArrayListExtra("snsShowPictures");
        if (list != null) {
            images.addAll(list);
        } else {
            String single = getIntent().getStringExtra("snsShowPictures");
            if (!TextUtils.isEmpty(single)) {
                images.add(single);
            }
        }
        activity_lookbigimage_ViewPager2.setAdapter(new ImagePagerAdapter(this, images));
        activity_lookbigimage_ViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // Page 0 needs no jump because the pager already starts there; values at or past the end
        // are ignored. The jump is instant, without a smooth scroll.
        if (position > 0 && position < images.size()) {
            activity_lookbigimage_ViewPager2.setCurrentItem(position, false);
        }
        // A start past the end falls back to 0 for the counter: position 5 with three images shows
        // 1 and /3, matching the pager, which stayed on page 0.
        showIndex(position < images.size() ? position : 0);
    }

    private void showIndex(int position) {
        // With one image or none both labels are blank, so no "1/1" appears. With four images and
        // position 2 the labels read "3" and "/4".
        if (images.size() > 1) {
            activityLookbigimageTitle1.setText(String.valueOf(position + 1));
            activityLookbigimageTitle2.setText("/" + images.size());
        } else {
            activityLookbigimageTitle1.setText("");
            activityLookbigimageTitle2.setText("");
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick(R.id.activity_lookbigimage_back)
    public void getEvent(View view) {
        finish();
    }

    /**
     * One zoomable image per page; a tap on the image finishes the activity.
     */
    static class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.Holder> {
        private final Activity activity;
        private final List<String> urls;

        ImagePagerAdapter(Activity activity, List<String> urls) {
            this.activity = activity;
            this.urls = urls;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The PhotoView is built in code. ViewPager2 requires each page to fill it, hence
            // MATCH_PARENT both ways; FIT_CENTER shows the whole image.
            PhotoView photoView = new PhotoView(activity);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new Holder(photoView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Glide loads on every bind, so a recycled page receives the new URL. The listener
            // finishes whichever activity was passed in, which is the host screen when the adapter
            // is reused elsewhere.
            Glide.with(activity).load(urls.get(position)).into(holder.photoView);
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list; both hosts fill it before setAdapter, so no
            // notify call is needed.
            return urls.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final PhotoView photoView;

            Holder(PhotoView photoView) {
                super(photoView);
                this.photoView = photoView;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(LookBigImageActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(LookBigImageActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(LookBigImageActivity.class.getName());
    }
}
