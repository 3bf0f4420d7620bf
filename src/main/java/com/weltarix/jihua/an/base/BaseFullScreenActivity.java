/*
 * Base for full-screen, portrait-locked activities. onCreate makes the window full screen, sets
 * and binds the subclass layout, gets the HTTP helper, and only then calls initView and initData
 * in that order. Replies to requests made with responseListener go to initInfo and failures to
 * errorInfo, with no other handling.
 */
package com.weltarix.jihua.an.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.ralvovio.library.utils.StatusBarUtil;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.FloatActivity;

public abstract class BaseFullScreenActivity extends FloatActivity {
    protected ReaderParams params;
    protected FragmentActivity activity;
    protected String tag;
    protected HttpUtils httpUtils;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StatusBarUtil.setFullScreen(activity, 1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(initContentView());
        ButterKnife.bind(this);
        httpUtils = HttpUtils.getInstance(activity);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Exceptions thrown by super.onDestroy are caught and ignored, so the cleanup below still
        // runs.
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
        activity = null;
        tag = null;
        // params is never created in this class; it is destroyed only if a subclass assigned it.
        if (params != null) {
            params.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String jsonObjectRequest);

    public void errorInfo(String url) {
    }

    protected HttpUtils.ResponseListener responseListener=new HttpUtils.ResponseListener() {
        @Override
        public void onErrorResponse(String url) {
                errorInfo(url);
        }

        @Override
        public void onResponse(String  s) {
            initInfo(s);
        }
    };
}
