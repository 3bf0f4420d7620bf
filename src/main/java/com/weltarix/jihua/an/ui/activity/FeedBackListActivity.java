/*
 * Shows the user's feedback history as a paged list in an SCRecyclerView, or an empty-state view
 * when there is nothing to show. initData requests page one through httpUtils. For later pages it
 * calls loadMore while currentPage has not passed total_page. initInfo takes a reply as JSON,
 * resets the feedback message counter, and then either replaces list (page one) or appends to it.
 * list is the data MyFeedBackAdapter is built with in initView, so every change to it is followed
 * by a notify call on that adapter.
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.eventbus.RefreshMsg;
import com.weltarix.jihua.an.model.AnswerFeedBackBean;
import com.weltarix.jihua.an.model.AnswerFeedBackListBean;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.MyFeedBackAdapter;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class FeedBackListActivity extends BaseActivity {

    @BindView(R.id.activity_my_feed_back)
    SCRecyclerView activityMyFeedBack;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.activity_my_feed_back_layout)
    LinearLayout activity_my_feed_back_layout;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;

    private MyFeedBackAdapter myFeedBackAdapter;
    /**
     * Page count from the last parsed reply. initData compares currentPage against it before
     * asking for more, and it stays 0 until a reply has been parsed.
     */
    private int total_page;
    /**
     * Data for MyFeedBackAdapter, which is built with it in initView. initInfo clears and refills
     * it, or appends to it, and then notifies the adapter.
     */
    public List<AnswerFeedBackListBean> list = new ArrayList<>();


    /**
     * Sets the top-bar flag and title before handing back the layout that holds both the list and
     * the empty-state view.
     */
    @Override
    public int initContentView() {
        showTopBar = true;
        titleResId = R.string.myfeedback;
        return R.layout.activity_my_feed_back;
    }

    @Override
    public void initInfo(String json) {
        if (!json.isEmpty()) {
            // Zeroes the feedback counter and posts a RefreshMsg carrying both counters, so
            // EventBus subscribers can redraw them.
            Constant.FEEDBACK_MSG_COUNT = 0;
            EventBus.getDefault().post(new RefreshMsg(Constant.SYS_MSG_COUNT, Constant.FEEDBACK_MSG_COUNT));
            Gson gson = this.gson;
            // Parses the reply into AnswerFeedBackBean.
            AnswerFeedBackBean answerFeedBackBean = (AnswerFeedBackBean) (!(gson instanceof Gson)
                    ? gson.fromJson(json, AnswerFeedBackBean.class)
                    : GsonInstrumentation.fromJson(gson, json, AnswerFeedBackBean.class));
            // currentPage is taken from the reply rather than counted locally, so the page the
            // server answered decides whether the list is replaced or appended to.
            currentPage = answerFeedBackBean.current_page;
            total_page = answerFeedBackBean.total_page;
            // Example: current_page 4 with total_page 3 shows the no-more toast and leaves the
            // list untouched. current_page 1 with an empty list swaps in the empty view.
            if (currentPage > total_page || answerFeedBackBean.list.isEmpty()) {
                if (currentPage > answerFeedBackBean.total_page) {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.nomore_loading));
                } else if (answerFeedBackBean == null || answerFeedBackBean.list.isEmpty()) {
                    MyToast.Log("answerFeedBackBean", "answerFeedBackBean");
                    fragment_option_noresult.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
                    activity_my_feed_back_layout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(activity_my_feed_back_layout, View.GONE);
                }
            } else {
                // Page one replaces everything: itemCount restarts, list is cleared and refilled,
                // and the whole adapter is redrawn.
                if (currentPage == 1) {
                    itemCount = 0;
                    list.clear();
                    list.addAll(answerFeedBackBean.getList());
                    myFeedBackAdapter.notifyDataSetChanged();
                } else {
                    // Example: with 10 items shown and a 10-item page, start is 10 and adapter
                    // positions 11 to 20 are reported as inserted.
                    int start = list.size();
                    list.addAll(answerFeedBackBean.getList());
                    // Adapter positions run one ahead of list indexes: the refresh header is 0.
                    myFeedBackAdapter.notifyItemRangeInserted(start + 1, list.size() - start);
                }
                // itemCount grows by the page_size the server reports, not by the number of items
                // received.
                itemCount += answerFeedBackBean.page_size;
            }
        } else {
            // An empty reply string also ends in the empty view.
            MyToast.Log("answerFeedBackBean", "answerFeedBackBean");
            fragment_option_noresult.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
            activity_my_feed_back_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(activity_my_feed_back_layout, View.GONE);
        }
    }

    /**
     * Page one is requested with the params the activity already holds. Later pages go through
     * loadMore. Once currentPage is past total_page, only the list's load-more indicator is
     * closed.
     */
    @Override
    public void initData() {
        if (currentPage == 1) {
            httpUtils.sendRequestRequestParams("/answer/feedback-list", params.generateParamsJson(),
                    false, responseListener);
        } else {
            if (currentPage <= total_page) {
                loadMore();
            } else {
                activityMyFeedBack.loadMoreComplete();
            }
        }
    }

    /**
     * myFeedBackAdapter must be set here before initInfo runs, since every non-empty page notifies
     * it.
     */
    @Override
    public void initView() {
        fragment_option_noresult_text.setText(LanguageUtil.getString(activity, R.string.nofeedback));
        setupRecyclerView(activityMyFeedBack, LinearLayoutManager.VERTICAL, 0);
        myFeedBackAdapter = new MyFeedBackAdapter(activity, list);
        activityMyFeedBack.setAdapter(myFeedBackAdapter);
    }

    /**
     * Builds new ReaderParams with page_num set to currentPage and sends the same feedback-list
     * request.
     */
    public void loadMore() {
        params = new ReaderParams(activity);
        params.putExtraParams("page_num", currentPage + "");
        httpUtils.sendRequestRequestParams("/answer/feedback-list", params.generateParamsJson(),
                false, responseListener);
    }

    /**
     * The finish is reported to ActivityInfo after the platform finish has run.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(FeedBackListActivity.class.getName());
    }

    /**
     * Each lifecycle override brackets its super call with ActivityInfo start and end calls under
     * this class name, so the traced span covers the base activity's work.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityInfo.startTraceActivity(FeedBackListActivity.class.getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(FeedBackListActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(FeedBackListActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(FeedBackListActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(FeedBackListActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(FeedBackListActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(FeedBackListActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(FeedBackListActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(FeedBackListActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(FeedBackListActivity.class.getName());
    }

    /**
     * Unlike the other hooks, onStop reports after super returns and passes no class name.
     */
    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
