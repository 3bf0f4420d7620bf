/*
 * Holds a tag's display text (tab) and color as public strings with matching getters and setters;
 * it implements Serializable so instances can be written out as bytes.
 */
package com.weltarix.jihua.an.model;

import java.io.Serializable;

/**
 * 标签的通用数据模型
 */

public class BaseTag implements Serializable {

    public String color;

    public String tab;

    public String getColor() {
        return color;
    }

    public String getTab() {
        return tab;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    @Override
    public String toString() {
        return "BaseTag{" +
                "tab='" + tab + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
