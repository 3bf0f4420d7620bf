/*
 * Event carrying an int type and a SHELF_DELETE_OPEN flag. Fields a constructor does not set stay
 * at 0 and false.
 */
package com.weltarix.jihua.an.eventbus;

public class ToStore {

  public   int PRODUCT;
  public   boolean SHELF_DELETE_OPEN;

    public ToStore(int type) {
        this.PRODUCT = type;
    }

    public ToStore(int type, boolean SHELF_DELETE_OPEN) {
        this.PRODUCT = type;
        this.SHELF_DELETE_OPEN = SHELF_DELETE_OPEN;
    }

    public ToStore() {
    }
}
