/*
 * An ObjectBox entity for one download option of a novel. It holds the option's label, range and
 * book details next to progress counters and an isdown flag. Only some fields have accessors; the
 * others are reachable only as public fields.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.IndexType;

/**
 * ObjectBox entity for one download option of a novel (a chapter range from /chapter/down-option),
 * kept with its download state. The id is assigned by ObjectBox.
 */
@Entity
public class Downoption {

    @Id
    public long id;
    public String label;
    public String tag;
    public long s_chapter;
    public int down_num;
    public int down_cunrrent_num;
    /**
     * A HASH index stores a hash of file_name, which speeds equality lookups by file name but does
     * not help ordering or prefix queries.
     */
    @Index(type = IndexType.HASH)
    public String file_name;
    public boolean isdown;
    public long book_id;
    public String cover;
    public String bookname;
    public String description;
    public String downoption_size;
    public String downoption_date;
    public int start_order;
    public int end_order;
    public boolean showHead;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getBook_id() {
        return book_id;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
