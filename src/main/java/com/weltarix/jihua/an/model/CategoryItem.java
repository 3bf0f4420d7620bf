/*
 * Holds a list of SearchBox entries and, in the field named list, a single OptionItem rather than
 * a collection; public fields with getters and setters.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class CategoryItem {
    public List<SearchBox> search_box;
    public OptionItem list;

    public List<SearchBox> getSearch_box() {
        return search_box;
    }

    public void setSearch_box(List<SearchBox> search_box) {
        this.search_box = search_box;
    }

    public OptionItem getList() {
        return list;
    }

    public void setList(OptionItem list) {
        this.list = list;
    }
}
