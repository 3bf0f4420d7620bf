/*
 * Holds the shelf comics with announcements and recommendations. announcement and recommend_list
 * have getters and setters, while list is reached only as a public field.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * 图说 实体
 */
public class ShelfComicBeen {

    public List<Comic> list;
    public List<Announce> announcement;
    public List<BaseBookComic> recommend_list;

    public List<Announce> getAnnouncement() {
        return announcement;
    }

    public List<BaseBookComic> getRecommend_list() {
        return recommend_list;
    }

    public void setAnnouncement(List<Announce> announcement) {
        this.announcement = announcement;
    }

    public void setRecommend_list(List<BaseBookComic> recommend_list) {
        this.recommend_list = recommend_list;
    }

    @Override
    public String toString() {
        // Unlike the book and audio shelf classes, this prints all three lists, which calls
        // toString on every element.
        return "ShelfComicBeen{" +
                "list=" + list +
                ", announcement=" + announcement +
                ", recommend_list=" + recommend_list +
                '}';
    }

}
