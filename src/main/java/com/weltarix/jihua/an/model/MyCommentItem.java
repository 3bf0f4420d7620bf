package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One page of the user's own comments; the paging fields come from PublicPage.
 */
public class MyCommentItem extends PublicPage {

    public List<Comment> list;
}
