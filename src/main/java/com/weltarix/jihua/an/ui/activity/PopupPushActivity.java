/*
 * Receives taps on system push notifications through the push SDK's popup activity. It passes a
 * skip type and content from the notification's extras to MainActivity, then closes itself. Each
 * lifecycle method is wrapped in ActivityInfo begin and end calls keyed by this class name.
 */
package com.weltarix.jihua.an.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;

import java.util.Map;

@Instrumented
public class PopupPushActivity extends AndroidPopupActivity {

    static final String TAG = "PopupPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(PopupPushActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(PopupPushActivity.class.getName());
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        // The whole extras map is logged, which helps trace which keys a notification actually
        // carried.
        Log.d(TAG, "OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + ", extraMap: " + extraMap);

        // These defaults are kept whenever the extras are null, empty or have no skip_type, so
        // MainActivity always gets a skip type.
        String skipType = "0";
        String content = null;
        // Content is read only when skip_type is present, and it can still be null. For example,
        // extras of {skip_type: "2"} give skipType "2" and a null content.
        if (extraMap != null && !extraMap.isEmpty() && extraMap.get("skip_type") != null) {
            skipType = extraMap.get("skip_type");
            content = extraMap.get("content");
        }

        Intent intent = new Intent();
        intent.putExtra("skip_type", skipType);
        intent.putExtra("content", content);
        intent.setClass(this, MainActivity.class);
        // NEW_TASK lets MainActivity start in a task of its own, apart from this short-lived
        // popup.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The popup finishes right after handing off, so it does not stay in the back stack.
        finish();
    }

    @Override
    public void finish() {
        // super.finish runs before the finish is reported for this class name.
        super.finish();
        ActivityInfo.finishActivity(PopupPushActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(PopupPushActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(PopupPushActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(PopupPushActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(PopupPushActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(PopupPushActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(PopupPushActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(PopupPushActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(PopupPushActivity.class.getName());
    }

    @Override
    public void onStop() {
        // The stop is reported after super, without a class name.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
