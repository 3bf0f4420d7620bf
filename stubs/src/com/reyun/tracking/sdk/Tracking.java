// Stand-in for the Reyun TrackingIO SDK (com.reyun.tracking.sdk), which no registry serves:
// the attribution calls are observers and send nothing.
package com.reyun.tracking.sdk;

import android.content.Context;

public class Tracking {

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
    }

    public static void setRegisterWithAccountID(String accountId) {
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }

    public static void setAppDuration(long duration) {
    }
}
