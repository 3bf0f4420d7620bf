/*
 * Shows the general share sheet, or shares straight to one channel when the bean names one. show()
 * either hands the ShareBean to QQShareListener or WXhelper, or builds a bottom dialog with four
 * share items, a cancel item and a report item that opens ReportDialogFragment. The window setup
 * follows the same show-then-setContentView order as ShareCommunityDialog, but this sheet has no
 * delete, copy or block items.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.weltarix.jihua.an.QQShareListener;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.wxapi.WXhelper;

/*
 * 分享对话框
 */
@Instrumented
public class ShareDialog {

    private int shareType = 0;

    /**
     * Beans of type 1 or 2 with an action other than "all" share directly: qq (3), qq_space (4),
     * wechat (1) or moment (2). Any other action does nothing and no dialog appears. All remaining
     * beans get the sheet.
     */
    public static void show(final ShareBean bean, final FragmentActivity activity) {
        if ((bean.type == 1 || bean.type == 2) && !"all".equals(bean.action)) {
            switch (bean.action) {
                case "qq":
                    new QQShareListener(activity, 3, bean, null);
                    break;
                case "qq_space":
                    new QQShareListener(activity, 4, bean, null);
                    break;
                case "wechat":
                    WXhelper.share(activity, 1, bean);
                    break;
                case "moment":
                    WXhelper.share(activity, 2, bean);
                    break;
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(activity);
            LinearLayout view = (LinearLayout) (!(inflater instanceof LayoutInflater)
                    ? inflater.inflate(R.layout.dialog_share_layout, null)
                    : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_share_layout, null));
            View qq = view.findViewById(R.id.share_qq);
            View wx = view.findViewById(R.id.share_wx);
            View qq_zone = view.findViewById(R.id.share_zone);
            View pengyouquan = view.findViewById(R.id.share_moment);
            View qx = view.findViewById(R.id.cancel);
            View cl_report = view.findViewById(R.id.cl_report);

            Dialog dialog = new AlertDialog.Builder(activity).create();
            qx.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            // The QQ items leave the sheet open after starting the share, while the WeChat items
            // close it.
            qq.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                new QQShareListener(activity, 3, bean, null);
            });
            qq_zone.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                new QQShareListener(activity, 4, bean, null);
            });
            wx.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                WXhelper.share(activity, 1, bean);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            pengyouquan.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                WXhelper.share(activity, 2, bean);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            cl_report.setOnClickListener(view1 -> {
                VdsAgent.lambdaOnClick(view1);
                // The report target type comes from bean.type: 3 gives 6, 4 gives 5, 0 gives 4,
                // and anything else gives 2. For example, a type 1 bean shown with action "all"
                // reports with 2.
                int targetType = 2;
                switch (bean.type){
                    case 3:
                        targetType = 6;
                        break;
                    case 4:
                        targetType = 5;
                        break;
                    case 0:
                        targetType = 4;
                        break;
                    default:
                        targetType = 2;
                }
                // bean.activeId is passed as the reported id whatever the type.
                ReportDialogFragment.newInstance(targetType, bean.activeId, null, null)
                        .showAllowingStateLoss(activity.getSupportFragmentManager(), "BottomMenuDialogOther");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            // show() comes before setContentView so the AlertDialog's own content does not replace
            // the custom layout; the window is then widened, anchored to the bottom and made
            // transparent.
            dialog.show();
            VdsAgent.showDialog(dialog);
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(0), 0, ImageUtil.dp2px(0), ImageUtil.dp2px(0));
            ImmersionBar
                    .with(activity, dialog)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
    }
}
