/*
 * Wires the views of one comment row into the fields of a CommentAdapter.ViewHolder and releases
 * them again. The constructor looks up each view by id in the row's root view and stores it on the
 * holder. unbind later nulls the same nine fields and drops the holder reference, so it can
 * succeed only once per binding.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.comment.ReplyCommentView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentAdapter.ViewHolder target;

    @UiThread
    public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType throws an exception naming the
        // quoted field if the id is missing from the layout or the view is not of the given class.
        // The row layout must therefore contain all nine ids.
        target.ivCommentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_comment_avatar, "field 'ivCommentAvatar'", ImageView.class);
        target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
        target.tvCommentNickname = Utils.findRequiredViewAsType(source, R.id.tv_comment_nickname, "field 'tvCommentNickname'", TextView.class);
        target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
        target.tvSignAuthor = Utils.findRequiredViewAsType(source, R.id.tv_sign_author, "field 'tvSignAuthor'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.llReplyContent = Utils.findRequiredViewAsType(source, R.id.ll_reply_content, "field 'llReplyContent'", ReplyCommentView.class);
        target.tv_your_focus = Utils.findRequiredViewAsType(source, R.id.tv_your_focus, "field 'tv_your_focus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAdapter.ViewHolder target = this.target;
        // A second unbind call throws here, because the target reference is cleared before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCommentAvatar = null;
        target.authorSign = null;
        target.tvCommentNickname = null;
        target.ivIsVip = null;
        target.tvSignAuthor = null;
        target.tvCommentTime = null;
        target.tvCommentContent = null;
        target.llReplyContent = null;
        target.tv_your_focus = null;
    }
}
