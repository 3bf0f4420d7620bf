/*
 * A plain holder for one book entry: a numeric id, cover, name, and nested objects for category,
 * status, word count and online state. Each field is private and reached only through its getter
 * and setter pair, with no checks or conversions in between.
 */
package com.weltarix.jihua.an.model;

public class BookListItem {
    private long book_id;
    private ValueDTO category;
    private String cover;
    private String name;
    private OnlineDTO online;
    /**
     * Boxed Integer lets online_status and productType stay null when no value is set, unlike the
     * primitive book_id, which defaults to 0.
     */
    private Integer online_status;
    private Integer productType;
    private ValueDTO status;
    private ValueDTO words;

    public long getBook_id() {
        return book_id;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public ValueDTO getCategory() {
        return category;
    }

    public void setCategory(ValueDTO category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OnlineDTO getOnline() {
        return online;
    }

    public void setOnline(OnlineDTO online) {
        this.online = online;
    }

    public Integer getOnline_status() {
        return online_status;
    }

    public void setOnline_status(Integer online_status) {
        this.online_status = online_status;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public ValueDTO getStatus() {
        return status;
    }

    public void setStatus(ValueDTO status) {
        this.status = status;
    }

    public ValueDTO getWords() {
        return words;
    }

    public void setWords(ValueDTO words) {
        this.words = words;
    }

    /**
     * Pairs a label with a value, both strings; category, status and words all share this shape.
     */
    public static class ValueDTO {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Carries an image string and an Integer value that stays null until set.
     */
    public static class OnlineDTO {
        private String image;
        private Integer value;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Integer getValue() {
            return value;
        }

        public void setValue(Integer value) {
            this.value = value;
        }
    }
}
