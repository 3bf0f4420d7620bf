/*
 * Clickable text span that opens a document page or the feedback screen, chosen by flag. Flags 1,
 * 2 and 4 send a title and a url from Api to WebViewActivity, and flag 3 opens FeedBackActivity
 * with no extras.
 */
package com.weltarix.jihua.an.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.constant.Api;
import com.weltarix.jihua.an.ui.activity.FeedBackActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.utils.LanguageUtil;

public class PublicCallBackSpan extends ClickableSpan {
    private Activity activity;
    private int flag;
    /**
     * Read at click time, so it can be set after construction; when true the web page intents
     * carry the extra flag "yinsi", otherwise that extra is null.
     */
    public boolean isSplashYinsi;

    public PublicCallBackSpan(Activity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    @Instrumented
    public void onClick(@NonNull View widget) {
        VdsAgent.onClick(this, widget);
        Intent intent = new Intent();
        switch (flag) {
            case 1:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.about_title));
                intent.putExtra("url", Api.APPSERVCEROTOCOL);
                intent.putExtra("flag", isSplashYinsi ? "yinsi" : null);
                break;
            case 2:
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.about_privacy));
                intent.putExtra("url", Api.PRIVACY);
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("flag", isSplashYinsi ? "yinsi" : null);
                break;
            case 3:
                intent.setClass(activity, FeedBackActivity.class);
                break;
            case 4:
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.about_vipfuwuxieyi));
                intent.putExtra("url", Api.VIPSERVCEROTOCOL);
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("flag", isSplashYinsi ? "yinsi" : null);
                break;
        }
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only turns the underline off; because super is not called, ClickableSpan's link colour
        // is not applied either and the text keeps its own colour.
        ds.setUnderlineText(false);
    }


}
