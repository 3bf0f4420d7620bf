// Stand-in for the Bonree APM SDK (MethodInfo), which no registry serves: click and menu trace
// points; all are no-ops.
package com.bonree.sdk.agent.engine.external;

import android.view.MenuItem;
import android.view.View;

public class MethodInfo {

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventEnd() {
    }

    public static void onItemClickEnter(View parent, int position, Object owner) {
    }

    public static void onItemClickEnd() {
    }

    public static void onOptionsItemSelectedEnter(MenuItem item, Object owner) {
    }

    public static void onOptionsItemSelectedEnd() {
    }
}
