/*
 * Groups banner entries, hot words and labels in one object. The fields are public and also have
 * accessors, so callers may read or replace them directly. Each list stays null until it is set.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class BookComicStoare {

    public List<PublicIntent> banner;
    public List<String> hot_word;
    public List<BaseLabelBean> label;

    public List<PublicIntent> getBanner() {
        return banner;
    }

    public List<String> getHot_word() {
        return hot_word;
    }

    public List<BaseLabelBean> getLabel() {
        return label;
    }

    public void setBanner(List<PublicIntent> banner) {
        this.banner = banner;
    }

    public void setHot_word(List<String> hot_word) {
        this.hot_word = hot_word;
    }

    public void setLabel(List<BaseLabelBean> label) {
        this.label = label;
    }
}
