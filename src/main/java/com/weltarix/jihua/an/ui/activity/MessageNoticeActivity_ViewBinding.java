/*
 * Attaches a MessageNoticeActivity's views to its fields and connects one click handler, then
 * undoes both in unbind. The two-argument constructor finds each view by id under the given root,
 * casts it to the field's type and stores it on the activity. The one-argument form uses the
 * window's decor view as that root. The back layout is also kept in this object, so unbind can
 * remove its listener after the activity's fields are cleared.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MessageNoticeActivity_ViewBinding implements Unbinder {
  private MessageNoticeActivity target;

  /**
   * Kept here because unbind clears the activity's own field before it removes the click listener.
   */
  private View viewBackLayout;

  @UiThread
  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target) {
    // The decor view is the root of the window, so the content view must already be set; a
    // required lookup throws if its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNoticeActivity_ViewBinding(final MessageNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.public_sns_topbar_back = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back, "field 'public_sns_topbar_back'", RelativeLayout.class);
    target.public_sns_topbar_layout = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_layout, "field 'public_sns_topbar_layout'", RelativeLayout.class);
    // Looked up as a plain View because the same view is used both for the cast field and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back_layout, "field 'public_sns_topbar_back_layout' and method 'onViewClicked'");
    target.public_sns_topbar_back_layout = Utils.castView(view, R.id.public_sns_topbar_back_layout, "field 'public_sns_topbar_back_layout'", RelativeLayout.class);
    viewBackLayout = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a fast double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Stored as a plain View, so no cast or type check is made.
    target.top_channel_layout = Utils.findRequiredView(source, R.id.top_channel_layout, "field 'top_channel_layout'");
    target.public_selection_XTabLayout = Utils.findRequiredViewAsType(source, R.id.public_selection_XTabLayout, "field 'public_selection_XTabLayout'", SmartTabLayout.class);
    target.activity_baseoption_viewpage = Utils.findRequiredViewAsType(source, R.id.activity_baseoption_viewpage, "field 'activity_baseoption_viewpage'", ViewPager.class);
    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeActivity target = this.target;
    // The target field also marks whether the binding is live, so a second unbind throws instead
    // of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_back = null;
    target.public_sns_topbar_layout = null;
    target.public_sns_topbar_back_layout = null;
    target.top_channel_layout = null;
    target.public_selection_XTabLayout = null;
    target.activity_baseoption_viewpage = null;
    target.public_sns_topbar_title = null;

    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
  }
}
