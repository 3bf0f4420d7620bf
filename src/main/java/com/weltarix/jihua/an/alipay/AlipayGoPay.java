/*
 * Pays for one item with Alipay. requestPayOrder asks the app server for the order, orderInfoOf
 * takes the order string out of the reply, and pay hands it to the Alipay SDK on a new thread. The
 * result is then read back on the UI thread: a success toast and a refresh event when paid,
 * otherwise the SDK's memo if it has one. An empty order string ends the flow without any message,
 * and so does a failed order request.
 */
package com.weltarix.jihua.an.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.UserInfoItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Map;

/**
 * Alipay: the server makes the order (path, e.g. /pay/alipay, with goods_id) and answers the
 * signed order string (as "data" itself or its "order_info"); the Alipay SDK takes the payment.
 * Only resultStatus "9000" counts as paid, and then the user info is reloaded; the server
 * credits the purchase.
 */
public class AlipayGoPay {

    /**
     * Alipay resultStatus for a completed payment. Any other status, a cancel for example, only
     * shows the memo.
     */
    private static final String PAID = "9000";

    private final Activity activity;

    public AlipayGoPay(Activity activity) {
        this.activity = activity;
    }

    public void requestPayOrder(String path, String goodsId) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("goods_id", goodsId);
        HttpUtils.getInstance(activity).sendRequestRequestParams(path, params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                String orderInfo = orderInfoOf(response);
                if (!TextUtils.isEmpty(orderInfo)) {
                    pay(orderInfo);
                }
            }

            @Override
            public void onErrorResponse(String errorResponse) {
            }
        });
    }

    /**
     * "{\"order_info\":\"abc\"}" gives "abc", and an object without order_info gives "" through
     * optString. Text that is not an object is used as the order string itself after trimming, and
     * invalid JSON gives null.
     */
    private static String orderInfoOf(String data) {
        if (data == null) return null;
        String trimmed = data.trim();
        if (trimmed.startsWith("{")) {
            try {
                return new JSONObject(trimmed).optString("order_info");
            } catch (Exception e) {
                return null;
            }
        }
        return trimmed;
    }

    private void pay(final String orderInfo) {
        // PayTask blocks until Alipay answers, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String status = result == null ? null : result.get("resultStatus");
                        if (PAID.equals(status)) {
                            MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.pay_zhifuok));
                            // The event carries only a new, empty UserInfoItem and no payment
                            // details; its subscribers do the reload.
                            EventBus.getDefault().post(new RefreshMine(new UserInfoItem()));
                        } else {
                            // memo is the SDK's text for a failed or cancelled payment; when it is
                            // empty nothing is shown.
                            String memo = result == null ? null : result.get("memo");
                            if (!TextUtils.isEmpty(memo)) {
                                MyToast.ToastError(activity, memo);
                            }
                        }
                    }
                });
            }
        }).start();
    }
}
