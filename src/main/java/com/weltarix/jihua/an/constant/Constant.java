package com.weltarix.jihua.an.constant;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.utils.LanguageUtil;

/**
 * Runtime switches and counters shared by screens. The ad switches and the reading-reward time
 * come from the app config that UpdateApp stores.
 */
public class Constant {

    /**
     * Unread counts of feedback replies and system messages, from /user/center.
     */
    public static int FEEDBACK_MSG_COUNT = 0;
    public static int SYS_MSG_COUNT = 0;

    // Feature switches of this build.
    public static boolean USE_SHARE = true;
    public static boolean USE_PAY = true;
    public static boolean USE_QQ = true;
    public static boolean USE_WEIXIN = true;

    /**
     * Names of the coin and its sub unit; set from /user/center and the app config.
     */
    public static String currencyUnit;
    public static String subUnit;

    /**
     * Set when a coin/monthly purchase is started from AcquireBaoyueActivity: whether one is in
     * progress and its price in whole yuan.
     */
    public static boolean IS_JINBIZHONGZHI = false;
    public static int INBIZHONGZHI_money = 0;

    /**
     * The coin name: the one set this session, else the stored one, else the resource default.
     */
    public static String getCurrencyUnit(Context context) {
        if (!TextUtils.isEmpty(currencyUnit)) {
            return currencyUnit;
        }
        String stored = ShareUitls.getString(context, "currencyUnit", "");
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        return LanguageUtil.getString(context, R.string.currencyUnit);
    }

    /**
     * Seconds of reading that earn one reading reward (system_setting.continue_time of the app
     * config); 0 when the config has none, which turns the reward timer off.
     */
    public static int getContinue_time(Context context) {
        return ShareUitls.getInt(context, "continue_time", 0);
    }

    /**
     * Whether the reader shows the ad under the page. Off until the app config turns it on, and
     * off for VIP users.
     */
    public static boolean getUSE_AD_READBUTTOM(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_READBUTTOM", false);
    }

    /**
     * Whether the reader inserts an ad page at chapter ends; same rules as the bottom ad.
     */
    public static boolean getUSE_AD_READCENDET(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_READCENDET", false);
    }

    /**
     * Height in px of the display cutout at the top of the screen, 0 without one (or before
     * Android 9, or while the window is not attached).
     */
    public static int GETNotchHeight(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
