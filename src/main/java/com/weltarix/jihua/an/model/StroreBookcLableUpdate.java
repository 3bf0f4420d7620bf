/*
 * Holds one page of BaseBookComic entries with the total count, page count, page size and current
 * page.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class StroreBookcLableUpdate {
    public List<BaseBookComic> list;
    public int total_count;
    public int total_page;
    public int page_size;
    public int current_page;
}
