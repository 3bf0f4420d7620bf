/*
 * Shows a feed of community posts, one item_community_post row per CommunityPostItem, and routes
 * taps on each row to a ClickListener supplied by the host. onHolder copies the item's ids into
 * the holder and then fills the row: avatar, badges, title and content with spacing that depends
 * on which parts are empty, an image area in single-picture or nine-grid form, circle name, up to
 * two comment previews with tappable spans, counters and the follow button. The holder's
 * ButterKnife-bound onClick reads those copied ids, so each click acts on the item last bound to
 * that holder. Profile, post detail and picture preview screens are opened directly, while follow,
 * like, report, comment and circle actions go to the listener.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Parcelable;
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

/**
 * Data, context and the item click listener go to BaseRecAdapter. Post-level actions go through
 * the separate clickListener field.
 */
public class CommunityFollowAdapter extends BaseRecAdapter<CommunityPostItem, CommunityFollowAdapter.ViewHolder> {

    private FragmentActivity mContext;
    private ClickListener clickListener;
    /**
     * When true, onHolder hides the circle row for every post, even one with a circle title, and
     * gives the add-comment view the larger 23 dip top margin.
     */
    private boolean hideCircleView = false;

    /**
     * The context goes to the base class and is also kept here. clickListener starts null, so most
     * row actions are skipped until setClickListener is called.
     */
    public CommunityFollowAdapter(FragmentActivity context, List<CommunityPostItem> data, SCOnItemClickListener itemClickListener) {
        super(data, context, itemClickListener);
        this.mContext = context;
    }


    /**
     * Only read in onHolder, so rows already on screen keep their circle state until they are
     * bound again.
     */
    public void setHideCircleView(boolean hideCircleView) {
        this.hideCircleView = hideCircleView;
    }

    /**
     * Row holder. ButterKnife fills the annotated view fields from the inflated row, and onHolder
     * writes the plain fields below so the click handlers know which post, author and circle the
     * row shows.
     */
    class ViewHolder extends BaseRecViewHolder {

        /**
         * Row index of the bound item. It is passed back in onLikeClick and onFollowClick so the
         * host can tell which row to update.
         */
        public int position;
        public String uid;
        public String nickname;
        public String active_id;
        public String active_id_type;
        public String circleId;
        /**
         * Copied from item.getIs_like(). A value of 1 means liked, and onClick sends the opposite
         * state.
         */
        public int likeStatus;
        public View mItemView;

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;        // 头像
        @BindView(R.id.author_sign)
        RoundImageView authorSign;  // 签约作者小图标
        @BindView(R.id.tv_nickname)
        TextView tvNickname;    // 昵称
        @BindView(R.id.iv_is_vip)
        ImageView ivIsVip;  // VIP标示图片
        @BindView(R.id.tv_sign_author)
        TextView tvSignAuthor;  // 签约作者名称
        @BindView(R.id.tv_title)
        TextView tvTitle;   // 标题
        @BindView(R.id.tv_content)
        FullTextView tvContent;    // 内容


        @BindView(R.id.ll_pics)
        LinearLayout ll_pics;
        @BindView(R.id.iv_single_pic)
        RoundedImageView iv_single_pic;
        @BindView(R.id.tv_long_pic)
        TextView tv_long_pic;
        @BindView(R.id.pic_list)
        NinePicContainer pic_list;


        //小组查看
        @BindView(R.id.ll_circle)
        LinearLayout ll_circle;
        @BindView(R.id.tv_circle_name)
        TextView tv_circle_name;

        //关注
        @BindView(R.id.follow_fl)
        FrameLayout follow_fl;

        //部分评论
        @BindView(R.id.ll_comment)
        LinearLayout ll_comment;
        @BindView(R.id.tv_comment_one)
        TextView tv_comment_one;
        @BindView(R.id.tv_comment_two)
        TextView tv_comment_two;
        @BindView(R.id.tv_add_comment)
        TextView tv_add_comment;


        //互动区
        @BindView(R.id.iv_post_comment)
        ImageView iv_post_comment;
        @BindView(R.id.tv_post_comment)
        TextView tv_post_comment;
        @BindView(R.id.iv_post_like)
        ImageView iv_post_like;
        @BindView(R.id.tv_post_like)
        TextView tv_post_like;


        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            // Binding happens before the row click is installed, so every @BindView field is set
            // once the constructor returns.
            ButterKnife.bind(this, mItemView);

            // A tap on the whole row opens comment detail through the listener and records an
            // analytics event. Nothing happens while no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onCommentDetailClick(active_id, active_id_type);
                        GIOAPI.track("follow_outside_remark_number");
                    }
                }
            });
        }

        /**
         * Single handler for all bound click ids, reading the ids that onHolder last copied into
         * this holder. Example: with likeStatus 1 a like tap calls onLikeClick(active_id, "0",
         * position, type); with any other value it sends "1".
         */
        @OnClick({R.id.iv_avatar, R.id.tv_nickname, R.id.tv_content, R.id.ll_circle, R.id.tv_add_comment,
                R.id.iv_post_comment, R.id.tv_post_comment, R.id.ll_post_comment,
                R.id.iv_post_like, R.id.tv_post_like, R.id.ll_post_like, R.id.ll_post_report, R.id.follow_fl})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_content:
                    clickListener.onCommentDetailClick(active_id, active_id_type);
                    break;
                case R.id.iv_avatar: //作者头像
                case R.id.tv_nickname: //作者名称
                    // Avatar and nickname open ProfileActivity directly, without the listener,
                    // passing the author's uid and nickname as extras.
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("author_name", nickname);
                    activity.startActivity(intent);
                    GIOAPI.track("follow_user_photo_number");
                    break;
                case R.id.ll_post_comment:
                case R.id.iv_post_comment:  //评论icon
                case R.id.tv_post_comment:  //评论
                    if (clickListener != null) {
                        clickListener.onCommentDetailClick(active_id, active_id_type);
                        GIOAPI.track("recommend_remarkphoto_number");
                    }
                    break;
                case R.id.ll_post_like:
                case R.id.iv_post_like:   //点赞icon
                case R.id.tv_post_like:   //点赞
                    if (clickListener != null) {
                        clickListener.onLikeClick(active_id, likeStatus == 1 ? "0" : "1", position, active_id_type);
                    }
                    break;
                case R.id.ll_post_report:   //举报帖子
                    if (clickListener != null) {
                        clickListener.onPostReportClick(active_id, active_id_type);
                    }
                    break;
                case R.id.tv_add_comment:   //添加评论
                    if (clickListener != null) {
                        clickListener.onPostCommentClick(active_id, active_id_type);
                    }
                    break;
                case R.id.ll_circle: //跳转圈子详情
                    if (clickListener != null) {
                        clickListener.onCircleClick(circleId, active_id_type);
                    }
                    break;
                case R.id.follow_fl:
                    if (clickListener != null) {
                        clickListener.onFollowClick(uid, position, active_id_type);
                    }
                    break;
            }
        }
    }

    /**
     * Every row uses the same item_community_post layout, and the ViewHolder constructor binds its
     * views.
     */
    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_community_post));
    }

    /**
     * Starts CommunityPostDetailActivity for one post. Used by the content touch handler and by
     * the tappable body of each comment preview.
     */
    private void openDetail(String active_id, String active_id_type) {
        Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
        intent.putExtra("active_id", active_id);
        intent.putExtra("active_id_type", active_id_type);

        activity.startActivity(intent);
    }

    /**
     * Fills one row from item. Visibility and margins are set on both sides of each branch, so
     * nothing left from an earlier bind of the same holder survives. The order is ids and
     * nickname, title and content spacing, VIP and author badges, images, circle row, comment
     * count and previews, like count and state, then the follow button.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onHolder(ViewHolder holder, final CommunityPostItem item, final int position) {

        MyGlide.GlideCicleHead(activity, item.getAvatar(), holder.ivAvatar);

        // ViewHolder.onClick reads these ids later, so they are rewritten on every bind.
        holder.uid = item.getUid();
        holder.nickname = item.getNickname();
        holder.active_id = item.getActive_id();
        holder.active_id_type = item.getActive_id_type();
        holder.likeStatus = item.getIs_like();
        holder.circleId = item.getCircle_id();

        holder.tvNickname.setText(item.getNickname());

        // With no title, the content sits 16 dip below the header. With a title, it sits 10 dip
        // below the title.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.tvContent.getLayoutParams();
        if (TextUtils.isEmpty(item.getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);
            lp.topMargin = UIHelper.dip2px(16.0);
        } else {
            lp.topMargin = UIHelper.dip2px(10.0);
            holder.tvTitle.setText(item.getTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);
        }

        holder.tvContent.setLayoutParams(lp);
        holder.tvContent.setTextStr(item.getContent(), false);
        // Returning true consumes every touch on the content view. Only ACTION_UP opens the post
        // detail, so any gesture that ends on the content opens it.
        holder.tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    openDetail(item.getActive_id(), item.getActive_id_type());
                }
                return true;
            }
        });

        // The same rule one level down: the picture block gets a 16 dip top margin when the
        // content is empty and hidden, and 10 dip when content is shown.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.ll_pics.getLayoutParams();
        if (TextUtils.isEmpty(item.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
            params.topMargin = UIHelper.dip2px(16.0);
        } else {
            params.topMargin = UIHelper.dip2px(10.0);
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        holder.ll_pics.setLayoutParams(params);

        // VIP badge: vip_type 1 and 2 pick different icons. Any other type keeps the view visible
        // but with no drawable.
        if (item.getIs_vip() == 1) {  // 是vip
            if (item.getVip_type() == 1) {
                holder.ivIsVip.setImageResource(R.mipmap.icon_isvip);
            } else if (item.getVip_type() == 2) {
                holder.ivIsVip.setImageResource(R.mipmap.iv_vip_month);
            } else {
                holder.ivIsVip.setImageDrawable(null);
            }

            holder.ivIsVip.setVisibility(View.VISIBLE);
        } else {    // 不是vip
            holder.ivIsVip.setVisibility(View.GONE);
        }

        holder.position = position;

        // Author badge by contract status: 0 and 1 show their own icon and the contract text. 5
        // shows the official icon, and its text only when the text is non-empty. Any other status,
        // or a null author object, hides both views.
        if (item.getIs_author() != null) {
            if (item.getIs_author().getContract_status() == 0) {
                holder.authorSign.setImageResource(R.mipmap.iv_unsign_author);
                holder.authorSign.setVisibility(View.VISIBLE);

                holder.tvSignAuthor.setText(item.getIs_author().getContract_text());
                holder.tvSignAuthor.setVisibility(View.VISIBLE);
            } else if (item.getIs_author().getContract_status() == 1) {
                holder.authorSign.setImageResource(R.mipmap.iv_sign_author);
                holder.authorSign.setVisibility(View.VISIBLE);

                holder.tvSignAuthor.setText(item.getIs_author().getContract_text());
                holder.tvSignAuthor.setVisibility(View.VISIBLE);
            } else if (item.getIs_author().getContract_status() == 5) {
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


        //帖子图片展示
        if (item.getImages() == null || item.getImages().size() <= 0 || item.getImages().get(0).length() <= 0) {
            // A null or empty image list, or an empty first URL, hides the whole picture block and
            // all three picture views.
            holder.ll_pics.setVisibility(View.GONE);
            holder.pic_list.setVisibility(View.GONE);
            holder.iv_single_pic.setVisibility(View.GONE);
            holder.tv_long_pic.setVisibility(View.GONE);
        } else {
            holder.ll_pics.setVisibility(View.VISIBLE);
            // One image, or active_id_type "3" with any number of images, uses the single-picture
            // layout. Everything else uses the nine-grid.
            if (item.getImages().size() == 1 || TextUtils.equals(item.getActive_id_type(), "3")) {//单张图片加载不同的布局
                // A first image that does not start with "http" leaves the picture block visible
                // but hides all three picture views inside it.
                if (!item.getImages().get(0).startsWith("http")) {
                    holder.pic_list.setVisibility(View.GONE);
                    holder.iv_single_pic.setVisibility(View.GONE);
                    holder.tv_long_pic.setVisibility(View.GONE);
                } else {
                    holder.pic_list.setVisibility(View.GONE);
                    // Shows the placeholder and takes its width and height from the URL through
                    // MyGlide before the rounded load starts.
                    holder.iv_single_pic.setImageResource(R.mipmap.iv_pic_default);
                    ViewGroup.LayoutParams lp2 = holder.iv_single_pic.getLayoutParams();
                    lp2.width = MyGlide.getSingleImgWidth(item.getImages().get(0));
                    lp2.height = MyGlide.getSingleImgHeight(item.getImages().get(0));
                    holder.iv_single_pic.setLayoutParams(lp2);
                    holder.iv_single_pic.setVisibility(View.VISIBLE);

                    MyGlide.SingleRoundedCornersNoSize(8, activity, MyGlide.getOssCropImgUrl(item.getImages().get(0), false), holder.iv_single_pic);
                    //是否是长图
                    if (MyGlide.isLongImg(item.getImages().get(0))) {
                        holder.tv_long_pic.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_long_pic.setVisibility(View.GONE);
                    }
                    // The preview list holds every image of the post, not just the first. Each
                    // entry has a crop URL built with false (the grid uses true), its larger
                    // version as the real path, and a long-image flag. A tap on the single picture
                    // always previews from index 0.
                    List<LocalMedia> medias2 = new ArrayList<>();
                    for (String pic2 : item.getImages()) {
                        String picUrl = MyGlide.getOssCropImgUrl(pic2, false);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(picUrl);
                        localMedia.setRealPath(MyGlide.getBigAvatarUrl(picUrl));
                        localMedia.isLongImage = MyGlide.isLongImg(picUrl);
                        medias2.add(localMedia);
                    }

                    holder.iv_single_pic.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            PictureSelector.create(activity)
                                    .themeStyle(R.style.picture_default_style) // 主题样式
                                    .isWeChatStyle(true)                // 是否开启微信图片选择风格
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                                    .isNotPreviewDownload(false)        // 预览图片长按是否可以下载
                                    .imageEngine(GlideEngine.createGlideEngine());

                            preview(0, medias2, item.getNickname());

                        }
                    });
                }

            } else {
                // Grid layout: 5 dp spacing between cells, every URL handed to the container, and
                // the single-picture views hidden.
                holder.pic_list.setIntervalPx(ImageUtil.dp2px(5.0F));
                holder.pic_list.addAllPicsUrl(item.getImages());
                holder.iv_single_pic.setVisibility(View.GONE);
                holder.tv_long_pic.setVisibility(View.GONE);
                holder.pic_list.setVisibility(View.VISIBLE);

                // Built once per bind and captured by the listener, so the index from onItemClick
                // maps straight into this list, which follows the order of getImages().
                List<LocalMedia> medias = new ArrayList<>();
                for (String pic : item.getImages()) {
                    String picUrl = MyGlide.getOssCropImgUrl(pic, true);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(picUrl);
                    localMedia.setRealPath(MyGlide.getBigAvatarUrl(picUrl));
                    localMedia.isLongImage = MyGlide.isLongImg(picUrl);
                    medias.add(localMedia);
                }

                holder.pic_list.setOnItemClickListener(new NinePicContainer.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int index) {

                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style) // 主题样式
                                .isWeChatStyle(true)                // 是否开启微信图片选择风格
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                                .isNotPreviewDownload(false)        // 预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine());

                        // Opens the previewer at the tapped cell and records an analytics event.
                        preview(index, medias, item.getNickname());
                        GIOAPI.track("follow_look_bigphoto_number");
                    }

                    @Override
                    public void onItemLongClick(View view, int index) {

                    }
                });
            }
        }

        // The add-comment view sits 23 dip down when the circle row is hidden (empty circle title
        // or hideCircleView) and 13 dip down below a visible circle row.
        ViewGroup.MarginLayoutParams lp3 = (ViewGroup.MarginLayoutParams) holder.tv_add_comment.getLayoutParams();
        // 帖子来源圈子
        if (TextUtils.isEmpty(item.getCircle_title()) || hideCircleView) {
            holder.ll_circle.setVisibility(View.GONE);
            lp3.topMargin = UIHelper.dip2px(23.0);
        } else {
            holder.ll_circle.setVisibility(View.VISIBLE);
            holder.tv_circle_name.setText(item.getCircle_title());
            lp3.topMargin = UIHelper.dip2px(13.0);
        }
        holder.tv_add_comment.setLayoutParams(lp3);

        //评论数
        if (item.getComment_num() > 0) {
            // Counts above 999 are capped: 1500 shows "999+" and 42 shows "42". A count of 0 or
            // less shows the localized comment label instead.
            if (item.getComment_num() > 999) {
                holder.tv_post_comment.setText("999+");
            } else {
                holder.tv_post_comment.setText(String.valueOf(item.getComment_num()));
            }
        } else {
            holder.tv_post_comment.setText(activity.getString(R.string.community_post_comment));
        }

        // Comment previews: both text views start hidden, then at most the first two list entries
        // are examined.
        if (item.getComment_list() == null || item.getComment_list().size() <= 0) {
            holder.ll_comment.setVisibility(View.GONE);
        } else {
            holder.ll_comment.setVisibility(View.VISIBLE);

            holder.tv_comment_one.setVisibility(View.GONE);
            holder.tv_comment_two.setVisibility(View.GONE);
            // The list index picks the view, not the number of comments already shown. If entry 0
            // is skipped, entry 1 still fills tv_comment_two while tv_comment_one stays hidden.
            for (int i = 0; i < item.getComment_list().size(); i++) {
                if (i > 1) {
                    break;
                }
                Comment comment = item.getComment_list().get(i);
                // Entries without a nickname are skipped because the span offsets below are
                // measured from the nickname's length.
                if (comment == null || TextUtils.isEmpty(comment.getNickname())) {
                    continue;
                }

                // A tap on the nickname part opens that commenter's profile.
                NolineClickSpan authorSpan = new NolineClickSpan() {

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF36354A"));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent1 = new Intent(activity, ProfileActivity.class);
                        intent1.putExtra("uid", comment.getUid());
                        intent1.putExtra("author_name", comment.getNickname());
                        activity.startActivity(intent1);
                    }
                };

                // A tap on the comment text opens the post's detail screen.
                NolineClickSpan detailSpan = new NolineClickSpan() {

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF36354A"));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        openDetail(item.getActive_id(), item.getActive_id_type());
                    }
                };

                // The text is the nickname, a full-width colon, then the content. Example:
                // nickname "Ann" (length 3) puts the name at 0..3 and the colon at index 3, and
                // the content spans run from 4 (length + 1) to the end.
                SpannableStringBuilder commentBuild = new SpannableStringBuilder();
                commentBuild.append(comment.getNickname());
                commentBuild.append("：");
                commentBuild.append(comment.getContent());

                // The nickname gets the darker colour and the content the greyer one. The colon
                // falls inside neither span.
                commentBuild.setSpan(new ForegroundColorSpan(Color.parseColor("#FF36354A")), 0, comment.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentBuild.setSpan(authorSpan, 0, comment.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentBuild.setSpan(detailSpan, comment.getNickname().length() + 1, commentBuild.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentBuild.setSpan(new ForegroundColorSpan(Color.parseColor("#FF636371")), comment.getNickname().length() + 1, commentBuild.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (i == 0) {
                    holder.tv_comment_one.setVisibility(View.VISIBLE);
                    holder.tv_comment_two.setVisibility(View.GONE);
                    holder.tv_comment_one.setText(commentBuild);
                } else if (i == 1) {
                    holder.tv_comment_two.setVisibility(View.VISIBLE);
                    holder.tv_comment_two.setText(commentBuild);
                }

                // LinkMovementMethod is what routes taps on the text to the NolineClickSpans.
                holder.tv_comment_one.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_comment_two.setMovementMethod(LinkMovementMethod.getInstance());

            }
        }

        // Same 999+ cap as the comment count, falling back to the localized like label at 0 or
        // less.
        if (item.getLike_num() > 0) {
            if (item.getLike_num() > 999) {
                holder.tv_post_like.setText("999+");
            } else {
                holder.tv_post_like.setText(String.valueOf(item.getLike_num()));
            }
        } else {
            holder.tv_post_like.setText(activity.getString(R.string.community_post_like));
        }

        // The icon follows is_like only, so it changes only when the row is bound again with a new
        // value.
        if (item.getIs_like() == 1) {
            holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_pressed);
        } else {
            holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_normal);
        }

        // The follow button shows only when subscribe is not 1 and the author's uid differs from
        // the signed-in user's uid.
        if (item.getSubscribe() != 1 && !item.getUid().equals(UserUtils.getUID(activity))) {
            holder.follow_fl.setVisibility(View.VISIBLE);
        } else {
            holder.follow_fl.setVisibility(View.GONE);
        }
    }

    /**
     * Opens PicturePreviewActivity at position with the media list and author name. The list is
     * cast to ArrayList, so callers pass one, as both image layouts here do. Calls that
     * DoubleUtils reports as a fast double click are ignored.
     */
    public void preview(int position, List<LocalMedia> previewSelectList, String author_name) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(activity, PicturePreviewActivity.class);
            intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<? extends Parcelable>) previewSelectList);
            intent.putExtra("position", position);
            intent.putExtra("NICKNAME", author_name);

            activity.startActivity(intent);
        }

    }

    /**
     * 设置点击事件监听器
     */
    public void setClickListener(ClickListener listener) {
        // Replaces any earlier listener. Holders read the field at click time, so the new listener
        // also applies to rows already shown.
        this.clickListener = listener;
    }


    public CommunityFollowAdapter.ClickListener getClickListener() {
        return clickListener;
    }

    /**
     * 点击事件回调方法
     */
    public interface ClickListener {
        /**
         * Asks the host to follow the author uid. position is the row index.
         */
        void onFollowClick(String uid, int position, String active_id_type);

        /**
         * status is the requested new state: "1" to like, "0" to unlike, derived from the holder's
         * likeStatus.
         */
        void onLikeClick(String active_id, String status, int position, String active_id_type);

        void onPostReportClick(String active_Id, String active_id_type);   // 举报帖子

        void onPostCommentClick(String active_id, String active_id_type);  // 发表评论

        /**
         * Called from the row tap, the content click, and the comment icon, count or area.
         */
        void onCommentDetailClick(String active_id, String active_id_type);

        void onCircleClick(String circle_id, String active_id_type);    // 进入其他小组
    }


}
