/*
 * Binds the post search result row's ViewHolder to the views in its item layout. The constructor
 * looks up each view by resource id, stores it in the matching holder field and, for clickable
 * ids, attaches a debouncing listener that forwards every tap to the holder's single
 * onClick(View). It keeps its own reference to every clickable view, including the two row
 * containers that have no holder field, so that unbind() can detach exactly those listeners.
 * unbind() clears the holder's fields and listeners and may run only once per binding.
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

/**
 * Holds the only link from a bound row back to its holder; unbind() uses it both as the "still
 * bound" flag and as the object whose fields it clears.
 */
public class CommunitySearchActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null value means the bindings were already
   * released.
   */
  private CommunitySearchActiveAdapter.ViewHolder target;

  /**
   * Each of the following twelve fields keeps the view that received a click listener, so unbind()
   * can call setOnClickListener(null) on it without a second lookup.
   */
  private View ivAvatarClick;
  private View nicknameClick;
  private View contentClick;
  private View circleClick;
  private View followClick;
  private View addCommentClick;
  private View postCommentIconClick;
  private View postCommentClick;
  private View postLikeIconClick;
  private View postLikeClick;
  /**
   * ll_post_like and ll_post_comment have no holder field, so these two references are the only
   * place their views are kept.
   */
  private View postLikeRowClick;
  private View postCommentRowClick;

  /**
   * Runs on the UI thread when the holder is created. It fails with an exception naming the
   * description string when a required id is absent from the inflated layout, so the layout must
   * contain every id used below.
   */
  @UiThread
  public CommunitySearchActiveAdapter$ViewHolder_ViewBinding(final CommunitySearchActiveAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split here because the same view is needed twice, once for the
    // holder field and once for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarClick = view;
    // ButterKnife's debouncing listener drops further clicks until it is re-enabled on the main
    // thread, so a rapid double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display data are found and cast in one call and get no listener.
    target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    nicknameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.tvSignAuthor = Utils.findRequiredViewAsType(source, R.id.tv_sign_author, "field 'tvSignAuthor'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", FullTextView.class);
    contentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_pics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'll_pics'", LinearLayout.class);
    target.iv_single_pic = Utils.findRequiredViewAsType(source, R.id.iv_single_pic, "field 'iv_single_pic'", RoundedImageView.class);
    target.tv_long_pic = Utils.findRequiredViewAsType(source, R.id.tv_long_pic, "field 'tv_long_pic'", TextView.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'pic_list'", NinePicContainer.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'll_circle' and method 'onClick'");
    target.ll_circle = Utils.castView(view, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
    circleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_fl, "field 'follow_fl' and method 'onClick'");
    target.follow_fl = Utils.castView(view, R.id.follow_fl, "field 'follow_fl'", FrameLayout.class);
    followClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_one = Utils.findRequiredViewAsType(source, R.id.tv_comment_one, "field 'tv_comment_one'", TextView.class);
    target.tv_comment_two = Utils.findRequiredViewAsType(source, R.id.tv_comment_two, "field 'tv_comment_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "field 'tv_add_comment' and method 'onClick'");
    target.tv_add_comment = Utils.castView(view, R.id.tv_add_comment, "field 'tv_add_comment'", TextView.class);
    addCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_comment, "field 'iv_post_comment' and method 'onClick'");
    target.iv_post_comment = Utils.castView(view, R.id.iv_post_comment, "field 'iv_post_comment'", ImageView.class);
    postCommentIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_comment, "field 'tv_post_comment' and method 'onClick'");
    target.tv_post_comment = Utils.castView(view, R.id.tv_post_comment, "field 'tv_post_comment'", TextView.class);
    postCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_like, "field 'iv_post_like' and method 'onClick'");
    target.iv_post_like = Utils.castView(view, R.id.iv_post_like, "field 'iv_post_like'", ImageView.class);
    postLikeIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_like, "field 'tv_post_like' and method 'onClick'");
    target.tv_post_like = Utils.castView(view, R.id.tv_post_like, "field 'tv_post_like'", TextView.class);
    postLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound for this container, so the description mentions just the
    // method and nothing is assigned on the holder.
    view = Utils.findRequiredView(source, R.id.ll_post_like, "method 'onClick'");
    postLikeRowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_comment, "method 'onClick'");
    postCommentRowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the holder's view references and click listeners. It must be called at most once
   * after the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunitySearchActiveAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    // Only views that have a holder field are nulled here; the two click-only containers are
    // handled in the listener section.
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

    // Detaching each listener drops the anonymous DebouncingOnClickListener, which holds the
    // holder, so the views stop referencing the holder.
    ivAvatarClick.setOnClickListener(null);
    ivAvatarClick = null;
    nicknameClick.setOnClickListener(null);
    nicknameClick = null;
    contentClick.setOnClickListener(null);
    contentClick = null;
    circleClick.setOnClickListener(null);
    circleClick = null;
    followClick.setOnClickListener(null);
    followClick = null;
    addCommentClick.setOnClickListener(null);
    addCommentClick = null;
    postCommentIconClick.setOnClickListener(null);
    postCommentIconClick = null;
    postCommentClick.setOnClickListener(null);
    postCommentClick = null;
    postLikeIconClick.setOnClickListener(null);
    postLikeIconClick = null;
    postLikeClick.setOnClickListener(null);
    postLikeClick = null;
    postLikeRowClick.setOnClickListener(null);
    postLikeRowClick = null;
    postCommentRowClick.setOnClickListener(null);
    postCommentRowClick = null;
  }
}
