package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * 消息列表
 */
public class MessageNoticeBean extends PublicPage {

    /**
     * Null until set. It is a public field that also has accessors.
     */
    public List<MineModel> list;

    public List<MineModel> getList() {
        return list;
    }

    public void setList(List<MineModel> list) {
        this.list = list;
    }
}
