/*
 * Builds a shelf screen with three pages, each a ShelfFragment given a product type (novel, comic
 * or audio), shown in a pager under a SmartTabLayout strip. initView sets up the status bar,
 * creates the pager adapter and links the tabs to the pager. It also sizes the tab text so the
 * selected tab is larger, and page changes call textSelect to move the large size. Three header
 * icons route through onClick, which uses the current page index to choose the product type passed
 * to the history or search screen. Shelf_main_fragment_ViewBinding fills the view fields and sends
 * the icon taps to onClick.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.SearchAllActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.TypefaceUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class Shelf_main_fragment extends BaseFragment {

    @BindView(R.id.fragment_pubic_main_ViewPager)
    ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout fragment_store_XTabLayout;
    @BindView(R.id.fragment_store_search_fuli)
    ImageView fragment_store_search_fuli;
    @BindView(R.id.fragment_store_search_readHistory)
    ImageView fragment_store_search_readHistory;
    @BindView(R.id.fragment_store_search_img1)
    ImageView fragment_store_search_img;
    /**
     * Created in initView. textSelect and the tab loops read its page count, so they depend on
     * initView having run.
     */
    private FragmentPagerItemAdapter adapter;
    /**
     * Holds 2, so the offscreen-page limit in initView is applied.
     */
    private int OPTION = 2;

    /**
     * Sets the tab at position to 24 sp and every other tab to 18 sp. For position 1 of three
     * tabs, tabs 0 and 2 get 18 and tab 1 gets 24. Each tab view is cast to TextView, so the strip
     * must use text tabs.
     */
    private void textSelect(int position) {
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = (TextView) fragment_store_XTabLayout.getTabAt(i);
            tab.setTextSize(i == position ? 24 : 18);
        }
    }

    @Override
    public int initContentView() {
        // Supplies fragment_public_main as this fragment's content layout.
        return R.layout.fragment_public_main;
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ImmersionBar.with(activity).
                fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                init();
        // Each page gets its own Bundle whose product key carries the type value. The order of
        // pages added below (novel, comic, audio) fixes the page indexes 0, 1 and 2 that onClick
        // relies on.
        Bundle bundlexiaoshuo = new Bundle();
        bundlexiaoshuo.putInt("product", ProductType.NOVEL.typeVal);
        Bundle bundlemanhua = new Bundle();
        bundlemanhua.putInt("product", ProductType.COMIC.typeVal);
        Bundle bundleyinting = new Bundle();
        bundleyinting.putInt("product", ProductType.AUDIO.typeVal);
        adapter = new FragmentPagerItemAdapter(getChildFragmentManager(),
                FragmentPagerItems.with(getContext())
                        .add(getString(R.string.noverfragment_xiaoshuo), ShelfFragment.class, bundlexiaoshuo)
                        .add(getString(R.string.noverfragment_manhua), ShelfFragment.class, bundlemanhua)
                        .add(getString(R.string.listen_listen_book), ShelfFragment.class, bundleyinting)
                        .create());
        //设置viewpager滑动监听
        fragment_store_XTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Fires when the selected page changes, by swipe, tab tap or jumpTo, and moves the
            // large text size to the new page's tab.
            @Override
            public void onPageSelected(int position) {
                textSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter must be on the pager before setViewPager, because the tab strip builds one
        // tab per adapter page, and the loops below read those tabs.
        fragmentPubicMainViewPager.setAdapter(adapter);
        fragment_store_XTabLayout.setViewPager(fragmentPubicMainViewPager);
        //将书架tab设为常驻Fragment
        if (OPTION == 2) {
            // With three pages, a limit of 3 keeps every shelf page alive instead of recreating it
            // when it is swiped away.
            fragmentPubicMainViewPager.setOffscreenPageLimit(3);
        }
        // Applies the typeface from TypefaceUtils to each of the three tabs.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = (TextView) fragment_store_XTabLayout.getTabAt(i);
            tab.setTypeface(TypefaceUtils.getTypeFace(getContext()));
        }
        // Page 0 is the starting page, and no selection callback enlarges its tab, so it is set to
        // 24 sp here.
        TextView tab = (TextView) fragment_store_XTabLayout.getTabAt(0);
        tab.setTextSize(24);
    }

    /**
     * Switches the pager to index. A different index fires onPageSelected, which resizes the tab
     * text, and ViewPager clamps an index outside 0 to 2 to the nearest page.
     */
    public void jumpTo(int index) {
        fragmentPubicMainViewPager.setCurrentItem(index);
    }

    @OnClick({R.id.fragment_store_search_fuli, R.id.fragment_store_search_img1, R.id.fragment_store_search_readHistory})
    @Instrumented
    public void onClick(View view) {
        // Passes the tap to VdsAgent before the id switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.fragment_store_search_fuli:
                // Continues only when Gotologin returns true. It then records the event and opens
                // WebViewActivity on URL_HOST plus /welfare/sign with a title extra.
                if (MainHttpTask.getInstance().Gotologin(activity)) {
                    GIOAPI.track("HPageSignedInButtonClick");
                    startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", UrlConstants.URL_HOST + "/welfare/sign").
                            putExtra("title", "签到"));
                }
                break;
            case R.id.fragment_store_search_readHistory:
                if (MainHttpTask.getInstance().Gotologin(activity)) {
                    GIOAPI.track("HPageHistoryButtonClick");
                    // The title and OPTION 7 are the same on every page, and only PRODUCT depends
                    // on the page. An index outside 0 to 2 would leave PRODUCT unset.
                    Intent intent = new Intent(activity, BaseOptionActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.noverfragment_yuedulishi)).putExtra("OPTION", 7);
                    switch (fragmentPubicMainViewPager.getCurrentItem()) {
                        case 0:
                            intent.putExtra("PRODUCT", ProductType.NOVEL.typeVal);
                            break;
                        case 1:
                            intent.putExtra("PRODUCT", ProductType.COMIC.typeVal);
                            break;
                        case 2:
                            intent.putExtra("PRODUCT", ProductType.AUDIO.typeVal);
                            break;
                    }
                    startActivity(intent);
                }
                break;
            case R.id.fragment_store_search_img1:
                // Unlike the other two icons, search has no login check. It opens
                // SearchAllActivity with the visible page's product type, and on any other index
                // nothing starts.
                if (fragmentPubicMainViewPager.getCurrentItem() == 0) {
                    Intent intent = new Intent(activity, SearchAllActivity.class);
                    intent.putExtra("PRODUCT", ProductType.NOVEL.typeVal);
                    startActivity(intent);
                } else if (fragmentPubicMainViewPager.getCurrentItem() == 1) {
                    Intent intent = new Intent(activity, SearchAllActivity.class);
                    intent.putExtra("PRODUCT", ProductType.COMIC.typeVal);
                    startActivity(intent);
                } else if (fragmentPubicMainViewPager.getCurrentItem() == 2) {
                    Intent intent = new Intent(activity, SearchAllActivity.class);
                    intent.putExtra("PRODUCT", ProductType.AUDIO.typeVal);
                    startActivity(intent);
                }
                break;
        }
    }
}
