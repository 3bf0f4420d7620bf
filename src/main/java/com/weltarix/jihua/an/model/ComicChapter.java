/*
 * An ObjectBox entity that stores one comic chapter. Public fields carry the chapter's data and
 * its local reading and download state. The accessor pairs read or write those same fields with no
 * checks or conversion, so a setter and a direct field write have the same effect. ObjectBox
 * persists every field except image_list, so a chapter's images survive a save only through
 * ImagesText.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.util.List;

/**
 * ObjectBox entity for one comic chapter, stored under chapter_id. ImagesText keeps the chapter's
 * image list as JSON; is_preview == 1 marks a locked chapter.
 */
@Entity
public class ComicChapter {

    /**
     * With assignable = true ObjectBox keeps the id the caller sets instead of issuing its own, so
     * saving a chapter whose chapter_id is already stored overwrites that row rather than adding a
     * second one.
     */
    @Id(assignable = true)
    public long chapter_id;
    /**
     * comic_id is a plain long, not an ObjectBox relation, so nothing checks that a matching comic
     * is stored.
     */
    public long comic_id;
    public String chapter_title;
    public String subtitle;
    public String small_cover;
    public int display_order;
    /**
     * is_vip, is_preview, ISDown and can_read are ints, not booleans, and are stored exactly as
     * set; a field that was never set reads 0.
     */
    public int is_vip;
    public int is_preview;
    /**
     * updated_at is kept as text and never parsed here, so its format is whatever was stored.
     */
    public String updated_at;
    public long last_chapter;
    public long next_chapter;
    public String display_label;
    public String ComicChapterPath;
    public boolean IsRead;
    public String ImagesText;
    /**
     * current_read_img_order and current_read_img_image_id are persisted with the chapter, so a
     * position set through their setters survives a reload from the box.
     */
    public int current_read_img_order;
    public String current_read_img_image_id;
    public int ISDown;
    public int can_read;
    public int type;
    public int realPosition;
    public String token;

    /**
     * Images of the chapter as sent by the server; stored as JSON in ImagesText.
     */
    @Transient
    public List<BaseComicImage> image_list;

    public long getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public long getComic_id() {
        return comic_id;
    }

    public void setComic_id(long comic_id) {
        this.comic_id = comic_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getSmall_cover() {
        return small_cover;
    }

    public int getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(int display_order) {
        this.display_order = display_order;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_preview() {
        return is_preview;
    }

    public void setIs_preview(int is_preview) {
        this.is_preview = is_preview;
    }

    public long getLast_chapter() {
        return last_chapter;
    }

    public void setLast_chapter(long last_chapter) {
        this.last_chapter = last_chapter;
    }

    public long getNext_chapter() {
        return next_chapter;
    }

    public void setNext_chapter(long next_chapter) {
        this.next_chapter = next_chapter;
    }

    public String getDisplay_label() {
        return display_label;
    }

    public void setDisplay_label(String display_label) {
        this.display_label = display_label;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public String getImagesText() {
        return ImagesText;
    }

    public void setImagesText(String ImagesText) {
        this.ImagesText = ImagesText;
    }

    public int getCurrent_read_img_order() {
        return current_read_img_order;
    }

    public void setCurrent_read_img_order(int current_read_img_order) {
        this.current_read_img_order = current_read_img_order;
    }

    public void setCurrent_read_img_image_id(String current_read_img_image_id) {
        this.current_read_img_image_id = current_read_img_image_id;
    }

    public int getISDown() {
        return ISDown;
    }

    public void setISDown(int ISDown) {
        this.ISDown = ISDown;
    }

    public int getCan_read() {
        return can_read;
    }

    public void setCan_read(int can_read) {
        this.can_read = can_read;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
