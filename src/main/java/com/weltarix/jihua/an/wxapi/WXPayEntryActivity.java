/*
 * Receives WeChat Pay results and turns them into EventBus events. onCreate shows a bare TextView,
 * builds this activity's own IWXAPI rather than the one held by WXhelper, and passes it the
 * launching intent; onNewIntent does the same for later intents. onResp handles only pay-type
 * responses: code -2 posts WXPayResult(-2); code 0 posts a RefreshMine carrying an empty
 * UserInfoItem, records an analytics event, shows a success toast and posts WXPayResult(0); every
 * other code posts WXPayResult(-1). Whatever the outcome, the activity finishes after the
 * response.
 */
package com.weltarix.jihua.an.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.UserInfoItem;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.wxpay.WXPayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Set in onCreate; onNewIntent depends on it, so it must not be used before onCreate has run.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        ActivityInfo.startTraceActivity(WXPayEntryActivity.class.getName());
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("支付结果");
        setContentView(textView);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
        ActivityInfo.endTraceActivity(WXPayEntryActivity.class.getName());
    }

    @Override
    @com.growingio.android.sdk.instrumentation.Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this,intent);
        super.onNewIntent(intent);

        // Replaces the stored intent so that later getIntent calls return this one and not the
        // intent that first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logged at error level for every response, including ones that are not payments.
        Log.e("wxpay", "onPayFinish, errCode = " + resp.errCode + ", errStr = " + resp.errStr);

        // Responses of any other command type post nothing, but they still reach finish below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case -2: //"用户取消"
                    EventBus.getDefault().post(new WXPayResult(-2));
                    break;
                case 0://支付成功
                    // The refresh event is posted before the result event, so listeners reloading
                    // user data hear of the success first.
                    EventBus.getDefault().post(new RefreshMine(new UserInfoItem()));
                    GIOAPI.track("ChargeNumberALL");
                    MyToast.ToastSuccess(WXPayEntryActivity.this,LanguageUtil.getString(this,R.string.pay_zhifuok));
                    // errCode is always 0 in this branch, so this is the same as WXPayResult(0).
                    EventBus.getDefault().post(new WXPayResult((resp.errCode)));
                    break;
                default:
                    // Collapses every other code (for example -5) into -1, so subscribers see
                    // exactly three outcomes: -2, 0 or -1.
                    EventBus.getDefault().post(new WXPayResult(-1));
                    break;
            }
        }
        finish();

    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(WXPayEntryActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(WXPayEntryActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(WXPayEntryActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(WXPayEntryActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(WXPayEntryActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(WXPayEntryActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(WXPayEntryActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(WXPayEntryActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(WXPayEntryActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
