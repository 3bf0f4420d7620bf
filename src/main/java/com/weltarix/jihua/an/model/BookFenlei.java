/*
 * Holds a list of FenleIItem entries in category_list.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class BookFenlei {
    public List<FenleIItem> category_list;
}
