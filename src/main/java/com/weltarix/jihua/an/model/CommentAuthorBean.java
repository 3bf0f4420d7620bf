/*
 * A PublicPage subtype whose list holds CommentAuthor entries.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class CommentAuthorBean extends PublicPage {
    public List<CommentAuthor> list;
}
