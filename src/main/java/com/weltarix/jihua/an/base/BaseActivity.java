package com.weltarix.jihua.an.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.FloatActivity;
import com.weltarix.jihua.an.ui.activity.LoginActivity;
import com.weltarix.jihua.an.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's screens, the activity counterpart of BaseFragment. onCreate sets the helper
 * fields, shows initContentView()'s layout (with the public title bar above it when the page asks
 * for one), binds views, sets up the title and status bar, registers for EventBus when the page
 * has @Subscribe methods, then calls initView() and initData(). Request replies sent through
 * responseListener arrive in initInfo / errorInfo.
 *
 * The pages were written against several names for the same things; each alias below is set to
 * the same object (or read with the same meaning), so a page uses whichever name it knows.
 */
public abstract class BaseActivity extends FloatActivity {

    // The activity itself.
    protected FragmentActivity activity;
    protected FragmentActivity context;
    protected FragmentActivity mContext;

    // The launch intent.
    protected Intent intent;

    // Request helpers: one HttpUtils, one ReaderParams and the shared Gson.
    protected HttpUtils httpUtils;
    protected HttpUtils httpClient;
    protected HttpUtils mPresenter;
    protected ReaderParams readerParams;
    protected ReaderParams params;
    protected ReaderParams mParamsHelper;
    protected Gson gson;
    protected Gson mGson;
    protected LayoutInflater layoutInflater;

    // Title bar views, found after the layout is shown; null when the page has none.
    protected View titleBarView;
    protected View titleBar;
    protected View backButton;
    protected TextView titleText;
    protected TextView titleView;
    protected TextView titleTextView;
    protected TextView tvTitle;
    protected TextView mTitleView;

    // Title text (a string resource); the first non-zero one is used.
    protected int titleResId;
    protected int titleRes;
    protected int topbarTitleRes;

    // Set true in initContentView to show the public title bar above the layout.
    protected boolean showTitleBar;
    protected boolean useTitleBar;
    protected boolean hasToolbar;
    protected boolean showTopBar;
    protected boolean useTopbar;
    protected boolean hasTopBar;
    protected boolean showTitle;
    protected boolean isShowTitleBar;
    protected boolean hasTitleBar;
    /**
     * Set false (or extraLayoutFlag true) by pages whose layout carries their own title bar.
     */
    protected boolean usePublicBar = true;
    protected boolean defaultLayoutFlag = true;
    protected boolean extraLayoutFlag;
    /**
     * Pages with their own title bar inside the layout (detail pages) say it is shown.
     */
    protected boolean isTitleBarVisible;
    protected boolean useCustomTitleBar;
    /**
     * Hides the title bar.
     */
    protected boolean hideTitleBar;

    // Set false to hide the back button of the public title bar.
    protected boolean showBackButton = true;
    protected boolean hasBack = true;
    protected boolean hasBackButton = true;
    protected boolean showBack = true;

    // Set true to draw the page under a transparent status bar (the page pads its own header).
    protected boolean fullScreen;
    protected boolean isFullScreen;
    protected boolean transparentStatusBar;
    protected boolean isImmersive;
    protected boolean useImmersiveStatusBar;
    protected boolean useImmersionBar;
    protected boolean useImmersion;
    protected boolean hideStatusBar;
    protected boolean isLightStatusBar;
    // The default: a white status bar with dark icons above the page.
    protected boolean hasStatusBar = true;
    protected boolean isStatusBarFit = true;

    /**
     * Set true when the page needs a signed-in user; a signed-out user gets the login screen.
     */
    protected boolean needLogin;
    protected boolean isLoginRequired;

    /**
     * Kept for the pages that set them; registration follows the page's @Subscribe methods,
     * because several pages subscribe without setting a flag.
     */
    protected boolean useEventBus;
    protected boolean eventBusRegistered;

    /**
     * false (setInitParam) before onCreate: no ReaderParams is made for a page that sends no
     * request of its own.
     */
    private boolean initParam = true;

    // Paging. The list set up with setupRecyclerView refreshes from page 1 and loads the next
    // page on scroll; pages count with pageNum, page or currentPage.
    protected int pageNum = 1;
    protected int page = 1;
    protected int currentPage = 1;
    protected int startPage = 1;
    protected int searchPageNum;
    protected int pageIndex;
    protected int itemCount;
    protected boolean refreshing;
    protected boolean loadingMore;

    // Page state kept by some pages: what the next reply is for (0 the whole page, 1 a refresh),
    // the search mode and the page's URL.
    protected int infoType;
    protected int loadType;
    protected int refreshFlag;
    protected int searchMode;
    protected String url;

    private SCRecyclerView recyclerView;
    private boolean registeredEventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = context = mContext = this;
        intent = getIntent();
        httpUtils = httpClient = mPresenter = HttpUtils.getInstance(this);
        if (initParam) {
            readerParams = params = mParamsHelper = new ReaderParams(this);
        }
        gson = mGson = HttpUtils.getGson();
        layoutInflater = LayoutInflater.from(this);

        int layoutId = initContentView();
        if ((needLogin || isLoginRequired) && !UserUtils.isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(wrapWithTitleBar(layoutInflater.inflate(layoutId, null, false)));
        ButterKnife.bind(this);
        initTitleBar();
        initStatusBar();

        if (hasSubscribeMethods()) {
            EventBus.getDefault().register(this);
            registeredEventBus = true;
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registeredEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (readerParams != null) {
            readerParams.destroy();
        }
    }

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    public void errorInfo(String url) {
    }

    /**
     * Call before super.onCreate.
     */
    public void setInitParam(boolean initParam) {
        this.initParam = initParam;
    }

    private boolean wantsPublicTitleBar() {
        return showTitleBar || useTitleBar || hasToolbar || showTopBar || useTopbar || hasTopBar
                || showTitle || isShowTitleBar || hasTitleBar
                || titleResId != 0 || titleRes != 0 || topbarTitleRes != 0;
    }

    /**
     * Puts the public title bar (layout public_base_titlebar) above the content when the page asks
     * for it, or uses views of it, and the layout has no complete bar of its own. A layout with its
     * own custom bar (titlebar_* / title_bar) is left alone. Stray public bar views in the content
     * are hidden, so the page binds to the bar's views.
     */
    private View wrapWithTitleBar(View content) {
        if (hideTitleBar || !usePublicBar || !defaultLayoutFlag || extraLayoutFlag) {
            return content;
        }
        if (content.findViewById(R.id.public_sns_topbar_layout) != null
                || content.findViewById(R.id.titlebar_back) != null
                || content.findViewById(R.id.titlebar_text) != null
                || content.findViewById(R.id.titlebar_container) != null
                || content.findViewById(R.id.title_bar) != null) {
            return content;
        }
        int[] barIds = {R.id.public_sns_topbar_back_layout, R.id.public_sns_topbar_back,
                R.id.public_sns_topbar_back_img, R.id.public_sns_topbar_title, R.id.public_sns_topbar_right,
                R.id.public_sns_topbar_right_other, R.id.public_sns_topbar_right_img,
                R.id.public_sns_topbar_right_tv, R.id.public_sns_topbar_img_tv};
        boolean usesBarViews = false;
        for (int id : barIds) {
            View stray = content.findViewById(id);
            if (stray != null) {
                usesBarViews = true;
                stray.setVisibility(View.GONE);
            }
        }
        if (!usesBarViews && !wantsPublicTitleBar()) {
            return content;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View bar = layoutInflater.inflate(R.layout.public_base_titlebar, root, false);
        root.addView(bar);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (!(showBackButton && hasBack && hasBackButton && showBack)) {
            bar.findViewById(R.id.public_sns_topbar_back).setVisibility(View.GONE);
        }
        return root;
    }

    /**
     * Finds the title bar views, sets the title and makes the back button close the page when the
     * page gave it no action.
     */
    private void initTitleBar() {
        TextView title = findViewById(R.id.public_sns_topbar_title);
        if (title == null) {
            title = findViewById(R.id.titlebar_text);
        }
        titleText = titleView = titleTextView = tvTitle = mTitleView = title;

        View bar = findViewById(R.id.public_sns_topbar_layout);
        if (bar == null) {
            bar = findViewById(R.id.title_bar);
        }
        if (bar == null) {
            bar = findViewById(R.id.titlebar_container);
        }
        if (bar == null && title != null && title.getParent() instanceof View) {
            bar = (View) title.getParent();
        }
        titleBarView = titleBar = bar;

        View back = findViewById(R.id.public_sns_topbar_back);
        if (back == null) {
            back = findViewById(R.id.titlebar_back);
        }
        backButton = back;

        if (hideTitleBar && bar != null) {
            bar.setVisibility(View.GONE);
        }
        int res = titleResId != 0 ? titleResId : titleRes != 0 ? titleRes : topbarTitleRes;
        if (res != 0 && title != null) {
            title.setText(res);
        }
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Immersive pages are drawn under a transparent status bar (with the public title bar moved
     * below it); the others get a white status bar with dark icons above the page.
     */
    private void initStatusBar() {
        boolean immersive = fullScreen || isFullScreen || transparentStatusBar || isImmersive
                || useImmersiveStatusBar || useImmersionBar || useImmersion || hideStatusBar || isLightStatusBar;
        ImmersionBar bar = ImmersionBar.with(this);
        if (immersive) {
            bar.transparentStatusBar().statusBarDarkFont(true);
            View publicBar = findViewById(R.id.public_sns_topbar_layout);
            if (publicBar != null && publicBar.getVisibility() == View.VISIBLE) {
                bar.titleBar(publicBar);
            }
        } else {
            bar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(isStatusBarFit || hasStatusBar);
        }
        bar.init();
    }

    private boolean hasSubscribeMethods() {
        for (Class<?> cls = getClass(); cls != null && cls != BaseActivity.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hands replies to initInfo and failures to errorInfo, then ends the pull-to-refresh or
     * load-more of the list given to setupRecyclerView.
     */
    protected HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            initInfo(response);
            endLoading();
        }

        @Override
        public void onErrorResponse(String error) {
            errorInfo(error);
            endLoading();
        }
    };
    protected HttpUtils.ResponseListener callback = responseListener;
    protected HttpUtils.ResponseListener mRequestCallback = responseListener;
    protected HttpUtils.ResponseListener baoyueCenterListener = responseListener;

    private void endLoading() {
        if (recyclerView == null) {
            refreshing = loadingMore = false;
            return;
        }
        if (refreshing) {
            recyclerView.refreshComplete();
            refreshing = false;
        } else if (loadingMore) {
            recyclerView.loadMoreComplete();
            loadingMore = false;
        }
    }

    protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            refreshing = true;
            pageNum = page = currentPage = 1;
            initData();
        }

        @Override
        public void onLoadMore() {
            loadingMore = true;
            pageNum++;
            page++;
            currentPage++;
            initData();
        }
    };

    /**
     * A spanCount of 0 gives a linear list, any other value a grid with that many spans;
     * orientation is a LinearLayoutManager VERTICAL or HORIZONTAL. The list gets loadingListener.
     */
    protected void setupRecyclerView(SCRecyclerView recyclerView, int orientation, int spanCount) {
        this.recyclerView = recyclerView;
        LinearLayoutManager manager;
        if (spanCount == 0) {
            manager = new MyContentLinearLayoutManager(this);
        } else {
            manager = new GridLayoutManager(this, spanCount);
        }
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLoadingListener(loadingListener);
    }

    protected void setupRecycler(SCRecyclerView recyclerView, int orientation, int spanCount) {
        setupRecyclerView(recyclerView, orientation, spanCount);
    }

    protected void setupRecycleView(SCRecyclerView recyclerView, int orientation, int spanCount) {
        setupRecyclerView(recyclerView, orientation, spanCount);
    }

    protected void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int spanCount) {
        setupRecyclerView(recyclerView, orientation, spanCount);
    }

    protected void setRecyclerLayout(SCRecyclerView recyclerView, int orientation, int spanCount) {
        setupRecyclerView(recyclerView, orientation, spanCount);
    }
}
