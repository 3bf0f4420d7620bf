package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One page of the user's feedback threads; the paging fields come from PublicPage.
 */
public class AnswerFeedBackBean extends PublicPage {

    public List<AnswerFeedBackListBean> list;

    public List<AnswerFeedBackListBean> getList() {
        return list;
    }
}
