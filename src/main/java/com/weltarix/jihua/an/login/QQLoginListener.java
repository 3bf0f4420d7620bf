/*
 * Receives the QQ login outcome as an IUiListener. On completion it copies the access token, open
 * id and expiry from the result JSON into the shared QQToken, then passes the raw JSON to the
 * callback. On error it forwards only the error code.
 */
package com.weltarix.jihua.an.login;

import com.weltarix.jihua.an.constant.Constants;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQLoginListener implements IUiListener {


    private final LoginCallBack callBack;

    public QQLoginListener(LoginCallBack callBack) {
        this.callBack = callBack;
    }

    private void getQQToken(JSONObject jsonObject) {
        // store the login result on the shared Tencent token
        QQToken qqToken = Constants.getTencent().getQQToken();
        String accessToken = jsonObject.optString("access_token");
        String openId = jsonObject.optString("openid");
        // optLong returns 0 for a missing key, so the expiry string becomes "0". A value of
        // 7776000 becomes "7776000", because setAccessToken takes the expiry as a string.
        String expiresIn = String.valueOf(jsonObject.optLong("expires_in"));
        qqToken.setAppId("YOUR_QQ_APP_ID");
        qqToken.setAccessToken(accessToken, expiresIn);
        qqToken.setOpenId(openId);
        callBack.loginSuccess(jsonObject);
    }

    @Override
    public void onComplete(Object o) {
        // Casts without a check, so a result that is not a JSONObject throws ClassCastException.
        getQQToken((JSONObject) o);
    }

    @Override
    public void onError(UiError uiError) {

        callBack.loginError(uiError.errorCode);
    }

    @Override
    public void onCancel() {

    }


    public interface LoginCallBack {

        void loginSuccess(JSONObject res);

        void loginError(int errorCode);
    }


}
