/*
 * Hosts the community screen: a ViewPager with two tabs, the follow feed and the suggested feed,
 * plus buttons for search and for adding a post. initView builds the pager adapter, links it to
 * the tab layout, sets the tab typeface and text size, and then opens the second tab. The selected
 * tab's text is 24 and the others are 18, kept in step by the page listener through textSelect.
 * The fragment loads nothing itself, so initData and initInfo are empty.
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

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.ui.activity.SearchAllActivity;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogAddPost;
import com.weltarix.jihua.an.utils.TypefaceUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.fragment_pubic_main_ViewPager)
    ViewPager fragmentPubicMainViewPager;

    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout fragment_store_XTabLayout;
    @BindView(R.id.fragment_store_search_img1)
    ImageView fragment_store_search_img;


    /**
     * Never changed here, so the offscreen page limit in initView is always set.
     */
    private int OPTION = 2;

    private FragmentPagerItemAdapter adapter;


    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String t) {
    }


    /**
     * Sets the text size of every tab, 24 for position and 18 for the rest; each tab view must be
     * a TextView, or the cast fails.
     */
    private void textSelect(int position) {
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = (TextView) fragment_store_XTabLayout.getTabAt(i);
            tabView.setTextSize(i == position ? 24 : 18);
        }
    }

    @OnClick({R.id.fragment_store_search_img1, R.id.iv_add_post})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_store_search_img1:
                startActivity(new Intent(activity, SearchAllActivity.class));
                break;
            case R.id.iv_add_post:
                // Adding a post needs a login and ignores rapid repeat taps before
                // BottomMenuDialogAddPost is shown.
                if (!MainHttpTask.getInstance().Gotologin(getActivity())) {
                    return;
                }
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                BottomMenuDialogAddPost.newInstance()
                        .showAllowingStateLoss(getFragmentManager(), "BottomMenuDialogAddPost");
                break;
            default:
                break;
        }
    }


    @Override
    public void initView() {
        Bundle suggestArgs = new Bundle();
        // channel_id 1 is passed only to the suggested tab's fragment.
        suggestArgs.putInt("channel_id", 1);

        // 1.设置适配器
        adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add(getString(R.string.community_focus), CommunityFollowFragment.class)
                .add(getString(R.string.community_suggest), CommunitySuggestFragment.class, suggestArgs).create());


        // The listener is set on the tab layout, which passes the pager's page changes on, so each
        // selected page resizes the tab text.
        fragment_store_XTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                textSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 2.绑定适配器ViewPager
        fragmentPubicMainViewPager.setAdapter(adapter);
        fragment_store_XTabLayout.setViewPager(fragmentPubicMainViewPager);

        if (OPTION == 2) {
            // A limit of 3 covers both pages, so neither is destroyed when switching tabs.
            fragmentPubicMainViewPager.setOffscreenPageLimit(3);//缓存所有页面
        }

        //3. 设置字体
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = (TextView) fragment_store_XTabLayout.getTabAt(i);
            tabView.setTypeface(TypefaceUtils.getTypeFace(getContext()));
        }

        // Tab 0 starts at 24; after the switch to tab 1 below, the sizes change only once a page
        // selection reaches textSelect.
        TextView tabView = (TextView) fragment_store_XTabLayout.getTabAt(0);
        tabView.setTextSize(24);
        fragmentPubicMainViewPager.setCurrentItem(1);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_community;
    }
}
