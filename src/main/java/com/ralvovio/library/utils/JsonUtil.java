/*
 * Converts between JSON text and Java objects with the shared Gson from GsonSource.DATASOURCE, and
 * reads text asset files into one string for that parsing. Each converter fetches the Gson on
 * every call and sends the work through GsonInstrumentation when that Gson is non-null. jsonToList
 * parses into an array first and then wraps it as a list.
 */
package com.ralvovio.library.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.google.gson.JsonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@Instrumented
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> tClass) {
        Gson gson = GsonSource.DATASOURCE.getGson();
        // For a non-null gson the instanceof test is true, so the call goes through
        // GsonInstrumentation instead of gson itself; every converter below uses the same test.
        return !(gson instanceof Gson) ? gson.fromJson(json, tClass) : GsonInstrumentation.fromJson(gson, json, tClass);
    }

    public static String getJson(Context context, String filename) {
        StringBuilder builder = new StringBuilder();
        AssetManager manager = context.getAssets();
        // try-with-resources closes the reader even when reading fails; a missing asset or read
        // error is printed, and whatever text was read before it, possibly "", is returned.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(manager.open(filename), StandardCharsets.UTF_8))) {
            for (String line; (line = br.readLine()) != null; ) {
                // readLine drops line terminators and none are added back, so an asset holding "{"
                // and "}" on two lines comes back as "{}".
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static <T> List<T> jsonToList(String json, Class<T[]> eClass) {
        Gson gson = GsonSource.DATASOURCE.getGson();
        T[] arr = !(gson instanceof Gson) ? gson.fromJson(json, eClass) : GsonInstrumentation.fromJson(gson, json, eClass);
        // Arrays.asList gives a fixed-size list backed by the parsed array, so add or remove on
        // the result throws UnsupportedOperationException.
        return Arrays.asList(arr);
    }

    public static String toJson(Object obj) {
        Gson gson = GsonSource.DATASOURCE.getGson();
        // A null object is serialized as JsonNull, so the result is the text "null" rather than a
        // null string.
        return obj == null
                ? (!(gson instanceof Gson) ? gson.toJson(JsonNull.INSTANCE) : GsonInstrumentation.toJson(gson, JsonNull.INSTANCE))
                : (!(gson instanceof Gson) ? gson.toJson(obj) : GsonInstrumentation.toJson(gson, obj));
    }

    public static Object fromJson(String json, Type type) {
        Gson gson = GsonSource.DATASOURCE.getGson();
        return !(gson instanceof Gson) ? gson.fromJson(json, type) : GsonInstrumentation.fromJson(gson, json, type);
    }
}
