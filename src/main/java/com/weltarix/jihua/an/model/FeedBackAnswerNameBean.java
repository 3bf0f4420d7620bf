package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One named group of feedback answers. list is null until set, not empty.
 */
public class FeedBackAnswerNameBean {
    public List<FeedBackAnswerListBean> list;
    public String                         name;

    public List<FeedBackAnswerListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<FeedBackAnswerListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
