/*
 * Pairs a user id string with an int follow status; both come from the only constructor and stay
 * changeable through the getters and setters.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshCommunityFollowStatus {

    public RefreshCommunityFollowStatus(String uid, int followStatus) {
        this.uid = uid;
        this.followStatus = followStatus;
    }

    private String uid;
    private int followStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
