// Stand-in for the GrowingIO SDK (Configuration), which no registry serves: holds the settings the
// app passes; nothing reads them since the stand-in collects no data.
package com.growingio.android.sdk.collection;

/**
 * The four enable switches default to true and the rest to false or null; in this stub, unlike in
 * GrowingIO, no value changes any behaviour.
 */
public class Configuration {

    boolean trackAllFragments;
    boolean testMode;
    boolean debugMode;
    String channel;
    boolean androidIdEnable = true;
    boolean imeiEnable = true;
    boolean googleAdIdEnable = true;
    boolean requireAppProcessesEnabled = true;

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setAndroidIdEnable(boolean enable) {
        this.androidIdEnable = enable;
        return this;
    }

    public Configuration setImeiEnable(boolean enable) {
        this.imeiEnable = enable;
        return this;
    }

    public Configuration setGoogleAdIdEnable(boolean enable) {
        this.googleAdIdEnable = enable;
        return this;
    }

    public Configuration setRequireAppProcessesEnabled(boolean enable) {
        this.requireAppProcessesEnabled = enable;
        return this;
    }
}
