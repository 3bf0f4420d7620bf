/*
 * Wraps a private list of ReportType entries behind a getter and setter; setList stores the given
 * reference without copying it.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class ReportTypeItem {

    /**
     * list : [{"type_id":1,"type_name":"用户信息侵权、曝光等（头像、昵称、签名档）"},{"type_id":2,"type_name":"用户发文侵权"},{"type_id":3,"type_name":"MPR-2音乐侵权"},{"type_id":4,"type_name":"MPR-3评论侵权"},{"type_id":5,"type_name":"图片或图吧侵权"},{"type_id":7,"type_name":"其他侵权"}]
     */

    private List<ReportType> list;

    public List<ReportType> getList() {
        return list;
    }

    public void setList(List<ReportType> list) {
        this.list = list;
    }
}
