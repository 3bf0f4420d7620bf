package com.ralvovio.library.utils;

import com.google.gson.Gson;

/**
 * Holds the one Gson instance that JsonUtil and other helpers share.
 */
public enum GsonSource {
    DATASOURCE;

    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }
}
