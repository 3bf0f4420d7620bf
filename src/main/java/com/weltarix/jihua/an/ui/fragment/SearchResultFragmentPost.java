/*
 * Shows community posts that match a search keyword in a paged list and keeps the loaded rows in
 * step with changes made elsewhere in the app. search sends the keyword and current page to the
 * given endpoint and stores both, so initData can repeat the request. initInfo parses a
 * CommunityPostBean reply and either replaces or appends to communityPostItemList. Follow and like
 * taps from the adapter start requests whose success posts EventBus events, and this same fragment
 * receives them in its @Subscribe handlers. Each handler finds the post by active id or uid, edits
 * it in place and notifies the adapter.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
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
import com.weltarix.jihua.an.ui.activity.SearchAllActivity;
import com.weltarix.jihua.an.ui.adapter.CommunitySearchActiveAdapter;
import com.weltarix.jihua.an.ui.dialog.CommunityCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class SearchResultFragmentPost extends SearchResultFragmentBase {

    @BindView(R.id.rv_search_post)
    public SCRecyclerView rv_search_post;
    @BindView(R.id.ll_no_result)
    public LinearLayout ll_no_result;

    private CommunitySearchActiveAdapter mAdapter;
    /**
     * Backing data for mAdapter, created in initView, so the event handlers below rely on initView
     * having run first. List index i is always notified to the adapter as position i + 1.
     */
    private List<CommunityPostItem> communityPostItemList;
    /**
     * Time of the last accepted like tap from System.currentTimeMillis. It starts at 0, so the
     * first tap passes the interval check.
     */
    private long elapseTime;
    /**
     * Last non-empty keyword and endpoint passed to search. Both stay null until the first such
     * call, and initData replays them.
     */
    private String mKeyword;
    private String mUrl;

    /**
     * Blanks the four saved draft fields for a short post. Each key is suffixed with the current
     * user's UID, so drafts of different accounts are kept under separate keys.
     */
    private void clearDraft() {
        PrefUtil.putString("draft_text_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_" + UserUtils.getUID(getActivity()), "");
    }

    /**
     * Same as clearDraft but for the five article-draft keys, which carry an _article_ part before
     * the UID.
     */
    private void clearDraftArticle() {
        PrefUtil.putString("draft_title_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_text_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_article_" + UserUtils.getUID(getActivity()), "");
    }

    /**
     * Sends a follow request with status 1 for the post's author. Nothing is sent unless Gotologin
     * returns true, and errors are ignored, so on failure the row keeps its old state.
     */
    private void follow(final String uid, final int position, String active_id_type) {
        if (!MainHttpTask.getInstance().Gotologin(getActivity())) {
            return;
        }
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("status", 1);
        readerParams.putExtraParams("to_uid", uid);
        readerParams.putExtraParams("active_id_type", active_id_type);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/subscribe-status", readerParams.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The list may have been reloaded while the request was in flight. The row at
                // position is therefore updated only if it still exists and still belongs to uid.
                // The event below then updates every loaded post by that author, including this
                // one.
                if (position < communityPostItemList.size() && uid.equals(communityPostItemList.get(position).getUid())) {
                    communityPostItemList.get(position).setSubscribe(1);
                    mAdapter.notifyItemChanged(position + 1);
                }
                // This fragment receives this event itself in its RefreshCommunityFollowStatus
                // handler.
                EventBus.getDefault().post(new RefreshCommunityFollowStatus(uid, 1));
                EventBus.getDefault().post(new RefreshMine());
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Creates the fragment with an empty argument Bundle; the keyword and endpoint arrive later
     * through search.
     */
    public static SearchResultFragmentPost newInstance() {
        SearchResultFragmentPost baseFragment = new SearchResultFragmentPost();
        Bundle bundle = new Bundle();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    /**
     * An empty list shows the no-result view and tells the recycler there is nothing more to load;
     * otherwise the view is hidden.
     */
    private void updateNoResultView(List<CommunityPostItem> beanList) {
        if (beanList.size() == 0) {
            ll_no_result.setVisibility(View.VISIBLE);
            rv_search_post.setNoMore(true);
        } else {
            ll_no_result.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunity(RefreshCommunity refreshCommunity) {
        // A non-empty activeId means one post was deleted, and only that row is removed. An empty
        // id reloads the whole result set from page 1.
        if (!TextUtils.isEmpty(refreshCommunity.activeId)) {
            int index = -1;
            for (int i = 0; i < communityPostItemList.size(); i++) {
                CommunityPostItem articleItem = communityPostItemList.get(i);
                if (articleItem != null && articleItem.getActive_id().equals(refreshCommunity.activeId)) {
                    communityPostItemList.remove(i);
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // Rows after the removed one each move up by one. They are rebound from index + 1
                // onward so they pick up their new positions.
                mAdapter.notifyItemRemoved(index + 1);
                mAdapter.notifyItemRangeChanged(index + 1, communityPostItemList.size());
            }
            // The toast is shown whenever an id was given, even when no loaded post matched it.
            MyToast.Toast(getActivity(), getString(R.string.community_delete_post_success));
        } else {
            page = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityComment(RefreshCommunityComment refreshCommunityComment) {
        // Only the first post whose active id matches gets the new comment.
        String activeId = refreshCommunityComment.addCommentResult.getActive_id();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem articleItem = communityPostItemList.get(i);
            if (articleItem != null && articleItem.getActive_id().equals(activeId)) {
                Comment comment = new Comment();
                comment.setActive_id(activeId);
                comment.setContent(refreshCommunityComment.addCommentResult.getContent());
                comment.setNickname(refreshCommunityComment.addCommentResult.getNickname());
                comment.setUid(refreshCommunityComment.addCommentResult.getUid());
                comment.setComment_id(refreshCommunityComment.addCommentResult.getComment_id());
                // The new comment goes to the front of an existing list, and a null or empty list
                // is replaced with a fresh one holding just this comment. For example, a post with
                // comment_num 3 gets the new comment at index 0 and comment_num becomes 4.
                if (articleItem.getComment_list() != null && articleItem.getComment_list().size() > 0) {
                    articleItem.getComment_list().add(0, comment);
                } else {
                    articleItem.setComment_list(new ArrayList<Comment>());
                    articleItem.getComment_list().add(comment);
                }
                articleItem.setComment_num(articleItem.getComment_num() + 1);
                mAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityDelComment(RefreshCommunityDelComment refreshCommunityDelComment) {
        String activeId = refreshCommunityDelComment.delCommentResult.getActive_id();
        String commentId = refreshCommunityDelComment.delCommentResult.getComment_id();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem articleItem = communityPostItemList.get(i);
            if (articleItem != null && articleItem.getActive_id().equals(activeId)) {
                if (articleItem.getComment_list() != null && articleItem.getComment_list().size() > 0) {
                    List<Comment> commentlist = articleItem.getComment_list();
                    // Scans from the end and removes only the first comment with the given id; a
                    // null commentId removes nothing.
                    for (int j = commentlist.size() - 1; j >= 0; j--) {
                        Comment c = commentlist.get(j);
                        if (commentId != null && commentId.equals(c.getComment_id())) {
                            commentlist.remove(j);
                            break;
                        }
                    }
                }
                // The count is decremented for the matched post whether or not the comment was in
                // its local list, for example from 4 to 3.
                articleItem.setComment_num(articleItem.getComment_num() - 1);
                mAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowStatus(RefreshCommunityFollowStatus refreshCommunityFollowStatus) {
        String uid = refreshCommunityFollowStatus.getUid();
        // There is no break here, unlike the like and comment handlers, so every loaded post by
        // this uid is updated. Any follow status other than 1 is stored as 0.
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem articleItem = communityPostItemList.get(i);
            if (articleItem != null && articleItem.getUid().equals(uid)) {
                articleItem.setSubscribe((refreshCommunityFollowStatus.getFollowStatus() == 1) ? 1 : 0);
                mAdapter.notifyItemChanged(i + 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityLikeNum(RefreshCommunityLikeCount refreshCommunityLikeCount) {
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem articleItem = communityPostItemList.get(i);
            // An action of "1" counts as a like and any other value as an unlike. With like_num 5,
            // "1" gives 6 and is_like 1, and anything else gives 4 and is_like 0.
            if (articleItem != null && articleItem.getActive_id().equals(refreshCommunityLikeCount.activeId)) {
                long like_num = articleItem.getLike_num();
                articleItem.setLike_num(("1").equals(refreshCommunityLikeCount.action) ? like_num + 1 : like_num - 1);
                articleItem.setIs_like(("1").equals(refreshCommunityLikeCount.action) ? 1 : 0);
                mAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Override
    public int initContentView() {
        // Sets the inherited eventBusRegistered flag and starts paging at page 1 before handing
        // back the layout to inflate.
        eventBusRegistered = true;
        this.page = 1;
        return R.layout.fragment_search_result_post;
    }

    @Override
    public void initData() {
        // Replays the last stored search at the current page. Before any non-empty search this
        // sends nothing, because mKeyword is null.
        search(mUrl, mKeyword);
    }

    @Override
    public void initInfo(String response) {
        CommunityPostBean communityPostBean = gson.fromJson(response, CommunityPostBean.class);
        // total_page from the reply becomes pageSize, the last page number the server reports.
        this.pageSize = communityPostBean.total_page;
        // A page beyond the last one, or an empty reply, leaves the list unchanged and only makes
        // the footer 110 dp tall. For example, page 3 with total_page 2 takes this branch.
        if (page > pageSize || communityPostBean.list.isEmpty()) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rv_search_post.getFootView().getLayoutParams();
            layoutParams.height = UIHelper.dip2px(110);
            rv_search_post.getFootView().setLayoutParams(layoutParams);
        } else {
            if (page == 1) {
                // Page 1 replaces the list contents and resets index before page_size is added
                // below.
                communityPostItemList.clear();
                communityPostItemList.addAll(communityPostBean.list);
                // `index` counts rows loaded so far, advanced by the server's `page_size`. For
                // example, with a `page_size` of 20, `index` becomes 40 after page 2.
                index = 0;
                mAdapter.notifyDataSetChanged();
            } else {
                // Later pages append. With 20 rows loaded and 10 new ones, start is 20 and adapter
                // positions 21 to 30 are reported inserted.
                int start = communityPostItemList.size();
                communityPostItemList.addAll(communityPostBean.list);
                mAdapter.notifyItemRangeInserted(start + 1, communityPostBean.list.size());
            }
            index += communityPostBean.page_size;
            // A page that loaded rows sets the footer back to 50 dp.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rv_search_post.getFootView().getLayoutParams();
            layoutParams.height = UIHelper.dip2px(50);
            rv_search_post.getFootView().setLayoutParams(layoutParams);
        }
        // Runs after both branches, so an empty list after any reply shows the no-result view.
        updateNoResultView(communityPostItemList);
    }

    @Override
    public void initView() {
        setupRecyclerView(rv_search_post, LinearLayoutManager.VERTICAL, 0);
        // Pull-to-refresh is off; only load-more is enabled on this recycler.
        rv_search_post.setPullRefreshEnabled(false);
        rv_search_post.setLoadingMoreEnabled(true);
        // Zero change duration and no change animations make notifyItemChanged redraw a row in
        // place instead of cross-fading it. The handlers call it for every like, comment and
        // follow update.
        rv_search_post.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) rv_search_post.getItemAnimator()).setSupportsChangeAnimations(false);

        communityPostItemList = new ArrayList<>();
        // The same list instance is handed to the adapter, and the handlers mutate it before
        // notifying.
        mAdapter = new CommunitySearchActiveAdapter(activity, communityPostItemList, null);
        mAdapter.setClickListener(new CommunitySearchActiveAdapter.ClickListener() {
            @Override
            public void onCircleClick(String circle_id, String active_id_type) {
                Intent intent = new Intent(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", circle_id);
                activity.startActivity(intent);
                // Each click handler records a named event through GIOAPI.track after acting.
                GIOAPI.track("search_dynamic_belongcricle");
            }

            @Override
            public void onCommentDetailClick(String active_id, String active_id_type) {
                Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", active_id);
                intent.putExtra("active_id_type", active_id_type);
                activity.startActivity(intent);
            }

            @Override
            public void onFollowClick(String uid, int position, String active_id_type) {
                // position comes from the adapter and follow uses it directly as a list index.
                follow(uid, position, active_id_type);
                GIOAPI.track("search_dynamic_follow");
            }

            @Override
            public void onLikeClick(String active_id, String like, int position, String active_id_type) {
                likeOrNot(active_id, like, position, active_id_type);
                GIOAPI.track("search_dynamic_goodword");
            }

            @Override
            public void onPostCommentClick(String active_id, String active_id_type) {
                CommunityCommentInputDialogFragment
                        .newInstance(active_id, active_id_type)
                        .showAllowingStateLoss(activity.getSupportFragmentManager(),
                                "CommunityCommentInputDialogFragment");
                // When hosted by SearchAllActivity, the search keyword field loses focus while the
                // comment dialog opens.
                if (activity instanceof SearchAllActivity) {
                    ((SearchAllActivity)activity).activity_search_keywords.clearFocus();
                }
                GIOAPI.track("search_dynamic_remarke");
            }
        });
        rv_search_post.setAdapter(mAdapter);
        // Blanks the activeId and activeContent preference entries each time the view is built.
        PrefUtil.putString("activeId", "");
        PrefUtil.putString("activeContent", "");
    }

    public void likeOrNot(final String activeId, final String like, int position, String active_id_type) {
        // Taps closer together than Constants.MIN_CLICK_INTERVAL milliseconds are dropped without
        // moving elapseTime, so only the first of a rapid series is sent.
        if (System.currentTimeMillis() - elapseTime < Constants.MIN_CLICK_INTERVAL)
            return;
        elapseTime = System.currentTimeMillis();
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("like", like);
        readerParams.putExtraParams("active_id", activeId);
        readerParams.putExtraParams("active_id_type", active_id_type);
        // device_id is the stored PUSH_TOKEN string, or the empty default when none is stored.
        readerParams.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));
        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/active-like", readerParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {

            @Override
            public void onResponse(String response) {
                // Success is announced as an event rather than by editing the row here, and
                // RefreshCommunityLikeNum in this fragment then adjusts the count. Errors leave
                // everything unchanged.
                EventBus.getDefault().post(new RefreshCommunityLikeCount(activeId, like));
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postResult(PostFeedResult postFeedResult) {
        // A successful post clears the matching draft type and reloads results from page 1. A
        // failure shows the server's message, or a default text when that message is empty.
        if (postFeedResult.isSuccess()) {
            if (postFeedResult.isArticle()) {
                clearDraftArticle();
            } else {
                clearDraft();
            }
            page = 1;
            initData();
            if (!TextUtils.isEmpty(postFeedResult.getmCircleId())) {
                postFeedResult.ismIsDirectSelectCircle();
            }
        } else {
            MyToast.Toast(getActivity(),
                    TextUtils.isEmpty(postFeedResult.getErrMsg()) ?
                            getString(R.string.community_post_fail) : postFeedResult.getErrMsg());
        }
    }

    @Override
    public void search(String url, String keyword) {
        // An empty or null keyword returns before anything is stored, so mUrl and mKeyword keep
        // the previous search.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        mUrl = url;
        mKeyword = keyword;

        params = new ReaderParams(activity);
        if (!TextUtils.isEmpty(keyword)){
            params.putExtraParams("keyword", keyword);
        }
        // page_num is the inherited page counter, which the refresh handlers above set to 1 before
        // a fresh search.
        params.putExtraParams("page_num", page);
        httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams(url, params.generateParamsJson(), true, responseListener);
        // The no-result view is hidden as soon as a request is sent, and updateNoResultView shows
        // it again after an empty reply.
        ll_no_result.setVisibility(View.GONE);
    }
}
