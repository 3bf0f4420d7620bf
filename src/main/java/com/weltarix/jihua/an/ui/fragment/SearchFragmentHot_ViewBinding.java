/*
 * Binds and unbinds the hot-word grid of SearchFragmentHot. The constructor finds the required
 * view by id inside the source view and stores it on the target, and unbind clears that field
 * again.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;

public class SearchFragmentHot_ViewBinding implements Unbinder {
  private SearchFragmentHot target;

  @UiThread
  public SearchFragmentHot_ViewBinding(SearchFragmentHot target, View source) {
    this.target = target;

    target.activity_search_hotwords_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_hotwords_grid, "field 'activity_search_hotwords_grid'", AdaptionGridViewNoMargin.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragmentHot target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_search_hotwords_grid = null;
  }
}
