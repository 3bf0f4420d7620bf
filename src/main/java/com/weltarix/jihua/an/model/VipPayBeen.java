package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * The VIP / monthly-subscription pay page: the user's subscription state, an optional activity
 * banner, the pay tiers and the explanation lines (about).
 */
public class VipPayBeen {

    private UserBean user;
    private ActivityBean activity;
    private List<PayBeen.ItemsBean> list;
    private List<String> about;

    public UserBean getUser() {
        return user;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public List<PayBeen.ItemsBean> getList() {
        return list;
    }

    public List<String> getAbout() {
        return about;
    }

    /**
     * baoyue_status 1 means subscribed; vip_type is the kind of the current subscription.
     */
    public static class UserBean {
        private String nickname;
        private String avatar;
        private String expiry_date;
        private int baoyue_status;
        private int vip_type;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getExpiry_date() {
            return expiry_date;
        }

        public int getBaoyue_status() {
            return baoyue_status;
        }

        public int getVip_type() {
            return vip_type;
        }
    }

    /**
     * A promotion banner: its text and the page it opens.
     */
    public static class ActivityBean {
        private String text;
        private String link_url;

        public String getText() {
            return text;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
