/*
 * Lets the user edit a profile signature of at most 300 characters and save it to the server. The
 * base activity takes the layout and title from initContentView, then initView sizes the text box,
 * fills it from the intent extra and keeps a remaining-character counter in step with each edit.
 * Save trims the text, checks the limit and posts it to /user/set-desc; on success it posts a
 * RefreshUserInfo event and closes after a short delay. Each lifecycle callback is wrapped in
 * ActivityInfo begin and end calls for the monitoring agent.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.eventbus.RefreshUserInfo;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改个性签名
 */
@Instrumented
public class UserSignEditActivity extends BaseActivity {

    @BindView(R.id.titlebar_back)
    LinearLayout titlebar_back;//顶部返回

    @BindView(R.id.titlebar_save)
    RelativeLayout titlebar_save;//右边保存

    @BindView(R.id.et_sign_content)
    EditText et_sign_content;//个性签名内容

    @BindView(R.id.tv_sign_percentage)
    TextView tv_sign_percentage;//还可输入字数

    /**
     * Maximum signature length, used both by the live counter and by the check before saving.
     */
    private final int wordCount = 300;


    //保存
    private void doSave() {
        // The limit is tested on the trimmed text, so padding does not count: 302 characters with
        // three trailing spaces trims to 299 and passes.
        String signContent = et_sign_content.getText().toString().trim();
        // Over the limit, a toast is shown and nothing is sent, so the screen stays open for
        // editing.
        if (signContent.length() > wordCount) {
            MyToast.Toast(this, getString(R.string.sign_text_more));
            return;
        }

        // The signature is added as the extra parameter desc, and the whole parameter set is
        // serialized to JSON for the request.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("desc", signContent);
        String json = params.generateParamsJson();

        HttpUtils.getInstance(this).sendRequestRequestParams("/user/set-desc", json,
                false, new HttpUtils.ResponseListener() {


                    @Override
                    public void onResponse(String arg0) {
                        // Posts RefreshUserInfo on the default EventBus so subscribers can reload
                        // user data before this screen closes.
                        EventBus.getDefault().post(new RefreshUserInfo(false));
                        // The activity finishes only after a 300 ms delay scheduled through
                        // MyToast, not at once.
                        MyToast.setDelayedHandle(300, new MyToast.DelayedHandle() {
                            @Override
                            public void handle() {
                                UserSignEditActivity.this.finish();
                            }
                        });
                    }

                    @Override
                    public void onErrorResponse(String arg0) {
                    }
                });


    }

    /**
     * Gives the field focus, including in touch mode, then sets the window's soft-input state to
     * always visible so the keyboard opens for it; it uses only its arguments.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        List<View> viewList = new ArrayList<>();
        viewList.add(et_sign_content);
        UIHelper.hideInputWhenTouchOtherView(this, event, viewList);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initInfo(String jsonData) {
    }

    @Override
    public int initContentView() {
        hideTitleBar = false;
        needLogin = false;
        titleResId = R.string.sign;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_edit_sign;
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_save})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before acting; the generated binding wires both
        // the back and save views to this method.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_save:
                doSave();
                break;
        }
    }

    @Override
    public void initView() {
        // The text box gets 40% of the screen height, multiplying before dividing to keep integer
        // precision: 1920 * 4 / 10 = 768 px.
        ViewGroup.LayoutParams layoutParams = et_sign_content.getLayoutParams();
        layoutParams.height = ScreenSizeUtils.getInstance(this).getScreenHeight() * 4 / 10;
        et_sign_content.setLayoutParams(layoutParams);

        // The caller must supply the sign_content extra, since a null value would throw at
        // content.length() below.
        String content = intent.getStringExtra("sign_content");
        // Initial counter is the limit minus the existing text, e.g. a 120-character signature
        // shows 180.
        int count = wordCount - content.length();
        tv_sign_percentage.setText(String.format(getResources().getString(R.string.sign_text_count) + "", count));
        et_sign_content.setText(content);
        et_sign_content.setSelection(content.length());
        et_sign_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed from the whole text after each change, so pastes and deletions update
                // the counter the same way as single keystrokes.
                int count = wordCount - editable.length();
                tv_sign_percentage.setText(String.format(getResources().getString(R.string.sign_text_count) + "", count));

            }
        });
        // Focus is dropped at the end of setup so the field is not left focused when the screen
        // appears.
        et_sign_content.clearFocus();
    }

    @Override
    public void initData() {
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(UserSignEditActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityInfo.startTraceActivity(UserSignEditActivity.class.getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(UserSignEditActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(UserSignEditActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(UserSignEditActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(UserSignEditActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(UserSignEditActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(UserSignEditActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(UserSignEditActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(UserSignEditActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(UserSignEditActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
