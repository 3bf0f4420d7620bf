/*
 * Connects the views of the text-to-speech settings dialog to its fields and sends their clicks to
 * its single onClick handler. The (target, source) constructor finds each view under source,
 * stores it on the dialog, keeps its own reference to each clickable view and attaches a
 * debouncing click listener. unbind reverses this. Binding must happen before unbind, and unbind
 * works only once, because a second call finds target already null and throws.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class TtsSettingDialog_ViewBinding implements Unbinder {
  private TtsSettingDialog target;

  private View tvSpeedView;

  private View tvVoiceView;

  private View tvTimerView;

  private View ivPreView;

  private View ivPlayPauseView;

  private View ivNextView;

  private View ttsSettingExitView;

  @UiThread
  public TtsSettingDialog_ViewBinding(TtsSettingDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public TtsSettingDialog_ViewBinding(final TtsSettingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is missing from
    // source, so a layout without any of these ids fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tv_speed' and method 'onClick'");
    target.tv_speed = Utils.castView(view, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    tvSpeedView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap reaches onClick once. Each listener passes on the clicked view so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tv_voice' and method 'onClick'");
    target.tv_voice = Utils.castView(view, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'onClick'");
    target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    tvTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'iv_pre' and method 'onClick'");
    target.iv_pre = Utils.castView(view, R.id.iv_pre, "field 'iv_pre'", ImageView.class);
    ivPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'onClick'");
    target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tts_setting_exit, "field 'tts_setting_exit' and method 'onClick'");
    // Assigned without castView because the field is a plain View, so no type check is needed.
    target.tts_setting_exit = view;
    ttsSettingExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout root is bound only for styling and gets no listener, so this class keeps no
    // reference to it and unbind only nulls it on the dialog.
    target.tts_setting_layout = Utils.findRequiredView(source, R.id.tts_setting_layout, "field 'tts_setting_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TtsSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above
    // instead of touching views that were already released.
    this.target = null;

    target.tv_speed = null;
    target.tv_voice = null;
    target.tv_timer = null;
    target.iv_pre = null;
    target.iv_play_pause = null;
    target.iv_next = null;
    target.tts_setting_exit = null;
    target.tts_setting_layout = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the dialog, and a view that outlives the dialog would otherwise keep it reachable.
    tvSpeedView.setOnClickListener(null);
    tvSpeedView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    tvTimerView.setOnClickListener(null);
    tvTimerView = null;
    ivPreView.setOnClickListener(null);
    ivPreView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ttsSettingExitView.setOnClickListener(null);
    ttsSettingExitView = null;
  }
}
