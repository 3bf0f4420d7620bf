/*
 * Declares an empty marker interface with no members.
 */
package com.weltarix.jihua.an.net;

public interface APIService {
}
