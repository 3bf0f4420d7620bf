package com.weltarix.jihua.an.model;

/**
 * The text of one novel chapter (/chapter/text, /chapter/buy, /chapter/down). is_preview and
 * update_time go into the cache path, so a bought or updated chapter is fetched again.
 */
public class ChapterContent {

    private long chapter_id;
    private String chapter_title;
    private String content;
    private int is_preview;
    private String update_time;

    public long getChapter_id() {
        return chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_preview() {
        return is_preview;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
