/*
 * Holds two int counts, sysMsg and feedBackMsg, both supplied by the public constructor and
 * changeable through setters.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshMsg {

    private int sysMsg = 0;
    private int feedBackMsg = 0;

    public RefreshMsg(int sysMsg, int feedBackMsg) {
        this.sysMsg = sysMsg;
        this.feedBackMsg = feedBackMsg;
    }

    public int getFeedBackMsg() {
        return feedBackMsg;
    }

    public int getSysMsg() {
        return sysMsg;
    }

    public void setFeedBackMsg(int feedBackMsg) {
        this.feedBackMsg = feedBackMsg;
    }

    public void setSysMsg(int sysMsg) {
        this.sysMsg = sysMsg;
    }

    /**
     * Private, so code outside the class must pass both counts; the zeroing here repeats the field
     * defaults.
     */
    private RefreshMsg() {
        sysMsg = 0;
        feedBackMsg = 0;
    }
}
