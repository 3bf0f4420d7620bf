/*
 * Shows the task centre. onCreate first schedules the saved sign-in pop-up, if there is one.
 * initData then requests the task menu, and initInfo flattens up to two non-empty sections into
 * one list. The adapter is told where the second section's header goes. A RefreshTaskCenter event
 * with isRefresh set reloads the list. An empty result or a failed request shows the empty view.
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.eventbus.RefreshTaskCenter;
import com.weltarix.jihua.an.model.TaskCenter;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.TaskCenterAdapter;
import com.weltarix.jihua.an.ui.dialog.TaskCenterPoPwindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Task centre (MineFragment entrances "task" / "sigin"): the sign-in result not yet shown (pref
 * sign_pop, written at start-up by /user/sign) pops up first; below, the task sections of
 * /user/task-center in one list, the first two sections with their titles.
 */
@Instrumented
public class TaskCenterActivity extends BaseActivity {

    private static final String TASK_CENTER = "/user/task-center";

    ListView listView;
    TextView emptyView;
    /**
     * Holds the flattened tasks of the shown sections. It is cleared and rebuilt on every
     * response, and the error handler reads it to decide whether anything is on screen.
     */
    private final List<TaskCenter.TaskCenter2.Taskcenter> tasks = new ArrayList<>();

    @Override
    public int initContentView() {
        showTitleBar = true;
        titleResId = R.string.taskcenter_title;
        return R.layout.activity_task_center;
    }

    @Override
    public void initView() {
        listView = findViewById(R.id.task_center_list);
        emptyView = findViewById(R.id.task_center_empty);
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(this);
        HttpUtils.getInstance(this).sendRequestRequestParams(TASK_CENTER, params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            @Override
            public void onErrorResponse(String error) {
                // After an error, the empty view appears only if no earlier response filled the
                // list, so a failed refresh keeps the old tasks visible.
                emptyView.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initInfo(String json) {
        if (isFinishing()) {
            return;
        }
        // An empty body is treated like a reply with no menu, so the list is cleared and the empty
        // view is shown.
        TaskCenter taskCenter = TextUtils.isEmpty(json) ? null : HttpUtils.getGson().fromJson(json, TaskCenter.class);
        tasks.clear();
        String firstTitle = "";
        String secondTitle = "";
        int secondHeaderPosition = -1;
        if (taskCenter != null && taskCenter.task_menu != null) {
            // Only indexes 0 and 1 of task_menu are looked at, and null or empty sections are
            // skipped. For example, sections of sizes 0 and 3 give a single list of 3 titled by
            // the second section, with secondHeaderPosition -1.
            for (int i = 0; i < taskCenter.task_menu.size() && i < 2; i++) {
                TaskCenter.TaskCenter2 section = taskCenter.task_menu.get(i);
                if (section == null || section.task_list == null || section.task_list.isEmpty()) {
                    continue;
                }
                // The first section that adds tasks gives the top title. A later one gives the
                // second title and its start index. For example, sizes 2 and 3 give a header at
                // position 2 in a list of 5.
                if (tasks.isEmpty()) {
                    firstTitle = section.task_title;
                } else {
                    secondTitle = section.task_title;
                    secondHeaderPosition = tasks.size();
                }
                tasks.addAll(section.task_list);
            }
        }
        // A new adapter is set on every response, which also resets the list's scroll position.
        listView.setAdapter(new TaskCenterAdapter(tasks, this, secondHeaderPosition, firstTitle, secondTitle));
        emptyView.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshTaskCenter event) {
        // Events with isRefresh false are ignored.
        if (event.isRefresh) {
            initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(TaskCenterActivity.class.getName());
        super.onCreate(savedInstanceState);
        // a sign-in result not shown yet; getSignPop clears it
        final String signPop = ShareUitls.getString(this, "sign_pop", "");
        if (!TextUtils.isEmpty(signPop)) {
            // the pop-up needs the attached window
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        // The value read in onCreate is passed in, so the pop-up shows what was
                        // stored when the screen opened.
                        new TaskCenterPoPwindow().getSignPop(TaskCenterActivity.this, true, signPop);
                    }
                }
            });
        }
        ActivityInfo.endTraceActivity(TaskCenterActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(TaskCenterActivity.class.getName());
    }
}
