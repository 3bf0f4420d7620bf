/*
 * Connects a comment row's views to the matching fields of its CommentHolder and routes clicks on
 * five of those views to the holder's onClick. The constructor looks up every view by id in
 * source, casts it, and stores it in target. For each clickable view it also attaches a debouncing
 * listener and keeps that view in a field of its own. unbind reverses this work. It clears
 * target's view fields, removes the five listeners and drops the stored views. It may run only
 * once per binding.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class ProfileCommentFragment$CommentHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null in unbind, and that null is what makes a second unbind
   * call fail.
   */
  private ProfileCommentFragment.CommentHolder target;

  /**
   * This and the next four fields keep the views that received click listeners, so unbind can
   * still reach them after target's fields are nulled.
   */
  private View viewContent;

  private View viewReplay;

  private View viewMore;

  private View viewCommentProduct;

  private View viewBelongWorksName;

  @UiThread
  public ProfileCommentFragment$CommentHolder_ViewBinding(final ProfileCommentFragment.CommentHolder target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error that Utils raises when the id is missing
    // from source or the view has the wrong type, so layout mismatches fail here.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_avatar, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_Book_info_content_comment_item_content, "field 'content' and method 'onClick'");
    // The view is found once and cast into the field, and the same local is reused for the
    // listener and the stored reference, so all three point to one object.
    target.content = Utils.castView(view, R.id.activity_Book_info_content_comment_item_content, "field 'content'", TextView.class);
    viewContent = view;
    // DebouncingOnClickListener ignores a click that arrives right after another click it has
    // already handled, which stops a double tap from opening two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same target.onClick, which decides what to do from the id of
        // the clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_Book_info_content_comment_item_reply_info, "field 'replay' and method 'onClick'");
    target.replay = Utils.castView(view, R.id.activity_Book_info_content_comment_item_reply_info, "field 'replay'", TextView.class);
    viewReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_time, "field 'time'", TextView.class);
    target.isVip = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_item_isvip, "field 'isVip'", ImageView.class);
    target.hidden_comment_id = Utils.findRequiredViewAsType(source, R.id.hidden_comment_id, "field 'hidden_comment_id'", TextView.class);
    target.hidden_user_id = Utils.findRequiredViewAsType(source, R.id.hidden_user_id, "field 'hidden_user_id'", TextView.class);
    target.author_sign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'author_sign'", RoundImageView.class);
    target.tv_sign_author = Utils.findRequiredViewAsType(source, R.id.tv_sign_author, "field 'tv_sign_author'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_product, "field 'll_comment_product' and method 'onClick'");
    target.ll_comment_product = Utils.castView(view, R.id.ll_comment_product, "field 'll_comment_product'", LinearLayout.class);
    viewCommentProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_product_cover = Utils.findRequiredViewAsType(source, R.id.iv_product_cover, "field 'iv_product_cover'", RoundImageView.class);
    target.iv_audio_icon = Utils.findRequiredViewAsType(source, R.id.iv_audio_icon, "field 'iv_audio_icon'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_belong_works_name, "field 'tv_comment_belong_works_name' and method 'onClick'");
    target.tv_comment_belong_works_name = Utils.castView(view, R.id.tv_comment_belong_works_name, "field 'tv_comment_belong_works_name'", TextView.class);
    viewBelongWorksName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileCommentFragment.CommentHolder target = this.target;
    // Calling unbind a second time on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so any later call hits the check above.
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.imageView = null;
    target.content = null;
    target.replay = null;
    target.nickname = null;
    target.time = null;
    target.isVip = null;
    target.hidden_comment_id = null;
    target.hidden_user_id = null;
    target.author_sign = null;
    target.tv_sign_author = null;
    target.iv_more = null;
    target.ll_comment_product = null;
    target.iv_product_cover = null;
    target.iv_audio_icon = null;
    target.tv_product_name = null;
    target.tv_product_desc = null;
    target.tv_comment_belong_works_name = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, and then the stored view itself is dropped.
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewReplay.setOnClickListener(null);
    viewReplay = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewCommentProduct.setOnClickListener(null);
    viewCommentProduct = null;
    viewBelongWorksName.setOnClickListener(null);
    viewBelongWorksName = null;
  }
}
