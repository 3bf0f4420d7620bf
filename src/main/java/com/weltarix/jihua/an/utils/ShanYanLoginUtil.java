/*
 * Sets up and starts a one-key phone login through OneKeyLoginManager. initShanYanConfig inflates
 * a custom view holding alternate login buttons and a service text, lays it out, and stores it
 * together with the screen styling as the theme config on the shared manager instance. login opens
 * the auth page. A success code passes the SDK result string to requestData, which parses it into
 * a map and adds the app fields. Alternate buttons close the auth page and report which one was
 * chosen through OnLoginCallback.
 */
package com.weltarix.jihua.an.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralvovio.library.utils.GsonSource;
import com.ralvovio.library.utils.UIUtil;
import com.weltarix.jihua.an.R;

import java.util.HashMap;
import java.util.Map;

public class ShanYanLoginUtil {
    /**
     * Put into the parameter map under the key appId in requestData.
     */
    public static final String APP_ID = "YOUR_SHANYAN_APP_ID";

    /**
     * Receives the code of the alternate login picked on the custom view. The phone button never
     * calls it.
     */
    public interface OnLoginCallback {
        // type: 1 = WeChat, 2 = Weibo, 3 = QQ
        void callback(int type);
    }

    /**
     * Each call inflates a new view and stores a new config on the manager, replacing any earlier
     * one. The context is used both to inflate the view and to show the toast. loginCallback may
     * be null, and then the buttons only close the auth page.
     */
    public static void initShanYanConfig(Context context, OnLoginCallback loginCallback) {
        View customView = LayoutInflater.from(context).inflate(R.layout.login_other, null);
        customView.findViewById(R.id.login_other_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // onClickEventEnter opens click tracking and onClickEventEnd closes it. The end
                // call is kept last in each handler so every enter has its matching end.
                MethodInfo.onClickEventEnter(view, ShanYanLoginUtil.class);
                VdsAgent.onClick(this, view);
                // The auth page is closed before the callback runs, so the caller's alternate
                // login starts after the one-key screen is dismissed.
                OneKeyLoginManager.getInstance().finishAuthActivity();
                if (loginCallback != null)
                    loginCallback.callback(1);
                MethodInfo.onClickEventEnd();
            }
        });
        customView.findViewById(R.id.login_other_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ShanYanLoginUtil.class);
                VdsAgent.onClick(this, view);
                // Only closes the auth page; no type is sent for this button.
                OneKeyLoginManager.getInstance().finishAuthActivity();
                MethodInfo.onClickEventEnd();
            }
        });
        customView.findViewById(R.id.login_other_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ShanYanLoginUtil.class);
                VdsAgent.onClick(this, view);
                Toast toast = Toast.makeText(context,"\u5176\u4ed6\u65b9\u5f0f\u767b\u5f55:weibo",Toast.LENGTH_SHORT);
                toast.show();
                // Reports the shown toast to the analytics agent as well.
                VdsAgent.showToast(toast);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                if (loginCallback != null)
                    loginCallback.callback(2);
                MethodInfo.onClickEventEnd();
            }
        });
        customView.findViewById(R.id.login_other_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ShanYanLoginUtil.class);
                VdsAgent.onClick(this, view);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                if (loginCallback != null)
                    loginCallback.callback(3);
                MethodInfo.onClickEventEnd();
            }
        });
        TextView customService = (TextView) customView.findViewById(R.id.login_other_customService);
        String service2 = UIUtil.getString(R.string.login_btn_service2);
        String service1 = UIUtil.getString(R.string.login_btn_service1);
        // service1 comes first so the colored span can start at its length. For example, lengths 5
        // and 4 give 9 characters, and characters 5 through 8 get the color.
        String service = service1 + service2;
        SpannableStringBuilder builder = new SpannableStringBuilder(service);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#4a90e2"));
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does not take the
        // color.
        builder.setSpan(colorSpan2, service1.length(), service.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        customService.setText(builder);
        // A click here is only tracked; no other action follows.
        customService.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ShanYanLoginUtil.class);
                VdsAgent.onClick(this, v);
                MethodInfo.onClickEventEnd();
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is 303 dp converted to pixels, and the rule below centers the view
        // horizontally. These params position it inside the auth screen's layout.
        layoutParams.setMargins(
                0, UIUtil.dp2px(303), 0, 0
        );
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customView.setLayoutParams(layoutParams);

        // Offsets, widths and sizes are plain numbers whose unit is decided by the SDK. The
        // privacy checkbox is hidden, while the logo, slogan and nav bar are shown.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(0xFF080808)
                .setAuthNavHidden(false)
                .setLogoWidth(109)
                .setLogoHeight(109)
                .setLogoOffsetY(35)
                .setLogoHidden(false)
                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(165)
                .setNumFieldWidth(94)
                .setNumberSize(16)
                .setLogBtnText("\u672c\u624b\u673a\u53f7\u4e00\u952e\u767b\u5f55")
                .setLogBtnTextColor(0xFFffffff)
                .setLogBtnOffsetY(225)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(42)
                .setLogBtnWidth(221)
                .setAppPrivacyColor(Color.parseColor("#A8A8A8"), Color.parseColor("#4a90e2"))
                .setPrivacyOffsetBottomY(30)
                .setCheckBoxHidden(true)
                .setSloganTextColor(Color.parseColor("#A8A8A8"))
                .setSloganOffsetBottomY(15)
                .setSloganHidden(false)
                .setSloganTextSize(12)
                .addCustomView(customView, false, false, null)
                .build();
        // Stored on the singleton, so login, which reads nothing from this class, depends on this
        // call for the custom styling.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig);
    }

    public static void login(final Activity activity) {
        // The first listener reports the result of opening the page; the second reports the result
        // of the login tap.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                Log.e("shanyan", "getOpenLoginAuthStatus:" + code + "," + result);
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // The result carries the login token, so only the code is logged
                Log.e("shanyan", "getOneKeyLoginStatus:" + code);
                // 1000 is taken as success. On success the result goes to requestData and the auth
                // page is left open; any other code closes it.
                if (code == 1000) {
                    requestData(activity, result);
                } else {
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            }
        });
    }

    private static void requestData(Activity activity, String result) {
        // Gson returns null for an empty or null string, which makes the following put throw. Text
        // that is not a JSON object makes fromJson throw.
        Map<String, Object> params = GsonSource.DATASOURCE.getGson().fromJson(result, HashMap.class);
        // The Integer 2 and the app id are added under fixed keys, overwriting any same-named keys
        // from the result.
        params.put("shanyan_version", 2);
        params.put("appId", APP_ID);
        GsonSource.DATASOURCE.getGson().toJson(params);
    }
}
