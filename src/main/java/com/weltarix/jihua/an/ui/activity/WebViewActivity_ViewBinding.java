/*
 * Binds WebViewActivity's title text, web view and share container from its layout; no click
 * listeners are set, so unbind only clears the three fields.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.XWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
    // The web view is found by the id activity_webview and must be the project's XWebView class,
    // or the cast fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_webview, "field 'mWebView'", XWebView.class);
    target.public_share = Utils.findRequiredViewAsType(source, R.id.public_share, "field 'public_share'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_title = null;
    target.mWebView = null;
    target.public_share = null;
  }
}
