/*
 * Shows one community post with its comments. initView reads active_id and active_id_type from the
 * launching Intent, sets up the comment list with the post header added as a list header, and
 * wires the comment input. initData loads the post details when on the first page and always loads
 * the current comment page; processInfoView fills the header and initInfo fills commentList.
 * Liking, following, commenting, replying and deleting first change infoBean, the header views and
 * commentList locally, then post EventBus events so other screens can refresh. The shared reply
 * state (mCommentId, mCurrSelectNickname and their long-click copies) decides whether a sent
 * comment is top-level or a reply.
 */
package com.weltarix.jihua.an.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.KeyboardUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.RefreshCommunityComment;
import com.weltarix.jihua.an.eventbus.RefreshCommunityDelComment;
import com.weltarix.jihua.an.eventbus.RefreshCommunityDisLikeStatus;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowStatus;
import com.weltarix.jihua.an.eventbus.RefreshCommunityLikeCount;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.StoreScrollStatus;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.CommentItem;
import com.weltarix.jihua.an.model.CommunityAddCommentResult;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.CommunityCommentAdapter;
import com.weltarix.jihua.an.ui.dialog.BaseMenuDialogFragment;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogOther;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogSelf;
import com.weltarix.jihua.an.ui.dialog.ShareCommunityDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.GlideEngine;
import com.weltarix.jihua.an.ui.view.NinePicContainer;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;
import com.weltarix.jihua.an.utils.SoftInputUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区动态详情页面
 */
@Instrumented
public class CommunityPostDetailActivity extends BaseActivity {

    /**
     * Post id and its type from the Intent extras; both are sent with every request in this class.
     */
    private String active_id;
    private String active_id_type;

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;

    @BindView(R.id.title_bar)
    ConstraintLayout title_bar;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_report)
    ImageView iv_report;
    @BindView(R.id.author)
    TextView author;

    @BindView(R.id.activity_comment_list_add_comment)
    EditText activity_comment_list_add_comment;
    @BindView(R.id.send_comment)
    TextView send_comment;
    /**
     * Id of the comment being replied to; null or empty means the next send creates a top-level
     * comment and leaves out the pid parameter.
     */
    private String mCommentId;
    private String mCurrSelectNickname;

    private BaseMenuDialogFragment baseMenuDialogFragment;
    /**
     * True only while the list is scrolled past the 50dp threshold and the top follow button is
     * shown; RefreshCommunityFollowStatus reads it to decide whether an unfollow shows the button
     * again.
     */
    private boolean showTopFollow = false;
    @BindView(R.id.follow_fl)
    FrameLayout topFollowFl;
    @BindView(R.id.follow_tv)
    TextView followTv;

    /**
     * Post details from /community/active-info; null until that reply arrives, so handlers that
     * run earlier and dereference it depend on the reply having come in first.
     */
    private CommunityPostItem infoBean;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.rl_recyclerview)
    RelativeLayout rl_recyclerview;
    @BindView(R.id.rl_input_layout)
    RelativeLayout rl_input_layout;
    /**
     * Backing list shared with mAdapter; every change to it is followed by a notify call that
     * shifts list index i to adapter position i + 2, because rows such as the header sit ahead of
     * the comments.
     */
    private List<Comment> commentList;
    private CommunityCommentAdapter mAdapter;
    private InfoCommentViewHolder viewHolder;
    /**
     * Reply target chosen from the long-press menu; onKeyboardShow moves it into mCommentId when
     * the keyboard opens and then empties it.
     */
    private String mLongClickReplyCommentId;
    private String mLongClickReplyNickname;
    private String mAuthorUid;
    private String mNickName;
    /**
     * Dislike flag as a string ("1" or "0" once an event has set it); it is passed to the share
     * dialog as blockStatus.
     */
    private String mIsDisLike;

    @Override
    public int initContentView() {
        // These flags are set before the layout id is returned; the base class reads them.
        isLightStatusBar = false;
        isStatusBarFit = true;
        return R.layout.activity_post_detail;
    }

    @Override
    public void initInfo(String result) {
        // Parses one comment page. The first test accepts the page while pageNum is within
        // total_page and the page is non-empty; the second also accepts it when the local list is
        // empty and the page has items. Example: pageNum 3, total_page 2, commentList holding 20
        // items leads to the else branch and a "no more" toast; with commentList empty and items
        // present, the page is taken as page 1 instead.
        CommentItem beans = gson.fromJson(result, CommentItem.class);
        if (!(pageNum > beans.total_page || beans.list.isEmpty()) || (commentList != null && commentList.size() == 0 && !beans.list.isEmpty())) {
            // An empty local list means the data replaces everything, so the page is treated as
            // the first one.
            if (commentList != null && commentList.size() == 0) {
                pageNum = 1;
            }
            if (pageNum == 1) {
                commentList.clear();
                commentList.addAll(beans.list);
                pageIndex = 1;
                mAdapter.notifyDataSetChanged();
            } else {
                // Appended rows start at the old size; adding 2 turns that list index into the
                // adapter position.
                int insertStart = commentList.size();
                commentList.addAll(beans.list);
                mAdapter.notifyItemRangeInserted(insertStart + 2, beans.list.size());
            }
            // pageIndex grows by the server page size after each accepted page.
            pageIndex += beans.page_size;
            updateNoResultView(beans.list);
        } else {
            // The toast appears only past page 2; an empty or out-of-range page 1 or 2 just
            // updates the empty view.
            if (pageNum > 2) {
                MyToast.ToastError(context, LanguageUtil.getString(context, R.string.community_no_more_comment));
            }
            updateNoResultView(beans.list);
        }
    }

    @Override
    public void initData() {
        // Post details load only with the first page; later pages fetch comments alone.
        if (pageNum == 1) {
            initActiveInfo();
        }
        initCommentList();
    }

    @Override
    public void initView() {
        initSCRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        // Wrapping on and a limit of 4 lines let the input grow for long comments and scroll after
        // that.
        activity_comment_list_add_comment.setHorizontallyScrolling(false);
        activity_comment_list_add_comment.setVerticalScrollBarEnabled(true);
        activity_comment_list_add_comment.setMaxLines(4);
        Intent intent = getIntent();
        active_id = intent.getStringExtra("active_id");
        active_id_type = intent.getStringExtra("active_id_type");

        commentList = new ArrayList<>();
        mAdapter = new CommunityCommentAdapter(context, commentList, itemClickListener);
        // The header is inflated without a parent and handed both to the holder, for binding, and
        // to the list as its header row.
        View headerView = layoutInflater.inflate(R.layout.item_community_detail, null);
        viewHolder = new InfoCommentViewHolder(headerView);
        publicRecycleview.addHeaderView(headerView);

        publicRecycleview.setPullRefreshEnabled(true);
        publicRecycleview.setLoadingMoreEnabled(true);
        // Change animations are turned off, so notifyItemChanged after replies or deletions
        // redraws rows without a cross-fade.
        publicRecycleview.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) publicRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        publicRecycleview.setAdapter(mAdapter);
        back.setOnClickListener(v -> finish());

        // The bar title is shown at first; initScroll swaps in the author name once the list
        // scrolls past 50dp.
        author.setText("");
        author.setVisibility(View.GONE);

        initListener();
        initScroll();
        // Losing focus hides the keyboard; gaining focus is only counted with GIOAPI.track.
        activity_comment_list_add_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    UIHelper.hideKeyboard(CommunityPostDetailActivity.this, activity_comment_list_add_comment);
                } else {
                    GIOAPI.track("dynamic_remark_number");
                }
            }
        });
        activity_comment_list_add_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action follows the same rules as the send button: it needs a
                // login, a post id and text that is not blank. Returning false leaves the default
                // editor action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND && MainHttpTask.getInstance().Gotologin(context)) {
                    String content = activity_comment_list_add_comment.getText().toString();
                    if (!TextUtils.isEmpty(active_id) && !TextUtils.isEmpty(content) && content.trim().length() > 0) {
                        sendComment(active_id, content);
                    }
                }
                return false;
            }
        });
    }

    private void initListener() {
        // Gotologin returning false stops here; whitespace-only text is ignored, because trim()
        // must leave at least one character.
        send_comment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!MainHttpTask.getInstance().Gotologin(context)) {
                    return;
                }
                String content = activity_comment_list_add_comment.getText().toString();
                if (!TextUtils.isEmpty(active_id) && !TextUtils.isEmpty(content) && content.trim().length() > 0) {
                    sendComment(active_id, content);
                }
            }
        });
        activity_comment_list_add_comment.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // The send button keeps a full color for text that is not blank and a lighter one
                // otherwise, as a hint; the click handler does its own check.
                if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 0) {
                    send_comment.setTextColor(getResources().getColor(R.color.color_FF71A5));
                } else {
                    send_comment.setTextColor(getResources().getColor(R.color.color_7AFF71A5));
                }
            }
        });

        // Keeps the reply target and the draft consistent with the keyboard. On show, a pending
        // long-click reply becomes the reply target. On hide with an empty box, the target is
        // dropped and the default hint returns. The input's tag holds the target id from the
        // previous call, so a changed target clears the draft.
        SoftInputUtils.registerToActivity(this, new SoftInputUtils.OnKeyBoardShowListener() {
            public void onKeyboardShow(boolean show) {
                String old_tag = (String) activity_comment_list_add_comment.getTag();
                // Runs when a reply target was already chosen, for example by a tap in
                // onItemClick; the hint then names the person being answered.
                if (show) {
                    if (!TextUtils.isEmpty(mCommentId)) {
                        activity_comment_list_add_comment.requestFocus();
                        activity_comment_list_add_comment.setHint(LanguageUtil.getString(context, R.string.commentlist_huifu) + mCurrSelectNickname);
                    }
                    // The long-click copies are read once and emptied, so a later keyboard show
                    // does not bring back an old target.
                    if (!TextUtils.isEmpty(mLongClickReplyCommentId)) {
                        mCommentId = mLongClickReplyCommentId;
                        mLongClickReplyCommentId = "";
                        mCurrSelectNickname = mLongClickReplyNickname;
                        mLongClickReplyNickname = "";
                        activity_comment_list_add_comment.requestFocus();
                        activity_comment_list_add_comment.setHint(LanguageUtil.getString(context, R.string.commentlist_huifu) + mCurrSelectNickname);
                    }
                } else {
                    // Only an empty box gives up the reply target; any typed text keeps it while
                    // the keyboard is hidden.
                    if (TextUtils.isEmpty(activity_comment_list_add_comment.getText())) {
                        mCommentId = null;
                        mCurrSelectNickname = "";
                        activity_comment_list_add_comment.setHint(LanguageUtil.getString(context, R.string.community_add_comment_tips));
                    }
                }
                // Example: the tag holds comment "a" and the user now replies to "b"; the draft
                // meant for "a" is cleared and the hint is set to the new nickname.
                if (!TextUtils.isEmpty(old_tag) && !TextUtils.isEmpty(mCommentId) && !old_tag.equals(mCommentId)) {
                    activity_comment_list_add_comment.setText("");
                    activity_comment_list_add_comment.setHint(LanguageUtil.getString(context, R.string.commentlist_huifu) + mCurrSelectNickname);
                }
                // Stored after each call so the next call can compare targets; null here means
                // top-level.
                activity_comment_list_add_comment.setTag(mCommentId);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initScroll() {
        publicRecycleview.setScrollAlphaChangeListener(new SCRecyclerView.ScrollAlphaChangeListener() {
            @Override
            public void onAlphaChange(int alpha) {
            }

            @Override
            public int setLimitHeight() {
                return UIHelper.dip2px(50);
            }
        });
        publicRecycleview.setStoreScrollStatusInterface(new StoreScrollStatus.StoreScrollStatusInterface() {
            @Override
            public void StoreScrollStatusListener(StoreScrollStatus storeScrollStatus) {
                // Past 50dp the bar shows the author's nickname and, when the viewer is not yet
                // following and is not the author, a top follow button. Until infoBean arrives
                // only the title is swapped out.
                if (storeScrollStatus.SCROLL_Y > UIHelper.dip2px(50)) {
                    author.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                    if (infoBean == null) {
                        return;
                    }
                    author.setText(infoBean.getNickname());
                    // getSubscribe() == 1 means already following; the author's own post never
                    // shows a follow button.
                    if (infoBean.getSubscribe() != 1 && !infoBean.getUid().equals(UserUtils.getUID(context))) {
                        topFollowFl.setVisibility(View.VISIBLE);
                        showTopFollow = true;
                    } else {
                        topFollowFl.setVisibility(View.GONE);
                        showTopFollow = false;
                    }
                } else {
                    title.setText(R.string.community_post_detail);
                    title.setVisibility(View.VISIBLE);
                    author.setVisibility(View.GONE);
                    topFollowFl.setVisibility(View.GONE);

                    showTopFollow = false;
                }
            }
        }, 6);
        publicRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the draft and the reply hint are reset and the keyboard is
                // hidden. The reply fields themselves are left as they are until onKeyboardShow
                // sees an empty box.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activity_comment_list_add_comment.setText("");
                    activity_comment_list_add_comment.setHint(R.string.community_add_comment_tips);
                    UIHelper.hideKeyboard(CommunityPostDetailActivity.this, activity_comment_list_add_comment);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Set while a comment send is in flight, so repeated taps do not post the same text twice;
     * onErrorResponse and a successful parse reset it.
     */
    private boolean isClick = false;

    /**
     * Holds the views of the post header, bound through its _ViewBinding, and the values its
     * clicks need. processInfoView copies uid, nickname, active_id, likeStatus and circleId into
     * it from infoBean.
     */
    class InfoCommentViewHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.author_sign)
        RoundImageView authorSign;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.iv_is_vip)
        ImageView ivIsVip;
        @BindView(R.id.tv_sign_author)
        TextView tvSignAuthor;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.ll_pics)
        LinearLayout ll_pics;
        @BindView(R.id.iv_single_pic)
        RoundedImageView iv_single_pic;
        @BindView(R.id.tv_long_pic)
        TextView tv_long_pic;
        @BindView(R.id.pic_list)
        NinePicContainer pic_list;
        @BindView(R.id.ll_circle)
        LinearLayout ll_circle;
        @BindView(R.id.tv_circle_name)
        TextView tv_circle_name;
        @BindView(R.id.follow_fl)
        FrameLayout follow_fl;
        @BindView(R.id.iv_post_like)
        ImageView iv_post_like;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_post_like)
        TextView tv_post_like;
        @BindView(R.id.tv_comment_num)
        TextView tv_comment_num;
        @BindView(R.id.cl_top)
        ConstraintLayout cl_top;
        @BindView(R.id.fragment_option_noresult)
        LinearLayout fragment_option_noresult;

        public View mItemView;
        public int position;
        public String uid;
        public String active_id;
        public String nickname;
        public int likeStatus;
        public String circleId;

        public InfoCommentViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
        }

        /**
         * Dispatches header clicks by view id. The avatar and the nickname both open the profile,
         * the circle row opens the circle, and any of the three like views flips the current
         * likeStatus: 1 sends "0", anything else sends "1".
         */
        @OnClick({R.id.iv_avatar, R.id.tv_nickname, R.id.tv_content, R.id.ll_circle,
                R.id.follow_fl, R.id.iv_post_like, R.id.tv_post_like, R.id.ll_post_like})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_avatar:
                case R.id.tv_nickname:
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("author_name", nickname);
                    context.startActivity(intent);
                    GIOAPI.track("dynamic_user_photo_number");
                    break;
                case R.id.ll_circle:
                    Intent intent1 = new Intent(context, CommunityCircleActivity.class);
                    intent1.putExtra("circleId", circleId);
                    context.startActivity(intent1);
                    GIOAPI.track("dynamic_about_quanzi_number");
                    break;
                case R.id.follow_fl:
                    follow(uid);
                    GIOAPI.track("dynamic_focus_number");
                    break;
                case R.id.ll_post_like:
                case R.id.iv_post_like:
                case R.id.tv_post_like:
                    likeOrNot(active_id, likeStatus == 1 ? "0" : "1");
                    break;
            }
        }
    }

    private long elapseTime;

    /**
     * Throttled: a call within Constants.MIN_CLICK_INTERVAL ms of the last accepted one is
     * dropped. elapseTime starts at 0, so the first tap always passes. The header only changes
     * after the server answers.
     */
    public void likeOrNot(String active_id, String status) {
        if (System.currentTimeMillis() - elapseTime < Constants.MIN_CLICK_INTERVAL) {
            return;
        }
        elapseTime = System.currentTimeMillis();
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("like", status);
        params.putExtraParams("active_id", active_id);
        params.putExtraParams("active_id_type", active_id_type);
        String pushToken = ShareUitls.getString(context, "PUSH_TOKEN", "");
        params.putExtraParams("device_id", pushToken);
        HttpUtils.getInstance(context).sendRequestRequestParams("/community/active-like", params.generateParamsJson(), true,
                new HttpUtils.ResponseListener() {

                    @Override
                    public void onResponse(String json) {
                        // The count is moved by one locally instead of being reloaded. Example:
                        // 999 plus a like gives 1000, which shows "999+"; 1 minus an unlike gives
                        // 0, which shows the plain like label.
                        long like_num = infoBean.getLike_num();
                        viewHolder.likeStatus = "1".equals(status) ? 1 : 0;
                        if (viewHolder.likeStatus == 1) {
                            like_num = like_num + 1;
                        } else {
                            like_num = like_num - 1;
                        }
                        infoBean.setLike_num(like_num);
                        infoBean.setIs_like(viewHolder.likeStatus);
                        if (like_num > 0) {
                            if (like_num > 999) {
                                viewHolder.tv_post_like.setText("999+");
                            } else {
                                viewHolder.tv_post_like.setText(String.valueOf(like_num));
                            }

                        } else {
                            viewHolder.tv_post_like.setText(context.getString(R.string.community_post_like));
                        }
                        if (viewHolder.likeStatus == 1) {
                            viewHolder.iv_post_like.setImageResource(R.mipmap.iv_post_like_pressed);
                        } else {
                            viewHolder.iv_post_like.setImageResource(R.mipmap.iv_post_like_normal);
                        }
                        // Posted after the local update so list screens can mirror the new like
                        // state for this post.
                        EventBus.getDefault().post(new RefreshCommunityLikeCount(active_id, status));
                    }

                    // A failed request leaves the count and the icon unchanged.
                    @Override
                    public void onErrorResponse(String errorResponse) {

                    }
                });
    }

    public void preview(int position, List<LocalMedia> selectList, String nickname) {
        // Fast double taps are ignored so the preview screen opens once.
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(context, PicturePreviewActivity.class);
            intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<? extends Parcelable>) selectList);
            intent.putExtra("position", position);
            intent.putExtra("NICKNAME", nickname);
            context.startActivity(intent);
        }
    }

    @SuppressLint("SetTextI18n")
    private void processInfoView(CommunityPostItem infoBean) {
        MyGlide.GlideCicleHead(context, infoBean.getAvatar(), viewHolder.ivAvatar);
        mIsDisLike = infoBean.getIs_dislike();
        viewHolder.uid = infoBean.getUid();
        viewHolder.nickname = (infoBean.getNickname());
        viewHolder.active_id = (infoBean.getActive_id());
        viewHolder.likeStatus = infoBean.getIs_like();
        viewHolder.circleId = infoBean.getCircle_id();

        viewHolder.tvNickname.setText(infoBean.getNickname());
        viewHolder.tv_time.setText(infoBean.getTime());
        // A count of zero or less shows "(0)".
        if (infoBean.getComment_num() > 0) {
            viewHolder.tv_comment_num.setText("(" + infoBean.getComment_num() + ")");
        } else {
            viewHolder.tv_comment_num.setText("(" + 0 + ")");
        }
        viewHolder.tvContent.setText(infoBean.getContent());
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) viewHolder.tvContent.getLayoutParams();

        // The gap above the content is 16dp when there is no title and 10dp below a title; the gap
        // above the pictures follows the same rule based on the content.
        if (TextUtils.isEmpty(infoBean.getTitle())) {
            viewHolder.tvTitle.setVisibility(View.GONE);
            contentParams.topMargin = UIHelper.dip2px(16);
        } else {
            contentParams.topMargin = UIHelper.dip2px(10);
            viewHolder.tvTitle.setText(infoBean.getTitle());
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        }
        viewHolder.tvContent.setLayoutParams(contentParams);
        ViewGroup.MarginLayoutParams picsParams = (ViewGroup.MarginLayoutParams) viewHolder.ll_pics.getLayoutParams();

        if (TextUtils.isEmpty(infoBean.getContent())) {
            viewHolder.tvContent.setVisibility(View.GONE);
            picsParams.topMargin = UIHelper.dip2px(16);
        } else {
            picsParams.topMargin = UIHelper.dip2px(10);
            viewHolder.tvContent.setVisibility(View.VISIBLE);
        }
        viewHolder.ll_pics.setLayoutParams(picsParams);

        // Only vip_type 1 and 2 pick an icon; another type keeps whatever image the view already
        // had while still making it visible.
        if (infoBean.getIs_vip() == 1) {
            if (infoBean.getVip_type() == 1) {
                viewHolder.ivIsVip.setImageResource(R.mipmap.icon_isvip);
            } else if (infoBean.getVip_type() == 2) {
                viewHolder.ivIsVip.setImageResource(R.mipmap.iv_vip_month);
            }
            viewHolder.ivIsVip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivIsVip.setVisibility(View.GONE);
        }

        // Contract status 0, 1 and 5 each pick a badge, and status 5 shows its text only when it
        // is non-empty. Any other status hides both views. A null is_author leaves them as they
        // were.
        if (infoBean.getIs_author() != null) {
            if (infoBean.getIs_author().getContract_status() == 0) {
                viewHolder.authorSign.setImageResource(R.mipmap.iv_unsign_author);
                viewHolder.authorSign.setVisibility(View.VISIBLE);
                viewHolder.tvSignAuthor.setText(infoBean.getIs_author().getContract_text());
                viewHolder.tvSignAuthor.setVisibility(View.VISIBLE);
            } else if (infoBean.getIs_author().getContract_status() == 1) {
                viewHolder.authorSign.setImageResource(R.mipmap.iv_sign_author);
                viewHolder.authorSign.setVisibility(View.VISIBLE);
                viewHolder.tvSignAuthor.setText(infoBean.getIs_author().getContract_text());
                viewHolder.tvSignAuthor.setVisibility(View.VISIBLE);
            } else if (infoBean.getIs_author().getContract_status() == 5) {
                viewHolder.authorSign.setImageResource(R.mipmap.iv_official);
                viewHolder.authorSign.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(infoBean.getIs_author().getContract_text())) {
                    viewHolder.tvSignAuthor.setText(infoBean.getIs_author().getContract_text());
                    viewHolder.tvSignAuthor.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.authorSign.setVisibility(View.GONE);
                viewHolder.tvSignAuthor.setVisibility(View.GONE);
            }
        }
        if (infoBean.getImages() != null && infoBean.getImages().size() > 0) {
            // An empty first entry is treated as having no pictures at all.
            if (infoBean.getImages().get(0).length() > 0) {
                viewHolder.ll_pics.setVisibility(View.VISIBLE);
                if (infoBean.getImages().size() == 1) {
                    // A single picture is shown only when its URL starts with "http"; otherwise
                    // every picture view is hidden. The view is sized from the URL before loading,
                    // with a placeholder image set first.
                    if (infoBean.getImages().get(0).startsWith("http")) {
                        viewHolder.pic_list.setVisibility(View.GONE);
                        viewHolder.iv_single_pic.setImageResource(R.mipmap.iv_pic_default);
                        ViewGroup.LayoutParams params = viewHolder.iv_single_pic.getLayoutParams();
                        int realwidth = MyGlide.getSingleImgWidth(infoBean.getImages().get(0));
                        int realheight = MyGlide.getSingleImgHeight(infoBean.getImages().get(0));
                        params.width = realwidth;
                        params.height = realheight;
                        viewHolder.iv_single_pic.setLayoutParams(params);
                        viewHolder.iv_single_pic.setVisibility(View.VISIBLE);
                        MyGlide.SingleRoundedCornersNoSize(8, context, MyGlide.getOssCropImgUrl(infoBean.getImages().get(0), false), viewHolder.iv_single_pic);
                        if (MyGlide.isLongImg(infoBean.getImages().get(0))) {
                            viewHolder.tv_long_pic.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.tv_long_pic.setVisibility(View.GONE);
                        }
                        // Preview entries use the same crop URL as the view, with the large
                        // variant as the real path.
                        ArrayList<LocalMedia> mediaArrayList = new ArrayList<>();
                        for (String url : infoBean.getImages()) {
                            String ossImgUrl = MyGlide.getOssCropImgUrl(url, false);
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(ossImgUrl);
                            localMedia.setRealPath(MyGlide.getBigAvatarUrl(ossImgUrl));
                            localMedia.isLongImage = MyGlide.isLongImg(ossImgUrl);
                            mediaArrayList.add(localMedia);
                        }
                        viewHolder.iv_single_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create(context)
                                        .themeStyle(R.style.picture_default_style)
                                        .isWeChatStyle(true)
                                        .setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .isNotPreviewDownload(false)
                                        .imageEngine(GlideEngine.createGlideEngine());
                                preview(0, mediaArrayList, infoBean.getNickname());
                            }
                        });
                    } else {
                        viewHolder.pic_list.setVisibility(View.GONE);
                        viewHolder.iv_single_pic.setVisibility(View.GONE);
                        viewHolder.tv_long_pic.setVisibility(View.GONE);
                    }
                } else {
                    // Two or more pictures go to the nine-grid with 5dp spacing; unlike the
                    // single-picture case, the preview entries are built with
                    // getOssCropImgUrl(url, true).
                    viewHolder.pic_list.setIntervalPx(ImageUtil.dp2px(5));
                    viewHolder.pic_list.addAllPicsUrl(infoBean.getImages());
                    viewHolder.iv_single_pic.setVisibility(View.GONE);
                    viewHolder.tv_long_pic.setVisibility(View.GONE);
                    viewHolder.pic_list.setVisibility(View.VISIBLE);

                    ArrayList<LocalMedia> mediaArrayList = new ArrayList<>();
                    for (String url : infoBean.getImages()) {
                        String ossImgUrl = MyGlide.getOssCropImgUrl(url, true);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(ossImgUrl);
                        localMedia.setRealPath(MyGlide.getBigAvatarUrl(ossImgUrl));
                        localMedia.isLongImage = MyGlide.isLongImg(ossImgUrl);
                        mediaArrayList.add(localMedia);
                    }
                    viewHolder.pic_list.setOnItemClickListener(new NinePicContainer.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            PictureSelector.create(context)
                                    .themeStyle(R.style.picture_default_style)
                                    .isWeChatStyle(true)
                                    .setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(false)
                                    .imageEngine(GlideEngine.createGlideEngine());
                            preview(position, mediaArrayList, infoBean.getNickname());
                            GIOAPI.track("dynamic_look_bigphoto_number");
                        }

                        @Override
                        public void onItemLongClick(View v, int position) {
                        }
                    });
                }
            } else {
                viewHolder.ll_pics.setVisibility(View.GONE);
                viewHolder.pic_list.setVisibility(View.GONE);
                viewHolder.iv_single_pic.setVisibility(View.GONE);
                viewHolder.tv_long_pic.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ll_pics.setVisibility(View.GONE);
            viewHolder.pic_list.setVisibility(View.GONE);
            viewHolder.iv_single_pic.setVisibility(View.GONE);
            viewHolder.tv_long_pic.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(infoBean.getCircle_title())) {
            viewHolder.ll_circle.setVisibility(View.VISIBLE);
            viewHolder.tv_circle_name.setText(infoBean.getCircle_title());
        } else {
            viewHolder.ll_circle.setVisibility(View.GONE);
        }

        if (infoBean.getLike_num() > 0) {
            if (infoBean.getLike_num() > 999) {
                viewHolder.tv_post_like.setText("999+");
            } else {
                viewHolder.tv_post_like.setText(String.valueOf(infoBean.getLike_num()));
            }
        } else {
            viewHolder.tv_post_like.setText(context.getString(R.string.community_post_like));
        }
        if (infoBean.getIs_like() == 1) {
            viewHolder.iv_post_like.setImageResource(R.mipmap.iv_post_like_pressed);
        } else {
            viewHolder.iv_post_like.setImageResource(R.mipmap.iv_post_like_normal);
        }
        if (infoBean.getSubscribe() != 1 && !infoBean.getUid().equals(UserUtils.getUID(context))) {
            viewHolder.follow_fl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.follow_fl.setVisibility(View.GONE);
        }
    }

    /**
     * Comment rows forward taps to onItemClick (choose a reply target) and long presses to
     * onItemLongClick (menu).
     */
    SCOnItemClickListener itemClickListener = new SCOnItemClickListener<Comment>() {
        @Override
        public void OnItemClickListener(int position, int tag, Comment bean) {
            onItemClick(bean);
        }

        @Override
        public void OnItemLongClickListener(int position, int tag, Comment bean) {
            onItemLongClick(bean);
        }
    };

    /**
     * Finds the comment by id, first among top-level comments and then among their replies,
     * walking from the end. Removing a top-level comment also drops its replies from the post
     * count. Example: a comment with 3 replies and comment_num 10 gives 10 - 1 - 3 = 6. Removing a
     * single reply gives 9.
     */
    public void removeComment(List<Comment> list, String commentId) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Comment commentBean = list.get(i);
            if (commentBean.comment_id.equals(commentId)) {
                int childSize = list.get(i).getChildren_comment().size();
                list.remove(i);
                infoBean.setComment_num(infoBean.getComment_num() - 1 - childSize);
                updateCommentNum();
                // The removed row's adapter position is i + 2; the rows after it are refreshed so
                // their positions stay right.
                mAdapter.notifyItemRemoved(i + 2);
                mAdapter.notifyItemRangeChanged(i + 2, list.size());
                if (list.size() == 0) {
                    updateNoResultView(list);
                }
                return;
            } else if (commentBean.getChildren_comment() != null) {
                for (int j = commentBean.getChildren_comment().size() - 1; j >= 0; j--) {
                    if (commentBean.getChildren_comment().get(j).getComment_id().equals(commentId)) {
                        commentBean.getChildren_comment().remove(j);
                        infoBean.setComment_num(infoBean.getComment_num() - 1);
                        updateCommentNum();

                        // A deleted reply lives inside its parent row, so only that row is
                        // redrawn.
                        mAdapter.notifyItemChanged(i + 2);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 删除弹窗
     */
    private void onItemLongClick(Comment bean) {
        // Shows the own-comment or the other-user menu according to whether the comment's uid
        // matches the signed-in uid. Both menus get the same delete and reply callbacks.
        if (bean != null) {
            String bean_uid = bean.getUid();
            String comment_id = bean.getComment_id();
            boolean isSelf = bean_uid.equals(UserUtils.getUID(this));
            int type = ProductType.ACTIVE.typeVal;
            String nickname = bean.getNickname();
            if (isSelf) {
                baseMenuDialogFragment = BottomMenuDialogSelf.newInstance(comment_id, type, 0L, nickname, true);
                baseMenuDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "BottomMenuDialogSelf");
            } else {
                baseMenuDialogFragment = BottomMenuDialogOther.newInstance(comment_id, type, 0L, nickname, true, true);
                baseMenuDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "BottomMenuDialogOther");
            }
            baseMenuDialogFragment.setClickDeleteListener(new BaseMenuDialogFragment.ClickDeleteListener() {
                @Override
                public void onClickDelete(String commentId, int val, long id) {
                    try {
                        // The list is updated before the event is posted; failures are caught so a
                        // missing field cannot crash the dialog callback.
                        removeComment(commentList, commentId);
                        CommunityAddCommentResult result = new CommunityAddCommentResult();
                        result.setComment_id(bean.getComment_id());
                        result.setActive_id(bean.getActive_id());
                        result.setNickname(bean.getNickname());
                        result.setContent(bean.getContent());
                        EventBus.getDefault().post(new RefreshCommunityDelComment(result));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            baseMenuDialogFragment.setClickReplyListener(new BaseMenuDialogFragment.ClickReplyListener() {
                @Override
                public void onClickReply(String commentId, String nickname) {
                    // The reply target is set both directly and in the long-click copies, which
                    // onKeyboardShow picks up once the keyboard opens.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    activity_comment_list_add_comment.requestFocus();
                    mCommentId = commentId;
                    mCurrSelectNickname = nickname;

                    mLongClickReplyCommentId = mCommentId;
                    mLongClickReplyNickname = mCurrSelectNickname;
                }
            });
        }
    }

    private void onItemClick(Comment bean) {
        // A tap makes the comment the reply target and toggles the keyboard; onKeyboardShow then
        // focuses the box and sets the hint.
        mCommentId = bean.comment_id;
        mCurrSelectNickname = bean.getNickname();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Replies appear inside their top-level comment's row. A new reply is put first in the
     * children of the top-level comment that is the target itself or that contains the targeted
     * reply. Nothing is added when no comment matches. mCommentId must be non-null here.
     */
    private void addNewChildComment(List<Comment> list, Comment commentBean) {
        int size = list != null ? list.size() : 0;
        for (int i = 0; i < size; i++) {
            Comment comment = list.get(i);
            if (mCommentId.equals(comment.comment_id)) {
                comment.getChildren_comment().add(0, commentBean);
                mAdapter.notifyItemChanged(i + 2);
                break;
            } else if (comment.getChildren_comment() != null) {
                for (Comment child : comment.getChildren_comment()) {
                    if (mCommentId.equals(child.getComment_id())) {
                        comment.getChildren_comment().add(0, commentBean);
                        mAdapter.notifyItemChanged(i + 2);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Posts a comment, or a reply when mCommentId is set, which adds it as pid. On success it
     * raises the post count, adds the returned comment locally, posts RefreshCommunityComment and
     * resets the reply target. from_page is always "2".
     */
    public void sendComment(String active_id, String content) {
        if (!MainHttpTask.getInstance().Gotologin(this)) {
            return;
        }
        if (isClick) {
            return;
        }
        isClick = true;

        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("active_id", active_id);
        params.putExtraParams("content", content);
        params.putExtraParams("active_id_type", active_id_type);
        params.putExtraParams("from_page", "2");
        if (!TextUtils.isEmpty(mCommentId)) {
            params.putExtraParams("pid", mCommentId);
        }
        HttpUtils.getInstance(this).sendRequestRequestParams("/community/active-add-comment", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                MyToast.ToastSuccess(context, LanguageUtil.getString(context, R.string.commentlist_success));
                // The count and the empty view are updated before parsing, so they change even if
                // the reply JSON cannot be parsed.
                infoBean.setComment_num(infoBean.getComment_num() + 1);
                updateCommentNum();
                viewHolder.fragment_option_noresult.setVisibility(View.GONE);
                try {
                    Comment comment = HttpUtils.getGson().fromJson(json, Comment.class);
                    KeyboardUtil.hideKeyboard(context);
                    isClick = false;
                    activity_comment_list_add_comment.setText("");

                    // A top-level comment goes to the front of the list and the whole list is
                    // redrawn; a reply goes into its parent's children.
                    if (TextUtils.isEmpty(mCommentId)) {
                        topCommentCount++;
                        commentList.add(0, comment);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        addNewChildComment(commentList, comment);
                    }
                    CommunityAddCommentResult result = new CommunityAddCommentResult();
                    result.setComment_id(comment.getComment_id());
                    result.setActive_id(comment.getActive_id());
                    result.setNickname(comment.getNickname());
                    result.setContent(comment.getContent());
                    EventBus.getDefault().post(new RefreshCommunityComment(result));
                    // The target is cleared only after a successful send, so the next message is
                    // top-level unless a new target is picked.
                    mCommentId = "";
                    mCurrSelectNickname = "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String errorResponse) {
                isClick = false;
            }
        });
    }

    /**
     * Same format as in processInfoView: zero or less shows "(0)".
     */
    public void updateCommentNum() {
        if (infoBean.getComment_num() > 0) {
            viewHolder.tv_comment_num.setText("(" + infoBean.getComment_num() + ")");
        } else {
            viewHolder.tv_comment_num.setText("(" + 0 + ")");
        }
    }

    /**
     * Only ever sends status 1 (follow). On success both follow buttons are hidden and the events
     * tell other screens the author is now followed.
     */
    private void follow(String to_uid) {
        if (!MainHttpTask.getInstance().Gotologin(this)) {
            return;
        }
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("status", 1);
        params.putExtraParams("to_uid", to_uid);
        params.putExtraParams("active_id_type", active_id_type);
        HttpUtils.getInstance(this).sendRequestRequestParams("/user/subscribe-status", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                topFollowFl.setVisibility(View.GONE);
                viewHolder.follow_fl.setVisibility(View.GONE);
                infoBean.setSubscribe(1);
                EventBus.getDefault().post(new RefreshCommunityFollowStatus(to_uid, 1));
                EventBus.getDefault().post(new RefreshMine());
            }

            @Override
            public void onErrorResponse(String errorResponse) {

            }
        });
    }

    /**
     * Keeps this page in line with follow changes from any screen, including its own follow call.
     * On unfollow the top button comes back only while the bar is in its scrolled state; the
     * header button always does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowStatus(RefreshCommunityFollowStatus status) {
        if (status.getFollowStatus() == 1) {
            infoBean.setSubscribe(1);
            topFollowFl.setVisibility(View.GONE);
            viewHolder.follow_fl.setVisibility(View.GONE);
        } else {
            infoBean.setSubscribe(0);
            if (showTopFollow) {
                topFollowFl.setVisibility(View.VISIBLE);
            } else {
                topFollowFl.setVisibility(View.GONE);
            }
            viewHolder.follow_fl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any value other than 1 is stored as "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityDisLikeStatus(RefreshCommunityDisLikeStatus status) {
        if (status.getIsDislike() == 1) {
            mIsDisLike = "1";
        } else {
            mIsDisLike = "0";
        }
    }

    /**
     * Counts the top-level comments sent from this page; it is only ever increased.
     */
    int topCommentCount;

    /**
     * Fetches the post details and fills the header. Error code "770" switches to a full-page
     * empty state with the list, the input and the share button hidden.
     */
    public void initActiveInfo() {
        params = new ReaderParams(context);
        params.putExtraParams("active_id", active_id);
        params.putExtraParams("active_id_type", active_id_type);
        String pushToken = ShareUitls.getString(context, "PUSH_TOKEN", "");
        params.putExtraParams("device_id", pushToken);
        HttpUtils.getInstance(this).sendRequestRequestParams("/community/active-info", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                infoBean = gson.fromJson(json, CommunityPostItem.class);
                processInfoView(infoBean);
            }

            @Override
            public void onErrorResponse(String errorResponse) {
                if (errorResponse.equals("770")) {
                    fragment_option_noresult.setVisibility(View.VISIBLE);
                    // The empty view is placed a quarter of the way down the area below the status
                    // bar, minus 50dp. Example: 2000px screen, 100px status bar: 1900 / 4 = 475px,
                    // minus 50dp in px.
                    fragment_option_noresult.setPadding(0, (ScreenSizeUtils.getScreenHeight(context) - ImmersionBar.getStatusBarHeight(context)) / 4 - ImageUtil.dp2px(50), 0, 0);
                    rl_recyclerview.setVisibility(View.GONE);
                    iv_report.setEnabled(false);
                    iv_report.setVisibility(View.GONE);
                    rl_input_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * An empty page shows the in-header empty view and stops load-more; a non-empty one hides the
     * view but does not turn load-more back on.
     */
    private void updateNoResultView(List<Comment> list) {
        if (list.size() == 0) {
            viewHolder.fragment_option_noresult.setVisibility(View.VISIBLE);
            publicRecycleview.setNoMore(true);
        } else {
            viewHolder.fragment_option_noresult.setVisibility(View.GONE);
        }
    }

    /**
     * Requests comment page pageNum; the reply goes to responseListener, which this class does not
     * define.
     */
    public void initCommentList() {
        params = new ReaderParams(context);
        params.putExtraParams("active_id", active_id);
        params.putExtraParams("active_id_type", active_id_type);
        params.putExtraParams("page_num", pageNum);
        HttpUtils.getInstance(this).sendRequestRequestParams("/community/comment-list", params.generateParamsJson(), true, responseListener);
    }

    /**
     * Clicks on the activity's own follow button and share icon; the follow button here follows
     * the post author using infoBean.
     */
    @OnClick({R.id.follow_fl, R.id.iv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow_fl:
                follow(infoBean.getUid());
                break;
            case R.id.iv_report:
                shareActive();
                GIOAPI.track("dynamic_show_click_number");
                break;
        }
    }

    /**
     * Does nothing until the post details have loaded. The share text is the post content cut to
     * its first 256 characters, or a default text when the content is empty. The image is a
     * thumbnail of the first picture, or a fixed image when there is none.
     */
    private void shareActive() {
        if (infoBean == null) {
            return;
        }
        String shareUrl = UrlConstants.URL_HOST + "/site/share-active?active_id=" + active_id;
        String shareTitle = getString(R.string.community_share_title);
        String shareContent;
        if (TextUtils.isEmpty(infoBean.getContent())) {
            shareContent = getString(R.string.community_share_desc);
        } else {
            if (infoBean.getContent().length() > 256) {
                shareContent = infoBean.getContent().substring(0, 256);
            } else {
                shareContent = infoBean.getContent();
            }
        }

        String imgUrl = null;
        if (infoBean.getImages() != null && infoBean.getImages().size() > 0
                && !TextUtils.isEmpty(infoBean.getImages().get(0))
                && infoBean.getImages().get(0).length() > 1) {
            imgUrl = MyGlide.get_640x640Thumb(infoBean.getImages().get(0));
        } else {
            imgUrl = "http://img.app.example/comic/image//391ad42e989b384912cb9df7fb3a62dd.png";
        }
        // The sixth argument is true when the viewer is the author; the dislike flag travels as
        // blockStatus.
        ShareBean shareBean = new ShareBean(0, shareUrl, shareTitle, imgUrl, shareContent, UserUtils.getUID(this).equals(infoBean.getUid()), true);
        shareBean.activeId = active_id;
        shareBean.activeIdType = active_id_type;
        shareBean.blockStatus = mIsDisLike;
        ShareCommunityDialog.show(shareBean, this);
    }

    @Override
    public void finish() {
        // Every lifecycle override below wraps the super call in ActivityInfo trace calls for this
        // class name; only onStop reports after super returns.
        ActivityInfo.finishActivity(CommunityPostDetailActivity.class.getName());
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(CommunityPostDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(CommunityPostDetailActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(CommunityPostDetailActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(CommunityPostDetailActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(CommunityPostDetailActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(CommunityPostDetailActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(CommunityPostDetailActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(CommunityPostDetailActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(CommunityPostDetailActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(CommunityPostDetailActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
