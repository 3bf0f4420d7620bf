package com.weltarix.jihua.an.net;

/**
 * JavaScript bridge of the app's web pages, added to WebViews as "decoObject" by
 * WebViewActivity.js. Each method is what a page calls; the implementation must mark them
 * with @JavascriptInterface.
 */
public interface Phpcallback {

    void welfareBanner(String content);

    void entranceClick(String content);

    void gopubfeedback(String content);

    void webview(String url);

    void webviewWithShare(String url);

    void recharge(String content);

    void vipcharge();

    void gohome(String content);

    void goRalvovio(String content);

    void gowelfare(String content);

    void gocircle(String content);

    void bookList();

    void login(String url);

    void bookshelf(String url);

    void mine(String url);

    void copy(String url);

    void integralExchange(String s);

    void roseExchange(String s);

    void roseWithdraw(String s);

    void watch(String s);

    void evokeCamera();

    void share(String data);

    void shareUrl(String data);

    void rechargeActivity(String data);

    void naviTitle(String title);
}
