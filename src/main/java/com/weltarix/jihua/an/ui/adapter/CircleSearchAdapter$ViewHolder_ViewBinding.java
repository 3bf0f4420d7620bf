/*
 * Binds the circle search row's views to its ViewHolder and sends clicks on two views, the whole
 * row and the follow button, to the holder's OnClick. Each handler passes along the view that was
 * clicked, so the holder can switch on its id. The constructor keeps both clickable views in
 * fields, so unbind can detach their listeners before nulling every bound field. Unbind may run
 * only once.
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

public class CircleSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleSearchAdapter.ViewHolder target;

  /**
   * Row layout view with a click listener, kept so unbind can remove it.
   */
  private View view7f080303;

  /**
   * Follow button view with a click listener, kept so unbind can remove it.
   */
  private View view7f08023c;

  @UiThread
  public CircleSearchAdapter$ViewHolder_ViewBinding(final CircleSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivCircleIcon = Utils.findRequiredViewAsType(source, R.id.iv_circle_icon, "field 'ivCircleIcon'", RoundImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.iv_view_img = Utils.findRequiredViewAsType(source, R.id.iv_view_img, "field 'iv_view_img'", ImageView.class);
    target.tvCircleViewCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_view_count, "field 'tvCircleViewCount'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", RelativeLayout.class);
    // Found once and used both for the itemLayout field and as a click target.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'OnClick'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so OnClick can tell the row click from the follow click by id.
        target.OnClick(p0);
      }
    });
    // The follow button shares the same OnClick method, told apart by its id.
    view = Utils.findRequiredView(source, R.id.follow_fl, "field 'follow_fl' and method 'OnClick'");
    target.follow_fl = Utils.castView(view, R.id.follow_fl, "field 'follow_fl'", FrameLayout.class);
    view7f08023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only looked up, not made clickable; the holder shows or hides it depending on subscription.
    target.rl_follow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rl_follow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleIcon = null;
    target.tvCircleName = null;
    target.iv_view_img = null;
    target.tvCircleViewCount = null;
    target.ll_info = null;
    target.itemLayout = null;
    target.follow_fl = null;
    target.rl_follow = null;

    // Both listeners are detached before the views are dropped, since each listener captured the
    // holder.
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f08023c.setOnClickListener(null);
    view7f08023c = null;
  }
}
