/*
 * Event holding a single int type, which isPRODUCT reads and setPRODUCT replaces.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshReadHistory {
    public RefreshReadHistory(int type) {
        this.type = type;
    }

    public int isPRODUCT() {
        return type;
    }

    public void setPRODUCT(int type) {
        this.type = type;
    }

    int type;
}
