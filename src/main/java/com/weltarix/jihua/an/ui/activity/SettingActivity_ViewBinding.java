/*
 * Binds the settings screen's views to fields of a SettingActivity and sends clicks on nine of
 * those views to its getEvent method, then undoes all of that on unbind. The constructor finds
 * each view by id under a source view, casts it to the field's type and stores it on the target.
 * For each clickable view it also keeps its own reference, so the listener can still be removed
 * after the target's field is cleared. unbind works only once: it nulls the target's view fields,
 * detaches every click listener and drops the kept references, and a second call throws.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind recognises that
   * the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * Kept apart from the target's own field so unbind can detach the click listener after that
   * field has been nulled; the other view fields below serve the same purpose for their views.
   */
  private View viewClearCache;

  private View viewSupport;

  private View viewLanguage;

  private View viewAbout;

  private View viewLogout;

  private View viewSwitchNotify;

  private View viewChannel;

  private View viewHttp;

  /**
   * The share view has no field on the target, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View viewShare;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window through the decor view, so the activity's layout must already be
    // set when this runs; a required id that cannot be found makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and is used only in the error raised when the view is
    // missing or has the wrong type.
    target.mActivitySettingsAuto = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto, "field 'mActivitySettingsAuto'", com.zcw.togglebutton.ToggleButton.class);
    target.mActivitySettingsShowMyComment = Utils.findRequiredViewAsType(source, R.id.activity_settings_show_my_comment, "field 'mActivitySettingsShowMyComment'", com.zcw.togglebutton.ToggleButton.class);
    target.activity_settings_show_my_yinsi = Utils.findRequiredViewAsType(source, R.id.activity_settings_show_my_yinsi, "field 'activity_settings_show_my_yinsi'", com.zcw.togglebutton.ToggleButton.class);
    target.mSimple = Utils.findRequiredViewAsType(source, R.id.simple, "field 'mSimple'", com.zcw.togglebutton.ToggleButton.class);
    target.mActivitySettingsSwitchContainer = Utils.findRequiredViewAsType(source, R.id.activity_settings_switch_container, "field 'mActivitySettingsSwitchContainer'", LinearLayout.class);
    // Lookup and cast are split here, unlike the plain fields above, because the same view also
    // needs a click listener; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.activity_settings_clear_cache, "field 'mActivitySettingsClearCache' and method 'getEvent'");
    target.mActivitySettingsClearCache = Utils.castView(view, R.id.activity_settings_clear_cache, "field 'mActivitySettingsClearCache'", RelativeLayout.class);
    viewClearCache = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // dispatched, so a quick double tap reaches getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same getEvent with the clicked view, so the activity has to
        // tell the rows apart by view id.
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_support, "field 'mActivitySettingsSupport' and method 'getEvent'");
    target.mActivitySettingsSupport = Utils.castView(view, R.id.activity_settings_support, "field 'mActivitySettingsSupport'", RelativeLayout.class);
    viewSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_language, "field 'mActivitySettingsLanguage' and method 'getEvent'");
    target.mActivitySettingsLanguage = Utils.castView(view, R.id.activity_settings_language, "field 'mActivitySettingsLanguage'", RelativeLayout.class);
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_about, "field 'mActivitySettingsAbout' and method 'getEvent'");
    target.mActivitySettingsAbout = Utils.castView(view, R.id.activity_settings_about, "field 'mActivitySettingsAbout'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_logout, "field 'mActivitySettingsLogout' and method 'getEvent'");
    target.mActivitySettingsLogout = Utils.castView(view, R.id.activity_settings_logout, "field 'mActivitySettingsLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_switch_notify, "field 'activitySettingsSwitchNotify' and method 'getEvent'");
    target.activitySettingsSwitchNotify = Utils.castView(view, R.id.activity_settings_switch_notify, "field 'activitySettingsSwitchNotify'", LinearLayout.class);
    viewSwitchNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // channel and http are stored as plain View without a cast, so any widget type with these ids
    // is accepted.
    view = Utils.findRequiredView(source, R.id.channel, "field 'channel' and method 'getEvent'");
    target.channel = view;
    viewChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.http, "field 'http' and method 'getEvent'");
    target.http = view;
    viewHttp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // These two text views get no listener and need no kept reference, so unbind only nulls their
    // fields.
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.tv_language_name = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'tv_language_name'", TextView.class);
    // Only the method is named because this view is bound for clicks alone; no field on the target
    // receives it.
    view = Utils.findRequiredView(source, R.id.activity_settings_share, "method 'getEvent'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so the listeners are still
   * removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call is caught by the check above instead of
    // touching fields that are already null.
    this.target = null;

    // After this point the activity's view fields are null, so code in the activity that runs
    // after unbind must not use them.
    target.mActivitySettingsAuto = null;
    target.mActivitySettingsShowMyComment = null;
    target.activity_settings_show_my_yinsi = null;
    target.mSimple = null;
    target.mActivitySettingsSwitchContainer = null;
    target.mActivitySettingsClearCache = null;
    target.mActivitySettingsSupport = null;
    target.mActivitySettingsLanguage = null;
    target.mActivitySettingsAbout = null;
    target.mActivitySettingsLogout = null;
    target.activitySettingsSwitchNotify = null;
    target.channel = null;
    target.http = null;
    target.tv_version_name = null;
    target.tv_language_name = null;

    // Removing the listener matters because each anonymous listener holds the target activity; a
    // view that outlives the activity would otherwise keep it reachable.
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewSupport.setOnClickListener(null);
    viewSupport = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewSwitchNotify.setOnClickListener(null);
    viewSwitchNotify = null;
    viewChannel.setOnClickListener(null);
    viewChannel = null;
    viewHttp.setOnClickListener(null);
    viewHttp = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
