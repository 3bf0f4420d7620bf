/*
 * Holds an optional UserInfoItem; the no-argument constructor leaves it null, so receivers must
 * check for it.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.UserInfoItem;

public class RefreshMine {

    public RefreshMine() {

    }
    public RefreshMine(UserInfoItem userInfoItem) {
        this.userInfoItem = userInfoItem;
    }
    public UserInfoItem userInfoItem;
}
