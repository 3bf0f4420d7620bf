/*
 * Holds a Book and an isSave flag; the no-argument constructor leaves them null and false.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.Book;

public class RefreshBookInfo {

    public RefreshBookInfo(Book book, boolean isSave) {
        this.isSave = isSave;
        this.book = book;
    }

    public RefreshBookInfo() {
    }
    public Book book;

    public boolean isSave;
}
