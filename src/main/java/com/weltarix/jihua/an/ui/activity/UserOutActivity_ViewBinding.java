/*
 * Wires UserOutActivity to its layout. One container field is bound by type only, and three views
 * (img, xieyi and apply) are bound and given click listeners that forward to onViewClicked. unbind
 * clears all four fields and the three listeners, and only one call is allowed.
 */
package com.weltarix.jihua.an.ui.activity;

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

public class UserOutActivity_ViewBinding implements Unbinder {
  private UserOutActivity target;

  /**
   * Kept so unbind can detach the listeners. The container field has no listener, so it has no
   * entry here.
   */
  private View imgClickView;
  private View xieyiClickView;
  private View applyClickView;

  @UiThread
  public UserOutActivity_ViewBinding(UserOutActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOutActivity_ViewBinding(final UserOutActivity target, View source) {
    this.target = target;

    View view;
    // The container is only located and type-checked, with no click handling.
    target.activityUseroutLayout = Utils.findRequiredViewAsType(source, R.id.activity_userout_layout, "field 'activityUseroutLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_userout_img, "field 'activityUseroutImg' and method 'onViewClicked'");
    target.activityUseroutImg = Utils.castView(view, R.id.activity_userout_img, "field 'activityUseroutImg'", ImageView.class);
    imgClickView = view;
    // All three listeners pass the clicked view to the same method, so onViewClicked must handle
    // each of the three ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userout_xieyi, "field 'activityUseroutXieyi' and method 'onViewClicked'");
    target.activityUseroutXieyi = Utils.castView(view, R.id.activity_userout_xieyi, "field 'activityUseroutXieyi'", TextView.class);
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userout_apply, "field 'activityUseroutApply' and method 'onViewClicked'");
    target.activityUseroutApply = Utils.castView(view, R.id.activity_userout_apply, "field 'activityUseroutApply'", TextView.class);
    applyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOutActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityUseroutLayout = null;
    target.activityUseroutImg = null;
    target.activityUseroutXieyi = null;
    target.activityUseroutApply = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
  }
}
