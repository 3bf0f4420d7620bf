/*
 * Event with no fields; posting it is the whole signal.
 */
package com.weltarix.jihua.an.eventbus;

public class VipRefashAD {

    public VipRefashAD() {
    }

}
