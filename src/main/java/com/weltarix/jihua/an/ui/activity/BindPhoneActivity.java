/*
 * Collects a dialling code, phone number and SMS code, and sends them to bind the number. The
 * dialling code starts as 86 and can be replaced by the country picker's result. It is put
 * directly in front of the typed number for both the code request and the bind request. One
 * TextWatcher on both inputs keeps the bind button enabled only while both fields hold text, and
 * dims the get-code label while the phone field is empty. After a successful bind the screen posts
 * two refresh events, sets RESULT_OK and closes.
 */
package com.weltarix.jihua.an.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ralvovio.library.utils.KeyboardUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshUserInfo;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.ThirdLoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone number to the signed-in account (opened by UserInfoActivity for result 111): the
 * SMS code comes from /message/send and the binding is /user/bind-mobile, both through
 * ThirdLoginUtils as in LoginActivity. RESULT_OK once bound.
 */
@Instrumented
public class BindPhoneActivity extends BaseActivity {

    /**
     * Request code for the country picker; onActivityResult only reads a result that carries this
     * code.
     */
    private static final int SELECT_COUNTRY_REQUEST_CODE = 1003;

    TextView country;
    EditText phone;
    EditText verify;
    TextView getVerify;
    TextView bind;
    private ThirdLoginUtils loginUtils;
    /**
     * Dialling code without the plus sign. It is shown as "+86" and joined to the number with no
     * separator, so 86 and 5551234 are sent as 865551234.
     */
    private String mCountryCode = "86";

    @Override
    public int initContentView() {
        showTitleBar = true;
        titleResId = R.string.bindphone_title;
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        // Created before the listeners below, which all call it.
        loginUtils = new ThirdLoginUtils(this);
        country = findViewById(R.id.bind_phone_country);
        phone = findViewById(R.id.bind_phone_phone);
        verify = findViewById(R.id.bind_phone_verify);
        getVerify = findViewById(R.id.bind_phone_get_verify);
        bind = findViewById(R.id.bind_phone_bind);
        findViewById(R.id.bind_phone_rl).setBackground(MyShape.setMyshape(ImageUtil.dp2px(25.0f), ContextCompat.getColor(this, R.color.color_F7F7F9)));
        findViewById(R.id.bind_phone_verify_rl).setBackground(MyShape.setMyshape(ImageUtil.dp2px(25.0f), ContextCompat.getColor(this, R.color.color_F7F7F9)));
        bind.setBackground(MyShape.setMyshape(ImageUtil.dp2px(25.0f), ContextCompat.getColor(this, R.color.maincolor)));
        // Shows the default code until the picker returns one.
        country.setText("+" + mCountryCode);
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(BindPhoneActivity.this, SelectCountryActivity.class), SELECT_COUNTRY_REQUEST_CODE);
            }
        });
        getVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the bind button, this label is never disabled; refreshButtons only
                // changes its alpha, so a tap always reaches getMessage with whatever the phone
                // field holds.
                loginUtils.getMessage(mCountryCode + phone.getText().toString(), getVerify, null);
            }
        });
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(BindPhoneActivity.this);
                loginUtils.phoneUserBind(mCountryCode + phone.getText().toString(), verify.getText().toString(), new ThirdLoginUtils.SignSuccess() {
                    @Override
                    public void success(String s) {
                        // "" after a bind; an error text otherwise (the toast was shown already)
                        if (TextUtils.isEmpty(s)) {
                            // Both events go out before finish so other screens reload the user.
                            // setResult must come before finish, or the caller receives the
                            // default cancelled result.
                            EventBus.getDefault().post(new RefreshUserInfo(true));
                            EventBus.getDefault().post(new RefreshMine());
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        };
        // One watcher serves both fields because refreshButtons reads both fields on every change.
        phone.addTextChangedListener(watcher);
        verify.addTextChangedListener(watcher);
        // Run once so the buttons match the fields' contents before any typing.
        refreshButtons();
    }

    /**
     * The bind button needs both fields non-empty, while the get-code label needs only the phone.
     * Example: phone typed and code empty gives bind disabled at alpha 0.48 and get-code at alpha
     * 1.
     */
    private void refreshButtons() {
        boolean hasPhone = !TextUtils.isEmpty(phone.getText());
        boolean ready = hasPhone && !TextUtils.isEmpty(verify.getText());
        bind.setEnabled(ready);
        bind.setAlpha(ready ? 1f : 0.48f);
        getVerify.setAlpha(hasPhone ? 1f : 0.48f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (null intent) or a result without the country_code extra keeps the
        // previous code. resultCode itself is not checked.
        if (requestCode == SELECT_COUNTRY_REQUEST_CODE && data != null && data.getStringExtra("country_code") != null) {
            mCountryCode = data.getStringExtra("country_code");
            country.setText("+" + mCountryCode);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The monitoring SDK's start and end trace calls bracket super.onCreate for this
        // activity's name.
        ActivityInfo.startTraceActivity(BindPhoneActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(BindPhoneActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        // Reports the close to the monitoring SDK after super.finish, on every finish including
        // the one after a bind.
        ActivityInfo.finishActivity(BindPhoneActivity.class.getName());
    }
}
