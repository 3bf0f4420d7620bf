package com.weltarix.jihua.an.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegularUtlis {

    /**
     * Country code followed by the number, digits only with an optional leading "+": 6 to 20
     * digits, e.g. "8613800138000".
     */
    private static final Pattern MOBILE = Pattern.compile("^\\+?\\d{6,20}$");

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }
}
