/*
 * Event carrying an untyped shelf item and its int position.
 */
package com.weltarix.jihua.an.eventbus;

public class ShelfDeleteEvenbus {

    public Object object;
    public int position;

    public ShelfDeleteEvenbus(Object object, int position) {

        this.object = object;
        this.position = position;
    }
}
