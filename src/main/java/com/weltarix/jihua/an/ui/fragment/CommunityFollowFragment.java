/*
 * Shows a feed of posts by followed users, with a horizontal strip of followed circles as the list
 * header. initView builds the header, the adapter and its click callbacks over one shared post
 * list. initData requests the current page of posts, and also the circle strip on page 1, and
 * initInfo then replaces or extends that list. EventBus handlers keep the list in step with likes,
 * comments, follows, deletions and new posts, editing items in place and notifying the adapter at
 * list index plus two. Like and follow requests post those same events on success, so local
 * changes come back through the handlers.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowCircle;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowStatus;
import com.weltarix.jihua.an.eventbus.RefreshCommunityLikeCount;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.CircleFollowItem;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.CommunityPostBean;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.adapter.CommunityFollowAdapter;
import com.weltarix.jihua.an.ui.dialog.CommunityCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.dialog.ReportDialogFragment;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Marked for the monitoring SDK, whose instrumentation calls wrap JSON parsing, layout inflation
 * and click handling below.
 */
@Instrumented
public class CommunityFollowFragment extends BaseFragment {
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;

    /**
     * Counts handled loads and errors. errorInfo shows an error toast only once this is above
     * zero, so a failure on the very first load shows the empty view without a toast.
     */
    private int counter = 0;
    private CommunityFollowAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so every edit must be followed by the matching notify
     * call at index plus two, because adapter positions sit two ahead of list indexes.
     */
    private List<CommunityPostItem> communityPostItemList;
    /**
     * Inflated once in initView; initCircleView later refills its container and switches its
     * height between WRAP_CONTENT and 0.
     */
    private View headerView;
    private CircleItemViewHolder circleItemViewHolder;
    /**
     * Compared against Constants.MIN_CLICK_INTERVAL in likeOrNot.
     */
    private long elapseTime; //上次点击的时间

    /**
     * Blanks the current user's plain post draft. Each key ends with the UID, so only that user's
     * entries are touched; article drafts use separate keys and are cleared by clearDraftArticle.
     */
    private void clearDraft() {
        PrefUtil.putString("draft_text_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_" + UserUtils.getUID(getActivity()), "");
    }

    private void clearDraftArticle() {
        PrefUtil.putString("draft_title_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_text_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_article_" + UserUtils.getUID(getActivity()), "");
    }

    /**
     * Sends a follow request for the post author uid. On success it marks the tapped row and
     * broadcasts the new status so every loaded post by that author follows.
     */
    private void follow(final String uid, final int position, String activeIdType) {
        // No request is sent when Gotologin returns false.
        if (!MainHttpTask.getInstance().Gotologin(getActivity())) {
            return;
        }

        ReaderParams params = new ReaderParams(activity);
        // Status 1 matches the setSubscribe(1) applied to the row on success.
        params.putExtraParams("status", 1);
        params.putExtraParams("to_uid", uid);
        params.putExtraParams("active_id_type", activeIdType);

        HttpUtils httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams("/user/subscribe-status", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The list may have been reloaded or shortened while the request ran, so the row
                // is updated only if position is still in range and still holds the same author.
                if (position < communityPostItemList.size() && uid.equals(communityPostItemList.get(position).getUid())) {
                    communityPostItemList.get(position).setSubscribe(1);
                    mAdapter.notifyItemChanged(position + 2);
                }

                // RefreshCommunityFollowStatus in this fragment also receives this event and marks
                // every other loaded post by uid as followed; RefreshMine goes to other
                // subscribers.
                EventBus.getDefault().post(new RefreshCommunityFollowStatus(uid,1));
                EventBus.getDefault().post(new RefreshMine());

            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Fetches the followed circles for the header strip and passes the parsed list, or null on
     * error, to initCircleView.
     */
    private void initCircle() {
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));

        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/follow-circle", readerParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                // A failed fetch is handled like an empty list, which collapses the header to zero
                // height.
                initCircleView(null);
            }

            @Override
            public void onResponse(String response) {
                Type type = new TypeToken<List<CircleFollowItem>>() {
                }.getType();
                List<CircleFollowItem> list = (List<CircleFollowItem>) (!(gson instanceof Gson) ? gson.fromJson(response, type)
                        : GsonInstrumentation.fromJson(gson, response, type));
                initCircleView(list);
            }
        });
    }

    /**
     * A non-empty list makes the header visible and rebuilds one tappable item per circle; a null
     * or empty list hides the header by giving it zero height.
     */
    private void initCircleView(List<CircleFollowItem> list) {
        if (list != null && list.size() > 0) {
            RecyclerView.LayoutParams layoutParams;
            if (headerView != null && headerView.getLayoutParams() != null)
                layoutParams = (RecyclerView.LayoutParams) headerView.getLayoutParams();
            else
                layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // Reset to WRAP_CONTENT because an earlier empty result may have left the height at 0.
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            if (headerView != null)
                headerView.setLayoutParams(layoutParams);
            // Cleared first so each refresh rebuilds the strip instead of adding duplicates after
            // the old items.
            circleItemViewHolder.llCircleContainer.removeAllViews();
            for (final CircleFollowItem circleItem : list) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                final View itemView;
                if(!(inflater instanceof LayoutInflater)) {
                    itemView = inflater.inflate(R.layout.item_circle_follow, null);
                } else {
                    itemView = XMLParseInstrumentation.inflate(inflater,R.layout.item_circle_follow, null);
                }
                final CircleViewHolder circleViewHolder = new CircleViewHolder(itemView);
                MyGlide.GlideImage(activity, circleItem.getCircle_icon(), circleViewHolder.iv_circle);
                circleViewHolder.tv_circle_name.setText(circleItem.getCircle_title());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view,CommunityFollowFragment.class);
                        VdsAgent.onClick(this, view);
                        // scroll the tapped circle's hidden part into view
                        Rect rect = new Rect();
                        itemView.getLocalVisibleRect(rect);
                        // Scrolls a partly hidden item fully into view. For example, width 100
                        // with visible rect left 0 and right 60 scrolls right by 40; a visible
                        // rect with left 30 scrolls left by 30.
                        int autoScroll = rect.left > 0 ? -rect.left : itemView.getWidth() - rect.right;
                        circleItemViewHolder.hsvCircle.smoothScrollBy(autoScroll, 0);

                        Intent intent = new Intent(activity, CommunityCircleActivity.class);
                        intent.putExtra("circleId", circleItem.getCircle_id());
                        activity.startActivity(intent);
                        GIOAPI.track("follow_click_number");
                        MethodInfo.onClickEventEnd();
                    }
                });

                circleItemViewHolder.llCircleContainer.addView(itemView);
                circleItemViewHolder.llCircleContainer.invalidate();
            }
        } else {
            // Zero height hides the header row but leaves it in the adapter, so post positions
            // keep their offset of two.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerView.getLayoutParams();
            if (layoutParams == null)
                layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.height = 0;
            if (headerView != null)
                headerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the no-result view for a null or empty list and also calls setNoMore(true) on the
     * recycler view; otherwise it hides the view.
     */
    private void updateNoResultView(List<CommunityPostItem> result){
        if (result == null || result.size() == 0) {
            this.fragment_option_noresult.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.fragment_option_noresult,View.VISIBLE);
            publicRecycleview.setNoMore(true);
        }else {
            this.fragment_option_noresult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.fragment_option_noresult,View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunity(RefreshCommunity event) {
        if (TextUtils.isEmpty(event.activeId)) {
            page = 1;
            initData();
        } else {
            int pos = -1;
            for (int i = 0; i < communityPostItemList.size(); i++) {
                CommunityPostItem item = communityPostItemList.get(i);
                if (item != null && item.getActive_id().equals(event.activeId)) {
                    communityPostItemList.remove(i);
                    pos = i;
                    break;
                }
            }
            if (pos != -1) {
                mAdapter.notifyItemRemoved(pos+2);
                mAdapter.notifyItemRangeChanged(pos+2,communityPostItemList.size());
            }
            // The success toast is shown even when no loaded post matched activeId.
            MyToast.Toast(getActivity(), getString(R.string.community_delete_post_success));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityComment(RefreshCommunityComment event) {
        String activeId = event.addCommentResult.getActive_id();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getActive_id().equals(activeId)) {
                Comment comment = new Comment();
                comment.setActive_id(activeId);
                comment.setContent(event.addCommentResult.getContent());
                comment.setNickname(event.addCommentResult.getNickname());
                comment.setUid(event.addCommentResult.getUid());
                comment.setComment_id(event.addCommentResult.getComment_id());
                if (item.getComment_list() != null && item.getComment_list().size() > 0) {
                    // The new comment goes first in the post's comment list.
                    item.getComment_list().add(0, comment);
                } else {
                    // A null or empty list is replaced by a fresh list holding just the new
                    // comment.
                    item.setComment_list(new ArrayList<Comment>());
                    item.getComment_list().add(comment);
                }
                item.setComment_num(item.getComment_num() + 1);
                mAdapter.notifyItemChanged(i + 2);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityDelComment(RefreshCommunityDelComment event) {
        String activeId = event.delCommentResult.getActive_id();
        String commentId = event.delCommentResult.getComment_id();

        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getActive_id().equals(activeId)) {
                if (item.getComment_list() != null && item.getComment_list().size() > 0) {
                    List<Comment> comments = item.getComment_list();
                    // Scans from the end and removes at most one comment, the last one in the list
                    // whose id matches.
                    for (int j = comments.size() - 1; j >= 0; j--) {
                        if (commentId != null && commentId.equals(comments.get(j).getComment_id())) {
                            comments.remove(j);
                            break;
                        }
                    }
                }
                // The count drops by one even when no matching comment was found in the item's
                // list.
                item.setComment_num(item.getComment_num() - 1);
                mAdapter.notifyItemChanged(i + 2);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowCircle(RefreshCommunityFollowCircle event) {
        initCircle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowStatus(RefreshCommunityFollowStatus event) {
        String uid = event.getUid();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getUid().equals(uid)) {
                item.setSubscribe(event.getFollowStatus() == 1 ? 1 : 0);
                mAdapter.notifyItemChanged(i + 2);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityLikeNum(RefreshCommunityLikeCount event) {
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem item = communityPostItemList.get(i);
            if (item != null && item.getActive_id().equals(event.activeId)) {
                long likeNum = item.getLike_num();
                item.setLike_num("1".equals(event.action) ? ++likeNum : --likeNum);
                item.setIs_like("1".equals(event.action) ? 1 : 0);
                mAdapter.notifyItemChanged(i + 2);
                break;
            }
        }
    }

    @Override
    public void errorInfo(String msg) {
        super.errorInfo(msg);
        if (page == 1) {
            communityPostItemList.clear();
            index = 0;
            mAdapter.notifyDataSetChanged();
            updateNoResultView(null);
        }
        if (counter > 0)
            MyToast.ToastError(activity, msg);

        counter++;
    }

    @Override
    public int initContentView() {
        eventBusRegistered = true;
        page = 1;
        return R.layout.fragment_community_follow;
    }

    @Override
    public void initData() {
        if (page == 1) {
            initCircle();
            GIOAPI.track("follow_down_new_number");
        }

        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("page_num", page);
        params.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));
        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/follow-active-list", params.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String result) {
        // Parses a page of posts. Page 1 replaces the list and later pages append to it, and a
        // page beyond total_page or an empty list is treated as no data.
        CommunityPostBean communityPostBean = (CommunityPostBean) (!(gson instanceof Gson) ? gson.fromJson(result, CommunityPostBean.class)
                : GsonInstrumentation.fromJson(gson, result, CommunityPostBean.class));
        // pageSize holds the server's total page count.
        pageSize = communityPostBean.total_page;
        if (page <= communityPostBean.total_page && !communityPostBean.list.isEmpty()) {
            if (page == 1) {
                communityPostItemList.clear();
                communityPostItemList.addAll(communityPostBean.list);
                index = 0;
                mAdapter.notifyDataSetChanged();
            } else {
                communityPostItemList.addAll(communityPostBean.list);
                // Insertion starts at the first new item's adapter position. For example, 10
                // loaded posts plus 10 new ones gives size 20, start 20 - 10 + 2 = 12 and count
                // 10.
                mAdapter.notifyItemRangeInserted(communityPostItemList.size() - communityPostBean.list.size() + 2, communityPostBean.list.size());
            }
            index += communityPostBean.page_size;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) publicRecycleview.getFootView().getLayoutParams();
            // The footer is 50dp while pages keep arriving; the no-more branch below enlarges it
            // to 110dp.
            layoutParams.height = UIHelper.dip2px(50);
            publicRecycleview.getFootView().setLayoutParams(layoutParams);
        } else {
            if (page == 1) {
                communityPostItemList.clear();
                index = 0;
                mAdapter.notifyDataSetChanged();
                // Page 1 with no data empties the list and leaves the header strip as it is.
                GIOAPI.track("follow_see_less_number");
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) publicRecycleview.getFootView().getLayoutParams();
                layoutParams.height = UIHelper.dip2px(110);
                publicRecycleview.getFootView().setLayoutParams(layoutParams);
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.community_no_more));
            }
        }
        // Runs after both branches, so the no-result view always reflects the list as it now
        // stands.
        updateNoResultView(communityPostItemList);
        counter++;
    }

    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        LayoutInflater inflater = LayoutInflater.from(activity);
        if(!(inflater instanceof LayoutInflater)) {
            headerView =inflater.inflate(R.layout.item_circle_follow_header, null);
        } else {
            headerView = XMLParseInstrumentation.inflate(inflater,R.layout.item_circle_follow_header, null);
        }
        circleItemViewHolder = new CircleItemViewHolder(headerView);
        publicRecycleview.addHeaderView(headerView);
        // The list's minimum height is 200dp on screens taller than 1920 pixels and 160dp
        // otherwise.
        if (UIHelper.getScreenHeight() > 1920)
            publicRecycleview.setMinimumHeight(ImageUtil.dp2px(200));
        else
            publicRecycleview.setMinimumHeight(ImageUtil.dp2px(160));

        publicRecycleview.setPullRefreshEnabled(true);
        publicRecycleview.setLoadingMoreEnabled(true);
        // Change animations are turned off so the frequent notifyItemChanged calls from the event
        // handlers redraw rows without a cross-fade.
        publicRecycleview.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) publicRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        communityPostItemList = new ArrayList<>();
        // The adapter gets the same list instance that initInfo and the handlers later change.
        mAdapter = new CommunityFollowAdapter( activity, communityPostItemList, null);
        mAdapter.setClickListener(new CommunityFollowAdapter.ClickListener() {
            @Override
            public void onCommentDetailClick(String activeId, String activeIdType) {
                Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", activeId);
                intent.putExtra("active_id_type", activeIdType);
                activity.startActivity(intent);
            }
            @Override
            public void onFollowClick(String uid, int position, String activeIdType) {
                follow(uid, position, activeIdType);
                GIOAPI.track("follow_user_click_number");
            }
            @Override
            public void onPostReportClick(String activeId, String activeIdType) {
                ReportDialogFragment.newInstance(10, activeId, null, null).showAllowingStateLoss(activity.getSupportFragmentManager(), "ReportDialogFragment");
            }
            @Override
            public void onLikeClick(String mActiveId, String like, int position, String activeIdType) {
                likeOrNot(mActiveId, like, position, activeIdType);
                GIOAPI.track("follow_click_good_number");
            }
            @Override
            public void onPostCommentClick(String mActiveId, String activeIdType) {
                CommunityCommentInputDialogFragment.newInstance(mActiveId, activeIdType, "CommunityFollowFragment").showAllowingStateLoss(activity.getSupportFragmentManager(),
                        "CommunityCommentInputDialogFragment");
            }
            @Override
            public void onCircleClick(String circleId, String activeIdType) {
                Intent intent = new Intent(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", circleId);
                activity.startActivity(intent);
                GIOAPI.track("follow_quanzi_click_number");
            }
        });
        publicRecycleview.setAdapter(mAdapter);

        // The "activeId" and "activeContent" preference entries are blanked each time the view is
        // set up.
        PrefUtil.putString("activeId", "");
        PrefUtil.putString("activeContent", "");
    }

    /**
     * Sends a like or unlike request for a post. The displayed count is not changed here; on
     * success the posted RefreshCommunityLikeCount event is applied by RefreshCommunityLikeNum.
     */
    public void likeOrNot(final String activeId, final String like, final int position, String activeIdType) {
        // ignore rapid repeated clicks
        if (System.currentTimeMillis() - elapseTime < Constants.MIN_CLICK_INTERVAL) {
            return;
        }

        // The time is stored before the request, so a second click within the interval is dropped
        // even if the first request fails.
        elapseTime = System.currentTimeMillis();

        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("like", like);
        readerParams.putExtraParams("active_id", activeId);
        readerParams.putExtraParams("active_id_type", activeIdType);
        readerParams.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));

        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/active-like", readerParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
            }

            @Override
            public void onResponse(String response) {
                // A failed request posts nothing, so the like count and state on screen stay
                // unchanged.
                EventBus.getDefault().post(new RefreshCommunityLikeCount(activeId, like));

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postResult(PostFeedResult event) {
        if (event.isSuccess()) {
            if (event.isArticle()) {
                clearDraftArticle();
            } else {
                clearDraft();
            }
            page = 1;
            initData();
            if (!TextUtils.isEmpty(event.getmCircleId())) {
                event.ismIsDirectSelectCircle();
            }

        } else {
            MyToast.Toast(getActivity(), TextUtils.isEmpty(event.getErrMsg()) ? getString(R.string.community_post_fail) : event.getErrMsg());
        }
    }

    /**
     * Holds the header's circle container and scroller, which ButterKnife.bind fills by id from
     * the header view.
     */
    public static class CircleItemViewHolder {
        @BindView(R.id.ll_circle_container)
        public LinearLayout llCircleContainer;
        @BindView(R.id.hsv_circle)
        public HorizontalScrollView hsvCircle;

        public CircleItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * One of these is made for each circle item that initCircleView inflates, giving access to its
     * icon and name views.
     */
    public static class CircleViewHolder {
        @BindView(R.id.iv_circle_icon)
        public RoundImageView iv_circle;
        @BindView(R.id.tv_circle_name)
        public TextView tv_circle_name;

        public CircleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
