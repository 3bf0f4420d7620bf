package com.weltarix.jihua.an.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.model.AppUpdate;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;

/**
 * Fetches the app config (version update, system settings, start page, new-user award, ad
 * switches) from /service/check-setting. The reply is stored in the preference "Update", where
 * MainActivity reads the version update, and its settings are applied: reading-reward time, coin
 * names and the reader ad switches (always off for VIP users).
 */
public class UpdateApp {

    private static final String PATH = "/service/check-setting";

    private final Activity activity;

    public interface UpdateAppInterface {
        /**
         * data is the raw config JSON and update its parsed form; both null when there is none.
         */
        void Next(String data, AppUpdate update);
    }

    public UpdateApp(Activity activity) {
        this.activity = activity;
    }

    /**
     * atLaunch true: when the request fails the config stored by the last run is handed on, so
     * the launch can go on with it. callback may be null.
     */
    public void getRequestData(final boolean atLaunch, final UpdateAppInterface callback) {
        if (activity == null) {
            if (callback != null) callback.Next(null, null);
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams(PATH, params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                AppUpdate update = parse(response);
                if (update != null) {
                    ShareUitls.putString(activity, "Update", response);
                    apply(update);
                }
                if (callback != null) callback.Next(update == null ? null : response, update);
            }

            @Override
            public void onErrorResponse(String errorResponse) {
                if (callback == null) return;
                if (atLaunch) {
                    String stored = ShareUitls.getString(activity, "Update", "");
                    AppUpdate update = parse(stored);
                    callback.Next(update == null ? null : stored, update);
                } else {
                    callback.Next(null, null);
                }
            }
        });
    }

    private static AppUpdate parse(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, AppUpdate.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void apply(AppUpdate update) {
        AppUpdate.SystemSettingBean setting = update.getSystem_setting();
        boolean adSwitch = false;
        if (setting != null) {
            ShareUitls.putInt(activity, "continue_time", setting.getContinue_time());
            if (!TextUtils.isEmpty(setting.getCurrencyUnit())) {
                Constant.currencyUnit = setting.getCurrencyUnit();
                ShareUitls.putString(activity, "currencyUnit", Constant.currencyUnit);
            }
            if (!TextUtils.isEmpty(setting.getSubUnit())) {
                Constant.subUnit = setting.getSubUnit();
                ShareUitls.putString(activity, "subUnit", Constant.subUnit);
            }
            adSwitch = setting.getAd_switch() == 1;
        }
        AppUpdate.AdStatusSettingBean ads = update.getAd_status_setting();
        boolean noAds = !adSwitch || ads == null || UserUtils.isIs_vip();
        ShareUitls.putBoolean(activity, "USE_AD_READBUTTOM", !noAds && ads.getChapter_read_bottom() == 1);
        ShareUitls.putBoolean(activity, "USE_AD_READCENDET", !noAds && ads.getChapter_read_end() == 1);
    }
}
