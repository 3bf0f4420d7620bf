/*
 * Holds one book-info reply as plain mutable beans: an outer object inheriting from BaseResponse
 * carries a book record, an int collect flag, a list of comments and a list of labels, and each
 * label carries its own list of book entries. No method does more than read or write one field, so
 * nothing here checks, converts or links values, and unset fields keep Java defaults: null for
 * objects and lists, 0 for int, false for boolean. Callers reach the nested data through getBook,
 * getComment and getLabel. The nested classes are static, so they can be created without an outer
 * instance. Field names keep their underscores and every accessor repeats them, as in
 * getIs_collect, so renaming a field means renaming its getter and setter too.
 */
package com.weltarix.jihua.an.beans.response;

import com.ralvovio.library.mvp.BaseResponse;

import java.util.List;

/**
 * Adds four fields on top of BaseResponse; none of the methods below touch inherited state, which
 * is left entirely to the base class.
 */
public class BookInfoResponse extends  BaseResponse {

    /**
     * Null until setBook runs; all book detail hangs off this one reference, so readers must
     * null-check it before going deeper.
     */
    private BookBean book;
    /**
     * Kept as an int rather than a boolean, so the accessors pass any integer through unchanged;
     * with no setter call it reads 0, and no code here gives values a meaning.
     */
    private int is_collect;
    /**
     * Both lists start null rather than empty until set, so a missing list and an empty one are
     * different states, and loops over them need a null check first.
     */
    private List<CommentBean> comment;
    private List<LabelBean> label;

    public BookBean getBook() {
        return book;
    }

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries on the result
     * changes this object.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setBook(BookBean book) {
        this.book = book;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Stores the caller's list by reference, so later edits the caller makes to that list show up
     * through getComment.
     */
    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    /**
     * One book's detail record, mixing free text, counts held as String, an int id, int flags, a
     * nested AttributeBean and a list of TagBean.
     */
    public static class BookBean {

        private AttributeBean attribute;
        private String author;
        /**
         * The only int identifier here; like every int field it reads 0 when never set, so this
         * class alone cannot tell 0 apart from a missing value.
         */
        private int book_id;
        private String chapter_label;
        private String cover;
        private String description;
        private String display_label;
        /**
         * finished (String) and is_finished (int) are separate fields with no link between them;
         * setting one leaves the other unchanged, so a caller that changes one must also set the
         * other to keep them in agreement.
         */
        private String finished;
        private String flag;
        private int is_finished;
        private String is_vip_description;
        private int is_vip_status;
        private String last_chapter;
        private String last_chapter_time;
        private String name;
        /**
         * This String score is independent of AttributeBean's score; the two can hold different
         * values, and neither is read from the other.
         */
        private String score;
        /**
         * total_comment and total_words are Strings, so any arithmetic needs a parse first;
         * Integer.parseInt(null) or Integer.parseInt("") throws NumberFormatException, so check
         * for null and blank text before parsing.
         */
        private String total_comment;
        private String total_words;
        private List<TagBean> tag;

        public AttributeBean getAttribute() {
            return attribute;
        }

        public String getAuthor() {
            return author;
        }

        public int getBook_id() {
            return book_id;
        }

        public String getChapter_label() {
            return chapter_label;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplay_label() {
            return display_label;
        }

        public String getFinished() {
            return finished;
        }

        public String getFlag() {
            return flag;
        }

        public int getIs_finished() {
            return is_finished;
        }

        public String getIs_vip_description() {
            return is_vip_description;
        }

        public int getIs_vip_status() {
            return is_vip_status;
        }

        public String getLast_chapter() {
            return last_chapter;
        }

        public String getLast_chapter_time() {
            return last_chapter_time;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String getTotal_comment() {
            return total_comment;
        }

        public String getTotal_words() {
            return total_words;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        /**
         * Stores the reference as given; a null argument is accepted and makes getAttribute return
         * null again.
         */
        public void setAttribute(AttributeBean attribute) {
            this.attribute = attribute;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public void setChapter_label(String chapter_label) {
            this.chapter_label = chapter_label;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplay_label(String display_label) {
            this.display_label = display_label;
        }

        public void setFinished(String finished) {
            this.finished = finished;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setIs_finished(int is_finished) {
            this.is_finished = is_finished;
        }

        public void setIs_vip_description(String is_vip_description) {
            this.is_vip_description = is_vip_description;
        }

        public void setIs_vip_status(int is_vip_status) {
            this.is_vip_status = is_vip_status;
        }

        public void setLast_chapter(String last_chapter) {
            this.last_chapter = last_chapter;
        }

        public void setLast_chapter_time(String last_chapter_time) {
            this.last_chapter_time = last_chapter_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTotal_comment(String total_comment) {
            this.total_comment = total_comment;
        }

        public void setTotal_words(String total_words) {
            this.total_words = total_words;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        /**
         * Three String values, each stored beside a matching _title String; the class never pairs
         * or formats them, so callers read both halves themselves.
         */
        public static class AttributeBean {

            private String popularity;
            private String popularity_title;
            private String reading;
            private String reading_title;
            private String score;
            private String score_title;

            public String getPopularity() {
                return popularity;
            }

            public String getPopularity_title() {
                return popularity_title;
            }

            public String getReading() {
                return reading;
            }

            public String getReading_title() {
                return reading_title;
            }

            public String getScore() {
                return score;
            }

            public String getScore_title() {
                return score_title;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            public void setPopularity_title(String popularity_title) {
                this.popularity_title = popularity_title;
            }

            public void setReading(String reading) {
                this.reading = reading;
            }

            public void setReading_title(String reading_title) {
                this.reading_title = reading_title;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setScore_title(String score_title) {
                this.score_title = score_title;
            }
        }

        /**
         * Shares its fields with ListBean.TagBeanX, but the two are unrelated types. A List of one
         * cannot be passed where a List of the other is expected, so moving tags between BookBean
         * and ListBean means copying color and tab into new objects.
         */
        public static class TagBean {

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

    /**
     * One comment entry; comment_id, is_vip, like_num and uid default to 0, and the String fields
     * default to null until set. No nested class overrides equals or hashCode, so two beans with
     * equal field values still compare unequal unless they are the same object.
     */
    public static class CommentBean {

        private String avatar;
        private int comment_id;
        private String content;
        private int is_vip;
        private int like_num;
        private String nickname;
        /**
         * A single String rather than a nested bean or list, so any structure inside it is left
         * for callers to handle.
         */
        private String reply_info;
        private String time;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public int getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getLike_num() {
            return like_num;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReply_info() {
            return reply_info;
        }

        public String getTime() {
            return time;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReply_info(String reply_info) {
            this.reply_info = reply_info;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * A labelled group of book entries with its own id, style code, total and two boolean
     * switches. The boolean getters use the is prefix, as in isCan_more, while every other getter
     * uses get.
     */
    public static class LabelBean {

        private String label;
        private int recommend_id;
        private int style;
        /**
         * Stored apart from list, and nothing here keeps it equal to list.size(); for example,
         * total may be 20 while list holds 6 entries, or list may still be null.
         */
        private int total;
        private boolean can_more;
        /**
         * Both booleans read false until their setters run, so a bean that was never filled in
         * reports neither switch as on.
         */
        private boolean can_refresh;
        private List<ListBean> list;

        public String getLabel() {
            return label;
        }

        public int getRecommend_id() {
            return recommend_id;
        }

        public int getStyle() {
            return style;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isCan_more() {
            return can_more;
        }

        public boolean isCan_refresh() {
            return can_refresh;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setRecommend_id(int recommend_id) {
            this.recommend_id = recommend_id;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setCan_more(boolean can_more) {
            this.can_more = can_more;
        }

        public void setCan_refresh(boolean can_refresh) {
            this.can_refresh = can_refresh;
        }

        /**
         * One book entry inside a label group. It repeats BookBean's author, book_id, cover,
         * description, finished, flag, is_finished, name and total_words, but the classes share no
         * type, so converting between them means copying each field by hand.
         */
        public static class ListBean {

            private String author;
            private int book_id;
            private String cover;
            private String description;
            private String finished;
            private String flag;
            private int is_baoyue;
            private int is_finished;
            private int is_vip;
            private String name;
            private String total_words;
            /**
             * An int, unlike the String counts in BookBean, so it needs no parse; it reads 0 when
             * never set.
             */
            private int views;
            /**
             * A list of plain Strings with no type of its own; it is null until set, and its
             * entries are kept in the order given.
             */
            private List<String> property;
            private List<TagBeanX> tag;

            public String getAuthor() {
                return author;
            }

            public int getBook_id() {
                return book_id;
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

            public int getIs_baoyue() {
                return is_baoyue;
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

            public String getTotal_words() {
                return total_words;
            }

            public int getViews() {
                return views;
            }

            public List<String> getProperty() {
                return property;
            }

            public List<TagBeanX> getTag() {
                return tag;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setBook_id(int book_id) {
                this.book_id = book_id;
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

            public void setIs_baoyue(int is_baoyue) {
                this.is_baoyue = is_baoyue;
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

            public void setTotal_words(String total_words) {
                this.total_words = total_words;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public void setProperty(List<String> property) {
                this.property = property;
            }

            public void setTag(List<TagBeanX> tag) {
                this.tag = tag;
            }

            /**
             * Declared separately from BookBean.TagBean with the same two String fields; an
             * instance of one is never an instance of the other.
             */
            public static class TagBeanX {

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

                /**
                 * Like every setter in this file, stores the value exactly as given, with no
                 * trimming or validation, so null or empty text is kept and returned as is by
                 * getTab.
                 */
                public void setTab(String tab) {
                    this.tab = tab;
                }
            }
        }
    }
}
