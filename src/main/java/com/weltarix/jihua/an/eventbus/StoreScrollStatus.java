/*
 * Event about store scrolling, built either with a scroll offset or with a status flag and a
 * TextView. The fields the other constructor would set stay 0, false or null.
 */
package com.weltarix.jihua.an.eventbus;

import android.widget.TextView;

public class StoreScrollStatus {


    public interface StoreScrollStatusInterface {
        void StoreScrollStatusListener(StoreScrollStatus evenBusMessage);
    }

    public   int SCROLL_Y;
    public   boolean STATUS;
    public   int PRODUCT;
    public   TextView textView;

    public StoreScrollStatus(int type, int SCROLL_Y) {
        this.SCROLL_Y = SCROLL_Y;
        this.PRODUCT = type;
    }

    public StoreScrollStatus(int type, boolean STATUS, TextView textView) {
        this.STATUS = STATUS;
        this.PRODUCT=type;
        this.textView = textView;
    }
}
