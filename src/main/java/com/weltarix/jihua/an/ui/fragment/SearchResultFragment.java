/*
 * Shows search results as one tab and page per product type, built from a JSON result handed in
 * through newInstance. onCreate reads the keyword and JSON from the arguments, initView parses the
 * JSON and builds the pager, tabs and listeners, and initData then runs the search on the first
 * page. Every other page searches only the first time it is selected, tracked per position in the
 * ten-slot clicked array, and each selection also logs an analytics event for its type. An
 * EventBus event can switch to the page whose product type matches.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.OpenSearchResultTab;
import com.weltarix.jihua.an.model.SearchResult;
import com.weltarix.jihua.an.ui.adapter.MyFragmentStatePagerAdapter;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class SearchResultFragment extends BaseFragment {

    @BindView(R.id.vp_search_default)
    WrapContentHeightViewPager vp_search_default;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;


    /**
     * Keyword and raw JSON come from the fragment arguments; both stay null if no arguments were
     * set.
     */
    private String keyword;
    private String result;
    private MyFragmentStatePagerAdapter myFragmentStatePagerAdapter;
    /**
     * Tabs from the parsed result, indexed by pager position; each one supplies the port and type
     * used when its page is selected.
     */
    private List<SearchResult.TabBean> resultTab;

    /**
     * Product type of each tab in the same order as resultTab, used to find a page by its type.
     */
    private ArrayList<Integer> productTypes;
    // 延迟加载
    private boolean clicked[] = new boolean[10];

    /**
     * Builds titles and types from the parsed tabs; for example, a tab with text Novel and count
     * 12 gets the title Novel(12). A null result or null tab list leaves both lists empty and the
     * pager without pages.
     */
    private void initViewPager() {
        ArrayList<String> titleList = new ArrayList<>();


        productTypes = new ArrayList<>();
        SearchResult searchResult;
        Gson gson = this.gson;
        if (!(gson instanceof Gson)) {
            searchResult = gson.fromJson(result, SearchResult.class);
        } else {
            searchResult = (SearchResult) GsonInstrumentation.fromJson(gson, result, SearchResult.class);
        }
        if (searchResult != null) {

            resultTab = searchResult.getTab();

            if (resultTab != null) {
                for (int i = 0; i < resultTab.size(); i++) {
                    titleList.add(resultTab.get(i).getText() + "(" + resultTab.get(i).getCount() + ")");
                    productTypes.add(resultTab.get(i).getType());
                }
            }
        }
        // The adapter gets titles and product types in matching order, so index i in both lists
        // describes the same tab.
        myFragmentStatePagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager(), titleList, productTypes);

        //ViewPage的缓存数量设置与标题数量一致来达到缓存的效果
        vp_search_default.setOffscreenPageLimit(titleList.size());

        vp_search_default.setAdapter(myFragmentStatePagerAdapter);
        //vp_search_default设置上以后，就会接收事件分发。
        //此时就会运行tl_tab的mTabLayoutOnPageChangeListener对ViewPage的滑动进行监听，自然而然的进行切换，切换后对Tab样式更换
        tlTab.setupWithViewPager(vp_search_default, true);

        //给tl_tab设置监听，监听点击、滑动事件，并重新更换Tab样式
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The selected tab gets a bold, dark custom view inflated from tab_item_text,
                // whose root must be a TextView for the cast below.
                View tabView;
                LayoutInflater inflater = LayoutInflater.from(getContext());
                if (!(inflater instanceof LayoutInflater)) {
                    tabView = inflater.inflate(R.layout.tab_item_text, null);
                } else {
                    tabView = XMLParseInstrumentation.inflate(inflater, R.layout.tab_item_text, null);
                }
                TextView text = (TextView) tabView;
                text.setText(tab.getText());
                text.setTextColor(Color.parseColor("#ff26263a"));
                text.setTypeface(Typeface.DEFAULT_BOLD);
                tab.setCustomView(text);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view returns the tab to its default look.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 按照数组顺序  首先选中第一个tab //防止首次进入  开始或者手动设置找了selecttab没有被执行
        // 设置第一个Tab加粗

        if (tlTab.getTabAt(0) != null) {
            // Applies the same styling as onTabSelected to the first tab by hand; with no tabs,
            // getTabAt(0) is null and this block is skipped.
            View tabView;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (!(inflater instanceof LayoutInflater)) {
                tabView = inflater.inflate(R.layout.tab_item_text, null);
            } else {
                tabView = XMLParseInstrumentation.inflate(inflater, R.layout.tab_item_text, null);
            }
            TextView text = (TextView) tabView;
            text.setText(tlTab.getTabAt(0).getText());
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setTextColor(Color.parseColor("#ff26263a"));
            tlTab.getTabAt(0).setCustomView(text);
        }

        vp_search_default.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the page fragment from the adapter's list; if none is there yet, both the
                // search and the analytics event are skipped.
                Fragment fragment = myFragmentStatePagerAdapter.fragments.get(position);

                if(fragment==null){
                    return;
                }
                // On the first visit only, the page searches with its tab's port and the shared
                // keyword; its flag then stays set, so swiping back does not search again.
                if (!clicked[position]) {
                    clicked[position] = true;  // 延迟加载
                    ((SearchResultFragmentBase) fragment).search(resultTab.get(position).getPort(), keyword);
                }
                // Each known product type logs its own event; an unknown type logs nothing.
                int type = resultTab.get(position).getType();
                if (ProductType.NOVEL.typeVal == type) {
                    GIOAPI.track("search_change_novel");
                } else if (ProductType.COMIC.typeVal == type) {
                    GIOAPI.track("search_change_anime");
                } else if (ProductType.AUDIO.typeVal == type) {
                    GIOAPI.track("search_change_listroy");
                } else if (ProductType.CIRCLE.typeVal == type) {
                    GIOAPI.track("search_change_cricle");
                } else if (ProductType.ACTIVE.typeVal == type) {
                    GIOAPI.track("search_change_dynamic");
                } else if (ProductType.USER.typeVal == type) {
                    GIOAPI.track("search_change_user");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Stores the keyword and result JSON in the arguments, which onCreate reads back.
     */
    public static SearchResultFragment newInstance(String keyword, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("result", result);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 切换到指定产品类型对应的结果页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpenSearchResultTab(OpenSearchResultTab info) {
        // info.productType is parsed on every pass, so a non-numeric value throws
        // NumberFormatException. With several matches the last one ends up shown, and with none
        // the current page stays.
        for (int i = 0; i < productTypes.size(); i++) {
            if (productTypes.get(i).intValue() == Integer.parseInt(info.productType)) {
                vp_search_default.setCurrentItem(i);
            }
        }
    }

    @Override
    public int initContentView() {
        // Sets eventBusRegistered true; this class declares the @Subscribe handler
        // OpenSearchResultTab.
        eventBusRegistered = true;
        return R.layout.fragment_search_result;
    }

    @Override
    public void initView() {
        // The adapter and resultTab built here must exist before initData reads them.
        initViewPager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("keyword");
            result = arguments.getString("result");
        }
    }

    @Override
    public void initInfo(String result) {

    }

    @Override
    public void initData() {
        // 默认选中第一个Tab
        vp_search_default.setCurrentItem(0);
        // Page 0's search runs directly here and clicked[0] is set, so selecting page 0 later does
        // not search again; a null first fragment skips both.
        Fragment fragment = myFragmentStatePagerAdapter.fragments.get(0);
        if(fragment==null){
            return;
        }
        ((SearchResultFragmentBase) fragment).search(resultTab.get(0).getPort(), keyword);
        clicked[0]=true;
    }
}
