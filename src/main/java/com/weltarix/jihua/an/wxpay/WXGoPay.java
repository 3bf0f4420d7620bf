package com.weltarix.jihua.an.wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.wxapi.WXhelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * WeChat Pay: the server makes the order (path, e.g. /pay/wxpay, with goods_id) and answers
 * the app-pay fields appid, partnerid, prepayid, package, noncestr, timestamp and sign; the
 * WeChat app then takes the payment and WXPayEntryActivity gets the result. Nothing is granted
 * here: the server credits the purchase.
 */
public class WXGoPay {

    private final Activity activity;

    public WXGoPay(Activity activity) {
        this.activity = activity;
    }

    public void requestPayOrder(String path, String goodsId) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("goods_id", goodsId);
        HttpUtils.getInstance(activity).sendRequestRequestParams(path, params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                pay(response);
            }

            @Override
            public void onErrorResponse(String errorResponse) {
                EventBus.getDefault().post(new WXPayResult(-1));
            }
        });
    }

    private void pay(String order) {
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(order);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (Exception e) {
            EventBus.getDefault().post(new WXPayResult(-1));
            return;
        }
        IWXAPI api = WXhelper.getApi();
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity, TextUtils.isEmpty(req.appId) ? "YOUR_WECHAT_APP_ID" : req.appId, true);
        }
        // Without the WeChat app there is no way to pay.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.wx_not_install));
            EventBus.getDefault().post(new WXPayResult(-1));
        }
    }
}
