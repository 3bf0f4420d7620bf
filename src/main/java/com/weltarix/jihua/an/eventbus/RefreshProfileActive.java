package com.weltarix.jihua.an.eventbus;

/**
 * Tells the profile page that the user's own posts changed: type 1 after a new post was
 * published, 2 after a post was deleted.
 */
public class RefreshProfileActive {

    public int type;

    public RefreshProfileActive(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
