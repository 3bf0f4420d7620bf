/*
 * Pairs one BaoyueUser with a list of BaseBookComic entries; the fields are public and also
 * reachable through getters and setters.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class BookStoareBaoYueBean {
    public BaoyueUser user;
    public List<BaseBookComic> list;

    public BaoyueUser getUser() {
        return user;
    }

    public void setUser(BaoyueUser user) {
        this.user = user;
    }

    public List<BaseBookComic> getList() {
        return list;
    }

    public void setList(List<BaseBookComic> list) {
        this.list = list;
    }
}
