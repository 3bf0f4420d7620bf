/*
 * Butter Knife binding that looks up four views from the inflated source and assigns them to
 * WelfareFragment's fields, then nulls them on unbind. Each lookup is required, so a missing id or
 * mismatched type throws at bind time instead of leaving a null field. The fragment's uses of
 * mWebView, the top bar, the refresh layout and the red packet image depend on these assignments
 * being in place.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.XWebView;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  @UiThread
  public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
    this.target = target;

    // mWebView is public and is the only field WelfareFragment null-checks before use.
    // setUserClickFlag and setUserVisibleHint can run while it is unbound.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_webview, "field 'mWebView'", XWebView.class);
    target.fragment_store_top = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'fragment_store_top'", TextView.class);
    target.list_swipe_refresh = Utils.findRequiredViewAsType(source, R.id.list_swipe_refresh, "field 'list_swipe_refresh'", SwipeRefreshLayout.class);
    target.red_packet = Utils.findRequiredViewAsType(source, R.id.red_packet, "field 'red_packet'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws. After unbind, all four
    // fields are null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.fragment_store_top = null;
    target.list_swipe_refresh = null;
    target.red_packet = null;
  }
}
