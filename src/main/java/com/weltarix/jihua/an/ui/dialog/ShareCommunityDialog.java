/*
 * Shows the community share sheet for a post, or shares straight to one channel when the bean asks
 * for it. show() either hands the ShareBean to QQShareListener or WXhelper, or builds a bottom
 * dialog whose items share, copy the link, open the report dialog, toggle the dislike state or
 * delete the post. The delete item opens confirmDelete, a second centered dialog, whose confirm
 * button calls deleteActive; the block item calls blockActive. Both requests report success
 * through EventBus events (RefreshCommunity, RefreshCommunityDisLikeStatus) so other screens can
 * refresh, and their error callbacks do nothing.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.weltarix.jihua.an.QQShareListener;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshCommunity;
import com.weltarix.jihua.an.eventbus.RefreshCommunityDisLikeStatus;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.wxapi.WXhelper;

import org.greenrobot.eventbus.EventBus;

/*
 * 社区 分享对话框
 */
@Instrumented
public class ShareCommunityDialog {

    private int shareType = 0;

    /**
     * Sends the dislike toggle for one activity. blockStatus may be null. "1" sends action
     * "0"; any other value sends action "1" and records the tracking event. The view argument is
     * not read.
     */
    private static void blockActive(Activity activity, String activeId, String activeIdType, final String blockStatus,View view) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("active_id", activeId);
        params.putExtraParams("active_id_type", activeIdType);
        if ("1".equals(blockStatus)){
            params.putExtraParams("action", "0");
        }else{
            params.putExtraParams("action", "1");
            GIOAPI.track("dynamic_no_intinst");
        }

        HttpUtils.getInstance(activity).sendRequestRequestParams(
                "/community/dislike"
                , params.generateParamsJson()
                , false
                , new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // The toast and the event follow blockStatus as it was before the request.
                        // "1" posts status 0; any other value posts status 1.
                        if (!"1".equals(blockStatus)){
                            MyToast.ToastSuccess(activity, LanguageUtil.getString(activity,R.string.share_block_success));
                            EventBus.getDefault().post(new RefreshCommunityDisLikeStatus(1));
                        }else{
                            MyToast.ToastSuccess(activity,LanguageUtil.getString(activity,R.string.share_un_block_success));
                            EventBus.getDefault().post(new RefreshCommunityDisLikeStatus(0));
                        }

                    }

                    // A failed request shows no toast and posts no event, so listeners keep the
                    // status they had.
                    @Override
                    public void onErrorResponse(String message) {

                    }
                }
        );
    }

    /**
     * Asks before deleting: the left button only closes this dialog, and the right one calls
     * deleteActive and then closes it, so nothing is sent unless the right button is pressed.
     */
    private static void confirmDelete(Activity activity, String activeId, String activeIdType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.dialog_community_delete_layout, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_community_delete_layout, null);
        // show() runs before setContentView because an AlertDialog builds its own content when it
        // is first shown; setting the custom view afterwards keeps it from being replaced.
        final Dialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The transparent decor and the 48dp side padding leave only the layout's own background
        // visible, with a 48dp gap to each screen edge.
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(48), 0, ImageUtil.dp2px(48), 0);
        View left = view.findViewById(R.id.left);
        View right = view.findViewById(R.id.right);
        left.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dialog.dismiss();
        });
        right.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The request is asynchronous, so the dialog closes right away rather than when the
            // server replies.
            deleteActive(activity, activeId,activeIdType);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Hides the navigation bar for as long as this dialog is up.
        ImmersionBar
                .with(activity, dialog)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * Deletes the post on the server. On success it posts RefreshCommunity carrying the id, so
     * lists can drop the item, and then finishes the activity passed in; on failure nothing
     * happens and the activity stays open.
     */
    private static void deleteActive(Activity activity, String activeId, String activeIdType){
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("active_id", activeId);
        params.putExtraParams("active_id_type", activeIdType);
        HttpUtils.getInstance(activity).sendRequestRequestParams(
                "/community/active-delete"
                , params.generateParamsJson()
                , false
                , new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        EventBus.getDefault().post(new RefreshCommunity(activeId));
                        activity.finish();
                    }

                    @Override
                    public void onErrorResponse(String message) {

                    }
                }
        );
    }

    /**
     * With type 1 and an action other than "all", no dialog is built: the action picks one
     * channel, qq (3), qq_space (4), wechat (1) or moment (2), and an unrecognised action does
     * nothing. For example, type 1 with action "wechat" calls WXhelper.share(activity, 1, bean)
     * and returns. Every other bean gets the bottom share sheet.
     */
    public static void show(final ShareBean bean, final FragmentActivity activity) {
        if (bean.type == 1 && !"all".equals(bean.action)) {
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
                    ? inflater.inflate(R.layout.dialog_share_community_layout, null)
                    : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_share_community_layout, null));
            View qq = view.findViewById(R.id.cl_share_qq);
            View wx = view.findViewById(R.id.cl_share_wx);
            View qq_zone = view.findViewById(R.id.cl_share_qq_zone);
            View pengyouquan = view.findViewById(R.id.cl_share_circle);
            View qx = view.findViewById(R.id.cancel);
            View delete = view.findViewById(R.id.cl_delete);
            View copy = view.findViewById(R.id.cl_copy_link);
            View black_list = view.findViewById(R.id.cl_black_list);
            View report = view.findViewById(R.id.cl_report);
            // The second row appears only when the post can be deleted or reported. Inside it,
            // showDelete decides the final state: when true, only delete is shown, and block and
            // report are hidden even if showReport is set; when false, block and report are shown.
            // Each setVisibility is paired with VdsAgent.onSetViewVisibility so the analytics
            // agent sees the change.
            if(bean.showDelete || bean.showReport){
                View line = view.findViewById(R.id.ll_second_line);
                line.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(line, View.VISIBLE);
                if(bean.showReport){
                    report.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(report, View.VISIBLE);
                }else{
                    report.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(report, View.GONE);
                }
                if(bean.showDelete){
                    delete.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(delete, View.VISIBLE);
                    black_list.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(black_list, View.GONE);
                    report.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(report, View.GONE);
                }else{
                    delete.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(delete, View.GONE);
                    black_list.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(black_list, View.VISIBLE);
                    report.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(report, View.VISIBLE);
                }
            }else{
                View line = view.findViewById(R.id.ll_second_line);
                line.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(line, View.GONE);
            }
            // Created before the listeners so every lambda captures this same dialog; it is shown
            // only at the end, after each item is wired.
            Dialog dialog = new AlertDialog.Builder(activity).create();
            qx.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            qq.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                new QQShareListener(activity, 3, bean, null);
                dialog.dismiss();
            });
            qq_zone.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                new QQShareListener(activity, 4, bean, null);
                dialog.dismiss();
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
            // Closes this sheet and opens the separate confirmation dialog; the deletion itself
            // waits for that dialog's confirm button.
            delete.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                confirmDelete(activity, bean.activeId,bean.activeIdType);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            copy.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // Copies shareUrl as plain text, replacing what is on the clipboard, then confirms
                // with a toast and an analytics event.
                ClipboardManager c = (ClipboardManager)activity. getSystemService(Context.CLIPBOARD_SERVICE) ;
                c.setPrimaryClip(ClipData.newPlainText("Label", bean.shareUrl));
                MyToast.Toast(activity, activity.getResources().getString(R.string.share_copy_link_success));
                GIOAPI.track("dynamic_copy_lianjie");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            black_list.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // Passes the blockStatus the bean had when the sheet opened; the sheet closes
                // right after, so the label set below is not refreshed here.
                blockActive(activity,bean.activeId,bean.activeIdType,bean.blockStatus,black_list);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            // The label mirrors the action blockActive will send: status "1" shows the unblock
            // text, and any other value, null included, shows the block text.
            if("1".equals(bean.blockStatus)){
                TextView tv_black_list = black_list.findViewById(R.id.tv_black_list);
                tv_black_list.setText(R.string.share_un_block);
            }else{
                TextView tv_black_list = black_list.findViewById(R.id.tv_black_list);
                tv_black_list.setText(R.string.share_block);
            }
            report.setOnClickListener(v->{
                VdsAgent.lambdaOnClick(v);
                // The report target type depends on activeIdType: "1" or "3" give 8, and anything
                // else, null included, gives 9. For example, activeIdType "2" opens the report
                // dialog with 9.
                int targetType = 9;
                if("1".equals(bean.activeIdType) || "3".equals(bean.activeIdType)){
                    targetType = 8;
                }else{
                    targetType = 9;
                }
                // showAllowingStateLoss lets the fragment be shown even after the activity has
                // saved its state.
                ReportDialogFragment.newInstance(targetType, bean.activeId, null, null)
                        .showAllowingStateLoss(activity.getSupportFragmentManager(), "BottomMenuDialogOther");
                GIOAPI.track("dynamic_ju_bao");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            // Same order as confirmDelete: show first, then set the content view and adjust the
            // window.
            dialog.show();
            VdsAgent.showDialog(dialog);
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width, wrapped height and bottom gravity turn the dialog into a bottom sheet;
            // the transparent background and zero decor padding remove the default dialog frame
            // and inset.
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
