package com.weltarix.jihua.an.ui.view.screcyclerview;

/**
 * Receives SCRecyclerView's scroll state (RecyclerView.SCROLL_STATE_*) on every change.
 */
public interface SCOnScrollStateChangeListener {
    void onScrollStateChanged(int state);
}
