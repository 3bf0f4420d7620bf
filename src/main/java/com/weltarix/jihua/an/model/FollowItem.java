package com.weltarix.jihua.an.model;

public class FollowItem {

    public String avatar;
    /**
     * Status fields are plain ints that read 0 when never set, so a 0 cannot be told apart from a
     * missing value.
     */
    public int contract_status;
    public String desc;
    public int followed_status;
    public String nickname;
    /**
     * A long here, unlike the String uid fields in MessageCommentBean.
     */
    public long to_uid;

    public String getAvatar() {
        return avatar;
    }

    public int getContract_status() {
        return contract_status;
    }

    public String getDesc() {
        return desc;
    }

    public int getFollowed_status() {
        return followed_status;
    }

    public String getNickname() {
        return nickname;
    }

    public long getTo_uid() {
        return to_uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContract_status(int contract_status) {
        this.contract_status = contract_status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFollowed_status(int followed_status) {
        this.followed_status = followed_status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTo_uid(long to_uid) {
        this.to_uid = to_uid;
    }
}
