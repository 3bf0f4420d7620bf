/*
 * Holds a success flag and a CommunityPostItem, plus either circle selection details or an error
 * message, depending on which constructor builds it. Each of the three constructors fills a
 * different subset of fields, and the rest keep their defaults. All fields are private and reached
 * through getters and setters, so a receiver can change them after construction.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.CommunityPostItem;

public class PostFeedResult {

    /**
     * Sets the circle-related fields; errMsg stays null and isArticle stays false.
     */
    public PostFeedResult(boolean success, boolean mIsDirectSelectCircle, String mCircleId, CommunityPostItem communityPostItem) {
        this.success = success;
        this.mIsDirectSelectCircle = mIsDirectSelectCircle;
        this.mCircleId = mCircleId;
        this.communityPostItem = communityPostItem;
    }

    private boolean success;

    private CommunityPostItem communityPostItem;

    /**
     * Defaults to true, so the two constructors that skip this field leave it true rather than
     * false.
     */
    private boolean mIsDirectSelectCircle = true;

    private String mCircleId;

    /**
     * No constructor sets this; only setArticle changes it from false.
     */
    private boolean isArticle;

    private String errMsg;

    /**
     * Carries an error message; mCircleId stays null and mIsDirectSelectCircle keeps its default
     * of true.
     */
    public PostFeedResult(boolean success, String errMsg, CommunityPostItem communityPostItem) {
        this.success = success;
        this.errMsg = errMsg;
        this.communityPostItem = communityPostItem;
    }

    /**
     * Minimal form with only the success flag and the item; errMsg and mCircleId stay null.
     */
    public PostFeedResult(boolean success, CommunityPostItem communityPostItem) {
        this.success = success;
        this.communityPostItem = communityPostItem;
    }

    public CommunityPostItem getCommunityPostItem() {
        return communityPostItem;
    }

    public void setCommunityPostItem(CommunityPostItem communityPostItem) {
        this.communityPostItem = communityPostItem;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isArticle() {
        return isArticle;
    }

    public void setArticle(boolean article) {
        isArticle = article;
    }

    public boolean ismIsDirectSelectCircle() {
        return mIsDirectSelectCircle;
    }

    public void setmIsDirectSelectCircle(boolean mIsDirectSelectCircle) {
        this.mIsDirectSelectCircle = mIsDirectSelectCircle;
    }

    public String getmCircleId() {
        return mCircleId;
    }

    public void setmCircleId(String mCircleId) {
        this.mCircleId = mCircleId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
