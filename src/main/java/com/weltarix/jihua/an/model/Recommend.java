/*
 * Holds recommended books and comics as two lists of one item type, which also carries an isChoose
 * selection flag.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * 我的--猜你喜欢 bean
 */
public class Recommend {

    public List<RecommendProduc> book;
    public List<RecommendProduc> comic;

    public static class RecommendProduc{
        public String description;
        public String cover;
        public String name;
        public long book_id;
        public long comic_id;
        public int total_chapter;
        public boolean isChoose;//是否选中
    }
}
