/*
 * Event about a book's progress, built either with a percentage string or with a chapter id and a
 * flag. The form that is not used leaves its fields at null, 0 or false.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshTopbook {

    public String book_id;
    public String allPercent;
    public long current_chapter_id;
    public boolean flag;

    public RefreshTopbook(String book_id, String allPercent) {
        this.book_id = book_id;
        this.allPercent = allPercent;
    }

    public RefreshTopbook(String book_id, long chapter_id, boolean flag) {
        this.book_id = book_id;
        this.current_chapter_id = chapter_id;
        this.flag = flag;
    }

}
