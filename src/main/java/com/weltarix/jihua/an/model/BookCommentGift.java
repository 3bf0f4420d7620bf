/*
 * ObjectBox entity holding comment and gift texts and counts for one book. It is keyed by an
 * assignable book_id and is also Serializable. equals and hashCode depend on book_id alone. The
 * counts are kept as Strings.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class BookCommentGift implements Serializable {
    @Id(assignable = true)
    public long book_id;
    public String commentText;
    public String commentNum;
    public String giftText;
    public String giftNum;

    @Override
    public boolean equals(Object object) {
        // Two instances with the same book_id are equal whatever their texts. For null or any
        // other type, Object.equals compares references and returns false.
        if (object instanceof BookCommentGift) {
            BookCommentGift otherBookCommentGift = (BookCommentGift) object;
            return (book_id == otherBookCommentGift.book_id);
        }
        return super.equals(object);
    }

    public long getBook_id() {
        return book_id;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getGiftText() {
        return giftText;
    }

    /**
     * Reads the same field as getBook_id; both accessor pairs read and write book_id.
     */
    public long getbook_id() {
        return book_id;
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits, so book_id 4294967297 hashes to 1, the same as book_id
        // 1. That only adds collisions; equal ids still give equal hashes, as equals requires.
        return ((int) book_id);
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftText(String giftText) {
        this.giftText = giftText;
    }

    public void setbook_id(long book_id) {
        this.book_id = book_id;
    }
}
