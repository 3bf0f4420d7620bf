/*
 * Collects request fields in a string map and serializes them into one JSON object, using the Gson
 * instance from HttpUtils.
 */
package com.weltarix.jihua.an.net;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class ReaderNameValuePair {
    List<Map<String,String>> entries = new ArrayList<>();
    HashMap<String, String> params = new HashMap<>();
    Gson gson = HttpUtils.getGson();

    public ReaderNameValuePair() {
    }

    /**
     * Nulls every field, so it must be the last call on this object.
     */
    public void destroy() {
        params.clear();
        entries.clear();
        entries = null;
        params = null;
        gson = null;
    }

    public void put(String key, String value) {
        params.put(key,value);
    }

    /**
     * Only the key is used; the value argument is ignored.
     */
    public void remove(String key, String value) {
        params.remove(key);
    }

    public String toJson() {
        // The map is wrapped in a one-element list, so the JSON reads [{"a":"1"}]. Cutting the
        // first and last characters leaves {"a":"1"}.
        entries.clear();
        entries.add(params);
        String values;
        if (!(gson instanceof Gson)) {
            values = gson.toJson(entries);
        } else {
            values = GsonInstrumentation.toJson(gson, entries);
        }
        return values.substring(1, values.length() - 1);
    }
}
