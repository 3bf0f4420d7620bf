/*
 * Handles the account cancellation screen. The agreed flag, toggled by the tick image, controls
 * the apply button's look and gates the request. Tapping apply checks agreement first, then login,
 * then asks for confirmation, and only then sends the request. Any successful reply shows the done
 * toast, signs out through SettingActivity.exitUser and closes the screen.
 */
package com.weltarix.jihua.an.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.constant.Api;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.LanguageUtil;

/**
 * Account cancellation (注销用户, opened from UserInfoActivity). The apply button works only after
 * the agreement is ticked and a confirmation; the server request is sent for the signed-in user,
 * who is then signed out here.
 */
@Instrumented
public class UserOutActivity extends BaseActivity {

    /**
     * Server path of the cancellation request (no other screen sends it).
     */
    private static final String CANCEL_ACCOUNT = "/user/cancel-account";

    @BindView(R.id.activity_userout_layout)
    LinearLayout activityUseroutLayout;
    @BindView(R.id.activity_userout_img)
    ImageView activityUseroutImg;
    @BindView(R.id.activity_userout_xieyi)
    TextView activityUseroutXieyi;
    @BindView(R.id.activity_userout_apply)
    TextView activityUseroutApply;

    /**
     * False on each new screen, so the user must tick the agreement every time.
     */
    private boolean agreed;

    @Override
    public int initContentView() {
        showTitleBar = true;
        titleResId = R.string.userout_page_title;
        return R.layout.activity_user_out;
    }

    @Override
    public void initView() {
        // Draws the unticked state before the user can tap anything.
        showAgreed();
    }

    private void showAgreed() {
        activityUseroutImg.setImageResource(agreed ? R.drawable.half_screen_select : R.drawable.half_screen_nonselect);
        // The apply button is dimmed to 0.48 while unticked, but it stays clickable so it can show
        // the agreement error toast.
        activityUseroutApply.setAlpha(agreed ? 1f : 0.48f);
    }

    @OnClick({R.id.activity_userout_img, R.id.activity_userout_xieyi, R.id.activity_userout_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_userout_img:
                // Each tap on the tick image flips the flag and redraws the image and button.
                agreed = !agreed;
                showAgreed();
                break;
            case R.id.activity_userout_xieyi:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", activityUseroutXieyi.getText().toString());
                // Opens the agreement page in a WebView, using the link's own text as the page
                // title.
                intent.putExtra("url", Api.APPSERVCEROTOCOL);
                startActivity(intent);
                break;
            case R.id.activity_userout_apply:
                // Agreement is checked before the login check and the confirm dialog. An unticked
                // tap only shows an error toast.
                if (!agreed) {
                    MyToast.ToastError(this, LanguageUtil.getString(this, R.string.userout_check_agreement));
                    return;
                }
                if (!MainHttpTask.getInstance().Gotologin(this)) {
                    return;
                }
                // The negative button has no listener and only closes the dialog. The request is
                // sent only from the positive button.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.userout_confirm)
                        .setNegativeButton(R.string.app_cancle, null)
                        .setPositiveButton(R.string.userout_apply, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                apply();
                            }
                        })
                        .show();
                break;
        }
    }

    private void apply() {
        ReaderParams params = new ReaderParams(this);
        // A failed request is ignored, so the user stays signed in on this screen and can try
        // again.
        HttpUtils.getInstance(this).sendRequestRequestParams(CANCEL_ACCOUNT, params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Cancellation accepted: the user is signed out and the screen closes.
     */
    @Override
    public void initInfo(String json) {
        // The response body is not read. The toast comes first, then the sign-out, then finish, so
        // the toast is shown before the screen closes.
        MyToast.ToastSuccess(this, LanguageUtil.getString(this, R.string.userout_done));
        SettingActivity.exitUser(this);
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(UserOutActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(UserOutActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(UserOutActivity.class.getName());
    }
}
