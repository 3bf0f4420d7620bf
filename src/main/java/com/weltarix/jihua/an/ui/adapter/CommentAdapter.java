/*
 * Binds Comment objects to list rows. onCreateHolder inflates one row layout, and onHolder fills
 * it from a single comment: avatar, content with an image badge for chosen comments, VIP and
 * author badges, time, follow label, an avatar click that opens the profile, the nickname and the
 * child replies. The nickname width is measured once, after layout, and cached on the Comment in
 * nicknameMaxWidth, so later binds of the same comment reuse it. Reply clicks go to the adapter's
 * listener, and author_uid is passed to the reply view on each bind.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.utils.CenteredImageSpan;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.comment.ReplyCommentView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.List;

@Instrumented
public class CommentAdapter extends BaseRecAdapter<Comment, CommentAdapter.ViewHolder> {
    private FragmentActivity mContext;
    /**
     * Read in onHolder on each bind, so it must be set before rows bind; a later change only
     * reaches rows bound afterwards.
     */
    private String author_uid;

    public String getAuthor_uid() {
        return author_uid;
    }

    public void setAuthor_uid(String author_uid) {
        this.author_uid = author_uid;
    }

    public CommentAdapter(FragmentActivity mContext, List<Comment> list, SCOnItemClickListener listener) {
        super(list, mContext, listener);
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_book_comment_style1));
    }

    @Override
    public void onHolder(ViewHolder holder, Comment data, int position) {

        MyGlide.GlideCicleHead(activity,data.getAvatar(),holder.ivCommentAvatar);
        // A chosen_sort above zero marks a chosen comment. The content gets the prefix "0 ", and
        // an image span over index 0 to 1 draws the badge in place of that character. The badge is
        // the chs or cht mipmap, chosen by Constants.ui_isSimple, scaled to 43 by 16 dp.
        if (data.getChosen_sort() > 0){
            SpannableString spannableString = new SpannableString("0 " +data.getContent());
            Bitmap bitmap = Constants.ui_isSimple?BitmapFactoryInstrumentation.decodeResource(mContext.getResources(),R.mipmap.iv_good_comment_chs):BitmapFactoryInstrumentation.decodeResource(mContext.getResources(),R.mipmap.iv_good_comment_cht);
            spannableString.setSpan(new CenteredImageSpan(mContext,
                    ImageUtil.imageScale(bitmap,ImageUtil.dp2px(43.0F),ImageUtil.dp2px(16.0F))
            ),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvCommentContent.setText(spannableString);
        }else {
            holder.tvCommentContent.setText(data.getContent());
        }

        // The VIP icon shows only when is_vip is 1. vip_type 1 and 2 pick their icons; any other
        // type clears the image but leaves the view visible and empty.
        if (data.getIs_vip() == 1){
            if (data.getVip_type() == 1) {
                holder.ivIsVip.setImageResource(R.mipmap.icon_isvip);
            } else if (data.getVip_type() == 2) {
                holder.ivIsVip.setImageResource(R.mipmap.iv_vip_month);
            } else {
                holder.ivIsVip.setImageDrawable(null);
            }
            holder.ivIsVip.setVisibility(View.VISIBLE);
        }else {
            holder.ivIsVip.setVisibility(View.GONE);
        }
        holder.tvCommentTime.setText(data.getTime());
        // Stored so the delayed nickname measurement can tell whether this holder was rebound to
        // another row before it ran.
        holder.position = position;
        // Contract status 0, 1 and 5 pick the unsigned, signed and official badges, and any other
        // status hides the badge. The contract_text check below still decides tvSignAuthor in
        // every case, so non-empty text shows even for other statuses.
        if (data.getIs_author() != null){
            if (data.getIs_author().getContract_status() == 0) {
                holder.authorSign.setImageResource(R.mipmap.iv_unsign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
            } else if (data.getIs_author().getContract_status() == 1) {
                holder.authorSign.setImageResource(R.mipmap.iv_sign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
            }else if (data.getIs_author().getContract_status() == 5) {
                holder.authorSign.setImageResource(R.mipmap.iv_official);
                holder.authorSign.setVisibility(View.VISIBLE);
            } else {
                holder.authorSign.setVisibility(View.GONE);
                holder.tvSignAuthor.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvSignAuthor, View.GONE);
            }

            if (!TextUtils.isEmpty(data.getIs_author().getContract_text())) {
                holder.tvSignAuthor.setText(data.getIs_author().getContract_text());
                holder.tvSignAuthor.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvSignAuthor, View.VISIBLE);
            } else {
                holder.tvSignAuthor.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvSignAuthor, View.GONE);
            }
        } else {
            holder.authorSign.setVisibility(View.GONE);
            holder.tvSignAuthor.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvSignAuthor, View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as empty, and either hides the follow label.
        // Its visibility and width also enter the nickname width computed below.
        if (!TextUtils.isEmpty(data.subscribe)) {
            holder.tv_your_focus.setText(data.subscribe);
            holder.tv_your_focus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_your_focus, View.VISIBLE);
        } else {
            holder.tv_your_focus.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_your_focus, View.GONE);
        }
        // The listener is replaced on each bind so that it captures this row's comment. With no
        // network it shows only an error toast. Otherwise it opens ProfileActivity with the extras
        // "uid" and "author_name". onClickEventEnd runs on both exits.
        holder.ivCommentAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CommentAdapter.class);
                VdsAgent.onClick(this, v);
                if (!InternetUtils.internet(activity)) {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("uid", data.getUid());
                intent.putExtra("author_name", data.getNickname());
                activity.startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });
        // -1 means the nickname width has not been measured yet. On the first bind the nickname
        // text is set at once and its width limit only inside the delayed callback.
        if (data.nicknameMaxWidth == -1) {
            holder.tvCommentNickname.setText(data.getNickname());
            // Measure once the layout is done, then cache the nickname width on the comment
            holder.tvSignAuthor.postDelayed(() -> {
                // If the holder was recycled for another position during the 100 ms delay, the
                // callback stops here. nicknameMaxWidth then stays -1, so a later bind measures
                // again.
                if (holder.position != position) {
                    return;
                }
                int measuredWidth = holder.mItemView.getWidth();
                int signAuthor = holder.tvSignAuthor.getWidth();
                int vipWidth = holder.ivIsVip.getWidth();
                int otherMargin = ImageUtil.dp2px(mContext, 16.0F) * 2;
                int btnWidth = ImageUtil.dp2px(15.0F);
                int margin = ImageUtil.dp2px(32.0F);
                int interval = ImageUtil.dp2px(5.0F);
                int tv_your_focus = holder.tv_your_focus.getWidth();
                // interval is 10 dp when tvSignAuthor and the VIP icon are both visible, 0 when
                // both are gone, and 5 dp when only one is visible. A visible follow label adds 5
                // dp.
                if (holder.tvSignAuthor.getVisibility() == View.VISIBLE && holder.ivIsVip.getVisibility() == View.VISIBLE) {
                    interval = ImageUtil.dp2px(5.0F) + ImageUtil.dp2px(5.0F);
                }
                if (holder.tvSignAuthor.getVisibility() == View.GONE && holder.ivIsVip.getVisibility() == View.GONE) {
                    interval = 0;
                }
                if(holder.tv_your_focus.getVisibility() == View.VISIBLE) {
                    interval = interval+ImageUtil.dp2px(5.0F);
                }
                // The fixed deductions are 2×16 + 15 + 32 = 79 dp. Example: a 400 dp row with only
                // a 20 dp VIP icon visible, and zero-width signature and follow views, leaves 400
                // − 20 − 79 − 5 = 296 dp for the nickname.
                int aviliableWidth = measuredWidth - signAuthor - vipWidth - otherMargin - btnWidth - margin - interval - tv_your_focus;
                // A negative result falls back to 150 dp. This happens, for example, when the row
                // has not been laid out yet and reports a width of 0.
                if (aviliableWidth < 0) {
                    aviliableWidth = ImageUtil.dp2px(150.0F);
                }
                holder.tvCommentNickname.setMaxWidth(aviliableWidth);
                holder.tvCommentNickname.setSingleLine(true);
                holder.tvCommentNickname.setEllipsize(TextUtils.TruncateAt.END);
                holder.tvCommentNickname.setText(data.getNickname());
                // The width is cached on the Comment rather than the holder, so it survives
                // recycling and is reused for this comment on later binds.
                data.nicknameMaxWidth = aviliableWidth;
            }, 100);
        } else {
            // The cached width, single-line mode and end ellipsis are set before the text, so the
            // nickname is clipped at once with no delayed pass.
            holder.tvCommentNickname.setMaxWidth(data.nicknameMaxWidth);
            holder.tvCommentNickname.setSingleLine(true);
            holder.tvCommentNickname.setEllipsize(TextUtils.TruncateAt.END);
            holder.tvCommentNickname.setText(data.getNickname());
        }
        // getChildren_comment() must not be null, because size() is called without a check. The
        // reply view is refreshed with the parent comment, its replies and author_uid.
        if (data.getChildren_comment().size() > 0) {
            holder.llReplyContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.llReplyContent, View.VISIBLE);
            holder.llReplyContent.updateViews(data, data.getChildren_comment(), author_uid);
            holder.llReplyContent.setOnChildrenCommentClickListener(new ReplyCommentView.OnChildrenCommentClickListener() {
                @Override
                public void onClickChildrenComment(Comment comment) {
                    // Clicks and long clicks on replies pass fixed arguments 0 and -1 rather than
                    // this row's position. The receiver must identify the reply from the Comment
                    // it gets.
                    listener.OnItemClickListener(0, -1, comment);
                }

                @Override
                public void onLongClickChildrenComment(Comment comment) {
                    listener.OnItemLongClickListener(0, -1, comment);
                }
            });
        } else {
            holder.llReplyContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.llReplyContent, View.GONE);
        }
    }

    /**
     * Besides the bound views, position records the adapter position last bound. mItemView keeps
     * the row root, whose width the nickname measurement reads.
     */
    static class ViewHolder extends BaseRecViewHolder {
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
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.ll_reply_content)
        ReplyCommentView llReplyContent;
        @BindView(R.id.tv_your_focus)//你的关注
        TextView tv_your_focus;
        public int position;
        public View mItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
        }
    }
}
