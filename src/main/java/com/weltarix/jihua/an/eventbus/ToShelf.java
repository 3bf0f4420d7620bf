/*
 * Event carrying an int type and a SHELF_DELETE_OPEN flag. The no-argument and one-argument
 * constructors leave any unset field at 0 or false.
 */
package com.weltarix.jihua.an.eventbus;

public class ToShelf {


    public ToShelf(int type) {
        this.PRODUCT = type;
    }

    public ToShelf(int type, boolean SHELF_DELETE_OPEN) {
        this.PRODUCT = type;
        this.SHELF_DELETE_OPEN = SHELF_DELETE_OPEN;
    }

    public ToShelf() {
    }

    public   int PRODUCT;
    public   boolean SHELF_DELETE_OPEN;

}
