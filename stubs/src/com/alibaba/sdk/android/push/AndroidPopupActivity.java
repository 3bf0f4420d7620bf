// Stand-in for the Aliyun mobile push SDK (AndroidPopupActivity), which no registry serves. Like
// the SDK's pop-up activity, onCreate reads the opened notification from the intent ("title",
// "summary", and "extraMap" as a JSON object of strings) and hands it to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null || !(intent.hasExtra("title") || intent.hasExtra("summary") || intent.hasExtra("extraMap"))) {
            onNotPushData(intent);
            return;
        }
        Map<String, String> extraMap = new HashMap<>();
        String extras = intent.getStringExtra("extraMap");
        if (extras != null && !extras.isEmpty()) {
            try {
                JSONObject json = new JSONObject(extras);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    extraMap.put(key, json.optString(key));
                }
            } catch (JSONException e) {
                onParseFailed(intent);
                return;
            }
        }
        onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"), extraMap);
    }

    /** Called with the opened notification's title, summary and extra parameters. */
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);

    /** The intent carries no notification data; the pop-up has nothing to show and closes. */
    protected void onNotPushData(Intent intent) {
        finish();
    }

    /** The extra parameters could not be read; the pop-up closes. */
    protected void onParseFailed(Intent intent) {
        finish();
    }
}
