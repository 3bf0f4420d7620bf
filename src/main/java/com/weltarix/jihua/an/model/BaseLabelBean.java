package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One labelled section of a store or recommendation page: its title, display style and the
 * works in it. can_more shows the "more" link (opened with cat), can_refresh the "change batch"
 * link (reloaded by recommend_id). As a BaseAd, a section with ad_type other than 0 is an ad slot.
 */
public class BaseLabelBean extends BaseAd {

    public String label;
    public String sub_title;
    public String right_title;
    public int recommend_id;
    public int style;
    public boolean can_more;
    public boolean can_refresh;
    public String cat;
    public List<BaseBookComic> list;

    public BaseLabelBean() {
    }

    /**
     * A section built locally, e.g. a page of recommendations shown with style 10.
     */
    public BaseLabelBean(int style, List<BaseBookComic> list) {
        this.style = style;
        this.list = list;
    }

    public String getLabel() {
        return label;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getRight_title() {
        return right_title;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public int getStyle() {
        return style;
    }

    public boolean isCan_more() {
        return can_more;
    }

    public boolean isCan_refresh() {
        return can_refresh;
    }

    public List<BaseBookComic> getList() {
        return list;
    }
}
