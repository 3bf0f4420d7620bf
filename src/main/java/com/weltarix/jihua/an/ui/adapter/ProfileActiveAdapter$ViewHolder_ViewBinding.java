/*
 * Binds a ProfileActiveAdapter.ViewHolder to the views of one inflated item layout and sends taps
 * on twelve of those views to the holder's onClick. The constructor looks up each view by resource
 * id, casts it to the type the holder field declares and stores it in the holder. It then gives
 * each clickable view a debouncing click listener and keeps that view in a field of its own.
 * unbind undoes both steps: it clears the holder's view fields and detaches each stored listener.
 * It may run only once per binding.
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
 * Implements ButterKnife's Unbinder so the owner can release every reference between holder and
 * views with one unbind call.
 */
public class ProfileActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, and that null is also how a second unbind
   * call is detected.
   */
  private ProfileActiveAdapter.ViewHolder target;

  /**
   * Each of these View fields keeps one clickable view found in the constructor, only so that
   * unbind can detach its listener. All of them are non-null from construction until unbind.
   */
  private View ivAvatarView;

  private View tvNicknameView;

  private View tvContentView;

  private View llCircleView;

  private View followFlView;

  private View tvAddCommentView;

  private View ivPostCommentView;

  private View tvPostCommentView;

  private View ivPostLikeView;

  private View tvPostLikeView;

  /**
   * The two row containers below have no field in the holder, so these references are the only
   * ones this class keeps to them.
   */
  private View llPostLikeView;

  private View llPostCommentView;

  /**
   * Must run on the main thread. findRequiredView throws when the layout lacks the id, so every id
   * listed here has to exist in the item layout or creating a holder fails. The description string
   * only feeds that error message.
   */
  @UiThread
  public ProfileActiveAdapter$ViewHolder_ViewBinding(final ProfileActiveAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once into the local view, so one reference is cast into the holder
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // The listener only forwards to the holder. ButterKnife's debouncing base class drops clicks
    // until a re-enable step it posts to the view has run, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only by type, with no click handler, go straight into the holder and keep no
    // reference in this class.
    target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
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
    tvContentView = view;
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
    llCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_fl, "field 'follow_fl' and method 'onClick'");
    target.follow_fl = Utils.castView(view, R.id.follow_fl, "field 'follow_fl'", FrameLayout.class);
    followFlView = view;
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
    tvAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_comment, "field 'iv_post_comment' and method 'onClick'");
    target.iv_post_comment = Utils.castView(view, R.id.iv_post_comment, "field 'iv_post_comment'", ImageView.class);
    ivPostCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_comment, "field 'tv_post_comment' and method 'onClick'");
    target.tv_post_comment = Utils.castView(view, R.id.tv_post_comment, "field 'tv_post_comment'", TextView.class);
    tvPostCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_like, "field 'iv_post_like' and method 'onClick'");
    target.iv_post_like = Utils.castView(view, R.id.iv_post_like, "field 'iv_post_like'", ImageView.class);
    ivPostLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_like, "field 'tv_post_like' and method 'onClick'");
    target.tv_post_like = Utils.castView(view, R.id.tv_post_like, "field 'tv_post_like'", TextView.class);
    tvPostLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The like and comment row containers carry only a click handler and have no holder field, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_post_like, "method 'onClick'");
    llPostLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_comment, "method 'onClick'");
    llPostCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field cleared before anything else, so a second call
    // fails the check below and throws instead of running on a cleared binding.
    ProfileActiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields lets the views be collected even if the holder object
    // outlives its layout.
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

    // Clearing each listener drops the link from the view back to the holder, and the field is
    // nulled next so this object holds no view either. No null check is needed, because the
    // constructor set every one of these fields.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    followFlView.setOnClickListener(null);
    followFlView = null;
    tvAddCommentView.setOnClickListener(null);
    tvAddCommentView = null;
    ivPostCommentView.setOnClickListener(null);
    ivPostCommentView = null;
    tvPostCommentView.setOnClickListener(null);
    tvPostCommentView = null;
    ivPostLikeView.setOnClickListener(null);
    ivPostLikeView = null;
    tvPostLikeView.setOnClickListener(null);
    tvPostLikeView = null;
    llPostLikeView.setOnClickListener(null);
    llPostLikeView = null;
    llPostCommentView.setOnClickListener(null);
    llPostCommentView = null;
  }
}
