/*
 * Connects the first-start screen's fields to its layout views and sends taps on four views (the
 * sex_boy and sex_gril images, the ok text and a next view) to the activity's single getEvent
 * handler. The constructor resolves each view by id under a root and throws IllegalStateException
 * when one is missing or has the wrong type. It also keeps a separate reference to every clickable
 * view. unbind clears the fields, then detaches all four listeners, and may run only once.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class FirstStartActivity_ViewBinding implements Unbinder {
  private FirstStartActivity target;

  /**
   * One reference per clickable view, held only so unbind can clear its listener; viewNext has no
   * matching field on the activity.
   */
  private View viewSexBoy;

  private View viewSexGirl;

  private View viewOk;

  private View viewNext;

  @UiThread
  public FirstStartActivity_ViewBinding(FirstStartActivity target) {
    // Uses the decor view, so the activity's content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstStartActivity_ViewBinding(final FirstStartActivity target, View source) {
    this.target = target;

    View view;
    // The field name does not match the id here, and error messages quote the field name, so a
    // missing activity_home_Book_layout is reported as activity_home_viewpager_Book_ScrollView.
    target.activity_home_viewpager_Book_ScrollView = Utils.findRequiredViewAsType(source, R.id.activity_home_Book_layout, "field 'activity_home_viewpager_Book_ScrollView'", LinearLayout.class);
    target.activity_home_sex_layout = Utils.findRequiredViewAsType(source, R.id.activity_home_sex_layout, "field 'activity_home_sex_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_boy, "field 'activity_home_viewpager_sex_boy' and method 'getEvent'");
    target.activity_home_viewpager_sex_boy = Utils.castView(view, R.id.activity_home_viewpager_sex_boy, "field 'activity_home_viewpager_sex_boy'", ImageView.class);
    viewSexBoy = view;
    // All four listeners call the same getEvent, so the activity must branch on the view's id to
    // tell them apart; debouncing drops a second tap arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_gril, "field 'activity_home_viewpager_sex_gril' and method 'getEvent'");
    target.activity_home_viewpager_sex_gril = Utils.castView(view, R.id.activity_home_viewpager_sex_gril, "field 'activity_home_viewpager_sex_gril'", ImageView.class);
    viewSexGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    // The two choose images are bound but get no listener; only the sex_boy and sex_gril images
    // receive taps.
    target.activity_home_viewpager_sex_gril_choose = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpager_sex_gril_choose, "field 'activity_home_viewpager_sex_gril_choose'", ImageView.class);
    target.activity_home_viewpager_sex_boy_choose = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpager_sex_boy_choose, "field 'activity_home_viewpager_sex_boy_choose'", ImageView.class);
    // Looked up by activity_first_viewpager_ok while the field keeps the activity_home prefix, so
    // errors name the field rather than this id.
    view = Utils.findRequiredView(source, R.id.activity_first_viewpager_ok, "field 'activity_home_viewpager_ok' and method 'getEvent'");
    target.activity_home_viewpager_ok = Utils.castView(view, R.id.activity_first_viewpager_ok, "field 'activity_home_viewpager_ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    target.activity_home_viewpager_Book_GridView = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpager_Book_GridView, "field 'activity_home_viewpager_Book_GridView'", GridView.class);
    // Only a listener is attached: the activity holds no field for this view, so it is reachable
    // only through getEvent's argument.
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_next, "method 'getEvent'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstStartActivity target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_home_viewpager_Book_ScrollView = null;
    target.activity_home_sex_layout = null;
    target.activity_home_viewpager_sex_boy = null;
    target.activity_home_viewpager_sex_gril = null;
    target.activity_home_viewpager_sex_gril_choose = null;
    target.activity_home_viewpager_sex_boy_choose = null;
    target.activity_home_viewpager_ok = null;
    target.activity_home_viewpager_Book_GridView = null;

    // Detaching each listener drops the references the anonymous listeners keep to the activity.
    viewSexBoy.setOnClickListener(null);
    viewSexBoy = null;
    viewSexGirl.setOnClickListener(null);
    viewSexGirl = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
