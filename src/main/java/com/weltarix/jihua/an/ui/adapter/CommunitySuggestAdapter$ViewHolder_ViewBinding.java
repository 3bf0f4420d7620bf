/*
 * Connects a CommunitySuggestAdapter.ViewHolder to the views of one inflated row and later undoes
 * that connection. The constructor looks up each required view by id in the source view and casts
 * it into the holder's matching field. For thirteen of those ids it also attaches a debouncing
 * listener that forwards to the holder's single onClick method. This object keeps its own
 * references to the clickable views so that unbind can detach their listeners. unbind also nulls
 * the holder's view fields, and it may run only once per binding.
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

public class CommunitySuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private CommunitySuggestAdapter.ViewHolder target;

  /**
   * Each field below is a view that received a click listener and is kept only so unbind can
   * remove that listener again.
   */
  private View ivAvatarClickable;
  private View tvNicknameClickable;
  private View tvContentClickable;
  private View llCircleClickable;
  private View followFlClickable;
  private View tvAddCommentClickable;
  private View ivPostCommentClickable;
  private View tvPostCommentClickable;
  private View ivPostLikeClickable;
  private View tvPostLikeClickable;
  /**
   * These last three have no matching holder field; the view reference lives only in this binding.
   */
  private View llPostLikeClickable;
  private View llPostCommentClickable;
  private View llPostReportClickable;

  /**
   * Must run on the main thread. findRequiredView throws when the source has no view with the id,
   * and the message string names the field and method, so the error says which binding failed.
   * castView likewise fails if the view is not of the expected class.
   */
  @UiThread
  public CommunitySuggestAdapter$ViewHolder_ViewBinding(final CommunitySuggestAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each clickable field follows the same three steps: find and cast it into the holder,
    // remember the view for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarClickable = view;
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession before it
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener routes to the same holder method, which tells the views apart by their
        // id.
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameClickable = view;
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
    tvContentClickable = view;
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
    llCircleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_fl, "field 'follow_fl' and method 'onClick'");
    target.follow_fl = Utils.castView(view, R.id.follow_fl, "field 'follow_fl'", FrameLayout.class);
    followFlClickable = view;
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
    tvAddCommentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_comment, "field 'iv_post_comment' and method 'onClick'");
    target.iv_post_comment = Utils.castView(view, R.id.iv_post_comment, "field 'iv_post_comment'", ImageView.class);
    ivPostCommentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_comment, "field 'tv_post_comment' and method 'onClick'");
    target.tv_post_comment = Utils.castView(view, R.id.tv_post_comment, "field 'tv_post_comment'", TextView.class);
    tvPostCommentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_like, "field 'iv_post_like' and method 'onClick'");
    target.iv_post_like = Utils.castView(view, R.id.iv_post_like, "field 'iv_post_like'", ImageView.class);
    ivPostLikeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_like, "field 'tv_post_like' and method 'onClick'");
    target.tv_post_like = Utils.castView(view, R.id.tv_post_like, "field 'tv_post_like'", TextView.class);
    tvPostLikeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is wanted here, so the message mentions just the method and no cast into the
    // holder takes place.
    view = Utils.findRequiredView(source, R.id.ll_post_like, "method 'onClick'");
    llPostLikeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_comment, "method 'onClick'");
    llPostCommentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_report, "method 'onClick'");
    llPostReportClickable = view;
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
    CommunitySuggestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's view references lets the row's views be released even if the holder
    // object stays reachable.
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

    // Within each pair the listener is removed before the stored reference is nulled, since that
    // reference is the only way to reach the view here.
    ivAvatarClickable.setOnClickListener(null);
    ivAvatarClickable = null;
    tvNicknameClickable.setOnClickListener(null);
    tvNicknameClickable = null;
    tvContentClickable.setOnClickListener(null);
    tvContentClickable = null;
    llCircleClickable.setOnClickListener(null);
    llCircleClickable = null;
    followFlClickable.setOnClickListener(null);
    followFlClickable = null;
    tvAddCommentClickable.setOnClickListener(null);
    tvAddCommentClickable = null;
    ivPostCommentClickable.setOnClickListener(null);
    ivPostCommentClickable = null;
    tvPostCommentClickable.setOnClickListener(null);
    tvPostCommentClickable = null;
    ivPostLikeClickable.setOnClickListener(null);
    ivPostLikeClickable = null;
    tvPostLikeClickable.setOnClickListener(null);
    tvPostLikeClickable = null;
    llPostLikeClickable.setOnClickListener(null);
    llPostLikeClickable = null;
    llPostCommentClickable.setOnClickListener(null);
    llPostCommentClickable = null;
    llPostReportClickable.setOnClickListener(null);
    llPostReportClickable = null;
  }
}
