/*
 * Holds an int PRODUCT value and a long id, both set by its constructor.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreashComicInfoBean {
    public RefreashComicInfoBean(int PRODUCT, long id) {
        this.id = id;
        this.PRODUCT = PRODUCT;
    }
    public int PRODUCT ;
    public long id;
}
