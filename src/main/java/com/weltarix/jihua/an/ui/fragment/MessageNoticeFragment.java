/*
 * Shows a paged list of system notices and keeps the global notice count in step with it. Each
 * onResume calls initData, which sends the current page only when MainHttpTask's Gotologin returns
 * true. initInfo parses the JSON answer, replaces rows on page 1 or appends them on later pages,
 * and tracks the loaded count in size to work out insert positions. Loading page 1, or ending with
 * an empty list, sets Constant.SYS_MSG_COUNT to 0 and posts a RefreshMsg carrying it and
 * FEEDBACK_MSG_COUNT.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.eventbus.RefreshMsg;
import com.weltarix.jihua.an.model.MessageNoticeBean;
import com.weltarix.jihua.an.model.MineModel;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.MessageNoticeAdapter;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知
 */
@Instrumented
public class MessageNoticeFragment extends BaseFragment {


    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;

    /**
     * The adapter's data source, changed only in initInfo.
     */
    public List<MineModel> list;
    private MessageNoticeAdapter messageNoticeAdapter;
    /**
     * Count of rows added since the last page 1 load; used to place newly inserted rows.
     */
    private int size;

    @Override
    public void initData() {
        if (MainHttpTask.getInstance().Gotologin(activity)) {
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("page_num", page + "");
            String paramsJson = params.generateParamsJson();
            // Uses the base class's httpUtils and responseListener, so the answer arrives through
            // initInfo.
            httpUtils.sendRequestRequestParams("/user/message-notice", paramsJson, false, responseListener);
        }
    }

    @Override
    public void initInfo(String json) {
        Gson gson = this.gson;
        MessageNoticeBean messageNoticeBean = (MessageNoticeBean) (!(gson instanceof Gson)
                ? gson.fromJson(json, MessageNoticeBean.class)
                : GsonInstrumentation.fromJson(gson, json, MessageNoticeBean.class));
        pageSize = messageNoticeBean.total_page;
        // Pages beyond total_page, and pages with no rows, add nothing but still reach the
        // empty-view check below.
        if (page <= pageSize && messageNoticeBean.list.size() != 0) {
            if (page == 1) {
                // The first page resets the system notice count to 0 and broadcasts it together
                // with the unchanged feedback count.
                Constant.SYS_MSG_COUNT = 0;
                EventBus.getDefault().post(new RefreshMsg(Constant.SYS_MSG_COUNT, Constant.FEEDBACK_MSG_COUNT));
                list.clear();
                list.addAll(messageNoticeBean.list);
                size = messageNoticeBean.list.size();
                messageNoticeAdapter.notifyDataSetChanged();
            } else {

                list.addAll(messageNoticeBean.list);
                size += messageNoticeBean.list.size();
                // Example: with size 10 and 5 new rows, size becomes 15 and the insert starts at
                // 15 - 5 + 2 = 12 with a count of 5.
                messageNoticeAdapter.notifyItemRangeInserted(size - messageNoticeBean.list.size() + 2, messageNoticeBean.list.size());
            }
        }
        // An empty result shows the no_msg text and also zeroes and broadcasts the system notice
        // count.
        if (list.isEmpty()) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
            fragment_option_noresult_text.setText(getString(R.string.no_msg));

            Constant.SYS_MSG_COUNT = 0;
            EventBus.getDefault().post(new RefreshMsg(Constant.SYS_MSG_COUNT, Constant.FEEDBACK_MSG_COUNT));
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
        }
    }

    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);

        list = new ArrayList<>();
        messageNoticeAdapter = new MessageNoticeAdapter(list, activity);
        publicRecycleview.setAdapter(messageNoticeAdapter);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, using whatever page value is current.
        initData();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_message_notice;
    }


}
