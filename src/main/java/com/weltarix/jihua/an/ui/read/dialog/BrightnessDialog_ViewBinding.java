/*
 * Binds the brightness dialog's layout, seek bar and follow-system toggle from the window's decor
 * view or a given source view. Each lookup throws if the id is absent or the view has the wrong
 * class. unbind nulls those three fields and throws if called a second time.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.zcw.togglebutton.ToggleButton;

public class BrightnessDialog_ViewBinding implements Unbinder {
  private BrightnessDialog target;

  @UiThread
  public BrightnessDialog_ViewBinding(BrightnessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrightnessDialog_ViewBinding(BrightnessDialog target, View source) {
    this.target = target;

    target.auto_setting_layout = Utils.findRequiredView(source, R.id.auto_setting_layout, "field 'auto_setting_layout'");
    target.dialog_bright_seekBar = Utils.findRequiredViewAsType(source, R.id.dialog_bright_seekBar, "field 'dialog_bright_seekBar'", SeekBar.class);
    target.swc_follow_sys_bright = Utils.findRequiredViewAsType(source, R.id.swc_follow_sys_bright, "field 'swc_follow_sys_bright'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrightnessDialog target = this.target;
    // target is nulled on the first unbind, which marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auto_setting_layout = null;
    target.dialog_bright_seekBar = null;
    target.swc_follow_sys_bright = null;
  }
}
