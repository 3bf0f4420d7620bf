package com.weltarix.jihua.an.model;

import java.util.List;

public class FeedBackAnswerBean {

    /**
     * Starts at 0 until set. The setter's lowercase parameter writes this capitalized field.
     */
    public int FeedBackMsg = 0;

    /**
     * Null until set, so check it before iterating.
     */
    public List<FeedBackAnswerNameBean> help_list;

    public int getFeedBackMsg() {
        return FeedBackMsg;
    }

    public List<FeedBackAnswerNameBean> getHelp_list() {
        return help_list;
    }

    public void setFeedBackMsg(int feedBackMsg) {
        FeedBackMsg = feedBackMsg;
    }

    public void setHelp_list(List<FeedBackAnswerNameBean> help_list) {
        this.help_list = help_list;
    }
}
