/*
 * Holds a pushed-message count and its type as a plain string. The nested enum lists the three
 * strings that field may hold.
 */
package com.weltarix.jihua.an.model;

import java.io.Serializable;

/**
 * 消息推送
 */
public class PushMsgInfo implements Serializable {

    /**
     * SysMsg 系统消息
     * FeedBackMsg 反馈消息
     * UserBanMsg 用户禁封/解封消息
     */
    public enum MsgType {
        FeedBackMsg("FeedBackMsg"),
        SysMsg("SysMsg"),
        UserBanMsg("UserBanMsg");

        /**
         * Each constant passes its own name as value, so SysMsg.getValue() returns "SysMsg".
         */
        MsgType(String val) {
            value = val;
        }

        public String getValue() {
            return value;
        }

        private String value;
    }


    public int msgCount;
    /**
     * Kept as a String rather than the enum, so compare it with MsgType.X.getValue().
     */
    public String msgType;


    public int getMsgCount() {
        return msgCount;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
