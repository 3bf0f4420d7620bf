/*
 * Finds the list and the no-result layout by id in the inflated view and assigns them to
 * CommunityActiveListFragment's fields; unbind sets both fields back to null.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class CommunityActiveListFragment_ViewBinding implements Unbinder {
  private CommunityActiveListFragment target;

  @UiThread
  public CommunityActiveListFragment_ViewBinding(CommunityActiveListFragment target, View source) {
    this.target = target;

    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActiveListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.fragment_option_noresult = null;
  }
}
