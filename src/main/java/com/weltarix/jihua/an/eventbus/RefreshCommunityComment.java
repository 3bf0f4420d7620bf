/*
 * Wraps a CommunityAddCommentResult in the public addCommentResult field, assigned by its only
 * constructor.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.CommunityAddCommentResult;

public class RefreshCommunityComment {

    public CommunityAddCommentResult addCommentResult;

    public RefreshCommunityComment(CommunityAddCommentResult addCommentResult) {
        this.addCommentResult = addCommentResult;
    }
}
