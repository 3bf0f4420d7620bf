package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * 分类
 */
public class FenleIItem {

    public String channel;

    /**
     * Null until set. An absent value is not turned into an empty list here.
     */
    public List<Categories> categories;

    /**
     * Every field, including book_num and channel_id, is a String. Numeric use needs a null check
     * and parsing first.
     */
    public static class Categories {
        public String book_num;
        public String channel_id;
        public String cover;
        public String cat;
        public String sub_title;
        public String cat_name;

        public String getBook_num() {
            return book_num;
        }

        public String getCat() {
            return cat;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getCover() {
            return cover;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setBook_num(String book_num) {
            this.book_num = book_num;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }
    }
}
