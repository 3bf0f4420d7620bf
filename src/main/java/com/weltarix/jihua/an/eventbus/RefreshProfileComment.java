/*
 * Event payload pairing a comment-add result with an int action code. Both values can be replaced
 * after construction, through the setters or through the public addCommentResult field.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.BookComicAddCommentResult;

public class RefreshProfileComment {
    private int action;
    public BookComicAddCommentResult addCommentResult;

    public RefreshProfileComment(BookComicAddCommentResult comment, int action) {
        this.addCommentResult = comment;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public BookComicAddCommentResult getAddCommentResult() {
        return addCommentResult;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAddCommentResult(BookComicAddCommentResult addCommentResult) {
        this.addCommentResult = addCommentResult;
    }
}
