/*
 * Event carrying one boolean that tells listeners whether to refresh.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshTaskCenter {

    public boolean isRefresh;

    public RefreshTaskCenter(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
