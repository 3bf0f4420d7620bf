/*
 * Holds one audio book's shelf, progress and download fields as public fields, each with a getter
 * and setter, so ObjectBox and callers can reach them either way. Identity rests on audio_id
 * alone, since equals and hashCode read only it, while compareTo orders by BookselfPosition. The
 * two rules differ: two books at the same position compare as 0 yet stay unequal, so a sorted set
 * keyed by compareTo would keep just one of them.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.io.Serializable;

/**
 * ObjectBox entity for an audio book on the shelf or in the download cache, stored under
 * audio_id.
 */
@Entity
public class AudioBook implements Serializable, Comparable<AudioBook> {

    /**
     * assignable lets put() store the server's id as the key instead of having ObjectBox generate
     * one, so saving a book again with the same audio_id replaces its row.
     */
    @Id(assignable = true)
    public long audio_id;
    public String name;
    public int is_collect;
    public String cover;
    public String author;
    public int new_chapter;
    public String allPercent;
    public int total_chapter;
    public long current_chapter_id;
    public int is_read;
    public int current_chapter_displayOrder;
    public String Chapter_text;
    public String description;
    /**
     * Sort key read by compareTo; larger values sort earlier.
     */
    public int BookselfPosition;
    public String language;
    public String token;
    public int is_new;
    public long to_audio_id;
    public int down_chapters;
    public long download_time;

    /**
     * Shelf label sent by the server (text and colour); not stored.
     */
    @Transient
    public BaseTag not_read;

    /**
     * The accessors below read and write the public fields unchanged and do no checks; callers may
     * also set the fields directly.
     */
    public long getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getNew_chapter() {
        return new_chapter;
    }

    public void setNew_chapter(int new_chapter) {
        this.new_chapter = new_chapter;
    }

    public String getAllPercent() {
        return allPercent;
    }

    public void setAllPercent(String allPercent) {
        this.allPercent = allPercent;
    }

    public int getTotal_chapter() {
        return total_chapter;
    }

    public void setTotal_chapter(int total_chapter) {
        this.total_chapter = total_chapter;
    }

    public long getCurrent_chapter_id() {
        return current_chapter_id;
    }

    public void setCurrent_chapter_id(long current_chapter_id) {
        this.current_chapter_id = current_chapter_id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getCurrent_chapter_displayOrder() {
        return current_chapter_displayOrder;
    }

    public void setCurrent_chapter_displayOrder(int current_chapter_displayOrder) {
        this.current_chapter_displayOrder = current_chapter_displayOrder;
    }

    public String getChapter_text() {
        return Chapter_text;
    }

    /**
     * The parameter has the field's name, so the this. prefix is what makes the assignment reach
     * the field.
     */
    public void setChapter_text(String Chapter_text) {
        this.Chapter_text = Chapter_text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getBookselfPosition() {
        return BookselfPosition;
    }

    public void setBookselfPosition(int BookselfPosition) {
        this.BookselfPosition = BookselfPosition;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getDown_chapters() {
        return down_chapters;
    }

    public void setDown_chapters(int down_chapters) {
        this.down_chapters = down_chapters;
    }

    public long getDownload_time() {
        return download_time;
    }

    public void setDownload_time(long download_time) {
        this.download_time = download_time;
    }

    /**
     * Two AudioBooks are equal when their audio_id match, so shelf and cache lists can find and remove a
     * stored copy by a fresh instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(obj instanceof AudioBook)) {
            return false;
        }
        // Only the id is compared, so a fresh instance from the server equals the stored one even
        // when name, progress or counts differ.
        return audio_id == ((AudioBook) obj).audio_id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32, as Long.hashCode does, so equal ids give equal
        // hashes; e.g. audio_id 4294967297 becomes 4294967297 ^ 1 = 4294967296, which casts to int
        // as 0.
        return (int) (audio_id ^ (audio_id >>> 32));
    }

    /**
     * Shelf order: a higher BookselfPosition comes first (the item moved to the top gets 10000).
     */
    @Override
    public int compareTo(AudioBook other) {
        // Arguments are swapped to sort descending: with this at 10000 and other at 3,
        // Integer.compare(3, 10000) is negative, so this book comes first; Integer.compare also
        // avoids the overflow a subtraction could hit.
        return Integer.compare(other.BookselfPosition, BookselfPosition);
    }
}
