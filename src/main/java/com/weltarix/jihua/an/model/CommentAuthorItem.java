/*
 * Wraps a CommentAuthorBean page together with a has_next flag.
 */
package com.weltarix.jihua.an.model;

public class CommentAuthorItem {

    public CommentAuthorBean comments;
    public boolean has_next;

}
