package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One page of the author's works (/creation/book-list); the paging fields come from PublicPage.
 */
public class BookList extends PublicPage {

    private List<BookListItem> list;

    public List<BookListItem> getList() {
        return list;
    }
}
