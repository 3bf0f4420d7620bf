/*
 * Wires a CommunityFollowAdapter.ViewHolder to the views of its inflated row layout through
 * ButterKnife, and undoes that wiring when asked. The constructor looks up each required view by
 * id inside the source view and casts it into the matching holder field. For each clickable id it
 * installs a DebouncingOnClickListener that forwards to the holder's onClick, and it keeps those
 * clickable views in its own fields. unbind later nulls the holder's view fields, detaches the
 * listeners and clears the kept references, so it has to come after the constructor and can run
 * only once.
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
 * Holds the holder and every view that was given a click listener, so unbind can still reach them
 * after construction.
 */
public class CommunityFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private CommunityFollowAdapter.ViewHolder target;

  /**
   * Clickable views are kept here as well as in the holder because unbind nulls the holder's
   * fields first and still needs these views to detach their listeners. The three ll_post_* views
   * are stored only here.
   */
  private View ivAvatarClick;
  private View tvNicknameClick;
  private View tvContentClick;
  private View llCircleClick;
  private View followFlClick;
  private View tvAddCommentClick;
  private View ivPostCommentClick;
  private View tvPostCommentClick;
  private View ivPostLikeClick;
  private View tvPostLikeClick;
  private View llPostCommentClick;
  private View llPostLikeClick;
  private View llPostReportClick;

  /**
   * Runs on the UI thread and looks views up in layout order. findRequiredView throws if an id is
   * missing from the layout, and castView throws if a view is not of the expected class, so a
   * mismatched layout fails here and not later while binding data.
   */
  @UiThread
  public CommunityFollowAdapter$ViewHolder_ViewBinding(CommunityFollowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarClick = view;
    // The debouncing listener drops repeated taps that arrive in quick succession. It then
    // forwards to the holder's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click binding are looked up and cast in one step and are not kept in this
    // object.
    target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameClick = view;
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
    tvContentClick = view;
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
    llCircleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_fl, "field 'follow_fl' and method 'onClick'");
    target.follow_fl = Utils.castView(view, R.id.follow_fl, "field 'follow_fl'", FrameLayout.class);
    followFlClick = view;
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
    tvAddCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_comment, "field 'iv_post_comment' and method 'onClick'");
    target.iv_post_comment = Utils.castView(view, R.id.iv_post_comment, "field 'iv_post_comment'", ImageView.class);
    ivPostCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_comment, "field 'tv_post_comment' and method 'onClick'");
    target.tv_post_comment = Utils.castView(view, R.id.tv_post_comment, "field 'tv_post_comment'", TextView.class);
    tvPostCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_like, "field 'iv_post_like' and method 'onClick'");
    target.iv_post_like = Utils.castView(view, R.id.iv_post_like, "field 'iv_post_like'", ImageView.class);
    ivPostLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_like, "field 'tv_post_like' and method 'onClick'");
    target.tv_post_like = Utils.castView(view, R.id.tv_post_like, "field 'tv_post_like'", TextView.class);
    tvPostLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id and the next two get a listener but no holder field, so they are only found,
    // remembered and wired.
    view = Utils.findRequiredView(source, R.id.ll_post_comment, "method 'onClick'");
    llPostCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_like, "method 'onClick'");
    llPostLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_report, "method 'onClick'");
    llPostReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityFollowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any repeated call is rejected by the check above.
    this.target = null;

    // Nulls every holder view field so the holder no longer references the layout's views.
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

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the holder and would keep it reachable from the view.
    ivAvatarClick.setOnClickListener(null);
    ivAvatarClick = null;
    tvNicknameClick.setOnClickListener(null);
    tvNicknameClick = null;
    tvContentClick.setOnClickListener(null);
    tvContentClick = null;
    llCircleClick.setOnClickListener(null);
    llCircleClick = null;
    followFlClick.setOnClickListener(null);
    followFlClick = null;
    tvAddCommentClick.setOnClickListener(null);
    tvAddCommentClick = null;
    ivPostCommentClick.setOnClickListener(null);
    ivPostCommentClick = null;
    tvPostCommentClick.setOnClickListener(null);
    tvPostCommentClick = null;
    ivPostLikeClick.setOnClickListener(null);
    ivPostLikeClick = null;
    tvPostLikeClick.setOnClickListener(null);
    tvPostLikeClick = null;
    llPostCommentClick.setOnClickListener(null);
    llPostCommentClick = null;
    llPostLikeClick.setOnClickListener(null);
    llPostLikeClick = null;
    llPostReportClick.setOnClickListener(null);
    llPostReportClick = null;
  }
}
