/*
 * Holds one public boolean, isFinish, set by its only constructor.
 */
package com.weltarix.jihua.an.eventbus;

public class LoginRefreshShelf {
    public LoginRefreshShelf(boolean isFinish) {
        this.isFinish = isFinish;
    }
    public boolean isFinish;
}
