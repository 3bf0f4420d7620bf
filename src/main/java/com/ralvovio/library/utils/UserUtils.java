package com.ralvovio.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * The signed-in user and this device: login token, uid, VIP state, bound accounts, account mode,
 * channel and ShuMei device id, all kept in the private preference file "user_info". Methods
 * without a context use UIUtil.getContext().
 */
public class UserUtils {

    private static final String PREF_FILE = "user_info";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";
    private static final String KEY_IS_VIP = "is_vip";
    private static final String KEY_VIP_TYPE = "vip_type";
    private static final String KEY_VIP_TEXT = "vip_text";
    private static final String KEY_BIND_PHONE = "bind_phone";
    private static final String KEY_BIND_WECHAT = "bind_wechat";
    private static final String KEY_MODE = "mode";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_SHUMEI = "shumei_id";
    private static final String KEY_UUID = "uuid";

    /**
     * Set by BWNApplication; wins over the version name of the installed package.
     */
    private static String versionName;

    private static SharedPreferences prefs(Context context) {
        if (context == null) context = UIUtil.getContext();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // null removes the key, which is how logout clears the token and uid.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    // ---- login ----

    /**
     * Logged in means a token is stored; a device (tourist) login stores one too.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    /**
     * "" when logged out, never null.
     */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static void putToken(Context context, String token) {
        putString(context, KEY_TOKEN, token);
    }

    /**
     * "" when logged out, never null.
     */
    public static String getUID(Context context) {
        return prefs(context).getString(KEY_UID, "");
    }

    public static void putUID(Context context, String uid) {
        putString(context, KEY_UID, uid);
    }

    // ---- VIP ----

    public static boolean isIs_vip() {
        return prefs(null).getBoolean(KEY_IS_VIP, false);
    }

    public static void setIs_vip(boolean isVip) {
        prefs(null).edit().putBoolean(KEY_IS_VIP, isVip).apply();
    }

    /**
     * 0 none; 1 and 2 are the server's VIP kinds (2 reads every chapter free).
     */
    public static int getVip_type() {
        return prefs(null).getInt(KEY_VIP_TYPE, 0);
    }

    public static void setVip_type(int vipType) {
        prefs(null).edit().putInt(KEY_VIP_TYPE, vipType).apply();
    }

    public static String getVip_text() {
        return prefs(null).getString(KEY_VIP_TEXT, "");
    }

    public static void setVip_text(String vipText) {
        putString(null, KEY_VIP_TEXT, vipText);
    }

    // ---- bound accounts and mode ----

    public static boolean isBindPhone() {
        return prefs(null).getBoolean(KEY_BIND_PHONE, false);
    }

    public static void setBindPhone(boolean bound) {
        prefs(null).edit().putBoolean(KEY_BIND_PHONE, bound).apply();
    }

    public static boolean isBindWechat() {
        return prefs(null).getBoolean(KEY_BIND_WECHAT, false);
    }

    public static void setBindWechat(boolean bound) {
        prefs(null).edit().putBoolean(KEY_BIND_WECHAT, bound).apply();
    }

    /**
     * Account mode from /user/center; in mode "1" paying needs a bound phone or WeChat.
     */
    public static String getMode() {
        return prefs(null).getString(KEY_MODE, "");
    }

    public static void setMode(String mode) {
        putString(null, KEY_MODE, mode);
    }

    // ---- device and app ----

    public static void putChannel(Context context, String channel) {
        putString(context, KEY_CHANNEL, channel);
    }

    public static String getChannel(Context context) {
        return prefs(context).getString(KEY_CHANNEL, "");
    }

    public static void putShuMei(Context context, String deviceId) {
        putString(context, KEY_SHUMEI, deviceId);
    }

    public static String getShuMei(Context context) {
        return prefs(context).getString(KEY_SHUMEI, "");
    }

    /**
     * A random id made on first use and kept for the life of the install.
     */
    public static String getUUID(Context context) {
        SharedPreferences sp = prefs(context);
        String uuid = sp.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static void setVersionName(String name) {
        versionName = name;
    }

    public static String getAppVersionName(Context context) {
        if (!TextUtils.isEmpty(versionName)) return versionName;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * "2" is Android (the share links send osType=2).
     */
    public static String getOsType() {
        return "2";
    }

    /**
     * "1" is this app (the share links send product=1).
     */
    public static String getProduct() {
        return "1";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" for null.
     */
    public static String MD5(String text) {
        if (text == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
