/*
 * Shows three pages of cached content in a swipeable view pager with a tab strip: novels, comics
 * and audio books. Each page is a CacheFragment, and its "product" argument tells it which kind of
 * item to list. initContentView sets up the top bar and layout, and initView builds the pages and
 * links the tabs to the pager. Each lifecycle method is wrapped in ActivityInfo begin and end
 * calls keyed by this class name, so the tracing covers the superclass's work.
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.ui.fragment.CacheFragment;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 我的缓存页面
 */
@Instrumented
public class MyCacheActivity extends BaseActivity {

    /**
     * Filled in by the generated view binding, so it is null until binding runs and after unbind.
     */
    @BindView(R.id.activity_baseoption_viewpage)
    ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.public_selection_XTabLayout)
    SmartTabLayout fragment_store_XTabLayout;
    /**
     * Saved as a field so the page-change listener can fetch the fragment of the newly selected
     * page.
     */
    private FragmentPagerItemAdapter adapter;

    @Override
    public int initContentView() {

        // These are inherited flags and a title resource for the base class, set here just before
        // the layout id is returned.
        useTopbar = true;
        useImmersion = false;
        topbarTitleRes = R.string.mine_cache;
        return R.layout.activity_my_cache;
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // A separate Bundle is made for each page, so each fragment gets only its own product
        // value, from ProductType's typeVal.
        Bundle bundle = new Bundle();
        bundle.putInt("product", ProductType.NOVEL.typeVal);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("product", ProductType.COMIC.typeVal);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("product", ProductType.AUDIO.typeVal);
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), (FragmentPagerItems.with(this)
                .add(getString(R.string.noverfragment_xiaoshuo), CacheFragment.class, bundle))
                .add(getString(R.string.noverfragment_manhua), CacheFragment.class, bundle1)
                .add(getString(R.string.listen_listen_book), CacheFragment.class, bundle2).
                        create());
        fragmentPubicMainViewPager.setAdapter(adapter);
        // There are three pages, so a limit of 3 keeps the two pages not on screen alive rather
        // than recreating them on each swipe.
        fragmentPubicMainViewPager.setOffscreenPageLimit(3);
        fragment_store_XTabLayout.setViewPager(fragmentPubicMainViewPager);
        fragment_store_XTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each cast assumes every page is a CacheFragment, which holds true because all
                // three pages added above use that class. Switching tabs calls setCancelDelete on
                // the page that becomes visible.
                if (adapter != null) {
                    CacheFragment fragment = (CacheFragment) adapter
                            .getPage(position);
                    fragment.setCancelDelete();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        // The resume trace begins before super.onResume and ends after it, so its timing includes
        // the base class's resume work.
        ActivityInfo.resumeActivity(MyCacheActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(MyCacheActivity.class.getName());
    }

    @Override
    public void finish() {
        // super.finish runs first, and then the finish is reported for this class name.
        super.finish();
        ActivityInfo.finishActivity(MyCacheActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end trace calls wrap super.onCreate, and that call is where the base class
        // drives initContentView and the other init hooks.
        ActivityInfo.startTraceActivity(MyCacheActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(MyCacheActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(MyCacheActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(MyCacheActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(MyCacheActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(MyCacheActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(MyCacheActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(MyCacheActivity.class.getName());
    }

    @Override
    public void onStop() {
        // Unlike the other hooks, the stop is reported after super with no class name.
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
