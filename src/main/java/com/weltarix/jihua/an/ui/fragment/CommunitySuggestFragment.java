/*
 * Shows a paged feed of recommended community posts and keeps it in step with actions taken here
 * and elsewhere. initData requests one page from /community/active-index with the inherited
 * responseListener. initInfo parses a page reply, replacing the list on page 1 or appending
 * otherwise, then resizes the footer and toggles the empty view. Adapter clicks open dialogs or
 * activities, or send like and follow requests whose success is announced over EventBus. The
 * @Subscribe handlers run on the main thread, patch matching items in communityPostItemList in
 * place, and notify the adapter at list index plus one, the offset every notify call here uses.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.PostFeedResult;
import com.weltarix.jihua.an.eventbus.RefreshCommunity;
import com.weltarix.jihua.an.eventbus.RefreshCommunityComment;
import com.weltarix.jihua.an.eventbus.RefreshCommunityDelComment;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowStatus;
import com.weltarix.jihua.an.eventbus.RefreshCommunityLikeCount;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.CommunityPostBean;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.adapter.CommunitySuggestAdapter;
import com.weltarix.jihua.an.ui.dialog.CommunityCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.dialog.ReportDialogFragment;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class CommunitySuggestFragment extends BaseFragment {
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    /**
     * Created in initView with communityPostItemList; the handlers below change that list and then
     * notify this adapter.
     */
    private CommunitySuggestAdapter mAdapter;
    /**
     * Posts in display order; list index i corresponds to adapter position i + 1 in every notify
     * call.
     */
    private List<CommunityPostItem> communityPostItemList;
    /**
     * Time of the last accepted like request; likeOrNot compares against it to drop clicks that
     * come too soon.
     */
    private long elapseTime;

    @Override
    public void errorInfo(String msg) {
        super.errorInfo(msg);
    }

    @Override
    public int initContentView() {
        // Sets the inherited EventBus flag and the first page to load before the layout id is
        // returned.
        eventBusRegistered = true;
        page = 1;
        return R.layout.fragment_community_suggest;
    }

    @Override
    public void initData() {
        // Records the analytics event only for a reload of page 1 while posts are already listed.
        // The very first load, with an empty list, is not counted.
        if (page == 1) {
            if (communityPostItemList.size() > 0) {
                GIOAPI.track("recommend_down_new_number");
            }
        }

        ReaderParams params = new ReaderParams(activity);
        // Sends the page held in the inherited page field, plus the stored push token as device
        // id, or an empty string if none was saved.
        params.putExtraParams("page_num", page);
        params.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));

        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/active-index",
                params.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String result) {
        // total_page becomes pageSize, and total_count decides whether the posts are shown or the
        // no-more branch runs.
        CommunityPostBean communityPostBean = (CommunityPostBean) GsonInstrumentation.fromJson(gson, result,
                CommunityPostBean.class);
        pageSize = communityPostBean.total_page;
        if (communityPostBean.total_count > 0) {
            // Page 1 replaces the whole list and restarts index; later pages are appended.
            if (page == 1) {
                communityPostItemList.clear();
                communityPostItemList.addAll(communityPostBean.list);
                index = 0;
                mAdapter.notifyDataSetChanged();
            } else {
                // Example: with 10 posts listed and 10 arriving, start is 10 and the insert is
                // announced at adapter position 11 for 10 items. This keeps the plus-one offset
                // used elsewhere.
                int start = communityPostItemList.size();
                communityPostItemList.addAll(communityPostBean.list);
                mAdapter.notifyItemRangeInserted(start + 1, communityPostBean.list.size());
            }
            // index accumulates the server's page_size for each loaded page.
            index += communityPostBean.page_size;
            // With posts, the footer is set to 50dp. With none, the else branch sets it to 110dp,
            // shows a no-more toast and leaves the list unchanged.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) publicRecycleview.getFootView().getLayoutParams();
            layoutParams.height = UIHelper.dip2px(50);
            publicRecycleview.getFootView().setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) publicRecycleview.getFootView().getLayoutParams();
            layoutParams.height = UIHelper.dip2px(110);
            publicRecycleview.getFootView().setLayoutParams(layoutParams);
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.community_no_more));
        }
        // Runs on both branches, so the no-result view follows the list's size after every reply.
        updateNoResultView(communityPostItemList);
    }

    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        publicRecycleview.setPullRefreshEnabled(true);
        publicRecycleview.setLoadingMoreEnabled(true);
        // Turning off change animations lets the many notifyItemChanged calls below redraw a row
        // in place without a cross-fade.
        publicRecycleview.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) publicRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);

        // The list is created here rather than at declaration, so initView must run before
        // initData or any event handler touches it.
        communityPostItemList = new ArrayList<>();
        mAdapter = new CommunitySuggestAdapter(activity, communityPostItemList, null);
        mAdapter.setClickListener(new CommunitySuggestAdapter.ClickListener() {
            @Override
            public void onPostCommentClick(String activeId, String activeIdType) {
                CommunityCommentInputDialogFragment.newInstance(activeId,activeIdType)
                        .showAllowingStateLoss(activity.getSupportFragmentManager(),
                                "CommunityCommentInputDialogFragment");
                GIOAPI.track("recommend_remark_number");
            }

            @Override
            public void onPostReportClick(String activeId,String activeIdType) {
                // Opens the report dialog with type code 10 and the post id.
                ReportDialogFragment reportDialogFragment = ReportDialogFragment.newInstance(10, activeId, null, null);
                reportDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager(), "ReportDialogFragment");
            }

            @Override
            public void onFollowClick(String uid, int position,String activeIdType) {
                // position is used by follow directly as an index into communityPostItemList.
                follow(uid, position, activeIdType);
                GIOAPI.track("recommend_focus_number");
            }

            @Override
            public void onLikeClick(String activeId, String action, int position,String activeIdType) {
                likeOrNot(activeId, action, position, activeIdType);
            }

            @Override
            public void onCommentDetailClick(String activeId,String activeIdType) {
                // Passes both the post id and its type to the detail screen; the circle screen
                // below receives only the circle id.
                Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", activeId);
                intent.putExtra("active_id_type",activeIdType);
                activity.startActivity(intent);
            }

            @Override
            public void onCircleClick(String circleId, String activeIdType) {
                Intent intent = new Intent(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", circleId);
                activity.startActivity(intent);
                GIOAPI.track("recommend_about_quanzi_number");
            }
        });
        publicRecycleview.setAdapter(mAdapter);
        // Clears the stored activeId and activeContent preferences each time the view is set up.
        PrefUtil.putString("activeId", "");
        PrefUtil.putString("activeContent", "");
    }

    public void report() {
        //举报接口
    }

    public void likeOrNot(final String activeId, final String like, final int position,String activeIdType) {
        // A click less than MIN_CLICK_INTERVAL milliseconds after the last accepted one is
        // ignored. Only accepted clicks move elapseTime forward.
        if (System.currentTimeMillis() - elapseTime < Constants.MIN_CLICK_INTERVAL) {
            return;
        }
        elapseTime = System.currentTimeMillis();

        ReaderParams params = new ReaderParams(activity);
        // like carries the requested action, which RefreshCommunityLikeNum later compares with "1"
        // to choose between incrementing and decrementing.
        params.putExtraParams("like", like);
        params.putExtraParams("active_id", activeId);
        params.putExtraParams("active_id_type", activeIdType);
        params.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));

        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/active-like",
                params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                    // Errors are ignored, so a failed request leaves the shown count and like
                    // state unchanged.
                    @Override
                    public void onErrorResponse(String result) {
                    }
                    @Override
                    public void onResponse(String result) {
                        // The count is not changed here. The posted event reaches
                        // RefreshCommunityLikeNum in this fragment and any other subscriber, so
                        // each one updates the same way.
                        EventBus.getDefault().post(new RefreshCommunityLikeCount(activeId, like));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunity(RefreshCommunity mRefreshCommunity) {
        // A non-empty activeId removes that one post locally; an empty one triggers a full reload
        // from page 1.
        if (!TextUtils.isEmpty(mRefreshCommunity.activeId)) {
            int position = -1;
            for (int i = 0; i < communityPostItemList.size(); i++) {
                CommunityPostItem item = communityPostItemList.get(i);
                // Only the first match is removed. getActive_id is called on every non-null item
                // scanned, so those items need a non-null id.
                if (item != null && item.getActive_id().equals(mRefreshCommunity.activeId)) {
                    position = i;
                    communityPostItemList.remove(position);
                    break;
                }
            }
            if (position != -1) {
                // The removal is announced at index plus one, then the range from there on is
                // marked changed so the following rows rebind.
                mAdapter.notifyItemRemoved(position + 1);
                mAdapter.notifyItemRangeChanged(position + 1, communityPostItemList.size());
            }
            // The success toast appears whether or not a matching post was found.
            MyToast.Toast(getActivity(), getString(R.string.community_delete_post_success));
        } else {
            page = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityComment(RefreshCommunityComment mRefreshCommunityComment) {
        // Rebuilds a Comment from the add result and puts it at the head of the first matching
        // post's comment list. A null or empty list is replaced with a new one holding just this
        // comment. comment_num then rises by one.
        String active_id = mRefreshCommunityComment.addCommentResult.getActive_id();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getActive_id().equals(active_id)) {
                Comment comment = new Comment();
                comment.setActive_id(active_id);
                comment.setContent(mRefreshCommunityComment.addCommentResult.getContent());
                comment.setNickname(mRefreshCommunityComment.addCommentResult.getNickname());
                comment.setUid(mRefreshCommunityComment.addCommentResult.getUid());
                comment.setComment_id(mRefreshCommunityComment.addCommentResult.getComment_id());

                if (item.getComment_list() != null && item.getComment_list().size() > 0) {
                    item.getComment_list().add(0, comment);
                } else {
                    item.setComment_list(new ArrayList<>());
                    item.getComment_list().add(comment);
                }
                item.setComment_num(item.getComment_num() + 1);
                mAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityDelComment(RefreshCommunityDelComment mRefreshCommunityDelComment) {
        // Walks the matching post's comments from the end and removes the first one whose id
        // equals comment_id; a null comment_id matches nothing.
        String active_id = mRefreshCommunityDelComment.delCommentResult.getActive_id();
        String comment_id = mRefreshCommunityDelComment.delCommentResult.getComment_id();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getActive_id().equals(active_id)) {
                if (item.getComment_list() != null && item.getComment_list().size() > 0) {
                    List<Comment> comment_list = item.getComment_list();
                    for (int j = comment_list.size() - 1; j >= 0; j--) {
                        if (comment_id != null && comment_id.equals(comment_list.get(j).getComment_id())) {
                            comment_list.remove(j);
                            break;
                        }
                    }
                }
                // comment_num drops by one whenever the post matches, even if the comment was not
                // in its local list.
                item.setComment_num(item.getComment_num() - 1);
                mAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowStatus(RefreshCommunityFollowStatus mRefreshCommunityFollowStatus) {
        String uid = mRefreshCommunityFollowStatus.getUid();
        // There is no break, so every post by this uid is updated, not just the first.
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getUid().equals(uid)) {
                // Any follow status other than 1 is stored as not subscribed.
                item.setSubscribe(mRefreshCommunityFollowStatus.getFollowStatus() == 1 ? 1 : 0);
                mAdapter.notifyItemChanged(i + 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityLikeNum(RefreshCommunityLikeCount mRefreshCommunityLikeCount) {
        // Example: like_num 5 with action "1" becomes 6 and is_like 1; any other action gives 4
        // and is_like 0. Only the first matching post changes.
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getActive_id().equals(mRefreshCommunityLikeCount.activeId)) {
                long likeNum = item.getLike_num();

                item.setLike_num("1".equals(mRefreshCommunityLikeCount.action) ? ++likeNum : --likeNum);
                item.setIs_like("1".equals(mRefreshCommunityLikeCount.action) ? 1 : 0);
                mAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    private void updateNoResultView(List<CommunityPostItem> communityPostItemList) {
        // An empty list shows the placeholder and marks the recycler as having no more to load.
        if (communityPostItemList.size() == 0) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to the VdsAgent analytics hook.
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
            publicRecycleview.setNoMore(true);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
        }
    }

    private void follow(final String uid, final int position, final String activeIdType) {
        // When Gotologin returns false, nothing is sent.
        if (!MainHttpTask.getInstance().Gotologin(getActivity())) {
            return;
        }
        // The item is captured now, by position, so the response updates the same post even if the
        // list changes while the request is in flight.
        final CommunityPostItem item = communityPostItemList.get(position);
        ReaderParams params = new ReaderParams(activity);
        // status is always 1 in this method; the follow state set on success is likewise always 1.
        params.putExtraParams("status", 1);
        params.putExtraParams("to_uid", uid);
        params.putExtraParams("active_id_type",activeIdType);
        HttpUtils.getInstance(activity).sendRequestRequestParams(
                "/user/subscribe-status",
                params.generateParamsJson(), false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String result) {
                    }

                    @Override
                    public void onResponse(String result) {
                        item.setSubscribe(1);
                        // The row is looked up again because a refresh or removal may have moved
                        // or dropped the item. If the item is gone, only the item object changes
                        // and the events are still posted.
                        int current = communityPostItemList.indexOf(item);
                        if (current != -1) {
                            mAdapter.notifyItemChanged(current + 1);
                        }
                        String uid = item.getUid();
                        // RefreshCommunityFollowStatus also comes back to this fragment, marking
                        // every other post by the same author. RefreshMine is posted for other
                        // subscribers.
                        EventBus.getDefault().post(new RefreshCommunityFollowStatus(uid, 1));
                        EventBus.getDefault().post(new RefreshMine());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postResult(PostFeedResult result) {
        // On success, the draft of the posted kind is wiped and the feed reloads from page 1.
        if (result.isSuccess()) {
            if (result.isArticle()) {
                clearDraftArticle();
            } else {
                clearDraft();
            }
            page = 1;
            initData();
            // Circle analytics are sent only when a circle id came with the result, split by
            // ismIsDirectSelectCircle.
            if (!TextUtils.isEmpty(result.getmCircleId())) {
                if (result.ismIsDirectSelectCircle()) {
                    GIOAPI.track("choice_choice_quanzi_number");
                } else {
                    GIOAPI.track("choice_choice_search_number");
                }
            }
        } else {
            // Shows the server's error message, or the default post-failure text when that message
            // is empty.
            MyToast.Toast(getActivity(), TextUtils.isEmpty(result.getErrMsg()) ? getString(R.string.community_post_fail) : result.getErrMsg());
        }
    }

    /**
     * Draft keys end with the user's UID, so each account's draft is kept and cleared separately.
     * Entries are set to empty strings rather than removed.
     */
    private void clearDraft() {
        // 清空草稿箱
        PrefUtil.putString("draft_text_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_" + UserUtils.getUID(getActivity()), "");
    }

    /**
     * Follows the same per-UID pattern for the article draft, which also has a title key.
     */
    private void clearDraftArticle() {
        // 清空草稿箱
        PrefUtil.putString("draft_title_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_text_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_article_" + UserUtils.getUID(getActivity()), "");
    }
}
