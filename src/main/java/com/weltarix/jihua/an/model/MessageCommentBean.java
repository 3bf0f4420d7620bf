package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * Adds a list of ActiveCommentBean to the fields inherited from PublicPage.
 */
public class MessageCommentBean extends PublicPage{

    /**
     * Null until set, not replaced with an empty list.
     */
    private List<ActiveCommentBean> list;

    public List<ActiveCommentBean> getList() {
        return list;
    }

    public void setList(List<ActiveCommentBean> list) {
        this.list = list;
    }

    /**
     * Ids are Strings here, so compare them with equals rather than ==, and check for null first.
     */
    public static class ActiveCommentBean {

        private String active_content;
        private String active_id;
        private String active_id_type;
        private String avatar;
        private String book_id;
        private String book_name;
        private String comment_id;
        private String content;
        /**
         * flowers and time are Strings, so counting or ordering by them needs parsing.
         */
        private String flowers;
        private String image;
        /**
         * Uses the IsAuthor type nested in UserItem, so changes to that type affect this model
         * too.
         */
        private UserItem.IsAuthor is_author;
        /**
         * is_vip and vip_type are ints and read 0 when never set.
         */
        private int is_vip;
        private String nickname;
        private String notice_type;
        private String p_content;
        private String p_nickname;
        /**
         * p_uid, p_nickname, p_content and pid are fields separate from reply_uid and
         * reply_nickname, and each one is set on its own.
         */
        private String p_uid;
        private String pid;
        private String reply_info;
        private String time;
        private String uid;
        private int vip_type;
        private String reply_uid;
        private String reply_nickname;
        /**
         * A String here, while MineModel.productType is an int, so moving the value between the
         * two needs conversion.
         */
        private String productType;

        public String getActive_content() {
            return active_content;
        }

        public String getActive_id() {
            return active_id;
        }

        public String getActive_id_type() {
            return active_id_type;
        }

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

        public String getFlowers() {
            return flowers;
        }

        public String getImage() {
            return image;
        }

        public UserItem.IsAuthor getIs_author() {
            return is_author;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNotice_type() {
            return notice_type;
        }

        public String getP_content() {
            return p_content;
        }

        public String getP_nickname() {
            return p_nickname;
        }

        public String getP_uid() {
            return p_uid;
        }

        public String getPid() {
            return pid;
        }

        public String getReply_info() {
            return reply_info;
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

        public String getReply_uid() {
            return reply_uid;
        }

        public String getReply_nickname() {
            return reply_nickname;
        }

        public String getProductType() {
            return productType;
        }

        public void setActive_content(String active_content) {
            this.active_content = active_content;
        }

        public void setActive_id(String active_id) {
            this.active_id = active_id;
        }

        public void setActive_id_type(String active_id_type) {
            this.active_id_type = active_id_type;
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

        public void setFlowers(String flowers) {
            this.flowers = flowers;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_author(UserItem.IsAuthor is_author) {
            this.is_author = is_author;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNotice_type(String notice_type) {
            this.notice_type = notice_type;
        }

        public void setP_content(String p_content) {
            this.p_content = p_content;
        }

        public void setP_nickname(String p_nickname) {
            this.p_nickname = p_nickname;
        }

        public void setP_uid(String p_uid) {
            this.p_uid = p_uid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setReply_info(String reply_info) {
            this.reply_info = reply_info;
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

        public void setReply_uid(String reply_uid) {
            this.reply_uid = reply_uid;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }
    }
}
