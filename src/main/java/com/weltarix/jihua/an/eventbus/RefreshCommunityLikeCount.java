/*
 * Holds an activeId string and an action string; the no-argument constructor leaves both null.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshCommunityLikeCount {

    public RefreshCommunityLikeCount(){

    }
    public RefreshCommunityLikeCount(String activeId, String action) {
        this.activeId = activeId;
        this.action = action;
    }
    public String activeId;
    public String action;
}
