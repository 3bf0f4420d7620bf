package com.weltarix.jihua.an.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;

import com.weltarix.jihua.an.model.BaseAd;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;

/**
 * Asks the server which ad to show at a place in the app (/advert/info). Callers check the ad
 * switches first (Constant.getUSE_AD_*).
 */
public class AdHttp {

    public interface GetBaseAd {
        void getBaseAd(BaseAd baseAd);
    }

    /**
     * type is the product (1 novel); position the place: 8 the page inserted in the reader, 12
     * the strip under the reader. The callback runs on the UI thread, and only when the server
     * answers an ad.
     */
    public static void getWebViewAD(Activity activity, int type, int position, final GetBaseAd callback) {
        if (activity == null) return;
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", type);
        params.putExtraParams("position", position);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/advert/info", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response) || "null".equals(response)) return;
                BaseAd baseAd;
                try {
                    baseAd = HttpUtils.getGson().fromJson(response, BaseAd.class);
                } catch (Exception e) {
                    return;
                }
                if (baseAd != null && callback != null) {
                    callback.getBaseAd(baseAd);
                }
            }

            @Override
            public void onErrorResponse(String errorResponse) {
            }
        });
    }
}
