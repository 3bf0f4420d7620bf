package com.weltarix.jihua.an.model;

/**
 * One shortcut entry under the store banner: a label and its icon resource.
 */
public class BannerBottomItem {

    private String name;
    private int resId;

    public BannerBottomItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
