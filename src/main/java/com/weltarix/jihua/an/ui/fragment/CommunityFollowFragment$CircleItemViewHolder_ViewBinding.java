/*
 * Binds the circle header holder's container and horizontal scroller from a source view and
 * releases them again. The constructor looks up both by id with required, typed lookups, and
 * unbind clears them, so unbind may run only once per binding.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class CommunityFollowFragment$CircleItemViewHolder_ViewBinding implements Unbinder {
  private CommunityFollowFragment.CircleItemViewHolder target;

  @UiThread
  public CommunityFollowFragment$CircleItemViewHolder_ViewBinding(
      CommunityFollowFragment.CircleItemViewHolder target, View source) {
    this.target = target;

    target.llCircleContainer = Utils.findRequiredViewAsType(source, R.id.ll_circle_container, "field 'llCircleContainer'", LinearLayout.class);
    target.hsvCircle = Utils.findRequiredViewAsType(source, R.id.hsv_circle, "field 'hsvCircle'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFollowFragment.CircleItemViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCircleContainer = null;
    target.hsvCircle = null;
  }
}
