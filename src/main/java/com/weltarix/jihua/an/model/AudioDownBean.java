/*
 * Holds one downloadable chapter entry: its id, title, preview flag, update time, text, and a
 * nested tag made of a color and a tab string. Fields are private and reached only through the
 * getters and setters.
 */
package com.weltarix.jihua.an.model;

public class AudioDownBean {
    private long chapter_id;
    private String chapter_title;
    /**
     * A boxed Integer, so it can be null when no preview flag is set, unlike the int is_preview on
     * AudioChapter. Unboxing a null value throws.
     */
    private Integer is_preview;
    private TagDTO tag;
    private String content;//章节内容
    private long update_time;

    public long getChapter_id() {
        return chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getContent() {
        return content;
    }

    public Integer getIs_preview() {
        return is_preview;
    }

    public TagDTO getTag() {
        return tag;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_preview(Integer is_preview) {
        this.is_preview = is_preview;
    }

    public void setTag(TagDTO tag) {
        this.tag = tag;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * Tag attached to a chapter entry; color and tab are plain strings with no checks.
     */
    public static class TagDTO {
        private String color;
        private String tab;

        public String getColor() {
            return color;
        }

        public String getTab() {
            return tab;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }
    }
}
