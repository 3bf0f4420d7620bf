/*
 * Pairs a CircleFollowItem with an int follow status. Both are private and set together by the
 * only constructor, and either can later be read or replaced on its own through the getters and
 * setters.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.CircleFollowItem;

public class RefreshCommunityFollowCircle {

   private CircleFollowItem circleFollowItem;
    private int followStatus;

    public RefreshCommunityFollowCircle(CircleFollowItem circleFollowItem, int followStatus) {
        this.circleFollowItem = circleFollowItem;
        this.followStatus = followStatus;
    }

    public CircleFollowItem getCircleFollowItem() {
        return circleFollowItem;
    }

    public void setCircleFollowItem(CircleFollowItem circleFollowItem) {
        this.circleFollowItem = circleFollowItem;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
