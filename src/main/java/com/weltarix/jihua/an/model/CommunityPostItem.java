/*
 * CommunityPostItem describes one community post. It holds ids, author data, title and content,
 * counters, like, dislike and vip flags, author status, image addresses and a list of attached
 * Comment objects. Every field is private and has a plain getter/setter pair that stores and
 * returns values without copying or checks. Unlike Comment.getChildren_comment, the list getters
 * here return whatever was stored, including null, so callers must check before iterating.
 * Counters are longs and flags are ints, which differs from Comment, where like_num and subscribe
 * are Strings.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class CommunityPostItem {

    private String active_id;
    private String active_id_type;
    private String circle_id;
    /**
     * Both top markers are ints with no initializer, so they read 0 until set.
     */
    private int circle_top;
    private int active_top;
    private String uid;
    private String avatar;
    private String nickname;
    private String title;
    /**
     * Both counters are long, so very large counts do not overflow an int and need no parsing,
     * unlike Comment.like_num, which is a String.
     */
    private long comment_num;
    private long like_num;
    private String content;
    private String time;
    private int vip_type;
    /**
     * An int here, while Comment.subscribe is a String, so moving the value between the two types
     * needs a conversion.
     */
    private int subscribe;
    /**
     * Held as a String, while is_like beside it is an int, so the two flags have to be read and
     * compared in different ways.
     */
    private String is_dislike;
    private int is_like;
    private String circle_title;
    private int is_vip;
    /**
     * Uses Comment.Author, an inner class, so building a value needs an enclosing Comment, e.g.
     * new Comment().new Author().
     */
    private Comment.Author is_author;
    /**
     * Images are kept as a list of plain strings.
     */
    private List<String> images;
    private List<Comment> comment_list;

    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public String getActive_id_type() {
        return active_id_type;
    }

    public void setActive_id_type(String active_id_type) {
        this.active_id_type = active_id_type;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public int getCircle_top() {
        return circle_top;
    }

    public void setCircle_top(int circle_top) {
        this.circle_top = circle_top;
    }

    public int getActive_top() {
        return active_top;
    }

    public void setActive_top(int active_top) {
        this.active_top = active_top;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getComment_num() {
        return comment_num;
    }

    public void setComment_num(long comment_num) {
        this.comment_num = comment_num;
    }

    public long getLike_num() {
        return like_num;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public String getIs_dislike() {
        return is_dislike;
    }

    public void setIs_dislike(String is_dislike) {
        this.is_dislike = is_dislike;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getCircle_title() {
        return circle_title;
    }

    public void setCircle_title(String circle_title) {
        this.circle_title = circle_title;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public Comment.Author getIs_author() {
        return is_author;
    }

    public void setIs_author(Comment.Author is_author) {
        this.is_author = is_author;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this post, and it is
     * null when never set.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Returns the stored list with no lazy creation, so it may be null, unlike
     * Comment.getChildren_comment.
     */
    public List<Comment> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<Comment> comment_list) {
        this.comment_list = comment_list;
    }

}
