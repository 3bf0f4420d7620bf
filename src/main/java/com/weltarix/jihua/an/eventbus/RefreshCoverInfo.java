/*
 * Carries one public cover string, set by its only constructor.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshCoverInfo {

    public RefreshCoverInfo(String cover) {
        this.cover = cover;
    }

    public String cover;
}
