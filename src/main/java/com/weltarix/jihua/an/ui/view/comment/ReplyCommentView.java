/*
 * Builds a vertical block of reply rows under one top-level comment, with one inflated row per
 * child comment. updateViews stores the parent comment and author uid, copies the children into
 * this view's own list, removes the old rows and rebuilds them in list order. Each row shows the
 * avatar, VIP and author badges, time and content, and forwards row clicks and long clicks to the
 * registered OnChildrenCommentClickListener. The nickname's maximum width is measured once after
 * layout and cached on the Comment, so binding the same comment again skips that measurement.
 */
package com.weltarix.jihua.an.ui.view.comment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;

import java.util.ArrayList;

@Instrumented
public class ReplyCommentView extends LinearLayout {
    private ArrayList<Comment> mChildrenComments;//子级评论集合
    private Comment mFirstFloorComment;//父级评论Entity
    private int mReplyTextColor;
    private int mReplyUserNameColor;
    private int mReplyTextSize;
    private int mReplyMaxShowNum;
    /**
     * Kept for inflating rows and for starting profile screens from avatar and nickname clicks.
     */
    private Context mContext;
    private String mAuthorUid;
    private OnChildrenCommentClickListener mListener;

    public ReplyCommentView(Context context) {
        this(context, null);
    }


    public ReplyCommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Reads four styled attributes by index, each with a fallback: text size 13 (applied later in
     * sp), the content color and the user-name color from resources, and Integer.MAX_VALUE for the
     * max count when the attribute is absent.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.weltarix.jihua.R.styleable.ReplyCommentView);
        mReplyTextSize = typedArray.getInteger(2, 13);
        mReplyTextColor = typedArray.getColor(1, getResources().getColor(R.color.color_FF636371));
        mReplyUserNameColor = typedArray.getColor(3, getResources().getColor(R.color.color_5080CB));
        mReplyMaxShowNum = typedArray.getInteger(0, Integer.MAX_VALUE);
        // The TypedArray must be recycled after its last read, and it is not touched after this.
        typedArray.recycle();
    }


    public interface OnChildrenCommentClickListener {
        void onClickChildrenComment(Comment childrenComment);

        void onLongClickChildrenComment(Comment childrenComment);
    }

    public void setOnChildrenCommentClickListener(OnChildrenCommentClickListener listener) {
        this.mListener = listener;
    }


    /**
     * Both fields are set before rows are built because row building reads them. Old rows are
     * always removed and the list refilled, so repeated calls never duplicate rows, and a null
     * childrenComments leaves the view empty.
     */
    public void updateViews(Comment firstFloorComment, ArrayList<Comment> childrenComments, String authorUid) {
        mFirstFloorComment = firstFloorComment;
        mAuthorUid = authorUid;
        if (mChildrenComments == null)
            mChildrenComments = new ArrayList<>();
        mChildrenComments.clear();
        removeAllViews();
        if (childrenComments != null) {
            mChildrenComments.addAll(childrenComments);
        }
        createViewByCommentData();
    }

    /**
     * 根据bean数据集来进行view的创建
     */
    private void createViewByCommentData() {
        for (int i = 0, count = mChildrenComments.size(); i < count; i++) {
            addView(processViewData(mChildrenComments.get(i)));
        }
    }

    /**
     * 根据子级评论数据来创建评论view
     */
    private View processViewData(final Comment comment) {
        // Inflated without a parent, so the row's root layout attributes from XML are ignored and
        // addView gives it this LinearLayout's default params.
        View itemView = XMLParseInstrumentation.inflate(mContext, R.layout.item_book_comment_style2, null);
        final ImageView iv_comment_avatar = (ImageView) itemView.findViewById(R.id.iv_comment_avatar);
        final RoundImageView author_sign = (RoundImageView) itemView.findViewById(R.id.author_sign);
        final TextView tv_comment_nickname = (TextView) itemView.findViewById(R.id.tv_comment_nickname);
        final ImageView iv_is_vip = (ImageView) itemView.findViewById(R.id.iv_is_vip);
        final TextView tv_sign_author = (TextView) itemView.findViewById(R.id.tv_sign_author);

        final TextView tv_comment_time = (TextView) itemView.findViewById(R.id.tv_comment_time);
        final TextView tv_comment_content = (TextView) itemView.findViewById(R.id.tv_comment_content);
        final TextView tv_your_focus = (TextView) itemView.findViewById(R.id.tv_your_focus);


        MyGlide.GlideCicleHead(null, comment.getAvatar(), iv_comment_avatar);
        // The VIP icon shows only when is_vip is 1; vip_type 1 and 2 pick different images, and
        // any other type keeps the icon as inflated but still visible.
        if (comment.getIs_vip() == 1) {
            if (comment.getVip_type() == 1) {
                iv_is_vip.setImageResource(R.mipmap.icon_isvip);
            } else {
                if (comment.getVip_type() == 2) {
                    iv_is_vip.setImageResource(R.mipmap.iv_vip_month);
                }
            }

            iv_is_vip.setVisibility(View.VISIBLE);
        } else {
            iv_is_vip.setVisibility(View.GONE);
        }

        // With no author info, the badge and the contract label keep their inflated visibility.
        // Contract status 0, 1 and 5 each pick a badge image, and any other status hides both the
        // badge and the label.
        if (comment.getIs_author() != null) {

            if (comment.getIs_author().getContract_status() == 0) {
                author_sign.setImageResource(R.mipmap.iv_unsign_author);
                author_sign.setVisibility(View.VISIBLE);
            } else {

                if (comment.getIs_author().getContract_status() == 1) {
                    author_sign.setImageResource(R.mipmap.iv_sign_author);
                    author_sign.setVisibility(View.VISIBLE);
                } else {
                    if (comment.getIs_author().getContract_status() == 5) {
                        author_sign.setImageResource(R.mipmap.iv_official);
                        author_sign.setVisibility(View.VISIBLE);
                    } else {
                        author_sign.setVisibility(View.GONE);
                        tv_sign_author.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_sign_author, View.GONE);
                    }
                }

            }

            // Runs after the status check, so non-empty contract text re-shows the label even when
            // the status hid it.
            if (!TextUtils.isEmpty(comment.getIs_author().getContract_text())) {
                tv_sign_author.setText(comment.getIs_author().getContract_text());
                tv_sign_author.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_sign_author, View.VISIBLE);
            } else {
                tv_sign_author.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_sign_author, View.GONE);
            }

        }

        if (!TextUtils.isEmpty(comment.subscribe)) {
            tv_your_focus.setText(comment.subscribe);
            tv_your_focus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_your_focus, View.VISIBLE);
        } else {
            tv_your_focus.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_your_focus, View.GONE);
        }

        iv_comment_avatar.setOnClickListener(new OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ReplyCommentView.class);
                VdsAgent.onClick(this, v);
                // Opens the profile of the replying user, passing that user's uid and nickname as
                // extras.
                Intent intent = new Intent(mContext, ProfileActivity.class);
                intent.putExtra("uid", comment.getUid());
                intent.putExtra("author_name", comment.getNickname());
                mContext.startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });

        // -1 marks a comment whose nickname width has not been measured yet.
        if (comment.nicknameMaxWidth == -1) {
            // Posted so the widths are read after layout; until it runs, an unmeasured row's
            // nickname text stays unset.
            tv_sign_author.post(new Runnable() {
                @Override
                public void run() {
                    int width = itemView.getWidth();
                    int authorWidth = tv_sign_author.getWidth();
                    int iconWidth = iv_is_vip.getWidth();

                    // 标签之间的间距：作者标签与会员图标都显示时两份，都隐藏时为0
                    int spacing = ImageUtil.dp2px(5f);
                    if (tv_sign_author.getVisibility() == View.VISIBLE && iv_is_vip.getVisibility() == View.VISIBLE) {
                        spacing = ImageUtil.dp2px(5f) * 2;
                    }
                    if (tv_sign_author.getVisibility() == View.GONE && iv_is_vip.getVisibility() == View.GONE) {
                        spacing = 0;
                    }
                    // The follow label adds one more 5dp gap when visible.
                    if (tv_your_focus.getVisibility() == View.VISIBLE) {
                        spacing += ImageUtil.dp2px(5f);
                    }

                    // Fixed parts are 2×8dp + 10dp + 28dp plus both badge widths, the gaps and the
                    // follow label. Example: at 3px per dp, a 1000px row with a 120px label, a
                    // 60px icon, both visible (spacing 30) and a zero-width follow label needs
                    // 48+120+60+30+84+30+0 = 372px, leaving 628px for the nickname.
                    int allNeedWidth = ImageUtil.dp2px(mContext, 8f) * 2 + authorWidth + iconWidth + ImageUtil.dp2px(10f) + ImageUtil
                            .dp2px(28f) + spacing + tv_your_focus
                            .getWidth();

                    int mMaxNicknameWidth = width - allNeedWidth;
                    tv_comment_nickname.setMaxWidth(mMaxNicknameWidth);
                    tv_comment_nickname.setSingleLine(true);
                    tv_comment_nickname.setEllipsize(TextUtils.TruncateAt.END);
                    tv_comment_nickname.setText(comment.getNickname());
                    // Cached on the Comment so a later bind takes the else branch without posting;
                    // the same value is also put on the view's tag.
                    comment.nicknameMaxWidth = mMaxNicknameWidth;
                    tv_comment_nickname.setTag(mMaxNicknameWidth);

                }
            });
        } else {
            // Cached path: the nickname is set at once, with the same single-line end ellipsis as
            // the measured path.
            tv_comment_nickname.setMaxWidth(comment.nicknameMaxWidth);
            tv_comment_nickname.setSingleLine(true);
            tv_comment_nickname.setEllipsize(TextUtils.TruncateAt.END);
            tv_comment_nickname.setText(comment.getNickname());
        }
        tv_comment_content.setTextColor(mReplyTextColor);
        tv_comment_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, mReplyTextSize);
        tv_comment_time.setText(comment.getTime());
        // Needs a non-null parent comment whenever the reply uid is non-empty, since its uid is
        // read here.
        if (TextUtils.isEmpty(comment.getReply_uid()) || comment.getReply_uid().equals(mFirstFloorComment.getUid()) || comment
                .getReply_uid().equals((comment.getUid()))) {
            //没有回复对象、回复楼主或回复自己时只显示内容
            tv_comment_content.setText(comment.getContent());//评论:
            tv_comment_content.setClickable(false);
        } else {
            String replyText = getResources().getString(R.string.reply_menu) + comment.getReply_nickname() + ": " + comment
                    .getContent();//回复:
            // The clickable, colored span covers only the nickname: with a 3-character prefix and
            // the nickname "Li", it spans characters 3 to 5, leaving the prefix, ": " and the
            // content plain.
            int prefixLength = getResources().getString(R.string.reply_menu).length();
            int nicknameLength = comment.getReply_nickname().length();
            SpannableString ss = new SpannableString(replyText);
            ss.setSpan(new ClickableSpan() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(@NonNull View widget) {
                    VdsAgent.onClick(this, widget);
                    Intent intent = new Intent(mContext, ProfileActivity.class);
                    intent.putExtra("uid", comment.getReply_uid());
                    intent.putExtra("author_name", comment.getReply_nickname());
                    mContext.startActivity(intent);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the default underline so the nickname differs from the text around
                    // it only by color.
                    ds.setUnderlineText(false);

                }
            }, prefixLength, prefixLength + nicknameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mReplyUserNameColor), prefixLength, prefixLength + nicknameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A movement method is needed for a TextView to pass touches to its ClickableSpan.
            tv_comment_content.setMovementMethod(new LinkTouchMovementMethod(mContext));
            tv_comment_content.setText(ss);
        }
        //回复点击事件
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ReplyCommentView.class);
                VdsAgent.onClick(this, v);
                // With no listener set, the row click is only recorded and does nothing else.
                if (mListener != null) {
                    mListener.onClickChildrenComment(comment);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        //回复长按事件
        itemView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null)
                    mListener.onLongClickChildrenComment(comment);
                // Returns true to consume the long press, so a normal click is not also delivered
                // after it.
                return true;
            }
        });
        return itemView;
    }


    /**
     * 根据Entity在集合中的位置
     */
    private int getCommentPositionById(Comment childrenComment) {
        // Returns the index of the first child whose non-empty comment_id equals the given
        // comment's, or -1 when none match or the list is empty.
        int position = -1;
        for (int i = 0, count = mChildrenComments.size(); i < count; i++) {
            Comment commentinfo = mChildrenComments.get(i);
            if (!TextUtils.isEmpty(commentinfo.comment_id) && commentinfo.comment_id.equals(childrenComment.comment_id)) {
                position = i;
                break;
            }
        }
        return position;
    }


}
