/*
 * CommentAuthor extends Comment with the book, comic and audio details shown alongside an author's
 * comment: names, ids, cover, description and an int type. Every added field is public and has a
 * plain getter/setter pair. It overrides the reply getters and setters without changing what they
 * do, and it replaces toString with its own text that lists the added fields and some of the
 * inherited ones.
 */
package com.weltarix.jihua.an.model;

public class CommentAuthor extends  Comment {

    public String book_name;
    public String cover;
    /**
     * An int with no initializer, so it reads 0 until a setter or a direct write stores a value.
     */
    public int book_type;
    public String comic_id;
    public String audio_id;
    public String description;
    public String audio_name;
    public String comic_name;

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getBook_type() {
        return book_type;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public String getComic_id() {
        return comic_id;
    }

    public void setComic_id(String comic_id) {
        this.comic_id = comic_id;
    }

    public String getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAudio_name() {
        return audio_name;
    }

    public void setAudio_name(String audio_name) {
        this.audio_name = audio_name;
    }

    public String getComic_name() {
        return comic_name;
    }

    public void setComic_name(String comic_name) {
        this.comic_name = comic_name;
    }


    /**
     * These overrides read and write the inherited public reply_uid and reply_nickname fields just
     * as Comment's versions do, so calls through either type give the same result.
     */
    @Override
    public String getReply_uid() {
        return reply_uid;
    }

    @Override
    public void setReply_uid(String reply_uid) {
        this.reply_uid = reply_uid;
    }

    @Override
    public String getReply_nickname() {
        return reply_nickname;
    }

    @Override
    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    /**
     * Builds its own text without calling super.toString, so children_comment, is_vip, is_author,
     * likes, pid and the other Comment-only fields do not appear, and the prefix reads
     * CommentAuthor.
     */
    @Override
    public String toString() {
        return "CommentAuthor{" +
                "book_name='" + book_name + '\'' +
                ", cover='" + cover + '\'' +
                ", book_type=" + book_type +
                ", comic_id='" + comic_id + '\'' +
                ", audio_id='" + audio_id + '\'' +
                ", description='" + description + '\'' +
                ", audio_name='" + audio_name + '\'' +
                ", comic_name='" + comic_name + '\'' +
                ", reply_uid='" + reply_uid + '\'' +
                ", reply_nickname='" + reply_nickname + '\'' +
                ", comment_id='" + comment_id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", uid='" + uid + '\'' +
                ", time='" + time + '\'' +
                ", nickname='" + nickname + '\'' +
                ", like_num='" + like_num + '\'' +
                ", content='" + content + '\'' +
                ", reply_info='" + reply_info + '\'' +
                ", book_id='" + book_id + '\'' +
                '}';
    }


}
