package com.weltarix.jihua.an.ui.view.banner_view.model;

/**
 * One speaker (narrator) of an audio book, shown as a card in the audio detail banner.
 * subscribe_status 1 means the user follows the speaker; followed_status 1 means the speaker
 * follows the user.
 */
public class BannerBean {

    private String uid;
    private String nickname;
    private String avatar;
    private int subscribe_status;
    private int followed_status;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public int getFollowed_status() {
        return followed_status;
    }

    public void setFollowed_status(int followed_status) {
        this.followed_status = followed_status;
    }
}
