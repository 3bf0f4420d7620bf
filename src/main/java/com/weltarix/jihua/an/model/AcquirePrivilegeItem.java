/*
 * Plain holder for one list entry: a local icon number and a label set through the constructor,
 * plus icon, action, url and desc strings that start as null and are filled only through setters.
 * Every other member just reads or writes one field with no checks.
 */
package com.weltarix.jihua.an.model;

public class AcquirePrivilegeItem {
    private int localIcon;
    private String icon;
    private String label;
    private String action;
    private String url;
    private String desc;

    /**
     * Only localIcon and label are set here, so getIcon, getAction, getUrl and getDesc return null
     * until their setters run.
     */
    public AcquirePrivilegeItem(int localIcon, String label) {
        this.localIcon = localIcon;
        this.label = label;
    }

    public String getAction() {
        return action;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
