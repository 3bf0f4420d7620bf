package com.weltarix.jihua.an.model;

/**
 * One reading-history entry (novel, comic or audio) with the chapter last read. As a BaseAd, an
 * entry with ad_type other than 0 is an ad slot; log_id identifies the entry for deletion.
 */
public class BaseReadHistory extends BaseAd {

    public String log_id;
    public long book_id;
    public long comic_id;
    public long audio_id;
    public long chapter_id;
    public int chapter_index;
    public String name;
    public String cover;
    public String vertical_cover;
    public String description;
    public String last_chapter_time;
    public int total_chapter;
    public int total_chapters;

    public long getbook_id() {
        return book_id;
    }

    public long getComic_id() {
        return comic_id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getLast_chapter_time() {
        return last_chapter_time;
    }
}
