/*
 * Wraps a CommunityAddCommentResult in the public delCommentResult field, assigned by its only
 * constructor.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.CommunityAddCommentResult;

public class RefreshCommunityDelComment {

    public CommunityAddCommentResult delCommentResult;

    public RefreshCommunityDelComment(CommunityAddCommentResult delCommentResult) {
        this.delCommentResult = delCommentResult;
    }
}
