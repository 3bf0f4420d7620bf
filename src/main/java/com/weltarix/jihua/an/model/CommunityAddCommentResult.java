/*
 * CommunityAddCommentResult holds a single comment record: ids, user data, reply target, content,
 * vip state and author status. Every field is private and is reached only through its
 * getter/setter pair, which store and return values as given. Several fields match Comment but
 * with different types, so moving data into a Comment needs conversion. pid is a String here and
 * an int in Comment, and author status uses the static IsAuthorBean rather than the inner class
 * Comment.Author.
 */
package com.weltarix.jihua.an.model;

public class CommunityAddCommentResult {
    private String uid;
    private String nickname;
    private String time;
    private String comment_id;
    private String reply_uid;
    private String reply_nickname;
    private String content;
    private String reply_info;
    /**
     * A String here, so copying it to Comment.pid, an int, requires parsing and fails on text that
     * is not a number.
     */
    private String pid;
    /**
     * An int with no initializer, so it reads 0 when no value has been set.
     */
    private int is_vip;
    /**
     * Stays null until setIs_author stores one.
     */
    private IsAuthorBean is_author;
    private int vip_type;
    private String active_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getReply_uid() {
        return reply_uid;
    }

    public void setReply_uid(String reply_uid) {
        this.reply_uid = reply_uid;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public void setReply_nickname(String reply_nickname) {
        this.reply_nickname = reply_nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_info() {
        return reply_info;
    }

    public void setReply_info(String reply_info) {
        this.reply_info = reply_info;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public IsAuthorBean getIs_author() {
        return is_author;
    }

    public void setIs_author(IsAuthorBean is_author) {
        this.is_author = is_author;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    /**
     * Static, so it can be created on its own with new IsAuthorBean(), unlike Comment.Author,
     * which needs an enclosing Comment; its fields mirror that class.
     */
    public static class IsAuthorBean {
        /**
         * contract_status : 0
         * contract_text :
         **/
        private int contract_status;
        private String contract_text;

        public int getContract_status() {
            return contract_status;
        }

        public void setContract_status(int contract_status) {
            this.contract_status = contract_status;
        }

        public String getContract_text() {
            return contract_text;
        }

        public void setContract_text(String contract_text) {
            this.contract_text = contract_text;
        }
    }
}
