/*
 * Binds one FollowAdapter.ViewHolder to the views of an inflated row. The constructor looks up
 * nine views by id and stores them in the holder's fields. Four of those views also get a click
 * listener that forwards to the holder's onClick, and they are kept here as well. unbind later
 * clears every holder field and removes those listeners, and it can run only once per binding.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class FollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private FollowAdapter.ViewHolder target;

  /**
   * This field is kept only so unbind can remove the click listener set on this view; the other
   * three view fields below serve the same purpose.
   */
  private View view7f080303;

  private View view7f08053e;

  private View view7f08045e;

  private View view7f08014d;

  @UiThread
  public FollowAdapter$ViewHolder_ViewBinding(final FollowAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    View view;
    // Butterknife's required lookup fails with the given description if the id is absent from the
    // row, so a layout that lacks any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'item_layout' and method 'onClick'");
    target.item_layout = Utils.castView(view, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    view7f080303 = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // handled the previous one, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast, in a single step.
    target.item_user_img = Utils.findRequiredViewAsType(source, R.id.item_user_img, "field 'item_user_img'", RoundImageView.class);
    target.item_user_nickname = Utils.findRequiredViewAsType(source, R.id.item_user_nickname, "field 'item_user_nickname'", TextView.class);
    target.item_user_sign = Utils.findRequiredViewAsType(source, R.id.item_user_sign, "field 'item_user_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.single_follow_fl, "field 'single_follow_fl' and method 'onClick'");
    target.single_follow_fl = Utils.castView(view, R.id.single_follow_fl, "field 'single_follow_fl'", FrameLayout.class);
    view7f08053e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.both_follow_fl, "field 'both_follow_fl' and method 'onClick'");
    target.both_follow_fl = Utils.castView(view, R.id.both_follow_fl, "field 'both_follow_fl'", FrameLayout.class);
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_follow_fl, "field 'not_follow_fl' and method 'onClick'");
    target.not_follow_fl = Utils.castView(view, R.id.not_follow_fl, "field 'not_follow_fl'", FrameLayout.class);
    view7f08045e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item_uid = Utils.findRequiredViewAsType(source, R.id.item_uid, "field 'item_uid'", TextView.class);
    target.author_sign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'author_sign'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAdapter.ViewHolder target = this.target;
    // The check runs before the field is cleared, so a second unbind throws instead of working on
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_layout = null;
    target.item_user_img = null;
    target.item_user_nickname = null;
    target.item_user_sign = null;
    target.single_follow_fl = null;
    target.both_follow_fl = null;
    target.not_follow_fl = null;
    target.item_uid = null;
    target.author_sign = null;

    // Listeners are removed through the stored view fields, not the holder fields, because the
    // holder fields were nulled just above.
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f08053e.setOnClickListener(null);
    view7f08053e = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f08045e.setOnClickListener(null);
    view7f08045e = null;
  }
}
