/*
 * Finishes the WeChat login round trip. On creation and on each new intent, the incoming intent is
 * handed to the shared IWXAPI from WXhelper, which calls back onReq or onResp on this activity. A
 * successful SendAuth response has its code posted on the default EventBus as a WeChatEvent, and
 * the activity closes after every response. Each lifecycle override wraps the superclass call in
 * ActivityInfo trace calls. WXhelper.regToWx must run first, because getApi only returns the
 * instance that regToWx stored.
 */
package com.weltarix.jihua.an.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.eventbus.WeChatEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        ActivityInfo.startTraceActivity(WXEntryActivity.class.getName());
        super.onCreate(savedInstanceState);
        // handleIntent parses the WeChat result carried by the intent and dispatches it to onReq
        // or onResp on this activity.
        WXhelper.getApi().handleIntent(getIntent(), this);
        ActivityInfo.endTraceActivity(WXEntryActivity.class.getName());
    }

    @Override
    @com.growingio.android.sdk.instrumentation.Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this,intent);
        super.onNewIntent(intent);
        WXhelper.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only login responses are examined; any other response type skips straight to finish
        // without posting an event.
        if (baseResp instanceof SendAuth.Resp) {
            // Only errCode 0 posts the code, so on a cancelled or refused login subscribers
            // receive no WeChatEvent at all.
            if (baseResp.errCode == 0) {
                String code = ((SendAuth.Resp) baseResp).code;
                EventBus.getDefault().post(new WeChatEvent(code));
            }
        }
        // Runs for every response, successful or not, so this screen never stays open after WeChat
        // replies.
        finish();

    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(WXEntryActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(WXEntryActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(WXEntryActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(WXEntryActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(WXEntryActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(WXEntryActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(WXEntryActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(WXEntryActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(WXEntryActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike the other hooks, this trace call takes no class name and runs only after the
        // superclass call.
        ActivityInfo.stopActivity();
    }
}
