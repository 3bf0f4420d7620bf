/*
 * Binds BookLabelActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the complete button, the delete icon and the back button to the activity's onClick
 * through debouncing listeners. The three clicked views are kept here so unbind can detach their
 * listeners after it nulls every bound field on the activity.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.TagFlowLayout;

public class BookLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private BookLabelActivity target;

  private View tvCompleteView;

  private View activitySearchDeleteView;

  private View titlebarBackView;

  @UiThread
  public BookLabelActivity_ViewBinding(BookLabelActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookLabelActivity_ViewBinding(final BookLabelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarContainer = Utils.findRequiredViewAsType(source, R.id.titlebar_container, "field 'titlebarContainer'", RelativeLayout.class);
    target.tfLabelSelected = Utils.findRequiredViewAsType(source, R.id.tf_label_selected, "field 'tfLabelSelected'", TagFlowLayout.class);
    target.etLabelKeyword = Utils.findRequiredViewAsType(source, R.id.et_label_keyword, "field 'etLabelKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_search_delete, "field 'activitySearchDelete' and method 'onClick'");
    target.activitySearchDelete = Utils.castView(view, R.id.activity_search_delete, "field 'activitySearchDelete'", ImageView.class);
    activitySearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchLabel = Utils.findRequiredViewAsType(source, R.id.ll_search_label, "field 'llSearchLabel'", LinearLayout.class);
    target.tfLabelRecommend = Utils.findRequiredViewAsType(source, R.id.tf_label_recommend, "field 'tfLabelRecommend'", TagFlowLayout.class);
    target.llLabelRecommend = Utils.findRequiredViewAsType(source, R.id.ll_label_recommend, "field 'llLabelRecommend'", LinearLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.fragmentOptionNoresultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragmentOptionNoresultText'", TextView.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
    // The back button is bound only as a click target, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'onClick'");
    titlebarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookLabelActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.titlebarContainer = null;
    target.tfLabelSelected = null;
    target.etLabelKeyword = null;
    target.activitySearchDelete = null;
    target.llSearchLabel = null;
    target.tfLabelRecommend = null;
    target.llLabelRecommend = null;
    target.rvSearchResult = null;
    target.fragmentOptionNoresultText = null;
    target.llNoResult = null;

    // Removing the listeners drops their references to the activity, which could otherwise outlive
    // it through these views.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    activitySearchDeleteView.setOnClickListener(null);
    activitySearchDeleteView = null;
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
