/*
 * Wires one report-reason list item to its views. The constructor looks up the required
 * ll_report_type and tv_report_type views, stores them in the holder and sends debounced clicks on
 * ll_report_type to the holder's onViewClick. unbind undoes all of this and may run only once per
 * binding.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class ReportDialogFragment$ReportTypeViewHolder_ViewBinding implements Unbinder {
  private ReportDialogFragment.ReportTypeViewHolder target;

  private View llReportTypeView;

  @UiThread
  public ReportDialogFragment$ReportTypeViewHolder_ViewBinding(
      final ReportDialogFragment.ReportTypeViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_report_type, "field 'll_report_type' and method 'onViewClick'");
    target.ll_report_type = Utils.castView(view, R.id.ll_report_type, "field 'll_report_type'", LinearLayout.class);
    // Kept here so that unbind can detach the click listener after the holder's own field has been
    // cleared.
    llReportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_report_type = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tv_report_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialogFragment.ReportTypeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_report_type = null;
    target.tv_report_type = null;

    llReportTypeView.setOnClickListener(null);
    llReportTypeView = null;
  }
}
