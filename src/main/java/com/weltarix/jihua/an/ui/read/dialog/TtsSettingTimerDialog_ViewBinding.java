/*
 * Binds the timer dialog's views and sends their clicks to its onClick. The constructor looks up
 * seven timer TextViews and the settings layout by id and stores them in the dialog's fields. It
 * attaches a debouncing listener to each timer view and to the speed-close view, and keeps those
 * views here so unbind can detach them. Every lookup is required, so the dialog's content must be
 * set first. unbind reverses all of this, and it can run only once.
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

public class TtsSettingTimerDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private TtsSettingTimerDialog target;

  /**
   * Each click-view field holds the view its listener was set on, so unbind can remove that
   * listener even after the dialog's own fields are nulled.
   */
  private View timerNoClickView;

  private View timer0ClickView;

  private View timer1ClickView;

  private View timer2ClickView;

  private View timer3ClickView;

  private View timer4ClickView;

  private View timer5ClickView;

  private View speedCloseClickView;

  @UiThread
  public TtsSettingTimerDialog_ViewBinding(TtsSettingTimerDialog target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TtsSettingTimerDialog_ViewBinding(final TtsSettingTimerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and the description
    // names the field and method in the message. castView throws if the view is not a TextView.
    // The same view then serves as the field, the click target and the stored listener view.
    view = Utils.findRequiredView(source, R.id.tv_timer_no, "field 'tv_timer_no' and method 'onClick'");
    target.tv_timer_no = Utils.castView(view, R.id.tv_timer_no, "field 'tv_timer_no'", TextView.class);
    timerNoClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls onClick once. The clicked view is passed on
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer_0, "field 'tv_timer_0' and method 'onClick'");
    target.tv_timer_0 = Utils.castView(view, R.id.tv_timer_0, "field 'tv_timer_0'", TextView.class);
    timer0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer_1, "field 'tv_timer_1' and method 'onClick'");
    target.tv_timer_1 = Utils.castView(view, R.id.tv_timer_1, "field 'tv_timer_1'", TextView.class);
    timer1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer_2, "field 'tv_timer_2' and method 'onClick'");
    target.tv_timer_2 = Utils.castView(view, R.id.tv_timer_2, "field 'tv_timer_2'", TextView.class);
    timer2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer_3, "field 'tv_timer_3' and method 'onClick'");
    target.tv_timer_3 = Utils.castView(view, R.id.tv_timer_3, "field 'tv_timer_3'", TextView.class);
    timer3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer_4, "field 'tv_timer_4' and method 'onClick'");
    target.tv_timer_4 = Utils.castView(view, R.id.tv_timer_4, "field 'tv_timer_4'", TextView.class);
    timer4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer_5, "field 'tv_timer_5' and method 'onClick'");
    target.tv_timer_5 = Utils.castView(view, R.id.tv_timer_5, "field 'tv_timer_5'", TextView.class);
    timer5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View with no listener, so unbind only has to null the field.
    target.tts_setting_layout = Utils.findRequiredView(source, R.id.tts_setting_layout, "field 'tts_setting_layout'");
    // The close view gets a listener but no dialog field; only speedCloseClickView keeps it, and
    // it still goes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tts_setting_speed_close, "method 'onClick'");
    speedCloseClickView = view;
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
    TtsSettingTimerDialog target = this.target;
    // A second unbind fails here, before any field is touched, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_timer_no = null;
    target.tv_timer_0 = null;
    target.tv_timer_1 = null;
    target.tv_timer_2 = null;
    target.tv_timer_3 = null;
    target.tv_timer_4 = null;
    target.tv_timer_5 = null;
    target.tts_setting_layout = null;

    // Removing each listener drops its reference to the dialog, whose onClick it calls.
    timerNoClickView.setOnClickListener(null);
    timerNoClickView = null;
    timer0ClickView.setOnClickListener(null);
    timer0ClickView = null;
    timer1ClickView.setOnClickListener(null);
    timer1ClickView = null;
    timer2ClickView.setOnClickListener(null);
    timer2ClickView = null;
    timer3ClickView.setOnClickListener(null);
    timer3ClickView = null;
    timer4ClickView.setOnClickListener(null);
    timer4ClickView = null;
    timer5ClickView.setOnClickListener(null);
    timer5ClickView = null;
    speedCloseClickView.setOnClickListener(null);
    speedCloseClickView = null;
  }
}
