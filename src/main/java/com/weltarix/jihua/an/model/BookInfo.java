package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * An author's own book as returned by /creation/update-book with only book_id, used to fill the
 * edit form. status "1" ongoing, "2" finished; is_reprint "0" original work.
 */
public class BookInfo {

    private String name;
    private String description;
    private String status;
    private String is_reprint;
    private String author;
    private String cover;
    private Cid1DTO cid1;
    private List<TagsDTO> tags;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_reprint() {
        return is_reprint;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public Cid1DTO getCid1() {
        return cid1;
    }

    public List<TagsDTO> getTags() {
        return tags;
    }

    /**
     * The book's category: its id and name.
     */
    public static class Cid1DTO {
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One label of the book: its id and name.
     */
    public static class TagsDTO {
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
