/*
 * Connects SearchResultFragmentBook to its layout: the constructor finds the recycler view and the
 * no-result layout by id and assigns them to the fragment's fields, and unbind clears those fields
 * again.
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

public class SearchResultFragmentBook_ViewBinding implements Unbinder {
    private SearchResultFragmentBook target;

    @UiThread
    public SearchResultFragmentBook_ViewBinding(SearchResultFragmentBook target, View source) {
        this.target = target;

        target.rv_search_book = Utils.findRequiredViewAsType(source, R.id.rv_search_book, "field 'rv_search_book'", SCRecyclerView.class);
        target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragmentBook target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_search_book = null;
        target.ll_no_result = null;
    }
}
