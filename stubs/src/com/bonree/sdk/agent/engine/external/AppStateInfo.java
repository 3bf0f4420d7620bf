// Stand-in for the Bonree APM SDK (AppStateInfo), which no registry serves: application start
// trace points; all are no-ops.
package com.bonree.sdk.agent.engine.external;

import android.content.Context;

public class AppStateInfo {

    public static void attachBaseContextBegin(Object application, Context base) {
    }

    public static void attachBaseContextEnd() {
    }

    public static void onCreateAppBegin(String name) {
    }

    public static void onCreateAppEnd(String name) {
    }
}
