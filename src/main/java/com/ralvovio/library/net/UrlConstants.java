package com.ralvovio.library.net;

/**
 * Base address of the app server. Every API path and web page is appended to URL_HOST.
 */
public class UrlConstants {

    /**
     * Name of the system property that sets the server address, e.g.
     * -Djihua.url_host=http://127.0.0.1:8080 .
     */
    public static final String URL_HOST_PROPERTY = "jihua.url_host";

    /**
     * Read from the system property jihua.url_host; without it, the production address that
     * SettingActivity's hidden switch names. Not final: that switch assigns it at runtime.
     */
    public static String URL_HOST = readHost();

    private static String readHost() {
        String host = System.getProperty(URL_HOST_PROPERTY, "https://api.reader.example").trim();
        // Paths start with "/", so a trailing slash on the setting is dropped.
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }
}
