/*
 * Extends BaseResponse with a red packet's title, award, descriptions and open url, all kept as
 * strings.
 */
package com.weltarix.jihua.an.model;

import com.ralvovio.library.mvp.BaseResponse;

/**
 * 签到随机红包
 */
public class RedPacket extends BaseResponse {

    /**
     * award : 97
     * desc : 进入小说详情页
     * extra_desc : 进入小说详情页
     */
    public String red_packet_open_url;
    public String award;
    public String desc;
    public String extra_desc;
    public String title;
}
