package com.ralvovio.library.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvovio.library.Constants;
import com.ralvovio.library.utils.UIUtil;
import com.ralvovio.library.utils.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient of the app, and the common fields that the library's requests send. The
 * fields and the sign follow the app's ReaderParams.
 */
public class OkHttp3Client {

    // Same placeholders as the app's ReaderParams.getSortedParams.
    private static final String SIGN_PREFIX = "YOUR_SIGN_PREFIX";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private static OkHttpClient client;

    /**
     * Common fields without "time" and "sign". Built on first use and kept until clearParams, which
     * login and logout call because the token changes.
     */
    private static Map<String, String> commonParams;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static synchronized void clearParams() {
        commonParams = null;
    }

    /**
     * Language tag the server expects: Chinese gives "zh-Hant" for Taiwan, Hong Kong and Macau and
     * "zh-Hans" elsewhere; other languages give their code, e.g. "en".
     */
    public static String langProxy(String country, String language) {
        if (TextUtils.isEmpty(language)) return "zh-Hans";
        if ("zh".equalsIgnoreCase(language)) {
            if ("TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country)) {
                return "zh-Hant";
            }
            return "zh-Hans";
        }
        return language.toLowerCase(Locale.ROOT);
    }

    private static synchronized Map<String, String> getCommonParams() {
        if (commonParams == null) {
            Context context = UIUtil.getContext();
            Locale locale = Locale.getDefault();
            String lang = langProxy(locale.getCountry(), locale.getLanguage());
            String channel = UserUtils.getChannel(context);
            Map<String, String> map = new LinkedHashMap<>();
            map.put("appId", "");
            map.put("osType", UserUtils.getOsType());
            map.put("product", UserUtils.getProduct());
            map.put("sysVer", UserUtils.getSystemVersion());
            map.put("token", UserUtils.getToken(context));
            map.put("udid", UserUtils.getUUID(context));
            map.put("ver", UserUtils.getAppVersionName(context));
            map.put("phoneModel", Build.MODEL);
            map.put("marketChannel", TextUtils.isEmpty(channel) ? "unknown" : channel);
            map.put("packageName", context.getPackageName());
            map.put("lang-app", lang.startsWith("zh") ? lang : "zh-Hans");
            map.put("lang", lang);
            map.put("locale", locale.getCountry());
            map.put("appsflyer-id", Constants.appsFlyerId == null ? "" : Constants.appsFlyerId);
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            map.put("idfa", androidId == null ? "" : androidId);
            map.put("shumei_device_id", UserUtils.getShuMei(context));
            commonParams = map;
        }
        return commonParams;
    }

    /**
     * JSON body of one request: common fields, "time" in unix seconds, the extras, and "sign".
     * An extra with the name of a common field replaces it.
     */
    static String buildBody(HttpParams params) {
        Map<String, String> all = new LinkedHashMap<>(getCommonParams());
        all.put("appsflyer-id", Constants.appsFlyerId == null ? "" : Constants.appsFlyerId);
        all.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        if (params != null) all.putAll(params.getParams());
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            pairs.add(entry.getKey() + "=" + entry.getValue());
        }
        all.put("sign", UserUtils.MD5(sortedForSign(pairs)));
        return new Gson().toJson(all);
    }

    /**
     * prefix + the pairs sorted and joined by "&" + key. As in ReaderParams, "lang=" is put before
     * "lang-app=" although plain string order puts it after.
     */
    private static String sortedForSign(List<String> pairs) {
        Collections.sort(pairs);
        for (int i = 0; i + 1 < pairs.size(); i++) {
            if (pairs.get(i).startsWith("lang-app=") && pairs.get(i + 1).startsWith("lang=")) {
                Collections.swap(pairs, i, i + 1);
                break;
            }
        }
        return SIGN_PREFIX + TextUtils.join("&", pairs) + SIGN_KEY;
    }
}
