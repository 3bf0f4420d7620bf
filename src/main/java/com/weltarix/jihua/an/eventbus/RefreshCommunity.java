/*
 * Holds an optional activeId string, which is null when the no-argument constructor is used.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshCommunity {
    public RefreshCommunity(){

    }
    public RefreshCommunity(String activeId) {
        this.activeId = activeId;
    }
    public String activeId;
}
