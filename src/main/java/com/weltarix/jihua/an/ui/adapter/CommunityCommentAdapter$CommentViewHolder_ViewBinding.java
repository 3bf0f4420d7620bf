/*
 * Connects the eight view fields of a comment row holder to views found by id in the row layout,
 * then clears them again. The constructor looks up each view in source and casts it to the field's
 * type with Utils.findRequiredViewAsType. Each call carries the field name so that a missing view
 * can be reported. unbind drops the holder reference first and then nulls every field, so a second
 * unbind throws.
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
import com.weltarix.jihua.an.ui.view.comment.CommunityReplyCommentView;

public class CommunityCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private CommunityCommentAdapter.CommentViewHolder target;

  @UiThread
  public CommunityCommentAdapter$CommentViewHolder_ViewBinding(
      CommunityCommentAdapter.CommentViewHolder target, View source) {
    this.target = target;

    target.ivCommentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_comment_avatar, "field 'ivCommentAvatar'", ImageView.class);
    target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
    target.tvCommentNickname = Utils.findRequiredViewAsType(source, R.id.tv_comment_nickname, "field 'tvCommentNickname'", TextView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.tvSignAuthor = Utils.findRequiredViewAsType(source, R.id.tv_sign_author, "field 'tvSignAuthor'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.llReplyContent = Utils.findRequiredViewAsType(source, R.id.ll_reply_content, "field 'llReplyContent'", CommunityReplyCommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCommentAdapter.CommentViewHolder target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call fails here.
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
  }
}
