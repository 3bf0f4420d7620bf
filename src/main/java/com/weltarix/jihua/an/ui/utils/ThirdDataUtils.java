/*
 * Starts a WeChat, QQ or Facebook sign-in through a shared singleton and hands the resulting
 * ThirdData to one CallBackListener. login stores the provider code (1, 2 or 3) and the listener
 * in fields, then dispatches to that provider. QQ and Facebook results come back through the
 * hosting activity, which must forward them to onActivityResult; the stored type then routes them
 * to the QQ listener or the Facebook CallbackManager. Each login call overwrites callBack and
 * type, so a newer login replaces the listener of any pending one.
 */
package com.weltarix.jihua.an.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.login.QQLoginListener;
import com.weltarix.jihua.an.login.ThirdData;
import com.weltarix.jihua.an.wxapi.WXhelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import java.util.Collections;

import org.json.JSONObject;

/**
 * 第三方（微信/qq/facebook）信息获取
 */
public class ThirdDataUtils {


    /**
     * Created lazily by getInstance; volatile so that the double-checked locking there publishes a
     * fully built object.
     */
    private static volatile ThirdDataUtils instance;

    /**
     * Provider picked by the last login call; it stays 0 until then, and with 0 onActivityResult
     * ignores every result.
     */
    private int type = 0;

    /**
     * Created once per instance and shared by every Facebook login, so onActivityResult can always
     * feed results into it.
     */
    private CallbackManager manager;

    /**
     * Listener of the latest QQ login; onActivityResult hands it to Tencent, so qqLogin must have
     * run first.
     */
    private QQLoginListener qqListener;

    private CallBackListener callBack;

    private ThirdDataUtils() {
        manager = CallbackManager.Factory.create();
    }

    /**
     * The second null test inside the lock stops two threads that both saw null from each building
     * an instance; the lock is taken on ThirdLoginUtils.class.
     */
    public static ThirdDataUtils getInstance() {
        if (instance == null) {
            synchronized (ThirdLoginUtils.class) {
                if (instance == null) {
                    instance = new ThirdDataUtils();
                }
            }
        }
        return instance;
    }

    /**
     * With type 1 and no WeChat app installed, only a toast is shown and the listener is never
     * called; a type outside 1 to 3 only stores the listener and type.
     */
    public void login(Activity activity,int type,CallBackListener callBack) {
        this.callBack = callBack;
        this.type = type;
        switch (type){
            case 1://wx
                if (!WXhelper.getApi().isWXAppInstalled()) {
                    MyToast.Toast(activity, activity.getResources().getString(R.string.wx_not_install));
                    return;
                }
                wxLogin();
                break;
            case 2://qq
                qqLogin(activity);
                break;
            case 3://fb
                fbLogin(activity);
                break;
        }
    }

    /**
     * wx 登录
     */
    private void wxLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        // Cleared here because ThirdLoginUtils.getWeiXinLogin reads this flag to choose the login
        // endpoint rather than the bind one.
        Constants.IS_WX_BIND = false;
        req.scope = "snsapi_userinfo";
        WXhelper.getApi().sendReq(req);
    }

    /**
     * qq 登录
     */
    private void qqLogin(Activity activity) {
        // A new listener is built on each call; error codes reach callBack.error as text, and the
        // success JSON is parsed by ThirdData.initQQ.
        qqListener = new QQLoginListener(new QQLoginListener.LoginCallBack() {
            @Override
            public void loginError(int erroCode) {
                callBack.error(String.valueOf(erroCode));
            }

            @Override
            public void loginSuccess(JSONObject json) {
                ThirdData thirdData = ThirdData.initQQ(json);
                callBack.success(thirdData);
            }
        });
        Constants.getTencent().login(activity, "all", qqListener);
    }

    /**
     * facebook 登录
     */
    private void fbLogin(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
        LoginManager.getInstance().registerCallback(manager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // callBack is called only after this second, asynchronous Graph request for the
                // profile fields completes, not on the login result itself.
                final AccessToken accessToken = loginResult.getAccessToken();
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,gender,picture,email");
                GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        ThirdData thirdData = ThirdData.initFB(object, accessToken);
                        // initFB may return null, which is reported as an error with an empty
                        // message.
                        if (thirdData != null) {
                            callBack.success(thirdData);
                        } else {
                            callBack.error("");
                        }
                    }
                });
                graphRequest.setParameters(parameters);
                graphRequest.executeAsync();
            }

            // On cancel neither success nor error is called, so the listener gets no reply.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                callBack.error(error.toString());
            }
        });
    }

    /**
     * Routing uses the type from the last login call, not requestCode; type 1 and unknown types
     * are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (type) {
            case 1://wx

                break;
            case 2://qq
                Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
                break;
            case 3://fb
                manager.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    public interface CallBackListener {
        void success(ThirdData thirdData);

        void error(String e);
    }
}
