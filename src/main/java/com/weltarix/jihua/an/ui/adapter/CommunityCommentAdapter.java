/*
 * Binds Comment objects to community comment rows: the avatar, text, time, VIP badge, author badge
 * and label, a width-capped nickname, and nested replies. onCreateHolder inflates
 * item_community_comment, and onHolder fills each recycled holder. onHolder also installs handlers
 * that open ProfileActivity from the avatar and pass reply taps to the shared
 * SCOnItemClickListener. The nickname width is measured once per Comment in a delayed task and
 * cached in comment.nicknameMaxWidth. Later binds of the same comment reuse that cached width and
 * skip the measuring.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.comment.CommunityReplyCommentView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

public class CommunityCommentAdapter extends BaseRecAdapter<Comment, CommunityCommentAdapter.CommentViewHolder> {
    /**
     * Uid compared with each comment's uid to decide whether the author label shows, and handed on
     * to the reply view.
     */
    private String author_uid;
    /**
     * Kept as the FragmentActivity so the delayed measuring task can convert dp to px.
     */
    private FragmentActivity mContext;

    public CommunityCommentAdapter(FragmentActivity context, List<Comment> values, SCOnItemClickListener listener) {
        super(values, context, listener);
        mContext=context;
    }

    public CommunitySuggestAdapter.ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(CommunitySuggestAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private CommunitySuggestAdapter.ClickListener clickListener;

    @Override
    public CommentViewHolder onCreateHolder() {
        return new CommentViewHolder(getViewByRes(R.layout.item_community_comment));
    }

    @Override
    public void onHolder(final CommentViewHolder holder, final Comment comment, int position) {
        // Loads the avatar through MyGlide's circular-head helper into the avatar view.
        MyGlide.GlideCicleHead(activity, comment.getAvatar(), holder.ivCommentAvatar);
        holder.tvCommentContent.setText(comment.getContent());

        // Only is_vip == 1 shows the badge. vip_type 1 and 2 pick the icon; any other type shows
        // the badge with no image.
        if(comment.getIs_vip()==1){
            if(comment.getVip_type()==1){
                holder.ivIsVip.setImageResource(R.mipmap.icon_isvip);
            }else if(comment.getVip_type()==2){
                holder.ivIsVip.setImageResource(R.mipmap.iv_vip_month);
            }else{
                holder.ivIsVip.setImageDrawable(null);
            }
            holder.ivIsVip.setVisibility(View.VISIBLE);
        }else{
            holder.ivIsVip.setVisibility(View.GONE);
        }

        holder.tvCommentTime.setText(comment.getTime());
        // Records which position this holder now shows, so the delayed nickname task can tell
        // whether the holder was recycled before it ran.
        holder.position = position;
        // Author badge: contract_status 0 shows the unsigned icon with the author string, and 1
        // shows the signed icon with author_sign. Status 5 shows the official icon with
        // contract_text. Any other status, or a null is_author, hides both the badge and the
        // label.
        if (comment.getIs_author() != null) {
            if (comment.getIs_author().getContract_status() == 0) {
                holder.authorSign.setImageResource(R.mipmap.iv_unsign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
                holder.tvSignAuthor.setText(R.string.author);
                // getUid must be non-null here, because equals is called on it; the label shows
                // only on the author's own comments.
                if (comment.getUid().equals(author_uid)) {
                    holder.tvSignAuthor.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSignAuthor.setVisibility(View.GONE);
                }
            } else if (comment.getIs_author().getContract_status() == 1) {
                holder.authorSign.setImageResource(R.mipmap.iv_sign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
                holder.tvSignAuthor.setText(R.string.author_sign);
                if (comment.getUid().equals(author_uid)) {
                    holder.tvSignAuthor.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSignAuthor.setVisibility(View.GONE);
                }
            } else if (comment.getIs_author().getContract_status() == 5) {
                holder.authorSign.setImageResource(R.mipmap.iv_official);
                holder.authorSign.setVisibility(View.VISIBLE);
                // For official accounts the label depends on contract_text alone: it is shown when
                // that text is non-empty and hidden otherwise, whatever the uid.
                if (!TextUtils.isEmpty(comment.getIs_author().getContract_text())) {
                    holder.tvSignAuthor.setText(comment.getIs_author().getContract_text());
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
        // The listener is set again on every bind so that it captures this row's comment rather
        // than one from an earlier bind of the recycled holder.
        holder.ivCommentAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("uid", comment.getUid());
                intent.putExtra("author_name", comment.getNickname());
                activity.startActivity(intent);
            }
        });

        int auto_max_nickname_width = comment.nicknameMaxWidth;
        // -1 means this comment's nickname width has not been measured yet.
        if (auto_max_nickname_width == -1) {
            // Measure once laid out, then cache the width the nickname may take beside the badges
            final int boundPosition = position;
            // Posted with a 100 ms delay so that layout has run; before layout, getWidth returns 0
            // and the computed cap would be too large.
            holder.tvSignAuthor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the holder was rebound to another row in the meantime, the task stops, so
                    // it writes no width or nickname onto the wrong row; the comment stays at -1
                    // and is measured on its next bind.
                    if (holder.position != boundPosition) {
                        return;
                    }
                    int mItemWidth = holder.mItemView.getWidth();
                    int sign_view_width = holder.tvSignAuthor.getWidth();
                    int is_vip_view_width=holder.ivIsVip.getWidth();
                    // Horizontal row padding: 10 dp on each side.
                    int paddingLeftAndPaddingRight = (ImageUtil.dp2px(mContext, 10) * 2);
                    int avaterIconWidth = ImageUtil.dp2px(32);
                    int interval = ImageUtil.dp2px(10);
                    // Gap for the badges: 5 dp when one of the label and VIP icon is visible, 10
                    // dp when both are, and 0 when neither is.
                    int badgeSpacing = ImageUtil.dp2px(5);
                    if (holder.tvSignAuthor.getVisibility() == View.VISIBLE && holder.ivIsVip.getVisibility()==View.VISIBLE) {
                        badgeSpacing = ImageUtil.dp2px(5) * 2;
                    }else if(holder.tvSignAuthor.getVisibility()==View.GONE&&holder.ivIsVip.getVisibility()==View.GONE){
                        badgeSpacing=0;
                    }
                    // Example at 3 px per dp: 1080 item − 120 label − 60 VIP − 60 padding − 96
                    // avatar − 30 interval − 30 gap = 684 px.
                    int maxWidth = mItemWidth - sign_view_width-is_vip_view_width - paddingLeftAndPaddingRight - avaterIconWidth - interval - badgeSpacing;
                    // A row too narrow for its badges would give a negative width, so a fixed 150
                    // dp cap is used instead.
                    if (maxWidth < 0) {
                        maxWidth = ImageUtil.dp2px(150);
                    }
                    holder.tvCommentNickname.setMaxWidth(maxWidth);
                    holder.tvCommentNickname.setSingleLine(true);
                    holder.tvCommentNickname.setEllipsize(TextUtils.TruncateAt.END);
                    holder.tvCommentNickname.setText(comment.getNickname());
                    // Cached on the Comment itself, so later binds take the else branch below
                    // without waiting or measuring.
                    comment.nicknameMaxWidth = maxWidth;
                }
            }, 100);
        } else {
            // Cached path: applies the stored cap and the nickname at once.
            holder.tvCommentNickname.setMaxWidth(auto_max_nickname_width);
            holder.tvCommentNickname.setSingleLine(true);
            holder.tvCommentNickname.setEllipsize(TextUtils.TruncateAt.END);
            holder.tvCommentNickname.setText(comment.getNickname());

        }
        // getChildren_comment must be non-null; the reply block appears only when the list has at
        // least one entry.
        if (comment.getChildren_comment().size() > 0) {
            holder.llReplyContent.setVisibility(View.VISIBLE);
            holder.llReplyContent.updateViews(comment, comment.getChildren_comment(), author_uid);
            holder.llReplyContent.setOnChildrenCommentClickListener(new CommunityReplyCommentView.OnChildrenCommentClickListener() {
                @Override
                public void onClickChildrenComment(Comment childrenComment) {
                    // Reply taps reach the shared listener with fixed arguments 0 and -1 instead
                    // of the row position, and each tap also sends a tracking event.
                    listener.OnItemClickListener(0, -1, childrenComment);
                    GIOAPI.track("dynamic_remark_click_number");
                }

                @Override
                public void onLongClickChildrenComment(Comment childrenComment) {
                    listener.OnItemLongClickListener(0, -1, childrenComment);
                }
            });
        } else {
            holder.llReplyContent.setVisibility(View.GONE);
        }
    }

    /**
     * Row holder whose view fields are filled by the generated binding; position and mItemView
     * serve the delayed nickname measurement.
     */
    static class CommentViewHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_comment_avatar)
        ImageView ivCommentAvatar;
        @BindView(R.id.author_sign)
        RoundImageView authorSign;
        @BindView(R.id.tv_comment_nickname)
        TextView tvCommentNickname;
        @BindView(R.id.iv_is_vip)
        ImageView ivIsVip;
        @BindView(R.id.tv_sign_author)
        TextView tvSignAuthor;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.ll_reply_content)
        CommunityReplyCommentView llReplyContent;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;

        public int position;
        public View mItemView;
        public CommentViewHolder(View itemView) {
            super(itemView);
            mItemView=itemView;
        }
    }
}
