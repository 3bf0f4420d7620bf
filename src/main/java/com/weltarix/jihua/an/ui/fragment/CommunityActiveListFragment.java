/*
 * Shows a paged feed of community posts for one circle and type, loaded from
 * /community/active-list, and keeps that feed in step with likes, follows, comments, deletions and
 * new posts. initView creates the list and the adapter that reads from it, so it must run before
 * any load or event handler touches the list; initData requests the current page and initInfo
 * merges the reply into the list. Each post's adapter position is its list index plus one, and
 * every notify call here adds that offset. Like changes reach the list only through an EventBus
 * event that this fragment also receives on the main thread; follow marks the clicked post itself
 * and also posts an event that updates every post by that user.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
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
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.CommunityPostBean;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.adapter.CommunityCircleListAdapter;
import com.weltarix.jihua.an.ui.dialog.CommunityCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子
 */
@Instrumented
public class CommunityActiveListFragment extends BaseFragment {
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    /**
     * Reads communityPostItemList directly, so every change to the list must be followed by a
     * notify call at list index plus one.
     */
    private CommunityCircleListAdapter mAdapter;

    /**
     * Created once in initView and never replaced: page 1 clears and refills it, later pages
     * append to it, and the event handlers edit it in place.
     */
    private List<CommunityPostItem> communityPostItemList;
    /**
     * Stays empty when no arguments were given; sent as circle_id with every list request.
     */
    private String circleId = "";

    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;

    /**
     * Read from the arguments, sent as the list request's type and passed on to the adapter.
     */
    private int type;
    /**
     * Time in milliseconds of the last like click that passed the interval check in likeOrNot.
     */
    private long elapseTime;

    @Override
    public void errorInfo(String error) {
        super.errorInfo(error);
    }

    /**
     * Empties the current user's post draft; each key ends with the user id, so drafts stored
     * under other users' ids are left as they are.
     */
    private void clearDraft() {
        PrefUtil.putString("draft_text_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_" + UserUtils.getUID(getActivity()), "");
    }

    /**
     * Same as clearDraft, but for the article draft, which also stores a title.
     */
    private void clearDraftArticle() {
        PrefUtil.putString("draft_title_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_text_article_" + UserUtils.getUID(getActivity()), "");        //草稿文字
        PrefUtil.putString("draft_images_article_" + UserUtils.getUID(getActivity()), "");        //草稿图片
        PrefUtil.putString("draft_circle_id_article_" + UserUtils.getUID(getActivity()), "");        //草稿圈子Id
        PrefUtil.putString("draft_circle_name_article_" + UserUtils.getUID(getActivity()), "");        //草稿圈子名称

    }

    /**
     * Sends a follow request (status 1) for uid, or stops at once when Gotologin returns false.
     * The post at position is captured before the request so the reply marks that post even if the
     * list was reloaded or shifted in the meantime.
     */
    private void follow(String uid, final int position, String activeIdType) {
        if (!MainHttpTask.getInstance().Gotologin(getActivity())) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("status", 1);
        params.putExtraParams("to_uid", uid);
        params.putExtraParams("active_id_type", activeIdType);
        final CommunityPostItem followItem = communityPostItemList.get(position);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/subscribe-status", params.generateParamsJson(),
                false, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // followItem is the item captured when the follow button was clicked.
                        followItem.setSubscribe(1);
                        // Finds the captured post again; after a reload it is gone (indexOf gives
                        // -1) and no row is refreshed, yet the events below still update every
                        // post by that user and the mine page.
                        int currentIndex = communityPostItemList.indexOf(followItem);
                        if (currentIndex >= 0) {
                            mAdapter.notifyItemChanged(currentIndex + 1);
                        }
                        String uid = followItem.getUid();
                        EventBus.getDefault().post(new RefreshCommunityFollowStatus(uid, 1));
                        EventBus.getDefault().post(new RefreshMine());
                    }

                    // A failed request leaves the post unchanged.
                    @Override
                    public void onErrorResponse(String response) {

                    }
                });
    }

    /**
     * Stores the arguments under circleId and type, the keys onCreate reads back.
     */
    public static CommunityActiveListFragment newInstance(String circleId, int type) {
        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        args.putInt("type", type);
        CommunityActiveListFragment f = new CommunityActiveListFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * An empty list shows the no-result layout and tells the recycler view there is nothing more
     * to load; a non-empty one hides the layout. Each VdsAgent call reports the visibility that
     * was just set.
     */
    private void updateNoResultView(List<CommunityPostItem> list) {
        if (list.size() == 0) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
            publicRecycleview.setNoMore(true);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
        }
    }

    //刷新圈子列表数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunity(RefreshCommunity event) {
        //删除帖子
        if (!TextUtils.isEmpty(event.activeId)){
            // Only the first post with a matching active id is removed.
            boolean isRemoved = false;
            int removeIndex = -1;
            for (int i = 0 ; i < communityPostItemList.size(); i ++){
                CommunityPostItem item = communityPostItemList.get(i);
                if (item != null && item.getActive_id().equals(event.activeId)){
                    communityPostItemList.remove(i);
                    isRemoved = true;
                    removeIndex = i;
                    break;
                }
            }
            //删除
            if (isRemoved){
                // With the post at list index 2 removed, adapter position 3 is removed and the
                // rows from position 3 on are rebound.
                mAdapter.notifyItemRemoved(removeIndex + 1);
                mAdapter.notifyItemRangeChanged(removeIndex + 1,communityPostItemList.size());
            }
            // The toast is shown whether or not the post was found in this list.
            MyToast.Toast(getActivity(), getString(R.string.community_delete_post_success));
        }else {
            //更新列表
            page = 1;
            // An event without an active id reloads from page 1, which makes initInfo replace the
            // whole list.
            initData();
        }
    }

    //添加评论
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityComment(RefreshCommunityComment event) {
        //刷新评论数据
        String active_id = event.addCommentResult.getActive_id();
        // Only the first post with the event's active id receives the new comment.
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getActive_id().equals(active_id)) {
                Comment comment = new Comment();//添加一个评论
                comment.setActive_id(active_id);
                comment.setContent(event.addCommentResult.getContent());
                comment.setNickname(event.addCommentResult.getNickname());
                comment.setUid(event.addCommentResult.getUid());
                comment.setComment_id(event.addCommentResult.getComment_id());
                // The new comment goes to the front of an existing list; a null or empty list is
                // replaced by a new list holding only this comment.
                if (item.getComment_list() != null && item.getComment_list().size() > 0) {
                    item.getComment_list().add(0, comment);
                } else {
                    item.setComment_list(new ArrayList<Comment>());
                    item.getComment_list().add(comment);
                }
                // comment_num counts all comments, not just the loaded ones, so it is raised
                // separately.
                item.setComment_num(item.getComment_num() + 1);
                mAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    //删除评论
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityDelComment(RefreshCommunityDelComment event) {
        String active_id = event.delCommentResult.getActive_id();
        String comment_id = event.delCommentResult.getComment_id();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getActive_id().equals(active_id)) {
                if (item.getComment_list() != null && item.getComment_list().size() > 0) {
                    List<Comment> comment_list = item.getComment_list();
                    // Scans from the end and removes only the last comment whose id matches; a
                    // null comment id removes nothing.
                    for (int j = comment_list.size() - 1; j >= 0; j--) {
                        if (comment_id != null && comment_id.equals(comment_list.get(j).getComment_id())) {
                            comment_list.remove(j);
                            break;
                        }
                    }
                }
                // The count drops by one whether or not the comment was among the loaded ones.
                item.setComment_num(item.getComment_num() - 1);
                mAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    //关注
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowStatus(RefreshCommunityFollowStatus event) {
        String uid = event.getUid();
        // No break: one user can own several posts in the list, and each of them is updated.
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getUid().equals(uid)) {
                // Any status other than 1 is stored as 0.
                item.setSubscribe(event.getFollowStatus() == 1 ? 1 : 0);
                mAdapter.notifyItemChanged(i + 1);
            }
        }
    }

    //点赞
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityLikeNum(RefreshCommunityLikeCount event) {
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getActive_id().equals(event.activeId)) {
                long like_num = item.getLike_num();

                // Action "1" adds a like and marks the post liked; any other action removes one
                // and clears the mark. With like_num 5, "1" stores 6 and anything else stores 4.
                item.setLike_num("1".equals(event.action) ? ++like_num : --like_num);
                item.setIs_like("1".equals(event.action) ? 1 : 0);

                mAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Override
    public int initContentView() {
        // Sets the inherited eventBusRegistered flag and resets paging before the layout is
        // returned; the @Subscribe handlers here only receive events while the fragment is
        // registered with EventBus.
        eventBusRegistered = true;
        page = 1;
        return R.layout.fragment_community_suggest;
    }


    @Override
    public void initData() {
        // Requests the page held in page for this circle and type, with the stored push token
        // (empty if none) as device_id; the reply is handled by the inherited responseListener.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("page_num", page);
        params.putExtraParams("circle_id", circleId);
        params.putExtraParams("type", type);
        params.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));
        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/active-list",
                params.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String json) {
        // Both branches parse the JSON into CommunityPostBean; the GsonInstrumentation path is
        // taken when gson is a Gson instance.
        CommunityPostBean detail = (gson instanceof Gson)
                ? GsonInstrumentation.fromJson(gson, json, CommunityPostBean.class)
                : gson.fromJson(json, CommunityPostBean.class);
        // pageSize holds total_page, the number of pages, not the number of items per page.
        pageSize = detail.total_page;
        // A page past the last one, or an empty page, adds nothing; it makes the footer 170dp and
        // shows the no-more toast.
        if (page <= pageSize && !detail.list.isEmpty()) {
            // Page 1 replaces the list and resets index; later pages append to it.
            if (page == 1) {
                communityPostItemList.clear();
                communityPostItemList.addAll(detail.list);
                index = 0;
                mAdapter.notifyDataSetChanged();
            } else {
                int insertStart = communityPostItemList.size();
                communityPostItemList.addAll(detail.list);
                // The whole page is reported as inserted after the items already in the list.
                mAdapter.notifyItemRangeInserted(insertStart + 1, detail.list.size());
            }

            // index grows by the server's page_size, not by the number of posts actually received.
            index += detail.page_size;

            // After a page with posts the footer shrinks to 50dp, from the 170dp the end-of-list
            // branch sets.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) publicRecycleview.getFootView().getLayoutParams();
            layoutParams.height = UIHelper.dip2px(50.0);
            publicRecycleview.getFootView().setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) publicRecycleview.getFootView().getLayoutParams();
            layoutParams.height = UIHelper.dip2px(170.0);
            publicRecycleview.getFootView().setLayoutParams(layoutParams);
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.community_list_no_more));
        }
        //处理无结果view
        updateNoResultView(communityPostItemList);
    }


    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        publicRecycleview.setPullRefreshEnabled(true);
        publicRecycleview.setLoadingMoreEnabled(true);

        //取消Item刷新动画(刷新item跳动)
        publicRecycleview.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) publicRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);

        // The list and the adapter share this one list instance; because both are created here,
        // initInfo and every event handler need initView to have run first.
        communityPostItemList = new ArrayList<>();
        mAdapter = new CommunityCircleListAdapter(activity, communityPostItemList, null);
        // Hides the circle view on each post and passes type on to the adapter.
        mAdapter.setHideCircleView(true);
        mAdapter.setType(type);

        // Adapter clicks: circle and detail clicks open activities with the ids, follow and like
        // go through follow and likeOrNot, and comment opens the input dialog, which
        // showAllowingStateLoss can show even after state was saved.
        mAdapter.setClickListener(new CommunityCircleListAdapter.ClickListener() {
            @Override
            public void onCircleClick(String circleId, String activeIdType) {
                Intent intent = new Intent(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", circleId);
                intent.putExtra("active_id_type", activeIdType);
                activity.startActivity(intent);
            }

            @Override
            public void onFollowClick(String uid, int position, String activeIdType) {
                follow(uid, position, activeIdType);
            }

            @Override
            public void onCommentDetailClick(String activeId, String activeIdType) {
                Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", activeId);
                intent.putExtra("active_id_type", activeIdType);
                activity.startActivity(intent);
            }

            @Override
            public void onLikeClick(String activeId, String cmd, final int position, String activeIdType) {
                likeOrNot(activeId, cmd, position, activeIdType);
            }

            @Override
            public void onPostCommentClick(String activeId, String activeIdType) {
                CommunityCommentInputDialogFragment.newInstance(activeId, activeIdType)
                        .showAllowingStateLoss(activity.getSupportFragmentManager(), "CommunityCommentInputDialogFragment");
            }
        });

        publicRecycleview.setAdapter(mAdapter);
        //清除缓存的帖子ID和内容
        PrefUtil.putString("activeId", "");
        PrefUtil.putString("activeContent", "");
    }


    /**
     * Ignores clicks that come within Constants.MIN_CLICK_INTERVAL milliseconds of the last
     * accepted one; elapseTime moves only when a click passes. A successful reply posts
     * RefreshCommunityLikeCount, which RefreshCommunityLikeNum here applies; nothing changes
     * locally before the reply or when the request fails.
     */
    public void likeOrNot(String activeId, final String like, final int position, String activeIdType) {
        if (System.currentTimeMillis() - elapseTime < Constants.MIN_CLICK_INTERVAL) {
            return;
        }
        elapseTime = System.currentTimeMillis();
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("like", like);//1 点赞, 0 取消
        params.putExtraParams("active_id", activeId);
        params.putExtraParams("active_id_type", activeIdType);
        params.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));
        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/active-like",
                params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        EventBus.getDefault().post(new RefreshCommunityLikeCount(activeId, like));
                    }

                    @Override
                    public void onErrorResponse(String response) {

                    }
                });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments(); //获取数据
        // Without arguments circleId stays empty and type stays 0.
        if (bundle != null) {
            circleId = bundle.getString("circleId");
            type = bundle.getInt("type");
        }
    }

    /**
     * On success, clears the draft of the kind that was posted (article or not) and reloads from
     * page 1; on failure, shows the server's message, or a default text when that message is
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postResult(PostFeedResult event) {
        if (event.isSuccess()) {
            //清除草稿
            if (event.isArticle()) {
                clearDraftArticle();
            }else {
                clearDraft();
            }
            page = 1;
            initData();
        } else {
            MyToast.Toast(getActivity(), TextUtils.isEmpty(event.getErrMsg()) ? getString(R.string.community_post_fail) : event.getErrMsg());
        }
    }

}
