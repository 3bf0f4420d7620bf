package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One page of works (store lists, ranks, categories, search results); the paging fields come
 * from PublicPage. A search with no result carries text (the notice), recommend_title and a
 * recommend_list page to show instead.
 */
public class OptionItem extends PublicPage {

    public List<BaseBookComic> list;
    public String text;
    public String recommend_title;
    public OptionItem recommend_list;
}
