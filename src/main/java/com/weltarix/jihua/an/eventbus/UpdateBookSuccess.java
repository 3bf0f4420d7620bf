/*
 * Event with no fields; its arrival alone is the message.
 */
package com.weltarix.jihua.an.eventbus;

public class UpdateBookSuccess {

    public UpdateBookSuccess() {
    }
}
