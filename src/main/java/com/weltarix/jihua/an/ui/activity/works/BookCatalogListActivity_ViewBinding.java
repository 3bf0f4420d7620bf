/*
 * Connects BookCatalogListActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up the chapter list and the empty-state layout and sends clicks on the
 * new-chapter button to the activity's onClick through a debouncing listener. unbind clears those
 * fields and the listener and works only once per binding.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class BookCatalogListActivity_ViewBinding implements Unbinder {
    private BookCatalogListActivity target;

    /**
     * Kept so unbind can remove the click listener from the new-chapter button.
     */
    private View view7f080162;

    @UiThread
    public BookCatalogListActivity_ViewBinding(BookCatalogListActivity target) {
        // With no root given, views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookCatalogListActivity_ViewBinding(final BookCatalogListActivity target, View source) {
        this.target = target;

        View view;
        target.scBookCatalogList = Utils.findRequiredViewAsType(source, R.id.sc_book_catalog_list, "field 'scBookCatalogList'", SCRecyclerView.class);
        target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_new_chapter, "method 'onClick'");
        view7f080162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookCatalogListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scBookCatalogList = null;
        target.ll_no_result = null;

        view7f080162.setOnClickListener(null);
        view7f080162 = null;
    }
}
