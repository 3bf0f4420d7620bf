package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One page of a topic's works; the paging fields come from PublicPage.
 */
public class SubjectBeanItem extends PublicPage {

    public List<SubjectItem> list;
}
