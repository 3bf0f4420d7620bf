/*
 * Holds an optional UserInfoItem; when the object is built with no arguments the field stays null.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.UserInfoItem;

public class RefreshOutLogin {

    public RefreshOutLogin() {

    }
    public RefreshOutLogin(UserInfoItem userInfoItem) {
        this.userInfoItem = userInfoItem;
    }
    public UserInfoItem userInfoItem;
}
