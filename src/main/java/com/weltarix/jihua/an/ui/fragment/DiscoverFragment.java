/*
 * Builds the comic discover screen: a pull-to-refresh recycler list whose header holds a banner
 * carousel and a four-slot entrance grid, followed by recommendation sections from the server.
 * initView wires the header, the grid clicks and the adapter. initData picks a request from the
 * page counter, and initInfo parses the reply, rebuilding the list on page 1 or appending a
 * section through CommonData. The list field backs the adapter, so it is changed in place and then
 * followed by notifyDataSetChanged. recommendId and pageSize carry state from earlier replies into
 * later-page requests and checks.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.BannerBottomItem;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.model.BookComicStoare;
import com.weltarix.jihua.an.model.FeaturedItem;
import com.weltarix.jihua.an.model.OptionItem;
import com.weltarix.jihua.an.model.PublicIntent;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.VipRechargeActivity;
import com.weltarix.jihua.an.ui.adapter.BannerBottomItemAdapter;
import com.weltarix.jihua.an.ui.adapter.ComicSexAdapter;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.utils.PublicStaticMethod;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;
import com.weltarix.jihua.an.ui.view.banner.ConvenientBanner;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * description：发现页面
 */

public class DiscoverFragment extends BaseFragment {
    /**
     * Sent with later-page requests; the one-argument constructor sets it, and initView replaces
     * it when the fragment has arguments.
     */
    public int channel_id;

    @BindView(R.id.public_recycleview)
    SCRecyclerView mPublicRecycleview;
    ViewHolder viewHolder;

    private ComicSexAdapter comicSexAdapter;
    private List<BaseLabelBean> list;
    /**
     * Recommend id of the last label in the page 1 reply; while it is null, initData requests no
     * later pages.
     */
    String recommendId;
    private int recommendSize;
    private int size;

    public DiscoverFragment() {
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    static class ViewHolder {
        @BindView(R.id.fragment_discovery_banner_male)
        ConvenientBanner mFragmentDiscoveryBannerMale;
        @BindView(R.id.fragment_discovery_container)
        LinearLayout mFragmentDiscoveryContainer;//首页要滑动顶部的父容器
        @BindView(R.id.store_entrance_grid_male)
        AdaptionGridViewNoMargin store_entrance_grid_male;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public DiscoverFragment(int channel_id) {
        this.channel_id = channel_id;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        Bundle arguments = getArguments();
        // Arguments take precedence over the constructor value; a bundle without the key makes
        // getInt return 0.
        if (arguments != null) {
            channel_id = arguments.getInt("channel_id");
        }
        setupRecyclerView(mPublicRecycleview, LinearLayoutManager.VERTICAL, 0);
        //头部广告位
        View headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_haed_discover_banner, null);
        // The header is inflated with no parent, so the holder binds against the header view
        // itself before the recycler view receives it.
        viewHolder = new ViewHolder(headerView);
        mPublicRecycleview.setPullRefreshEnabled(true);
        mPublicRecycleview.addHeaderView(headerView);
        /*
         * 底部4连模块
         */
        List<BannerBottomItem> bannerBottomList = PublicStaticMethod.getBannerBottomList(activity, true, 4);
        BannerBottomItemAdapter bannerBottomAdapter = new BannerBottomItemAdapter(activity, bannerBottomList);
        viewHolder.store_entrance_grid_male.setNumColumns(4);
        viewHolder.store_entrance_grid_male.setAdapter(bannerBottomAdapter);
        viewHolder.store_entrance_grid_male.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // PRODUCT is set before branching, so every intent carries the comic type;
                // position 0 sets it again with the same value.
                Intent intent = new Intent(activity, BaseOptionActivity.class);
                intent.putExtra("PRODUCT", ProductType.COMIC.typeVal);
                // Position 0 sends OPTION 102, position 1 sends 10 and position 2 sends 1, each
                // with its own title string; position 3 opens VipRechargeActivity instead.
                if (position == 0) {
                    GIOAPI.track("ComicClassifyTabClick");
                    intent.putExtra("OPTION", 102);
                    intent.putExtra("PRODUCT", ProductType.COMIC.typeVal);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storeFragment_fenlei));
                    startActivity(intent);
                } else if (position == 1) {
                    GIOAPI.track("ComicRankingListTabClick");
                    intent.putExtra("OPTION", 10);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storeFragment_Paihangbang));
                    startActivity(intent);

                } else if (position == 2) {
                    GIOAPI.track("ComicEndProductsTabClick");
                    intent.putExtra("OPTION", 1);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storefragment_wanjie));
                    startActivity(intent);

                } else if (position == 3) {
                    GIOAPI.track("ComicVipZoneTabClick");
                    startActivity(new Intent(activity, VipRechargeActivity.class));
                }
                // Tracked on every click, including positions that match no branch.
                GIOAPI.track("FindComicNumber");
            }
        });
        // Gives CommonData's no-more check a bound before any reply has set total_page.
        pageSize = 1;
        comicSexAdapter = new ComicSexAdapter(list, activity, ProductType.COMIC.typeVal);
        mPublicRecycleview.setAdapter(comicSexAdapter);
        comicSexAdapter.setOnChangeClickLisenter(new ComicSexAdapter.onChangeClickLisenter() {
            @Override
            public void onClick(final int position, final int type, final int styleIndex, GridViewForScrollView comic_grid, GridViewForScrollView noVip_comic_grid) {
                // Rebuilds the shared params field, which initData also reassigns, with the tapped
                // section's recommend id; type 0 goes to /book/refresh and any other value to
                // /comic/refresh.
                params = new ReaderParams(activity);
                params.putExtraParams("recommend_id", list.get(position).getRecommend_id());
                HttpUtils.getInstance(activity).sendRequestRequestParams(type == 0 ? "/book/refresh" : "/comic/refresh", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String json) {
                        // The adapter refills the passed grids from the reply; errors are ignored,
                        // so the section keeps its items.
                        comicSexAdapter.Huanyihuan(activity, json, styleIndex, type, comic_grid, noVip_comic_grid);
                    }

                    @Override
                    public void onErrorResponse(String json) {

                    }
                });

            }
        });
    }

    @Override
    public void initData() {
        // Page 1 sends channel_id as the fixed "1", not the field; later pages go to
        // /comic/recommend with the field, recommendId and the page number.
        if (page == 1) {
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("channel_id", "1");
            String s = params.generateParamsJson();
            HttpUtils.getInstance(activity).sendRequestRequestParams("/comic/home-stock", s, false, responseListener);
        } else {
            // Without a recommendId from a page 1 reply, the request is skipped.
            if (recommendId == null) {
                return;
            }
            params = new ReaderParams(activity);
            params.putExtraParams("channel_id", channel_id + "");
            params.putExtraParams("recommend_id", recommendId + "");
            params.putExtraParams("page_num", page + "");
            String s = params.generateParamsJson();
            HttpUtils.getInstance(activity).sendRequestRequestParams("/comic/recommend", s, false, responseListener);
        }
    }

    @Override
    public void initInfo(String json) {
        if (page >= 2) {
            CommonData(json);
        } else {
            // Cleared before parsing, so a refresh does not duplicate sections.
            list.clear();
            BookComicStoare homeStoare = gson.fromJson(json, BookComicStoare.class);//绑定数据
            //轮播图
            List<PublicIntent> banners = homeStoare.getBanner();
            if ((banners != null) && (!banners.isEmpty())) {
                // An empty or missing banner list leaves the carousel as it was.
                ConvenientBanner.initbanner(activity, banners, viewHolder.mFragmentDiscoveryBannerMale, 5000, 4);
            }
            List<BaseLabelBean> label = homeStoare.getLabel();
            if ((label != null) && (!label.isEmpty())) {
                list.addAll(label);
            }
            // recommendSize restarts from 0 on each page 1 load. The label at which it equals the label
            // count supplies recommendId: with 3 labels and recommendSize at 0, the third label's
            // id is kept.
            recommendSize = 0;
            // With no labels the loop never runs and recommendId keeps its earlier value, which is
            // null on a first load.
            for (BaseLabelBean labelBean : (label != null) ? label : new ArrayList<BaseLabelBean>()) {
                recommendSize++;

                if (recommendSize == homeStoare.getLabel().size()) {
                    recommendId = String.valueOf(labelBean.getRecommend_id());
                }

            }
            comicSexAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: page 4 with current_page 3 is past the end, so the list refreshes and a no-more
     * toast appears; page 2 with current_page 2, total_page 5 and items present sets pageSize to 5
     * and appends one section. A null optionItem does nothing.
     */
    private void CommonData(String json) {
        OptionItem optionItem = new Gson().fromJson(json, FeaturedItem.class).list;
        if (optionItem != null) {
            if ((page > optionItem.current_page)
                    || (optionItem.list == null) || (optionItem.list.isEmpty())) {
                // Exactly one page past current_page refreshes and toasts; further past, the code
                // toasts only if page also exceeds the last known pageSize.
                if (page == optionItem.current_page + 1) {
                    comicSexAdapter.notifyDataSetChanged();
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.nomore_loading));
                } else if (page > pageSize) {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.nomore_loading));
                }
                return;
            }

            int size = optionItem.list.size();
            // page is synced to the server's current_page and pageSize to its total_page for later
            // checks.
            pageSize = optionItem.total_page;
            page = optionItem.current_page;
            // size cannot be 0 after the emptiness check above; this drops replies whose
            // current_page exceeds total_page.
            if ((size == 0) || (page > pageSize)) {
                return;
            }

            // All returned items become one BaseLabelBean built with 10.
            list.add(new BaseLabelBean(10, optionItem.list));
            comicSexAdapter.notifyDataSetChanged();

        }
    }
}
