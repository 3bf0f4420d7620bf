/*
 * Builds the common parameters sent with each request, gathering device, app, user, locale and
 * channel values in the constructor. Each value is recorded twice: as a "name=value" string in
 * pairs, which feeds the signature, and as an entry in nameValuePair, which becomes the JSON body.
 * generateParamsJson sorts pairs and joins them into one string framed by a fixed prefix and key.
 * It then puts the MD5 of that string into the map as "sign" and returns the map's JSON.
 * putExtraParams adds extras to both collections, so extras added before generateParamsJson are
 * covered by the signature.
 */
package com.weltarix.jihua.an.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralvovio.library.net.OkHttp3Client;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.constant.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ReaderParams {
    private final String TAG = ReaderParams.class.getSimpleName();

    List<String> pairs = new ArrayList<>();
    ReaderNameValuePair nameValuePair = new ReaderNameValuePair();

    public ReaderParams(Context context) {
        String osType = UserUtils.getOsType();
        String product = UserUtils.getProduct();
        String sysVer = UserUtils.getSystemVersion();
        // Seconds since the epoch: 12345678 ms becomes "12345".
        String time = System.currentTimeMillis() / 1000 + "";
        String token = UserUtils.getToken(context);
        String udid = UserUtils.getUUID(context);
        String ver = UserUtils.getAppVersionName(context);
        String phoneModel = Build.MODEL;
        String appId = "";
        pairs.add("appId=" + appId);
        pairs.add("osType=" + osType);
        pairs.add("product=" + product);
        pairs.add("sysVer=" + sysVer);
        pairs.add("time=" + time);
        pairs.add("token=" + token);
        pairs.add("udid=" + udid);
        pairs.add("ver=" + ver);
        pairs.add("phoneModel=" + phoneModel);
        String marketChannel = BWNApplication.channel;
        // A null or empty channel is sent as "unknown" in both collections.
        if (TextUtils.isEmpty(marketChannel)) {
            marketChannel = "unknown";
        }
        pairs.add("marketChannel=" + marketChannel);
        pairs.add("packageName=com.weltarix.jihua.an");
        // The app language follows the simplified or traditional UI flag.
        if (Constants.ui_isSimple) {
            pairs.add("lang-app=zh-Hans");
        } else {
            pairs.add("lang-app=zh-Hant");
        }
        pairs.add("lang=" + OkHttp3Client.langProxy(Locale.getDefault().getCountry(), Locale.getDefault().getLanguage()));
        pairs.add("locale=" + Locale.getDefault().getCountry());
        pairs.add("appsflyer-id=" + com.ralvovio.library.Constants.appsFlyerId);
        pairs.add("idfa=" + Settings.Secure.getString(BWNApplication.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        pairs.add("shumei_device_id=" + BWNApplication.deviceId);

        // The map gets the same values as pairs. "sign" is added to it later, in
        // generateParamsJson, and never enters pairs.
        nameValuePair.put("appId", appId);
        nameValuePair.put("shumei_device_id", BWNApplication.deviceId);
        nameValuePair.put("osType", osType);
        nameValuePair.put("product", product);
        nameValuePair.put("sysVer", sysVer);
        nameValuePair.put("time", time);
        nameValuePair.put("token", token);
        nameValuePair.put("udid", udid);
        nameValuePair.put("ver", ver);
        nameValuePair.put("phoneModel", phoneModel);
        nameValuePair.put("packageName", "com.weltarix.jihua.an");
        nameValuePair.put("marketChannel", marketChannel);
        if (Constants.ui_isSimple) {
            nameValuePair.put("lang-app","zh-Hans");
        } else {
            nameValuePair.put("lang-app","zh-Hant");
        }
        nameValuePair.put("lang",OkHttp3Client.langProxy(Locale.getDefault().getCountry(), Locale.getDefault().getLanguage()));
        nameValuePair.put("locale",Locale.getDefault().getCountry());
        nameValuePair.put("appsflyer-id",com.ralvovio.library.Constants.appsFlyerId);
        nameValuePair.put("idfa",Settings.Secure.getString(BWNApplication.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Leaves pairs and the map nulled, so the object cannot be used afterwards.
     */
    public void destroy() {
        pairs.clear();
        nameValuePair.destroy();
        pairs = null;
    }

    public String generateParamsJson() {
        // The signed string is built from pairs, not from the map, so only values listed there are
        // covered.
        String sign = UserUtils.MD5(getSortedParams(pairs));
        nameValuePair.put("sign", sign);
        return nameValuePair.toJson();
    }

    /**
     * Joins the entries with "&" between them and puts the prefix before and the key after, giving
     * prefix + "a=1&b=2" + key. The list is sorted in place, so the caller's order changes.
     */
    public String getSortedParams(List<String> params) {
        StringBuilder builder = new StringBuilder();
        String sec = "YOUR_SIGN_PREFIX";
        String key = "YOUR_SIGN_KEY";
        builder.append(sec);
        Collections.sort(params);
        for (int i = 0; i < params.size(); i++) {
            // The first entry follows the prefix with no separator.
            if(i == 0){
                builder.append(params.get(i));
            } else {
                // Sorting puts "lang-app=" before "lang=" because '-' sorts below '=', so when the
                // two are adjacent they are swapped. "...&lang-app=zh-Hans&lang=x&..." is written
                // as "...&lang=x&lang-app=zh-Hans&...", and i skips the entry already written.
                if(params.get(i).contains("lang-app=")){
                    if(params.get(i+1)!= null && params.get(i+1).contains("lang=")) {
                        builder.append("&");
                        builder.append(params.get(i + 1));
                        builder.append("&");
                        builder.append(params.get(i));
                        i++;
                    } else {
                        builder.append("&");
                        builder.append(params.get(i));
                    }
                } else {
                    builder.append("&");
                    builder.append(params.get(i));
                }
            }
        }
        builder.append(key);
        return builder.toString();
    }

    public void putExtraParams(String name, String param) {
        pairs.add(name + "=" + param);
        nameValuePair.put(name, param);
    }

    /**
     * pairs drops only the exact "name=value" string, so param must match what was put. The map
     * drops the key whatever its value.
     */
    public void removeExtraParams(String name, String param) {
        pairs.remove(name + "=" + param);
        nameValuePair.remove(name, param);
    }

    public void putExtraParams(String name, long param) {
        pairs.add(name + "=" + param);
        nameValuePair.put(name, param + "");
    }

    public void removeExtraParams(String name, int param) {
        pairs.remove(name + "=" + param);
        nameValuePair.remove(name, param + "");
    }

    public void putExtraParams(String name, int param) {
        pairs.add(name + "=" + param);
        nameValuePair.put(name, param + "");
    }

}
