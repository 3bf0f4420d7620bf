/*
 * Turns the LocalMedia list from the intent into image URLs and pages through them with
 * LookBigImageActivity.ImagePagerAdapter, so a tap on an image finishes this activity. A page
 * callback keeps the "n/total" label in step with swipes. Unlike LookBigImageActivity, views are
 * looked up with findViewById, and the label also shows for a single image ("1/1").
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a community post's images. Extras: previewSelectList
 * (ArrayList&lt;LocalMedia&gt;, path = shown url, realPath = original), position (start page),
 * NICKNAME (the poster, shown on top).
 */
@Instrumented
public class PicturePreviewActivity extends BaseActivity {

    ViewPager2 pager;
    TextView indexText;
    private final List<String> images = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_picture_preview;
    }

    @Override
    public void initView() {
        pager = findViewById(R.id.picture_preview_pager);
        indexText = findViewById(R.id.picture_preview_index);
        TextView nickname = findViewById(R.id.picture_preview_nickname);
        findViewById(R.id.picture_preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String name = getIntent().getStringExtra("NICKNAME");
        // A missing nickname shows as empty text rather than "null".
        nickname.setText(name == null ? "" : name);
        ArrayList<LocalMedia> medias = getIntent().getParcelableArrayListExtra("previewSelectList");
        if (medias != null) {
            for (LocalMedia media : medias) {
                // the original image when known, else the shown one
                images.add(!TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath());
            }
        }
        pager.setAdapter(new LookBigImageActivity.ImagePagerAdapter(this, images));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // Any start outside the list, negative included, becomes 0. For example, position 4 with
        // two images opens the first page and shows "1/2".
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        // The jump is instant, so the preview opens directly on the chosen page.
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        // An empty list leaves the label blank. Position 1 of three images reads "2/3".
        indexText.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(PicturePreviewActivity.class.getName());
        // The trace calls wrap super.onCreate, matching the other screens.
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(PicturePreviewActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(PicturePreviewActivity.class.getName());
    }
}
