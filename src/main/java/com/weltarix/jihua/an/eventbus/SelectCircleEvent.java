/*
 * Mutable event that names a selected circle by id and name and carries a flag that defaults to
 * true.
 */
package com.weltarix.jihua.an.eventbus;

public class SelectCircleEvent {

    private String circle_id;
    private String circle_name;

    /**
     * Stays true unless the three-argument constructor or setDirectSelectCircle changes it, so the
     * two-argument constructor always produces a direct selection.
     */
    private boolean isDirectSelectCircle = true;

    public SelectCircleEvent(String circle_id, String circle_name) {
        this.circle_id = circle_id;
        this.circle_name = circle_name;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public boolean isDirectSelectCircle() {
        return isDirectSelectCircle;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setDirectSelectCircle(boolean directSelectCircle) {
        isDirectSelectCircle = directSelectCircle;
    }

    /**
     * Sets all three fields, which lets a sender mark the selection as not direct.
     */
    public SelectCircleEvent(String circle_id, String circle_name, boolean isDirectSelectCircle) {
        this.circle_id = circle_id;
        this.circle_name = circle_name;
        this.isDirectSelectCircle = isDirectSelectCircle;
    }
}
