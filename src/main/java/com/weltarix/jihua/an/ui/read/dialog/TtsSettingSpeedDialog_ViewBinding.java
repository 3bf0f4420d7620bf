/*
 * Binds the five speed option views, the layout root and the close button of the speed dialog, and
 * sends each click to the dialog's onClick. The constructor keeps each clickable view in its own
 * field and attaches a debouncing listener. unbind nulls the dialog's fields, then detaches and
 * drops those listeners, and it throws if called a second time.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class TtsSettingSpeedDialog_ViewBinding implements Unbinder {
  private TtsSettingSpeedDialog target;

  private View tvSpeed1View;

  private View tvSpeed2View;

  private View tvSpeed3View;

  private View tvSpeed4View;

  private View tvSpeed5View;

  /**
   * The close button has no field on the dialog, so this reference is all unbind has for removing
   * its listener.
   */
  private View closeView;

  @UiThread
  public TtsSettingSpeedDialog_ViewBinding(TtsSettingSpeedDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public TtsSettingSpeedDialog_ViewBinding(final TtsSettingSpeedDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its description if the id is missing from source, naming the field
    // and method it was needed for. castView likewise throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_speed_1, "field 'tv_speed_1' and method 'onClick'");
    target.tv_speed_1 = Utils.castView(view, R.id.tv_speed_1, "field 'tv_speed_1'", TextView.class);
    tvSpeed1View = view;
    // Debounced so that a quick second tap on an option does not reach onClick twice. onClick
    // switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_2, "field 'tv_speed_2' and method 'onClick'");
    target.tv_speed_2 = Utils.castView(view, R.id.tv_speed_2, "field 'tv_speed_2'", TextView.class);
    tvSpeed2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_3, "field 'tv_speed_3' and method 'onClick'");
    target.tv_speed_3 = Utils.castView(view, R.id.tv_speed_3, "field 'tv_speed_3'", TextView.class);
    tvSpeed3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_4, "field 'tv_speed_4' and method 'onClick'");
    target.tv_speed_4 = Utils.castView(view, R.id.tv_speed_4, "field 'tv_speed_4'", TextView.class);
    tvSpeed4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_5, "field 'tv_speed_5' and method 'onClick'");
    target.tv_speed_5 = Utils.castView(view, R.id.tv_speed_5, "field 'tv_speed_5'", TextView.class);
    tvSpeed5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout root has no listener, so it needs no separate reference for unbind.
    target.tts_setting_layout = Utils.findRequiredView(source, R.id.tts_setting_layout, "field 'tts_setting_layout'");
    // The description names only the method because no field on the dialog stores this view.
    view = Utils.findRequiredView(source, R.id.tts_setting_speed_close, "method 'onClick'");
    closeView = view;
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
    TtsSettingSpeedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_speed_1 = null;
    target.tv_speed_2 = null;
    target.tv_speed_3 = null;
    target.tv_speed_4 = null;
    target.tv_speed_5 = null;
    target.tts_setting_layout = null;

    // Removing each listener drops the anonymous class's hold on the dialog before the view
    // reference is cleared.
    tvSpeed1View.setOnClickListener(null);
    tvSpeed1View = null;
    tvSpeed2View.setOnClickListener(null);
    tvSpeed2View = null;
    tvSpeed3View.setOnClickListener(null);
    tvSpeed3View = null;
    tvSpeed4View.setOnClickListener(null);
    tvSpeed4View = null;
    tvSpeed5View.setOnClickListener(null);
    tvSpeed5View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
