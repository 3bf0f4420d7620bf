/*
 * Holds three nested parts, each with private fields behind getter and setter pairs. TextDTO
 * carries avatar, label, author id and name, and a saying; ButtonDTO carries text with a comment
 * count; GiftButtonDTO carries text with a gift count. Any of the three can be null until set.
 */
package com.weltarix.jihua.an.model;

public class ChapterCoda {
    private TextDTO text;
    private ButtonDTO button;
    private GiftButtonDTO gift_button;

    public TextDTO getText() {
        return text;
    }

    public void setText(TextDTO text) {
        this.text = text;
    }

    public ButtonDTO getButton() {
        return button;
    }

    public void setButton(ButtonDTO button) {
        this.button = button;
    }

    public GiftButtonDTO getGift_button() {
        return gift_button;
    }

    public void setGift_button(GiftButtonDTO gift_button) {
        this.gift_button = gift_button;
    }

    /**
     * All five fields are strings, author_id included, so no numeric checks apply to it.
     */
    public static class TextDTO {
        private String avatar;
        private String label;
        private String author_id;
        private String author_name;
        private String saying;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getSaying() {
            return saying;
        }

        public void setSaying(String saying) {
            this.saying = saying;
        }
    }

    public static class ButtonDTO {
        private String text;
        /**
         * comment_num is a String, not a number, so any arithmetic on the count needs a parse
         * first, and empty or non-numeric text would fail there.
         */
        private String comment_num;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }
    }

    public static class GiftButtonDTO {
        private String text;
        /**
         * gift_num is likewise a String, with the same need to parse before counting.
         */
        private String gift_num;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getGift_num() {
            return gift_num;
        }

        public void setGift_num(String gift_num) {
            this.gift_num = gift_num;
        }
    }
}
