/*
 * Attaches a MyCacheActivity's view pager and tab strip to its fields by id, and clears them in
 * unbind. No listeners are set. The one-argument constructor uses the window's decor view as its
 * root, so the layout must already be inflated; a missing id makes the required lookup throw.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyCacheActivity_ViewBinding implements Unbinder {
  private MyCacheActivity target;

  @UiThread
  public MyCacheActivity_ViewBinding(MyCacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCacheActivity_ViewBinding(MyCacheActivity target, View source) {
    this.target = target;

    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_baseoption_viewpage, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    target.fragment_store_XTabLayout = Utils.findRequiredViewAsType(source, R.id.public_selection_XTabLayout, "field 'fragment_store_XTabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCacheActivity target = this.target;
    // The target field marks whether the binding is live, so calling unbind twice throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentPubicMainViewPager = null;
    target.fragment_store_XTabLayout = null;
  }
}
