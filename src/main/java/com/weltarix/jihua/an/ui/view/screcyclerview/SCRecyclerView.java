/*
 * setAdapter wraps the caller's adapter and registers mDataObserver on it, which forwards each
 * change to the wrapper and tracks the item count used to check inserts. Touch moves at the top
 * resize the refresh header through onMove, and the release calls releaseAction, which may fire
 * onRefresh. A scroll that comes to rest near the footer fires onLoadMore. The caller must answer
 * each callback with refreshComplete, loadMoreComplete or setNoMore, because until then the header
 * stays in its refreshing state and isLoadingData blocks further loads. onScrolled turns the
 * scrolled distance into an alpha value and a scroll status, and attaching to a CoordinatorLayout
 * links pulling to its AppBarLayout.
 */
package com.weltarix.jihua.an.ui.view.screcyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.StoreScrollStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter given to setAdapter is wrapped so
 * that the list reads: refresh header (position 0, zero height unless pulled), the views added
 * with addHeaderView, the adapter's items, then the load-more footer. Notifications from the
 * wrapped adapter are passed on with their positions unchanged, so callers that notify single
 * items count the refresh header and their own headers in. An insert that doesn't add up (fewer
 * rows named than were added, or a position outside the adapter's rows) rebinds the whole list
 * instead: RecyclerView would keep the footer's or a header's holder at a stale position and give
 * that row's one view to a second holder.
 */
public class SCRecyclerView extends RecyclerView {

    /**
     * onRefresh fires when a pulled header is released past its threshold. onLoadMore fires when
     * the list comes to rest at its end.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * onAlphaChange gets 0..255 as the list scrolls from the top down to setLimitHeight() px.
     */
    public interface ScrollAlphaChangeListener {
        void onAlphaChange(int alpha);

        /**
         * Read on every scroll callback, so the limit may change over time.
         */
        int setLimitHeight();
    }

    /**
     * The pull distance is divided by this rate, so a 150 px finger move opens the header by 50
     * px.
     */
    private static final float DRAG_RATE = 3;
    /**
     * Negative types for the rows this class adds. Header types count down from -20000 (-20000,
     * -20001, ...), so they stay below both fixed types and can be told apart with <=
     * TYPE_HEADER_BASE.
     */
    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    private static final int TYPE_HEADER_BASE = -20000;

    /**
     * Kept in row order: mHeaderViews.get(i) sits at adapter position i + 1, after the refresh
     * header.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * Each header view keeps its own view type for good, so a recycled holder never shows another
     * header after one is removed.
     */
    private final Map<View, Integer> mHeaderTypes = new HashMap<>();
    private RefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    /** The wrapped adapter's size as its last notification left it. */
    private int mNotifiedCount;
    private LoadingListener mLoadingListener;
    private SCOnScrollStateChangeListener mStateChangeListener;
    private ScrollAlphaChangeListener mScrollAlphaChangeListener;
    private StoreScrollStatus.StoreScrollStatusInterface mStoreScrollStatusInterface;
    /**
     * Tag copied into each StoreScrollStatus sent from onScrolled.
     */
    private int mScrollStatusProduct;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore fires and cleared only by loadMoreComplete or setNoMore. While it is
     * set, no further load-more fires.
     */
    private boolean isLoadingData;
    private boolean isNoMore;
    /**
     * -1 means there is no baseline for the next move delta. Every action other than down and move
     * puts it back to -1.
     */
    private float mLastY = -1;
    /**
     * Sum of the dy values since the list last sat at its top. onScrolled sets it back to 0
     * whenever the list cannot scroll up.
     */
    private int mScrollDy;
    /**
     * Starts as EXPANDED, so without an AppBarLayout in a CoordinatorLayout pulling is never
     * blocked by the app bar.
     */
    private SCAppBarStateChangeListener.State mAppbarState = SCAppBarStateChangeListener.State.EXPANDED;
    private AppBarLayout mAppBarLayout;
    private final SCAppBarStateChangeListener mAppBarListener = new SCAppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            mAppbarState = state;
        }
    };

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                // Recording the count on a full change gives the next insert a correct baseline.
                mNotifiedCount = mWrapAdapter.mAdapter.getItemCount();
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // For example, with one header view, headerCount is 2. After appending 5 items to 10
            // and notifying start 12 with count 5, the new count is 15, 15 - 10 = 5 and 12 lies
            // within 2..12, so the insert is passed on. A start of 0, or a count of 3 for 5 added
            // rows, rebinds everything.
            int before = mNotifiedCount;
            int first = mWrapAdapter.headerCount();
            mNotifiedCount = mWrapAdapter.mAdapter.getItemCount();
            // The upper bound first + before allows an insert right after the last item, just
            // before the footer.
            if (mNotifiedCount - before != itemCount || positionStart < first || positionStart > first + before) {
                mWrapAdapter.notifyDataSetChanged();
            } else {
                mWrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // A removal updates the baseline but is passed on without any check.
            mNotifiedCount = mWrapAdapter.mAdapter.getItemCount();
            mWrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    };

    public SCRecyclerView(Context context) {
        this(context, null);
    }

    public SCRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each row is created once for the life of the list, and onCreateViewHolder hands out
        // these same view instances. The footer starts in the complete state, which hides its
        // contents.
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setStateChangeListener(SCOnScrollStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    public void setScrollAlphaChangeListener(ScrollAlphaChangeListener listener) {
        mScrollAlphaChangeListener = listener;
    }

    /**
     * Reports the distance scrolled from the top on every scroll, as a StoreScrollStatus tagged
     * with product.
     */
    public void setStoreScrollStatusInterface(StoreScrollStatus.StoreScrollStatusInterface listener, int product) {
        mStoreScrollStatusInterface = listener;
        mScrollStatusProduct = product;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Only a real change rebinds, because the footer row appears or disappears and
        // getItemCount changes by one.
        boolean changed = loadingMoreEnabled != enabled;
        loadingMoreEnabled = enabled;
        if (changed && mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
        // Disabling also hides a spinner left from a pending load. It does not clear
        // isLoadingData.
        if (!enabled) {
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    /**
     * The footer row. Its layout params are RecyclerView.LayoutParams, so callers may set a fixed
     * height on it.
     */
    public View getFootView() {
        return mFootView;
    }

    public void addHeaderView(View view) {
        // Null and duplicate views are ignored.
        if (view == null || mHeaderViews.contains(view)) {
            return;
        }
        mHeaderViews.add(view);
        // A view added again after removal gets its earlier type back from mHeaderTypes.
        if (!mHeaderTypes.containsKey(view)) {
            // mHeaderTypes.size() counts every view ever added, removed ones included, so types
            // never repeat; for example, the third distinct view gets -20002.
            mHeaderTypes.put(view, TYPE_HEADER_BASE - mHeaderTypes.size());
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        // The view's type stays in mHeaderTypes for reuse. The whole list is rebound because every
        // later row shifts up by one.
        if (mHeaderViews.remove(view) && mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a pull-to-refresh; also clears the no-more state, since the list starts over.
     */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        // setNoMore(false) also clears isLoadingData and hides the footer's contents.
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        // A setNoMore(true) made while loading keeps the no-more text here.
        mFootView.setState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * With noMore the footer says there is nothing more and load-more stops firing.
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            // The old adapter is unregistered so that its later notifications no longer reach this
            // list. RecyclerView throws IllegalStateException when the observer was not
            // registered, which is ignored.
            try {
                mWrapAdapter.mAdapter.unregisterAdapterDataObserver(mDataObserver);
            } catch (IllegalStateException ignored) {
                // was not registered
            }
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        // The insert check's baseline is taken from the new adapter before any of its
        // notifications can arrive.
        mNotifiedCount = adapter.getItemCount();
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (mWrapAdapter != null) {
            // A layout manager set after the adapter still gets full-row headers. The WrapAdapter
            // constructor covers the opposite order.
            mWrapAdapter.setupSpanLookup(layout);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mStateChangeListener != null) {
            mStateChangeListener.onScrollStateChanged(state);
        }
        // Load-more is checked only when scrolling settles to idle, with a listener set, nothing
        // loading, load-more enabled, the no-more state off and an adapter present.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || isNoMore || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so grids take the linear branch. Other
        // layout managers return -1 and never trigger a load.
        int lastVisible = findLastVisibleItemPosition(layoutManager);
        // For example, with one header view, 20 items and the footer, itemCount is 23. The load
        // fires once lastVisible is at least 21 (the last item or the footer) and there are more
        // rows than attached children.
        int itemCount = layoutManager.getItemCount();
        // Only when the footer (or the row before it) is reached, the list is longer than the
        // screen and no refresh is running.
        if (lastVisible >= itemCount - 2 && itemCount > layoutManager.getChildCount()
                && mRefreshHeader.getState() < SCBaseRefreshHeader.STATE_REFRESHING) {
            // Set before the callback; only loadMoreComplete or setNoMore clear it.
            isLoadingData = true;
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    private int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            // Passing null lets the layout manager allocate one entry per span. The maximum over
            // all spans is the lowest row shown in any column, and an empty array gives -1.
            int[] positions = staggered.findLastVisibleItemPositions(null);
            int max = positions.length > 0 ? positions[0] : -1;
            for (int p : positions) {
                max = Math.max(max, p);
            }
            return max;
        }
        return -1;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        mScrollDy += dy;
        if (!canScrollVertically(-1)) {
            mScrollDy = 0;
        }
        if (mScrollAlphaChangeListener != null) {
            int limit = mScrollAlphaChangeListener.setLimitHeight();
            int alpha;
            if (mScrollDy <= 0) {
                alpha = 0;
            } else if (limit > 0 && mScrollDy <= limit) {
                // For example, with a limit of 200 and 50 px scrolled, 255 * 50 / 200 = 63.75 is
                // cut to 63. With a limit of 0 or less, any scroll past the top gives 255.
                alpha = (int) (255f * mScrollDy / limit);
            } else {
                alpha = 255;
            }
            mScrollAlphaChangeListener.onAlphaChange(alpha);
        }
        if (mStoreScrollStatusInterface != null) {
            // A new StoreScrollStatus is built for each scroll callback.
            mStoreScrollStatusInterface.StoreScrollStatusListener(new StoreScrollStatus(mScrollStatusProduct, mScrollDy));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a baseline, for example when the gesture's down event was not seen, the first
        // event becomes the baseline and its delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y, so the delta does not depend on where the list itself sits on
                // screen.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null
                        && mAppbarState == SCAppBarStateChangeListener.State.EXPANDED) {
                    // A negative delta shrinks an open header. onMove ignores upward moves while
                    // the header is closed.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is pulled open the move is used for the header only.
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.getState() < SCBaseRefreshHeader.STATE_REFRESHING) {
                        // Returning false keeps the move from RecyclerView, so the content does
                        // not scroll while the header resizes. Once refreshing starts, the list
                        // scrolls normally.
                        return false;
                    }
                }
                break;
            default:
                // Covers up, cancel and pointer actions: each clears the baseline and may release
                // the header, including a second finger going down or up.
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null
                        && mAppbarState == SCAppBarStateChangeListener.State.EXPANDED) {
                    if (mRefreshHeader.releaseAction()) {
                        // A refresh starts the list over, so the no-more state is lifted before
                        // onRefresh; the footer text changes when refreshComplete calls
                        // setNoMore(false).
                        isNoMore = false;
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The list is at its top when the refresh header row is attached and nothing lies above.
     */
    private boolean isOnTop() {
        // A parent means the refresh header row is currently attached to the list.
        return mRefreshHeader.getParent() != null && !canScrollVertically(-1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inside a CoordinatorLayout with an AppBarLayout, pulling only refreshes while the app
        // bar is fully expanded.
        ViewParent parent = getParent();
        // Walks up to the nearest CoordinatorLayout and follows only its first AppBarLayout child.
        // onDetachedFromWindow removes the listener, so attaching again does not add it twice.
        while (parent != null && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
            for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
                View child = coordinatorLayout.getChildAt(i);
                if (child instanceof AppBarLayout) {
                    mAppBarLayout = (AppBarLayout) child;
                    mAppBarLayout.addOnOffsetChangedListener(mAppBarListener);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAppBarLayout != null) {
            mAppBarLayout.removeOnOffsetChangedListener(mAppBarListener);
            mAppBarLayout = null;
        }
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel; for example, 50 dp at a density of 2.625 is
        // 131.25 + 0.5, cut to 131.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Adds the refresh header, the caller's headers and the footer around the caller's adapter.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Set in the constructor, before the list observes this adapter, because RecyclerView
            // rejects the change once observers exist. The extra rows use their view type as their
            // id (see getItemId).
            setHasStableIds(adapter.hasStableIds());
            // The layout manager may still be null here; setupSpanLookup ignores anything that is
            // not a grid.
            setupSpanLookup(getLayoutManager());
        }

        /**
         * Headers and footer fill a whole row of a grid.
         */
        void setupSpanLookup(LayoutManager layoutManager) {
            if (!(layoutManager instanceof GridLayoutManager)) {
                return;
            }
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
            // Wrapping an existing WrapSpanLookup again would subtract headerCount twice from item
            // positions, so it is left as it is.
            if (original instanceof WrapSpanLookup) {
                return;
            }
            grid.setSpanSizeLookup(new WrapSpanLookup(grid, original));
        }

        int headerCount() {
            // The + 1 is the refresh header, which is always present; with pull refresh disabled
            // it just keeps a height of 0.
            return mHeaderViews.size() + 1;
        }

        boolean isRefreshHeader(int position) {
            return position == 0;
        }

        boolean isHeader(int position) {
            return position >= 1 && position < headerCount();
        }

        boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        boolean isExtra(int position) {
            return isRefreshHeader(position) || isHeader(position) || isFooter(position);
        }

        @Override
        public int getItemCount() {
            // For example, 2 header views, 20 items and the footer give 1 + 2 + 20 + 1 = 24 rows,
            // and positions 3..22 are items 0..19.
            return headerCount() + mAdapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                // Position 1 is mHeaderViews.get(0).
                return mHeaderTypes.get(mHeaderViews.get(position - 1));
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // The wrapped adapter works only with its own positions.
            return mAdapter.getItemViewType(position - headerCount());
        }

        @Override
        public long getItemId(int position) {
            if (isExtra(position)) {
                // Two extra rows never share an id, because each header view has its own type.
                return getItemViewType(position);
            }
            return mAdapter.getItemId(position - headerCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // The same view instance is used every time. detach takes it out of any earlier
                // holder first, because a view can have only one parent.
                return new SimpleViewHolder(detach(mRefreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detach(mFootView));
            }
            if (viewType <= TYPE_HEADER_BASE) {
                // A linear search over every type ever handed out. It finds the view for a type
                // even if that view was removed and added again.
                for (Map.Entry<View, Integer> entry : mHeaderTypes.entrySet()) {
                    if (entry.getValue() == viewType) {
                        return new SimpleViewHolder(detach(entry.getKey()));
                    }
                }
            }
            // Any other type belongs to the wrapped adapter.
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        /**
         * A header view may still sit in an old holder's parent after a data reset. Out of this
         * list it goes through the layout manager, which keeps the list's own record of its
         * children (and of those it hides while they animate out).
         */
        private View detach(View view) {
            if (view.getParent() == SCRecyclerView.this) {
                getLayoutManager().removeView(view);
            } else if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A view that already has RecyclerView.LayoutParams keeps them, so a fixed footer
            // height survives. Any other params are replaced with full width at the old height,
            // and missing params give wrap content.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (!(params instanceof RecyclerView.LayoutParams)) {
                int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Extra rows are plain views with nothing to bind.
            if (!isExtra(position)) {
                mAdapter.onBindViewHolder(holder, position - headerCount());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isExtra(position)) {
                mAdapter.onBindViewHolder(holder, position - headerCount(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The span lookup is installed again in case a grid was set after this adapter was
            // built; a lookup that is already wrapped is skipped.
            setupSpanLookup(recyclerView.getLayoutManager());
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            int position = holder.getLayoutPosition();
            // In a staggered grid the extra rows span all columns. Holders with no layout position
            // yet (-1) are skipped.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams && position >= 0 && isExtra(position)) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            // SimpleViewHolder is private to this class and used only for its own rows, so the
            // wrapped adapter sees only the holders it created.
            if (!(holder instanceof SimpleViewHolder)) {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                mAdapter.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                return mAdapter.onFailedToRecycleView(holder);
            }
            // Returning false leaves an extra row that RecyclerView could not recycle out of the
            // pool.
            return false;
        }
    }

    private class WrapSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager mGrid;
        private final GridLayoutManager.SpanSizeLookup mOriginal;

        WrapSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup original) {
            mGrid = grid;
            mOriginal = original;
        }

        @Override
        public int getSpanSize(int position) {
            // With no adapter, and for every extra row, the row takes the grid's full span count.
            if (mWrapAdapter == null || mWrapAdapter.isExtra(position)) {
                return mGrid.getSpanCount();
            }
            // The original lookup receives item positions. Without one, each item takes one span.
            return mOriginal != null ? mOriginal.getSpanSize(position - mWrapAdapter.headerCount()) : 1;
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header row that opens as the list is pulled down. Its height is the pulled distance; past
     * the content height, releasing starts a refresh and the row stays open until
     * refreshComplete.
     */
    private class RefreshHeader extends LinearLayout implements SCBaseRefreshHeader {
        private final LinearLayout mContainer;
        private final ProgressBar mProgressBar;
        private final TextView mStatusText;
        /**
         * The content height, dp(50). It is both the release threshold and the height kept open
         * while refreshing.
         */
        private final int mMeasuredHeight;
        private int mState = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            // The content sits at the row's bottom edge, so it stays next to the first item at any
            // pulled height.
            setGravity(Gravity.BOTTOM);
            mContainer = new LinearLayout(context);
            mContainer.setOrientation(HORIZONTAL);
            mContainer.setGravity(Gravity.CENTER);
            mMeasuredHeight = dp(50);
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mProgressBar.setVisibility(GONE);
            LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
            progressParams.rightMargin = dp(8);
            mContainer.addView(mProgressBar, progressParams);
            mStatusText = new TextView(context);
            mStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mStatusText.setTextColor(0xFF999999);
            mStatusText.setText(R.string.sc_refresh_pull);
            mContainer.addView(mStatusText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mMeasuredHeight));
            // Height 0 means the header is closed and the row takes no space.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getState() {
            return mState;
        }

        void setState(int state) {
            // A repeated state is ignored, so repeated onMove calls do not reset the text or start
            // the scroll animation again.
            if (state == mState) {
                return;
            }
            switch (state) {
                case STATE_NORMAL:
                    mProgressBar.setVisibility(GONE);
                    mStatusText.setText(R.string.sc_refresh_pull);
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    mProgressBar.setVisibility(GONE);
                    mStatusText.setText(R.string.sc_refresh_release);
                    break;
                case STATE_REFRESHING:
                    mProgressBar.setVisibility(VISIBLE);
                    mStatusText.setText(R.string.sc_refreshing);
                    // Entering the refreshing state animates the row to its content height.
                    smoothScrollTo(mMeasuredHeight);
                    break;
                case STATE_DONE:
                    mProgressBar.setVisibility(GONE);
                    mStatusText.setText(R.string.sc_refresh_done);
                    break;
                default:
                    break;
            }
            mState = state;
        }

        /**
         * The height from the layout params, which is the value setVisibleHeight last set rather
         * than a measured height.
         */
        int getVisibleHeight() {
            ViewGroup.LayoutParams params = getLayoutParams();
            return params != null ? params.height : 0;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            }
            // Never below 0, so pushing up past closed leaves the row closed.
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        @Override
        public void onMove(float delta) {
            // A closed header ignores upward moves. The delta is cut to an int, so 2.7 becomes 2.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                // Only the two pull states switch here; while refreshing or done, the row resizes
                // but keeps its text.
                if (mState <= STATE_RELEASE_TO_REFRESH) {
                    // For example, with a 50 px threshold, 51 px shows the release text and going
                    // back to 50 px shows the pull text again.
                    setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        @Override
        public boolean releaseAction() {
            boolean startRefresh = false;
            int height = getVisibleHeight();
            if (height == 0) {
                return false;
            }
            // Only a height past the threshold starts a refresh, and only once; a release during a
            // refresh returns false.
            if (height > mMeasuredHeight && mState < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                startRefresh = true;
            }
            // A refreshing header settles at its content height; otherwise it closes.
            smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
            return startRefresh;
        }

        @Override
        public void refreshComplete() {
            // When no refresh is running, a header left open is closed, except in the done state,
            // where the delayed close below is still pending.
            if (mState != STATE_REFRESHING) {
                if (getVisibleHeight() > 0 && mState != STATE_DONE) {
                    smoothScrollTo(0);
                }
                return;
            }
            setState(STATE_DONE);
            // The done text shows for 200 ms, then the row closes over 300 ms, and only after that
            // delay does the state return to normal.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setState(STATE_NORMAL);
                        }
                    }, 300);
                }
            }, 200);
        }

        private void smoothScrollTo(int destHeight) {
            // Each call starts a new 300 ms animation from the current height.
            ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /**
     * Footer row: a spinner and text while loading, the no-more text at the end, and empty
     * otherwise.
     */
    private class LoadingMoreFooter extends LinearLayout {
        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NOMORE = 2;

        private final ProgressBar mProgressBar;
        private final TextView mText;

        LoadingMoreFooter(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
            progressParams.rightMargin = dp(8);
            addView(mProgressBar, progressParams);
            mText = new TextView(context);
            mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mText.setTextColor(0xFF999999);
            // With both children gone, the wrap-content footer has nothing to measure, so the row
            // has no height unless a fixed height was set.
            mText.setPadding(0, dp(12), 0, dp(12));
            addView(mText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setState(int state) {
            switch (state) {
                case STATE_LOADING:
                    mProgressBar.setVisibility(VISIBLE);
                    mText.setVisibility(VISIBLE);
                    mText.setText(R.string.sc_loading_more);
                    break;
                case STATE_NOMORE:
                    mProgressBar.setVisibility(GONE);
                    mText.setVisibility(VISIBLE);
                    mText.setText(R.string.nomore_loading);
                    break;
                case STATE_COMPLETE:
                // Any unknown state is treated as complete.
                default:
                    mProgressBar.setVisibility(GONE);
                    mText.setVisibility(GONE);
                    break;
            }
        }
    }
}
