package com.weltarix.jihua.an.model;

public class MineUserInfoBean {
    public String title;
    public String itemName;
    private String avatar;
    public boolean isDialog;
    public boolean subscript;
    public boolean isAvatar;
    public boolean isTopLine;

    /**
     * Kept so the class can still be created without arguments now that the full constructor
     * exists.
     */
    public MineUserInfoBean() {

    }

    public MineUserInfoBean(String title, String itemName, boolean isDialog, boolean subscript, boolean isAvatar,String avatar, boolean TopLine) {
        this.title = title;
        this.itemName = itemName;
        this.isDialog = isDialog;
        this.subscript = subscript;
        this.isAvatar = isAvatar;
        this.avatar = avatar;
        // The parameter TopLine fills the field isTopLine.
        this.isTopLine = TopLine;

    }


    public String getAvatar() {
        return avatar;
    }

    public boolean isAvatar() {
        return isAvatar;
    }

    /**
     * This boolean overload sets isAvatar, and the String overload sets avatar, so the argument
     * type decides which field changes.
     */
    public void setAvatar(boolean avatar) {
        isAvatar = avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSubscript() {
        return subscript;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSubscript(boolean subscript) {
        this.subscript = subscript;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
