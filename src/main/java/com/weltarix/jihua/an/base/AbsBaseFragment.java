/*
 * Provides a base for fragments that inflate their layout once and reuse it, bind views, build
 * networking helpers and run a load cycle against a pull-to-refresh recycler view. onViewCreated
 * prepares the shared helpers and then calls initView and loadInit, in that order. requestData
 * sends a request whose reply goes to the shared responseListener. The isRefreshing and
 * isLoadingMore flags, set by the recycler's loading listener, decide whether a reply reaches the
 * initial-load or load-more callbacks, and pageIndex tracks the page to fetch. Lifecycle overrides
 * wrap their superclass calls in begin and end tracing hooks.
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
public abstract class AbsBaseFragment extends Fragment {
	/**
	 * Inflated root kept across view recreations, so onCreateView inflates and binds only once per
	 * fragment instance.
	 */
	View contentView;
	protected HttpUtils httpUtils;
	protected Gson gson;
	/**
	 * Set once onCreateView has produced a view; setUserVisibleHint calls onVisible only after
	 * that.
	 */
	public boolean isPrepared;
	protected FragmentActivity activity;
	protected ReaderParams readerParams;
	protected int notchHeight;
	protected int reserveIntA;
	protected int reserveIntB;
	protected boolean isRefreshing;
	protected boolean isLoadingMore;

	protected boolean useEventBus;

	/**
	 * Page to fetch next. It is reset to 1 on refresh and raised on load more, up to one past
	 * maxPageIndex.
	 */
	protected int pageIndex = 1;
	protected int maxPageIndex = 2;
	/**
	 * Set by setupRecyclerView. While it is null, every reply goes to the initial-load callbacks.
	 */
	private SCRecyclerView scRecyclerView;

	/**
	 * Returns the layout resource id that onCreateView inflates, and only on the first view
	 * creation.
	 */
	public abstract int setContentView();// 绑定的布局

	public abstract void initView();
	public abstract void loadInit();
	public abstract void loadMore();
	public abstract void refresh();

	protected void onVisible() {
	}

	public abstract void onLoadInitSuccess(String response);

	public abstract void onLoadMoreSuccess(String response);

	public void onLoadInitError(String errorMessage) {
	}

	public void onLoadMoreError(String errorMessage) {
	}

	/**
	 * Shared listener that forwards taps and long presses to the no-op hooks below, so a subclass
	 * overrides only the hook it needs.
	 */
	protected SCOnItemClickListener<Object> itemClickListener = new SCOnItemClickListener<Object>() {
		@Override
		public void OnItemClickListener(int position, int viewType, Object entity) {
			onItemClick(position, viewType, entity);
		}

		@Override
		public void OnItemLongClickListener(int position, int viewType, Object entity) {
			onItemLongClick(position, viewType, entity);
		}
	};

	protected void onItemClick(int position, int viewType, Object entity) {
	}

	protected void onItemLongClick(int position, int viewType, Object entity) {
	}

	protected HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {

		@Override
		public void onErrorResponse(String errorMessage) {
			// Errors arriving while neither flag is set, or before a recycler view is set up, are
			// treated as an initial load error, as in onResponse.
			if (isRefreshing && scRecyclerView != null) {
				onLoadInitError(errorMessage);
				scRecyclerView.refreshComplete();
				isRefreshing = false;
			} else if (isLoadingMore && scRecyclerView != null) {
				onLoadMoreError(errorMessage);
				scRecyclerView.loadMoreComplete();
				isLoadingMore = false;
			} else {
				onLoadInitError(errorMessage);
				if (scRecyclerView != null) {
					scRecyclerView.refreshComplete();
				}
				isRefreshing = false;
			}
		}

		@Override
		public void onResponse(String response) {
			MyToast.Log("ResponseListener", response + "  " +pageIndex);
			// A refresh reply takes precedence if both flags are set. Each branch stops the
			// recycler's indicator and then clears only its own flag.
			if (isRefreshing && scRecyclerView != null) {
				onLoadInitSuccess(response);
				scRecyclerView.refreshComplete();
				isRefreshing = false;
			} else if (isLoadingMore && scRecyclerView != null) {
				onLoadMoreSuccess(response);
				scRecyclerView.loadMoreComplete();
				isLoadingMore = false;
			} else {
				// Reached for the first load started from onViewCreated, which sets neither flag,
				// or when no recycler view has been set up.
				onLoadInitSuccess(response);
				if (scRecyclerView != null) {
					scRecyclerView.refreshComplete();
				}
				isRefreshing = false;
			}
		}
	};

	protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {
		@Override
		public void onRefresh() {
			// The flag must be set before refresh() so that the reply that follows is routed to
			// onLoadInitSuccess.
			isRefreshing = true;
			pageIndex = 1;
			refresh();
		}

		@Override
		public void onLoadMore() {
			// With maxPageIndex 2, successive load-more calls move pageIndex from 1 to 2 to 3, and
			// then it stays at 3. loadMore is still called each time.
			if (pageIndex <= maxPageIndex)
				pageIndex++;
			isLoadingMore = true;
			loadMore();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startCreateFragment(getActivity(), this);
		super.onCreate(savedInstanceState);
		ActivityInfo.endCreateFragment(getActivity(), this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// onActivityCreated runs after onCreateView has set isPrepared, so this call triggers
		// onVisible.
		setUserVisibleHint(true);
		super.onActivityCreated(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		ActivityInfo.startTraceFragment(getClass().getName());
		if (contentView != null) {
			// Reuse the cached view: detach it from its previous parent first
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
		} else {
			// First creation only: inflate without attaching, because the fragment manager adds
			// the returned view itself, then bind annotated fields to the new root.
			int layoutResId = setContentView();
			contentView = XMLParseInstrumentation.inflate(inflater, layoutResId, container, false);
			ButterKnife.bind(this, contentView);
		}

		isPrepared = true;
		ActivityInfo.endTraceFragment(getClass().getName());
		return contentView;
	}

	@Override
	public void onStart() {
		ActivityInfo.startOnStartFragment(getActivity(), this);
		super.onStart();
		ActivityInfo.endOnStartFragment(getActivity(), this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// readerParams is assigned in onViewCreated.
		if (readerParams != null)
			readerParams.destroy();
		// Unregisters only if registered, matching the guarded register in onViewCreated.
		if (useEventBus && EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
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
	public void onHiddenChanged(boolean hidden) {
		ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
		ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each view creation, including reuse of the cached root, rebuilds these helpers and runs
		// initView and loadInit again.
		activity = getActivity();
		notchHeight = Constant.GETNotchHeight(activity);
		readerParams = new ReaderParams(activity);
		httpUtils = HttpUtils.getInstance(activity);
		gson = HttpUtils.getGson();
		if (useEventBus && !EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		// initView runs before loadInit, so a subclass that calls setupRecyclerView there has the
		// recycler set before the first reply. Otherwise that reply takes the no-recycler branch.
		initView();
		loadInit();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		if (isPrepared && isVisibleToUser) {
			onVisible();
		}
		ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
	}

	protected void setupRecyclerView(SCRecyclerView recyclerView, int orientation, int spanCount) {
		scRecyclerView = recyclerView;
		// A spanCount of 0 selects a linear list; any other value makes a grid. For example, 3
		// with vertical orientation gives three columns.
		if (spanCount == 0) {
			LinearLayoutManager linearLayoutManager = new MyContentLinearLayoutManager(activity);
			linearLayoutManager.setOrientation(orientation);
			recyclerView.setLayoutManager(linearLayoutManager);
		} else {
			GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);
			gridLayoutManager.setOrientation(orientation);
			recyclerView.setLayoutManager(gridLayoutManager);
		}
		// Wiring the loading listener is what lets pull and scroll gestures set the routing flags
		// and the page index.
		recyclerView.setLoadingListener(loadingListener);
	}

	public void requestData(String actionUrl, ReaderParams readerParams) {
		requestData(actionUrl, readerParams, false);
	}

	/**
	 * Builds the JSON body from the given params and sends it through the HttpUtils instance, with
	 * responseListener receiving the reply and show passed through unchanged.
	 */
	public void requestData(String actionUrl, ReaderParams readerParams, boolean show) {
		HttpUtils.getInstance(getActivity()).sendRequestRequestParams(actionUrl, readerParams.generateParamsJson(), show, responseListener);
	}
}
