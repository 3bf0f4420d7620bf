/*
 * Persists small values in separate private preferences files, one file for each group of methods:
 * comic and audio download states, search keyword strings, request strings, user strings, tabs,
 * and general string, boolean, int, download-option and setting stores. Every method opens its
 * file by name on each call and caches nothing, so a put and a get reach the same data only when
 * they name the same file, and equal keys in different files never collide. Writes use apply.
 * Methods wrapped in try/catch swallow every failure: their puts do nothing and their gets return
 * a fixed fallback instead of the caller's default.
 */
package com.ralvovio.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.Map;

@Instrumented
public class ShareUitls {

    // comicTask 状态保存
    public static Map<String, ?> getAllComicDownStatus(Context context) {
        // For a non-null context the instanceof test is true, so every method here opens its file
        // through XMLParseInstrumentation; a null context takes the direct branch and throws
        // NullPointerException unless the method catches it.
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("ComicDownStatus.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "ComicDownStatus.xml", context.MODE_PRIVATE);
        // Returns every entry of the comic file keyed by name; an empty file gives an empty map.
        return sp.getAll();
    }

    /**
     * Reads the audio file, so a key here is independent of the same key in the comic file.
     */
    public static Map<String, ?> getAllAudioDownStatus(Context context) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("AudioDownStatus.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "AudioDownStatus.xml", context.MODE_PRIVATE);
        return sp.getAll();
    }

    public static void putComicDownStatus(Context context, String key, int value) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("ComicDownStatus.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "ComicDownStatus.xml", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        // apply makes the new state visible to getComicDownStatus at once and writes it to disk in
        // the background.
        editor.apply();
    }

    public static int getComicDownStatus(Context context, String key, int defValue) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("ComicDownStatus.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "ComicDownStatus.xml", context.MODE_PRIVATE);
        // With no catch here, a key holding a non-int value throws ClassCastException to the
        // caller.
        return sp.getInt(key, defValue);
    }

    public static void clearComicDownStatus(Context context) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("ComicDownStatus.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "ComicDownStatus.xml", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear removes every key in the comic file and leaves the audio file untouched.
        editor.clear();
        editor.apply();
    }

    public static String getSearchKeyWordString(Context context, String key, String defValue) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("SearchKeyWordString.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "SearchKeyWordString.xml", context.MODE_PRIVATE);
        // The search keyword methods share SearchKeyWordString.xml with putAnQuaNMaString,
        // getAnQuanMaString and removeAnQuaNMaString, so the same key in both groups is one entry.
        return sp.getString(key, defValue);
    }

    public static void putSearchKeyWordString(Context context, String key, String value) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("SearchKeyWordString.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "SearchKeyWordString.xml", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putAnQuaNMaString(Context context, String key, String value) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("SearchKeyWordString.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "SearchKeyWordString.xml", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes the search keyword file, so a value stored here can also be read back with
        // getSearchKeyWordString.
        editor.putString(key, value);
        editor.apply();
    }

    public static String getAnQuanMaString(Context context, String key) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("SearchKeyWordString.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "SearchKeyWordString.xml", context.MODE_PRIVATE);
        // A missing key yields "", since this getter takes no caller default.
        return sp.getString(key, "");
    }

    public static void removeAnQuaNMaString(Context context, String key) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("SearchKeyWordString.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "SearchKeyWordString.xml", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only this key is removed; an absent key leaves the file unchanged.
        editor.remove(key);
        editor.apply();
    }

    public static void putMainHttpTaskString(Context context, String key, String value) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("MainHttpTask.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "MainHttpTask.xml", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // MainHttpTask.xml holds only strings, read back by getMainHttpTaskString under the same
        // key.
        editor.putString(key, value);
        editor.apply();
    }

    public static String getMainHttpTaskString(Context context, String key, String defValue) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("MainHttpTask.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "MainHttpTask.xml", context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    //保存用户相关字符串
    public static void putUserString(Context context, String key, String value) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("UserString.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "UserString.xml", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getUserString(Context context, String key, String defValue) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("UserString.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "UserString.xml", context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void putAudioDownStatus(Context context, String key, int value) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("AudioDownStatus.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "AudioDownStatus.xml", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        // Audio states go to their own file and are not touched by clearComicDownStatus.
        editor.apply();
    }

    public static int getAudioDownStatus(Context context, String key, int defValue) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("AudioDownStatus.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "AudioDownStatus.xml", context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static void putTab(Context context, String key, int value) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("fanqieshumantab.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "fanqieshumantab.xml", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Tab values live in their own file, apart from the int store used by putInt.
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getTab(Context context, String key, int defValue) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("fanqieshumantab.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "fanqieshumantab.xml", context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // The try turns any failure, including a null context, into a silent no-op: nothing is
        // stored and the caller gets no signal.
        try {
            SharedPreferences sp = !(context instanceof Context)
                    ? context.getSharedPreferences("fanqieshumanstring.xml", context.MODE_PRIVATE)
                    : XMLParseInstrumentation.getSharedPreferences(context, "fanqieshumanstring.xml", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception x) {
            return;
        }

    }

    public static String getString(Context context, String key, String defValue) {
        try {
            SharedPreferences sp = !(context instanceof Context)
                    ? context.getSharedPreferences("fanqieshumanstring.xml", context.MODE_PRIVATE)
                    : XMLParseInstrumentation.getSharedPreferences(context, "fanqieshumanstring.xml", context.MODE_PRIVATE);
            return sp.getString(key, defValue);
        } catch (Exception x) {
            // On failure the result is "" whatever defValue is, so a failure looks the same as a
            // stored empty string.
            return "";
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        try {
            // BOOLEAN.xml is a different file from SetBOOLEAN.xml, so putBoolean and putSetBoolean
            // never see each other's keys.
            SharedPreferences sp = !(context instanceof Context)
                    ? context.getSharedPreferences("BOOLEAN.xml", context.MODE_PRIVATE)
                    : XMLParseInstrumentation.getSharedPreferences(context, "BOOLEAN.xml", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception x) {
            return;
        }
    }

    public static boolean getBoolean(Context context, String key, boolean value) {
        try {
            SharedPreferences sp = !(context instanceof Context)
                    ? context.getSharedPreferences("BOOLEAN.xml", context.MODE_PRIVATE)
                    : XMLParseInstrumentation.getSharedPreferences(context, "BOOLEAN.xml", context.MODE_PRIVATE);
            return sp.getBoolean(key, value);
        } catch (Exception x) {
            // On failure the result is false, not the supplied default: getBoolean(null, "k",
            // true) throws NullPointerException inside the try and returns false.
            return false;
        }
    }


    public static void putInt(Context context, String key, int value) {
        try {
            SharedPreferences sp = !(context instanceof Context)
                    ? context.getSharedPreferences("SNSBWINT.xml", context.MODE_PRIVATE)
                    : XMLParseInstrumentation.getSharedPreferences(context, "SNSBWINT.xml", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception x) {
            return;
        }
    }

    public static int getInt(Context context, String key, int value) {
        try {
            SharedPreferences sp = !(context instanceof Context)
                    ? context.getSharedPreferences("SNSBWINT.xml", context.MODE_PRIVATE)
                    : XMLParseInstrumentation.getSharedPreferences(context, "SNSBWINT.xml", context.MODE_PRIVATE);
            return sp.getInt(key, value);
        } catch (Exception x) {
            // Returns 0 on failure instead of the default; a key in SNSBWINT.xml holding a non-int
            // value throws ClassCastException, which lands here.
            return 0;
        }
    }

    public static void putDown(Context context, String key, String value) {
        try {
            SharedPreferences sp = !(context instanceof Context)
                    ? context.getSharedPreferences("downoption.xml", context.MODE_PRIVATE)
                    : XMLParseInstrumentation.getSharedPreferences(context, "downoption.xml", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Download options are strings keyed by text in downoption.xml and read back with
            // getDown.
            editor.putString(key, value);
            editor.apply();
        } catch (Exception x) {
            return;
        }
    }

    public static void putDown(Context context, long key, String value) {
        try {
            SharedPreferences sp = !(context instanceof Context)
                    ? context.getSharedPreferences("downoption.xml", context.MODE_PRIVATE)
                    : XMLParseInstrumentation.getSharedPreferences(context, "downoption.xml", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The long key becomes its decimal text, so putDown(ctx, 42L, v) and putDown(ctx,
            // "42", v) write the same entry, readable by getDown(ctx, "42", def).
            editor.putString(key + "", value);
            editor.apply();
        } catch (Exception x) {
            return;
        }
    }

    public static String getDown(Context context, String key, String value) {
        try {
            SharedPreferences sp = !(context instanceof Context)
                    ? context.getSharedPreferences("downoption.xml", context.MODE_PRIVATE)
                    : XMLParseInstrumentation.getSharedPreferences(context, "downoption.xml", context.MODE_PRIVATE);
            return sp.getString(key, value);
        } catch (Exception x) {
            // Returns "" on failure, ignoring the supplied default.
            return "";
        }
    }

    public static void putSetBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("SetBOOLEAN.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "SetBOOLEAN.xml", context.MODE_PRIVATE);
        // With no try here, any failure, such as a null context, reaches the caller.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getSetBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = !(context instanceof Context)
                ? context.getSharedPreferences("SetBOOLEAN.xml", context.MODE_PRIVATE)
                : XMLParseInstrumentation.getSharedPreferences(context, "SetBOOLEAN.xml", context.MODE_PRIVATE);
        // A key holding a non-boolean value throws ClassCastException here, since there is no
        // catch.
        return sp.getBoolean(key, value);
    }
}
