/*
 * Links the views of the membership header to the fragment's ViewHolder fields and makes three of
 * them call its getEvent on click. The constructor looks up each view by id in source and casts it
 * to the field's type, failing at once if one is absent or of the wrong type. It also keeps the
 * three clickable views so unbind can remove their listeners. After unbind, the holder fields are
 * null and the listeners are gone, so the binding cannot be reused.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class BaseBookStoareBannerBottomListDateFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set back to null by unbind, which also marks the binding as spent.
   */
  private BaseBookStoareBannerBottomListDateFragment.ViewHolder target;

  /**
   * Clickable views kept only so unbind can detach their listeners after the holder's fields are
   * cleared.
   */
  private View viewActivityBaoyueOk;

  private View viewActivityBaoyueCircleLeftLayout;

  private View viewActivityBaoyueCircleRightLayout;

  @UiThread
  public BaseBookStoareBannerBottomListDateFragment$ViewHolder_ViewBinding(
      final BaseBookStoareBannerBottomListDateFragment.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mActivityBaoyueCircleImg = Utils.findRequiredViewAsType(source, R.id.activity_baoyue_circle_img, "field 'mActivityBaoyueCircleImg'", ImageView.class);
    target.mActivityBaoyueNickname = Utils.findRequiredViewAsType(source, R.id.activity_baoyue_nickname, "field 'mActivityBaoyueNickname'", TextView.class);
    target.mActivityBaoyueDesc = Utils.findRequiredViewAsType(source, R.id.activity_baoyue_desc, "field 'mActivityBaoyueDesc'", TextView.class);
    // The description string names both the field and the click method, so a missing view reports
    // both in the thrown error.
    view = Utils.findRequiredView(source, R.id.activity_baoyue_ok, "field 'mActivityBaoyueOk' and method 'getEvent'");
    target.mActivityBaoyueOk = Utils.castView(view, R.id.activity_baoyue_ok, "field 'mActivityBaoyueOk'", Button.class);
    viewActivityBaoyueOk = view;
    // The debouncing listener ignores rapid repeat taps, so one tap makes only one getEvent call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_baoyue_circle_Left_layout, "field 'mActivityBaoyueCircleLeftLayout' and method 'getEvent'");
    target.mActivityBaoyueCircleLeftLayout = Utils.castView(view, R.id.activity_baoyue_circle_Left_layout, "field 'mActivityBaoyueCircleLeftLayout'", LinearLayout.class);
    viewActivityBaoyueCircleLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_baoyue_circle_right_layout, "field 'mActivityBaoyueCircleRightLayout' and method 'getEvent'");
    target.mActivityBaoyueCircleRightLayout = Utils.castView(view, R.id.activity_baoyue_circle_right_layout, "field 'mActivityBaoyueCircleRightLayout'", LinearLayout.class);
    viewActivityBaoyueCircleRightLayout = view;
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
    BaseBookStoareBannerBottomListDateFragment.ViewHolder target = this.target;
    // A second unbind is rejected rather than failing later on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityBaoyueCircleImg = null;
    target.mActivityBaoyueNickname = null;
    target.mActivityBaoyueDesc = null;
    target.mActivityBaoyueOk = null;
    target.mActivityBaoyueCircleLeftLayout = null;
    target.mActivityBaoyueCircleRightLayout = null;

    // Removing the listeners drops the anonymous classes that hold the holder, so the views no
    // longer keep it alive.
    viewActivityBaoyueOk.setOnClickListener(null);
    viewActivityBaoyueOk = null;
    viewActivityBaoyueCircleLeftLayout.setOnClickListener(null);
    viewActivityBaoyueCircleLeftLayout = null;
    viewActivityBaoyueCircleRightLayout.setOnClickListener(null);
    viewActivityBaoyueCircleRightLayout = null;
  }
}
