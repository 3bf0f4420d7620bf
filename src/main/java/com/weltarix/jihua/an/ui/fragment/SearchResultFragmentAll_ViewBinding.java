/*
 * Butter Knife binding for SearchResultFragmentAll. The constructor finds two views by id in the
 * source view and assigns them to the fragment's fields; the lookup fails if a view is missing or
 * has the wrong type. unbind() sets those fields to null and drops the target.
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

public class SearchResultFragmentAll_ViewBinding implements Unbinder {
  private SearchResultFragmentAll target;

  @UiThread
  public SearchResultFragmentAll_ViewBinding(SearchResultFragmentAll target, View source) {
    this.target = target;

    target.rv_search_all = Utils.findRequiredViewAsType(source, R.id.rv_search_all, "field 'rv_search_all'", SCRecyclerView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragmentAll target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_search_all = null;
    target.ll_no_result = null;
  }
}
