/*
 * Builds and shows a modal prompt from a static helper, taking the title, confirm and cancel texts
 * from the caller. The content gets a rounded white background and tinted buttons, and the window
 * is centered at most of the screen width. Confirm clears all cached data through
 * ClearCacheManager and then dismisses. Cancel, the close view and a touch outside only dismiss.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.FeedBackPhotoBean;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.utils.ClearCacheManager;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

@Instrumented
public class PublicDialog {

    static String emptyString = "";
    public  static List<FeedBackPhotoBean> list1;



    /**
     * Each call inflates a new dialog, and every listener captures this call's dialog and
     * activity, so a button acts only on the dialog it belongs to.
     */
    public static void askIsNeedToAddShelf(Activity activity, String tip, String confirm, String cancel) {
        Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);
        View inflate = XMLParseInstrumentation.inflate(activity, R.layout.dialog_add_shelf, null);
        // Corner radii are converted from dp, 5 dp for the card and 10 dp for each button, so the
        // rounding looks the same at any screen density.
        inflate.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5.0f), Color.WHITE));//背景白色


        TextView cancel_tv = inflate.findViewById(R.id.cancel);
        TextView confirm_tv = inflate.findViewById(R.id.confirm);
        TextView title_tv = inflate.findViewById(R.id.title);
        View finishView = inflate.findViewById(R.id.dialog_add_shelf_finish);

        title_tv.setText(tip);
        confirm_tv.setText(confirm);
        cancel_tv.setText(cancel);
        cancel_tv.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0f), ContextCompat.getColor(activity, R.color.gray2)));
        confirm_tv.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0f), ContextCompat.getColor(activity, R.color.maincolor)));
        inflate.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5.0f), Color.WHITE));

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 82% of the screen width, cut to an int: on a 1080 px screen 1080 × 0.82 =
        // 885.6, which gives 885 px; height follows the content.
        lp.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.82f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // setAttributes applies the edited layout params to the window after the content view is
        // set.
        window.setAttributes(lp);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PublicDialog.class);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PublicDialog.class);
                VdsAgent.onClick(this, v);
                // The cache is cleared on the click's thread before dismiss, so the dialog stays
                // up until clearAllCache returns.
                ClearCacheManager.clearAllCache(activity);
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PublicDialog.class);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        dialog.show();
        // The show is reported to the tracking agent right after the dialog appears, matching the
        // click hooks in each listener.
        VdsAgent.showDialog(dialog);


    }

}
