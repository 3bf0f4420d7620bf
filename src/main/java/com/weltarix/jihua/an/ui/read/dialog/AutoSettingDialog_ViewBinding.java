/*
 * Binds the auto-setting dialog's seek bar, exit view and layout, and routes exit clicks to the
 * dialog's onClick. unbind clears the dialog's fields, then detaches the click listener. It can
 * run only once per binding.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class AutoSettingDialog_ViewBinding implements Unbinder {
  private AutoSettingDialog target;

  /**
   * Held separately from the dialog's field so unbind can still reach the view after that field is
   * nulled.
   */
  private View autoSettingExitView;

  @UiThread
  public AutoSettingDialog_ViewBinding(AutoSettingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoSettingDialog_ViewBinding(final AutoSettingDialog target, View source) {
    this.target = target;

    target.auto_setting_seekBar = Utils.findRequiredViewAsType(source, R.id.auto_setting_seekBar, "field 'auto_setting_seekBar'", SeekBar.class);
    View view;
    // The description names the onClick method too, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.auto_setting_exit, "field 'auto_setting_exit' and method 'onClick'");
    target.auto_setting_exit = view;
    autoSettingExitView = view;
    // Butter Knife's debouncing listener forwards clicks to the dialog and filters rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.auto_setting_layout = Utils.findRequiredView(source, R.id.auto_setting_layout, "field 'auto_setting_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auto_setting_seekBar = null;
    target.auto_setting_exit = null;
    target.auto_setting_layout = null;

    // Uses the locally kept view because target.auto_setting_exit was already nulled above.
    autoSettingExitView.setOnClickListener(null);
    autoSettingExitView = null;
  }
}
