/*
 * Binds the circle list row's views to its ViewHolder and routes clicks on the row layout to the
 * holder's OnClick. The constructor finds each id in the source view and stores the match on the
 * target. It keeps the clickable view so that unbind can detach its listener. Unbind then nulls
 * every field and may run only once.
 */
package com.weltarix.jihua.an.ui.adapter;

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

public class CircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleAdapter.ViewHolder target;

  /**
   * Row layout view that received the click listener; it is kept only so unbind can remove that
   * listener.
   */
  private View view7f080303;

  @UiThread
  public CircleAdapter$ViewHolder_ViewBinding(final CircleAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivCircleIcon = Utils.findRequiredViewAsType(source, R.id.iv_circle_icon, "field 'ivCircleIcon'", RoundImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.ivNoResultBg = Utils.findRequiredViewAsType(source, R.id.iv_no_result_bg, "field 'ivNoResultBg'", ImageView.class);
    target.tvCircleViewCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_view_count, "field 'tvCircleViewCount'", TextView.class);
    target.LinearLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayout, "field 'LinearLayout'", LinearLayout.class);
    // The row layout is looked up once and used both for the itemLayout field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'OnClick'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    view7f080303 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, then forwards to the holder's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleIcon = null;
    target.tvCircleName = null;
    target.ivNoResultBg = null;
    target.tvCircleViewCount = null;
    target.LinearLayout = null;
    target.itemLayout = null;

    // Detaching the listener drops its reference to the holder, which the anonymous listener
    // captured.
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
  }
}
