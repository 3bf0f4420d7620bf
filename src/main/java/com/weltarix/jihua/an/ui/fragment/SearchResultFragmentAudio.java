/*
 * Shows audiobook search results in a single list backed by bookList. search() sends the keyword
 * and page with the inherited responseListener, and initInfo parses an OptionItem. If the search
 * has hits they fill the list; if not, the recommended books are shown under searchNoHeader, which
 * states that nothing matched. Page 1 replaces the list and later pages append, with index keeping
 * the previous size so the inserted range can be reported. No EventBus handlers are registered.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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

//听书搜索结果
@Instrumented
public class SearchResultFragmentAudio extends SearchResultFragmentBase {
    @BindView(R.id.rv_search_audio)
    public SCRecyclerView rv_search_audio;
    @BindView(R.id.ll_no_result)
    public LinearLayout ll_no_result;
    private BookStoareBannerBottomDateAdapter bookStoareBannerBottomDateAdapter;
    List<BaseBookComic> pendingBookList;
    /**
     * Created in initContentView, which must run before initView passes this list to the adapter.
     */
    List<BaseBookComic> bookList;
    private View searchNoHeader;
    private String mUrl;
    private String mKeyword;
    private TextView desc;
    private TextView title;
    /**
     * Whether searchNoHeader is attached to the list, so that it is added or removed only once.
     */
    private boolean isAdd = false;
    int adapterStyle = 5;
    public static SearchResultFragmentAudio newInstance() {
        SearchResultFragmentAudio fragmentAudio = new SearchResultFragmentAudio();
        Bundle args = new Bundle();
        fragmentAudio.setArguments(args);

        return fragmentAudio;
    }

    @Override
    public int initContentView() {
        eventBusRegistered = false;
        page = 1;
        pendingBookList = new ArrayList<>();
        bookList = new ArrayList<>();
        return R.layout.fragment_search_result_audio;
    }

    /**
     * Reruns search() with the stored URL and keyword at the current page.
     */
    @Override
    public void initData() {
        search(mUrl, mKeyword);
    }

    @Override
    public void initInfo(String json) {
        OptionItem tagInfo = gson.fromJson(json, OptionItem.class);
        MyToast.Log("snsShowItem", tagInfo.list.size());

        if (!tagInfo.list.isEmpty()) {
            // Pages beyond total_page change nothing: page 1 stays silent and later pages show an
            // error toast.
            if (page <= tagInfo.total_page) {
                // Real hits replace the recommendations, so the no-match header is taken off
                // first.
                if (isAdd) rv_search_audio.removeHeaderView(searchNoHeader);
                isAdd = false;
                if (page == 1) {
                    bookList.clear();
                    this.bookList.addAll(tagInfo.list);
                    ll_no_result.setVisibility(View.GONE);
                    bookStoareBannerBottomDateAdapter.notifyDataSetChanged();

                } else {
                    bookList.addAll(tagInfo.list);
                    // index still holds the list size from before this page; the refresh header
                    // is position 0.
                    bookStoareBannerBottomDateAdapter.notifyItemRangeInserted(index + 1, tagInfo.list.size());
                }
                // Remembers the list size for the next append's insert position.
                index = bookList.size();
                rv_search_audio.setVisibility(View.VISIBLE);
            } else {
                if (page != 1)
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
            }
        } else {
            // No hits, so paging follows recommend_list's own total_page instead of the search
            // total.
            if (page <= tagInfo.recommend_list.total_page) {
                if (!isAdd) rv_search_audio.addHeaderView(searchNoHeader);
                isAdd = true;
                desc.setText(tagInfo.text);
                title.setText(tagInfo.recommend_title);

                if (page == 1) {
                    bookList.clear();
                    this.bookList.addAll(tagInfo.recommend_list.list);
                    ll_no_result.setVisibility(View.GONE);
                    bookStoareBannerBottomDateAdapter.notifyDataSetChanged();

                } else {
                    bookList.addAll(tagInfo.recommend_list.list);
                    // Uses an offset one larger than the hit branch, matching the searchNoHeader
                    // added above the items.
                    bookStoareBannerBottomDateAdapter.notifyItemRangeInserted(index + 2, tagInfo.recommend_list.list.size());
                }
                index = bookList.size();
                rv_search_audio.setVisibility(View.VISIBLE);
            } else {
                if (page != 1)
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
                else {
                    // Page 1 with neither hits nor recommendations: removes the header, empties
                    // the list, resets index to 0 and shows only the no-result view.
                    if (isAdd) rv_search_audio.removeHeaderView(searchNoHeader);
                    isAdd = false;
                    bookList.clear();
                    bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
                    index = 0;
                    ll_no_result.setVisibility(View.VISIBLE);
                    rv_search_audio.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Change animations are turned off so that item refreshes redraw without a fade.
        setupRecyclerView(rv_search_audio, LinearLayoutManager.VERTICAL, 0);
        rv_search_audio.setPullRefreshEnabled(false);
        rv_search_audio.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) rv_search_audio.getItemAnimator())
                .setSupportsChangeAnimations(false);

        bookStoareBannerBottomDateAdapter = new BookStoareBannerBottomDateAdapter(
                activity, bookList, adapterStyle);
        rv_search_audio.setAdapter(bookStoareBannerBottomDateAdapter);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The header is inflated once without a parent, so it needs explicit layout params; desc
        // and title are kept for initInfo to fill.
        searchNoHeader = inflater.inflate(R.layout.search_no_header,
                null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        searchNoHeader.setLayoutParams(lp);
        desc = searchNoHeader.findViewById(R.id.desc);
        title = searchNoHeader.findViewById(R.id.title);

    }

    /**
     * Same guard and request as the combined fragment, but it keeps no page count, so paging
     * limits come from each response in initInfo.
     */
    @Override
    public void search(String url, String keyWord) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(keyWord))
            return;
        mUrl = url;
        mKeyword = keyWord;
        params = new ReaderParams(activity);
        params.putExtraParams("keyword", keyWord);
        params.putExtraParams("page_num", page);
        httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams(url,
                params.generateParamsJson(), true, responseListener);
    }
}
