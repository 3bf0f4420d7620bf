/*
 * Plain data holder for one comment result on a book. It carries the comment and book identifiers,
 * the text, the names and ids of the poster and reply target, the time, VIP info and a nested
 * contract record. Every field is private with a getter and setter that do no checking. Unset
 * fields stay at Java defaults, null or 0.
 */
package com.weltarix.jihua.an.model;

public class BookComicAddCommentResult {

    /**
     * comment_id and book_id are Strings here, while the ObjectBox entities in this package key
     * books by long, so matching them needs a conversion.
     */
    private String comment_id;
    /**
     * num and pid are ints with no range enforced here.
     */
    private int num;
    private String content;
    private String reply_uid;
    private String reply_nickname;
    private String uid;
    private int pid;
    private String nickname;
    private String time;
    private String book_id;
    private String book_name;
    /**
     * is_vip and vip_type are ints rather than booleans; this class assigns no meaning to their
     * values.
     */
    private int is_vip;
    private String avatar;
    private int vip_type;
    private String reply_info;
    /**
     * Despite its name this is a nested object, not a flag. It stays null until set.
     */
    private IsAuthorAliyunTokenBean is_author;

    public String getAvatar() {
        return avatar;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the held object itself, not a copy, so changes made through it show up in this
     * result.
     */
    public IsAuthorAliyunTokenBean getIs_author() {
        return is_author;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public int getPid() {
        return pid;
    }

    public String getReply_info() {
        return reply_info;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public String getReply_uid() {
        return reply_uid;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the given reference as is; a null argument clears the nested record.
     */
    public void setIs_author(IsAuthorAliyunTokenBean is_author) {
        this.is_author = is_author;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setReply_info(String reply_info) {
        this.reply_info = reply_info;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    public void setReply_uid(String reply_uid) {
        this.reply_uid = reply_uid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    /**
     * Two-field record of contract_status and contract_text; nothing in this class interprets the
     * status value.
     */
    public static class IsAuthorAliyunTokenBean {

        private int contract_status;
        private String contract_text;

        public int getContract_status() {
            return contract_status;
        }

        public String getContract_text() {
            return contract_text;
        }

        public void setContract_status(int contract_status) {
            this.contract_status = contract_status;
        }

        public void setContract_text(String contract_text) {
            this.contract_text = contract_text;
        }
    }
}
