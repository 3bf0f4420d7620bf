/*
 * Loads and shows the audio-book store tab in a list with pull-to-refresh and load-more. initView
 * builds the banner and shortcut header, the adapter and its refresh handler for a single section.
 * initData asks /audio/store for page 1 or /audio/recommend for later pages, and both answers
 * arrive in initInfo through the inherited responseListener. Page 1 replaces the list with the
 * store's labels and keeps the last label's recommend id, which later pages need. Later pages go
 * to commonData, which appends one block per page and tracks the server's page numbers in the
 * inherited page and pageSize.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.BannerBottomItem;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.model.BookComicStoare;
import com.weltarix.jihua.an.model.FeaturedItem;
import com.weltarix.jihua.an.model.OptionItem;
import com.weltarix.jihua.an.model.PublicIntent;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.adapter.BannerBottomItemAdapter;
import com.weltarix.jihua.an.ui.adapter.ComicSexAdapter;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.utils.PublicStaticMethod;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;
import com.weltarix.jihua.an.ui.view.banner.ConvenientBanner;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Audio-book store tab (third page of Public_main_fragment): banner, shortcut grid (category,
 * ranking, finished, free), label sections, then endless "recommend" blocks. Same shape as the
 * comic store (DiscoverFragment), on the audio endpoints.
 */
public class BookVoiceFragment extends BaseFragment {

    /**
     * Read from the "channel_id" argument when given; sent with /audio/recommend requests.
     */
    public int channel_id;

    /**
     * Assigned by BookVoiceFragment_ViewBinding.
     */
    @BindView(R.id.public_recycleview)
    SCRecyclerView mPublicRecycleview;
    /**
     * The header is the same banner + shortcut grid as the comic store.
     */
    DiscoverFragment.ViewHolder viewHolder;

    private ComicSexAdapter comicSexAdapter;
    /**
     * Created once in initView and given to the adapter; it is only changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<BaseLabelBean> list;
    /**
     * Null until a page 1 answer with at least one label arrives; until then initData requests no
     * later pages.
     */
    String recommendId;

    public BookVoiceFragment() {
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt gives 0 when the argument is absent, so channel_id is also sent as "0" then.
            channel_id = arguments.getInt("channel_id");
        }
        setupRecyclerView(mPublicRecycleview, LinearLayoutManager.VERTICAL, 0);
        // The header is inflated with no root and added to the list as a header view above the
        // adapter rows.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_haed_discover_banner, null);
        viewHolder = new DiscoverFragment.ViewHolder(headerView);
        mPublicRecycleview.setPullRefreshEnabled(true);
        mPublicRecycleview.setLoadingMoreEnabled(true);
        mPublicRecycleview.addHeaderView(headerView);

        // Category, ranking, finished, free.
        List<BannerBottomItem> bannerBottomList = PublicStaticMethod.getBannerBottomList(activity, false, 3);
        BannerBottomItemAdapter bannerBottomAdapter = new BannerBottomItemAdapter(activity, bannerBottomList);
        // Four columns, one row for the four shortcut entries.
        viewHolder.store_entrance_grid_male.setNumColumns(4);
        viewHolder.store_entrance_grid_male.setAdapter(bannerBottomAdapter);
        viewHolder.store_entrance_grid_male.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(activity, BaseOptionActivity.class);
                intent.putExtra("PRODUCT", ProductType.AUDIO.typeVal);
                // Positions map to OPTION codes 0→102, 1→10, 2→1, 3→0, all with the audio product
                // type; any other position starts nothing.
                if (position == 0) {
                    intent.putExtra("OPTION", 102);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storeFragment_fenlei));
                } else if (position == 1) {
                    intent.putExtra("OPTION", 10);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storeFragment_Paihangbang));
                } else if (position == 2) {
                    intent.putExtra("OPTION", 1);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storefragment_wanjie));
                } else if (position == 3) {
                    intent.putExtra("OPTION", 0);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storeFragment_xianmian));
                } else {
                    return;
                }
                startActivity(intent);
            }
        });
        // At least one page, so a load-more before any recommend page gets the no-more toast.
        pageSize = 1;
        comicSexAdapter = new ComicSexAdapter(list, activity, ProductType.AUDIO.typeVal);
        mPublicRecycleview.setAdapter(comicSexAdapter);
        comicSexAdapter.setOnChangeClickLisenter(new ComicSexAdapter.onChangeClickLisenter() {
            @Override
            public void onClick(final int position, final int type, final int styleIndex, final GridViewForScrollView comic_grid, final GridViewForScrollView noVip_comic_grid) {
                ReaderParams refreshParams = new ReaderParams(activity);
                // position indexes the fragment's list, so the refresh is for that section's
                // recommend id.
                refreshParams.putExtraParams("recommend_id", list.get(position).getRecommend_id());
                // The answer is handed with the section's style and grids to Huanyihuan to redraw
                // them; an error response is ignored and leaves the section unchanged.
                HttpUtils.getInstance(activity).sendRequestRequestParams("/audio/refresh", refreshParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String json) {
                        comicSexAdapter.Huanyihuan(activity, json, styleIndex, type, comic_grid, noVip_comic_grid);
                    }

                    @Override
                    public void onErrorResponse(String json) {
                    }
                });
            }
        });
    }

    /**
     * Page 1 loads the whole audio store; later pages append recommend blocks after the last label
     * (recommendId, known only once page 1 arrived).
     */
    @Override
    public void initData() {
        // Page 1 (first load or pull-to-refresh) reloads the whole store with no extra parameters.
        if (page == 1) {
            ReaderParams storeParams = new ReaderParams(activity);
            HttpUtils.getInstance(activity).sendRequestRequestParams("/audio/store", storeParams.generateParamsJson(), false, responseListener);
        } else {
            // For example, a load-more before the store answer arrived, or after a store with no
            // labels, sends no request.
            if (recommendId == null) {
                return;
            }
            ReaderParams recommendParams = new ReaderParams(activity);
            recommendParams.putExtraParams("channel_id", channel_id + "");
            recommendParams.putExtraParams("recommend_id", recommendId);
            recommendParams.putExtraParams("page_num", page + "");
            HttpUtils.getInstance(activity).sendRequestRequestParams("/audio/recommend", recommendParams.generateParamsJson(), false, responseListener);
        }
    }

    @Override
    public void initInfo(String json) {
        // Page 2 and later are recommend answers with another shape, so they are parsed in
        // commonData.
        if (page >= 2) {
            commonData(json);
            return;
        }
        BookComicStoare store = gson.fromJson(json, BookComicStoare.class);
        // Gson returns null for empty input, which leaves the list as it was.
        if (store == null) {
            return;
        }
        // Clearing first keeps a refresh from duplicating the sections.
        list.clear();
        List<PublicIntent> banners = store.getBanner();
        if (banners != null && !banners.isEmpty()) {
            ConvenientBanner.initbanner(activity, banners, viewHolder.mFragmentDiscoveryBannerMale, 5000, 5);
        }
        List<BaseLabelBean> labels = store.getLabel();
        if (labels != null && !labels.isEmpty()) {
            list.addAll(labels);
            // Further recommendations continue after the last label.
            recommendId = String.valueOf(labels.get(labels.size() - 1).getRecommend_id());
        }
        comicSexAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one recommend page as a single type-10 block; stops when the server has no more.
     */
    private void commonData(String json) {
        // The page data is the list field of FeaturedItem, and its own list field holds the items.
        OptionItem optionItem = new Gson().fromJson(json, FeaturedItem.class).list;
        if (optionItem == null) {
            return;
        }
        // For example, if page 3 is asked for but current_page is 2, or the items are empty,
        // nothing is added; the no-more toast shows only when page is past the last known total,
        // such as page 2 with pageSize still 1.
        if (page > optionItem.current_page || optionItem.list == null || optionItem.list.isEmpty()) {
            if (page > pageSize) {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.nomore_loading));
            }
            return;
        }
        pageSize = optionItem.total_page;
        // page follows the server's current_page, and pageSize follows total_page, for the next
        // load-more check.
        page = optionItem.current_page;
        if (page <= pageSize) {
            // The whole page becomes one section of type 10 after the existing sections.
            list.add(new BaseLabelBean(10, optionItem.list));
            comicSexAdapter.notifyDataSetChanged();
        }
    }
}
