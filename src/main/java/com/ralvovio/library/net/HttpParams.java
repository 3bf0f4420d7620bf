package com.ralvovio.library.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra fields of one request, sent and signed next to the common fields HttpClient adds.
 */
public class HttpParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public HttpParams put(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public HttpParams put(String key, long value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    Map<String, String> getParams() {
        return params;
    }
}
