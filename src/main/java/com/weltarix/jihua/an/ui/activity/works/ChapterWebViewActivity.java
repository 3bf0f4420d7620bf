/*
 * Reuses WebViewActivity with one change: its title bar is hidden once the inherited view setup
 * has run. The other overrides only wrap the lifecycle calls with tracing-agent hooks.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.os.Bundle;
import android.view.View;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;

@Instrumented
public class ChapterWebViewActivity extends WebViewActivity {

    @Override
    public void initView() {
        // Hiding after super.initView means no visibility set by the inherited setup can override
        // the hide. The change is also reported to the analytics agent.
        super.initView();
        titleBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleBar, View.GONE);
    }

    @Override
    public void finish() {
        // The finish is reported only after super.finish has run.
        super.finish();
        ActivityInfo.finishActivity(ChapterWebViewActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Start and end calls wrap super so the agent times just the inherited lifecycle work.
        // onStop alone reports after super, and it has no start call.
        ActivityInfo.startTraceActivity(ChapterWebViewActivity.class.getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(ChapterWebViewActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(ChapterWebViewActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(ChapterWebViewActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(ChapterWebViewActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(ChapterWebViewActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(ChapterWebViewActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(ChapterWebViewActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(ChapterWebViewActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(ChapterWebViewActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
