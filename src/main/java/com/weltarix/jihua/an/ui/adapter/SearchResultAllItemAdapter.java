/*
 * Feeds a RecyclerView of search results from one list that mixes two kinds of rows. An entry with
 * an empty active_id becomes a compact book, comic or audio card. Any other entry becomes a full
 * post card with author, badges, text, pictures, circle, up to two comment previews, and like and
 * comment counts. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it, resetting each conditional view on every bind because holders are
 * recycled. Taps either start an activity directly from the adapter or are handed to the
 * ClickListener set from outside. The adapter only reads the caller's list.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.SearchResult;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.activity.PicturePreviewActivity;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.FullTextView;
import com.weltarix.jihua.an.ui.view.GlideEngine;
import com.weltarix.jihua.an.ui.view.NinePicContainer;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.utils.NolineClickSpan;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list is held by reference, not copied. getItemCount and every bind read it live, so any
 * change the caller makes has to be followed by the usual RecyclerView notify calls.
 */
@Instrumented
public class SearchResultAllItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the post-card taps that the adapter does not handle itself. It stays null until
     * setClickListener is called, so most call sites test it first.
     */
    private ClickListener clickListener;
    /**
     * When true, the circle row is hidden on every post card even if the entry has a circle title.
     * It is read at bind time, so a change only shows on rows bound afterwards.
     */
    private boolean hideCircleView = false;


    /**
     * Callbacks for post-card actions that the adapter passes outward; each one also carries the
     * entry's active_id_type string.
     */
    public interface ClickListener {

        //评论或动态点赞
        void onLikeClick(String active_id, String like_status, int position, String active_id_type);

        /**
         * Sent for a tap on the whole card, on the content text, or on any of the three
         * comment-count views.
         */
        void onCommentDetailClick(String active_id, String active_id_type);

        /**
         * position is the adapter index the holder saved during its most recent bind.
         */
        void onFollowClick(String author_id, int position, String active_id_type);

        /**
         * circle_id is the entry's getCircle_id value, copied onto the holder at bind time.
         */
        void onCircleClick(String circle_id, String active_id_type);

        //评论或动态评论
        void onPostCommentClick(String active_id, String active_id_type);
    }

    /**
     * Serves as the Context for inflation, string resources and the signed-in user's uid, and
     * starts every activity this adapter opens.
     */
    Activity activity;
    /**
     * Each element is either a post or a product entry; which one is decided solely by whether its
     * active_id is empty.
     */
    List<SearchResult.LabelBean.BookComicBean> bookComics;
    LayoutInflater inflater;


    /**
     * The inflater is created once from the activity, and onCreateViewHolder reuses it for every
     * row.
     */
    public SearchResultAllItemAdapter(Activity activity, List<SearchResult.LabelBean.BookComicBean> bookComicBeanList) {
        this.activity = activity;
        bookComics = bookComicBeanList;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Opens the post detail screen with the id and its type as extras. Both the content text's
     * touch handler and the part after the colon in each comment preview call it.
     */
    private void openDetail(String activeId, String activeIdType) {
        Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
        intent.putExtra("active_id", activeId);
        intent.putExtra("active_id_type", activeIdType);
        activity.startActivity(intent);
    }

    /**
     * Returns 1 for a post and 0 for a product, using TextUtils.isEmpty, so a null active_id also
     * gives 0. For example, an entry with active_id "" gets 0 and a BookComicViewHolder.
     * onCreateViewHolder and onBindViewHolder rely on this same mapping, which keeps their casts
     * consistent.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (TextUtils.isEmpty(bookComics.get(position).getActive_id())) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    /**
     * Fills a recycled holder from bookComics.get(i). The branch is re-derived through
     * getItemViewType, so the cast always matches the holder that onCreateViewHolder made for that
     * type. Each view whose visibility or content depends on the entry is set in both directions,
     * because the holder may still show the previous row's state.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        SearchResult.LabelBean.BookComicBean bookComic = bookComics.get(i);

        int viewType = getItemViewType(i);
        if (viewType == 1) {
            // The holder keeps copies of the ids and state its onClick needs, because that handler
            // runs later and only sees the holder, not the entry.
            MyGlide.GlideCicleHead(activity, bookComic.getAvatar(), ((PostViewHolder) holder).ivAvatar);

            ((PostViewHolder) holder).uid = bookComic.getUid();
            ((PostViewHolder) holder).nickname = bookComic.getNickname();
            ((PostViewHolder) holder).active_id = bookComic.getActive_id();
            ((PostViewHolder) holder).active_id_type = bookComic.getActive_id_type();
            ((PostViewHolder) holder).likeStatus = bookComic.getIs_like();
            ((PostViewHolder) holder).circleId = bookComic.getCircle_id();

            //昵称
            ((PostViewHolder) holder).tvNickname.setText(bookComic.getNickname());

            // The content text's top margin depends on the title: 16dp when there is no title,
            // 10dp under a title. The params object is edited in place and then set back so the
            // layout picks up the change.
            ViewGroup.MarginLayoutParams contentLp = (ViewGroup.MarginLayoutParams) ((PostViewHolder) holder).tvContent.getLayoutParams();
            //标题
            if (TextUtils.isEmpty(bookComic.getTitle())) {
                ((PostViewHolder) holder).tvTitle.setVisibility(View.GONE);
                // Each visibility change on a post view is paired with a VdsAgent call carrying
                // the same value; keep each pair together when editing.
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvTitle, View.GONE);
                contentLp.topMargin = UIHelper.dip2px(16);
            } else {
                contentLp.topMargin = UIHelper.dip2px(10);
                ((PostViewHolder) holder).tvTitle.setText(bookComic.getTitle());
                ((PostViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvTitle, View.VISIBLE);
            }
            ((PostViewHolder) holder).tvContent.setLayoutParams(contentLp);
            ((PostViewHolder) holder).tvContent.setOnTouchListener(new View.OnTouchListener() {

                // Returns true for every event, so this listener takes the whole gesture. The
                // detail screen opens only on ACTION_UP, when the finger lifts. The handler
                // captures this bind's entry and is replaced on the next bind.
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        openDetail(bookComic.getActive_id(), bookComic.getActive_id_type());
                    }
                    return true;
                }
            });
            //内容
            ((PostViewHolder) holder).tvContent.setTextStr(bookComic.getContent(), false);

            // The picture block's top margin follows the same rule, keyed on content: 16dp when
            // the content is empty and its text is hidden, 10dp otherwise. setTextStr has already
            // run either way.
            ViewGroup.MarginLayoutParams picsLp = (ViewGroup.MarginLayoutParams) ((PostViewHolder) holder).ll_pics.getLayoutParams();
            if (TextUtils.isEmpty(bookComic.getContent())) {
                ((PostViewHolder) holder).tvContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvContent, View.GONE);
                picsLp.topMargin = UIHelper.dip2px(16);
            } else {
                picsLp.topMargin = UIHelper.dip2px(10);
                ((PostViewHolder) holder).tvContent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvContent, View.VISIBLE);
            }
            ((PostViewHolder) holder).ll_pics.setLayoutParams(picsLp);

            //处理是否加V，vip_type:1:一年vip,2:一个月vip
            if (bookComic.getIs_vip() == 1) {
                // Reached only when is_vip is 1. vip_type 1 and 2 each pick their own icon, and
                // any other vip_type leaves the badge visible with no drawable. An is_vip other
                // than 1 hides the badge.
                if (bookComic.getVip_type() == 1) {
                    ((PostViewHolder) holder).ivIsVip.setImageResource(R.mipmap.icon_isvip);
                } else if (bookComic.getVip_type() == 2) {
                    ((PostViewHolder) holder).ivIsVip.setImageResource(R.mipmap.iv_vip_month);
                } else {
                    ((PostViewHolder) holder).ivIsVip.setImageDrawable(null);
                }
                ((PostViewHolder) holder).ivIsVip.setVisibility(View.VISIBLE);
            } else {
                ((PostViewHolder) holder).ivIsVip.setVisibility(View.GONE);
            }

            ((PostViewHolder) holder).position = i;

            // When is_author is null, the badge views are hidden.
            if (bookComic.getIs_author() != null) {
                //contract_status: 0-未签约 1-已签约 5-官方认证
                if (bookComic.getIs_author().getContract_status() == 0) {
                    ((PostViewHolder) holder).authorSign.setImageResource(R.mipmap.iv_unsign_author);
                    ((PostViewHolder) holder).authorSign.setVisibility(View.VISIBLE);
                    ((PostViewHolder) holder).tvSignAuthor.setText(bookComic.getIs_author().getContract_text());
                    ((PostViewHolder) holder).tvSignAuthor.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvSignAuthor, View.VISIBLE);
                } else if (bookComic.getIs_author().getContract_status() == 1) {
                    ((PostViewHolder) holder).authorSign.setImageResource(R.mipmap.iv_sign_author);
                    ((PostViewHolder) holder).authorSign.setVisibility(View.VISIBLE);
                    ((PostViewHolder) holder).tvSignAuthor.setText(bookComic.getIs_author().getContract_text());
                    ((PostViewHolder) holder).tvSignAuthor.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvSignAuthor, View.VISIBLE);
                } else if (bookComic.getIs_author().getContract_status() == 5) {
                    //官方认证用户
                    ((PostViewHolder) holder).authorSign.setImageResource(R.mipmap.iv_official);
                    ((PostViewHolder) holder).authorSign.setVisibility(View.VISIBLE);
                    // For status 5 the label is shown only when contract_text is non-empty, while
                    // statuses 0 and 1 show it even when empty. Any status other than 0, 1 or 5,
                    // or a null is_author, hides both the badge and the label.
                    if (!TextUtils.isEmpty(bookComic.getIs_author().getContract_text())) {
                        ((PostViewHolder) holder).tvSignAuthor.setText(bookComic.getIs_author().getContract_text());
                        ((PostViewHolder) holder).tvSignAuthor.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvSignAuthor, View.VISIBLE);
                    } else {
                        ((PostViewHolder) holder).tvSignAuthor.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvSignAuthor, View.GONE);
                    }
                } else {
                    ((PostViewHolder) holder).authorSign.setVisibility(View.GONE);
                    ((PostViewHolder) holder).tvSignAuthor.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvSignAuthor, View.GONE);
                }
            } else {
                ((PostViewHolder) holder).authorSign.setVisibility(View.GONE);
                ((PostViewHolder) holder).tvSignAuthor.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tvSignAuthor, View.GONE);
            }
            // Pictures show only when the list is non-null and non-empty and its first URL is
            // non-empty; otherwise the block and all three of its children are hidden. An empty
            // URL later in the list does not affect this check.
            if (bookComic.getImages() != null && bookComic.getImages().size() > 0 && bookComic.getImages().get(0).length() > 0) {
                ((PostViewHolder) holder).ll_pics.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).ll_pics, View.VISIBLE);
                // One picture, or any entry whose active_id_type is "3" whatever its count, uses
                // the single-image view and displays only the first URL. For example, three images
                // with type "3" show one image, but tapping it previews all three.
                if (bookComic.getImages().size() == 1 ||
                        TextUtils.equals(bookComic.getActive_id_type(), "3")) {
                    // A first URL that does not start with "http" hides all three picture
                    // children, while ll_pics stays visible with its margin.
                    if (!bookComic.getImages().get(0).startsWith("http")) {
                        ((PostViewHolder) holder).pic_list.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(((PostViewHolder) holder).pic_list, View.GONE);
                        ((PostViewHolder) holder).iv_single_pic.setVisibility(View.GONE);
                        ((PostViewHolder) holder).tv_long_pic.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_long_pic, View.GONE);
                    } else {
                        ((PostViewHolder) holder).pic_list.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(((PostViewHolder) holder).pic_list, View.GONE);
                        ((PostViewHolder) holder).iv_single_pic.setImageResource(R.mipmap.iv_pic_default);
                        // The placeholder set just above replaces any picture left over from the
                        // recycled row. The view is then sized from the width and height MyGlide
                        // derives from the first URL, before the load starts.
                        ViewGroup.LayoutParams layoutParams = ((PostViewHolder) holder).iv_single_pic.getLayoutParams();
                        int singleImgWidth = MyGlide.getSingleImgWidth(bookComic.getImages().get(0));
                        int singleImgHeight = MyGlide.getSingleImgHeight(bookComic.getImages().get(0));
                        layoutParams.width = singleImgWidth;
                        layoutParams.height = singleImgHeight;
                        ((PostViewHolder) holder).iv_single_pic.setLayoutParams(layoutParams);
                        ((PostViewHolder) holder).iv_single_pic.setVisibility(View.VISIBLE);
                        // 使用Glide框架加载图片，并设置圆角半径，同时不设置大小
                        MyGlide.SingleRoundedCornersNoSize(8, this.activity, MyGlide.getOssCropImgUrl(bookComic.getImages().get(0), false), ((PostViewHolder) holder).iv_single_pic);
                        // The long-picture label follows MyGlide.isLongImg on the first URL and is
                        // reset in both directions.
                        if (MyGlide.isLongImg(bookComic.getImages().get(0))) {
                            ((PostViewHolder) holder).tv_long_pic.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_long_pic, View.VISIBLE);
                        } else {
                            ((PostViewHolder) holder).tv_long_pic.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_long_pic, View.GONE);
                        }
                        // The preview list is built from every URL, not only the first one,
                        // passing false to getOssCropImgUrl as the load above does.
                        // getBigAvatarUrl of that crop URL becomes the real path, and the tap
                        // handler below captures the list.
                        List<LocalMedia> list = new ArrayList<>();
                        for (String url : bookComic.getImages()) {
                            String cropImgUrl = MyGlide.getOssCropImgUrl(url, false);
                            LocalMedia media = new LocalMedia();
                            media.setPath(cropImgUrl);
                            media.setRealPath(MyGlide.getBigAvatarUrl(cropImgUrl));
                            media.isLongImage = MyGlide.isLongImg(cropImgUrl);
                            list.add(media);
                        }
                        ((PostViewHolder) holder).iv_single_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @com.growingio.android.sdk.instrumentation.Instrumented
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, SearchResultAllItemAdapter.class);
                                VdsAgent.onClick(this, v);
                                PictureSelector.create(activity)
                                        //主题
                                        .themeStyle(R.style.picture_default_style)
                                        //是否使用微信样式
                                        .isWeChatStyle(true)
                                        //方向
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .isNotPreviewDownload(false)
                                        //图片加载引擎
                                        .imageEngine(GlideEngine.createGlideEngine());
                                // Always starts at index 0, because only the first picture is on
                                // screen in this layout.
                                preview(0, list, bookComic.getNickname());
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                } else {
                    //多张图片
                    ((PostViewHolder) holder).pic_list.setIntervalPx(ImageUtil.dp2px(5));
                    ((PostViewHolder) holder).pic_list.addAllPicsUrl(bookComic.getImages());
                    ((PostViewHolder) holder).iv_single_pic.setVisibility(View.GONE);
                    ((PostViewHolder) holder).tv_long_pic.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_long_pic, View.GONE);
                    ((PostViewHolder) holder).pic_list.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(((PostViewHolder) holder).pic_list, View.VISIBLE);
                    //处理图片点击
                    List<LocalMedia> list = new ArrayList<>();
                    // Same construction as the single-image list, except that true is passed to
                    // getOssCropImgUrl. The grid's click position is used directly as the start
                    // index into this list.
                    for (String url : bookComic.getImages()) {
                        String cropImgUrl = MyGlide.getOssCropImgUrl(url, true);
                        LocalMedia media = new LocalMedia();
                        media.setPath(cropImgUrl);
                        media.setRealPath(MyGlide.getBigAvatarUrl(cropImgUrl));
                        media.isLongImage = MyGlide.isLongImg(cropImgUrl);
                        list.add(media);
                    }
                    ((PostViewHolder) holder).pic_list.setOnItemClickListener(new NinePicContainer.OnItemClickListener() {
                        // Replaces any earlier item listener on the recycled grid, so taps use
                        // this row's list and nickname.
                        @Override
                        public void onItemClick(View view, int position) {
                            PictureSelector.create(activity)
                                    //主题
                                    .themeStyle(R.style.picture_default_style)
                                    //是否使用微信样式
                                    .isWeChatStyle(true)
                                    //方向
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(false)
                                    //图片加载引擎
                                    .imageEngine(GlideEngine.createGlideEngine());
                            preview(position, list, bookComic.getNickname());
                        }

                        // Long presses on a grid picture do nothing.
                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            } else {
                ((PostViewHolder) holder).ll_pics.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).ll_pics, View.GONE);
                ((PostViewHolder) holder).pic_list.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).pic_list, View.GONE);
                ((PostViewHolder) holder).iv_single_pic.setVisibility(View.GONE);
                ((PostViewHolder) holder).tv_long_pic.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_long_pic, View.GONE);
            }

            // The circle row is hidden when the circle title is empty or hideCircleView is set. In
            // that case the add-comment margin grows from 13dp to 23dp.
            ViewGroup.MarginLayoutParams addLp = (ViewGroup.MarginLayoutParams) ((PostViewHolder) holder).tv_add_comment.getLayoutParams();
            //圈子显示
            if (TextUtils.isEmpty(bookComic.getCircle_title()) || hideCircleView) {
                ((PostViewHolder) holder).ll_circle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).ll_circle, View.GONE);
                addLp.topMargin = UIHelper.dip2px(23);
            } else {
                ((PostViewHolder) holder).ll_circle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).ll_circle, View.VISIBLE);
                ((PostViewHolder) holder).tv_circle_name.setText(bookComic.getCircle_title());
                addLp.topMargin = UIHelper.dip2px(13);
            }
            ((PostViewHolder) holder).tv_add_comment.setLayoutParams(addLp);
            //处理评论
            if (bookComic.getComment_num() > 0) {
                // Counts above 999 are capped: 1200 shows "999+" and 42 shows "42". Zero or a
                // negative count shows the community_post_comment string instead of a number.
                if (bookComic.getComment_num() > 999) {
                    ((PostViewHolder) holder).tv_post_comment.setText("999+");
                } else {
                    ((PostViewHolder) holder).tv_post_comment.setText(String.valueOf(bookComic.getComment_num()));
                }
            } else {
                ((PostViewHolder) holder).tv_post_comment.setText(activity.getString(R.string.community_post_comment));
            }

            // Both preview lines are hidden first, so a row with only one usable comment never
            // keeps a second line from a previous row.
            if (bookComic.getComment_list() != null && bookComic.getComment_list().size() > 0) {
                ((PostViewHolder) holder).ll_comment.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).ll_comment, View.VISIBLE);
                ((PostViewHolder) holder).tv_comment_one.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_comment_one, View.GONE);
                ((PostViewHolder) holder).tv_comment_two.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_comment_two, View.GONE);
                // Only the first two comments are examined (ii is 0 or 1). A null comment, or one
                // with an empty nickname, is skipped and its line stays hidden; a later comment is
                // not moved up into its place.
                for (int ii = 0; ii < bookComic.getComment_list().size() && ii <= 1; ii++) {
                    Comment comment = bookComic.getComment_list().get(ii);
                    if (comment != null && !TextUtils.isEmpty(comment.getNickname())) {
                        // Tapping the nickname part opens that commenter's profile, using the
                        // commenter's uid and nickname rather than the post author's.
                        NolineClickSpan authorSpan = new NolineClickSpan() {
                            @Override
                            @com.growingio.android.sdk.instrumentation.Instrumented
                            public void onClick(@NonNull View view) {
                                VdsAgent.onClick(this, view);
                                Intent intent = new Intent(activity, ProfileActivity.class);
                                intent.putExtra("uid", comment.getUid());
                                intent.putExtra("author_name", comment.getNickname());
                                activity.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF36354A"));
                            }
                        };
                        // Tapping the text after the colon opens this post's detail, the same
                        // target as a tap on the content.
                        NolineClickSpan postSpan = new NolineClickSpan() {
                            @Override
                            @com.growingio.android.sdk.instrumentation.Instrumented
                            public void onClick(@NonNull View view) {
                                VdsAgent.onClick(this, view);
                                openDetail(bookComic.getActive_id(), bookComic.getActive_id_type());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF36354A"));
                            }
                        };
                        // Builds "nickname：content" with a full-width colon. For nickname "Ann"
                        // and content "hi", the text is 6 chars long. The name link and colour
                        // cover 0 to 3, and the colon sits at 3. The post link and second colour
                        // cover 4 to 6, so the colon belongs to neither link.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(comment.getNickname());
                        builder.append("：");
                        builder.append(comment.getContent());
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF36354A")),
                                0, comment.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(authorSpan, 0,
                                comment.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(postSpan, comment.getNickname().length() + 1,
                                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF636371")),
                                comment.getNickname().length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Index 0 fills the first line and hides the second; index 1 only shows
                        // the second. As a result, the second line is visible only when the second
                        // comment is usable.
                        if (ii == 0) {
                            ((PostViewHolder) holder).tv_comment_one.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_comment_one, View.VISIBLE);
                            ((PostViewHolder) holder).tv_comment_two.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_comment_two, View.GONE);
                            ((PostViewHolder) holder).tv_comment_one.setText(builder);
                        } else if (ii == 1) {
                            ((PostViewHolder) holder).tv_comment_two.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(((PostViewHolder) holder).tv_comment_two, View.VISIBLE);
                            ((PostViewHolder) holder).tv_comment_two.setText(builder);
                        }
                        ((PostViewHolder) holder).tv_comment_one.setMovementMethod(LinkMovementMethod.getInstance());
                        ((PostViewHolder) holder).tv_comment_two.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            } else {
                ((PostViewHolder) holder).ll_comment.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).ll_comment, View.GONE);
            }
            // The like count uses the same 999 cap and falls back to the community_post_like
            // string when the count is zero or below.
            if (bookComic.getLike_num() > 0) {
                if (bookComic.getLike_num() > 999) {
                    ((PostViewHolder) holder).tv_post_like.setText("999+");
                } else {
                    ((PostViewHolder) holder).tv_post_like.setText(String.valueOf(bookComic.getLike_num()));
                }
            } else {
                ((PostViewHolder) holder).tv_post_like.setText(activity.getString(R.string.community_post_like));
            }

            // The icon reflects is_like from the entry, while the holder's likeStatus, copied
            // earlier, decides which value a like tap sends.
            if (bookComic.getIs_like() == 1) {
                ((PostViewHolder) holder).iv_post_like.setImageResource(R.mipmap.iv_post_like_pressed);
            } else {
                ((PostViewHolder) holder).iv_post_like.setImageResource(R.mipmap.iv_post_like_normal);
            }

            //关注按钮
            if (bookComic.getSubscribe() == 1 || bookComic.getUid().equals(UserUtils.getUID(activity))) {
                ((PostViewHolder) holder).follow_fl.setVisibility(View.GONE);
                // Hidden when the author is already followed (subscribe is 1) or when the author's
                // uid equals the signed-in uid from UserUtils; otherwise the follow button is
                // shown.
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).follow_fl, View.GONE);
            } else {
                ((PostViewHolder) holder).follow_fl.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((PostViewHolder) holder).follow_fl, View.VISIBLE);
            }
        } else {
            ((BookComicViewHolder) holder).cl_item.setOnClickListener(new View.OnClickListener() {
                // The handler is replaced on every bind, so it captures this row's entry.
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, SearchResultAllItemAdapter.class);
                    VdsAgent.onClick(this, v);
                    // Opens the first kind whose id is non-zero, checked in the order book, comic,
                    // audio. An entry whose three ids are all zero does nothing when tapped.
                    if (bookComic.getBook_id() != 0) {
                        Intent intent = new Intent(activity, BookInfoActivity.class);
                        intent.putExtra("book_id", bookComic.getBook_id());
                        activity.startActivity(intent);
                    } else if (bookComic.getComic_id() != 0) {
                        Intent intent = new Intent(activity, ComicInfoActivity.class);
                        intent.putExtra("comic_id", bookComic.getComic_id());
                        activity.startActivity(intent);
                    } else if (bookComic.getAudio_id() != 0) {
                        Intent intent = new Intent(activity, AudioBookInfoActivity.class);
                        intent.putExtra("audio_id", bookComic.getAudio_id());
                        activity.startActivity(intent);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
            // Product rows set only the cover, the name and the last chapter text.
            MyGlide.GlideImageNoSize(activity, bookComic.getCover(), ((BookComicViewHolder) holder).iv_product_cover);
            ((BookComicViewHolder) holder).tv_product_name.setText(bookComic.getName());
            ((BookComicViewHolder) holder).tv_product_desc.setText(bookComic.getLast_chapter_text());

        }
    }

    /**
     * viewType 1 gets the post layout and a PostViewHolder, and any other value gets the product
     * layout, matching getItemViewType. Inflating with a null parent means the layout root's XML
     * layout params are not applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if (i == 1) {
            view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_community_post_item, null, false)
                    : XMLParseInstrumentation.inflate(inflater, R.layout.item_community_post_item, null, false);
            return new PostViewHolder(view);
        }
        view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_search_all_item, null, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_search_all_item, null, false);
        return new BookComicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return bookComics.size();
    }

    /**
     * 图片预览
     *
     * @param position
     * @param listLocalMedia
     */
    public void preview(int position, List<LocalMedia> listLocalMedia, String nickname) {
        // A second call inside DoubleUtils' fast-click window returns early, so a double tap opens
        // only one preview.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(activity, PicturePreviewActivity.class);
        // The cast needs an ArrayList; both callers pass a list created with new ArrayList.
        intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<? extends Parcelable>) listLocalMedia);
        intent.putExtra("position", position);
        // Carries the post author's nickname, not the nickname of any commenter.
        intent.putExtra("NICKNAME", nickname);
        activity.startActivity(intent);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Only affects rows bound after the call; cards already on screen keep their circle row until
     * they are rebound.
     */
    public void setHideCircleView(boolean hideCircleView) {
        this.hideCircleView = hideCircleView;
    }

    /**
     * Static, so it holds no adapter reference. ButterKnife.bind fills its four views and throws
     * if the layout lacks any of them.
     */
    static class BookComicViewHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_product_cover)
        RoundImageView iv_product_cover;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_desc)
        TextView tv_product_desc;
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;

        public BookComicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Not static, because its click handlers read the adapter's activity and clickListener.
     * Besides the bound views, it carries per-row data written by onBindViewHolder, so its
     * handlers always act on the entry bound most recently.
     */
    class PostViewHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;//头像
        @BindView(R.id.author_sign)
        RoundImageView authorSign;//加V标识
        @BindView(R.id.tv_nickname)
        TextView tvNickname;//昵称
        @BindView(R.id.iv_is_vip)
        ImageView ivIsVip;
        @BindView(R.id.tv_sign_author)
        TextView tvSignAuthor;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        FullTextView tvContent;
        @BindView(R.id.ll_pics)
        LinearLayout ll_pics;//图片区域
        @BindView(R.id.iv_single_pic)
        RoundedImageView iv_single_pic;//单张图片
        @BindView(R.id.tv_long_pic)
        TextView tv_long_pic;//长图
        @BindView(R.id.pic_list)
        NinePicContainer pic_list;//多张图片
        @BindView(R.id.ll_circle)
        LinearLayout ll_circle;
        @BindView(R.id.tv_circle_name)
        TextView tv_circle_name;//圈子名称
        @BindView(R.id.follow_fl)
        FrameLayout follow_fl;
        @BindView(R.id.ll_comment)
        LinearLayout ll_comment;
        @BindView(R.id.tv_comment_one)
        TextView tv_comment_one;
        @BindView(R.id.tv_comment_two)
        TextView tv_comment_two;
        @BindView(R.id.tv_add_comment)
        TextView tv_add_comment;
        @BindView(R.id.iv_post_comment)
        ImageView iv_post_comment;
        @BindView(R.id.tv_post_comment)
        TextView tv_post_comment;
        @BindView(R.id.iv_post_like)
        ImageView iv_post_like;
        @BindView(R.id.tv_post_like)
        TextView tv_post_like;

        /**
         * These per-row fields hold defaults until the first bind, and each bind overwrites all of
         * them.
         */
        public String uid;
        public String active_id;
        public String active_id_type;
        public String nickname;
        public int likeStatus;
        public int position;
        public String circleId;

        /**
         * The same view as itemView, kept so the constructor can bind to it and attach the
         * card-wide click listener.
         */
        public View mItemView;

        public PostViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ButterKnife.bind(this, mItemView);
            // A tap on the card that no clickable child takes asks the listener for the detail
            // screen, using the ids from the latest bind.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, SearchResultAllItemAdapter.class);
                    VdsAgent.onClick(this, v);
                    if (clickListener != null) {
                        clickListener.onCommentDetailClick(active_id, active_id_type);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }

        /**
         * Target of the twelve listeners the binding attaches; each one passes in the clicked
         * view, and its id selects the action.
         */
        @OnClick({R.id.iv_avatar, R.id.tv_nickname, R.id.tv_content, R.id.ll_circle, R.id.follow_fl,
                R.id.tv_add_comment, R.id.iv_post_comment, R.id.tv_post_comment,
                R.id.iv_post_like, R.id.tv_post_like, R.id.ll_post_like, R.id.ll_post_comment})
        @com.growingio.android.sdk.instrumentation.Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                // Avatar and nickname share one path: open the author's profile with the stored
                // uid and nickname, then record the event named search_comprehensive_userphoto.
                case R.id.iv_avatar://头像点击
                case R.id.tv_nickname://昵称点击
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("author_name", nickname);
                    activity.startActivity(intent);
                    GIOAPI.track("search_comprehensive_userphoto");
                    break;
                case R.id.tv_content://内容点击
                    //跳转到评论和动态详情页
                    clickListener.onCommentDetailClick(active_id, active_id_type);
                    break;
                case R.id.ll_circle:
                    if (clickListener != null) {
                        clickListener.onCircleClick(circleId, active_id_type);
                    }
                    break;
                case R.id.follow_fl:
                    if (clickListener != null) {
                        clickListener.onFollowClick(uid, position, active_id_type);
                    }
                    break;
                case R.id.tv_add_comment:
                    if (clickListener != null) {
                        clickListener.onPostCommentClick(active_id, active_id_type);
                    }
                    break;
                case R.id.iv_post_comment:
                case R.id.tv_post_comment:
                // All three comment-count views lead to the same detail callback as a tap on the
                // card itself.
                case R.id.ll_post_comment:
                    if (clickListener != null) {
                        clickListener.onCommentDetailClick(active_id, active_id_type);
                    }
                    break;
                case R.id.iv_post_like:
                case R.id.tv_post_like:
                case R.id.ll_post_like:
                    if (clickListener != null) {
                        // Sends the target state rather than the current one: a likeStatus of 1
                        // sends "0", and any other value sends "1". The holder never changes
                        // likeStatus itself, so the icon and the next toggle only change after a
                        // rebind with new data.
                        clickListener.onLikeClick(active_id, likeStatus == 1 ? "0" : "1", position, active_id_type);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
