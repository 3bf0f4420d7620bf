/*
 * Declares a refresh header's four numeric states and its callbacks for drag offset, release and
 * refresh completion.
 */
package com.weltarix.jihua.an.ui.view.screcyclerview;

public interface SCBaseRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onMove(float offset);

    boolean releaseAction();

    void refreshComplete();
}
