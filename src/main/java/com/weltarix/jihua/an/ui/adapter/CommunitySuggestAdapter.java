/*
 * Fills the rows of a community post feed and turns taps on them into navigation or callbacks.
 * onCreateHolder inflates one row layout per ViewHolder, and onHolder copies a CommunityPostItem
 * into it: ids into holder fields, then texts, badges, images, up to two comment previews,
 * counters and the follow button. Visibility and margins are set in each branch because holders
 * are reused. Taps reach the holder's onClick through the binding; avatar and nickname open a
 * profile directly, and the other actions go to the ClickListener set by the owner, using the ids
 * stored in the holder. Image taps and comment spans start the preview or detail screens
 * themselves.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.CommunityPostItem;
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
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.NolineClickSpan;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunitySuggestAdapter extends BaseRecAdapter<CommunityPostItem, CommunitySuggestAdapter.ViewHolder> {
    /**
     * Receiver for follow, like, comment, circle and report actions. It may be null, and then
     * those taps do nothing.
     */
    private ClickListener clickListener;
    private FragmentActivity mContext;
    /**
     * Read only while a row is bound, so rows already on screen keep their state until they are
     * bound again.
     */
    private boolean hideCircleView = false;//是否隐藏来源文字，true 隐藏

    public CommunitySuggestAdapter(FragmentActivity context, List<CommunityPostItem> posts, SCOnItemClickListener itemClickListener) {
        super(posts, context, itemClickListener);
        this.mContext = context;
    }

    /**
     * Opens the post detail screen, passing the id and its type as two extras. The content touch
     * handler and the comment-text spans both call this.
     */
    private void openDetail(String id, String type) {
        Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
        intent.putExtra("active_id", id);
        intent.putExtra("active_id_type", type);
        activity.startActivity(intent);
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Opens the full-screen image viewer at index, but does nothing when DoubleUtils reports a
     * fast repeat click. The list is cast to ArrayList for the parcelable extra, so callers must
     * pass an ArrayList; both image paths in onHolder build one.
     */
    public void preview(int index, List<LocalMedia> list, String name) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(activity, PicturePreviewActivity.class);
            intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<LocalMedia>) list);
            intent.putExtra("position", index);
            intent.putExtra("NICKNAME", name);
            activity.startActivity(intent);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setHideCircleView(boolean state) {
        hideCircleView = state;
    }

    /**
     * Every row uses the same item_community_post layout.
     */
    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_community_post));
    }

    /**
     * Binds one post into a possibly recycled holder. Each section sets every view it controls in
     * each branch, because a holder otherwise keeps whatever the previous post left behind.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onHolder(ViewHolder holder, final CommunityPostItem item, int position) {

        //头像
        MyGlide.GlideCicleHead(activity, item.getAvatar(), holder.ivAvatar);

        // The holder's click handlers read these copies, so they are refreshed on every bind;
        // otherwise taps would act on the previous post.
        holder.uid = item.getUid();
        holder.nickname = item.getNickname();
        holder.active_id = item.getActive_id();
        holder.active_id_type = item.getActive_id_type();
        holder.likeStatus = item.getIs_like();
        holder.circleId = item.getCircle_id();

        // 昵称
        holder.tvNickname.setText(item.getNickname());

        // The content's top margin depends on the title: 16dp when the title is hidden and 10dp
        // below a visible title. setLayoutParams is needed for the changed margin to take effect.
        ViewGroup.MarginLayoutParams tvContentLayoutParam = (ViewGroup.MarginLayoutParams) holder.tvContent.getLayoutParams();

        if (TextUtils.isEmpty(item.getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);
            tvContentLayoutParam.topMargin = UIHelper.dip2px(16);
        } else {
            tvContentLayoutParam.topMargin = UIHelper.dip2px(10);
            holder.tvTitle.setText(item.getTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);
        }

        holder.tvContent.setLayoutParams(tvContentLayoutParam);

        // 内容
        holder.tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A finger lifting off the content opens the post detail directly.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openDetail(item.getActive_id(), item.getActive_id_type());
                }

                // Returning true for every event means the content view consumes all of its
                // touches in this listener.
                return true;
            }
        });

        // Posts with active_top above zero pass a leading space and true to setTextStr; all others
        // pass the content unchanged with false.
        if (item.getActive_top() > 0) {
            holder.tvContent.setTextStr(" " + item.getContent(), true);
        } else {
            holder.tvContent.setTextStr(item.getContent(), false);
        }

        // The picture block follows the same pattern: a 16dp top margin when the content text is
        // hidden and 10dp otherwise.
        ViewGroup.MarginLayoutParams ll_pics_LayoutParam = (ViewGroup.MarginLayoutParams) holder.ll_pics.getLayoutParams();

        if (TextUtils.isEmpty(item.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
            ll_pics_LayoutParam.topMargin = UIHelper.dip2px(16);
        } else {
            ll_pics_LayoutParam.topMargin = UIHelper.dip2px(10);
            holder.tvContent.setVisibility(View.VISIBLE);
        }

        holder.ll_pics.setLayoutParams(ll_pics_LayoutParam);

        // v标
        if (item.getIs_vip() == 1) {
            // VIP type 1 and 2 choose different icons. Any other type clears the image but still
            // leaves the view visible.
            if (item.getVip_type() == 1) {
                holder.ivIsVip.setImageResource(R.mipmap.icon_isvip);
            } else if (item.getVip_type() == 2) {
                holder.ivIsVip.setImageResource(R.mipmap.iv_vip_month);
            } else {
                holder.ivIsVip.setImageDrawable(null);
            }

            holder.ivIsVip.setVisibility(View.VISIBLE);
        } else {
            holder.ivIsVip.setVisibility(View.GONE);
        }

        // Stored so the follow and like callbacks can report which row they came from.
        holder.position = position;

        // Contract status 0 and 1 show a badge and the contract text. Status 5 shows a badge, and
        // the text only when it is non-empty. Any other status, or a missing author object, hides
        // both.
        if (item.getIs_author() != null) {
            if (item.getIs_author().getContract_status() == 0) {
                // 未签约状态
                holder.authorSign.setImageResource(R.mipmap.iv_unsign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
                holder.tvSignAuthor.setText(item.getIs_author().getContract_text());
                holder.tvSignAuthor.setVisibility(View.VISIBLE);
            } else if (item.getIs_author().getContract_status() == 1) {
                // 签约状态
                holder.authorSign.setImageResource(R.mipmap.iv_sign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
                holder.tvSignAuthor.setText(item.getIs_author().getContract_text());
                holder.tvSignAuthor.setVisibility(View.VISIBLE);
            } else if (item.getIs_author().getContract_status() == 5) {
                // 官方状态
                holder.authorSign.setImageResource(R.mipmap.iv_official);
                holder.authorSign.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(item.getIs_author().getContract_text())) {
                    holder.tvSignAuthor.setText(item.getIs_author().getContract_text());
                    holder.tvSignAuthor.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSignAuthor.setVisibility(View.GONE);
                }
            } else {
                holder.authorSign.setVisibility(View.GONE);
                holder.tvSignAuthor.setVisibility(View.GONE);
            }
        } else {
            holder.authorSign.setVisibility(View.GONE);
            holder.tvSignAuthor.setVisibility(View.GONE);
        }

        // 配图
        if (item.getImages() != null && item.getImages().size() > 0 && item.getImages().get(0).length() > 0) {
            // Reached only when the image list exists, is non-empty and its first URL is
            // non-empty. For example, a list of an empty string followed by a URL hides the whole
            // block.
            holder.ll_pics.setVisibility(View.VISIBLE);

            // One image, or any post whose type is "3", uses the single-image view. That view is
            // filled only when the first URL starts with http; otherwise all three picture views
            // are hidden while ll_pics stays visible.
            if (item.getImages().size() == 1 || TextUtils.equals(item.getActive_id_type(), "3")) {
                if (item.getImages().get(0).startsWith("http")) {
                    holder.pic_list.setVisibility(View.GONE);
                    // The placeholder is set first so the previous post's picture is not shown
                    // while the new one loads.
                    holder.iv_single_pic.setImageResource(R.mipmap.iv_pic_default);
                    // Width and height come from MyGlide helpers applied to the first URL, so the
                    // view is sized before the image arrives.
                    ViewGroup.LayoutParams linearParams = holder.iv_single_pic.getLayoutParams();
                    linearParams.width = MyGlide.getSingleImgWidth(item.getImages().get(0));
                    linearParams.height = MyGlide.getSingleImgHeight(item.getImages().get(0));
                    holder.iv_single_pic.setLayoutParams(linearParams);
                    holder.iv_single_pic.setVisibility(View.VISIBLE);
                    MyGlide.SingleRoundedCornersNoSize(8, activity, MyGlide.getOssCropImgUrl(item.getImages().get(0), false), holder.iv_single_pic);
                    if (MyGlide.isLongImg(item.getImages().get(0))) {
                        holder.tv_long_pic.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_long_pic.setVisibility(View.GONE);
                    }

                    // The preview list holds every image, not just the first, built with the false
                    // crop flag; the grid branch below passes true instead.
                    List<LocalMedia> mediaList = new ArrayList<>();

                    for (String url : item.getImages()) {
                        String imgUrl = MyGlide.getOssCropImgUrl(url, false);
                        LocalMedia media = new LocalMedia();
                        media.setPath(imgUrl);
                        media.setRealPath(MyGlide.getBigAvatarUrl(imgUrl));
                        media.isLongImage = MyGlide.isLongImg(imgUrl);
                        mediaList.add(media);
                    }

                    // Tapping the single image always opens the preview at index 0.
                    holder.iv_single_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 图片选择器
                            PictureSelector.create(activity)
                                    .themeStyle(R.style.picture_default_style)
                                    .isWeChatStyle(true)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(false)
                                    .imageEngine(GlideEngine.createGlideEngine());
                            preview(0, mediaList, item.getNickname());
                        }
                    });
                } else {
                    holder.pic_list.setVisibility(View.GONE);
                    holder.iv_single_pic.setVisibility(View.GONE);
                    holder.tv_long_pic.setVisibility(View.GONE);
                }
            } else {
                // The grid gets 5dp spacing and every URL. Tapping an item opens the preview at
                // that item's position and records a tracking event.
                holder.pic_list.setIntervalPx(ImageUtil.dp2px(5));
                holder.pic_list.addAllPicsUrl(item.getImages());
                holder.iv_single_pic.setVisibility(View.GONE);
                holder.tv_long_pic.setVisibility(View.GONE);
                holder.pic_list.setVisibility(View.VISIBLE);

                List<LocalMedia> mediaList = new ArrayList<>();

                for (String url : item.getImages()) {
                    String imgUrl = MyGlide.getOssCropImgUrl(url, true);
                    LocalMedia media = new LocalMedia();
                    media.setPath(imgUrl);
                    media.setRealPath(MyGlide.getBigAvatarUrl(imgUrl));
                    media.isLongImage = MyGlide.isLongImg(imgUrl);
                    mediaList.add(media);
                }

                holder.pic_list.setOnItemClickListener(new NinePicContainer.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // 图片选择器
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .isWeChatStyle(true)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(false)
                                .imageEngine(GlideEngine.createGlideEngine());
                        preview(position, mediaList, item.getNickname());
                        GIOAPI.track("recommend_look_bigphoto_number");
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });
            }
        } else {
            // No usable images, so the block and all three of its children are hidden.
            holder.ll_pics.setVisibility(View.GONE);
            holder.pic_list.setVisibility(View.GONE);
            holder.iv_single_pic.setVisibility(View.GONE);
            holder.tv_long_pic.setVisibility(View.GONE);
        }

        //来源标签
        ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) holder.tv_add_comment.getLayoutParams();

        // The add-comment row sits 23dp below when the circle label is hidden (no circle title, or
        // hideCircleView set) and 13dp below a visible label.
        if (TextUtils.isEmpty(item.getCircle_title()) || hideCircleView) {
            holder.ll_circle.setVisibility(View.GONE);
            linearLayoutParams.topMargin = UIHelper.dip2px(23);
        } else {
            holder.ll_circle.setVisibility(View.VISIBLE);
            holder.tv_circle_name.setText(item.getCircle_title());
            linearLayoutParams.topMargin = UIHelper.dip2px(13);
        }

        holder.tv_add_comment.setLayoutParams(linearLayoutParams);

        //评论数
        if (item.getComment_num() > 0) {
            // Counts above 999 are capped: 1500 shows "999+" and 42 shows "42". Zero or less shows
            // the plain comment label instead of a number.
            if (item.getComment_num() > 999)
                holder.tv_post_comment.setText("999+");
            else
                holder.tv_post_comment.setText(String.valueOf(item.getComment_num()));
        } else {
            holder.tv_post_comment.setText(activity.getString(R.string.community_post_comment));
        }

        // 评论列表，最多显示两条
        if (item.getComment_list() != null && item.getComment_list().size() > 0) {
            // Both preview lines are hidden first, then only indices 0 and 1 are shown. A null
            // entry, or one without a nickname, is skipped and leaves its line hidden.
            holder.ll_comment.setVisibility(View.VISIBLE);
            holder.tv_comment_one.setVisibility(View.GONE);
            holder.tv_comment_two.setVisibility(View.GONE);
            for (int i = 0; i < item.getComment_list().size(); i++) {
                if (i <= 1) {
                    Comment comment = item.getComment_list().get(i);
                    if (comment != null && !TextUtils.isEmpty(comment.getNickname())) {

                        // Tapping the nickname opens that commenter's profile.
                        NolineClickSpan nicknameSpan = new NolineClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Intent intent = new Intent(activity, ProfileActivity.class);
                                intent.putExtra("uid", comment.getUid());
                                intent.putExtra("author_name", comment.getNickname());
                                activity.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                //设置超链接的颜色
                                ds.setColor(Color.parseColor("#FF36354A"));
                            }
                        };

                        // Tapping the comment text opens the post's detail, the same as the
                        // content view.
                        NolineClickSpan contentSpan = new NolineClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                openDetail(item.getActive_id(), item.getActive_id_type());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                //设置超链接的颜色
                                ds.setColor(Color.parseColor("#FF36354A"));
                            }
                        };

                        // Spans are placed by index. For nickname "abc" and content "hi" the text
                        // is "abc：hi", length 6. The nickname spans cover [0,3) and the content
                        // spans cover [4,6); the +1 skips the one-character full-width colon.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(comment.getNickname());
                        builder.append("：");
                        builder.append(comment.getContent());
                        //设置颜色
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF36354A")), 0, comment.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置监听
                        builder.setSpan(nicknameSpan, 0, comment.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置监听
                        builder.setSpan(contentSpan, comment.getNickname().length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置颜色
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF636371")), comment.getNickname().length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Filling the first line hides the second again. Index 1 is always handled
                        // after index 0, so a valid second comment still shows.
                        if (i == 0) {
                            holder.tv_comment_one.setVisibility(View.VISIBLE);
                            holder.tv_comment_two.setVisibility(View.GONE);
                            holder.tv_comment_one.setText(builder);
                        } else if (i == 1) {
                            holder.tv_comment_two.setVisibility(View.VISIBLE);
                            holder.tv_comment_two.setText(builder);
                        }

                        // LinkMovementMethod is what makes the click spans respond to taps;
                        // without it the nickname and content spans would only be colored.
                        holder.tv_comment_one.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.tv_comment_two.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }
        } else {
            holder.ll_comment.setVisibility(View.GONE);
        }

        //点赞数
        if (item.getLike_num() > 0) {
            // Same capping as the comment count, with the like label shown for zero.
            if (item.getLike_num() > 999)
                holder.tv_post_like.setText("999+");
            else
                holder.tv_post_like.setText(String.valueOf(item.getLike_num()));
        } else {
            holder.tv_post_like.setText(activity.getString(R.string.community_post_like));
        }

        // Only is_like 1 shows the pressed icon. holder.likeStatus holds the same value, so a like
        // tap can ask for the opposite state.
        if (item.getIs_like() == 1) {
            holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_pressed);
        } else {
            holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_normal);
        }

        //是否已关注
        if (item.getSubscribe() == 1 || item.getUid().equals(UserUtils.getUID(activity))) {
            // The follow button is hidden when the user already follows the author, or when the
            // post's uid equals the current user's uid from UserUtils.
            holder.follow_fl.setVisibility(View.GONE);
        } else {
            holder.follow_fl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds one row's views, filled by ButterKnife, plus the ids of the post last bound to it,
     * which the click handlers pass on.
     */
    class ViewHolder extends BaseRecViewHolder {
        public View mItemView;
        public String uid, active_id, active_id_type, nickname, circleId;
        public int likeStatus, position;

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
        FullTextView tvContent;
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

        public ViewHolder(View view) {
            super(view);
            mItemView = view;
            // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler, and
            // it must run before onHolder touches any view.
            ButterKnife.bind(this, mItemView);

            // A tap on the row itself opens the comment detail through the listener. The tracking
            // event is recorded only when a listener is set.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onCommentDetailClick(active_id, active_id_type);
                        GIOAPI.track("recommend_outside_pinglun_number");
                    }
                }
            });
        }


        /**
         * One handler for all thirteen bound ids, told apart by view id. Avatar and nickname open
         * the profile directly, while every other case needs clickListener and is ignored when it
         * is null.
         */
        @OnClick({R.id.iv_avatar, R.id.tv_add_comment, R.id.iv_post_comment, R.id.tv_post_comment, R.id.ll_post_comment, R.id.tv_nickname, R.id.tv_post_like, R.id.iv_post_like,
                R.id.ll_circle, R.id.tv_content, R.id.follow_fl, R.id.ll_post_like, R.id.ll_post_report})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.follow_fl:
                    if (clickListener != null) clickListener.onFollowClick(uid, position, active_id_type);
                    break;
                case R.id.ll_circle:
                    if (clickListener != null) clickListener.onCircleClick(circleId, active_id_type);
                    break;
                case R.id.iv_avatar:
                case R.id.tv_nickname:
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("author_name", nickname);
                    activity.startActivity(intent);
                    GIOAPI.track("recommend_user_photo_number");
                    break;
                case R.id.tv_post_like:
                case R.id.ll_post_like:
                case R.id.iv_post_like:
                    // The requested like state is the opposite of the bound one: likeStatus 1
                    // sends "0", and any other value sends "1".
                    if (clickListener != null)
                        clickListener.onLikeClick(active_id, likeStatus == 1 ? "0" : "1", position, active_id_type);
                    break;
                // All three comment targets open the comment detail and record a tracking event.
                case R.id.tv_post_comment:
                case R.id.ll_post_comment:
                case R.id.iv_post_comment:
                    if (clickListener != null) {
                        clickListener.onCommentDetailClick(active_id, active_id_type);
                        GIOAPI.track("recommend_remarkphoto_number");
                    }
                    break;
                case R.id.tv_add_comment:
                    if (clickListener != null) clickListener.onPostCommentClick(active_id, active_id_type);
                    break;
                case R.id.tv_content:
                    if (clickListener != null) clickListener.onCommentDetailClick(active_id, active_id_type);
                    break;
                case R.id.ll_post_report:
                    if (clickListener != null) {
                        clickListener.onPostReportClick(active_id, active_id_type);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Row-action callbacks; each method receives the post's active_id_type as its type argument.
     */
    public interface ClickListener {
        /**
         * uid is the post author's, and position is the row index stored at the last bind.
         */
        void onFollowClick(String uid, int position, String type);

        /**
         * likeStatus is the state being requested, "1" to like and "0" to unlike, as computed in
         * onClick.
         */
        void onLikeClick(String id, String likeStatus, int position, String type);

        void onPostCommentClick(String id, String type);

        void onCommentDetailClick(String id, String type);

        /**
         * Here id is the circle id, not the post id.
         */
        void onCircleClick(String id, String type);

        void onPostReportClick(String id, String type);
    }
}
