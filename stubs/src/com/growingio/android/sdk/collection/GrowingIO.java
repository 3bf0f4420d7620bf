// Stand-in for the GrowingIO SDK (GrowingIO), which no registry serves: starting it only keeps
// the configuration; no data is collected or sent.
package com.growingio.android.sdk.collection;

import android.content.Context;

public class GrowingIO extends AbstractGrowingIO<GrowingIO> {

    private static final GrowingIO INSTANCE = new GrowingIO();
    private Configuration configuration;

    static GrowingIO instance() {
        return INSTANCE;
    }

    public static GrowingIO startWithConfiguration(Context context, Configuration configuration) {
        INSTANCE.configuration = configuration;
        return INSTANCE;
    }
}
