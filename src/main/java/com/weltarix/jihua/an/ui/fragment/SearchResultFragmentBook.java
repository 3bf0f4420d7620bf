/*
 * Shows novel search results in a paged list and, when the search finds nothing, shows a
 * recommendation list under a no-result header instead. search sends the keyword and the current
 * page through HttpUtils with the shared responseListener, and stores url and keyword so initData
 * can send them again. initInfo parses an OptionItem and either replaces the rows in bookItems
 * (page 1) or appends to them (later pages); the adapter reads from bookItems. The header view and
 * its title and desc fields are built once in initView, and isAdd tracks whether the header is
 * attached.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.OptionItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.BookStoareBannerBottomDateAdapter;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class SearchResultFragmentBook extends SearchResultFragmentBase {
    int adapterType = 1;//1:小说  2：漫画
    List<BaseBookComic> books;
    /**
     * Rows handed to the adapter in initView; initInfo edits this list in place and then notifies
     * the adapter.
     */
    List<BaseBookComic> bookItems;
    @BindView(R.id.rv_search_book)
    public SCRecyclerView rv_search_book;
    @BindView(R.id.ll_no_result)
    public LinearLayout ll_no_result;
    private BookStoareBannerBottomDateAdapter bookStoareBannerBottomDateAdapter;
    private String mKeyword;
    private String mUrl;
    private View searchNoHeader;
    private TextView title;
    private TextView desc;
    /**
     * True while searchNoHeader is attached to rv_search_book, so the header is added only once
     * across recommendation pages.
     */
    private boolean isAdd = false;

    public static SearchResultFragmentBook newInstance() {
        SearchResultFragmentBook fragment = new SearchResultFragmentBook();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        eventBusRegistered = false;
        // Page numbering restarts at 1, and bookItems is created here because initView passes it
        // to the adapter.
        page = 1;
        books = new ArrayList<>();
        bookItems = new ArrayList<>();
        return R.layout.fragment_search_result_book;
    }

    @Override
    public void initData() {
        // Sends the last stored search again; before any search call, mUrl and mKeyword are null
        // and search returns without a request.
        search(mUrl, mKeyword);
    }

    @Override
    public void initInfo(String str) {
        final OptionItem snsShowItem = gson.fromJson(str, OptionItem.class);
        MyToast.Log("snsShowItem", snsShowItem.list.size());
        // No direct matches: the header is attached and filled from text and recommend_title
        // before the page check, and recommendations are paged against recommend_list.total_page.
        if (snsShowItem.list.isEmpty()) {  //搜索为空
            if (!isAdd) {
                rv_search_book.addHeaderView(searchNoHeader);
            }
            isAdd = true;
            desc.setText(snsShowItem.text);
            title.setText(snsShowItem.recommend_title);
            // If page 1 is past the last page, the no-result view replaces the old rows. On a later
            // page, an error toast is shown.
            if (page <= snsShowItem.recommend_list.total_page) {
                if (page == 1) {
                    bookItems.clear();
                    bookItems.addAll(snsShowItem.recommend_list.list);
                    ll_no_result.setVisibility(View.GONE);
                    bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
                } else {
                    bookItems.addAll(snsShowItem.recommend_list.list);
                    // index still holds the row count from before this page, and positions sit one
                    // further for the attached header: with 20 rows shown, a page of 10 is
                    // reported from position 22.
                    bookStoareBannerBottomDateAdapter.notifyItemRangeInserted(index + 1 + 1, snsShowItem.recommend_list.list.size());
                }
                // The new row count becomes the insertion base for the next page.
                index = bookItems.size();
                rv_search_book.setVisibility(View.VISIBLE);
            } else if (page != 1) {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
            } else {
                // Page 1 has nothing to show: the header is detached, rows are cleared and index
                // resets to 0, so the next result starts from an empty list.
                rv_search_book.removeHeaderView(searchNoHeader);
                isAdd = false;
                bookItems.clear();
                bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
                index = 0;
                ll_no_result.setVisibility(View.VISIBLE);
                rv_search_book.setVisibility(View.GONE);
            }
        } else {
            // Direct matches within total_page: any recommendation header left from an earlier
            // result is detached before the rows are shown.
            if (page <= snsShowItem.total_page) {

                if (isAdd) {
                    rv_search_book.removeHeaderView(searchNoHeader);
                }
                isAdd = false;
                if (page == 1) {
                    bookItems.clear();
                    bookItems.addAll(snsShowItem.list);
                    ll_no_result.setVisibility(View.GONE);
                    bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
                } else {
                    bookItems.addAll(snsShowItem.list);
                    // Same offset as above but without the header: with 20 rows shown, 10 new rows
                    // are reported from position 21.
                    bookStoareBannerBottomDateAdapter.notifyItemRangeInserted(index + 1, snsShowItem.list.size());
                }
                index = bookItems.size();
                rv_search_book.setVisibility(View.VISIBLE);
            } else if (page != 1) {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
            }
        }

    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setupRecyclerView(rv_search_book, LinearLayoutManager.VERTICAL, 0);
        rv_search_book.setPullRefreshEnabled(false);
        // Change animations are turned off so rows updated by notify calls redraw in place without
        // a cross-fade.
        rv_search_book.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) rv_search_book.getItemAnimator()).setSupportsChangeAnimations(false);
        bookStoareBannerBottomDateAdapter = new BookStoareBannerBottomDateAdapter(activity, bookItems, adapterType);
        rv_search_book.setAdapter(bookStoareBannerBottomDateAdapter);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // The header is inflated with no parent, so the XML root's layout params are lost; full
        // width and wrapped height are set here instead.
        searchNoHeader = inflater.inflate(R.layout.search_no_header, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        searchNoHeader.setLayoutParams(layoutParams);
        desc = searchNoHeader.findViewById(R.id.desc);
        title = searchNoHeader.findViewById(R.id.title);

    }

    @Override
    public void search(String url, String key) {
        // Both url and keyword are required; if either is empty, no request is sent and the stored
        // values stay as they were.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return;
        }
        this.mUrl = url;
        this.mKeyword = key;
        params = new ReaderParams(activity);
        params.putExtraParams("keyword", key);
        // page is sent as it is; this method never resets it, so a new keyword is fetched at
        // whatever page is current.
        params.putExtraParams("page_num", page);
        httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams(url, params.generateParamsJson(),
                true, responseListener);
    }
}
