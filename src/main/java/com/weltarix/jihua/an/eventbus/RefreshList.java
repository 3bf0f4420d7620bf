/*
 * Wraps a List of Book in one public field, set by the only constructor.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.Book;

import java.util.List;

public class RefreshList {

    public RefreshList(List<Book> Books) {
        this.Books = Books;
    }

    public List<Book> Books;
}
