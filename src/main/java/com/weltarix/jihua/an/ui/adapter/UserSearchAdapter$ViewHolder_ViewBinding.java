/*
 * Binds one user search row to a UserSearchAdapter.ViewHolder. The constructor finds each required
 * view by id in source, stores it in the holder's field, and gives the follow frame and the whole
 * item debounced click listeners that both call the holder's OnClick. unbind clears the holder's
 * fields, removes both listeners, and throws IllegalStateException if it is called a second time.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.ShapeImageViewWIthBorder;

public class UserSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a repeated unbind is detected by that null.
   */
  private UserSearchAdapter.ViewHolder target;

  /**
   * Held only so unbind can remove the click listener from the follow frame; itemLayoutView below
   * serves the same purpose for the whole row.
   */
  private View followFlView;

  private View itemLayoutView;

  @UiThread
  public UserSearchAdapter$ViewHolder_ViewBinding(final UserSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type, so the row layout must contain every id bound here.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ShapeImageViewWIthBorder.class);
    target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.tvSingText = Utils.findRequiredViewAsType(source, R.id.tv_sing_text, "field 'tvSingText'", TextView.class);
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_fl, "field 'followFl' and method 'OnClick'");
    target.followFl = Utils.castView(view, R.id.follow_fl, "field 'followFl'", FrameLayout.class);
    followFlView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still pending
    // on the main thread, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'OnClick'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSearchAdapter.ViewHolder target = this.target;
    // Reading the field into a local before the null check lets the check catch a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.authorSign = null;
    target.tvNickname = null;
    target.ivIsVip = null;
    target.rlUserInfo = null;
    target.tvSingText = null;
    target.tvWorks = null;
    target.tvPost = null;
    target.llInfo = null;
    target.follow = null;
    target.followFl = null;
    target.rlFollow = null;
    target.itemLayout = null;

    // Removing the listeners drops the anonymous objects that capture target, so the views stop
    // referencing the holder.
    followFlView.setOnClickListener(null);
    followFlView = null;
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
