/*
 * Shows comic search results with the same paging and header handling as the book search, but it
 * checks the direct-match case first. search sends the keyword and the current page through
 * HttpUtils with the shared responseListener, and stores url and keyword for initData. initInfo
 * parses an OptionItem. Direct matches fill bookItems; when there are none, the recommendation
 * list is shown under searchNoHeader, and the header text comes from the response. The header and
 * its title and desc views are built once in initView, and isAdd tracks whether the header is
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
public class SearchResultFragmentComic extends SearchResultFragmentBase {
    int adapterType = 2;//1:小说  2：漫画
    List<BaseBookComic> books;
    /**
     * Rows handed to the adapter in initView; initInfo edits this list in place and then notifies
     * the adapter.
     */
    List<BaseBookComic> bookItems;
    @BindView(R.id.rv_search_comic)
    public SCRecyclerView rv_search_comic;
    @BindView(R.id.ll_no_result)
    public LinearLayout ll_no_result;
    private BookStoareBannerBottomDateAdapter bookStoareBannerBottomDateAdapter;
    private String mKeyword;
    private String mUrl;
    private View searchNoHeader;
    private TextView title;
    private TextView desc;
    private boolean isAdd = false;

    public static SearchResultFragmentComic newInstance() {
        SearchResultFragmentComic fragment = new SearchResultFragmentComic();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        eventBusRegistered = false;
        // page restarts at 1, and bookItems is created here because initView passes it to the
        // adapter.
        page = 1;
        books = new ArrayList<>();
        bookItems = new ArrayList<>();
        return R.layout.fragment_search_result_comic;
    }

    @Override
    public void initData() {
        // Sends the last stored search again; with no stored url or keyword, search returns
        // without a request.
        search(mUrl, mKeyword);
    }

    @Override
    public void initInfo(String str) {
        final OptionItem snsShowItem = gson.fromJson(str, OptionItem.class);
        MyToast.Log("snsShowItem", snsShowItem.list.size());
        if (!snsShowItem.list.isEmpty()) {
            // Direct matches within total_page replace the rows on page 1 and append on later
            // pages; any recommendation header from an earlier result is detached first.
            if (page <= snsShowItem.total_page) {
                if (isAdd) {
                    rv_search_comic.removeHeaderView(searchNoHeader);
                }
                isAdd = false;
                if (page == 1) {
                    bookItems.clear();
                    bookItems.addAll(snsShowItem.list);
                    ll_no_result.setVisibility(View.GONE);
                    bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
                } else {
                    bookItems.addAll(snsShowItem.list);
                    // index is the row count from before this page, and positions are offset by
                    // one: with 20 rows shown, 10 new rows are reported from position 21.
                    bookStoareBannerBottomDateAdapter.notifyItemRangeInserted(index + 1, snsShowItem.list.size());
                }
                index = bookItems.size();
                rv_search_comic.setVisibility(View.VISIBLE);
            } else if (page != 1) {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
            }
        } else {
            // No matches: recommendations are paged against recommend_list.total_page, and the
            // header is attached and filled only when this page is in range.
            if (page <= snsShowItem.recommend_list.total_page) {
                if (!isAdd) {
                    rv_search_comic.addHeaderView(searchNoHeader);
                }
                isAdd = true;
                desc.setText(snsShowItem.text);
                title.setText(snsShowItem.recommend_title);
                if (page == 1) {
                    bookItems.clear();
                    bookItems.addAll(snsShowItem.recommend_list.list);
                    ll_no_result.setVisibility(View.GONE);
                    bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
                } else {
                    bookItems.addAll(snsShowItem.recommend_list.list);
                    // One position further than the direct-match case because of the attached
                    // header: with 20 rows shown, 10 new rows are reported from position 22.
                    bookStoareBannerBottomDateAdapter.notifyItemRangeInserted(index + 1 + 1, snsShowItem.recommend_list.list.size());
                }
                index = bookItems.size();
                rv_search_comic.setVisibility(View.VISIBLE);
            } else if (page != 1) {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
            } else {
                // Page 1 with neither matches nor recommendations: the header is detached only if
                // it is attached, rows are cleared, index resets to 0, and the recycler view is
                // hidden in favour of ll_no_result.
                if (isAdd) {
                    rv_search_comic.removeHeaderView(searchNoHeader);
                }
                isAdd = false;
                bookItems.clear();
                bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
                index = 0;
                ll_no_result.setVisibility(View.VISIBLE);
                rv_search_comic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setupRecyclerView(rv_search_comic, LinearLayoutManager.VERTICAL, 0);
        rv_search_comic.setPullRefreshEnabled(false);
        // With change animations off, rows updated by notify calls redraw in place without a
        // cross-fade.
        rv_search_comic.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) rv_search_comic.getItemAnimator()).setSupportsChangeAnimations(false);
        bookStoareBannerBottomDateAdapter = new BookStoareBannerBottomDateAdapter(activity, bookItems, adapterType);
        rv_search_comic.setAdapter(bookStoareBannerBottomDateAdapter);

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
        // If url or keyword is empty, the call ends with no request and the stored values stay as
        // they were.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return;
        }
        this.mUrl = url;
        this.mKeyword = key;
        params = new ReaderParams(activity);
        params.putExtraParams("keyword", key);
        // page is sent as it is; this method never resets it.
        params.putExtraParams("page_num", page);
        httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams(url, params.generateParamsJson(),
                true, responseListener);
    }
}
