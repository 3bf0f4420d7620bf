// Stand-in for the Bonree APM SDK (com.bonree.sdk.agent.Bonree), which no registry serves:
// the builder only holds the settings; start() reports nothing anywhere.
package com.bonree.sdk.agent;

import android.content.Context;

public class Bonree {

    private final String appId;
    private String configAddress;
    private String channelId;

    private Bonree(String appId) {
        this.appId = appId;
    }

    public static Bonree withAppID(String appId) {
        return new Bonree(appId);
    }

    public Bonree withConfigAddress(String address) {
        this.configAddress = address;
        return this;
    }

    public Bonree withChannelID(String channelId) {
        this.channelId = channelId;
        return this;
    }

    /** No monitoring agent is started. */
    public void start(Context context) {
    }
}
