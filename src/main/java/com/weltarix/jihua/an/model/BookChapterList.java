/*
 * Adds a list of BookChapterListItem to what PublicPage holds; the list stays null until setList
 * is called.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class BookChapterList extends PublicPage {
    private List<BookChapterListItem> list;

    public List<BookChapterListItem> getList() {
        return this.list;
    }

    public void setList(List<BookChapterListItem> list) {
        this.list = list;
    }
}
