/*
 * Shows an About screen whose app version is set locally and whose contact rows are filled from a
 * server response. onCreate runs initView and then initData; initData requests the About data
 * through NetworkApi, and its success callback shows or hides each row depending on whether the
 * value is empty. Tapping a contact row copies the text shown in that row's TextView to the
 * clipboard. Tapping an agreement row opens WebViewActivity. Each lifecycle override wraps the
 * framework call in ActivityInfo trace calls keyed by this class's name.
 */
package com.weltarix.jihua.an.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.net.ErrorResponse;
import com.ralvovio.library.net.NetWorkCallback;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.constant.Api;
import com.weltarix.jihua.an.model.AboutBean;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.NetworkApi;

@Instrumented
public class AboutUsActivity extends BaseActivity {

    /**
     * Each contact entry pairs a TextView holding the value with a clickable RelativeLayout row.
     * The row is hidden when the server value is empty, and onClick copies the TextView's text.
     */
    @BindView(R.id.activity_about_appversion)
    TextView mActivityAboutAppversion;
    @BindView(R.id.activity_about_emailText)
    TextView mActivityAboutEmailText;
    @BindView(R.id.activity_about_email)
    RelativeLayout mActivityAboutEmail;
    @BindView(R.id.activity_about_phoneText)
    TextView mActivityAboutPhoneText;
    @BindView(R.id.activity_about_phone)
    RelativeLayout mActivityAboutPhone;
    @BindView(R.id.activity_about_qqText)
    TextView mActivityAboutQqText;
    @BindView(R.id.activity_about_qq)
    RelativeLayout mActivityAboutQq;
    @BindView(R.id.activity_about_wechatText)
    TextView mActivityAboutWechatText;
    @BindView(R.id.activity_about_wechat)
    RelativeLayout mActivityAboutWechat;
    @BindView(R.id.activity_about_company)
    TextView mActivityAboutCompany;
    @BindView(R.id.activity_main_vitualkey)
    RelativeLayout mActivityMainVitualkey;
    /**
     * Row that opens the user agreement page; it has no server-driven text.
     */
    @BindView(R.id.activity_about_user)
    RelativeLayout mActivityAboutUser;

    /**
     * Sets the title-bar flag and the title string in inherited fields, then returns the layout
     * for this screen.
     */
    @Override
    public int initContentView() {
        showTitleBar = true;
        titleResId = R.string.about_us;
        return R.layout.activity_about_us;
    }

    @Override
    public void initInfo(String result) {

    }

    @Override
    public void initData() {
        // Only the success path changes the UI. On failure the rows keep the visibility and text
        // they have in the layout.
        NetworkApi.serviceAbout(new NetWorkCallback<AboutBean>() {
            @Override
            public boolean onSuccess(String s, AboutBean result) {
                // Every getter here has length() called on it directly, so the response is
                // expected to supply non-null strings. An empty string hides the row, so the row
                // never shows as a blank entry.
                if (result.getEmail().length() == 0) {
                    mActivityAboutEmail.setVisibility(View.GONE);
                    // Each visibility change is also reported to VdsAgent with the same value,
                    // keeping the tracker in step with the real view state.
                    VdsAgent.onSetViewVisibility(mActivityAboutEmail, View.GONE);
                } else {
                    mActivityAboutEmail.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mActivityAboutEmail, View.VISIBLE);
                    mActivityAboutEmailText.setText(result.getEmail());
                }

                if (result.getTelphone().length() == 0) {
                    mActivityAboutPhone.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mActivityAboutPhone, View.GONE);
                } else {
                    mActivityAboutPhone.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mActivityAboutPhone, View.VISIBLE);
                    mActivityAboutPhoneText.setText(result.getTelphone());
                }

                if (result.getQq().length() == 0) {
                    mActivityAboutQq.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mActivityAboutQq, View.GONE);
                } else {
                    mActivityAboutQq.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mActivityAboutQq, View.VISIBLE);
                    mActivityAboutQqText.setText(result.getQq());
                }

                if (result.getWechat().length() == 0) {
                    mActivityAboutWechat.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mActivityAboutWechat, View.GONE);
                } else {
                    mActivityAboutWechat.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mActivityAboutWechat, View.VISIBLE);
                    mActivityAboutWechatText.setText(result.getWechat());
                }

                // Company is a single TextView rather than a row-and-text pair, so the same view
                // is both hidden and filled.
                if (result.getCompany().length() == 0) {
                    mActivityAboutCompany.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mActivityAboutCompany, View.GONE);
                } else {
                    mActivityAboutCompany.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mActivityAboutCompany, View.VISIBLE);
                    mActivityAboutCompany.setText(result.getCompany());
                }
                // The boolean returned here goes back to NetWorkCallback; this class attaches no
                // meaning of its own to it.
                return false;
            }

            @Override
            public boolean onFailure(String s, ErrorResponse e) {
                return false;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace start and end calls bracket super.onCreate, initView and initData, so the
        // measured span includes issuing the About request.
        ActivityInfo.startTraceActivity(AboutUsActivity.class.getName());
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because initView dereferences a bound view field.
        initView();
        initData();
        ActivityInfo.endTraceActivity(AboutUsActivity.class.getName());
    }

    @Override
    public void initView() {
        // The version number is a literal appended to the localized label, not read from the
        // installed package, so it changes only when this line is edited.
        mActivityAboutAppversion.setText(getResources().getString(R.string.app_version) + "2.2.4");
    }

    @OnClick({R.id.activity_about_email, R.id.activity_about_wechat, R.id.activity_about_phone, R.id.activity_about_qq, R.id.activity_about_user, R.id.activity_about_yinsi})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        // Reports the click to VdsAgent before dispatching by view id. Ids not listed in the
        // switch fall through with no action.
        VdsAgent.onClick(this, view);
        Intent intent;
        switch (view.getId()) {
            case R.id.activity_about_email:
                // Copying happens only when the TextView has text. A tap before the response
                // arrives, or on a value the server left empty, therefore copies nothing and shows
                // no toast.
                if (mActivityAboutEmailText.getText().toString().length() > 0) {
                    ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Email passes the CharSequence itself, while the other cases pass its String
                    // form. Either way the plain characters reach the clipboard.
                    c.setText(mActivityAboutEmailText.getText());
                    MyToast.ToastSuccess(AboutUsActivity.this, LanguageUtil.getString(this, R.string.about_email));
                }
                break;
            case R.id.activity_about_phone:
                if (mActivityAboutPhoneText.getText().toString().length() > 0) {
                    ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    c.setText(mActivityAboutPhoneText.getText().toString());
                    MyToast.ToastSuccess(AboutUsActivity.this, LanguageUtil.getString(this, R.string.about_telephone));
                }
                break;
            case R.id.activity_about_qq:
                if (mActivityAboutQqText.getText().toString().length() > 0) {
                    ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    c.setText(mActivityAboutQqText.getText().toString());
                    MyToast.ToastSuccess(AboutUsActivity.this, LanguageUtil.getString(this, R.string.about_qq));
                }
                break;
            case R.id.activity_about_wechat:
                if (mActivityAboutWechatText.getText().toString().length() > 0) {
                    ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    c.setText(mActivityAboutWechatText.getText().toString());
                    MyToast.ToastSuccess(AboutUsActivity.this, LanguageUtil.getString(this, R.string.about_weixin2));
                }
                break;
            case R.id.activity_about_user:
                //用户协议
                intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                // The destination page gets its title and URL through the "title" and "url"
                // extras.
                intent.putExtra("title", LanguageUtil.getString(AboutUsActivity.this, R.string.about_title));
                intent.putExtra("url", Api.APPSERVCEROTOCOL);
                startActivity(intent);
                break;
            // The privacy row is handled only through its click id and has no bound field.
            case R.id.activity_about_yinsi:
                //隐私协议
                intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                intent.putExtra("title", LanguageUtil.getString(AboutUsActivity.this, R.string.about_privacy));
                intent.putExtra("url", Api.PRIVACY);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onStart() {
        // Each lifecycle override makes one ActivityInfo call, calls super, then makes a closing
        // ActivityInfo call, all keyed by the class name.
        ActivityInfo.onStartTrace(AboutUsActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(AboutUsActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(AboutUsActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(AboutUsActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(AboutUsActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(AboutUsActivity.class.getName());
    }

    @Override
    public void onStop() {
        // Unlike the other callbacks, onStop calls ActivityInfo after super, with a single call
        // that takes no class name.
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(AboutUsActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(AboutUsActivity.class.getName());
    }

    @Override
    public void finish() {
        // finishActivity is reported after super.finish, so the trace records the finish once the
        // framework call has returned.
        super.finish();
        ActivityInfo.finishActivity(AboutUsActivity.class.getName());
    }
}
