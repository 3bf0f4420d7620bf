/*
 * Holds a mutable, serializable record of an author's profile. Top-level counters and status codes
 * sit beside a UserBean for identity, which wraps an IsAuthorBean, a paged WorksBean and an
 * unpaged CollectWorksBean. Both of those list ProductInfo items, each carrying TagBean lists. No
 * method computes or checks anything: getters return the stored field and setters overwrite it, so
 * all state is whatever callers last put in. The nested types are static, so each can be built,
 * passed or serialized without an AuthorInfo instance.
 */
package com.weltarix.jihua.an.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object writes every reachable field, so each nested type also
 * implements Serializable, and the lists must be Serializable implementations at runtime. With no
 * serialVersionUID declared, the runtime derives one from the class shape, so adding or renaming a
 * field changes it.
 */
public class AuthorInfo implements Serializable {

    /**
     * Stays null until set, as do user and works, so readers must null-check before going deeper.
     */
    private CollectWorksBean collect_works;
    /**
     * Stored on its own. Nothing ties it to works.total_count or to the size of any list.
     */
    private int comments_num;
    /**
     * Status codes are kept as plain ints with no range check. Any value, including the default 0,
     * is accepted.
     */
    private int followed_status;
    /**
     * The getter is named isHas_next, following the JavaBeans boolean convention, while the setter
     * keeps the setHas_next form.
     */
    private boolean has_next;
    private int is_me;
    private int subscribe_status;
    private UserBean user;
    private WorksBean works;
    /**
     * Stored independently of works.total_count and works.list. The two can disagree unless the
     * caller keeps them in step.
     */
    private int works_num;

    public CollectWorksBean getCollect_works() {
        return collect_works;
    }

    public int getComments_num() {
        return comments_num;
    }

    public int getFollowed_status() {
        return followed_status;
    }

    public int getIs_me() {
        return is_me;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public UserBean getUser() {
        return user;
    }

    public WorksBean getWorks() {
        return works;
    }

    public int getWorks_num() {
        return works_num;
    }

    /**
     * Returns false until set, because that is the boolean default.
     */
    public boolean isHas_next() {
        return has_next;
    }

    /**
     * Keeps the reference passed in without copying it. Later changes to that object show through
     * this one, and the same holds for every object and list setter below.
     */
    public void setCollect_works(CollectWorksBean collect_works) {
        this.collect_works = collect_works;
    }

    public void setComments_num(int comments_num) {
        this.comments_num = comments_num;
    }

    public void setFollowed_status(int followed_status) {
        this.followed_status = followed_status;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }

    public void setIs_me(int is_me) {
        this.is_me = is_me;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setWorks(WorksBean works) {
        this.works = works;
    }

    public void setWorks_num(int works_num) {
        this.works_num = works_num;
    }

    /**
     * Holds a single list with no paging fields, unlike WorksBean, even though both hold
     * ProductInfo items.
     */
    public static class CollectWorksBean implements Serializable {
        private List<ProductInfo> list;

        /**
         * Returns the stored list itself, so adding to or clearing it changes this bean's state,
         * and it may be null.
         */
        public List<ProductInfo> getList() {
            return list;
        }

        public void setList(List<ProductInfo> list) {
            this.list = list;
        }
    }

    /**
     * Static, so instances hold no reference to an enclosing AuthorInfo.
     */
    public static class UserBean implements Serializable{

        private String avatar;
        private String desc;
        /**
         * May be null independently of the other user fields. Callers reading contract_status must
         * check it first.
         */
        private IsAuthorBean is_author;
        private String nickname;
        private int status;
        /**
         * Kept as a String, while the product ids in ProductInfo are longs, so comparing the two
         * needs a conversion.
         */
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public IsAuthorBean getIs_author() {
            return is_author;
        }

        public String getNickname() {
            return nickname;
        }

        public int getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIs_author(IsAuthorBean is_author) {
            this.is_author = is_author;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Pairs a numeric code with a text. Neither setter keeps them consistent with each other.
         */
        public static class IsAuthorBean implements Serializable{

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

    /**
     * Paging values are stored exactly as set. Nothing keeps total_page equal to total_count
     * divided by page_size rounded up; for 25 items at 10 per page that would be 3. Nothing keeps
     * list.size() within page_size either.
     */
    public static class WorksBean  implements Serializable{

        /**
         * No base is enforced, so whether the first page is 0 or 1 depends on whoever sets it.
         */
        private int current_page;
        private List<ProductInfo> list;
        private int page_size;
        private int total_count;
        private int total_page;

        public int getCurrent_page() {
            return current_page;
        }

        public List<ProductInfo> getList() {
            return list;
        }

        public int getPage_size() {
            return page_size;
        }

        public int getTotal_count() {
            return total_count;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setList(List<ProductInfo> list) {
            this.list = list;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }

    /**
     * Shared by WorksBean and CollectWorksBean, so a change here alters both lists' element shape
     * and their serialized form.
     */
    public static class ProductInfo implements Serializable {

        /**
         * The three numeric ids default to 0 when unset. A 0 cannot be told apart from an explicit
         * zero.
         */
        private long audio_id;
        private String author;
        /**
         * A String, while audio_id, book_id and comic_id are longs.
         */
        private String author_id;
        private long book_id;
        private int book_type;
        private long comic_id;
        private String cover;
        private String description;
        /**
         * Three separate fields describe finishing: this String plus the ints is_finish and
         * is_finished. Setting one does not update the others.
         */
        private String finished;
        private String flag;
        private String horizontal_cover;
        private int is_baoyue;
        private int is_finish;
        private int is_finished;
        /**
         * Int flags accept any value, since there is no boolean conversion or check.
         */
        private int is_vip;
        private String name;
        /**
         * Two independent TagBean lists, either of which may be null or empty. Code rendering tags
         * must handle both cases.
         */
        private List<TagBean> new_tag;
        private List<TagBean> tag;
        private String vertical_cover;
        /**
         * A plain int, so values above 2147483647 cannot be stored here.
         */
        private int views;

        public long getAudio_id() {
            return audio_id;
        }

        public String getAuthor() {
            return author;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public long getBook_id() {
            return book_id;
        }

        public int getBook_type() {
            return book_type;
        }

        public long getComic_id() {
            return comic_id;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getFinished() {
            return finished;
        }

        public String getFlag() {
            return flag;
        }

        public String getHorizontal_cover() {
            return horizontal_cover;
        }

        public int getIs_baoyue() {
            return is_baoyue;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public int getIs_finished() {
            return is_finished;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getName() {
            return name;
        }

        public List<TagBean> getNew_tag() {
            return new_tag;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public String getVertical_cover() {
            return vertical_cover;
        }

        public int getViews() {
            return views;
        }

        public void setAudio_id(long audio_id) {
            this.audio_id = audio_id;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public void setBook_id(long book_id) {
            this.book_id = book_id;
        }

        public void setBook_type(int book_type) {
            this.book_type = book_type;
        }

        public void setComic_id(long comic_id) {
            this.comic_id = comic_id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFinished(String finished) {
            this.finished = finished;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setHorizontal_cover(String horizontal_cover) {
            this.horizontal_cover = horizontal_cover;
        }

        public void setIs_baoyue(int is_baoyue) {
            this.is_baoyue = is_baoyue;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public void setIs_finished(int is_finished) {
            this.is_finished = is_finished;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew_tag(List<TagBean> new_tag) {
            this.new_tag = new_tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        public void setVertical_cover(String vertical_cover) {
            this.vertical_cover = vertical_cover;
        }

        public void setViews(int views) {
            this.views = views;
        }

        /**
         * Nested in ProductInfo rather than at top level, so it is referred to as
         * AuthorInfo.ProductInfo.TagBean.
         */
        public static class TagBean implements Serializable {

            /**
             * Both fields are free-form Strings with no format check applied when set.
             */
            private String color;
            private String tab;

            public String getColor() {
                return color;
            }

            public String getTab() {
                return tab;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setTab(String tab) {
                this.tab = tab;
            }
        }
    }
}
