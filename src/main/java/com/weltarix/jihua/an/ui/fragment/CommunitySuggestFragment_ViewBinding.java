/*
 * Binds a CommunitySuggestFragment to its layout by looking up the recycler view and the no-result
 * container and storing them on the fragment. unbind clears both fields and the target, and throws
 * IllegalStateException if called again.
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

public class CommunitySuggestFragment_ViewBinding implements Unbinder {
    private CommunitySuggestFragment target;

    @UiThread
    public CommunitySuggestFragment_ViewBinding(CommunitySuggestFragment target, View source) {
        this.target = target;

        target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
        target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        CommunitySuggestFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first makes a repeated unbind fail with an exception rather than
            // clearing the fields twice.
            this.target = null;
            target.publicRecycleview = null;
            target.fragment_option_noresult = null;
        }
    }
}
