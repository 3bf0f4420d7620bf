/*
 * Uses ButterKnife to bind SearchAllActivity's search bar, history, tab and result views to its
 * fields, and connects two delete icons to the activity's click handlers. The constructor resolves
 * each id under the source view and casts the view to the field's type. The two clickable icons
 * are also held here so unbind can remove their debouncing listeners after it nulls all target
 * fields. unbind can run only once: it throws after target has been cleared.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.TagFlowLayout;
import com.weltarix.jihua.an.ui.view.WrapContentHeightViewPager;

public class SearchAllActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as released.
     */
    private SearchAllActivity target;

    /**
     * Views bound to click handlers, kept so unbind can detach their listeners after the target
     * fields are nulled.
     */
    private View viewSearchDelete;
    private View viewHisDelete;

    @UiThread
    public SearchAllActivity_ViewBinding(SearchAllActivity target) {
        // A lookup through the decor view requires the activity's content view to have been set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
        this.target = target;

        View view;
        target.activity_serach_serach_layout = Utils.findRequiredViewAsType(source, R.id.activity_serach_serach_layout, "field 'activity_serach_serach_layout'", LinearLayout.class);
        // The search-field delete icon goes to onSearchClick while the history delete icon goes to
        // onViewClick, so the activity must provide both methods.
        view = Utils.findRequiredView(source, R.id.activity_search_delete, "field 'activity_search_delete' and method 'onSearchClick'");
        target.activity_search_delete = Utils.castView(view, R.id.activity_search_delete, "field 'activity_search_delete'", ImageView.class);
        viewSearchDelete = view;
        // Debounced: after one click, further clicks on any debounced view are dropped until the
        // main thread processes a reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick(v);
            }
        });
        target.rl_search_result = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rl_search_result'", RelativeLayout.class);
        target.activity_search_keywords = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords, "field 'activity_search_keywords'", EditText.class);
        // The cancel text gets no listener from this binding, only a field reference.
        target.activity_search_cancel = Utils.findRequiredViewAsType(source, R.id.activity_search_cancel, "field 'activity_search_cancel'", TextView.class);
        target.activity_search_keywords_listview_noresult = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_listview_noresult, "field 'activity_search_keywords_listview_noresult'", LinearLayout.class);
        target.activity_search_keywords_scrollview = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_scrollview, "field 'activity_search_keywords_scrollview'", NestedScrollView.class);
        target.rl_search_history = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rl_search_history'", RelativeLayout.class);
        // The field name differs from the id activity_search_his_grid. Error messages report the
        // field name given in the description.
        target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.activity_search_his_grid, "field 'flSearchHistory'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_his_delete, "field 'iv_his_delete' and method 'onViewClick'");
        target.iv_his_delete = Utils.castView(view, R.id.iv_his_delete, "field 'iv_his_delete'", ImageView.class);
        viewHisDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tlTabTop = Utils.findRequiredViewAsType(source, R.id.tl_tab_top, "field 'tlTabTop'", TabLayout.class);
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
        // Both tab rows, this pager and the RecyclerView are required, so a layout missing any of
        // these ids throws during binding.
        target.vp_search_default = Utils.findRequiredViewAsType(source, R.id.vp_search_default, "field 'vp_search_default'", WrapContentHeightViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAllActivity target = this.target;
        // Single use: a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity release its views; code that touches these fields
        // afterwards gets a NullPointerException.
        target.activity_serach_serach_layout = null;
        target.activity_search_delete = null;
        target.rl_search_result = null;
        target.activity_search_keywords = null;
        target.activity_search_cancel = null;
        target.activity_search_keywords_listview_noresult = null;
        target.activity_search_keywords_scrollview = null;
        target.rl_search_history = null;
        target.flSearchHistory = null;
        target.iv_his_delete = null;
        target.tlTabTop = null;
        target.tlTab = null;
        target.vp_search_default = null;
        target.recyclerView = null;

        // The retained views are used here because target's own fields were nulled above.
        // Detaching also frees the listeners' captured target.
        viewSearchDelete.setOnClickListener(null);
        viewSearchDelete = null;
        viewHisDelete.setOnClickListener(null);
        viewHisDelete = null;
    }
}
