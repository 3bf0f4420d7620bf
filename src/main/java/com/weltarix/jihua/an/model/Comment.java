/*
 * Comment is a plain data holder for one comment on a book or post, with the replies under it.
 * Most fields are public and also have getter/setter pairs, so callers can use either form;
 * neither form checks or converts anything. Replies are kept in a private list that
 * getChildren_comment creates on first use, so that getter never returns null. toString prints a
 * subset of the fields and calls each child's toString, so a whole reply tree prints as one
 * string.
 */
package com.weltarix.jihua.an.model;

import java.util.ArrayList;

public class Comment {
    public String comment_id;      //评论的唯一标识
    public String uid;              //评论者的uid
    public String time;             //评论发表时间
    public String nickname;         //评论者的昵称
    /**
     * Held as a String, so counting up or down means parsing it first; CommunityPostItem keeps its
     * like count as a long instead.
     */
    public String like_num;         //点赞数
    public String content;          //评论内容
    public String avatar;
    /**
     * 回复的用户ID
     **/
    public String reply_uid;

    /**
     * 回复的用户昵称
     **/
    public String reply_nickname;

    /**
     * 回复的评论ID
     **/
    public String reply_comment_id;

    public String reply_info;

    /**
     * 低层次评论列表
     **/
    private ArrayList<Comment> children_comment;

    public String book_id;  //所属的书籍

    /**
     * 赞标志
     **/
    public String likes;

    /**
     * An int here, while CommunityAddCommentResult carries pid as a String, so copying a value
     * between the two needs a conversion.
     */
    public int pid;

    public String active_id;//所属动态ID

    /**
     * A String here but an int in CommunityPostItem, so the two types cannot share this value
     * without converting it.
     */
    public String subscribe;

    /**
     * Starts at -1, so an object whose width was never set reads back -1 rather than 0.
     */
    public int nicknameMaxWidth = -1;

    /**
     * Private, unlike most fields, so subclasses such as CommentAuthor can reach it only through
     * getIs_vip and setIs_vip.
     */
    private int is_vip; //是否vip

    public int chosen_sort;

    public int vip_type; //会员类型

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public int getChosen_sort() {
        return chosen_sort;
    }

    public void setChosen_sort(int chosen_sort) {
        this.chosen_sort = chosen_sort;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getNicknameMaxWidth() {
        return nicknameMaxWidth;
    }

    public void setNicknameMaxWidth(int nicknameMaxWidth) {
        this.nicknameMaxWidth = nicknameMaxWidth;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * Stays null until setIs_author stores a value; no default Author is ever created here.
     */
    private Author is_author;

    /**
     * Not a static class, so each Author needs an enclosing Comment to construct it, e.g.
     * comment.new Author(); its toString prints both fields with the text in quotes.
     */
    public class Author {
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

        @Override
        public String toString() {
            return "Author{" +
                    "contract_status=" + contract_status +
                    ", contract_text='" + contract_text + '\'' +
                    '}';
        }
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getReply_comment_id() {
        return reply_comment_id;
    }

    public void setReply_comment_id(String reply_comment_id) {
        this.reply_comment_id = reply_comment_id;
    }


    /**
     * Reads and writes the same book_id field as getBook_id and setBook_id, so both pairs always
     * see one shared value.
     */
    public String getbook_id() {
        return book_id;
    }

    public void setbook_id(String book_id) {
        this.book_id = book_id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getReply_info() {
        return reply_info;
    }

    public void setReply_info(String reply_info) {
        this.reply_info = reply_info;
    }

    /**
     * Creates and stores an empty list on the first call, so callers can add replies straight away
     * without a null check.
     */
    public ArrayList<Comment> getChildren_comment() {
        if (children_comment == null) children_comment = new ArrayList<>();
        return children_comment;
    }

    /**
     * Stores the given list as is; passing null makes the next getChildren_comment call create a
     * fresh empty list.
     */
    public void setChildren_comment(ArrayList<Comment> children_comment) {
        this.children_comment = children_comment;
    }

    public Author getIs_author() {
        return is_author;
    }

    public void setIs_author(Author is_author) {
        this.is_author = is_author;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Reads the field instead of calling the getter, so printing never creates the list; a
        // null field prints as children_comment[].
        int size = children_comment != null ? children_comment.size() : 0;
        sb.append("children_comment[");
        for (int i = 0; i < size; i++) {
            if (i > 0) sb.append(", ");
            // Each child's own toString runs here, so nested replies print recursively to any
            // depth.
            sb.append(children_comment.get(i));
        }
        sb.append("]");

        // reply_uid, reply_nickname, reply_comment_id, likes, pid, active_id, subscribe,
        // nicknameMaxWidth, chosen_sort and vip_type are not printed.
        return "Comment{" +
                "comment_id='" + comment_id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", uid='" + uid + '\'' +
                ", time='" + time + '\'' +
                ", nickname='" + nickname + '\'' +
                ", like_num='" + like_num + '\'' +
                ", content='" + content + '\'' +
                ", reply_info='" + reply_info + '\'' +
                ",children_comment=" + sb + '\'' +
                ", book_id='" + book_id + '\'' +
                ", is_vip=" + is_vip +
                ", is_author=" + is_author +
                '}';
    }
}
