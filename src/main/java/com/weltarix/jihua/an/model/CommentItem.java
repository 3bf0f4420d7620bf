/*
 * A PublicPage subtype whose list holds Comment entries.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class CommentItem extends PublicPage {
    public List<Comment> list;
}
