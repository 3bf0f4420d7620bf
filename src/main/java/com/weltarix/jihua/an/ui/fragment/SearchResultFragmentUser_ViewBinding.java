/*
 * Looks up the user result list and the no-result container in a fragment's inflated view and
 * stores them in the fragment's fields, then nulls those fields again on unbind. The constructor
 * throws if either id is missing or has another type.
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

public class SearchResultFragmentUser_ViewBinding implements Unbinder {
  private SearchResultFragmentUser target;

  @UiThread
  public SearchResultFragmentUser_ViewBinding(SearchResultFragmentUser target, View source) {
    this.target = target;

    target.rv_search_user = Utils.findRequiredViewAsType(source, R.id.rv_search_user, "field 'rv_search_user'", SCRecyclerView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragmentUser target = this.target;
    // The first call sets target to null, so a second unbind finds null here and throws; the
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_search_user = null;
    target.ll_no_result = null;
  }
}
