/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshCommentList {
}
