/*
 * Wires the author menu's report, cancel and blacklist text views and a divider view from an
 * inflated layout into BottomMenuDialogAuthor's fields, and routes clicks on the three text views
 * to its OnClick. The constructor needs an already inflated source view, and unbind undoes the
 * binding once by nulling those fields and detaching the three listeners it kept.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class BottomMenuDialogAuthor_ViewBinding implements Unbinder {
  private BottomMenuDialogAuthor target;

  /**
   * Kept here so unbind can detach the listener after the target reference has been dropped.
   */
  private View viewTvReport;

  private View viewTvCancel;

  private View viewTvBlackList;

  @UiThread
  public BottomMenuDialogAuthor_ViewBinding(final BottomMenuDialogAuthor target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'OnClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    viewTvReport = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black_list, "field 'tv_black_list' and method 'OnClick'");
    target.tv_black_list = Utils.castView(view, R.id.tv_black_list, "field 'tv_black_list'", TextView.class);
    viewTvBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The divider only gets a field, with no click handling.
    target.view_divider_blacklist = Utils.findRequiredView(source, R.id.view_divider_blacklist, "field 'view_divider_blacklist'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuDialogAuthor target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_report = null;
    target.tv_cancel = null;
    target.tv_black_list = null;
    target.view_divider_blacklist = null;

    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvBlackList.setOnClickListener(null);
    viewTvBlackList = null;
  }
}
