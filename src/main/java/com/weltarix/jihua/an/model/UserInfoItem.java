/*
 * Holds the signed-in user's profile and account data as one object. The private fields can only
 * be read through getters, while the public fields below them can be read and written directly.
 * The two nested classes hold the author contract state and each account binding.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * The signed-in user's profile (/user/info) and "mine" page data (/user/center): identity,
 * VIP state, balances, unread counts, bindings and the server's extra entries.
 */
public class UserInfoItem {

    private String uid;
    private String nickname;
    private String avatar;
    private int gender;
    private String mobile;
    private String desc;
    private String mode;
    private int is_vip;
    private int vip_type;
    private String vip_text;
    private int comment_setting;
    private String unit;
    private String subUnit;
    /**
     * score, scoreRemain and giftRemain are text, so they must be parsed before any arithmetic,
     * unlike remain, which is an int.
     */
    private String score;
    private String scoreRemain;
    private String giftRemain;
    private int sysMsg;
    private int feedBackMsg;
    /**
     * is_author and bind_list are null unless filled, so getIs_author and getBind_list can return
     * null.
     */
    private IsAuthorBean is_author;
    private List<BindListBean> bind_list;

    /**
     * remain, has_new_user_award and message_noread_num read 0 when never set.
     */
    public int remain;
    public String today_read_duration;
    public String followNum;
    public String inviteCode;
    public String coin_tip_title;
    public String creator_center_url;
    public int has_new_user_award;
    public int message_noread_num;
    /**
     * entrances holds MineModel entries and is null when none were set.
     */
    public List<MineModel> entrances;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDesc() {
        return desc;
    }

    public String getMode() {
        return mode;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getVip_type() {
        return vip_type;
    }

    public String getVip_text() {
        return vip_text;
    }

    public int getComment_setting() {
        return comment_setting;
    }

    public String getUnit() {
        return unit;
    }

    public String getSubUnit() {
        return subUnit;
    }

    public String getScore() {
        return score;
    }

    public String getScoreRemain() {
        return scoreRemain;
    }

    public String getGiftRemain() {
        return giftRemain;
    }

    public int getSysMsg() {
        return sysMsg;
    }

    public int getFeedBackMsg() {
        return feedBackMsg;
    }

    public IsAuthorBean getIs_author() {
        return is_author;
    }

    public List<BindListBean> getBind_list() {
        return bind_list;
    }

    /**
     * The user's author contract; contract_status 2 means no contract yet.
     */
    public static class IsAuthorBean {
        /**
         * An unset contract_status reads 0, which is not the value 2 that marks no contract.
         */
        private int contract_status;

        public int getContract_status() {
            return contract_status;
        }
    }

    /**
     * One account binding (0 phone, 1 WeChat, 2 QQ): status 1 bound, 0 not; label and display
     * are the row's caption and value.
     */
    public static class BindListBean {
        private String label;
        private String display;
        /**
         * An unset status reads 0, which means not bound.
         */
        private int status;

        public String getLabel() {
            return label;
        }

        public String getDisplay() {
            return display;
        }

        public int getStatus() {
            return status;
        }
    }
}
