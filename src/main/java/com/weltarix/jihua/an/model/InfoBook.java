package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * Most fields are strings even where they hold counts. Only total_chapter, total_comment and
 * is_vip_status are ints.
 */
public class InfoBook {


    /**
     * These defaults keep the values non-null and 0 until something is set.
     */
    public int is_reprint = 0;//是否转载
    public String reprint_name = "";//来源

    /**
     * book_id is a String while to_book_id is a long. The same split applies to audio_id and
     * to_audio_id.
     */
    public String book_id;
    public long to_book_id;
    public String is_vip_description;
    public int is_vip_status;
    public String flag;
    public String is_finished;
    public String author;
    public String author_id;
    public String name;
    public String hot_num;
    public String total_words;
    public int total_chapter;
    public String cover;
    public String views;
    public String description;
    public String total_favors;
    public String score;

    public Attribute attribute;
    public String chapter_pric;
    public String words_price;
    public String last_chapter;
    public String last_chapter_time;
    public int total_comment;
    public String display_label;

    public List<BaseTag> new_tag;
    public List<BaseTag> tag;


    public long to_audio_id;
    public String audio_id;

    public static class Attribute {
        public String reward;
        public String reward_title;
        public String score;
        public String score_title;
        public String reading;
        public String reading_title;
        public String popularity;
        public String popularity_title;
    }
}
