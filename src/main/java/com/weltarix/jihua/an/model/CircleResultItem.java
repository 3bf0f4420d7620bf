package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One page of circles (circle selection and circle search); the paging fields come from
 * PublicPage.
 */
public class CircleResultItem extends PublicPage {

    public List<CircleItem> list;

    public List<CircleItem> getList() {
        return list;
    }
}
