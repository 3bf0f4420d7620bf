/*
 * Event carrying a single refresh flag.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshUserInfo {
    /**
     * The Boolean argument is unboxed on assignment, so passing null throws NullPointerException.
     */
    public RefreshUserInfo(Boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh;

}
