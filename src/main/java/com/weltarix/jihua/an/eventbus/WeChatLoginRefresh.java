/*
 * Event pairing a login flag with a string code, both public and set in the constructor.
 */
package com.weltarix.jihua.an.eventbus;

public class WeChatLoginRefresh {
    public WeChatLoginRefresh(boolean isLogin, String code) {
        this.isLogin = isLogin;
        this.code = code;
    }

    public boolean isLogin;

    public String code;


}
