/*
 * Stores and reads typed values in the single private preferences file named by PREF_FILE, opened
 * with the context from UIUtil. Every accessor fills the static cache on first use, so calls may
 * come in any order. Writes use apply, so a new value is visible to later reads at once while the
 * disk write finishes in the background. getStrings and putStrings handle several string entries
 * in one call.
 */
package com.ralvovio.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class PrefUtil {

    private static final String PREF_FILE = "preference_files";

    /**
     * Filled lazily from UIUtil.getContext(). putString fetches it again after each write and
     * never sets it back to null.
     */
    private static SharedPreferences sharedPreferences;

    public static boolean getBoolean(String key, boolean defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static SharedPreferences getSharedPreferences() {
        Context context = UIUtil.getContext();
        // For a non-null context the instanceof test is true, so the file is opened through
        // XMLParseInstrumentation; a null context takes the direct branch and throws
        // NullPointerException.
        return !(context instanceof Context) ? context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, PREF_FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    public static String[] getStrings(String[] keys) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        // Values match keys by index; a missing key yields "" rather than null, and an empty keys
        // array yields an empty result.
        String[] values = new String[keys.length];
        for(int i = 0; i < keys.length; i++) {
            values[i] = sharedPreferences.getString(keys[i], "");
        }
        return values;
    }
    
    public static void putBoolean(String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        sharedPreferences.edit().putString(key, value).apply();
        // The cache is refreshed only here, through getSharedPreferences, and never left null.
        sharedPreferences = getSharedPreferences();
    }

    public static void putStrings(String[] kvs) {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences();
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // kvs holds alternating keys and values: {"a", "1", "b", "2"} stores a=1 and b=2. An odd
        // length throws ArrayIndexOutOfBoundsException at the last key, before apply, so none of
        // the pairs are saved.
        for(int i = 0; i < kvs.length; i+=2) {
            editor.putString(kvs[i], kvs[i+1]);
        }
        // A single apply commits all pairs together, and only after the loop has finished.
        editor.apply();
    }
}
