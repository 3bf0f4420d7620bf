/*
 * Mutable bean describing one circle: its ids, title, description, icon, display order and
 * counters, each read and written through a plain snake_case getter and setter. Nothing is
 * validated or derived, so the two values behind the members and views figures are never kept in
 * step by this class. An unset field reads as null, except display_order, which reads as 0.
 */
package com.weltarix.jihua.an.model;

public class CircleItem {
    private String circle_id;
    private String description;
    /**
     * This is the only primitive field. Sorting by it puts items that never received an order
     * together at 0.
     */
    private int display_order;
    private String icon;
    private String id;
    private String id_type;
    /**
     * The members count is held as a String, as views is, so numeric comparison or arithmetic
     * needs a parse that can fail on non-numeric text. members_text is stored separately and is
     * not computed from it.
     */
    private String members;
    private String members_text;
    /**
     * subscribe is a String rather than a boolean, so callers test its text instead of a flag.
     */
    private String subscribe;
    private String title;
    private String to_book_id;
    private String views;
    private String views_text;

    public String getCircle_id() {
        return circle_id;
    }

    public String getDescription() {
        return description;
    }

    public int getDisplay_order() {
        return display_order;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getId_type() {
        return id_type;
    }

    public String getMembers() {
        return members;
    }

    public String getMembers_text() {
        return members_text;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public String getTitle() {
        return title;
    }

    public String getTo_book_id() {
        return to_book_id;
    }

    public String getViews() {
        return views;
    }

    public String getViews_text() {
        return views_text;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay_order(int display_order) {
        this.display_order = display_order;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public void setMembers_text(String members_text) {
        this.members_text = members_text;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo_book_id(String to_book_id) {
        this.to_book_id = to_book_id;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setViews_text(String views_text) {
        this.views_text = views_text;
    }
}
