/*
 * Binds the recycler view field of SearchFragmentCircle by id from the root view, and unbind
 * clears that field and the saved target.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class SearchFragmentCircle_ViewBinding implements Unbinder {
  private SearchFragmentCircle target;

  @UiThread
  public SearchFragmentCircle_ViewBinding(SearchFragmentCircle target, View source) {
    this.target = target;

    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragmentCircle target = this.target;
    // Once target has been nulled, a further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
  }
}
