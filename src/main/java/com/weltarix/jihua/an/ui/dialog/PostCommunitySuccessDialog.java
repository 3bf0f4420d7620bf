/*
 * Shows a top-anchored banner after a community post succeeds, offering share buttons and a link
 * to the post's detail page. All state is static: the last ShareBean, the current Dialog and one
 * CountDownTimer. show(bean, activity) checks the shared budget in Constants.showDialogTimeLeft,
 * closes any earlier popup, builds the dialog and starts a timer whose ticks spend the budget and
 * whose finish closes the popup. When the bean names a single share target, no popup appears and
 * the share starts at once. Constants.isShowDialog marks whether the popup counts as showing.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.utils.UIUtil;
import com.weltarix.jihua.an.QQShareListener;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.wxapi.WXhelper;

@Instrumented
public class PostCommunitySuccessDialog {
    private static ShareBean bean;
    private static Dialog dialog;
    private static CountDownTimer countDownTimer;

    /**
     * Stores the bean first so that the no-argument show() can replay it. A type-1 bean whose
     * action is not "all" skips the popup. The action picks the same share call the matching
     * button below would make, and any other action shares nothing.
     */
    private static void buildDialog(ShareBean bean, FragmentActivity context) {
        PostCommunitySuccessDialog.bean = bean;
        if (bean.type == 1 && !"all".equals(bean.action)) {
            switch (PostCommunitySuccessDialog.bean.action) {
                case "moment":
                    WXhelper.share(context, 2, PostCommunitySuccessDialog.bean);
                    break;
                case "wechat":
                    WXhelper.share(context, 1, PostCommunitySuccessDialog.bean);
                    break;
                case "qq":
                    new QQShareListener(context, 3, PostCommunitySuccessDialog.bean, null);
                    break;
                case "qq_space":
                    new QQShareListener(context, 4, PostCommunitySuccessDialog.bean, null);
                    break;
            }
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout viewLayout = (LinearLayout) (inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.dialog_post_community_success, null) : inflater.inflate(R.layout.dialog_post_community_success, null));

        View layoutShareQQ = viewLayout.findViewById(R.id.cl_share_qq);
        View layoutShareWx = viewLayout.findViewById(R.id.cl_share_wx);
        View layoutShareQQZone = viewLayout.findViewById(R.id.cl_share_qq_zone);
        View layoutShareMoment = viewLayout.findViewById(R.id.cl_share_circle);

        View viewTitle = viewLayout.findViewById(R.id.ll_title);
        // The title's top padding is the status bar height plus 12 dp, which keeps its content
        // below the status bar on a top-anchored window. For example, a 72 px status bar and a
        // dp2px(12f) of 36 px give 108 px.
        int paddingTop = ImmersionBar.getStatusBarHeight(context);
        paddingTop += ImageUtil.dp2px(12f);
        viewTitle.setPadding(ImageUtil.dp2px(16f), paddingTop, ImageUtil.dp2px(16f), ImageUtil.dp2px(4f));
        RoundImageView ivActiveCover = viewLayout.findViewById(R.id.iv_active_cover);
        MyGlide.GlideImageNoSize(context, PostCommunitySuccessDialog.bean.imageUrl, ivActiveCover);
        dialog = new AlertDialog.Builder(context).create();
        // Each click handler starts its action, clears isShowDialog and dismisses. The timer keeps
        // running, so its onFinish still nulls the dialog field later.
        viewTitle.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            openDetail(PostCommunitySuccessDialog.bean.activeId, PostCommunitySuccessDialog.bean.activeIdType, context);
            Constants.isShowDialog = false;
            dialog.dismiss();
        });
        layoutShareQQ.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            new QQShareListener(context, 3, PostCommunitySuccessDialog.bean, null);
            Constants.isShowDialog = false;
            dialog.dismiss();
        });
        layoutShareQQZone.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            new QQShareListener(context, 4, PostCommunitySuccessDialog.bean, null);
            Constants.isShowDialog = false;
            dialog.dismiss();
        });
        layoutShareWx.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WXhelper.share(context, 1, PostCommunitySuccessDialog.bean);
            Constants.isShowDialog = false;
            dialog.dismiss();
        });
        layoutShareMoment.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WXhelper.share(context, 2, PostCommunitySuccessDialog.bean);
            Constants.isShowDialog = false;
            dialog.dismiss();
        });
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // With cancelable off, the back key cannot close the popup; only a button or the timer
        // can.
        dialog.setCancelable(false);
        dialog.show();
        VdsAgent.showDialog(dialog);
        // The content view is set after show() because an AlertDialog installs its own layout
        // while being shown, which would replace a view set earlier.
        dialog.setContentView(viewLayout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // These flags let touches outside the banner and key focus reach the activity underneath.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setAttributes(attributes);
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setDimAmount(0);
        Constants.isShowDialog = true;
    }

    /**
     * Acts only when a timer exists. A cancelled timer never calls onFinish, so this method
     * dismisses and drops the dialog itself, and it leaves isShowDialog unchanged.
     */
    public static void hide() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static void openDetail(String activeId, String activeIdType, FragmentActivity context) {
        Intent intent = new Intent(context, CommunityPostDetailActivity.class);
        intent.putExtra("active_id", activeId);
        intent.putExtra("active_id_type", activeIdType);
        context.startActivity(intent);
    }

    /**
     * Only a negative budget stops the popup, so a budget of zero still builds a dialog.
     */
    public static void show(ShareBean bean, FragmentActivity context) {
        //是否关闭弹窗
        if (Constants.showDialogTimeLeft < 0)
            return;

        // Cancelling the old timer keeps its onFinish from nulling the dialog field that
        // buildDialog is about to replace.
        if (PostCommunitySuccessDialog.dialog != null && countDownTimer != null) {
            //先把上一个弹窗移除
            countDownTimer.cancel();
            dialog.dismiss();
        }

        // The timer runs for whatever budget is left, and each tick subtracts 1000 from the shared
        // value. For example, a budget of 5000 cut to 2000 by earlier popups gives the next popup
        // about two seconds.
        countDownTimer = new CountDownTimer(Constants.showDialogTimeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Constants.showDialogTimeLeft -= 1000;
            }

            @Override
            public void onFinish() {
                Constants.isShowDialog = false;
                if (PostCommunitySuccessDialog.dialog != null && PostCommunitySuccessDialog.dialog.isShowing()) {
                    PostCommunitySuccessDialog.dialog.dismiss();
                }
                PostCommunitySuccessDialog.dialog = null;
            }
        };
        // The flag and the timer also cover the direct-share path, where no popup appears;
        // onFinish then resets the flag.
        Constants.isShowDialog = true;
        PostCommunitySuccessDialog.buildDialog(bean, context);
        countDownTimer.start();
    }

    /**
     * Replays the stored bean on UIUtil.topActivity. It does nothing until an earlier call has
     * reached buildDialog, and it still passes through the budget check.
     */
    public static void show() {
        if (bean != null) {
            PostCommunitySuccessDialog.show(bean, UIUtil.topActivity);
        }
    }
}
