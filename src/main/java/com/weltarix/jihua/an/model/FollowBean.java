package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One page of followed users or fans; the paging fields come from PublicPage.
 */
public class FollowBean extends PublicPage {

    public List<FollowItem> list;
}
