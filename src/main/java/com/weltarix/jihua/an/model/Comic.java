/*
 * Keeps a comic's shelf and reading state: the current chapter by id, display order and name,
 * chapter and download counts, update time and the shelf position. Two fields, horizontal_cover
 * and flag, ride along on the object but are transient, so they are lost once the comic is written
 * to the box and read back. getId/setId are a second accessor pair for comic_id, the ObjectBox
 * key. Equality and hashing use comic_id alone, and compareTo orders by shelf position, returning
 * 0 for different comics at the same position.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.io.Serializable;

/**
 * ObjectBox entity for a comic on the shelf or in the download cache, stored under comic_id.
 */
@Entity
public class Comic implements Serializable, Comparable<Comic> {

    /**
     * Taken from the server's comic id rather than generated; putting a Comic whose id is already
     * stored replaces that record.
     */
    @Id(assignable = true)
    public long comic_id;
    public String name;
    public String vertical_cover;
    public int total_chapters;
    public int new_chapter;
    public String description;
    public int is_collect;
    public String author;
    /**
     * current_chapter_id, current_display_order and current_chapter_name each have their own
     * setter; nothing keeps the three in step.
     */
    public long current_chapter_id;
    public int is_read;
    public int current_display_order;
    public String current_chapter_name;
    public String Chapter_text;
    public String last_chapter_time;
    public int down_chapters;
    public long download_time;
    /**
     * Plain int with no bounds; compareTo uses Integer.compare, so extreme values order correctly
     * without overflow.
     */
    public int BookselfPosition;
    public String token;
    public int is_new;

    /**
     * Shelf label sent by the server (text and colour); not stored.
     */
    @Transient
    public BaseTag not_read;
    /**
     * Copied from the detail page for the screens the comic is passed to; not stored.
     */
    @Transient
    public String horizontal_cover;
    @Transient
    public String flag;

    public long getComic_id() {
        return comic_id;
    }

    public void setComic_id(long comic_id) {
        this.comic_id = comic_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVertical_cover() {
        return vertical_cover;
    }

    public void setVertical_cover(String vertical_cover) {
        this.vertical_cover = vertical_cover;
    }

    public int getTotal_chapters() {
        return total_chapters;
    }

    public void setTotal_chapters(int total_chapters) {
        this.total_chapters = total_chapters;
    }

    public int getNew_chapter() {
        return new_chapter;
    }

    public void setNew_chapter(int new_chapter) {
        this.new_chapter = new_chapter;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public int getCurrent_display_order() {
        return current_display_order;
    }

    public void setCurrent_display_order(int current_display_order) {
        this.current_display_order = current_display_order;
    }

    public String getCurrent_chapter_name() {
        return current_chapter_name;
    }

    public void setCurrent_chapter_name(String current_chapter_name) {
        this.current_chapter_name = current_chapter_name;
    }

    public String getChapter_text() {
        return Chapter_text;
    }

    public void setChapter_text(String Chapter_text) {
        this.Chapter_text = Chapter_text;
    }

    public String getLast_chapter_time() {
        return last_chapter_time;
    }

    public void setLast_chapter_time(String last_chapter_time) {
        this.last_chapter_time = last_chapter_time;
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

    public int getBookselfPosition() {
        return BookselfPosition;
    }

    public void setBookselfPosition(int BookselfPosition) {
        this.BookselfPosition = BookselfPosition;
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

    /**
     * This class has setters but no getters for the transient fields, so reading them means using
     * the public fields.
     */
    public void setHorizontal_cover(String horizontal_cover) {
        this.horizontal_cover = horizontal_cover;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * The ObjectBox id, which is comic_id.
     */
    public long getId() {
        return comic_id;
    }

    /**
     * Changes the ObjectBox key; putting the comic afterwards writes a record under the new id and
     * leaves the one under the old id in place.
     */
    public void setId(long id) {
        this.comic_id = id;
    }

    /**
     * Two Comics are equal when their comic_id match, so shelf and cache lists can find and remove a
     * stored copy by a fresh instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; an instance of a Comic
        // subclass with the same comic_id also counts as equal.
        if (!(obj instanceof Comic)) {
            return false;
        }
        return comic_id == ((Comic) obj).comic_id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id like Long.hashCode; comic_id 4294967296 (high half 1, low half 0)
        // hashes to 1, and equal ids always hash alike.
        return (int) (comic_id ^ (comic_id >>> 32));
    }

    /**
     * Shelf order: a higher BookselfPosition comes first (the item moved to the top gets 10000).
     */
    @Override
    public int compareTo(Comic other) {
        // Swapped arguments give descending order: with this at 2 and other at 10000,
        // Integer.compare(10000, 2) is 1, so this comic sorts after the one moved to the top.
        return Integer.compare(other.BookselfPosition, BookselfPosition);
    }
}
