/*
 * Exchanges device, phone, QQ, WeChat and Facebook credentials with the server and applies the
 * returned session on the device. Each login method builds a ReaderParams body, posts it with
 * HttpUtils and passes the response JSON to handleLoginData. handleLoginData stores the token, uid
 * and VIP data, may show a binding dialog, and then calls afterLogin. afterLogin either calls the
 * SignSuccess callback or, when there is none, posts refresh events and then finishes the activity
 * or asks for a shelf refresh. getMessage runs a 60-second TimeCount on a code TextView, and the
 * phone login and bind calls cancel it when their request succeeds.
 */
package com.weltarix.jihua.an.ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.ralvovio.library.net.OkHttp3Client;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.LoginRefreshShelf;
import com.weltarix.jihua.an.eventbus.RefreshCommunity;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshMsgComment;
import com.weltarix.jihua.an.eventbus.RefreshShelf;
import com.weltarix.jihua.an.eventbus.RefreshUserInfo;
import com.weltarix.jihua.an.login.ThirdData;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.LoginActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.RegularUtlis;
import com.weltarix.jihua.an.utils.UpdateApp;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Instrumented
public class ThirdLoginUtils {

    private static final String TAG = "ThirdLoginUtils";

    /**
     * Used as the context for requests, dialogs and toasts; afterLogin finishes it after a
     * source-0 login that has no callback.
     */
    Activity activity;
    IWXAPI wxApi;
    boolean wxBind = false;
    boolean pending = false;
    boolean enabled = true;
    /**
     * Set by getMessage before the timer starts; TimeCount writes to it on each tick and when it
     * finishes.
     */
    TextView codeView;
    /**
     * Timer of the latest getMessage call; it is null until then, which is why the phone callbacks
     * check it before cancelling.
     */
    TimeCount countTimer;

    public ThirdLoginUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true when a user is logged in; otherwise it opens LoginActivity and returns false,
     * so callers can stop the action that needed a user.
     */
    public static boolean goToLogin(Activity activity) {
        boolean isLogin = UserUtils.isLogin(activity);
        if (!isLogin) {
            Intent intentLogin = new Intent();
            intentLogin.setClass(activity, LoginActivity.class);
            activity.startActivity(intentLogin);
            return false;
        }
        return true;
    }

    /**
     * 处理登录后的 返回数据
     *  source 0 其他类；1,2,3 微信 qq fb
     * @param data 返回数据
     */
    private void handleLoginData(int source,String data,SignSuccess callback) {
        // source is also sent as "type" to /user/bind-ralvovio, and it decides whether afterLogin
        // finishes the activity. If a required field is missing, callback gets success("") just as
        // on the normal path. With a null callback no refresh events are posted in that case.
        try {
            OkHttp3Client.clearParams();
            String userToken;
            // The update check runs only while MainActivity holds a static reference; it is
            // started with false and null, and its result is not used here.
            if (MainActivity.activity != null) {
                UpdateApp upApp = new UpdateApp(MainActivity.activity);
                upApp.getRequestData(false,null);
            }
            // getString and getInt throw when user_token, uid, is_vip or vip_type is missing or
            // has the wrong type; control then jumps to the catch block, keeping whatever was
            // already stored.
            JSONObject languageObject = new JSONObject(data);

            userToken = languageObject.getString("user_token"); //用户唯一凭证
            Log.e(TAG, "handleLoginData: token received");
            UserUtils.putToken(activity, userToken);
            if(BWNApplication.applicationContext!=null){ //做一次防空判断，以防万一。。。
                BWNApplication.applicationContext.syncDeviceID(null);
            }
            String uid = languageObject.getString("uid");
            UserUtils.putUID(activity, uid);
            // Only the value 1 counts as VIP; 0, 2 or any other number stores false.
            int is_vip = languageObject.getInt("is_vip"); //是否vip
            UserUtils.setIs_vip(is_vip == 1);
            UserUtils.setVip_type(languageObject.getInt("vip_type"));
            // login_type 1 reports a registration to Tracking and 2 reports a login; 0, the
            // default when the field is absent, reports neither.
            int loginType = languageObject.optInt("login_type",0);
            if(loginType ==1){
                Tracking.setRegisterWithAccountID(uid);
            }else if(loginType == 2){
                Tracking.setLoginSuccessBusiness(uid);
            }
            String bind_ralvovio_text = languageObject.optString("bind_ralvovio_text");
            int have_ralvovio = languageObject.optInt("have_ralvovio");
            int bind_ralvovio = languageObject.optInt("bind_ralvovio");
            // Missing fields default to 0, so the dialog appears only for an explicit have_ralvovio
            // 1 with bind_ralvovio 0. The dialog cannot be cancelled, so afterLogin runs only after
            // one of its two buttons is pressed.
            if (have_ralvovio==1&&bind_ralvovio==0){ //是否弹窗
                GIOAPI.track("LoginSynRalvovioWinNumber");
                View inflate = XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.dialog_sync_ralvovio_layout, null);
                Dialog dialog = new AlertDialog.Builder(activity).create();
                dialog.setCancelable(false);
                dialog.show();
                VdsAgent.showDialog(dialog);
                // The inflated layout is set only after show; 45 dp of padding on each side of the
                // transparent decor view narrows the centred dialog.
                dialog.setContentView(inflate);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
                dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(45), 0, ImageUtil.dp2px(45), 0);
                TextView title = inflate.findViewById(R.id.title);
                // The server text replaces the layout's default title only when it is not empty.
                if (!TextUtils.isEmpty(bind_ralvovio_text)) {
                    title.setText(bind_ralvovio_text);
                }
                View left = inflate.findViewById(R.id.left);
                View right = inflate.findViewById(R.id.right);
                // The left button sends is_bind 0 and the right sends is_bind 1; both then finish
                // the login the same way without waiting for the bind request.
                left.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    dialog.dismiss();
                    syncRalvovio(0,source);
                    afterLogin(source,callback,uid);
                });
                right.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    GIOAPI.track("LoginSynRalvovioConfirmClick");
                    dialog.dismiss();
                    syncRalvovio(1,source);
                    afterLogin(source,callback,uid);
                });
            }else {
                afterLogin(source,callback,uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.success("");
            }
        }
    }

    /**
     * A response only posts RefreshMine and errors are dropped, so afterLogin never learns how the
     * bind went.
     */
    private void syncRalvovio(int is_bind,int type){
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("is_bind", is_bind);
        params.putExtraParams("type",type);
        String requestBody = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/bind-ralvovio", requestBody, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                EventBus.getDefault().post(new RefreshMine());
            }

            @Override
            public void onErrorResponse(String e) {

            }
        });
    }

    /**
     * The GrowingIO user id is set in every case. With a callback, only success("") is called and
     * no refresh events are posted, which leaves refreshing to the caller.
     */
    private void afterLogin(int source,SignSuccess callback,String uid){
        AbstractGrowingIO.getInstance().setUserId(uid);
        if (callback != null) {
            callback.success("");
        } else {
            EventBus.getDefault().post(new RefreshMine());
            // Novel, comic and audio shelves each get their own RefreshShelf event, one per
            // ProductType value.
            EventBus.getDefault().post(new RefreshShelf(ProductType.NOVEL.typeVal, null, null));
            EventBus.getDefault().post(new RefreshShelf(ProductType.COMIC.typeVal, null, null));
            EventBus.getDefault().post(new RefreshShelf(ProductType.AUDIO.typeVal, null, null));
            EventBus.getDefault().post(new RefreshCommunity());
            EventBus.getDefault().post(new RefreshMsgComment());
            // Source 0, used by device login and by phone login and bind, closes the current
            // activity; the third-party sources keep it open and post LoginRefreshShelf instead.
            if (source==0){
                activity.finish();
            }else {
                EventBus.getDefault().post(new LoginRefreshShelf(true));
            }
        }
    }

    /**
     * When isLogin is true, success("") is called at once and nothing is sent. A network error is
     * also passed to success, with the error text as its argument.
     */
    public void deviceUserLogin(boolean isLogin, SignSuccess callback) {
        if (isLogin) {
            if (callback != null) {
                callback.success("");
            }
        } else {
            // 设备号登录
            ReaderParams params = new ReaderParams(activity);
            String requestBody = params.generateParamsJson();
            HttpUtils.getInstance(activity).sendRequestRequestParams("/user/device-login", requestBody, false, new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String json) {
                    handleLoginData(0,json,callback);
                }

                @Override
                public void onErrorResponse(String e) {
                    if (callback != null)
                        callback.success(e);
                }
            });
        }
    }

    /**
     * Sends the Facebook token and profile taken from ThirdData. The response is handled as source
     * 3 with no callback, so handleLoginData posts the refresh events; errors are ignored.
     */
    public void getFBLogin(ThirdData thirdData) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("access_token", thirdData.accessToken);
        params.putExtraParams("unique_id", thirdData.uniqueId);
        params.putExtraParams("nickname", thirdData.name);
        params.putExtraParams("avatar_url", thirdData.url);
        params.putExtraParams("email", thirdData.email);
        params.putExtraParams("gender", thirdData.gender);
        String requestBody = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/fb-login", requestBody, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                handleLoginData(3,json,null);
            }

            @Override
            public void onErrorResponse(String e) {

            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone    手机号码
     * @param textView 获取验证码时间的View控件
     */
    public void getMessage(String phone, final TextView textView, final LoginResultCallback callback) {
        // Spaces are removed before the number is checked and sent, so "138 0000 0000" becomes
        // "13800000000".
        phone = phone.replaceAll(" ", "");
        if (RegularUtlis.isMobile(phone)) {
            codeView = textView;
            MyToast.ToastSuccess(activity,LanguageUtil.getString(activity,R.string.edit_Invitation_getcode));
            // 60 * 1000 ms with 1000 ms ticks gives about sixty updates; the toast and the
            // countdown start before the request is sent, not after the server replies.
            countTimer = new TimeCount(60 * 1000, 1000);
            countTimer.start();
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("mobile", phone);
            String requestBody = params.generateParamsJson();
            HttpUtils.getInstance(activity).sendRequestRequestParams("/message/send", requestBody, true, new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String json) {
                    if (callback != null)
                        callback.getResult(json);
                }

                @Override
                public void onErrorResponse(String e) {
                    // CountDownTimer.cancel does not call onFinish, so it is called by hand to
                    // re-enable the code view at once after a failure.
                    countTimer.cancel();
                    countTimer.onFinish();
                }
            });
        } else {
            MyToast.ToastError(activity,LanguageUtil.getString(activity,R.string.login_phoneerrpr));
        }

    }

    /**
     * qq登录或qq绑定账号
     *
     * @param isLogin     true:qq登录 false:qq绑定账号
     * @param accessToken qq返回的accessToken
     */
    public void getQQLogin(final Boolean isLogin, final String accessToken) {

        // The Boolean is unboxed here, so a null isLogin throws before any request is made.
        final String api = isLogin ? "/user/qq-login" : "/user/bind-qq";
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("access_token", accessToken);
        String requestBody = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams(api, requestBody, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                // After a bind, RefreshUserInfo is posted and the response is still processed as a
                // source-2 login.
                if (api.equals("/user/bind-qq")) {
                    EventBus.getDefault().post(new RefreshUserInfo(true));
                }
                handleLoginData(2,json,null);
            }

            @Override
            public void onErrorResponse(String e) {

            }
        });
    }

    /**
     * 微信登录或微信绑定账号
     *
     * @param code 微信返回的唯一标识
     */
    public void getWeiXinLogin(final String code) {
        // The endpoint follows the global Constants.IS_WX_BIND flag at call time, which
        // ThirdDataUtils.wxLogin clears before a WeChat login.
        final String api = Constants.IS_WX_BIND ? "/user/app-bind-wechat" : "/user/app-login-wechat";
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("code", code);
        String requestBody = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams(api, requestBody, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                if (api.equals("/user/app-bind-wechat")) {
                    EventBus.getDefault().post(new RefreshUserInfo(true));
                }
                handleLoginData(1,json,null);
            }

            @Override
            public void onErrorResponse(String e) {

            }
        });
    }

    /**
     * 手机号码绑定
     *
     * @param car_mobile 手机号码
     * @param code       验证码
     */
    public void phoneUserBind(String car_mobile, String code, final SignSuccess callback) {
        // Failed checks only show a toast; no request is sent and the callback is not called.
        if (RegularUtlis.isMobile(car_mobile)) {
            if (!TextUtils.isEmpty(code)) {
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("mobile", car_mobile);
                params.putExtraParams("code", code);
                String requestBody = params.generateParamsJson();
                HttpUtils.getInstance(activity).sendRequestRequestParams("/user/bind-mobile", requestBody, false, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String json) {
                        handleLoginData(0,json,callback);
                        // Cancelling only stops the ticks without calling onFinish, so the code
                        // view keeps its last countdown text and stays disabled.
                        if (countTimer != null) {
                            countTimer.cancel();
                        }
                    }

                    @Override
                    public void onErrorResponse(String e) {
                        // A failed bind is reported through success with the error text as its
                        // argument.
                        callback.success(e);
                    }
                });
            } else {
                MyToast.ToastError(activity,LanguageUtil.getString(activity,R.string.login_codenull));
            }
        } else {
            MyToast.ToastError(activity,LanguageUtil.getString(activity,R.string.login_phoneerrpr));
        }
    }

    /**
     * 手机号码登录
     *
     * @param car_mobile 手机号码
     * @param code       验证码
     */
    public void phoneUserLogin(String car_mobile, String code, final SignSuccess callback) {
        if (RegularUtlis.isMobile(car_mobile)) {
            if (!TextUtils.isEmpty(code)) {
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("mobile", car_mobile);
                params.putExtraParams("code", code);
                String requestBody = params.generateParamsJson();
                HttpUtils.getInstance(activity).sendRequestRequestParams("/user/mobile-login", requestBody, false, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String json) {
                        handleLoginData(0,json,callback);
                        if (countTimer != null) {
                            countTimer.cancel();
                        }
                    }

                    // Errors are dropped here, so the callback gets no reply when a phone login
                    // fails.
                    @Override
                    public void onErrorResponse(String e) {

                    }
                });
            } else {
                MyToast.ToastError(activity,LanguageUtil.getString(activity,R.string.login_codenull));
            }
        } else {
            MyToast.ToastError(activity,LanguageUtil.getString(activity,R.string.login_phoneerrpr));
        }
    }

    /**
     * Only stores the API and the bind flag and resets the BANGDINGWEIXIN preference to false; no
     * request is sent.
     */
    public void weixinLogin(IWXAPI wxapi, Boolean wxBind) {
        wxApi = wxapi;
        this.wxBind = wxBind;
        ShareUitls.putBoolean(activity, "BANGDINGWEIXIN", false);

    }

    /**
     * Inner class so that it can reach codeView and activity; it writes to whatever view codeView
     * holds when a tick runs, so a later getMessage with another view also redirects an older
     * running timer.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            codeView.setText(LanguageUtil.getString(activity,R.string.login_againgetcode));
            codeView.setEnabled(true);
            codeView.setAlpha(1f);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The view is disabled and dimmed to alpha 0.48 for the whole countdown, so no new
            // code can be requested until it ends.
            codeView.setEnabled(false);
            codeView.setAlpha(0.48f);
            // Whole seconds left, truncated: 59,400 ms shows as "(59) ".
            codeView.setText("(" + millisUntilFinished / 1000 + ") ");
        }
    }

    public interface LoginResultCallback {
        void getResult(String s);
    }

    /**
     * Called on success and, in several methods, also on failure with the error text as its
     * argument.
     */
    public interface SignSuccess {
        void success(String s);
    }


}
