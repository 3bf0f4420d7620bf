/*
 * Shows the current user's comments as a paged list for one product type, fetched from the server.
 * initView builds the empty list, header and adapter first; initData then posts a request for the
 * page in currentPage, and initInfo parses a reply, fills or extends the list, advances
 * currentPage and switches between the list and the no-result panel. The fields params, gson,
 * activity and responseListener are not declared in this class and are shared with BaseFragment.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.MyCommentItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.CommentAdapter;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 用户评论
 */
@Instrumented
public class MyCommentFragment extends BaseFragment {
    @BindView(R.id.fragment_option_noresult)
    public LinearLayout fragment_option_noresult;
    @BindView(R.id.public_recycleview)
    public SCRecyclerView fragment_option_listview;
    @BindView(R.id.fragment_option_noresult_text)
    public TextView fragment_option_noresult_text;
    /**
     * Next page to request, starting at 1; after each non-empty page it becomes the server's
     * current_page plus one, so a reply for page 3 sets it to 4.
     */
    int currentPage = 1;
    int totalPages;
    private List<Comment> optionBeenList;
    private CommentAdapter optionAdapter;
    boolean isLoadingMore;
    LinearLayout headerView;
    LayoutInflater layoutInflater;
    /**
     * Number of comment rows announced to the adapter so far; it decides whether the list or the
     * no-result panel is shown and where appended rows start.
     */
    int itemCount;
    /**
     * Product type value matched against ProductType in initData to pick the endpoint; the
     * no-argument constructor leaves it at 0.
     */
    int typeValue;

    public MyCommentFragment() {
    }

    public MyCommentFragment(int typeValue) {
        this.typeValue = typeValue;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_base_book_stoare_banner_bottom_list_date;
    }

    @Override
    public void initData() {
        // Only NOVEL and COMIC map to an endpoint; any other typeValue sends the request with an
        // empty path.
        String url = "";
        if (typeValue == ProductType.NOVEL.typeVal) {
            url = "/user/comments";
        } else if (typeValue == ProductType.COMIC.typeVal) {
            url = "/user/comic-comments";
        } else {
            url = "";
        }
        params = new ReaderParams(activity);
        // The page number is sent as a string, so each call asks for the single page held in
        // currentPage.
        params.putExtraParams("page_num", currentPage + "");
        String jsonContent = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams(url, jsonContent, true, responseListener);
    }

    @Override
    public void initInfo(String result) {
        try {
            if (UserUtils.isLogin(activity)) {
                // Both branches parse the same JSON into MyCommentItem; the second routes the call
                // through the monitoring wrapper when gson is a Gson instance.
                MyCommentItem baseResult = (MyCommentItem) (!(gson instanceof Gson)
                        ? gson.fromJson(result, MyCommentItem.class)
                        : GsonInstrumentation.fromJson(gson, result, MyCommentItem.class));
                totalPages = baseResult.total_page;
                MyToast.Log("optionBeenList22", currentPage + "   " + optionBeenList.size());
                int tempSize = baseResult.list.size();
                // A page is used only while it is within total_page and holds rows; an empty or
                // out-of-range reply leaves the list as it is.
                if (currentPage <= totalPages && tempSize != 0) {
                    MyToast.Log("optionBeenList33", currentPage + "   " + optionBeenList.size());
                    // The first page replaces whatever the list held, which keeps a repeated
                    // first-page load from duplicating rows.
                    if (currentPage == 1) {
                        optionBeenList.clear();
                        optionBeenList.addAll(baseResult.list);
                        itemCount = tempSize;
                        optionAdapter.notifyDataSetChanged();
                    } else {
                        MyToast.Log("optionBeenList44", currentPage + "   " + optionBeenList.size());
                        optionBeenList.addAll(baseResult.list);
                        // Inserted rows start two positions after the existing data rows: with 10
                        // rows already shown and 10 new ones, startInt is 12 and itemCount becomes
                        // 20.
                        int startInt = itemCount + 2;
                        itemCount += tempSize;
                        optionAdapter.notifyItemRangeInserted(startInt, tempSize);
                    }
                    MyToast.Log("optionBeenList55", currentPage + "   " + optionBeenList.size());
                    currentPage = baseResult.current_page;
                    currentPage++;
                } else {
                    if (optionBeenList.isEmpty()) {
                        fragment_option_noresult.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
                    }
                }

                // itemCount, not the list size, chooses which view is visible; the check below
                // then shows the no-result panel whenever the list is still empty.
                if (itemCount > 0) {
                    fragment_option_noresult.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
                    fragment_option_listview.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fragment_option_listview, View.VISIBLE);
                } else {
                    fragment_option_noresult.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
                    fragment_option_listview.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(fragment_option_listview, View.GONE);
                }
                if (optionBeenList.isEmpty()) {
                    fragment_option_noresult.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
                }
            } else {
                fragment_option_noresult.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
            }
        } catch (Exception | Error e) {
            MyToast.Log("MyCommentFragment", "initInfo failed: " + e);
            if (optionBeenList != null && optionBeenList.isEmpty() && fragment_option_noresult != null) {
                fragment_option_noresult.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        // Must run before initInfo, which reads optionBeenList and notifies the optionAdapter
        // created here.
        optionBeenList = new ArrayList<>();
        layoutInflater = LayoutInflater.from(activity);
        headerView = !(layoutInflater instanceof LayoutInflater) ? (LinearLayout) layoutInflater.inflate(R.layout.item_list_head, null)
                : (LinearLayout) XMLParseInstrumentation.inflate(layoutInflater, R.layout.item_list_head, null);
        fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.commentlist_nopinglun));
        setupRecyclerView(fragment_option_listview, LinearLayoutManager.VERTICAL, 0);
        fragment_option_listview.setLoadingMoreEnabled(false);
        fragment_option_listview.addHeaderView(headerView);
        optionAdapter = new CommentAdapter(activity, optionBeenList, null);
        fragment_option_listview.setAdapter(optionAdapter);
    }
}
