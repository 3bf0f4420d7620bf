/*
 * Pairs a topic's base info with one SubjectBeanItem object held in the field named list. Each has
 * a getter and setter.
 */
package com.weltarix.jihua.an.model;

public class SubjectBean {
    public SubjectBaseInfo base_info;
    public SubjectBeanItem list;

    public SubjectBaseInfo getBase_info() {
        return base_info;
    }

    public SubjectBeanItem getList() {
        return list;
    }

    public void setBase_info(SubjectBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    public void setList(SubjectBeanItem list) {
        this.list = list;
    }
}
