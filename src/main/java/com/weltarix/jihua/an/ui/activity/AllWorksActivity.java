/*
 * Shows an author's works by placing an AuthorProductFragment in fl_container, with the title
 * chosen from an intent flag. BaseActivity drives the setup hooks: initContentView supplies the
 * layout and title settings, initView resizes the title bar, and initData reads the intent extras
 * and installs the fragment. Each lifecycle override wraps its super call between ActivityInfo
 * start and end calls keyed by this class's name. finish also swaps in a close animation.
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.ui.fragment.AuthorProductFragment;
import com.weltarix.jihua.an.ui.utils.ImageUtil;

@Instrumented
public class AllWorksActivity extends BaseActivity {

    @Override
    public int initContentView() {
        useTitleBar = true;
        titleRes = R.string.all_works;
        return R.layout.activity_all_works;
    }

    @Override
    public void initView() {
        // The title bar height is fixed at 55 dp, converted to pixels by ImageUtil.dp2px.
        // requestLayout is needed so that the changed LayoutParams height actually takes effect.
        titleBarView.getLayoutParams().height = ImageUtil.dp2px(activity, 55);
        titleBarView.requestLayout();
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void initData() {
        // Missing string extras come back null and are passed to the fragment unchanged. A missing
        // works_type defaults to 0, which selects the all-works title; any other value, such as 1,
        // shows the collect title.
        String id = intent.getStringExtra("author_id");
        String name = intent.getStringExtra("author_name");
        int type = intent.getIntExtra("works_type", 0);
        if (type == 0) {
            titleText.setText(R.string.all_works);
        } else {
            titleText.setText(R.string.all_works_collect);
        }

        // replace removes any fragment already in fl_container. The original transaction and the
        // result of replace are both handed to VdsAgent before commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AuthorProductFragment fragment = AuthorProductFragment
                .newInstance(id, name, type);
        FragmentTransaction replaced = transaction.replace(R.id.fl_container, fragment);
        // report the replace to the GrowingIO tracker
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.fl_container, fragment, replaced);
        // commit schedules the transaction, so the fragment is attached later rather than inside
        // this call.
        replaced.commit();
    }

    @Override
    public void onStart() {
        // super.onStart sits between the start and end trace calls, so the traced span covers the
        // base-class work.
        ActivityInfo.onStartTrace(AllWorksActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(AllWorksActivity.class.getName());
    }

    @Override
    public void onResume() {

        ActivityInfo.resumeActivity(AllWorksActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(AllWorksActivity.class.getName());
    }

    @Override
    public void finish() {
        ActivityInfo.finishActivity(AllWorksActivity.class.getName());
        super.finish();
        // This runs after super.finish so the override applies to this exit. The 0 means no enter
        // animation, and activity_close plays for the closing screen.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void onPause() {

        ActivityInfo.pauseActivity(AllWorksActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(AllWorksActivity.class.getName());
    }

    @Override
    public void onStop() {

        super.onStop();

        // Unlike the other hooks, the stop call comes after super and takes no class name.
        ActivityInfo.stopActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 启动Activity监控
        ActivityInfo.startTraceActivity(AllWorksActivity.class.getName());
        // The trace brackets super.onCreate, so the timing includes the base-class setup.
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(AllWorksActivity.class.getName());
    }
    @Override
    public void onRestart() {
        // ActivityInfo重新启动Activity监控
        ActivityInfo.onReStartTrace(AllWorksActivity.class.getName());
        // onRestart follows the same bracket pattern as onStart.
        super.onRestart();
        ActivityInfo.endReStartTrace(AllWorksActivity.class.getName());
    }
}
