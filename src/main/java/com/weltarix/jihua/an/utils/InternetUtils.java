package com.weltarix.jihua.an.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks made before network requests.
 */
public class InternetUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * True when a network is connected.
     */
    public static boolean internet(Context context) {
        return getNetworkState(context) != NETWORK_NONE;
    }

    /**
     * NETWORK_NONE (0), NETWORK_WIFI (1) or NETWORK_MOBILE (2, also used for any other
     * connected kind).
     */
    @SuppressWarnings("deprecation")
    public static int getNetworkState(Context context) {
        if (context == null) return NETWORK_NONE;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return NETWORK_NONE;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
