/*
 * Event carrying a single string code.
 */
package com.weltarix.jihua.an.eventbus;

public class WeChatEvent {

    public String code;

    public WeChatEvent(String code) {
        this.code = code;
    }
}
