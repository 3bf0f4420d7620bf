/*
 * Butter Knife binding that assigns WanjieFragment's container from the inflated view and clears
 * it again on unbind. The lookup is required, so a missing id or a wrong view type throws at bind
 * time.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class WanjieFragment_ViewBinding implements Unbinder {
  private WanjieFragment target;

  @UiThread
  public WanjieFragment_ViewBinding(WanjieFragment target, View source) {
    this.target = target;

    target.mContainerMale = Utils.findRequiredViewAsType(source, R.id.fragment_wanjie_layout, "field 'mContainerMale'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WanjieFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerMale = null;
  }
}
