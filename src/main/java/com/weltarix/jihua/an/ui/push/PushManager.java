/*
 * Plain holder for a push entry's label, push_key and integer status, each with a getter and an
 * unchecked setter; a new instance starts with null strings and status 0.
 */
package com.weltarix.jihua.an.ui.push;

public class PushManager {

    private String label;
    private String push_key;
    private int status;

    public String getLabel() {
        return label;
    }

    public String getPush_key() {
        return push_key;
    }

    public int getStatus() {
        return status;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPush_key(String push_key) {
        this.push_key = push_key;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
