/*
 * Message object holding one boolean flag, assigned by its only constructor.
 */
package com.weltarix.jihua.an.eventbus;

public class AllChooseCancle {
    public AllChooseCancle(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
    public boolean aBoolean = false;
}
