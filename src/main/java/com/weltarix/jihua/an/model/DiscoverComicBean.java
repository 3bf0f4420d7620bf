package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * The sections of the comic home page (item_list of DiscoverComicData); the paging fields come
 * from PublicPage.
 */
public class DiscoverComicBean extends PublicPage {

    public List<BaseLabelBean> list;
}
