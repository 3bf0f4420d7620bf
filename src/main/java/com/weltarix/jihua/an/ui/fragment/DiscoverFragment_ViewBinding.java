/*
 * Binds the recycler view with id public_recycleview from the fragment's root view into
 * mPublicRecycleview. unbind() sets that field back to null, and a second call throws
 * IllegalStateException.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // Binding fails if the layout lacks this id or holds a different view class.
    target.mPublicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'mPublicRecycleview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublicRecycleview = null;
  }
}
