/*
 * Attaches a NotifycationManagerActivity's settings views to its fields and routes clicks on the
 * switch container to the activity's onViewClicked. The two-argument constructor finds each view
 * by id under the given root and casts it to the field's type. The one-argument form uses the
 * window's decor view. unbind clears the fields and then removes the click listener, using the
 * view reference kept in this object.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class NotifycationManagerActivity_ViewBinding implements Unbinder {
  private NotifycationManagerActivity target;

  /**
   * Kept here because unbind clears the activity's field before it detaches the listener.
   */
  private View viewSwitchContainer;

  @UiThread
  public NotifycationManagerActivity_ViewBinding(NotifycationManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifycationManagerActivity_ViewBinding(final NotifycationManagerActivity target, View source) {
    this.target = target;

    View view;
    target.activitySettingsAuto = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto, "field 'activitySettingsAuto'", TextView.class);
    // Looked up once as a plain View, then cast into the field and used again for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_settings_switch_container, "field 'activitySettingsSwitchContainer' and method 'onViewClicked'");
    target.activitySettingsSwitchContainer = Utils.castView(view, R.id.activity_settings_switch_container, "field 'activitySettingsSwitchContainer'", LinearLayout.class);
    viewSwitchContainer = view;
    // The debouncing listener drops clicks that arrive before the previous one is handled, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.SettingsActivityNotifySet = Utils.findRequiredViewAsType(source, R.id.SettingsActivity_notify_set, "field 'SettingsActivityNotifySet'", TextView.class);
    target.SettingsActivity_notify_list = Utils.findRequiredViewAsType(source, R.id.SettingsActivity_notify_list, "field 'SettingsActivity_notify_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifycationManagerActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySettingsAuto = null;
    target.activitySettingsSwitchContainer = null;
    target.SettingsActivityNotifySet = null;
    target.SettingsActivity_notify_list = null;

    // The listener is removed through the saved reference because the activity's own field is
    // already null at this point.
    viewSwitchContainer.setOnClickListener(null);
    viewSwitchContainer = null;
  }
}
