package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * 书籍目录Model
 */

public class BookChapterCatalog {

    public long book_id;//书籍Id

    public String name;//名称

    public String author_id;//作者Id

    public String author;//作者名称

    public String status;//书籍状态

    public String cover;//书籍封面

    public String description;
    /**
     * Stored separately from chapter_list. Nothing here keeps the two counts equal.
     */
    public int total_chapter;//书籍章节总数


    public List<BookChapter> chapter_list;//目录列表

    public List<BookChapterVolume> volume_list;
}
