/*
 * Shows three message pages (comments, activity, notices) in a ViewPager under a SmartTabLayout
 * strip, drawing the selected tab's title in bold. initContentView sets BaseActivity's top bar,
 * event-bus and title settings and returns the layout; initView builds the fragment and title
 * lists in matching order, attaches them to the pager and tab strip, and picks the first page from
 * the "tab" intent extra. A CloseMessageNoticeActivity event finishes the screen, first starting
 * MainActivity in a cleared task when the task's base activity is anything else. Every lifecycle
 * override wraps the superclass call in ActivityInfo trace calls.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.CloseMessageNoticeActivity;
import com.weltarix.jihua.an.ui.adapter.MyFragmentPagerAdapter;
import com.weltarix.jihua.an.ui.fragment.MessageActiveFragment;
import com.weltarix.jihua.an.ui.fragment.MessageCommentFragment;
import com.weltarix.jihua.an.ui.fragment.MessageNoticeFragment;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class MessageNoticeActivity extends BaseActivity {

    @BindView(R.id.activity_baseoption_viewpage)
    public ViewPager activity_baseoption_viewpage;
    @BindView(R.id.public_sns_topbar_layout)
    RelativeLayout public_sns_topbar_layout;
    @BindView(R.id.top_channel_layout)
    View top_channel_layout;
    @BindView(R.id.public_sns_topbar_back_layout)
    RelativeLayout public_sns_topbar_back_layout;
    @BindView(R.id.public_sns_topbar_back)
    RelativeLayout public_sns_topbar_back;
    @BindView(R.id.public_sns_topbar_title)
    TextView public_sns_topbar_title;
    @BindView(R.id.public_selection_XTabLayout)
    SmartTabLayout public_selection_XTabLayout;
    /**
     * fragments and titles are filled together in initView; index i in each refers to the same
     * page, and textSelect uses fragments.size() as the tab count.
     */
    FragmentManager fragmentManager;
    List<Fragment> fragments;
    List<String> titles;

    /**
     * Walks every tab and sets bold only at position; for position 1 of 3, tabs 0 and 2 get the
     * default face and tab 1 bold. Each tab view is cast to TextView.
     */
    private void textSelect(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                ((TextView) public_selection_XTabLayout.getTabAt(i)).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                ((TextView) public_selection_XTabLayout.getTabAt(i)).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Delivered on the main thread. If the task's root is already MainActivity, finishing is
     * enough to return there; otherwise MainActivity is launched first so the user does not leave
     * to an empty task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Close(CloseMessageNoticeActivity closeMessageNoticeActivity) {
        if (!"com.weltarix.jihua.an.ui.activity.MainActivity".equals(getBastActivity())) {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so
            // both are set to wipe the current task and make MainActivity its new root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(MessageNoticeActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Returns the fully qualified class name of the base activity of the first app task on API 23
     * and up, or of the top running task on older versions. Close compares it with a literal class
     * name, so moving MainActivity's package would change that outcome.
     */
    public String getBastActivity() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String baseActivityName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            baseActivityName = activityManager.getAppTasks().get(0).getTaskInfo().baseActivity.getClassName();
        } else {
            baseActivityName = activityManager.getRunningTasks(1).get(0).baseActivity.getClassName();
        }

        return baseActivityName;
    }

    @Override
    public int initContentView() {
        hasTopBar = true;
        eventBusRegistered = true;
        titleResId = R.string.messagenotice;
        return R.layout.activity_message_notice;
    }

    @Override
    public void initData() {
        // Only launches whose "from" extra equals "push" are counted with GIOAPI.track; a missing
        // extra compares as not equal.
        if ("push".equals(intent.getStringExtra("from"))) {
            GIOAPI.track("PushToMessageNotificationNumber");
        }
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void initView() {
        // Calls finish between MethodInfo's click enter and end calls, with VdsAgent notified of
        // the click.
        public_sns_topbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MessageNoticeActivity.class);
                VdsAgent.onClick(this, v);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Title order must match the fragment order below: comments, activity, notices.
        titles.add(LanguageUtil.getString(context, R.string.profile_tab_comment));
        titles.add(LanguageUtil.getString(context, R.string.message_notice_active));
        titles.add(LanguageUtil.getString(context, R.string.messagenotice_notice));
        MessageCommentFragment messageCommentFragment = new MessageCommentFragment();
        MessageActiveFragment messageActiveFragment = new MessageActiveFragment();
        MessageNoticeFragment messageNoticeFragment = new MessageNoticeFragment();
        fragments.add(messageCommentFragment);
        fragments.add(messageActiveFragment);
        fragments.add(messageNoticeFragment);
        // A limit of 3 exceeds the distance between any two of the three pages, so every fragment
        // stays created while switching tabs.
        activity_baseoption_viewpage.setOffscreenPageLimit(3);
        activity_baseoption_viewpage.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after setAdapter because the tab strip builds its tabs from the pager's adapter
        // and its page titles.
        public_selection_XTabLayout.setViewPager(activity_baseoption_viewpage);
        // Registered on the tab strip, which forwards the pager's page events; only page selection
        // is used, to re-bold the new tab.
        public_selection_XTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                textSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // "comment" and any other value, including a missing extra, open page 0; "active" opens
        // page 1; the notices page is never chosen here. textSelect is called directly because
        // selecting the page the pager is already on fires no onPageSelected.
        String item = intent.getStringExtra("tab");
        if ("comment".equals(item)) {
            activity_baseoption_viewpage.setCurrentItem(0);
            textSelect(0);
        } else if ("active".equals(item)) {
            activity_baseoption_viewpage.setCurrentItem(1);
            textSelect(1);
        } else {
            activity_baseoption_viewpage.setCurrentItem(0);
            textSelect(0);
        }

    }

    @OnClick({R.id.public_sns_topbar_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * The finish is reported to ActivityInfo after the superclass has handled it.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(MessageNoticeActivity.class.getName());
    }

    /**
     * Each lifecycle method below brackets its superclass call between ActivityInfo start and end
     * calls; onStop reports only after super.onStop.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(MessageNoticeActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(MessageNoticeActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(MessageNoticeActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(MessageNoticeActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(MessageNoticeActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(MessageNoticeActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(MessageNoticeActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(MessageNoticeActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(MessageNoticeActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(MessageNoticeActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
