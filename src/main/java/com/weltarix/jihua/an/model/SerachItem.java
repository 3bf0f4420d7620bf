/*
 * Holds search history keywords with an is_update int, a list of hot words, and a list of
 * BaseBookComic entries.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class SerachItem {
    public List<SearchHistoryItem> history;
    public List<String> hot_word;
    public List<BaseBookComic> list;

    public static class SearchHistoryItem {
        public String keyword;
        public int is_update;
    }
}
