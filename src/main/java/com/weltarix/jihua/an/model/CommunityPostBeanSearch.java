/*
 * A PublicPage subtype whose list holds SearchResult.LabelBean.BookComicBean entries.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * 搜索
 **/
public class CommunityPostBeanSearch extends PublicPage {

    public List<SearchResult.LabelBean.BookComicBean> list;

}
