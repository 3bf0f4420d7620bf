/*
 * Holds app-wide constants, a few mutable static flags shared across the app, and a QQ SDK Tencent
 * instance that is created lazily. The OSS callback URL is built once, at class load, by appending
 * a path to UrlConstants.URL_HOST.
 */
package com.weltarix.jihua.an.constant;

import com.ralvovio.library.net.UrlConstants;
import com.weltarix.jihua.an.base.BWNApplication;
import com.tencent.tauth.Tencent;

public class Constants {

    public static final String OSS_CALLBACK_URL = UrlConstants.URL_HOST+"/aliyun_oss_callback";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String WX_SECRET_ID = "YOUR_WX_SECRET_ID";

    public static final String AF_DEV_KEY = "YOUR_AF_DEV_KEY";

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Login type codes, numbered 0 to 3, each distinct so callers can switch on them.
     */
    public static final int PH_LOGIN = 0;
    public static final int WX_LOGIN = 1;
    public static final int QQ_LOGIN = 2;
    public static final int FB_LOGIN = 3;

    /**
     * Share target codes run from 1 to 4, so 0 is not one of them.
     */
    public static final int WX_SHARE = 1;
    public static final int MOMENT_SHARE = 2;
    public static final int QQ_SHARE = 3;
    public static final int ZONE_SHARE = 4;

    public static long MIN_CLICK_INTERVAL = 500;
    public static Tencent mTencent;
    public static boolean isShowDialog = false; //刚被踢出，弹出dialog标志值

    public static final String CURRENT_BOOK = "current_book";
    /**
     * Five seconds in milliseconds: 5 * 1000 = 5000.
     */
    public static int showDialogTimeLeft = 5 * 1000;

    public static boolean read_isSimple = true;//false正体，true简体
    public static boolean ui_isSimple = true;//false正体，true简体

    public static boolean IS_WX_BIND = false;

    /**
     * 获取Tencent
     *
     * @return tencent对象
     */
    public static Tencent getTencent() {
        // Created on the first call from the QQ app id and the application context; later calls
        // return the cached instance.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(QQ_APP_ID, BWNApplication.applicationContext, "com.weltarix.jihua.anfileprovider");
        }
        return mTencent;
    }
}
