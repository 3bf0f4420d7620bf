/*
 * Lists community circles for the search screen and opens a circle page when one is tapped.
 * initData posts to the circle search index, initInfo appends the parsed circles to list, and
 * circleAdapter draws that list in the recycler view. initView has to run before initInfo, since
 * it creates both list and circleAdapter. Pull refresh and load-more are turned off, so one
 * response fills the view.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.CircleItem;
import com.weltarix.jihua.an.model.CircleResultItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.activity.SearchAllActivity;
import com.weltarix.jihua.an.ui.adapter.CircleAdapter;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.recyclerview.widget.LinearLayoutManager;

@Instrumented
public class SearchFragmentCircle extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;

    private CircleAdapter circleAdapter;
    /**
     * Null until initView runs. initInfo adds into the list that initView created.
     */
    public List<CircleItem> list;

    @Override
    public int initContentView() {
        isBySC = false;
        page = 1;
        return R.layout.fragment_search_circle;
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        // Unlike the grid search fragments, this one fetches the HttpUtils instance itself before
        // sending.
        httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams("/community/circle-search-index", params.generateParamsJson(), false, responseListener);
    }

    @Override
    public void initInfo(String json) {
        CircleResultItem data = (CircleResultItem) (!(gson instanceof Gson) ? gson.fromJson(json, CircleResultItem.class)
                : GsonInstrumentation.fromJson(gson, json, CircleResultItem.class));
        // A null parse leaves the list and adapter untouched. A null getList() would still throw
        // in addAll.
        if (data != null) {
            list.addAll(data.getList());
            circleAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        publicRecycleview.setPullRefreshEnabled(false);
        publicRecycleview.setLoadingMoreEnabled(false);

        list = new ArrayList<>();
        circleAdapter = new CircleAdapter(list, activity);
        circleAdapter.setCircleItemClickListener(new CircleAdapter.CircleItemClickListener() {
            @Override
            public void onCircleItemClick(String circleId, String circleReviewsId) {
                Intent intent = new Intent(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", circleId);
                activity.startActivity(intent);
            }
        });
        publicRecycleview.setAdapter(circleAdapter);

        publicRecycleview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Casts the host to SearchAllActivity to reach its keyword field, and
                    // requireNonNull throws if the fragment is detached. Returning false below
                    // lets the recycler view still receive the touch, so scrolling keeps working
                    // while the keyboard closes on finger-up.
                    UIHelper.hideKeyboard(getActivity(), ((SearchAllActivity) Objects.requireNonNull(getActivity())).activity_search_keywords);
                }
                return false;
            }
        });

    }
}
