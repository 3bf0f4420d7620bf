package com.weltarix.jihua.an.constant;

import com.ralvovio.library.net.UrlConstants;

/**
 * Web pages of the agreements, on the app server. Built from URL_HOST when this class loads.
 */
public class Api {

    /**
     * User agreement.
     */
    public static final String APPSERVCEROTOCOL = UrlConstants.URL_HOST + "/site/user-agreement";

    /**
     * Privacy policy.
     */
    public static final String PRIVACY = UrlConstants.URL_HOST + "/site/privacy";

    /**
     * VIP service agreement.
     */
    public static final String VIPSERVCEROTOCOL = UrlConstants.URL_HOST + "/site/vip-agreement";
}
