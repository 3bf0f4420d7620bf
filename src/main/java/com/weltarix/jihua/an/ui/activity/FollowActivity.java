/*
 * Lists the accounts the user follows, with paged loading. initData posts page_num to
 * /user/follow-list through HttpUtils. initInfo parses the JSON into a FollowBean and then
 * replaces, appends to or leaves the adapter's list, taking pageNum from the server's
 * current_page. Each resume and each RefreshMine event restarts from page 1, and an empty list
 * shows a placeholder pushed down by a quarter of the usable screen height.
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.FollowBean;
import com.weltarix.jihua.an.model.FollowItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.FollowAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class FollowActivity extends BaseActivity {
    /**
     * Backing list shared with followAdapter; it is mutated in place so the adapter sees every
     * change.
     */
    public List<FollowItem> list;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    @BindView(R.id.iv_no_result_bg)
    ImageView iv_no_result_bg;
    private FollowAdapter followAdapter;

    @Override
    public int initContentView() {
        // Sets toolbar, back button and title for the base class; initInfo later replaces the
        // title text.
        hasToolbar = true;
        hasBack = true;
        titleRes = R.string.app_name;
        return R.layout.activity_subject;
    }

    @Override
    public void initData() {
        // Requests the page held in pageNum, so callers set that field first; the response goes to
        // the inherited callback.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("page_num", pageNum + "");
        String requestParams = params.generateParamsJson();
        httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams("/user/follow-list", requestParams, false, callback);
    }

    @Override
    public void initInfo(String result) {
        FollowBean followBean = GsonInstrumentation.fromJson(gson, result, FollowBean.class);
        titleView.setText(getString(R.string.follow));
        // A page past total_page or an empty page adds nothing, and only an empty first page
        // clears the list, so an empty result from page 1 removes the entries shown before.
        if (pageNum > followBean.total_page || followBean.list.size() == 0) {
            if (pageNum == 1 && followBean.list.size() == 0) {
                list.clear();
                followAdapter.notifyDataSetChanged();
            }
        } else if (pageNum == 1) {
            list.clear();
            list.addAll(followBean.list);
            loadedCount = followBean.list.size();
            followAdapter.notifyDataSetChanged();
        } else {
            list.addAll(followBean.list);
            // Later pages append with the insert position offset by 2 from loadedCount; e.g. 10
            // loaded plus 10 more inserts at 12 through 21, then loadedCount becomes 20.
            followAdapter.notifyItemRangeInserted(loadedCount + 2, followBean.list.size());
            loadedCount += followBean.list.size();
        }
        // Takes the page number the server reports, so later requests build on it.
        pageNum = followBean.current_page;
        if (list.isEmpty()) {
            iv_no_result_bg.setBackgroundResource(R.mipmap.iv_no_result);
            fragment_option_noresult_text.setText(R.string.no_followed_tips);
            // Places the placeholder a quarter of the height below the status bar, minus 50 dp;
            // e.g. a 2000 px screen with an 80 px bar gives 1920 / 4 = 480 px minus dp2px(50).
            fragment_option_noresult.setPadding(0, (ScreenSizeUtils.getScreenHeight(this) - ImmersionBar.getStatusBarHeight(this)) / 4 - ImageUtil.dp2px(50), 0, 0);
            fragment_option_noresult.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
        }
    }

    @Override
    public void initView() {
        // list and adapter are created here, so initInfo depends on initView having run first.
        setRecyclerLayout(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        list = new ArrayList<>();
        followAdapter = new FollowAdapter(list, activity);
        publicRecycleview.setAdapter(followAdapter);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(FollowActivity.class.getName());
        super.onResume();
        // Reloads on every resume from the first page so the response replaces the list.
        pageNum = 1;
        initData();
        ActivityInfo.endResumeTrace(FollowActivity.class.getName());
    }

    /**
     * Delivered on the main thread; restarts paging from page 1 in the same way as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollow(RefreshMine event) {
        pageNum = 1;
        initData();
    }

    /**
     * Count of server items shown, used to compute insert positions for appended pages.
     */
    int loadedCount;

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(FollowActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(FollowActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(FollowActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(FollowActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(FollowActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(FollowActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(FollowActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(FollowActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(FollowActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
