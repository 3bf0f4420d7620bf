/*
 * Shows a bottom-anchored payment sheet where the user picks WeChat Pay or Alipay and then starts
 * the order request. show inflates the layout, wires the close, option and submit clicks, then
 * displays the dialog and restyles its window. The chosen channel sits in a static field shared by
 * every sheet: show resets it to WeChat, the two option rows change it along with their check
 * icons, and submit reads it to pick the pay client.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.alipay.AlipayGoPay;
import com.weltarix.jihua.an.wxpay.WXGoPay;

@Instrumented
public class HalfScreenPayDialog {

    private static final int WECHAT_CHANNEL = 0;  // 微信通道
    private static final int ALIPAY_CHANNEL = 1;  // 支付宝通道
    /**
     * Static, so it outlives each dialog; it holds a meaningful value only because show sets it
     * before any click listener can run.
     */
    private static int currentChannel; // 当前渠道选择，缺省是微信

    /**
     * describe is shown as-is in the price view, and jsonObject is passed unchanged as the order
     * body to whichever pay client is chosen.
     */
    public static void show(Activity context, String describe, String jsonObject) {

        //微信支付
        currentChannel = WECHAT_CHANNEL;

        final Dialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater factory = LayoutInflater.from(context);
        View view;
        if (!(factory instanceof LayoutInflater)) {
            view = factory.inflate(R.layout.dialog_half_screen_pay, null);
        } else {
            view = XMLParseInstrumentation.inflate(factory, R.layout.dialog_half_screen_pay, null);
        }
        ImageView aliSelect = view.findViewById(R.id.ali_select);
        ImageView wxSelect = view.findViewById(R.id.wx_select);

        LinearLayout alipay = view.findViewById(R.id.alipay);
        LinearLayout wxpay = view.findViewById(R.id.wxpay);
        TextView price = view.findViewById(R.id.price);
        TextView submit = view.findViewById(R.id.submit);

        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dialog.dismiss();
        });

        alipay.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            aliSelect.setBackgroundResource(R.drawable.half_screen_select);
            wxSelect.setBackgroundResource(R.drawable.half_screen_nonselect);
            currentChannel = ALIPAY_CHANNEL; //支付宝
        });

        wxpay.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            aliSelect.setBackgroundResource(R.drawable.half_screen_nonselect);
            wxSelect.setBackgroundResource(R.drawable.half_screen_select);
            currentChannel = WECHAT_CHANNEL; //微信
        });

        // Dismisses first, then dispatches by channel: if no row was tapped the value stays
        // WECHAT_CHANNEL, so WXGoPay posts to /pay/wxpay; after tapping the Alipay row,
        // AlipayGoPay posts to /pay/alipay.
        submit.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            //支付
            dialog.dismiss();
            if (currentChannel == WECHAT_CHANNEL) //微信
                new WXGoPay(context).requestPayOrder("/pay/wxpay", jsonObject);
            else
                new AlipayGoPay(context).requestPayOrder("/pay/alipay", jsonObject);
        });

        price.setText(describe);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before setContentView and the window changes because an AlertDialog
        // installs its own layout when first shown; setting the view afterwards replaces that
        // layout with this sheet.
        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT; //这个才是真正决定dialog宽度的参数
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度取决于内容
        window.setAttributes(windowParams);
        // A transparent background and zero decor padding remove the default dialog frame, so the
        // MATCH_PARENT width reaches both screen edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
