package com.ralvovio.library;

/**
 * Values shared by the library and the app that are only known at runtime.
 */
public class Constants {

    /**
     * AppsFlyer id of this install, set by SplashActivity once tracking has started; sent as
     * "appsflyer-id" with every request. Empty until then.
     */
    public static String appsFlyerId = "";
}
