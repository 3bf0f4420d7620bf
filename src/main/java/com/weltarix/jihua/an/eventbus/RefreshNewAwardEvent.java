/*
 * Carries one public int, check, set by its only constructor.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshNewAwardEvent {
    public int check;

    public RefreshNewAwardEvent(int check) {
        this.check = check;
    }
}
