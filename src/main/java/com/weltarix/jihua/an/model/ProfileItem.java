/*
 * Serializable bean for a user profile: a UserItem, two wrapped lists of BaseBookComic for
 * collected works and works, numeric counters, int status flags and a tips string. Every field is
 * private and reached through its own getter and setter pair. These store and return values as
 * given, with no checks or copies, so callers share the lists by reference.
 */
package com.weltarix.jihua.an.model;

import java.io.Serializable;
import java.util.List;

public class ProfileItem implements Serializable {
    /**
     * Held as a String while the other counters are ints, so callers get it as text rather than a
     * number.
     */
    private String actives_num;
    /**
     * Like the other int fields, this defaults to 0 when never set, so 0 cannot be told apart from
     * a missing value.
     */
    private int blacklist;
    private CollectWorksBean collect_works;
    private int collect_works_num;
    private int comments_num;
    private int followed_status;
    private int is_me;
    private int subscribe_status;
    private String tips;
    private UserItem user;
    private WorksBean works;
    private int works_num;

    /**
     * Serialized together with the profile, so it implements Serializable; writing still throws
     * NotSerializableException if its list or any BaseBookComic in it is not serializable.
     */
    public static class CollectWorksBean implements Serializable {
        private List<BaseBookComic> list;

        public List<BaseBookComic> getList() {
            return this.list;
        }

        public void setList(List<BaseBookComic> list) {
            this.list = list;
        }
    }

    /**
     * Same shape as CollectWorksBean but a separate type, used for the works field.
     */
    public static class WorksBean implements Serializable {
        private List<BaseBookComic> list;

        public List<BaseBookComic> getList() {
            return this.list;
        }

        public void setList(List<BaseBookComic> list) {
            this.list = list;
        }
    }

    public String getActives_num() {
        return this.actives_num;
    }

    public int getBlacklist() {
        return this.blacklist;
    }

    public CollectWorksBean getCollect_works() {
        return this.collect_works;
    }

    public int getCollect_works_num() {
        return this.collect_works_num;
    }

    public int getComments_num() {
        return this.comments_num;
    }

    public int getFollowed_status() {
        return this.followed_status;
    }

    public int getIs_me() {
        return this.is_me;
    }

    public int getSubscribe_status() {
        return this.subscribe_status;
    }

    public String getTips() {
        return this.tips;
    }

    public UserItem getUser() {
        return this.user;
    }

    public WorksBean getWorks() {
        return this.works;
    }

    public int getWorks_num() {
        return this.works_num;
    }

    public void setActives_num(String activesNum) {
        this.actives_num = activesNum;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public void setCollect_works(CollectWorksBean collectWorksBean) {
        this.collect_works = collectWorksBean;
    }

    public void setCollect_works_num(int collectWorksNum) {
        this.collect_works_num = collectWorksNum;
    }

    public void setComments_num(int commentsNum) {
        this.comments_num = commentsNum;
    }

    public void setFollowed_status(int followedStatus) {
        this.followed_status = followedStatus;
    }

    public void setIs_me(int isMe) {
        this.is_me = isMe;
    }

    public void setSubscribe_status(int subscribeStatus) {
        this.subscribe_status = subscribeStatus;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUser(UserItem userItem) {
        this.user = userItem;
    }

    public void setWorks(WorksBean worksBean) {
        this.works = worksBean;
    }

    public void setWorks_num(int worksNum) {
        this.works_num = worksNum;
    }
}
