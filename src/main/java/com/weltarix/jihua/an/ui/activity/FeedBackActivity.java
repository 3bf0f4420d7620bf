/*
 * Builds a help screen whose question list comes from the server and whose badge shows whether
 * feedback replies are unread. initData posts to "/answer/list" and passes the reply to initInfo.
 * initInfo parses it, stores the unread count in the shared static Constant.FEEDBACK_MSG_COUNT,
 * and rebuilds the flat rows list. HelpAdapter reads that same rows list directly, so rows must be
 * refilled before notifyDataSetChanged. Taps on a question fold or unfold it, the two entry rows
 * open their screens only after the login check, and a RefreshMsg event on the main thread updates
 * the badge.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.eventbus.RefreshMsg;
import com.weltarix.jihua.an.model.FeedBackAnswerBean;
import com.weltarix.jihua.an.model.FeedBackAnswerListBean;
import com.weltarix.jihua.an.model.FeedBackAnswerNameBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.view.BadgeTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Help and feedback: entry to a new feedback (FeedBakcPostActivity) and to my feedback list
 * (FeedBackListActivity, badge while answers are unread), and the help questions, grouped by
 * name, whose answers open on tap. Optional extra: title.
 */
@Instrumented
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_right_tv)
    TextView mPublicSnsTopbarRightTv;
    @BindView(R.id.activity_yijian_feedback_layout)
    RelativeLayout activity_yijian_feedback_layout;
    @BindView(R.id.activity_my_feed_back_layout)
    RelativeLayout activity_my_feed_back_layout;
    @BindView(R.id.activity_feed_back_view)
    ListView activity_feed_back_view;
    @BindView(R.id.activity_my_feed_back)
    BadgeTextView activity_my_feed_back;

    /**
     * Flattened help list: a group name row is followed by that group's questions.
     */
    private final List<Object> rows = new ArrayList<>();
    private HelpAdapter helpAdapter;

    @Override
    public int initContentView() {
        showTitleBar = true;
        titleResId = R.string.mine_help_feedback;
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        // The extra replaces the title only when it is non-empty and titleText exists; otherwise
        // the title from titleResId stays.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title) && titleText != null) {
            titleText.setText(title);
        }
        // The badge is first drawn from the count cached by an earlier response, before this
        // screen's own request returns; initInfo then sets it from fresh data.
        activity_my_feed_back.setBadgeVisible(Constant.FEEDBACK_MSG_COUNT > 0);
        // The adapter keeps this same rows instance, so edits to rows show after
        // notifyDataSetChanged; assigning a new list to rows would leave the adapter on the old
        // one.
        helpAdapter = new HelpAdapter(this, rows);
        activity_feed_back_view.setAdapter(helpAdapter);
        activity_feed_back_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the flattened rows; group name rows are not
                // FeedBackAnswerListBean, so a tap on them does nothing.
                Object row = rows.get(position);
                if (row instanceof FeedBackAnswerListBean) {
                    // isClick true means folded
                    FeedBackAnswerListBean question = (FeedBackAnswerListBean) row;
                    // The flag lives on the bean itself, so it holds only until initInfo rebuilds
                    // rows from newly parsed beans.
                    question.setClick(!question.isClick());
                    helpAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(this);
        // Only a successful reply reaches initInfo; on error nothing changes, so on first load the
        // list stays empty.
        HttpUtils.getInstance(this).sendRequestRequestParams("/answer/list", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Override
    public void initInfo(String json) {
        // An empty body, or one that Gson parses to null, leaves the list and badge as they were.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        FeedBackAnswerBean bean = HttpUtils.getGson().fromJson(json, FeedBackAnswerBean.class);
        if (bean == null) {
            return;
        }
        // The static count is what the next initView of this screen shows before its own reply
        // arrives.
        Constant.FEEDBACK_MSG_COUNT = bean.getFeedBackMsg();
        activity_my_feed_back.setBadgeVisible(bean.getFeedBackMsg() > 0);
        // Each group is added, then its questions. For example, groups A (2 questions) and B (1
        // question) give [A, a1, a2, B, b1], five rows; a group with a null list still shows its
        // name row.
        rows.clear();
        if (bean.getHelp_list() != null) {
            for (FeedBackAnswerNameBean group : bean.getHelp_list()) {
                rows.add(group);
                if (group.getList() != null) {
                    rows.addAll(group.getList());
                }
            }
        }
        helpAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.activity_yijian_feedback_layout, R.id.activity_my_feed_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_yijian_feedback_layout:
                // Each entry starts its screen only when Gotologin returns true; on false nothing
                // is started here.
                if (MainHttpTask.getInstance().Gotologin(this)) {
                    startActivity(new Intent(this, FeedBakcPostActivity.class));
                }
                break;
            case R.id.activity_my_feed_back_layout:
                if (MainHttpTask.getInstance().Gotologin(this)) {
                    startActivity(new Intent(this, FeedBackListActivity.class));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsg(RefreshMsg refreshMsg) {
        // Only the badge changes here; Constant.FEEDBACK_MSG_COUNT is left as it was.
        activity_my_feed_back.setBadgeVisible(refreshMsg.getFeedBackMsg() > 0);
    }

    /**
     * Uses one item layout for both row kinds. A group row shows only the group text; a question
     * row shows the title and, unless folded, the answer.
     */
    static class HelpAdapter extends BaseAdapter {
        private final Activity activity;
        private final List<Object> rows;

        HelpAdapter(Activity activity, List<Object> rows) {
            this.activity = activity;
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows carry no ids of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_feed_back_help, parent, false);
            }
            TextView group = convertView.findViewById(R.id.item_feed_back_help_group);
            TextView title = convertView.findViewById(R.id.item_feed_back_help_title);
            TextView answer = convertView.findViewById(R.id.item_feed_back_help_answer);
            Object row = rows.get(position);
            if (row instanceof FeedBackAnswerNameBean) {
                // Every visibility is set in both branches because a recycled convertView may come
                // from the other row kind.
                group.setVisibility(View.VISIBLE);
                group.setText(((FeedBackAnswerNameBean) row).getName());
                title.setVisibility(View.GONE);
                answer.setVisibility(View.GONE);
            } else {
                // Any row that is not a group is cast as a question; initInfo only ever puts these
                // two types into rows.
                FeedBackAnswerListBean question = (FeedBackAnswerListBean) row;
                group.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title.setText(question.getTitle());
                answer.setText(question.getAnswer());
                answer.setVisibility(question.isClick() ? View.GONE : View.VISIBLE);
            }
            return convertView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace calls wrap super.onCreate, so the traced span covers the base class setup.
        ActivityInfo.startTraceActivity(FeedBackActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(FeedBackActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        // The finish trace is recorded after super.finish has run.
        ActivityInfo.finishActivity(FeedBackActivity.class.getName());
    }
}
