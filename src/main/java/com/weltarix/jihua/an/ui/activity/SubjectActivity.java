/*
 * Shows the items of one topic in a staggered recycler list. initView creates the backing list and
 * adapter. initData requests /topic/info with the page and the topic_id taken from the intent.
 * initInfo parses a JSON response into a SubjectBean, sets the title, and then either replaces or
 * extends the list. Because list and subjectAdapter are created in initView and used in initInfo,
 * initView has to run before any result is parsed. The lifecycle overrides wrap each superclass
 * call in ActivityInfo trace calls.
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.SubjectBean;
import com.weltarix.jihua.an.model.SubjectBeanItem;
import com.weltarix.jihua.an.model.SubjectItem;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.SubjectAdapter;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class SubjectActivity extends BaseActivity {

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;

    /**
     * Number of items added to list so far. It is reset on page 1 and grown on later pages, and it
     * feeds the insert position reported to the adapter.
     */
    int loadedCount = 0;
    public List<SubjectItem> list;

    private SubjectAdapter subjectAdapter;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;




    @Override
    public int initContentView() {
        // Turns on the inherited title bar with the app name; initInfo later sets titleView to the
        // topic title.
        isShowTitleBar = true;
        titleResId = R.string.app_name;

        return R.layout.activity_subject;
    }

    @Override
    public void initData() {

        ReaderParams readerParams = new ReaderParams(activity);
        // page comes from the base class and is sent as a string.
        readerParams.putExtraParams("page_num", page + "");
        String id = intent.getStringExtra("topic_id");
        readerParams.putExtraParams("topic_id", id);
        httpUtils.sendRequestRequestParams("/topic/info", readerParams.generateParamsJson(), false, responseListener);

        String from = intent.getStringExtra("from");
        // Comparing from the constant side means a missing "from" extra is simply not tracked.
        // Only push and banner entries are tracked, and each event carries the topic id.
        if ("push".equals(from)) {
            GIOAPI.track("PushToSpecialPageNumber", "SpecialPage", "SpecialPage_" + id);
        } else if ("banner".equals(from)) {
            GIOAPI.track("BannerToSpecialPageNumber", "SpecialPage", "SpecialPage_" + id);
        }
    }

    @Override
    public void initInfo(String result) {
        Gson gson = this.gson;
        // The parse goes through GsonInstrumentation whenever the field holds a Gson, so the
        // monitoring SDK sees it.
        SubjectBean subjectfull = (SubjectBean) (!(gson instanceof Gson) ? gson.fromJson(result, SubjectBean.class)
                : GsonInstrumentation.fromJson(gson, result, SubjectBean.class));

        titleView.setText(subjectfull.getBase_info().getTitle());

        SubjectBeanItem subjectlist = subjectfull.list;
        // A page past total_page, or an empty item list, leaves list and the adapter unchanged.
        // For example, page 3 with total_page 2 adds nothing, but page and the empty view below
        // are still updated.
        if (page > subjectlist.total_page || subjectlist.list.size() == 0) {

        } else if (page == 1) {
            list.clear();
            list.addAll(subjectlist.list);

            loadedCount = subjectlist.list.size();
            subjectAdapter.notifyDataSetChanged();
        } else {
            list.addAll(subjectlist.list);
            loadedCount += subjectlist.list.size();
            // The start position is the old count plus 2. With 10 items shown and 5 arriving,
            // loadedCount becomes 15 and positions 12 to 16 are reported.
            subjectAdapter.notifyItemRangeInserted(loadedCount - subjectlist.list.size() + 2, subjectlist.list.size());
        }

        // page takes the server's current_page even when the items were skipped above.
        page = subjectlist.current_page;

        // The empty view shows whenever list holds nothing after this response, for example when a
        // first page arrives with no items.
        if (list.isEmpty()) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent with the same view and value.
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
        }

    }

    @Override
    public void initView() {

        setupRecycleView(publicRecycleview, StaggeredGridLayoutManager.VERTICAL, 0);
        // initInfo edits this list in place and then notifies subjectAdapter, rather than building
        // a new list.
        list = new ArrayList<>();
        subjectAdapter = new SubjectAdapter(list, activity);
        publicRecycleview.setAdapter(subjectAdapter);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(SubjectActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each of these lifecycle overrides brackets the superclass call between a start and an
        // end ActivityInfo call with the class name. finish and onStop instead report after the
        // superclass call.
        ActivityInfo.startTraceActivity(SubjectActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(SubjectActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(SubjectActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(SubjectActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(SubjectActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(SubjectActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(SubjectActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(SubjectActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(SubjectActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(SubjectActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
