/*
 * Shows a paged list of comment notices for the logged-in user, with a reply action that opens the
 * comment input dialog. initView builds the list and adapter. initData requests the current page
 * when logged in. initInfo passes the JSON answer to handleCommentData, which fills CommentAuthor
 * rows and then updates the empty view and the "no more" toast. A RefreshMsgComment event resets
 * paging to page 1 and reloads.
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
import com.weltarix.jihua.an.model.CommentAuthor;
import com.weltarix.jihua.an.model.CommentAuthorBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.MessageCommentAdapter;
import com.weltarix.jihua.an.ui.dialog.BaseMenuDialogFragment;
import com.weltarix.jihua.an.ui.dialog.MsgCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心 评论 fragment
 */
@Instrumented
public class MessageCommentFragment extends BaseFragment {


    /**
     * The adapter's data source; rows change only by mutating this list and then calling
     * notifyDataSetChanged.
     */
    public List<CommentAuthor> commentList;

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;

    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    private MessageCommentAdapter messageCommentAdapter;


    @Override
    public int initContentView() {
        // Turns on the base class's EventBus flag so RefreshMsgComment events reach the handler at
        // the bottom.
        eventBusRegistered = true;
        return R.layout.fragment_message_comment;
    }

    @Override
    public void initData() {
        // Logged-out users send no request, so the list keeps whatever it held.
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

        commentList = new ArrayList<>();
        messageCommentAdapter = new MessageCommentAdapter(commentList, activity);
        // Opens the input dialog with the tapped comment's ids, nickname and source, tagged
        // "MsgCommentInputDialogFragment".
        messageCommentAdapter.setClickReplyListenerExt(new BaseMenuDialogFragment.ClickReplyListenerExt() {

            @Override
            public void onClickReply(String productId, int productType, String commentId, String nickname, String source) {
                MsgCommentInputDialogFragment.newInstance(productId, productType, commentId, nickname, source).showAllowingStateLoss(activity.getSupportFragmentManager(), "MsgCommentInputDialogFragment");
            }
        });
        publicRecycleview.setAdapter(messageCommentAdapter);
    }

    private void initCommentsData() {

        ReaderParams params = new ReaderParams(getActivity());
        // Sends the base class's page counter as a string; the event handler resets it to 1.
        params.putExtraParams("page_num", page + "");
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams("/user/comment-notice",
                params.generateParamsJson(), false, responseListener);
    }

    private void handleCommentData(String str) {
        Gson gson = HttpUtils.getGson();
        // A non-null gson always takes the GsonInstrumentation branch, since it is typed Gson.
        CommentAuthorBean commentData = (CommentAuthorBean) (!(gson instanceof Gson)
                ? gson.fromJson(str, CommentAuthorBean.class)
                : GsonInstrumentation.fromJson(gson, str, CommentAuthorBean.class));
        // pageSize bounds both the append check below and the "no more" toast.
        pageSize = commentData.total_page;

        // Later pages past total_page leave the list unchanged; e.g. page 5 with 4 pages adds
        // nothing but still updates the empty view. Page 1 is always taken, so an empty answer
        // clears the list.
        if (page == 1 || page <= pageSize) {
            // Clearing happens only on page 1, so later pages append to what is already shown.
            if (page == 1) {
                commentList.clear();
            }

            // A null list adds nothing, but the adapter is still notified.
            if (commentData.list != null) {
                commentList.addAll(commentData.list);
            }

            messageCommentAdapter.notifyDataSetChanged();
        }

        updateNoResultView();
    }

    private void updateNoResultView() {
        if (commentList.size() == 0) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
        }
        // For example, page 6 with 5 pages shows the toast; page 1 never does.
        if (page > 1 && page > pageSize) {
            MyToast.ToastError(activity, getString(R.string.app_nomore));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMsgComment(RefreshMsgComment event) {
        // Resetting to page 1 before reloading makes handleCommentData clear the old rows.
        page = 1;
        initData();
    }

}
