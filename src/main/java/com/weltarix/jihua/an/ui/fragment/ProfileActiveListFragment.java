/*
 * Shows one author's posts as a paged list, fetched from "/user/all-actives", and keeps that list
 * in step with like, follow, comment, delete and publish events sent over EventBus. initView
 * builds the adapter over communityPostItemList and routes row clicks to other screens or to
 * follow and likeOrNot. initData asks for the current page, and initInfo merges the reply into the
 * list. Adapter positions are one past list indices, so every notify call adds 1. The handlers
 * change the shared list in place and refresh only the rows they touch, except when a reload is
 * needed.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.PostFeedResult;
import com.weltarix.jihua.an.eventbus.RefreshCommunity;
import com.weltarix.jihua.an.eventbus.RefreshCommunityComment;
import com.weltarix.jihua.an.eventbus.RefreshCommunityDelComment;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowStatus;
import com.weltarix.jihua.an.eventbus.RefreshCommunityLikeCount;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshProfileActive;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.CommunityPostBean;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.adapter.ProfileActiveAdapter;
import com.weltarix.jihua.an.ui.dialog.CommunityCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnScrollStateChangeListener;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileActiveListFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;

    private ProfileActiveAdapter mAdapter;
    /**
     * Backing list that the adapter holds directly, so changes here appear once the adapter is
     * notified. Index i in this list is adapter position i + 1.
     */
    private List<CommunityPostItem> communityPostItemList;
    /**
     * Author whose posts are listed, sent as author_id. It stays "" until onCreate reads the
     * fragment arguments.
     */
    private String uid = "";
    //节流 记录上次点击时间
    private long elapseTime;
    /**
     * Made visible by updateNoResultView when the list is empty.
     */
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    /**
     * "All shown" tip, toggled by the scroll listener in initView.
     */
    @BindView(R.id.rl_show_all_tips)
    RelativeLayout rl_show_all_tips;

    @Override
    public int initContentView() {
        // Each time the layout is requested, paging restarts at page 1.
        eventBusRegistered = true;
        page = 1;
        return R.layout.fragment_profile_active;
    }

    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        publicRecycleview.setPullRefreshEnabled(false);
        publicRecycleview.setLoadingMoreEnabled(true);
        // A zero change duration with change animations off lets like and follow updates redraw a
        // row in place, without a cross-fade.
        publicRecycleview.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) publicRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        communityPostItemList = new ArrayList<>();
        // The third argument is null, and the list is shared rather than copied.
        mAdapter = new ProfileActiveAdapter(activity, communityPostItemList, null);
        mAdapter.setHideCircleView(false);
        mAdapter.setClickListener(new ProfileActiveAdapter.ClickListener() {
            @Override
            public void onCircleClick(String circleId, String activeIdType) {
                // Opens the circle screen with the circle id and post type, as given by the
                // adapter.
                Intent intent = new Intent(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", circleId);
                intent.putExtra("active_id_type", activeIdType);
                activity.startActivity(intent);
            }

            @Override
            public void onCommentDetailClick(String activeId, String activeIdType) {
                // Opens the post's detail screen, keyed by active_id and active_id_type.
                Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", activeId);
                intent.putExtra("active_id_type", activeIdType);
                activity.startActivity(intent);
            }

            @Override
            public void onFollowClick(String toUid, int position, String activeIdType) {
                follow(toUid, position, activeIdType);
            }

            @Override
            public void onLikeClick(String activeId, String like, int position, String activeIdType) {
                likeOrNot(activeId, like, position, activeIdType);
            }

            @Override
            public void onPostCommentClick(String activeId, String activeIdType) {
                // showAllowingStateLoss lets the dialog open even after the activity has saved its
                // state.
                CommunityCommentInputDialogFragment.newInstance(activeId, activeIdType).showAllowingStateLoss(activity.getSupportFragmentManager(), "CommunityCommentInputDialogFragment");
            }
        });
        publicRecycleview.setAdapter(mAdapter);
        /**
         *
         * 重置评论输入框内容
         */
        PrefUtil.putString("activeId", "");
        PrefUtil.putString("activeContent", "");
        publicRecycleview.setStateChangeListener(new SCOnScrollStateChangeListener() {
            @Override
            public void onScrollStateChanged(int state) {
                // The tip is judged only when scrolling stops, and any other state hides it.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) publicRecycleview.getLayoutManager();
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Shows the tip only if the last fully visible row is the one after the last
                    // post, and we are on page 1 or past the last page. For example, with 10 posts
                    // the last post is at position 10, so the tip needs position 11 to be fully
                    // visible.
                    if ((page == 1 || page > pageSize) && lastVisibleItem == communityPostItemList.size() + 1) {
                        rl_show_all_tips.setVisibility(View.VISIBLE);
                    } else {
                        rl_show_all_tips.setVisibility(View.GONE);
                    }

                } else {
                    rl_show_all_tips.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 数据处理
     */
    @Override
    public void initInfo(String  response) {
        // Parses the page reply. total_page becomes pageSize, which both this method and the
        // scroll tip compare with page.
        CommunityPostBean communityPostBean = gson.fromJson(response, CommunityPostBean.class);
        pageSize = communityPostBean.total_page;
        // If we are past the last page or the page is empty, the list is left as it is. The "no
        // more" toast appears only for later pages, so an empty first page shows just the
        // no-result view.
        if (page > pageSize || communityPostBean.list.isEmpty()) {
            if (page != 1) {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.profile_active_no_more));
            }
        } else {
            // Page 1 replaces the whole list and resets the index counter. This is why
            // RefreshCommunity and postResult can reload just by setting page to 1.
            if (page == 1) {
                communityPostItemList.clear();
                communityPostItemList.addAll(communityPostBean.list);
                index = 0;
                mAdapter.notifyDataSetChanged();
            } else {
                int insertStart = communityPostItemList.size();
                communityPostItemList.addAll(communityPostBean.list);
                // New rows start one past the old size because of the position offset. For
                // example, 10 old items plus 5 new ones give positions 11 to 15.
                mAdapter.notifyItemRangeInserted(insertStart + 1, communityPostBean.list.size());
            }
            // index grows by the server's page_size for each page merged, not by the number of
            // items received.
            index += communityPostBean.page_size;
        }

        // Runs after every reply, including empty or past-the-end pages.
        updateNoResultView(communityPostItemList);

    }

    @Override
    public void initData() {
        // Builds the page request from page, uid and the stored PUSH_TOKEN, which defaults to "".
        // The reply goes to the inherited responseListener.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("page_num", page); //页数
        params.putExtraParams("author_id", uid);
        params.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/all-actives", params.generateParamsJson(), true, responseListener);
    }

    /**
     * Sends a like or unlike for one post. The list is not changed here; the like-count event
     * posted on success does that.
     */
    public void likeOrNot(String activeId, String like, int position, String activeIdType) {
        // Taps that come within Constants.MIN_CLICK_INTERVAL of the previous accepted tap are
        // dropped.
        if (System.currentTimeMillis() - elapseTime < Constants.MIN_CLICK_INTERVAL) {
            return;
        }
        // The time is recorded before the request is sent, so a second tap is blocked even while
        // the first request is still pending.
        elapseTime = System.currentTimeMillis();
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("like", like);
        params.putExtraParams("active_id", activeId);
        params.putExtraParams("active_id_type", activeIdType);
        params.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));
        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/active-like", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // This fragment's own RefreshCommunityLikeNum receives this event and updates the
                // count. On an error nothing is posted, so the row stays as it was.
                EventBus.getDefault().post(new RefreshCommunityLikeCount(activeId, like));

            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Override
    public void errorInfo(String errorInfo) {
        super.errorInfo(errorInfo);
    }

    /**
     * Stores uid in the arguments Bundle. The framework keeps arguments when it recreates the
     * fragment, and onCreate reads uid back from them.
     */
    public static ProfileActiveListFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        ProfileActiveListFragment fragment = new ProfileActiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            // Bundle.getString returns null if the "uid" key is absent.
            uid = args.getString("uid");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunity(RefreshCommunity event) {
        // An empty activeId means reload from page 1. Otherwise the event names one post to remove
        // from the list.
        if (TextUtils.isEmpty(event.activeId)) {
            page = 1;
            initData();
        } else {

            int removedIndex = -1;
            // Searches by active_id, skipping null items, and removes only the first match.
            for (int i = 0; i < communityPostItemList.size(); i++) {
                CommunityPostItem item = communityPostItemList.get(i);
                if (item != null) {
                    if (item.getActive_id().equals(event.activeId)) {
                        communityPostItemList.remove(i);
                        removedIndex = i;
                        break;
                    }

                }
            }
            if (removedIndex != -1) {
                // Removes the row at index + 1, then refreshes every row after it so their bound
                // positions move up.
                mAdapter.notifyItemRemoved(removedIndex + 1);
                mAdapter.notifyItemRangeChanged(removedIndex + 1, communityPostItemList.size());
            }
            // The success toast and the follow-up event are sent even when no post matched.
            MyToast.Toast(getActivity(), getString(R.string.community_delete_post_success));
            EventBus.getDefault().post(new RefreshProfileActive(2));
        }
    }

    /**
     * Follows the author of one post. On success the row at position is updated, and events are
     * posted for other screens and for this fragment.
     */
    private void follow(String toUid, int position, String activeIdType) {
        // Returns early when the Gotologin check returns false.
        if (!MainHttpTask.getInstance().Gotologin(getActivity())) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("status", 1);
        params.putExtraParams("to_uid", toUid);
        params.putExtraParams("active_id_type", activeIdType);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/subscribe-status", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
            }

            @Override
            public void onResponse(String response) {
                //提醒社区刷新关注状态
                if (position < communityPostItemList.size() && toUid.equals(communityPostItemList.get(position).getUid())) {
                    // The list may have been reloaded or trimmed while the request was pending. So
                    // the row is changed only if position is still in range and still holds a post
                    // by toUid.
                    communityPostItemList.get(position).setSubscribe(1);
                    mAdapter.notifyItemChanged(position + 1);
                }
                // This fragment also receives this event, and RefreshCommunityFollowStatus then
                // marks every other post by the same author.
                EventBus.getDefault().post(new RefreshCommunityFollowStatus(toUid, 1));
                EventBus.getDefault().post(new RefreshMine());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postResult(PostFeedResult event) {
        // On success, the draft matching the post type is cleared and the list reloads from page
        // 1.
        if (event.isSuccess()) {
            //清除草稿
            if (event.isArticle()) {
                clearDraftArticle();
            } else {
                clearDraft();
            }
            page = 1;
            initData();
            //通知个人中心刷新
            if (uid.equals(UserUtils.getUID(getActivity()))) {
                // The profile-refresh event is sent only when this list belongs to the logged-in
                // user.
                EventBus.getDefault().post(new RefreshProfileActive(1));
            }
        } else {
            // If the error text is empty, a generic failure message is shown instead.
            MyToast.Toast(getActivity(), TextUtils.isEmpty(event.getErrMsg()) ? getString(R.string.community_post_fail) : event.getErrMsg());
        }
    }


    /**
     * Adds a new comment to the matching post's preview and raises its comment count. Only the
     * first post with that active_id is changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityComment(RefreshCommunityComment event) {

        String active_id = event.addCommentResult.getActive_id();
        int i = 0;
        for (i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null) {
                if (item.getActive_id().equals(active_id)) {
                    Comment comment = new Comment();
                    comment.setActive_id(active_id);
                    comment.setContent(event.addCommentResult.getContent());
                    comment.setNickname(event.addCommentResult.getNickname());
                    comment.setUid(event.addCommentResult.getUid());
                    comment.setComment_id(event.addCommentResult.getComment_id());
                    // A new comment goes first in an existing list. A null or empty list is
                    // replaced by a new one-item list.
                    if (item.getComment_list() != null && item.getComment_list().size() > 0) {
                        item.getComment_list().add(0, comment);
                    } else {
                        List<Comment> commentList = new ArrayList<>();
                        commentList.add(comment);
                        item.setComment_list(commentList);
                    }
                    item.setComment_num(item.getComment_num() + 1);

                    // The row is redrawn at its adapter position, one past the list index.
                    mAdapter.notifyItemChanged(i + 1);


                    break;
                }

            }
        }

    }


    /**
     * Removes a deleted comment from the matching post's preview and lowers its count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityDelComment(RefreshCommunityDelComment event) {
        String active_id = event.delCommentResult.getActive_id();
        String comment_id = event.delCommentResult.getComment_id();
        int i = 0;
        for (i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null) {
                if (item.getActive_id().equals(active_id)) {
                    if (item.getComment_list() != null && item.getComment_list().size() > 0) {
                        List<Comment> commentList = item.getComment_list();
                        // Scans from the end and removes only the first comment found with that
                        // id. A null comment_id removes nothing.
                        for (int j = commentList.size() - 1; j >= 0; j--) {
                            if (comment_id != null && comment_id.equals(commentList.get(j).getComment_id())) {
                                commentList.remove(j);
                                break;
                            }
                        }
                    }

                    // The count goes down by one whether or not a comment was removed from the
                    // preview.
                    item.setComment_num(item.getComment_num() - 1);

                    mAdapter.notifyItemChanged(i + 1);

                    break;
                }

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowStatus(RefreshCommunityFollowStatus event) {
        // This local uid hides the field of the same name, so the field is not changed.
        String uid = event.getUid();
        int i = 0;
        // There is no break, so every post by this author gets the new status.
        for (i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null) {
                if (item.getUid().equals(uid)) {
                    // Any status other than 1 is stored as 0.
                    item.setSubscribe(event.getFollowStatus() == 1 ? 1 : 0);
                    mAdapter.notifyItemChanged(i + 1);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityLikeNum(RefreshCommunityLikeCount event) {

        int i = 0;
        for (i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null) {
                if (item.getActive_id().equals(event.activeId)) {
                    long likeNum = item.getLike_num();
                    // An action of "1" adds one like and sets is_like to 1, and any other action
                    // takes one away and sets it to 0. For example, 5 likes with action "1" become
                    // 6.
                    item.setLike_num("1".equals(event.action) ? likeNum + 1 : likeNum - 1);
                    item.setIs_like("1".equals(event.action) ? 1 : 0);
                    mAdapter.notifyItemChanged(i + 1);

                    break;
                }

            }
        }

    }

    private void updateNoResultView(List<CommunityPostItem> list) {
        if (list.size() == 0) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            // An empty list also turns off loading more. The non-empty branch does not turn it
            // back on.
            publicRecycleview.setNoMore(true);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
        }

    }

    /**
     * 清除图帖草稿
     */
    private void clearDraft() {

        // Each draft key ends with the current user's uid, so only that user's picture-post draft
        // is cleared, by setting each key to "".
        PrefUtil.putString("draft_text_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_" + UserUtils.getUID(getActivity()), "");
    }

    /**
     * 清除文帖草稿
     */
    private void clearDraftArticle() {
        // Clears the article draft, including its title, under "_article_" keys for the current
        // user, kept apart from the picture-post draft keys.
        PrefUtil.putString("draft_title_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_text_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_article_" + UserUtils.getUID(getActivity()), "");
    }

}
