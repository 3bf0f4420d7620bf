/*
 * Looks up views under a root view, stores them in a BaseOptionActivity's fields and throws if any
 * required view is missing or has the wrong type. The back layout also gets a debounced click
 * listener that calls the activity's onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and the listener and works only once.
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

public class BaseOptionActivity_ViewBinding implements Unbinder {
  private BaseOptionActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's fields are nulled.
   */
  private View publicSnsTopbarBackLayoutView;

  @UiThread
  public BaseOptionActivity_ViewBinding(BaseOptionActivity target) {
    // The activity's layout must already be set, because every view is searched for under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOptionActivity_ViewBinding(final BaseOptionActivity target, View source) {
    this.target = target;

    target.public_sns_topbar_back = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back, "field 'public_sns_topbar_back'", RelativeLayout.class);
    target.public_sns_topbar_layout = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_layout, "field 'public_sns_topbar_layout'", RelativeLayout.class);
    View view;
    // Fetched as a plain View first because it serves both as a field and as the click source;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back_layout, "field 'public_sns_topbar_back_layout' and method 'onViewClicked'");
    target.public_sns_topbar_back_layout = Utils.castView(view, R.id.public_sns_topbar_back_layout, "field 'public_sns_topbar_back_layout'", RelativeLayout.class);
    publicSnsTopbarBackLayoutView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so onViewClicked runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.top_channel_layout = Utils.findRequiredView(source, R.id.top_channel_layout, "field 'top_channel_layout'");
    target.public_selection_XTabLayout = Utils.findRequiredViewAsType(source, R.id.public_selection_XTabLayout, "field 'public_selection_XTabLayout'", SmartTabLayout.class);
    target.activity_baseoption_viewpage = Utils.findRequiredViewAsType(source, R.id.activity_baseoption_viewpage, "field 'activity_baseoption_viewpage'", ViewPager.class);
    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_back = null;
    target.public_sns_topbar_layout = null;
    target.public_sns_topbar_back_layout = null;
    target.top_channel_layout = null;
    target.public_selection_XTabLayout = null;
    target.activity_baseoption_viewpage = null;
    target.public_sns_topbar_title = null;

    // Detaches the listener so the view stops holding the activity through the anonymous class.
    publicSnsTopbarBackLayoutView.setOnClickListener(null);
    publicSnsTopbarBackLayoutView = null;
  }
}
