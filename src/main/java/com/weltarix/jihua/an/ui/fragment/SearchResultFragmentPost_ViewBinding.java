/*
 * ButterKnife binding for SearchResultFragmentPost. The constructor looks up the recycler and the
 * no-result layout by id in the source view and assigns them to the fragment's fields, and the
 * lookup fails if either view is missing or has the wrong type.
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

public class SearchResultFragmentPost_ViewBinding implements Unbinder {
    private SearchResultFragmentPost target;

    @UiThread
    public SearchResultFragmentPost_ViewBinding(SearchResultFragmentPost target, View source) {
        this.target = target;

        target.rv_search_post = Utils.findRequiredViewAsType(source, R.id.rv_search_post, "field 'rv_search_post'", SCRecyclerView.class);
        target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragmentPost target = this.target;
        // unbind may run only once, and a second call throws. The fields are nulled so the
        // fragment drops its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_search_post = null;
        target.ll_no_result = null;
    }
}
