package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.ui.view.TitleBar;

/**
 * Shows one announcement. Extras: title (bar text), content (the announcement text).
 */
@Instrumented
public class AnnounceActivity extends BaseActivity {

    @BindView(R.id.activity_announce_content)
    TextView activity_announce_content;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public int initContentView() {
        return R.layout.activity_announce;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        titleBar.setTitle(TextUtils.isEmpty(title) ? "" : title);
        activity_announce_content.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(AnnounceActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(AnnounceActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(AnnounceActivity.class.getName());
    }
}
