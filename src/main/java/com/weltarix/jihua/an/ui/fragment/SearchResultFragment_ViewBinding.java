/*
 * Fills a fragment's tab layout and wrap-height pager fields from its inflated view and nulls them
 * again on unbind. The constructor throws if either id is missing or of another type, naming the
 * field in the message.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.WrapContentHeightViewPager;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vp_search_default = Utils.findRequiredViewAsType(source, R.id.vp_search_default, "field 'vp_search_default'", WrapContentHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // Because target is cleared before the fields are nulled, a repeated call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vp_search_default = null;
  }
}
