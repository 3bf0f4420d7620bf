// Stand-in for the ShuMei anti-fraud SDK (com.ishumei.smantifraud), which no registry serves:
// create() collects nothing and there is no ShuMei device id.
package com.ishumei.smantifraud;

import android.content.Context;

public class SmAntiFraud {

    public static class SmOption {
        private String organization;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getOrganization() {
            return organization;
        }
    }

    public static void create(Context context, SmOption option) {
    }

    /** Empty: no device id is issued without the ShuMei service. */
    public static String getDeviceId() {
        return "";
    }
}
