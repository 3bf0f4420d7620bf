/*
 * Connects BookClassActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up the category grid and the complete button, and sends clicks on both the
 * complete button and the title-bar back view to the activity's onClick through debouncing
 * listeners. unbind clears the fields and both listeners and can run only once per binding.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class BookClassActivity_ViewBinding implements Unbinder {
    private BookClassActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners; tv_complete is stored
     * here even though it is also a field of the activity.
     */
    private View view7f0805e2;
    private View view7f08058b;

    @UiThread
    public BookClassActivity_ViewBinding(BookClassActivity target) {
        // With no root given, views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookClassActivity_ViewBinding(final BookClassActivity target, View source) {
        this.target = target;

        View view;
        target.scBookClass = Utils.findRequiredViewAsType(source, R.id.sc_book_class, "field 'scBookClass'", SCRecyclerView.class);
        // tv_complete serves both as a field and as a click target, so it is found once, cast to
        // TextView for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view7f0805e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view gets only a listener; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'onClick'");
        view7f08058b = view;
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
        BookClassActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scBookClass = null;
        target.tvComplete = null;

        view7f0805e2.setOnClickListener(null);
        view7f0805e2 = null;
        view7f08058b.setOnClickListener(null);
        view7f08058b = null;
    }
}
