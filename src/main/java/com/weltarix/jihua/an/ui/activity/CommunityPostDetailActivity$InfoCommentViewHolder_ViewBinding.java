/*
 * Binds the views of the post-detail header layout into the fields of a
 * CommunityPostDetailActivity.InfoCommentViewHolder and routes clicks on eight of those views to
 * the holder's onClick. The constructor looks up each id under source, casts it to the field's
 * type and stores it on the holder. It keeps a reference to every view that got a listener, so
 * unbind can later null the holder's fields and detach those listeners. The holder must have been
 * built from a layout that contains every id looked up here.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.NinePicContainer;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommunityPostDetailActivity$InfoCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private CommunityPostDetailActivity.InfoCommentViewHolder target;

  /**
   * Each view* field keeps a view that received a click listener so unbind can detach it; the
   * ll_post_like view is kept only here, because the holder has no field for it.
   */
  private View viewIvAvatar;

  private View viewTvNickname;

  private View viewTvContent;

  private View viewLlCircle;

  private View viewFollowFl;

  private View viewIvPostLike;

  private View viewTvPostLike;

  private View viewLlPostLike;

  @UiThread
  public CommunityPostDetailActivity$InfoCommentViewHolder_ViewBinding(
      final CommunityPostDetailActivity.InfoCommentViewHolder target, View source) {
    this.target = target;

    // Reused for every clickable lookup, because a clickable view needs both a cast into the
    // holder field and a listener.
    View view;
    // findRequiredView throws when the id is missing under source; the description string names
    // the field and method for that error, so a layout without iv_avatar fails here rather than
    // with a null later.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // The debouncing listener filters rapid repeat taps before doClick runs, so one tap reaches
    // target.onClick once; onClick then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need binding and no listener are found and cast in a single call.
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
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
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
    // The like icon, the like count text and the ll_post_like row below all get the same listener,
    // so tapping anywhere in the like area toggles the like.
    view = Utils.findRequiredView(source, R.id.iv_post_like, "field 'iv_post_like' and method 'onClick'");
    target.iv_post_like = Utils.castView(view, R.id.iv_post_like, "field 'iv_post_like'", ImageView.class);
    viewIvPostLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_like, "field 'tv_post_like' and method 'onClick'");
    target.tv_post_like = Utils.castView(view, R.id.tv_post_like, "field 'tv_post_like'", TextView.class);
    viewTvPostLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    // Only a listener is attached here: the holder stores no field for ll_post_like, so this view
    // is reachable only through viewLlPostLike.
    view = Utils.findRequiredView(source, R.id.ll_post_like, "method 'onClick'");
    viewLlPostLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every holder field and removes every listener set there. It
   * may be called once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityPostDetailActivity.InfoCommentViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder is touched, so even if a later step throws, a repeat
    // call is still rejected.
    this.target = null;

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
    target.iv_post_like = null;
    target.tv_time = null;
    target.tv_post_like = null;
    target.tv_comment_num = null;
    target.cl_top = null;
    target.fragment_option_noresult = null;

    // Removing the listeners drops the anonymous classes, which hold the holder, from the views;
    // each view* field is then nulled so the binding keeps no views either.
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
    viewIvPostLike.setOnClickListener(null);
    viewIvPostLike = null;
    viewTvPostLike.setOnClickListener(null);
    viewTvPostLike = null;
    viewLlPostLike.setOnClickListener(null);
    viewLlPostLike = null;
  }
}
