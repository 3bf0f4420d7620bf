/*
 * Connects a SplashActivity to its views. The constructor looks up three required views by id
 * under the source view, casts them into the activity's fields, and gives the image and the text
 * view a debouncing click listener that forwards to the activity's onClick. Those two views are
 * also kept in this object so that unbind can remove their listeners. unbind may run only once; it
 * clears the activity's fields and this object's view references.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so unbind can detach the click listener from the image view; viewSexNext plays the
   * same role for the text view.
   */
  private View viewSplashIm;

  private View viewSexNext;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_splash_im, "field 'activity_splash_im' and method 'onClick'");
    target.activity_splash_im = Utils.castView(view, R.id.activity_splash_im, "field 'activity_splash_im'", ImageView.class);
    viewSplashIm = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // rest to the activity's shared onClick, which must tell the two views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next' and method 'onClick'");
    target.activity_home_viewpager_sex_next = Utils.castView(view, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next'", TextView.class);
    viewSexNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout gets no listener, so it needs no field here for unbind.
    target.activity_splash_layout = Utils.findRequiredViewAsType(source, R.id.activity_splash_layout, "field 'activity_splash_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first means a second call finds it null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_splash_im = null;
    target.activity_home_viewpager_sex_next = null;
    target.activity_splash_layout = null;

    viewSplashIm.setOnClickListener(null);
    viewSplashIm = null;
    viewSexNext.setOnClickListener(null);
    viewSexNext = null;
  }
}
