/*
 * Shows circle search results and lets the user follow a circle from a row. search sends the
 * keyword and the current page through HttpUtils with the shared responseListener. initInfo parses
 * a CircleResultItem into list, which the adapter reads, and shows ll_no_result whenever list ends
 * up empty. A follow tap goes through onFollowClick to follow, and a successful request posts a
 * RefreshCommunityFollowCircle event; the handler for that event writes the new status into the
 * matching row. A RefreshMine event runs the stored search again from page 1.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowCircle;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.CircleFollowItem;
import com.weltarix.jihua.an.model.CircleItem;
import com.weltarix.jihua.an.model.CircleResultItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.adapter.CircleSearchAdapter;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class SearchResultFragmentCircle extends SearchResultFragmentBase implements CircleSearchAdapter.CircleItemClickListener {
    @BindView(R.id.rv_search_circle)
    public SCRecyclerView rv_search_circle;
    @BindView(R.id.ll_no_result)
    public LinearLayout ll_no_result;
    /**
     * Row list shared with the adapter; every change is made in place and the adapter is notified
     * at list index plus one.
     */
    public List<CircleItem> list = new ArrayList<>();
    private String mKeyword;
    private String mUrl;
    private CircleSearchAdapter circleAdapter;

    /**
     * Sends the subscribe request for one circle; position is the list index passed to
     * onFollowClick when the row was tapped.
     */
    private void follow(final String status, String circle_id, final int position) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("circle_id", circle_id);
        params.putExtraParams("status", status);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/circle-subscribe",
                params.generateParamsJson(), false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String s) {
                        CircleFollowItem circleFollowItem = new CircleFollowItem();
                        circleFollowItem.setCircle_id(circle_id);
                        // status must be a numeric string because it is parsed to an int. This
                        // class only passes "1".
                        EventBus.getDefault().post(new RefreshCommunityFollowCircle(circleFollowItem, Integer.parseInt(status)));
                        // A newer search may have replaced the list while the request ran, so the
                        // row is updated only if position is still in range and still holds this
                        // circle.
                        if (position < list.size() && circle_id.equals(list.get(position).getCircle_id())) {
                            list.get(position).setSubscribe("1");
                            circleAdapter.notifyItemChanged(position + 1);
                        }

                    }

                    @Override
                    public void onErrorResponse(String s) {

                    }
                });
    }

    public static SearchResultFragmentCircle newInstance() {
        SearchResultFragmentCircle fragment = new SearchResultFragmentCircle();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowCircle(RefreshCommunityFollowCircle item) {
        String id = item.getCircleFollowItem().getCircle_id();
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getCircle_id().equals(id)) {
                list.get(i).setSubscribe(item.getFollowStatus() + "");
                circleAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Override
    public int initContentView() {
        // Unlike the book and comic fragments, which set this flag to false, this class sets it to
        // true; it has two @Subscribe handlers.
        eventBusRegistered = true;
        page = 1;
        return R.layout.fragment_search_result_circle;
    }

    @Override
    public void initData() {
        //初始化
        search(mUrl, mKeyword);
    }

    @Override
    public void initInfo(String str) {
        CircleResultItem circleResultItem = null;
        // If parsing yields null, list is left unchanged and only the empty check below runs.
        circleResultItem = gson.fromJson(str, CircleResultItem.class);
        List<CircleItem> circleItems = new ArrayList<>();
        if (circleResultItem != null) {
            circleItems = circleResultItem.getList();


            // Rows are taken only while page is within total_page and the page has items, with
            // page 1 replacing and later pages appending; a later page that is past the end or
            // empty leaves list as it was.
            if (page <= circleResultItem.total_page && circleResultItem.list.size() != 0) {
                if (page == 1) {
                    list.clear();
                }
                list.addAll(circleItems);

                circleAdapter.notifyDataSetChanged();
            } else if (page == 1 && circleResultItem.list.size() == 0) {
                list.clear();
                circleAdapter.notifyDataSetChanged();
            }
        }

        // This depends only on the final list, so an empty page 1 shows the message, while an
        // empty later page keeps the earlier rows on screen.
        if (list.isEmpty()) {
            ll_no_result.setVisibility(View.VISIBLE);
        } else {
            ll_no_result.setVisibility(View.GONE);

        }


    }

    @Override
    public void initView() {
        setupRecyclerView(rv_search_circle, LinearLayoutManager.VERTICAL, 0);
        rv_search_circle.setPullRefreshEnabled(false);
        // Load-more is turned on here; the book and comic fragments do not call this.
        rv_search_circle.setLoadingMoreEnabled(true);
        circleAdapter = new CircleSearchAdapter(list, activity);
        // Row taps and follow taps come back to onCircleItemClick and onFollowClick on this
        // fragment.
        circleAdapter.setCircleItemClickListener(this);
        rv_search_circle.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) rv_search_circle.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_search_circle.setAdapter(circleAdapter);
    }

    @Override
    public void onCircleItemClick(String circle_id, String cicrle_title) {
        // Only the circle id is passed to the circle screen; the title argument is not used.
        Intent intent = new Intent(activity, CommunityCircleActivity.class);
        intent.putExtra("circleId", circle_id);
        activity.startActivity(intent);
        GIOAPI.track("search_cricle_cricle_details");
    }

    @Override
    public void onFollowClick(String circle_id, int position) {
        // follow runs only when Gotologin returns true, but the tracking event is recorded in both
        // cases.
        if (MainHttpTask.getInstance().Gotologin(activity)) {
            follow("1", circle_id, position);
        }
        GIOAPI.track("search_cricle_followbutton");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollow(RefreshMine item) {

        // Restarts from page 1 with the stored url and keyword; before any search the keyword is
        // null and nothing is sent.
        page = 1;
        initData();

    }

    @Override
    public void search(String url, String key) {
        // Only the keyword is checked here; url is stored and sent as given.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        this.mUrl = url;
        this.mKeyword = key;
        params = new ReaderParams(activity);
        if (!TextUtils.isEmpty(key)) {
            params.putExtraParams("keyword", key);
        }
        params.putExtraParams("page_num", page);
        httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams(url, params.generateParamsJson(),
                true, responseListener);
        // The no-result view is hidden while the request is out; initInfo shows it again only if
        // list is still empty.
        ll_no_result.setVisibility(View.GONE);
    }
}
