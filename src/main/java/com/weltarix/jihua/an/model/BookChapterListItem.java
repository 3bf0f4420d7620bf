package com.weltarix.jihua.an.model;

/**
 * One chapter in the author's chapter list (/creation/chapter-list). update_at and words are
 * label/value pairs; status also carries the colour to show it in.
 */
public class BookChapterListItem {

    private long chapter_id;
    private String chapter_title;
    private ValueDTO update_at;
    private ValueDTO words;
    private StatusDTO status;

    public long getChapter_id() {
        return chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public ValueDTO getUpdate_at() {
        return update_at;
    }

    public ValueDTO getWords() {
        return words;
    }

    public StatusDTO getStatus() {
        return status;
    }

    public static class ValueDTO {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    public static class StatusDTO {
        private String value;
        private String color;

        public String getValue() {
            return value;
        }

        public String getColor() {
            return color;
        }
    }
}
