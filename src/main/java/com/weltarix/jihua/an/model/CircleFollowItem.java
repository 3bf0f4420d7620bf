/*
 * Mutable bean for one followed circle. It holds the circle's icon, id and title, a record id, a
 * user id and a count of new actives, all read and written through snake_case getters and setters
 * with no checks.
 */
package com.weltarix.jihua.an.model;

public class CircleFollowItem {
    private String circle_icon;
    private String circle_id;
    private String circle_title;
    private String id;
    /**
     * This is a primitive long, so an instance that never had it set reports 0 rather than null.
     */
    private long new_actives;
    private String uid;

    public String getCircle_icon() {
        return circle_icon;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getCircle_title() {
        return circle_title;
    }

    public String getId() {
        return id;
    }

    public long getNew_actives() {
        return new_actives;
    }

    public String getUid() {
        return uid;
    }

    public void setCircle_icon(String circle_icon) {
        this.circle_icon = circle_icon;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_title(String circle_title) {
        this.circle_title = circle_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNew_actives(long new_actives) {
        this.new_actives = new_actives;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
