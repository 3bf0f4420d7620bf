package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One page of users found by a search; the paging fields come from PublicPage.
 */
public class UserResultItem extends PublicPage {

    public List<UserItem> list;

    public List<UserItem> getList() {
        return list;
    }
}
