/*
 * Holds one chapter's place in its book and its reading and purchase state: the owning book_id,
 * the ids of the chapters before and after it, display and volume order, prices, read and access
 * flags, and the saved reading offset. The offset has two accessor pairs,
 * getChapteritem_begin/setChapteritem_begin and getBegin/setBegin, and both read and write
 * chapteritem_begin. Identity rests on chapter_id alone, so a chapter from a fresh server list
 * equals its stored copy, and hashCode follows the same rule.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.io.Serializable;

/**
 * ObjectBox entity for one novel chapter, stored under chapter_id. is_preview == 1 marks a locked
 * (unbought) chapter; chapteritem_begin is the reading position inside the chapter.
 */
@Entity
public class BookChapter implements Serializable {

    /**
     * Set from the server's chapter id rather than generated by ObjectBox; putting a chapter whose
     * id is already stored replaces the stored record, offset included.
     */
    @Id(assignable = true)
    public long chapter_id;
    public String chapter_title;
    public int is_vip;
    public int display_order;
    public int is_preview;
    public int is_read;
    public String update_time;
    /**
     * next_chapter and last_chapter hold the ids of the neighbouring chapters, the same kind of
     * value as chapter_id, not display orders.
     */
    public long next_chapter;
    public long last_chapter;
    /**
     * Links the chapter to the Book with this book_id.
     */
    public long book_id;
    /**
     * Offset into the chapter's content; nothing here limits it to the chapter's length.
     */
    public long chapteritem_begin;
    public String chapter_path;
    public int chapter_price;
    public int original_price;
    public int vip_price;
    public String token;
    public int can_read;
    /**
     * audit_result and chapterLength have getters but no setters here, so they can only be changed
     * through the public fields.
     */
    public String audit_result;
    public int volume_order;
    public long chapterLength;

    /**
     * Catalog label (text and colour); not stored.
     */
    @Transient
    public BaseTag tag;

    public long getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(int display_order) {
        this.display_order = display_order;
    }

    public int getIs_preview() {
        return is_preview;
    }

    public void setIs_preview(int is_preview) {
        this.is_preview = is_preview;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public long getNext_chapter() {
        return next_chapter;
    }

    public void setNext_chapter(long next_chapter) {
        this.next_chapter = next_chapter;
    }

    public long getLast_chapter() {
        return last_chapter;
    }

    public void setLast_chapter(long last_chapter) {
        this.last_chapter = last_chapter;
    }

    public long getBook_id() {
        return book_id;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public long getChapteritem_begin() {
        return chapteritem_begin;
    }

    public void setChapteritem_begin(long chapteritem_begin) {
        this.chapteritem_begin = chapteritem_begin;
    }

    public String getChapter_path() {
        return chapter_path;
    }

    public void setChapter_path(String chapter_path) {
        this.chapter_path = chapter_path;
    }

    public int getChapter_price() {
        return chapter_price;
    }

    public void setChapter_price(int chapter_price) {
        this.chapter_price = chapter_price;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(int original_price) {
        this.original_price = original_price;
    }

    public int getVip_price() {
        return vip_price;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCan_read() {
        return can_read;
    }

    public void setCan_read(int can_read) {
        this.can_read = can_read;
    }

    public String getAudit_result() {
        return audit_result;
    }

    public long getChapterLength() {
        return chapterLength;
    }

    /**
     * Reading position inside the chapter, the same value as chapteritem_begin.
     */
    public long getBegin() {
        // Alias of getChapteritem_begin; a value written through setBegin is read back here and by
        // the other getter.
        return chapteritem_begin;
    }

    public void setBegin(long begin) {
        this.chapteritem_begin = begin;
    }

    /**
     * Lower-case twins of getNext_chapter and getLast_chapter, returning the same fields.
     */
    public long getnext_chapter() {
        return next_chapter;
    }

    public long getlast_chapter() {
        return last_chapter;
    }

    /**
     * Two chapters are equal when their chapter_id matches; titles, prices and flags are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof BookChapter)) {
            return false;
        }
        return chapter_id == ((BookChapter) obj).chapter_id;
    }

    @Override
    public int hashCode() {
        // Same fold as Long.hashCode: chapter_id 7 hashes to 7, and equal ids always hash alike,
        // as equals requires.
        return (int) (chapter_id ^ (chapter_id >>> 32));
    }

}
