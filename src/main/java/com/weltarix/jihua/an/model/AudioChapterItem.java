/*
 * Plain holder for a chapter list row: ids, title, comment count, order, neighbouring chapters and
 * preview flag, with getters, setters and a short toString. Unlike AudioChapter, it stores
 * next_chapter and last_chapter as long and has no storage annotations. It defines no equals or
 * hashCode, so instances compare by identity.
 */
package com.weltarix.jihua.an.model;

public class AudioChapterItem{
    public long audio_id;
    public long chapter_id;
    public String chapter_title;
    public int total_comment;
    public int display_order;
    public long next_chapter;
    public long last_chapter;
    public int is_preview;
    /**
     * Public field only; no getter or setter is defined for it.
     */
    public String content;//章节内容

    public long getAudio_id() {
        return audio_id;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public int getDisplay_order() {
        return display_order;
    }

    public int getIs_preview() {
        return is_preview;
    }

    public long getLast_chapter() {
        return last_chapter;
    }

    public long getNext_chapter() {
        return next_chapter;
    }

    public int getTotal_comment() {
        return total_comment;
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public void setDisplay_order(int display_order) {
        this.display_order = display_order;
    }

    public void setIs_preview(int is_preview) {
        this.is_preview = is_preview;
    }

    public void setLast_chapter(long last_chapter) {
        this.last_chapter = last_chapter;
    }

    public void setNext_chapter(long next_chapter) {
        this.next_chapter = next_chapter;
    }

    public void setTotal_comment(int total_comment) {
        this.total_comment = total_comment;
    }

    @Override
    public String toString(){
        // Prints only chapter_id, next_chapter, last_chapter and is_preview; audio_id, title,
        // order, comment count and content are left out.
        return "ComicChapterItem{" +
                ", chapter_id='" + chapter_id + '\'' +
                ", next_chapter='" + next_chapter + '\'' +
                ", last_chapter='" + last_chapter + '\'' +
                ", is_preview=" + is_preview +
                '}';
    }
}
