/*
 * Shows a store page of labelled book sections under a header with a banner and a four-entry grid,
 * and pages further recommendations below them. initView must run before any request: it restores
 * channel_id and creates the row list and the header. initData sends the /book/store request on
 * page 1 and a /book/recommend request on later pages. initInfo handles a reply and uses page to
 * pick its parser. The last label's recommend_id from the page-1 reply is what lets later pages be
 * requested.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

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
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.adapter.BannerBottomItemAdapter;
import com.weltarix.jihua.an.ui.adapter.FeaturedAdapter;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.utils.PublicStaticMethod;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.banner.ConvenientBanner;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.LinearLayoutManager;

public class StoreFragment extends BaseFragment {

    /**
     * Rows handed to FeaturedAdapter; it is created in initView, so initInfo, errorInfo and
     * CommonData need initView to have run first.
     */
    private List<BaseLabelBean> list;
    ViewHolder viewHolder;
    @BindView(R.id.public_recycleview)
    SCRecyclerView mPublicRecycleview;

    private int size;

    private FeaturedAdapter featuredAdapter;
    /**
     * Stays null until a page-1 reply with labels arrives; while null, loadMoreRecommend sends
     * nothing.
     */
    String recommendId;
    private int recommendSize;
    /**
     * Default used by the empty constructor; initView overwrites it from the arguments when they
     * hold a value.
     */
    public int channel_id = 2;

    /**
     * channel_id is sent with both the store and the recommend requests. It is kept in the
     * arguments, which initView reads back when the system recreates the fragment.
     */
    public StoreFragment(int channel_id) {
        this.channel_id = channel_id;
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", channel_id);
        setArguments(bundle);
    }

    @Override
    public void initData() {
        // page 1 asks for the whole store, and any later page asks for the next block of
        // recommendations.
        if (page == 1) {
            params = new ReaderParams(activity);
            params.putExtraParams("channel_id", channel_id);
            HttpUtils.getInstance(activity).sendRequestRequestParams("/book/store", params.generateParamsJson(), true, responseListener);
        } else {
            loadMoreRecommend();
        }
    }

    @Override
    public void initInfo(String info) {
        // From page 2 on, the reply is a recommend page and is appended by CommonData instead of
        // replacing the store.
        if (page >= 2) {
            CommonData(info);
        } else {
            BookComicStoare bookComicStoare = gson.fromJson(info, BookComicStoare.class);
            // A reply with no labels returns early, so the previous rows, banner and adapter stay
            // as they were.
            if (bookComicStoare == null || bookComicStoare.getLabel().size() == 0) {
                return;
            }
            // Clearing first makes a repeated page-1 load replace the rows instead of appending to
            // them.
            list.clear();
            if ((bookComicStoare.getBanner() != null && !bookComicStoare.getBanner().isEmpty())) {
                ConvenientBanner.initbanner(activity, bookComicStoare.getBanner(), viewHolder.mStoreBannerMale, 5000, 3);
            }
            list.addAll(bookComicStoare.getLabel());
            // Each page-1 load builds a new adapter on the shared list, and CommonData later
            // notifies this adapter.
            featuredAdapter = new FeaturedAdapter(activity, list, ProductType.NOVEL.typeVal);
            featuredAdapter.setHasStableIds(true);
            mPublicRecycleview.setAdapter(featuredAdapter);
            // the last label's recommend id is used to page further recommendations; the count
            // restarts on each page 1 load
            recommendSize = 0;
            for (BaseLabelBean baseLabelBean : bookComicStoare.getLabel()) {
                recommendSize++;
                // With 3 labels, the count reaches 3 only on the third label, so recommendId takes
                // that label's id.
                if (recommendSize == bookComicStoare.getLabel().size()) {
                    recommendId = String.valueOf(baseLabelBean.getRecommend_id());
                }
            }
        }
    }


    @Override
    public void initView() {
        // Arguments survive recreation of the fragment, while the field set by the constructor
        // does not.
        Bundle arguments = getArguments();
        if (arguments != null) {
            channel_id = arguments.getInt("channel_id", channel_id);
        }
        setupRecyclerView(mPublicRecycleview, LinearLayoutManager.VERTICAL, 0);
        list = new ArrayList<>();
        // The header is inflated without a parent and is attached to the list as a header view at
        // the end of initView.
        View view = View.inflate(activity, R.layout.head_book_store_item, null);
        viewHolder = new ViewHolder(view);
        // Four columns, one for each grid position handled in the click listener below.
        viewHolder.mStoreEntranceGridMale.setNumColumns(4);
        List<BannerBottomItem> bannerBottomItems = PublicStaticMethod.getBannerBottomList(activity, false, 3);
        BannerBottomItemAdapter bannerBottomItemAdapter = new BannerBottomItemAdapter(activity, bannerBottomItems);
        viewHolder.mStoreEntranceGridMale.setAdapter(bannerBottomItemAdapter);

        mPublicRecycleview.setLoadingMoreEnabled(true);
        mPublicRecycleview.setPullRefreshEnabled(true);
        // Positions 0 to 3 each open BaseOptionActivity with their own OPTION value, title and
        // tracking event, and FindBookNumber is tracked on every click.
        viewHolder.mStoreEntranceGridMale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("PRODUCT", ProductType.NOVEL.typeVal);
                if (position == 0) {
                    GIOAPI.track("BookClassifyTabClick");
                    intent.setClass(activity, BaseOptionActivity.class);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storeFragment_fenlei));
                    intent.putExtra("OPTION", 2);
                } else if (position == 1) {
                    GIOAPI.track("BookRankingListTabClick");
                    intent.setClass(activity, BaseOptionActivity.class);
                    intent.putExtra("OPTION", 3);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storeFragment_Paihangbang));
                } else if (position == 2) {
                    GIOAPI.track("BookEndProductsTabClick");
                    intent.setClass(activity, BaseOptionActivity.class);
                    intent.putExtra("OPTION", 100);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storefragment_wanjie));
                } else if (position == 3) {
                    GIOAPI.track("BookFreeZoneTabClick");
                    intent.setClass(activity, BaseOptionActivity.class);
                    intent.putExtra("OPTION", 101);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.storeFragment_xianmian));
                }
                GIOAPI.track("FindBookNumber");
                startActivity(intent);
            }
        });
        mPublicRecycleview.addHeaderView(view);
    }

    @Override
    public int initContentView() {
        // Resetting page here makes the first initData after the layout is created request the
        // store rather than recommendations.
        IS_BOOK_STORE = true;
        page = 1;
        return R.layout.public_recycleview;
    }

    /**
     * Holds the header's banner and entrance grid, which ButterKnife binds from the inflated
     * header view.
     */
    static class ViewHolder {
        @BindView(R.id.store_banner_male)
        ConvenientBanner mStoreBannerMale;
        @BindView(R.id.store_entrance_grid_male)
        AdaptionGridViewNoMargin mStoreEntranceGridMale;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void errorInfo(String info) {
        super.errorInfo(info);
        // If a request fails before any adapter exists, an empty one is set so the list still has
        // an adapter; an existing adapter keeps its rows.
        if (featuredAdapter == null) {
            list.clear();
            featuredAdapter = new FeaturedAdapter(activity, list, ProductType.NOVEL.typeVal);
            featuredAdapter.setHasStableIds(true);
            mPublicRecycleview.setAdapter(featuredAdapter);
        }
    }

    public void loadMoreRecommend() {
        // requestType is set before the null check, so it changes even when no request is sent.
        requestType = 3;
        if (recommendId == null) {
            return;
        }
        params = new ReaderParams(activity);
        params.putExtraParams("channel_id", channel_id + "");
        params.putExtraParams("recommend_id", recommendId + "");
        params.putExtraParams("page_num", page + "");
        String json = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/book/recommend", json, false, responseListener);

    }

    private void CommonData(String info) {
        Gson gson = new Gson();
        FeaturedItem item = gson.fromJson(info, FeaturedItem.class);
        OptionItem optionItem = item.list;
        if (optionItem == null) {
            return;
        }
        // A reply for an earlier page, or one with no items, is dropped. Example: page 4,
        // current_page 3 and pageSize 3 take this branch, and because 4 > 3 the no-more toast
        // shows.
        if (page > optionItem.current_page || optionItem.list == null || optionItem.list.isEmpty()) {
            if (page > pageSize) {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.nomore_loading));
            }
            return;
        }
        int size = optionItem.list.size();
        // Page count and page number are taken from the reply.
        pageSize = optionItem.total_page;
        page = optionItem.current_page;
        if (page <= pageSize) {
            if (size != 0) {
                // A whole recommend page becomes one row of type 10 at the end of the list, and
                // notifyDataSetChanged redraws every row.
                list.add(new BaseLabelBean(10, optionItem.list));
                featuredAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used when the system recreates the fragment; channel_id then comes from the saved arguments.
     */
    public StoreFragment() {
    }
}
