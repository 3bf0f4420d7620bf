/*
 * Connects one community-post row layout to the fields and click handler of a
 * CommunityCircleListAdapter.ViewHolder, using ButterKnife's binding utilities. The constructor
 * looks up each required view in the row by resource id, casts it to the declared widget type and
 * stores it in the holder. Twelve of those views also get a debounced click listener that forwards
 * to the holder's single onClick, which tells them apart by view id. The views that carry
 * listeners are kept in this object so that unbind can detach the listeners and clear every holder
 * field; unbind may run only once.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.FullTextView;
import com.weltarix.jihua.an.ui.view.NinePicContainer;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommunityCircleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. It is non-null from the constructor until unbind, and unbind treats
   * null as the sign that bindings were already cleared.
   */
  private CommunityCircleListAdapter.ViewHolder target;

  /**
   * Each viewXxx field keeps a view that was given a click listener, so unbind can remove that
   * listener later without searching the row again.
   */
  private View viewIvAvatar;

  private View viewTvNickname;

  private View viewTvContent;

  private View viewLlCircle;

  private View viewFollowFl;

  private View viewTvAddComment;

  private View viewIvPostComment;

  private View viewTvPostComment;

  private View viewIvPostLike;

  private View viewTvPostLike;

  /**
   * viewLlPostLike and viewLlPostComment have no matching holder field. These two containers exist
   * only to route clicks to onClick.
   */
  private View viewLlPostLike;

  private View viewLlPostComment;

  /**
   * Must run on the UI thread with the inflated row as source. Every lookup is required, so a
   * layout that lacks any of these ids fails here rather than leaving a null field.
   */
  @UiThread
  public CommunityCircleListAdapter$ViewHolder_ViewBinding(final CommunityCircleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using the description text to name
    // the field and method in the error. castView throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // The debouncing listener drops repeated clicks that arrive before it resets, so a double tap
    // gives one onClick call. The anonymous class captures the final target parameter, so it keeps
    // forwarding to that holder even after unbind clears this.target, until the listener itself is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one call, and are stored only on the
    // holder.
    target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.tvSignAuthor = Utils.findRequiredViewAsType(source, R.id.tv_sign_author, "field 'tvSignAuthor'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", FullTextView.class);
    viewTvContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_pics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'll_pics'", LinearLayout.class);
    target.iv_single_pic = Utils.findRequiredViewAsType(source, R.id.iv_single_pic, "field 'iv_single_pic'", RoundedImageView.class);
    target.tv_long_pic = Utils.findRequiredViewAsType(source, R.id.tv_long_pic, "field 'tv_long_pic'", TextView.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'pic_list'", NinePicContainer.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'll_circle' and method 'onClick'");
    target.ll_circle = Utils.castView(view, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
    viewLlCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_fl, "field 'follow_fl' and method 'onClick'");
    target.follow_fl = Utils.castView(view, R.id.follow_fl, "field 'follow_fl'", FrameLayout.class);
    viewFollowFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_one = Utils.findRequiredViewAsType(source, R.id.tv_comment_one, "field 'tv_comment_one'", TextView.class);
    target.tv_comment_two = Utils.findRequiredViewAsType(source, R.id.tv_comment_two, "field 'tv_comment_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "field 'tv_add_comment' and method 'onClick'");
    target.tv_add_comment = Utils.castView(view, R.id.tv_add_comment, "field 'tv_add_comment'", TextView.class);
    viewTvAddComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_comment, "field 'iv_post_comment' and method 'onClick'");
    target.iv_post_comment = Utils.castView(view, R.id.iv_post_comment, "field 'iv_post_comment'", ImageView.class);
    viewIvPostComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_comment, "field 'tv_post_comment' and method 'onClick'");
    target.tv_post_comment = Utils.castView(view, R.id.tv_post_comment, "field 'tv_post_comment'", TextView.class);
    viewTvPostComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_like, "field 'iv_post_like' and method 'onClick'");
    target.iv_post_like = Utils.castView(view, R.id.iv_post_like, "field 'iv_post_like'", ImageView.class);
    viewIvPostLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_like, "field 'tv_post_like' and method 'onClick'");
    target.tv_post_like = Utils.castView(view, R.id.tv_post_like, "field 'tv_post_like'", TextView.class);
    viewTvPostLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click method is bound here, so no cast or field assignment is done for this view.
    view = Utils.findRequiredView(source, R.id.ll_post_like, "method 'onClick'");
    viewLlPostLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_comment, "method 'onClick'");
    viewLlPostComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor. The holder's view fields become null, and the listeners are taken
   * off the row views so they no longer reference the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityCircleListAdapter.ViewHolder target = this.target;
    // A second call fails fast instead of dereferencing the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding is marked spent even if a later step throws.
    this.target = null;

    // Each field set in the constructor is reset, including the ones that only received a view
    // without a listener.
    target.ivAvatar = null;
    target.authorSign = null;
    target.tvNickname = null;
    target.ivIsVip = null;
    target.tvSignAuthor = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ll_pics = null;
    target.iv_single_pic = null;
    target.tv_long_pic = null;
    target.pic_list = null;
    target.ll_circle = null;
    target.tv_circle_name = null;
    target.follow_fl = null;
    target.ll_comment = null;
    target.tv_comment_one = null;
    target.tv_comment_two = null;
    target.tv_add_comment = null;
    target.iv_post_comment = null;
    target.tv_post_comment = null;
    target.iv_post_like = null;
    target.tv_post_like = null;

    // Passing null replaces each debounced listener. Clearing the view reference afterwards means
    // the binding itself no longer holds the row.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewTvContent.setOnClickListener(null);
    viewTvContent = null;
    viewLlCircle.setOnClickListener(null);
    viewLlCircle = null;
    viewFollowFl.setOnClickListener(null);
    viewFollowFl = null;
    viewTvAddComment.setOnClickListener(null);
    viewTvAddComment = null;
    viewIvPostComment.setOnClickListener(null);
    viewIvPostComment = null;
    viewTvPostComment.setOnClickListener(null);
    viewTvPostComment = null;
    viewIvPostLike.setOnClickListener(null);
    viewIvPostLike = null;
    viewTvPostLike.setOnClickListener(null);
    viewTvPostLike = null;
    viewLlPostLike.setOnClickListener(null);
    viewLlPostLike = null;
    viewLlPostComment.setOnClickListener(null);
    viewLlPostComment = null;
  }
}
