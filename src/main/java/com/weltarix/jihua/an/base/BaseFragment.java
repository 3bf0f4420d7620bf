/*
 * Provides the shared lifecycle for the app's fragments. It inflates and caches one content view,
 * then in onViewCreated sets up the activity reference, request parameters, HTTP helper and Gson
 * before calling the subclass hooks initView and initData. Most lifecycle callbacks are wrapped in
 * start/end tracing hooks. Paging state (page, refreshing, loadingMore) is shared by two
 * listeners: the refresh/load-more listener changes it and re-runs initData, and the response
 * listener closes the list's spinner and rolls the page back when loading more fails.
 */
package com.weltarix.jihua.an.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import org.greenrobot.eventbus.EventBus;

@Instrumented
@com.growingio.android.sdk.instrumentation.Instrumented
public abstract class BaseFragment extends Fragment {
    protected ReaderParams params;
    protected FragmentActivity activity;
    protected HttpUtils httpUtils;
    protected Gson gson;
    /**
     * Current page number, starting at 1; onRefresh resets it to 1, onLoadMore increments it, and
     * a failed load-more decrements it again.
     */
    protected int page = 1;
    protected int pageSize = 2;
    protected String tag;
    /**
     * Set by onRefresh and cleared by the response listener when a reply or error arrives, but
     * only if a recycler view was set up.
     */
    protected boolean refreshing;
    /**
     * Set by onLoadMore and cleared together with the load-more indicator when the request
     * finishes, under the same recycler-view condition.
     */
    protected boolean loadingMore;
    public boolean IS_BOOK_STORE;
    protected boolean isBySC;

    protected int index;

    /**
     * 标志位，标志已经初始化完成。
     */
    public boolean isPrepared;

    /**
     * 是否注册事件管理器
     */
    protected boolean eventBusRegistered;

    protected int requestType;
    protected int notchHeight;
    protected int statusCode;
    /**
     * Cached root view, kept across view recreation so the layout is inflated and bound only once
     * per fragment instance.
     */
    View contentView;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Forces the visible hint before super runs; since onCreateView has already set isPrepared
        // by this point, onVisible is called each time the activity is created.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // A view can have only one parent, so a cached view is detached from its old container
        // first; returning it while still attached would make the framework throw
        // IllegalStateException when adding it.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            int layoutId = initContentView();
            contentView = !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutId, container, false)
                    : XMLParseInstrumentation.inflate(inflater, layoutId, container, false);
            // Binding happens only on first inflation; a reused view keeps the bindings made then.
            ButterKnife.bind(this, contentView);
        }
        isPrepared = true;
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }
 
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (params != null) {
            params.destroy();
        }
        // Unregisters only when the subclass opted in and the instance is still registered, so
        // unregister is not called for a subscriber the bus does not know.
        if (eventBusRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        VdsAgent.onFragmentPause(this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        VdsAgent.onFragmentResume(this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because every following setup step and both subclass hooks use activity.
        activity = getActivity();
        notchHeight=Constant.GETNotchHeight(activity);
        params = new ReaderParams(activity);
        httpUtils = HttpUtils.getInstance(activity);
        gson = HttpUtils.getGson();

        // The subclass must set eventBusRegistered before this point for registration to happen;
        // the isRegistered check avoids a second registration when the view is recreated.
        if (eventBusRegistered && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        initData();
    }

    public abstract int initContentView();

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        // onVisible fires only once the view exists; hints that arrive before onCreateView do
        // nothing here.
        if (isPrepared && isVisibleToUser) {
            onVisible();
        }
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    protected void onVisible() {
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String jsonObjectRequest);

    public void errorInfo(String url) {
    }

    /**
     * Forwards item clicks and long clicks from the list to the overridable hooks onItemClick2 and
     * onItemLongClick, which do nothing by default.
     */
    protected SCOnItemClickListener itemClickListener = new SCOnItemClickListener() {
        @Override
        public void OnItemClickListener(int type, int position, Object object) {
            onItemClick2(type, position, object);
        }

        @Override
        public void OnItemLongClickListener(int type, int position, Object object) {
            onItemLongClick(type, position, object);
        }
    };

    protected void onItemClick2(int type, int position, Object object) {
    }

    protected void onItemLongClick(int type, int position, Object object) {
    }

    /**
     * Listener passed with requests: it hands the reply body or failing URL to the subclass, then
     * stops whichever spinner is active, with refresh taking priority if both flags are set.
     */
    protected HttpUtils.ResponseListener responseListener=new HttpUtils.ResponseListener() {
        @Override
        public void onErrorResponse(String url) {
            errorInfo(url);
            if (refreshing && scRecyclerView != null) {
                scRecyclerView.refreshComplete();
                refreshing = false;
            } else if (loadingMore && scRecyclerView != null) {
                scRecyclerView.loadMoreComplete();
                loadingMore = false;
                // Rolls back the increment made in onLoadMore so the same page is requested again;
                // e.g. page 2 is loaded, load-more sets 3, the failure returns it to 2, and the
                // next attempt asks for 3 again.
                page--;
            }
        }

        @Override
        public void onResponse(String s) {
            initInfo(s);
            MyToast.Log("ResponseListener",s+"  "+page);
            if (refreshing && scRecyclerView != null) {
                scRecyclerView.refreshComplete();
                refreshing = false;
            } else if (loadingMore && scRecyclerView != null) {
                scRecyclerView.loadMoreComplete();
                loadingMore = false;
            }
        }
    };
    /**
     * Each callback updates page and the flags before re-running initData, so initData runs with
     * the new page value.
     */
    protected  SCRecyclerView.LoadingListener loadingListener=new SCRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            refreshing = true;
            page = 1;
            initData();
        }

        @Override
        public void onLoadMore() {
            page++;
            loadingMore = true;
            initData();
        }
    };
    /**
     * Stays null until setupRecyclerView is called; without it the response listener never clears
     * refreshing or loadingMore.
     */
    private SCRecyclerView scRecyclerView;
    protected void setupRecyclerView(SCRecyclerView recyclerView,int orientation, int spanCount) {
        scRecyclerView = recyclerView;
        LinearLayoutManager manager;
        // spanCount 0 selects a single linear list; any other value makes a grid, e.g. 3 with
        // VERTICAL gives three columns. GridLayoutManager extends LinearLayoutManager, so one
        // variable holds either.
        if(spanCount==0) {
            manager = new MyContentLinearLayoutManager(activity);
            manager.setOrientation(orientation);
            recyclerView.setLayoutManager(manager);
        }else {
            manager = new GridLayoutManager(activity,spanCount);
            manager.setOrientation(orientation);
            recyclerView.setLayoutManager(manager);
        }
        recyclerView.setLoadingListener(loadingListener);
    }

}
