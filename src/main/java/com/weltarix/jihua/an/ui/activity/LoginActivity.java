/*
 * Runs the phone-number login screen, with a tourist login, third-party login buttons and a
 * link-styled agreement line. Clicks reach onClick, which first checks the agreement box and then
 * hands the work to a ThirdLoginUtils built in onCreate, or, for the third-party buttons, to the
 * ThirdDataUtils singleton. The country code chosen on a separate screen comes back through
 * onActivityResult into mCountryCode, and each phone request puts that code in front of the typed
 * number. Two text watchers keep the buttons enabled only when their inputs are filled. EventBus
 * handlers take the code from another login path and close the screen.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.KeyboardUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Api;
import com.weltarix.jihua.an.eventbus.CloseMessageNoticeActivity;
import com.weltarix.jihua.an.eventbus.LoginRefreshShelf;
import com.weltarix.jihua.an.eventbus.WeChatEvent;
import com.weltarix.jihua.an.login.ThirdData;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ThirdDataUtils;
import com.weltarix.jihua.an.ui.utils.ThirdLoginUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.NolineClickSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class LoginActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to tell the country picker's result apart from
     * other results.
     */
    public static final int SELECT_COUNTRY_REQUEST_CODE = 1003;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.tourist)
    TextView tourist;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.verify)
    EditText verify;
    @BindView(R.id.get_verify)
    TextView get_verify;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.verify_rl)
    RelativeLayout verify_rl;
    @BindView(R.id.phone_rl)
    RelativeLayout phone_rl;
    @BindView(R.id.agreement_check)
    CheckBox agreement_check;
    private ThirdLoginUtils loginUtils;
    /**
     * Digits with no plus sign; the label shows them with "+", and login and code requests put
     * them directly before the number.
     */
    private String mCountryCode = "86";

    /**
     * Gives the class name of the base activity of the task: getAppTasks on API 23 and up,
     * getRunningTasks(1) below that. Both branches read element 0, so a task must exist.
     */
    public String getBastActivity() {
        //获取根 Activity 的类名
        String bastAcName;
        ActivityManager cm = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        //android 6.0 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bastAcName = cm.getAppTasks().get(0).getTaskInfo().baseActivity.getClassName();//类名
        } else {
            bastAcName = cm.getRunningTasks(1).get(0).baseActivity.getClassName();//类名
        }
        return bastAcName;
    }

    @Override
    public int initContentView() {
        // Turns event delivery on for this screen; the three @Subscribe methods further down are
        // its handlers.
        useEventBus = true;
        return R.layout.activity_login_tmp;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String message) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on first, whatever its request code, so third-party login results
        // started through ThirdDataUtils reach it.
        ThirdDataUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any reply that carries data replaces the code. For
        // example, "44" turns the label into "+44".
        if (requestCode == SELECT_COUNTRY_REQUEST_CODE && data != null) {
            mCountryCode = data.getStringExtra("country_code");
            country.setText("+" + mCountryCode);
        }

    }

    @OnClick({R.id.close, R.id.clear, R.id.tourist, R.id.login, R.id.get_verify, R.id.country, R.id.login_qq, R.id.login_fb, R.id.login_wx, R.id.login_tw})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before the switch runs, so clicks that return
        // early are reported too.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.login:
                // checkAgreement returns true when the box is unchecked, so this return stops the
                // login.
                if (checkAgreement()) {
                    return;
                }
                // 登录
                GIOAPI.track("PhoneLoginNumber");
                // Code and number are joined with no separator. For example, "86" and
                // "13800000000" give "8613800000000".
                loginUtils.phoneUserLogin(mCountryCode + phone.getText().toString(), verify.getText().toString(), null);
                KeyboardUtil.hideKeyboard(this);
                break;
            case R.id.tourist:
                if (checkAgreement()) {
                    return;
                }
                // 游客登录
                GIOAPI.track("TouristLoginClick");
                loginUtils.deviceUserLogin(false, null);
                break;
            case R.id.get_verify:
                // 验证码
                GIOAPI.track("PhoneVerificationCodeNumber");
                loginUtils.getMessage(mCountryCode + phone.getText().toString(), get_verify, null);
                break;
            case R.id.close:
                GIOAPI.track("LoginAndRegisterCloseNumber");
                // Posted before finish so that subscribers are told the screen is closing.
                EventBus.getDefault().post(new CloseMessageNoticeActivity());
                finish();
                break;
            case R.id.clear:
                phone.setText("");
                break;
            case R.id.country:
                // The picked code comes back in onActivityResult under this request code.
                startActivityForResult(new Intent(this, SelectCountryActivity.class), SELECT_COUNTRY_REQUEST_CODE);
                break;
            case R.id.login_qq:
                if (checkAgreement()) {
                    return;
                }
                login(2);
                break;
            case R.id.login_fb:
                if (checkAgreement()) {
                    return;
                }
                login(3);
                break;
            case R.id.login_wx:
                if (checkAgreement()) {
                    return;
                }
                login(1);
                break;
        }
    }

    /**
     * Returns true when the caller must stop, and shows the toast asking for the agreement to be
     * checked. Returns false when the box is checked.
     */
    private boolean checkAgreement() {
        if (!agreement_check.isChecked()) {
            MyToast.Toast(this, LanguageUtil.getString(this, R.string.please_check_agreement));
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing start comes before super.onCreate and the matching end is the last line of
        // this method, so the whole setup is timed.
        ActivityInfo.startTraceActivity(LoginActivity.class.getName());
        super.onCreate(savedInstanceState);
        // Created here so that onClick, login and the subscribers all share this one instance.
        // None of them can run before onCreate.
        loginUtils = new ThirdLoginUtils(this);
        verify_rl.setBackground(MyShape.setMyshape(ImageUtil.dp2px(25.0f), getResources().getColor(R.color.color_F7F7F9)));
        phone_rl.setBackground(MyShape.setMyshape(ImageUtil.dp2px(25.0f), getResources().getColor(R.color.color_F7F7F9)));
        // Both buttons start disabled at alpha 0.48, the same state that setLoginUI(false) gives,
        // because both fields start empty.
        get_verify.setEnabled(false);
        login.setEnabled(false);
        login.setAlpha(0.48f);
        get_verify.setAlpha(0.48f);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filling the phone field turns on the code button and the clear icon. Login is
                // enabled only if a code is also present. For example, phone "138" with an empty
                // code leaves login disabled.
                if (!TextUtils.isEmpty(s)) {
                    get_verify.setEnabled(true);
                    clear.setVisibility(View.VISIBLE);
                    get_verify.setAlpha(1.0f);
                    setLoginUI(!TextUtils.isEmpty(verify.getText()));
                } else {
                    get_verify.setEnabled(false);
                    clear.setVisibility(View.INVISIBLE);
                    get_verify.setAlpha(0.48f);
                    // Emptying the phone field always disables login, whatever the code field
                    // holds.
                    setLoginUI(false);
                }
            }
        });
        verify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers check both fields.
                setLoginUI(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(phone.getText()));
            }
        });
        // Opens the service agreement page in the web view. The span is placed on the title text
        // inside the protocol line.
        NolineClickSpan aboutSpan = new NolineClickSpan() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(@NonNull View view) {
                VdsAgent.onClick(this, view);
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", Api.APPSERVCEROTOCOL).putExtra("title", LanguageUtil.getString(LoginActivity.this, R.string.about_title)));
            }
        };
        NolineClickSpan privacySpan = new NolineClickSpan() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(@NonNull View view) {
                VdsAgent.onClick(this, view);
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", Api.PRIVACY).putExtra("title", LanguageUtil.getString(LoginActivity.this, R.string.about_privacy)));
            }
        };
        String aboutTitle = LanguageUtil.getString(this, R.string.about_title);
        String aboutPrivacy = LanguageUtil.getString(this, R.string.about_privacy);
        // Builds prefix + title + "、" + privacy. The two span ranges below are counted back from
        // the end of this string.
        String protocolText = LanguageUtil.getString(this, R.string.user_privte_iknow) + aboutTitle + "、" + aboutPrivacy;
        SpannableString spannableString = new SpannableString(protocolText);
        // The title runs from L - t - 1 - q to L - 1 - q. For example, with a prefix of 5, a title
        // of 4 and privacy of 4, L = 14, so the span covers [5, 9) and skips the separator at 9.
        spannableString.setSpan(aboutSpan, protocolText.length() - aboutTitle.length() - 1 - aboutPrivacy.length(), protocolText.length() - 1 - aboutPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last q characters are the privacy link. In the example above that is [10, 14).
        spannableString.setSpan(privacySpan, protocolText.length() - aboutPrivacy.length(), protocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans would be drawn but a tap would not call their
        // onClick.
        protocol.setMovementMethod(LinkMovementMethod.getInstance());
        protocol.setText(spannableString);
        ActivityInfo.endTraceActivity(LoginActivity.class.getName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posted for every key code, not only back, and then handled as usual.
        EventBus.getDefault().post(new CloseMessageNoticeActivity());
        return super.onKeyDown(keyCode, event);
    }

    private void login(int type) {
        GIOAPI.track("OLoginNumber");
        // ThirdDataUtils starts the external login. Its result goes through onActivityResult above
        // and then into success, which picks the server call from the type captured here: 2 passes
        // only the access token, 3 passes the whole ThirdData.
        ThirdDataUtils.getInstance().login(this, type, new ThirdDataUtils.CallBackListener() {
            @Override
            public void success(ThirdData data) {
                // 2: QQ, 3: Facebook
                switch (type) {
                    case 2:
                        loginUtils.getQQLogin(true, data.accessToken);
                        break;
                    case 3:
                        loginUtils.getFBLogin(data);
                        break;
                }
            }

            @Override
            public void error(String error) {
            }
        });
    }

    /**
     * Keeps login's enabled state and alpha in step: 1.0 when usable, 0.48 when not.
     */
    private void setLoginUI(boolean enabled) {
        login.setEnabled(enabled);
        login.setAlpha(enabled ? 1.0f : 0.48f);
    }

    /**
     * Receives the code from a WeChatEvent posted elsewhere and sends it to getWeiXinLogin on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChat(WeChatEvent event) {
        loginUtils.getWeiXinLogin(event.code);
    }

    /**
     * The event type is ThirdLoginUtils itself, so any ThirdLoginUtils instance posted on the bus
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ThirdLoginUtils event) {
        finish();
    }

    /**
     * Closes the screen only when the event's isFinish flag is set. Other LoginRefreshShelf events
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSelf(LoginRefreshShelf loginRefreshShelf) {
        if (loginRefreshShelf.isFinish) {
            finish();
        }
    }
    @Override
    public void onRestart() {
        // Each lifecycle override wraps the super call in a start and end trace call named after
        // this class.
        ActivityInfo.onReStartTrace(LoginActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(LoginActivity.class.getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(LoginActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(LoginActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(LoginActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(LoginActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(LoginActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(LoginActivity.class.getName());
    }

    @Override
    public void onStop() {
        // Unlike the other overrides, the stop trace runs after super and takes no class name.
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    public void finish() {
        // The finish trace runs after super.finish, so every path that closes the screen is
        // recorded, including the subscribers and the close button.
        super.finish();
        ActivityInfo.finishActivity(LoginActivity.class.getName());
    }
}
