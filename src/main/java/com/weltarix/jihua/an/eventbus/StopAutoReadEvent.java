/*
 * Event with no fields; receiving it is the whole signal, with no data attached.
 */
package com.weltarix.jihua.an.eventbus;

/**
 * desc：全局退出自动阅读
 */

public class StopAutoReadEvent {

    public StopAutoReadEvent() {
    }

}
