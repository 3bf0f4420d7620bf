/*
 * Wires the post card's views into PostViewHolder and routes its taps. The constructor looks up
 * each required view, casts it and stores it on the holder. It also puts a debouncing click
 * listener on twelve views, and every one of them forwards to the holder's onClick. Each view that
 * gets a listener is kept in a field here, because unbind clears those listeners after it has
 * nulled the holder's fields. The constructor must run before any holder field is read, and unbind
 * may run only once.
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

public class SearchResultAllItemAdapter$PostViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private SearchResultAllItemAdapter.PostViewHolder target;

  /**
   * This field and the eleven after it keep every view that received a click listener. That
   * includes ll_post_like and ll_post_comment, which have no field on the holder and would
   * otherwise be unreachable from unbind.
   */
  private View avatarView;

  private View nicknameView;

  private View contentView;

  private View circleView;

  private View followView;

  private View addCommentView;

  private View postCommentIconView;

  private View postCommentView;

  private View postLikeIconView;

  private View postLikeView;

  private View llPostLikeView;

  private View llPostCommentView;

  /**
   * source must contain every id used here. A missing id, or a view of the wrong class, makes the
   * lookup throw instead of leaving a null field. target is final so the anonymous listeners can
   * call it.
   */
  @UiThread
  public SearchResultAllItemAdapter$PostViewHolder_ViewBinding(
      final SearchResultAllItemAdapter.PostViewHolder target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // class-checked by castView, so the field and the listener share one instance. The description
    // string only appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still being handled, so a quick double tap on the card calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one step
    // and needs no field in this class.
    target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.tvSignAuthor = Utils.findRequiredViewAsType(source, R.id.tv_sign_author, "field 'tvSignAuthor'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The content view gets this click listener here and, separately, a touch listener in
    // onBindViewHolder; both are attached to the same view.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", FullTextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_pics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'll_pics'", LinearLayout.class);
    target.iv_single_pic = Utils.findRequiredViewAsType(source, R.id.iv_single_pic, "field 'iv_single_pic'", RoundedImageView.class);
    target.tv_long_pic = Utils.findRequiredViewAsType(source, R.id.tv_long_pic, "field 'tv_long_pic'", TextView.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'pic_list'", NinePicContainer.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'll_circle' and method 'onClick'");
    target.ll_circle = Utils.castView(view, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_fl, "field 'follow_fl' and method 'onClick'");
    target.follow_fl = Utils.castView(view, R.id.follow_fl, "field 'follow_fl'", FrameLayout.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_one = Utils.findRequiredViewAsType(source, R.id.tv_comment_one, "field 'tv_comment_one'", TextView.class);
    target.tv_comment_two = Utils.findRequiredViewAsType(source, R.id.tv_comment_two, "field 'tv_comment_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "field 'tv_add_comment' and method 'onClick'");
    target.tv_add_comment = Utils.castView(view, R.id.tv_add_comment, "field 'tv_add_comment'", TextView.class);
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_comment, "field 'iv_post_comment' and method 'onClick'");
    target.iv_post_comment = Utils.castView(view, R.id.iv_post_comment, "field 'iv_post_comment'", ImageView.class);
    postCommentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_comment, "field 'tv_post_comment' and method 'onClick'");
    target.tv_post_comment = Utils.castView(view, R.id.tv_post_comment, "field 'tv_post_comment'", TextView.class);
    postCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_like, "field 'iv_post_like' and method 'onClick'");
    target.iv_post_like = Utils.castView(view, R.id.iv_post_like, "field 'iv_post_like'", ImageView.class);
    postLikeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_like, "field 'tv_post_like' and method 'onClick'");
    target.tv_post_like = Utils.castView(view, R.id.tv_post_like, "field 'tv_post_like'", TextView.class);
    postLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_post_like and ll_post_comment exist only as tap targets. No holder field is assigned, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_post_like, "method 'onClick'");
    llPostLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_comment, "method 'onClick'");
    llPostCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Detaches in a fixed order. First it takes and nulls target, so a repeat call fails fast. Then
   * it clears the holder's fields, and last it drops the listeners that route into the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultAllItemAdapter.PostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the 22 fields assigned in the constructor; a field added there has to be added
    // here as well.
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

    // Each stored view loses its listener before its field is nulled, so the view no longer calls
    // into the released holder. The twelve pairs match the twelve listeners set in the
    // constructor.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    followView.setOnClickListener(null);
    followView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    postCommentIconView.setOnClickListener(null);
    postCommentIconView = null;
    postCommentView.setOnClickListener(null);
    postCommentView = null;
    postLikeIconView.setOnClickListener(null);
    postLikeIconView = null;
    postLikeView.setOnClickListener(null);
    postLikeView = null;
    llPostLikeView.setOnClickListener(null);
    llPostLikeView = null;
    llPostCommentView.setOnClickListener(null);
    llPostCommentView = null;
  }
}
