/*
 * Shows community post search results in a list through BaseRecAdapter, turning each
 * CommunityPostItem into one row. onCreateHolder inflates the row layout. onHolder then fills the
 * row's ViewHolder: author avatar, name and badges, title and content with spacing that depends on
 * which parts are present, one large image or a picture grid with full-screen preview, a circle
 * tag, up to two tappable comment previews, and like and comment counters capped at "999+".
 * onHolder also copies the post's ids and like status into the holder. The holder's click handler
 * reads those copies and hands like, comment, circle and follow actions to the ClickListener given
 * through setClickListener. Profile, detail and picture preview screens are started directly with
 * `activity`.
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

public class CommunitySearchActiveAdapter extends BaseRecAdapter<CommunityPostItem, CommunitySearchActiveAdapter.ViewHolder> {
    private FragmentActivity mContext;
    /**
     * Stays null until setClickListener is called. Most holder actions check for null and do
     * nothing in that case.
     */
    private ClickListener clickListener;
    /**
     * Read on every bind, so changing it affects only rows bound after the call.
     */
    private boolean hideCircleView = false;

    public CommunitySearchActiveAdapter(FragmentActivity mContext, List<CommunityPostItem> list, SCOnItemClickListener itemClickListener) {
        super(list, mContext, itemClickListener);
        this.mContext = mContext;
    }

    /**
     * Opens the post detail screen. The id and its type travel as the "active_id" and
     * "active_id_type" extras. It is used by the content touch handler and by the comment text
     * spans.
     */
    private void openDetail(String post_id, String active_id_type) {
        Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
        intent.putExtra("active_id", post_id);
        intent.putExtra("active_id_type", active_id_type);
        activity.startActivity(intent);
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Ignores the call when DoubleUtils reports a fast double click, so one tap opens one preview
     * screen. selectList is cast to ArrayList for the Parcelable extra, so callers must pass an
     * ArrayList. Both callers in this class do.
     */
    public void preview(int position, List<LocalMedia> selectList, String nickname) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(activity, PicturePreviewActivity.class);
            intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<? extends Parcelable>) selectList);
            intent.putExtra("position", position);
            intent.putExtra("NICKNAME", nickname);
            activity.startActivity(intent);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setHideCircleView(boolean hideCircleView) {
        this.hideCircleView = hideCircleView;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Every row uses the same layout, and the holder binds its views in its own constructor.
        return new ViewHolder(getViewByRes(R.layout.item_community_post_search));
    }

    /**
     * Rows are recycled, so each branch below sets visibility, text, images and listeners
     * explicitly. Otherwise values from a previously bound post would stay on the row.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onHolder(ViewHolder holder, CommunityPostItem bean, int position) {
        MyGlide.GlideCicleHead(activity, bean.getAvatar(), holder.ivAvatar);

        // The holder's onClick reads these copies instead of the bean. They must be refreshed on
        // every bind, or taps would act on the post that used the row before.
        holder.uid = bean.getUid();
        holder.nickname = bean.getNickname();
        holder.active_id = bean.getActive_id();
        holder.active_id_type = bean.getActive_id_type();
        holder.likeStatus = bean.getIs_like();
        holder.circleId = bean.getCircle_id();

        holder.tvNickname.setText(bean.getNickname());

        final ViewGroup.MarginLayoutParams contentlp = (ViewGroup.MarginLayoutParams) holder.tvContent.getLayoutParams();
        // With no title, the content sits 16dp below the header; with a title, it sits 10dp below
        // the title.
        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);
            contentlp.topMargin = UIHelper.dip2px(16);
        } else {
            contentlp.topMargin = UIHelper.dip2px(10);
            holder.tvTitle.setText(bean.getTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);
        }

        // The margin is changed on the existing params object, and setting it again applies the
        // new value to the view.
        holder.tvContent.setLayoutParams(contentlp);

        // Returning true consumes every touch on the content, so the click listener attached at
        // bind time does not receive taps. Releasing the finger opens the detail screen directly
        // through openDetail.
        holder.tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openDetail(bean.getActive_id(), bean.getActive_id_type());
                }
                return true;
            }
        });
        holder.tvContent.setTextStr(bean.getContent(), false);


        // The picture block's top gap follows the same rule as the title: 16dp when there is no
        // content text, 10dp when there is.
        final ViewGroup.MarginLayoutParams picslp = (ViewGroup.MarginLayoutParams) holder.ll_pics.getLayoutParams();
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
            picslp.topMargin = UIHelper.dip2px(16);
        } else {
            picslp.topMargin = UIHelper.dip2px(10);
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        holder.ll_pics.setLayoutParams(picslp);

        // The badge shows only when is_vip is 1. vip_type 1 and 2 pick different icons; any other
        // type leaves the badge visible with no drawable.
        if (bean.getIs_vip() == 1) {
            if (bean.getVip_type() == 1) {
                holder.ivIsVip.setImageResource(R.mipmap.icon_isvip);
            } else if (bean.getVip_type() == 2) {
                holder.ivIsVip.setImageResource(R.mipmap.iv_vip_month);
            } else {
                holder.ivIsVip.setImageDrawable(null);
            }
            holder.ivIsVip.setVisibility(View.VISIBLE);
        } else {
            holder.ivIsVip.setVisibility(View.GONE);
        }

        // Passed back to onLikeClick and onFollowClick so the listener knows which row to update.
        holder.position = position;

        // Contract status 0 and 1 show their badge with the contract text. Status 5 shows its
        // badge and hides the text when it is empty. Any other status, or a missing author object,
        // hides both views.
        if (bean.getIs_author() != null) {
            if (bean.getIs_author().getContract_status() == 0) {
                holder.authorSign.setImageResource(R.mipmap.iv_unsign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
                holder.tvSignAuthor.setText(bean.getIs_author().getContract_text());
                holder.tvSignAuthor.setVisibility(View.VISIBLE);
            } else if (bean.getIs_author().getContract_status() == 1) {
                holder.authorSign.setImageResource(R.mipmap.iv_sign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
                holder.tvSignAuthor.setText(bean.getIs_author().getContract_text());
                holder.tvSignAuthor.setVisibility(View.VISIBLE);
            } else if (bean.getIs_author().getContract_status() == 5) {
                holder.authorSign.setImageResource(R.mipmap.iv_official);
                holder.authorSign.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getIs_author().getContract_text())) {
                    holder.tvSignAuthor.setText(bean.getIs_author().getContract_text());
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

        // Images are treated as present only when the list is non-null and non-empty and its first
        // entry is a non-empty string.
        if (bean.getImages() != null && bean.getImages().size() > 0 && bean.getImages().get(0).length() > 0) {
            holder.ll_pics.setVisibility(View.VISIBLE);

            // A single large image is used for one image or for type "3". For example, a type "3"
            // post with four URLs shows only the first image, while selectList below still holds
            // all four, so the preview can page through them starting at index 0.
            if (bean.getImages().size() == 1 || TextUtils.equals(bean.getActive_id_type(), "3")) {
                // When the first entry does not start with "http", all three image views are
                // hidden, but ll_pics stays visible with its margin.
                if (!bean.getImages().get(0).startsWith("http")) {
                    holder.pic_list.setVisibility(View.GONE);
                    holder.iv_single_pic.setVisibility(View.GONE);
                    holder.tv_long_pic.setVisibility(View.GONE);
                } else {
                    holder.pic_list.setVisibility(View.GONE);

                    // The placeholder is set and the view resized from the URL before loading
                    // starts, so the row keeps its height while the image loads.
                    holder.iv_single_pic.setImageResource(R.mipmap.iv_pic_default);
                    ViewGroup.LayoutParams params = holder.iv_single_pic.getLayoutParams();
                    params.width = MyGlide.getSingleImgWidth(bean.getImages().get(0));
                    params.height = MyGlide.getSingleImgHeight(bean.getImages().get(0));
                    holder.iv_single_pic.setLayoutParams(params);
                    holder.iv_single_pic.setVisibility(View.VISIBLE);

                    MyGlide.SingleRoundedCornersNoSize(8, activity, MyGlide.getOssCropImgUrl(bean.getImages().get(0), false), holder.iv_single_pic);
                    if (MyGlide.isLongImg(bean.getImages().get(0))) {
                        holder.tv_long_pic.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_long_pic.setVisibility(View.GONE);
                    }

                    // The single-image branch builds preview entries with getOssCropImgUrl(...,
                    // false), while the grid branch uses true. Each entry keeps the cropped URL as
                    // its path and a derived URL as its real path.
                    final List<LocalMedia> selectList = new ArrayList<>();
                    for (String picUrl : bean.getImages()) {
                        String ossCropImgUrl = MyGlide.getOssCropImgUrl(picUrl, false);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(ossCropImgUrl);
                        localMedia.setRealPath(MyGlide.getBigAvatarUrl(ossCropImgUrl));
                        localMedia.isLongImage = MyGlide.isLongImg(ossCropImgUrl);
                        selectList.add(localMedia);
                    }

                    holder.iv_single_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PictureSelector.create(activity)
                                    .themeStyle(R.style.picture_default_style)
                                    .isWeChatStyle(true)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(false)
                                    .imageEngine(GlideEngine.createGlideEngine());
                            // The preview always opens at index 0, matching the single image
                            // shown.
                            preview(0, selectList, bean.getNickname());
                        }
                    });
                }
            } else {
                // The grid spacing and picture list are set on every bind because a recycled grid
                // may still hold another post's pictures.
                holder.pic_list.setIntervalPx(ImageUtil.dp2px(5));
                holder.pic_list.addAllPicsUrl(bean.getImages());
                holder.iv_single_pic.setVisibility(View.GONE);
                holder.tv_long_pic.setVisibility(View.GONE);
                holder.pic_list.setVisibility(View.VISIBLE);
                final List<LocalMedia> selectList = new ArrayList<>();
                for (String picUrl : bean.getImages()) {
                    String ossCropImgUrl = MyGlide.getOssCropImgUrl(picUrl, true);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(ossCropImgUrl);
                    localMedia.setRealPath(MyGlide.getBigAvatarUrl(ossCropImgUrl));
                    localMedia.isLongImage = MyGlide.isLongImg(ossCropImgUrl);
                    selectList.add(localMedia);
                }
                holder.pic_list.setOnItemClickListener(new NinePicContainer.OnItemClickListener() {
                    @Override
                    public void onItemClick(View pic, int position) {
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .isWeChatStyle(true)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(false)
                                .imageEngine(GlideEngine.createGlideEngine());
                        preview(position, selectList, bean.getNickname());
                    }

                    @Override
                    public void onItemLongClick(View pic, int position) {

                    }
                });
            }

        } else {
            // Without usable images, the whole picture block and each child are hidden.
            holder.ll_pics.setVisibility(View.GONE);
            holder.pic_list.setVisibility(View.GONE);
            holder.iv_single_pic.setVisibility(View.GONE);
            holder.tv_long_pic.setVisibility(View.GONE);
        }

        // The gap above the add-comment view widens to 23dp when the circle row is hidden and is
        // 13dp when it is shown.
        final ViewGroup.MarginLayoutParams cirlp = (ViewGroup.MarginLayoutParams) holder.tv_add_comment.getLayoutParams();
        // The circle row shows only when the post has a circle title and the adapter is not set to
        // hide it.
        if (TextUtils.isEmpty(bean.getCircle_title()) || hideCircleView) {
            holder.ll_circle.setVisibility(View.GONE);
            cirlp.topMargin = UIHelper.dip2px(23);
        } else {
            holder.ll_circle.setVisibility(View.VISIBLE);
            holder.tv_circle_name.setText(bean.getCircle_title());
            cirlp.topMargin = UIHelper.dip2px(13);
        }
        holder.tv_add_comment.setLayoutParams(cirlp);


        // Counts above 999 show "999+", counts 1 to 999 show the number, and zero or negative
        // counts show a text label. For example, 1000 shows "999+" and 42 shows "42".
        if (bean.getComment_num() > 0) {
            if (bean.getComment_num() > 999) {
                holder.tv_post_comment.setText("999+");
            } else {
                holder.tv_post_comment.setText(String.valueOf(bean.getComment_num()));
            }
        } else {
            holder.tv_post_comment.setText(activity.getString(R.string.community_post_comment));
        }

        if (bean.getComment_list() == null || bean.getComment_list().size() <= 0) {
            holder.ll_comment.setVisibility(View.GONE);
        } else {
            holder.ll_comment.setVisibility(View.VISIBLE);
            // Both preview lines are hidden first. A slot that is skipped below therefore stays
            // hidden instead of keeping a recycled comment.
            holder.tv_comment_one.setVisibility(View.GONE);
            holder.tv_comment_two.setVisibility(View.GONE);
            for (int j = 0; j < bean.getComment_list().size(); j++) {
                // Only list indices 0 and 1 are rendered, so at most two comments appear.
                if (j > 1) {
                    break;
                }
                Comment comment = bean.getComment_list().get(j);
                // A null comment or one without a nickname is skipped, and its slot stays hidden.
                // If index 0 is skipped and index 1 is valid, only the second line shows.
                if (comment == null || TextUtils.isEmpty(comment.getNickname())) {
                    continue;
                }
                // Tapping the commenter's name opens that commenter's profile, not the post
                // author's.
                NolineClickSpan authorSpan = new NolineClickSpan() {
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

                // Tapping the comment body opens the post detail, the same as tapping the post
                // content.
                NolineClickSpan contentSpan = new NolineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        openDetail(bean.getActive_id(), bean.getActive_id_type());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF36354A"));
                    }
                };

                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The text is the nickname, a single full-width colon, then the content. For
                // nickname "Ann" (length 3), the name spans cover 0 to 3, the colon sits at 3, and
                // the content spans start at 4. The colon gets no span.
                builder.append(comment.getNickname()).append("：").append(comment.getContent());
                /**
                 * 注意：SPAN_EXCLUSIVE_EXCLUSIVE 在开头和结尾都不包括
                 * SPAN_EXCLUSIVE_INCLUSIVE 在开头不包括，在结尾包括。
                 */
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF36354A")), 0, comment.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(authorSpan, 0, comment.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(contentSpan, comment.getNickname().length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF636371")), comment.getNickname().length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Index 0 also hides the second line, which index 1 shows again if it is valid.
                if (j == 0) {
                    holder.tv_comment_one.setVisibility(View.VISIBLE);
                    holder.tv_comment_two.setVisibility(View.GONE);
                    holder.tv_comment_one.setText(builder);
                } else if (j == 1) {
                    holder.tv_comment_two.setVisibility(View.VISIBLE);
                    holder.tv_comment_two.setText(builder);
                }
                // LinkMovementMethod is what sends taps on the text to the clickable spans.
                // Without it, the name and body spans would not react.
                holder.tv_comment_one.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_comment_two.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // The like counter uses the same cap and zero label as the comment counter.
        if (bean.getLike_num() > 0) {
            if (bean.getLike_num() > 999) {
                holder.tv_post_like.setText("999+");
            } else {
                holder.tv_post_like.setText(String.valueOf(bean.getLike_num()));
            }
        } else {
            holder.tv_post_like.setText(activity.getString(R.string.community_post_like));
        }
        // Only an is_like value of 1 shows the pressed icon; every other value shows the normal
        // icon.
        if (bean.getIs_like() == 1) {
            holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_pressed);
        } else {
            holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_normal);
        }

        // The follow button is hidden when the user already follows the author or when the post's
        // uid equals the signed-in user's uid.
        if (bean.getSubscribe() == 1 || bean.getUid().equals(UserUtils.getUID(activity))) {
            holder.follow_fl.setVisibility(View.GONE);
        } else {
            holder.follow_fl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An inner class, so its click handling can reach the adapter's clickListener, `activity` and
     * the detail helpers without holding extra references.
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
         * The root row view, kept so the constructor can attach the whole-row click listener after
         * binding.
         */
        public View mItemView;
        /**
         * This field and the ones below are written by onHolder on every bind and read only by the
         * click handlers.
         */
        public int position;

        public String uid;
        public String nickname;
        public String circleId;
        public String active_id;
        public String active_id_type;
        public int likeStatus;

        /**
         * Views are bound before the row listener is added. A tap anywhere on the row outside the
         * child views with their own listeners reports a comment-detail click, which does nothing
         * while clickListener is null.
         */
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
         * All twelve ids funnel into this one method and are told apart by view id. The behaviour
         * comes from the ids, not from which field holds the view.
         */
        @OnClick({R.id.iv_avatar, R.id.tv_nickname, R.id.tv_post_like, R.id.iv_post_like, R.id.tv_post_comment, R.id.iv_post_comment,
                R.id.ll_circle, R.id.follow_fl, R.id.ll_post_like, R.id.tv_add_comment, R.id.tv_content, R.id.ll_post_comment})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_avatar:
                case R.id.tv_nickname:
                    // Avatar and nickname open the post author's profile from the uid and nickname
                    // cached at bind time, then record a tracking event.
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("author_name", nickname);
                    activity.startActivity(intent);
                    GIOAPI.track("search_dynamic_userphoto");
                    break;
                case R.id.iv_post_like:
                case R.id.ll_post_like:
                case R.id.tv_post_like:
                    if (clickListener != null) {
                        // The requested status is the reverse of the cached like status: 1 sends
                        // "0", and any other value sends "1". likeStatus is not changed here, so
                        // it stays as it was until the row is bound again.
                        clickListener.onLikeClick(active_id, likeStatus == 1 ? "0" : "1", position, active_id_type);
                    }
                    break;
                case R.id.iv_post_comment:
                case R.id.ll_post_comment:
                case R.id.tv_post_comment:
                    if (clickListener != null) {
                        clickListener.onCommentDetailClick(active_id, active_id_type);
                    }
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
                case R.id.tv_content:
                    clickListener.onCommentDetailClick(active_id, active_id_type);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. It receives the post id, its type and, for
     * likes and follows, the row position needed to update the list.
     */
    public interface ClickListener {
        void onLikeClick(String postId, String status, int position, String active_id_type);

        void onCommentDetailClick(String postId, String post_id_type);

        void onCircleClick(String circleId, String active_id_type);

        void onFollowClick(String uid, int position, String active_id_type);

        void onPostCommentClick(String post_id, String active_id_type);
    }
}
