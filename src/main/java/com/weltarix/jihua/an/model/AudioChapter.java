/*
 * Holds one audio chapter as an ObjectBox entity keyed by chapter_id, with its title, text,
 * pricing, read and download flags, and list position. Equality and hashing both use the pair
 * audio_id and chapter_id. Two instances with the same pair therefore match in hash-based
 * collections even when their other fields differ. compareTo sorts chapters by display_order
 * alone. The tag field is not stored and lives only in memory after setTag.
 */
package com.weltarix.jihua.an.model;

import androidx.annotation.Nullable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

@Entity
public class AudioChapter implements Comparable<AudioChapter> {

    /**
     * Two chapters are equal when both audio_id and chapter_id match, and all other fields are
     * ignored. A null argument gives false.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj == null){
            return false;
        }
        AudioChapter chapter = (AudioChapter)obj;
        return audio_id==chapter.audio_id && chapter_id==chapter.chapter_id;
    }

    @Override
    public int hashCode() {
        // Folds each long id into an int by XORing its high and low 32 bits, then combines them as
        // 31 * a + b. For audio_id 1 and chapter_id 2 this gives 31 * 1 + 2 = 33. It uses the same
        // two fields as equals, so equal chapters hash alike.
        return 31 * (int)(audio_id ^ (audio_id >>> 32)) + (int)(chapter_id ^ (chapter_id >>> 32));
    }

    public long audio_id;

    /**
     * Primary key for storage. Because it is assignable, the value set here is passed to the store
     * on put, and the cursor writes the id the store returns back into this field.
     */
    @Id(assignable = true)
    public long chapter_id;//章节id
    public String chapter_title;//章节标题
    public String content;//章节内容
    public long time_long;
    public int is_vip;//是否vip章节
    public int can_read;//是否可以阅读
    public int chapter_price;
    public int vip_price;
    public int original_price;
    public int is_preview;
    public long update_time;
    public int display_order;
    public int last_chapter;
    public int next_chapter;
    public int views;
    public int is_read;

    public String tag_str;
    public String tag_color;

    public String token;

    public String display_label;
    public int ISDown;

    /**
     * Marked transient, so the cursor never writes it and it stays null on chapters read back from
     * the store until setTag is called.
     */
    @Transient
    BaseTag tag;

    public long getAudio_id() {
        return audio_id;
    }

    public int getCan_read() {
        return can_read;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public int getChapter_price() {
        return chapter_price;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getContent() {
        return content;
    }

    public String getDisplay_label() {
        return display_label;
    }

    public int getDisplay_order() {
        return display_order;
    }

    public int getISDown() {
        return ISDown;
    }

    public int getIs_preview() {
        return is_preview;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getLast_chapter() {
        return last_chapter;
    }

    public int getNext_chapter() {
        return next_chapter;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public BaseTag getTag() {
        return tag;
    }

    public long getTime_long() {
        return time_long;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getViews() {
        return views;
    }

    public int getVip_price() {
        return vip_price;
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }

    public void setCan_read(int can_read) {
        this.can_read = can_read;
    }

    /**
     * Takes an int although the field is a long; the value is widened, so ids beyond the int range
     * cannot be set through this method.
     */
    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_price(int chapter_price) {
        this.chapter_price = chapter_price;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplay_label(String display_label) {
        this.display_label = display_label;
    }

    public void setDisplay_order(int display_order) {
        this.display_order = display_order;
    }

    public void setISDown(int ISDown) {
        this.ISDown = ISDown;
    }

    public void setIs_preview(int is_preview) {
        this.is_preview = is_preview;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLast_chapter(int last_chapter) {
        this.last_chapter = last_chapter;
    }

    public void setNext_chapter(int next_chapter) {
        this.next_chapter = next_chapter;
    }

    public void setOriginal_price(int original_price) {
        this.original_price = original_price;
    }

    public void setTag(BaseTag tag) {
        this.tag = tag;
    }

    public void setTime_long(long time_long) {
        this.time_long = time_long;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }

    /**
     * Orders chapters by display_order ascending. A chapter at 3 compared with one at 5 returns 3
     * - 5 = -2, placing it first. Chapters with the same display_order compare as 0 even when
     * equals says they differ.
     */
    @Override
    public int compareTo(AudioChapter audioChapter) {
        return this.display_order-audioChapter.display_order;
    }
}
