/*
 * Shows a user's posts as a RecyclerView list. For each CommunityPostItem it fills an
 * item_community_post row with author, badges, title, text, pictures, circle, up to two comment
 * previews and counters, and it turns taps into navigation or listener callbacks. onHolder copies
 * the item's ids into the ViewHolder, and the holder's click handler reads those fields later, so
 * a tap reports whatever the last bind stored. Opening a profile, the post detail screen or the
 * picture preview happens here directly, while comment, like, circle and follow actions only go to
 * the ClickListener and are dropped when none is set. Rows are recycled, so every bind sets each
 * view's visibility both ways.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * activity and getViewByRes are not declared here and come from BaseRecAdapter. activity serves as
 * the context for every intent, resource string and image load.
 */
public class ProfileActiveAdapter extends BaseRecAdapter<CommunityPostItem, ProfileActiveAdapter.ViewHolder> {
    private FragmentActivity mContext;
    /**
     * Optional receiver for list actions. Every call site checks it for null, so with none set
     * those taps do nothing beyond their tracking events.
     */
    private ClickListener clickListener;
    /**
     * When true, the circle row stays hidden even for posts that have a circle title. It is read
     * on each bind, so a change only affects rows bound after it.
     */
    private boolean hideCircleView = false;

    /**
     * Each callback receives ids copied from the tapped row's holder, and each passes activeIdType
     * through unchanged.
     */
    public interface ClickListener {
        void onPostCommentClick(String activeId, String activeIdType);

        void onCommentDetailClick(String activeId, String activeIdType);

        void onLikeClick(String activeId, String likeStatus, int position, String activeIdType);

        void onCircleClick(String circleId, String activeIdType);

        void onFollowClick(String uid, int position, String activeIdType);
    }

    /**
     * Declared as an inner class so its click handlers can reach the adapter's clickListener and
     * activity.
     */
    class ViewHolder extends BaseRecViewHolder {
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

        /**
         * Per-row state written by onHolder and read when a tap arrives. likeStatus keeps the
         * item's is_like value, where 1 means liked, and position is the adapter position of the
         * last bind.
         */
        public String active_id;
        public String active_id_type;
        public String uid;
        public String nickname;
        public String circleId;
        public int likeStatus;
        public int position;

        public View mItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, mItemView);
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onCommentDetailClick(active_id, active_id_type);
                    }
                }
            });
        }

        /**
         * Several ids share a branch, so the avatar and nickname act alike, and the comment icon,
         * comment text, comment row and content all request the comment detail.
         */
        @OnClick({R.id.iv_avatar, R.id.tv_nickname, R.id.ll_circle,
                R.id.follow_fl, R.id.tv_add_comment, R.id.iv_post_comment, R.id.tv_post_comment,
                R.id.iv_post_like, R.id.tv_post_like, R.id.tv_content, R.id.ll_post_like, R.id.ll_post_comment})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_avatar:
                case R.id.tv_nickname:
                    // The profile screen is opened directly, not through the listener, using the
                    // uid and nickname stored at bind time.
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("author_name", nickname);
                    activity.startActivity(intent);

                    GIOAPI.track("personal_click_usephoto");
                    break;
                case R.id.ll_circle:
                    if (clickListener != null) {
                        clickListener.onCircleClick(circleId, active_id_type);
                    }

                    GIOAPI.track("personal_click_belongcircle");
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
                case R.id.ll_post_comment:
                case R.id.tv_content:
                    if (clickListener != null) {
                        clickListener.onCommentDetailClick(active_id, active_id_type);
                    }

                    GIOAPI.track("personal_click_remark_keyboard");
                    break;
                case R.id.iv_post_like:
                case R.id.tv_post_like:
                case R.id.ll_post_like:
                    if (clickListener != null) {
                        // Sends the requested new state, not the current one. A likeStatus of 1
                        // sends "0", and 0 or any other value sends "1".
                        clickListener.onLikeClick(active_id, likeStatus == 1 ? "0" : "1", position, active_id_type);
                    }

                    GIOAPI.track("personal_click_goodword");
                    break;
            }
        }

    }

    @Override
    public ViewHolder onCreateHolder() {
        // Every holder inflates the same item_community_post layout.
        return new ViewHolder(getViewByRes(R.layout.item_community_post));
    }

    /**
     * The lint suppression covers the touch listener on tvContent below, which never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onHolder(ViewHolder holder, final CommunityPostItem item, int position) {
        // Width and height are reset on each bind, so the row fills the list's width and wraps its
        // content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        holder.mItemView.setLayoutParams(params);

        MyGlide.GlideCicleHead(activity, item.getAvatar(), holder.ivAvatar);
        holder.uid = item.getUid();
        holder.nickname = item.getNickname();
        holder.active_id = item.getActive_id();
        holder.active_id_type = item.getActive_id_type();
        holder.likeStatus = item.getIs_like();
        holder.circleId = item.getCircle_id();

        holder.tvNickname.setText(item.getNickname());
        // The title decides the gap above the content: 16dp when there is no title and the title
        // view is hidden, 10dp when the title is shown.
        ViewGroup.MarginLayoutParams itemPublishLayoutParams = (ViewGroup.MarginLayoutParams) holder.tvContent.getLayoutParams();
        if (TextUtils.isEmpty(item.getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);

            itemPublishLayoutParams.topMargin = UIHelper.dip2px(16);
        } else {
            itemPublishLayoutParams.topMargin = UIHelper.dip2px(10);
            holder.tvTitle.setText(item.getTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);
        }
        holder.tvContent.setLayoutParams(itemPublishLayoutParams);
        holder.tvContent.setTextStr(item.getContent(), false);

        // Returning true consumes every touch on the content view, so the detail screen opens here
        // on ACTION_UP, without any click handling on that view.
        holder.tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openDetail(item.getActive_id(), item.getActive_id_type());
                }

                return true;
            }
        });

        // In the same way, empty content hides the content view and sets the picture block's top
        // margin to 16dp, and otherwise to 10dp.
        ViewGroup.MarginLayoutParams itemLllPicsLayoutParams = (ViewGroup.MarginLayoutParams) holder.ll_pics.getLayoutParams();
        if (TextUtils.isEmpty(item.getContent())) {
            holder.tvContent.setVisibility(View.GONE);

            itemLllPicsLayoutParams.topMargin = UIHelper.dip2px(16);
        } else {
            itemLllPicsLayoutParams.topMargin = UIHelper.dip2px(10);
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        holder.ll_pics.setLayoutParams(itemLllPicsLayoutParams);

        // is_vip 1 always shows the badge view. vip_type 1 and 2 pick their icons, and any other
        // type leaves the view visible with no drawable.
        if (item.getIs_vip() == 1) {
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

        holder.position = position;
        // The author badge is shown for contract status 0, 1 and 5, each with its own icon. Only
        // status 5 hides the text when it is empty, and any other status, or no author info, hides
        // both views.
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

        // Pictures show only when the list is non-null and non-empty and its first entry is a
        // non-empty string. Otherwise the whole block and all three children are hidden.
        if (item.getImages() != null && item.getImages().size() > 0 && item.getImages().get(0).length() > 0) {
            holder.ll_pics.setVisibility(View.VISIBLE);

            // The single-picture layout is used for exactly one image, or for type "3" with any
            // count. In that case only the first image is drawn, but the preview list below holds
            // every image.
            if (item.getImages().size() == 1 || TextUtils.equals(item.getActive_id_type(), "3")) {
                // Only a first entry starting with "http" is drawn. Otherwise ll_pics stays
                // visible while the single view, the long-picture label and the grid are all
                // hidden.
                if (item.getImages().get(0).startsWith("http")) {
                    holder.pic_list.setVisibility(View.GONE);

                    // The placeholder is set before the size, so a recycled row does not flash the
                    // previous post's picture. The width and height MyGlide derives from the URL
                    // are applied before loading with 8 as the corner radius.
                    holder.iv_single_pic.setImageResource(R.mipmap.iv_pic_default);
                    ViewGroup.LayoutParams layoutParams = holder.iv_single_pic.getLayoutParams();
                    layoutParams.width = MyGlide.getSingleImgWidth(item.getImages().get(0));
                    layoutParams.height = MyGlide.getSingleImgHeight(item.getImages().get(0));
                    holder.iv_single_pic.setLayoutParams(layoutParams);
                    holder.iv_single_pic.setVisibility(View.VISIBLE);

                    MyGlide.SingleRoundedCornersNoSize(8, activity, MyGlide.getOssCropImgUrl(item.getImages().get(0), false), holder.iv_single_pic);

                    if (MyGlide.isLongImg(item.getImages().get(0))) {
                        holder.tv_long_pic.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_long_pic.setVisibility(View.GONE);
                    }

                    // The preview list is built at bind time and captured by the click listener.
                    // Each entry gets the cropped URL with the false flag as its path,
                    // getBigAvatarUrl of that URL as its real path, and a long-image flag.
                    List<LocalMedia> list = new ArrayList<>();
                    for (String img : item.getImages()) {
                        img = MyGlide.getOssCropImgUrl(img, false);
                        LocalMedia media = new LocalMedia();
                        media.setPath(img);
                        media.setRealPath(MyGlide.getBigAvatarUrl(img));
                        media.isLongImage = MyGlide.isLongImg(img);
                        list.add(media);
                    }
                    holder.iv_single_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PictureSelector.create(activity)
                                    .themeStyle(R.style.picture_default_style)
                                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(false)
                                    .imageEngine(GlideEngine.createGlideEngine());

                            // The single picture always starts the preview at index 0.
                            preview(0, list, item.getNickname());
                        }
                    });
                } else {
                    holder.pic_list.setVisibility(View.GONE);

                    holder.iv_single_pic.setVisibility(View.GONE);
                    holder.tv_long_pic.setVisibility(View.GONE);
                }
            } else {
                // Grid layout: 5dp spacing, raw URLs for the thumbnails, and preview entries built
                // with the crop flag set to true instead of false.
                holder.pic_list.setIntervalPx(ImageUtil.dp2px(5));
                holder.pic_list.addAllPicsUrl(item.getImages());

                holder.iv_single_pic.setVisibility(View.GONE);
                holder.tv_long_pic.setVisibility(View.GONE);
                holder.pic_list.setVisibility(View.VISIBLE);

                List<LocalMedia> list = new ArrayList<>();
                for (String img : item.getImages()) {
                    img = MyGlide.getOssCropImgUrl(img, true);
                    LocalMedia media = new LocalMedia();
                    media.setPath(img);
                    media.setRealPath(MyGlide.getBigAvatarUrl(img));
                    media.isLongImage = MyGlide.isLongImg(img);
                    list.add(media);
                }

                holder.pic_list.setOnItemClickListener(new NinePicContainer.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .isWeChatStyle(true)// 是否开启微信图片选择风格
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(false)
                                .imageEngine(GlideEngine.createGlideEngine());

                        // position here is the tapped picture's index within the grid, not the
                        // row's adapter position, so the preview opens on that picture.
                        preview(position, list, item.getNickname());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            }
        } else {
            holder.ll_pics.setVisibility(View.GONE);
            holder.pic_list.setVisibility(View.GONE);
            holder.iv_single_pic.setVisibility(View.GONE);
            holder.tv_long_pic.setVisibility(View.GONE);
        }

        // The circle row shows only when a circle title exists and hideCircleView is false. The
        // gap above the add-comment view is 13dp with the row and 23dp without it.
        ViewGroup.MarginLayoutParams itemPublishLayoutParams3 = (ViewGroup.MarginLayoutParams) holder.tv_add_comment.getLayoutParams();
        if (!TextUtils.isEmpty(item.getCircle_title()) && !hideCircleView) {
            holder.ll_circle.setVisibility(View.VISIBLE);
            holder.tv_circle_name.setText(item.getCircle_title());

            itemPublishLayoutParams3.topMargin = UIHelper.dip2px(13);
        } else {
            holder.ll_circle.setVisibility(View.GONE);

            itemPublishLayoutParams3.topMargin = UIHelper.dip2px(23);
        }
        holder.tv_add_comment.setLayoutParams(itemPublishLayoutParams3);

        // Counts are capped for display: 1000 shows "999+", 999 shows "999", and 0 or below shows
        // the label string.
        if (item.getComment_num() > 0) {
            if (item.getComment_num() > 999) {
                holder.tv_post_comment.setText("999+");
            } else {
                holder.tv_post_comment.setText(String.valueOf(item.getComment_num()));
            }
        } else {
            holder.tv_post_comment.setText(activity.getString(R.string.community_post_comment));
        }

        // Both preview lines are hidden first, so a recycled row never keeps a previous post's
        // comment text.
        if (item.getComment_list() != null && item.getComment_list().size() > 0) {
            holder.ll_comment.setVisibility(View.VISIBLE);
            holder.tv_comment_one.setVisibility(View.GONE);
            holder.tv_comment_two.setVisibility(View.GONE);

            // Only indices 0 and 1 are read. The break at i == 2 ends the loop however long the
            // list is.
            for (int i = 0; i < item.getComment_list().size(); i++) {
                if (i > 1) {
                    break;
                }

                final Comment comment = item.getComment_list().get(i);
                // A null comment, or one with no nickname, is skipped, and the TextView for that
                // index stays hidden.
                if (comment == null || TextUtils.isEmpty(comment.getNickname())) {
                    continue;
                }

                // Tapping the nickname part opens that commenter's profile, with the comment's uid
                // and nickname as extras.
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
                        ds.setColor(Color.parseColor("#FF36354A"));
                    }
                };

                // Tapping the comment text opens the post's detail screen, the same as tapping the
                // post content.
                NolineClickSpan contentSpan = new NolineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        openDetail(item.getActive_id(), item.getActive_id_type());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF36354A"));
                    }
                };

                // Layout of the preview text: for nickname "Ann" and content "hi", the text is
                // "Ann：hi" with length 6. Indices 0 to 3 hold the nickname's color and profile
                // span, the full-width colon at 3 carries no span, and indices 4 to 6 hold the
                // content's color and detail span.
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                spannable.append(comment.getNickname());
                spannable.append("：");
                spannable.append(comment.getContent());
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF36354A")), 0, comment.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(nicknameSpan, 0, comment.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(contentSpan, comment.getNickname().length() + 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF636371")), comment.getNickname().length() + 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Index 0 always goes to the first line and index 1 to the second. If entry 0 is
                // skipped, only the second line shows.
                if (i == 0) {
                    holder.tv_comment_one.setVisibility(View.VISIBLE);
                    holder.tv_comment_two.setVisibility(View.GONE);
                    holder.tv_comment_one.setText(spannable);
                } else if (i == 1) {
                    holder.tv_comment_two.setVisibility(View.VISIBLE);
                    holder.tv_comment_two.setText(spannable);
                }

                // LinkMovementMethod is what lets the clickable spans receive taps. It is set on
                // both lines for each entry that is shown.
                holder.tv_comment_one.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_comment_two.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // If every entry read was skipped, no line became visible and the whole container is
            // hidden.
            if (holder.tv_comment_one.getVisibility() != View.VISIBLE && holder.tv_comment_two.getVisibility() != View.VISIBLE) {
                holder.ll_comment.setVisibility(View.GONE);
            }
        } else {
            holder.ll_comment.setVisibility(View.GONE);
        }

        if (item.getLike_num() > 0) {
            if (item.getLike_num() > 999) {
                holder.tv_post_like.setText("999+");
            } else {
                holder.tv_post_like.setText(String.valueOf(item.getLike_num()));
            }
        } else {
            holder.tv_post_like.setText(activity.getString(R.string.community_post_like));
        }
        // The icon follows is_like alone: 1 is pressed, and any other value is normal.
        if (item.getIs_like() == 1) {
            holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_pressed);
        } else {
            holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_normal);
        }

        // The follow control is hidden on every bind, whatever the item holds.
        holder.follow_fl.setVisibility(View.GONE);
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setHideCircleView(boolean hideCircleView) {
        this.hideCircleView = hideCircleView;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The context goes to the base class along with the data and item listener, and is also kept
     * in mContext.
     */
    public ProfileActiveAdapter(FragmentActivity context, List<CommunityPostItem> data, SCOnItemClickListener onItemClickListener) {
        super(data, context, onItemClickListener);
        this.mContext = context;
    }

    /**
     * Starts the post detail screen with the post id and id type as extras. It is used by the
     * content touch listener and the comment text span.
     */
    private void openDetail(String active_id, String active_id_type) {
        Intent detailIntent = new Intent(activity, CommunityPostDetailActivity.class);
        detailIntent.putExtra("active_id", active_id);
        detailIntent.putExtra("active_id_type", active_id_type);
        activity.startActivity(detailIntent);
    }

    /**
     * Fast repeat taps are ignored through DoubleUtils.isFastDoubleClick. The cast to ArrayList
     * holds for both callers above, which build their lists as ArrayList, and the preview screen
     * receives the list, the starting index and the nickname.
     */
    public void preview(int position, List<LocalMedia> list, String nickname) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(activity, PicturePreviewActivity.class);
            intent.putParcelableArrayListExtra("previewSelectList", (ArrayList) list);
            intent.putExtra("position", position);
            intent.putExtra("NICKNAME", nickname);
            activity.startActivity(intent);
        }
    }
}
