/*
 * Holds a search result as two lists: tabs and label groups. Each tab pairs a type code, a label,
 * a count text and a request path. Each label group has a title, a count text, a product type and
 * a list of result entries. Only LabelBean changes its data beyond plain setters: addList appends
 * a further batch to the list it already holds. Everything else is simple storage with getters and
 * setters.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class SearchResult {

    /**
     * tab : [{"type":1,"text":"全部","count":"1.8w","port":"/search/all"},{"type":6,"text":"用户","count":"3","port":"/search/user/user"},{"type":7,"text":"话题","count":"0","port":"/search/topic/topic"},{"type":2,"text":"小说","count":"6","port":"/search/book/book"},{"type":3,"text":"图说","count":"2948","port":"/search/comic/comic"},{"type":5,"text":"动漫","count":"292","port":"/search/animation/animation"}]
     */

    private List<TabBean> tab;
    private List<LabelBean> label;

    public List<TabBean> getTab() {
        return tab;
    }

    public void setTab(List<TabBean> tab) {
        this.tab = tab;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    /**
     * One search tab; port carries the request path for that tab, so the path travels with the tab
     * data rather than being derived from type.
     */
    public static class TabBean {
        /**
         * type : 1
         * text : 全部
         * count : 1.8w
         * port : /search/all
         */

        private int type;
        private String text;
        /**
         * Text, not a number, because counts may carry a unit suffix and are shown as given.
         */
        private String count;
        private String port;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

    }

    /**
     * One titled group of results. Its productType is a String, while each entry's productType is
     * an int, so the two cannot be compared without a conversion.
     */
    public static class LabelBean {

        /**
         * title : 热门漫画
         * count_text : 4
         */

        private String title;
        private String count_text;
        private String productType;
        private List<BookComicBean> list;


        public String getCount_text() {
            return count_text;
        }

        public void setCount_text(String count_text) {
            this.count_text = count_text;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<BookComicBean> getList() {
            return list;
        }

        /**
         * Appends to the list already held, so setList or parsing must have filled it first; on a
         * null list, or a null argument, this throws NullPointerException. Passing the same batch
         * twice adds its entries twice.
         */
        public void addList(List<BookComicBean> list) {
            this.list.addAll(list);
        }

        /**
         * Replaces the list reference outright, dropping anything addList had appended before.
         */
        public void setList(List<BookComicBean> list) {
            this.list = list;
        }

        /**
         * One result entry. book_id, audio_id and comic_id are separate long fields that stay 0
         * when not set, so a zero in one of them can mean that kind of id was never filled.
         */
        public static class BookComicBean extends CommunityPostItem {

            private long book_id;//小说编号
            private long audio_id;//有声书编号
            private String last_chapter_text;  // 最新章节 相关内容
            private long comic_id;
            private String flag;
            private String cover;
            private String name;
            private String author;
            private String description;
            /**
             * An int here, unlike the String productType of the enclosing LabelBean.
             */
            private int productType;
            private List<BookComicTag> tag;

            public long getBook_id() {
                return book_id;
            }

            public void setBook_id(long book_id) {
                this.book_id = book_id;
            }

            public long getAudio_id() {
                return audio_id;
            }

            public void setAudio_id(long audio_id) {
                this.audio_id = audio_id;
            }

            public String getLast_chapter_text() {
                return last_chapter_text;
            }

            public void setLast_chapter_text(String last_chapter_text) {
                this.last_chapter_text = last_chapter_text;
            }

            public long getComic_id() {
                return comic_id;
            }

            public void setComic_id(long comic_id) {
                this.comic_id = comic_id;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }


            /**
             * One display tag: a color string and a label text. The color stays text and must be
             * parsed before it can be used as a color value.
             */
            public static class BookComicTag {
                /**
                 * color : #FF805F
                 * tab : 热爱
                 */

                private String color;
                private String tab;

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getTab() {
                    return tab;
                }

                public void setTab(String tab) {
                    this.tab = tab;
                }
            }

            public List<BookComicTag> getTag() {
                return tag;
            }

            public void setTag(List<BookComicTag> tag) {
                this.tag = tag;
            }
        }
    }
}
