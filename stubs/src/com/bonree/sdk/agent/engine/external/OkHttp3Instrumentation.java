// Stand-in for the Bonree APM SDK (OkHttp3Instrumentation), which no registry serves: builds the
// client and the call exactly as the wrapped OkHttp calls would, without adding interceptors.
package com.bonree.sdk.agent.engine.external;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttp3Instrumentation {

    /** Replaces {@code new OkHttpClient()}. */
    public static OkHttpClient init() {
        return new OkHttpClient();
    }

    /** Replaces {@code builder.build()}. */
    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }

    /** Replaces {@code client.newCall(request)}. */
    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }
}
