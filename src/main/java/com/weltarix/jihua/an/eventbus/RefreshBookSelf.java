/*
 * Holds one of three payloads, depending on the constructor used: a list of Book, a single Book
 * with an int ADD code, or a boolean flag. toString prints all four fields.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.Book;

import java.util.List;

public class RefreshBookSelf {

    public List<Book> Books;

    public RefreshBookSelf(List<Book> Books) {
        this.Books = Books;
    }

    public Book Book;
    public boolean flag;
    /**
     * Remains -1 unless the single-Book constructor passes a value, which marks instances built by
     * the other constructors.
     */
    public int ADD=-1;

    @Override
    public String toString() {
        return "RefreshBookSelf{" +
                "Books=" + Books +
                ", flag=" + flag +
                ", Book=" + Book +
                ", ADD=" + ADD +
                '}';
    }

    public RefreshBookSelf(Book Book, int add) {
        this.Book = Book;
        ADD = add;
    }

    public RefreshBookSelf(boolean flag) {
        this.flag = flag;
    }
}
