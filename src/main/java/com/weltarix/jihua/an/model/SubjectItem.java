/*
 * Mutable holder for one item's data: an id, display strings, a view count, three int flags and a
 * list of BaseTag. Nothing is checked or derived; each getter returns the stored value and each
 * setter overwrites it, so fields stay null or zero until assigned.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * <p/>
 * Description: 专题
 */
public class SubjectItem {

    /**
     * Fields are public as well as reachable through the accessors below, so a direct assignment
     * and a setter change the same state.
     */
    public long id;
    public String flag;
    public String name;
    public String cover;
    public String description;
    public long views;
    public String type_text;
    public String author;
    /**
     * These three flags are ints, not booleans, so callers test them by number; an unset flag
     * reads 0.
     */
    public int is_vip;
    public int is_finish;
    public int is_baoyue;
    public String id_type;
    public List<BaseTag> tag;

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getFlag() {
        return flag;
    }

    public long getId() {
        return id;
    }

    public String getId_type() {
        return id_type;
    }

    public int getIs_baoyue() {
        return is_baoyue;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it alter this
     * item's tags.
     */
    public List<BaseTag> getTag() {
        return tag;
    }

    public String getType_text() {
        return type_text;
    }

    public long getViews() {
        return views;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setIs_baoyue(int is_baoyue) {
        this.is_baoyue = is_baoyue;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the caller's list as given, including null; later changes to that list show through
     * getTag.
     */
    public void setTag(List<BaseTag> tag) {
        this.tag = tag;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public void setViews(long views) {
        this.views = views;
    }


}
