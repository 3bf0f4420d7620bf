/*
 * Event carrying an int type and one of a comic, audio book or book, depending on which
 * constructor is used; the other two fields stay null. A bare null argument matches all three
 * constructors and fails to compile.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.Comic;

public class RefreshShelfCurrent {

    public Comic comic;
    public AudioBook audioBook;
    public Book book;
    public int PRODUCT;

    public RefreshShelfCurrent(int type, Comic comic) {
        this.PRODUCT = type;
        this.comic = comic;
    }

    public RefreshShelfCurrent(int type, AudioBook audioBook) {
        this.PRODUCT = type;
        this.audioBook = audioBook;
    }

    public RefreshShelfCurrent(int type, Book book) {
        this.PRODUCT = type;
        this.book = book;
    }


}
