/*
 * Shows a paged list of activity-comment notices for the logged-in user and lets the user reply to
 * an entry or remove it from the list. initView must run before any answer is handled, because it
 * creates the list and adapter that handleCommentData fills. initData asks the server for the
 * current page, and initInfo turns a JSON answer into rows. Every change to the shared list is
 * followed by an adapter notify call. A RefreshMsgComment event restarts loading from page 1.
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
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.eventbus.RefreshMsgComment;
import com.weltarix.jihua.an.model.MessageCommentBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.MessageActiveAdapter;
import com.weltarix.jihua.an.ui.dialog.BaseMenuDialogFragment;
import com.weltarix.jihua.an.ui.dialog.MsgCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心 活动 fragment
 */
@Instrumented
public class MessageActiveFragment extends BaseFragment {


    /**
     * The list handed to MessageActiveAdapter in initView; rows change only by mutating this same
     * list and then notifying the adapter.
     */
    public List<MessageCommentBean.ActiveCommentBean> activeCommentBeanList;

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;

    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    private MessageActiveAdapter messageActiveAdapter;
    /**
     * Taken from the latest answer; handleCommentData adds rows only when it is above zero.
     */
    private int total_count;
    private int page_size;


    @Override
    public int initContentView() {
        // Turns on the base class's EventBus flag so RefreshMsgComment events reach the @Subscribe
        // handler at the bottom.
        eventBusRegistered = true;
        return R.layout.fragment_message_active;
    }

    @Override
    public void initData() {
        // When not logged in, no request goes out, and the list and empty view stay as they are.
        if (UserUtils.isLogin(activity)) {
            initCommentsData();
        }
    }

    @Override
    public void initInfo(String str) {
        handleCommentData(str);
    }

    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);

        activeCommentBeanList = new ArrayList<>();
        messageActiveAdapter = new MessageActiveAdapter(activeCommentBeanList, activity);
        // A reply tap opens the comment input dialog with the tapped comment's ids, nickname and
        // source; showAllowingStateLoss lets it appear even after the activity has saved its
        // state.
        messageActiveAdapter.setClickReplyListenerExt(new BaseMenuDialogFragment.ClickReplyListenerExt() {
            @Override
            public void onClickReply(String productId, int productType, String commentId, String nickname, String source) {
                MsgCommentInputDialogFragment.newInstance(productId, productType, commentId, nickname, source).showAllowingStateLoss(activity.getSupportFragmentManager(), "MessageActiveFragment");
            }
        });
        messageActiveAdapter.setClickDeleteListener(new BaseMenuDialogFragment.ClickDeleteListener() {
            @Override
            public void onClickDelete(String commentId, int productType, long productId) {
                // Deletes by commentId only; productType and productId are not used here.
                removeComment(activeCommentBeanList, commentId);
            }
        });
        publicRecycleview.setAdapter(messageActiveAdapter);
    }

    private void initCommentsData() {

        ReaderParams params = new ReaderParams(getActivity());
        // page is the base class's counter, sent as a decimal string; the RefreshMsgComment
        // handler sets it back to 1.
        params.putExtraParams("page_num", page + "");
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams("/user/community-comment-notice",
                params.generateParamsJson(), false, responseListener);
    }


    private void handleCommentData(String str) {
        Gson gson = HttpUtils.getGson();
        // gson is typed Gson, so a non-null instance always takes the GsonInstrumentation branch;
        // both branches produce a MessageCommentBean.
        MessageCommentBean commentData = (MessageCommentBean) (!(gson instanceof Gson)
                ? gson.fromJson(str, MessageCommentBean.class)
                : GsonInstrumentation.fromJson(gson, str, MessageCommentBean.class));
        // pageSize keeps total_page so updateNoResultView can tell when paging has gone past the
        // end.
        pageSize = commentData.total_page;
        total_count = commentData.total_count;
        page_size = commentData.page_size;

        // Page 1 replaces rather than appends, so a refresh does not repeat rows from an earlier
        // load.
        if (page == 1) {
            activeCommentBeanList.clear();
            messageActiveAdapter.notifyDataSetChanged();
        }
        // A response with total_count of zero adds no rows.
        if (total_count > 0) {

            if (commentData.getList() != null) {
                activeCommentBeanList.addAll(commentData.getList());
            }

            messageActiveAdapter.notifyDataSetChanged();
        }

        // Runs for every answer, even one that added nothing, so the empty view always matches the
        // list.
        updateNoResultView();
    }

    private void updateNoResultView() {
        if (activeCommentBeanList.size() == 0) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
        }
        // The toast shows only when paging past the end: page 3 with total_page 2 shows it, while
        // page 1 never does, even with zero pages.
        if (page > 1 && page > pageSize) {
            MyToast.ToastError(activity, getString(R.string.app_nomore));
        }
    }

    //删除评论
    public void removeComment(List<MessageCommentBean.ActiveCommentBean> activeCommentBeanList, String commentId) {
        // A null or empty list returns without touching the adapter; commentId must not be null
        // because equals is called on it.
        if (activeCommentBeanList == null || activeCommentBeanList.size() <= 0) {
            return;
        }
        // Scans from the end and returns after the first match, so only one row goes even if the
        // same id appears twice.
        for (int i = activeCommentBeanList.size() - 1; i >= 0; i--) {
            if (commentId.equals(activeCommentBeanList.get(i).getComment_id())) {
                activeCommentBeanList.remove(i);
                // Adapter positions run one ahead of list indexes: removing list index 0 notifies
                // position 1.
                messageActiveAdapter.notifyItemRemoved(i + 1);
                messageActiveAdapter.notifyItemRangeChanged(i + 1, activeCommentBeanList.size());
                // The empty view can only need changing once the last row is gone, so it is
                // refreshed just then.
                if (activeCommentBeanList.size() == 0) {
                    updateNoResultView();
                }
                return;
            }
        }
    }


    /**
     * Runs on the main thread, so the reload and the view updates that follow start on the UI
     * thread; resetting to page 1 makes handleCommentData clear the old rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMsgComment(RefreshMsgComment event) {
        page = 1;
        initData();
    }

}
