package com.weltarix.jihua.an.eventbus;

/**
 * The blacklist state returned by /user/blacklist (1 blocked, 0 not) with the server's tips text.
 */
public class RefreshUserBlacklist {

    public int blacklist;
    public String tips;

    public RefreshUserBlacklist(int blacklist, String tips) {
        this.blacklist = blacklist;
        this.tips = tips;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public String getTips() {
        return tips;
    }
}
