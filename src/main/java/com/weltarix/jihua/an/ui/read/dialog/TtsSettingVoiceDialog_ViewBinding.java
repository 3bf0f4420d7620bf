/*
 * Binds the voice dialog's four option TextViews and its settings layout into the dialog's fields,
 * and sends clicks on the options and the close view to its onClick. ButterKnife.bind(this) in the
 * dialog's onCreate builds this binding over the window's decor view, so the layout must be set
 * before then. unbind can run once; it nulls the dialog's fields, detaches every listener and
 * drops the stored views.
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

public class TtsSettingVoiceDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to reject a second call.
   */
  private TtsSettingVoiceDialog target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View voice1ClickView;

  private View voice2ClickView;

  private View voice3ClickView;

  private View voice4ClickView;

  private View voiceCloseClickView;

  @UiThread
  public TtsSettingVoiceDialog_ViewBinding(TtsSettingVoiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TtsSettingVoiceDialog_ViewBinding(final TtsSettingVoiceDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks the id. castView throws if the view is not
    // a TextView, so the layout and the field type must agree.
    view = Utils.findRequiredView(source, R.id.tv_voice_1, "field 'tv_voice_1' and method 'onClick'");
    target.tv_voice_1 = Utils.castView(view, R.id.tv_voice_1, "field 'tv_voice_1'", TextView.class);
    voice1ClickView = view;
    // Debounced, so a rapid second tap does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_2, "field 'tv_voice_2' and method 'onClick'");
    target.tv_voice_2 = Utils.castView(view, R.id.tv_voice_2, "field 'tv_voice_2'", TextView.class);
    voice2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_3, "field 'tv_voice_3' and method 'onClick'");
    target.tv_voice_3 = Utils.castView(view, R.id.tv_voice_3, "field 'tv_voice_3'", TextView.class);
    voice3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_4, "field 'tv_voice_4' and method 'onClick'");
    target.tv_voice_4 = Utils.castView(view, R.id.tv_voice_4, "field 'tv_voice_4'", TextView.class);
    voice4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tts_setting_layout = Utils.findRequiredView(source, R.id.tts_setting_layout, "field 'tts_setting_layout'");
    // The close view is bound only for clicks; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.tts_setting_voice_close, "method 'onClick'");
    voiceCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TtsSettingVoiceDialog target = this.target;
    // A second call throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_voice_1 = null;
    target.tv_voice_2 = null;
    target.tv_voice_3 = null;
    target.tv_voice_4 = null;
    target.tts_setting_layout = null;

    // Detaching each listener drops its reference to the dialog.
    voice1ClickView.setOnClickListener(null);
    voice1ClickView = null;
    voice2ClickView.setOnClickListener(null);
    voice2ClickView = null;
    voice3ClickView.setOnClickListener(null);
    voice3ClickView = null;
    voice4ClickView.setOnClickListener(null);
    voice4ClickView = null;
    voiceCloseClickView.setOnClickListener(null);
    voiceCloseClickView = null;
  }
}
