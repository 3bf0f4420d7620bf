/*
 * Binds a single circle item holder's icon and name views from an inflated item view and releases
 * them again. The constructor fills both fields by id with required, typed lookups, and unbind
 * nulls them, so unbind may run only once.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class CommunityFollowFragment$CircleViewHolder_ViewBinding implements Unbinder {
  private CommunityFollowFragment.CircleViewHolder target;

  @UiThread
  public CommunityFollowFragment$CircleViewHolder_ViewBinding(
      CommunityFollowFragment.CircleViewHolder target, View source) {
    this.target = target;

    target.iv_circle = Utils.findRequiredViewAsType(source, R.id.iv_circle_icon, "field 'iv_circle'", RoundImageView.class);
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFollowFragment.CircleViewHolder target = this.target;
    // Calling unbind again after the fields were cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_circle = null;
    target.tv_circle_name = null;
  }
}
