/*
 * Holds one private int, isDislike, given at construction and read or replaced through a getter
 * and a setter.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshCommunityDisLikeStatus {

    public RefreshCommunityDisLikeStatus(int isDislike) {
        this.isDislike = isDislike;
    }

    private int isDislike;

    public int getIsDislike() {
        return isDislike;
    }

    public void setIsDislike(int isDislike) {
        this.isDislike = isDislike;
    }
}
