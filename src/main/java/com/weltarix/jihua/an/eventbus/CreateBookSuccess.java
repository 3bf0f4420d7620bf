/*
 * Marker class with no state and only an explicit no-argument constructor.
 */
package com.weltarix.jihua.an.eventbus;

public class CreateBookSuccess {

    public CreateBookSuccess() {
    }
}
