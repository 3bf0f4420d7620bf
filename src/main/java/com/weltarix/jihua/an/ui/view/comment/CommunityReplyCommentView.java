/*
 * Shows the replies under one first-level comment as a vertical stack of text rows, with one
 * inflated row per reply. updateViews replaces the stored replies and the first-level comment,
 * removes every old row, and rebuilds the rows through createViewByCommentData, which hands each
 * reply to processViewData. In each row the poster's nickname is coloured and tappable to open
 * that user's profile. When a reply answers someone other than the first-level comment, the
 * answered nickname is coloured and tappable too. A tap or long press elsewhere in the row goes to
 * the registered listener, and styling and the row cap come from XML attributes read once in init.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.R;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;

import java.util.ArrayList;

/**
 * 一级回复下的所有回复列表
 */
@Instrumented
public class CommunityReplyCommentView extends LinearLayout {

    /**
     * Kept for inflating rows and for starting the profile screen from span clicks.
     */
    private Context mContext;

    /**
     * Private list of the replies passed to updateViews, created on the first call; rows are built
     * from it, so later adds or removes on the caller's list do not change what is shown.
     */
    private ArrayList<Comment> mChildrenComments;
    /**
     * Compared by comment id in processViewData to choose the reply form; it must be non-null
     * whenever any reply has a non-empty reply uid.
     */
    private Comment mFirstFloorComment;

    /**
     * Text size in sp, 13 when the attribute is absent.
     */
    private int mReplyTextSize;
    private int mReplyTextColor;
    private int mReplyUserNameColor;
    /**
     * Upper bound on the number of rows built; the default Integer.MAX_VALUE means every reply
     * gets a row.
     */
    private int mReplyMaxShowNum;

    private String mAuthorUid;
    private OnChildrenCommentClickListener mListener;

    public CommunityReplyCommentView(Context context) {
        this(context, null);
    }

    public CommunityReplyCommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityReplyCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        setOrientation(VERTICAL);

        // Attributes are read by index within the ReplyCommentView styleable, and recycle must
        // follow once the values are copied out.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReplyCommentView);
        mReplyTextSize = typedArray.getInteger(2, 13);
        mReplyTextColor = typedArray.getColor(1, getResources().getColor(com.weltarix.jihua.an.R.color.color_FF636371));
        mReplyUserNameColor = typedArray.getColor(3, getResources().getColor(com.weltarix.jihua.an.R.color.color_5080CB));
        mReplyMaxShowNum = typedArray.getInteger(0, Integer.MAX_VALUE);
        typedArray.recycle();
    }

    /**
     * May stay null; the row click handlers check for null, so without a listener row taps and
     * long presses only do nothing.
     */
    public void setOnChildrenCommentClickListener(OnChildrenCommentClickListener listener) {
        mListener = listener;
    }

    public interface OnChildrenCommentClickListener {
        void onClickChildrenComment(Comment comment);

        void onLongClickChildrenComment(Comment comment);
    }

    /**
     * Each call rebuilds from scratch: the old list and all child views are dropped before new
     * rows are added, so repeating a call with the same data gives the same rows, not duplicates.
     * A null list leaves the view empty.
     */
    public void updateViews(Comment firstFloorComment, ArrayList<Comment> comments, String authonUid) {
        this.mFirstFloorComment = firstFloorComment;
        this.mAuthorUid = authonUid;
        if (mChildrenComments == null) {
            mChildrenComments = new ArrayList<>();
        }
        mChildrenComments.clear();
        removeAllViews();

        if (comments != null) {
            mChildrenComments.addAll(comments);
        }

        createViewByCommentData();
    }

    private void createViewByCommentData() {
        // Caps the rows at the attribute limit: with 5 replies and mReplyMaxShowNum 3, only
        // indexes 0 to 2 become rows.
        int size = Math.min(mChildrenComments.size(), mReplyMaxShowNum);
        for (int j = 0; j < size; j++) {
            Comment comment = mChildrenComments.get(j);
            addView(processViewData(comment));
        }
    }

    private View processViewData(final Comment comment) {
        // Inflated without a parent, so the row root's own layout_ attributes are not applied and
        // addView gives it this LinearLayout's default params.
        View childView = XMLParseInstrumentation.inflate(mContext, com.weltarix.jihua.an.R.layout.item_community_comment_reply, null);

        final TextView tvContent = (TextView) childView.findViewById(com.weltarix.jihua.an.R.id.tv_comment_content);
        tvContent.setTextColor(mReplyTextColor);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mReplyTextSize);

        // The "A reply_menu B: text" form is used only when the reply names a target user and the
        // comment it answers is not the first-level comment itself. Replies made directly to the
        // first-level comment fall to the plain "A: text" form. getReply_comment_id must be
        // non-null whenever getReply_uid is non-empty, or this line throws.
        if (!TextUtils.isEmpty(comment.getReply_uid()) && !comment.getReply_comment_id().equals(mFirstFloorComment.getComment_id())) {
            String replyString = comment.getNickname() + getResources().getString(com.weltarix.jihua.an.R.string.reply_menu) + comment.getReply_nickname() + ": " + comment.getContent();
            int nicknameEnd = comment.getNickname().length();
            // Offsets follow the concatenation order. For nickname "Amy" and a reply_menu string
            // of, say, 2 characters, the first span covers 0 to 3. For target "Bo", the second
            // span covers 5 to 7.
            int replyNicknameStart = nicknameEnd + getResources().getString(com.weltarix.jihua.an.R.string.reply_menu).length();
            int replyNicknameEnd = replyNicknameStart + comment.getReply_nickname().length();

            SpannableString replyStringSpanner = new SpannableString(replyString);
            // Tapping the poster's name opens ProfileActivity with the poster's uid and nickname
            // as extras.
            ClickableSpan topicStartClick = new ClickableSpan() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(@NonNull View widget) {
                    VdsAgent.onClick(this, widget);
                    Intent intent = new Intent(mContext, ProfileActivity.class);
                    intent.putExtra("uid", comment.getUid());
                    intent.putExtra("author_name", comment.getNickname());
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            replyStringSpanner.setSpan(topicStartClick, 0, nicknameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyStringSpanner.setSpan(new ForegroundColorSpan(mReplyUserNameColor), 0, nicknameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span opens the profile of the user being answered, using the reply uid
            // and reply nickname instead of the poster's.
            ClickableSpan topicEndClick = new ClickableSpan() {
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
                    ds.setUnderlineText(false);
                }
            };
            replyStringSpanner.setSpan(topicEndClick, replyNicknameStart, replyNicknameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyStringSpanner.setSpan(new ForegroundColorSpan(mReplyUserNameColor), replyNicknameStart, replyNicknameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without a movement method the ClickableSpans get no taps; this one also passes taps
            // and long presses outside the spans on to the row's parent.
            tvContent.setMovementMethod(new LinkTouchMovementMethod(mContext));
            tvContent.setText(replyStringSpanner);
        } else {
            // Only the poster's nickname, indexes 0 to its length, is linked and coloured in this
            // form.
            String replyString = comment.getNickname() + ": " + comment.getContent();
            int firstIndex = 0;
            int endIndex = firstIndex + comment.getNickname().length();

            SpannableString replyStringSpanner = new SpannableString(replyString);
            ClickableSpan topicStartClick = new ClickableSpan() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(@NonNull View widget) {
                    VdsAgent.onClick(this, widget);
                    Intent intent = new Intent(mContext, ProfileActivity.class);
                    intent.putExtra("uid", comment.getUid());
                    intent.putExtra("author_name", comment.getNickname());
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            replyStringSpanner.setSpan(topicStartClick, firstIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyStringSpanner.setSpan(new ForegroundColorSpan(mReplyUserNameColor), firstIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setMovementMethod(new LinkTouchMovementMethod(mContext));
            tvContent.setText(replyStringSpanner);
        }

        // Taps on the text that do not land on a name span report the whole reply to the listener.
        tvContent.setOnClickListener(new OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, CommunityReplyCommentView.class);
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    mListener.onClickChildrenComment(comment);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // Returning true consumes the long press, so no click follows it even when no listener is
        // set.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onLongClickChildrenComment(comment);
                }
                return true;
            }
        });
        return childView;
    }

    /**
     * Linear search by comment_id that returns the first matching index, or -1 when nothing
     * matches. Entries with an empty id never match, and an argument with a null id never matches
     * because equals(null) is false.
     */
    private int getCommentPositionById(Comment comment) {
        int position = -1;
        for (int j = 0, size = mChildrenComments.size(); j < size; j++) {
            Comment curComment = mChildrenComments.get(j);
            if (!TextUtils.isEmpty(curComment.comment_id) && curComment.comment_id.equals(comment.comment_id)) {
                position = j;
                break;
            }
        }
        return position;
    }
}
