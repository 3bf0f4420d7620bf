/*
 * Finds the three views from the fragment's inflated layout and stores them in
 * ProfileActiveListFragment's bound fields. unbind sets those fields back to null.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class ProfileActiveListFragment_ViewBinding implements Unbinder {
  private ProfileActiveListFragment target;

  @UiThread
  public ProfileActiveListFragment_ViewBinding(ProfileActiveListFragment target, View source) {
    this.target = target;

    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.rl_show_all_tips = Utils.findRequiredViewAsType(source, R.id.rl_show_all_tips, "field 'rl_show_all_tips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActiveListFragment target = this.target;
    // target is set to null after the first unbind, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.fragment_option_noresult = null;
    target.rl_show_all_tips = null;
  }
}
