/*
 * Declares BookInfoBean as a public class with no fields or methods.
 */
package com.weltarix.jihua.an.beans;

public class BookInfoBean {
}
