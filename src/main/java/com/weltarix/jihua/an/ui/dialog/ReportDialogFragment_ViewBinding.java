/*
 * Binds views in a ReportDialogFragment layout to the fragment's fields and sends clicks on nine
 * of those views to the fragment's single OnClick method. The constructor looks up every view by
 * id, stores it on the target, and keeps its own reference to each clickable view. unbind must run
 * once, after binding, to clear the fragment's view fields and detach every listener.
 */
package com.weltarix.jihua.an.ui.dialog;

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

public class ReportDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReportDialogFragment target;

  /**
   * Each clickable view is kept here, even those with no fragment field, so unbind can remove its
   * listener.
   */
  private View viewIvClose;

  private View viewTvSubmit;

  private View viewEtReportDesc;

  private View viewTvPercentage;

  private View viewRvReportType;

  private View viewTvDesc;

  private View viewNscContent;

  private View viewTvTypeDesc;

  private View viewRlDialogToolbar;

  @UiThread
  public ReportDialogFragment_ViewBinding(final ReportDialogFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are looked up and cast in one step.
    target.rl_dialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'OnClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its posted re-enable
    // runs, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view uses this same handler, so OnClick has to tell sources apart by the
        // view it receives, for example by its id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'OnClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_report_desc, "field 'et_report_desc' and method 'OnClick'");
    target.et_report_desc = Utils.castView(view, R.id.et_report_desc, "field 'et_report_desc'", EditText.class);
    viewEtReportDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_percentage, "field 'tv_percentage' and method 'OnClick'");
    target.tv_percentage = Utils.castView(view, R.id.tv_percentage, "field 'tv_percentage'", TextView.class);
    viewTvPercentage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_report_type, "field 'rvReportType' and method 'OnClick'");
    target.rvReportType = Utils.castView(view, R.id.rv_report_type, "field 'rvReportType'", RecyclerView.class);
    viewRvReportType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llReportType = Utils.findRequiredViewAsType(source, R.id.ll_report_type, "field 'llReportType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'OnClick'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    viewTvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nsc_content, "field 'nscContent' and method 'OnClick'");
    // The cast checks the view against LinearLayout, so the layout must use that class or a
    // subclass of it for this id.
    target.nscContent = Utils.castView(view, R.id.nsc_content, "field 'nscContent'", LinearLayout.class);
    viewNscContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // This view and the toolbar below are bound only for clicks, so the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_type_desc, "method 'OnClick'");
    viewTvTypeDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog_toolbar, "method 'OnClick'");
    viewRlDialogToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialogFragment target = this.target;
    // A second unbind, or an unbind after a failed clear, fails fast instead of dereferencing the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // itself lives on.
    target.rl_dialog = null;
    target.iv_close = null;
    target.tv_submit = null;
    target.et_report_desc = null;
    target.tv_percentage = null;
    target.rvReportType = null;
    target.llReportType = null;
    target.tvDesc = null;
    target.llInput = null;
    target.rlContent = null;
    target.nscContent = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer hold the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewEtReportDesc.setOnClickListener(null);
    viewEtReportDesc = null;
    viewTvPercentage.setOnClickListener(null);
    viewTvPercentage = null;
    viewRvReportType.setOnClickListener(null);
    viewRvReportType = null;
    viewTvDesc.setOnClickListener(null);
    viewTvDesc = null;
    viewNscContent.setOnClickListener(null);
    viewNscContent = null;
    viewTvTypeDesc.setOnClickListener(null);
    viewTvTypeDesc = null;
    viewRlDialogToolbar.setOnClickListener(null);
    viewRlDialogToolbar = null;
  }
}
