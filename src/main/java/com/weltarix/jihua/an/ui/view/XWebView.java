package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the in-app web pages (WebViewActivity, welfare tab). Settings, clients and the JS
 * bridge are set by the screens; the view keeps the platform behaviour, so an enclosing
 * SwipeRefreshLayout can still tell from its scroll position when the page is at the top.
 */
public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
