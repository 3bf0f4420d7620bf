package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One novel, comic or audio book as listed by the store, search, rank, profile and detail
 * pages. Exactly one of book_id, comic_id and audio_id is set (non-zero); book_type tells the
 * product. As a BaseAd, an item with ad_type other than 0 is an ad slot.
 */
public class BaseBookComic extends BaseAd {

    public long book_id;
    public long comic_id;
    public long audio_id;
    public int book_type;
    public String name;
    public String cover;
    public String vertical_cover;
    public String horizontal_cover;
    public String author;
    public String author_id;
    public String description;
    public String flag;
    public List<BaseTag> tag;
    public List<BaseTag> new_tag;
    public String views;
    public String score;
    public String total_words;
    public int total_chapters;
    public String total_favors;
    public String total_comment;
    public String hot_num;
    public String heat_number;
    public String display_label;
    public String last_chapter;
    public String last_chapter_text;
    public String is_vip_description;
    public String recommend_text;
    /**
     * Popularity, readers and score with their captions, shown on the comic detail page.
     */
    public Attribute attribute;

    public static class Attribute {
        public String popularity;
        public String popularity_title;
        public String reading;
        public String reading_title;
        public String score;
        public String score_title;
    }

    public long getBook_id() {
        return book_id;
    }

    public long getComic_id() {
        return comic_id;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getVertical_cover() {
        return vertical_cover;
    }

    public String getHorizontal_cover() {
        return horizontal_cover;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }
}
