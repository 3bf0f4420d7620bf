/*
 * Shows a centered confirmation dialog for a list of feedback images. Confirming joins the images'
 * ids, posts them to "/upload/delete-image", and on success closes the dialog and finishes the
 * calling activity. Cancel and the close view only dismiss. Each click handler runs between
 * analytics enter and end calls, and the dialog is reported to VdsAgent right after it is shown.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

@Instrumented
public class AwayFeedBackDialog {
    /**
     * Holds the list passed to the latest askIsNeedToAddShelf call. The confirm handler reads the
     * parameter, not this field.
     */
    public static List<FeedBackPhotoBean> list1 = null;
    /**
     * Static, so all dialogs share it. It is reset at the start of each confirm click, before any
     * id is appended.
     */
    static String imageIds = "";

    public static void askIsNeedToAddShelf(final Activity activity, List<FeedBackPhotoBean> imglist) {
        list1 = imglist;
        final Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);
        View view = XMLParseInstrumentation.inflate(activity, R.layout.dialog_add_shelf, null);
        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5), Color.WHITE));
        final TextView cancel = view.findViewById(R.id.cancel);
        final TextView confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(R.id.title);
        View finishview = view.findViewById(R.id.dialog_add_shelf_finish);
        title.setText(LanguageUtil.getString(activity, R.string.awayfeedback));
        confirm.setText(LanguageUtil.getString(activity, R.string.givpxiugai));
        cancel.setText(LanguageUtil.getString(activity, R.string.app_cancle));
        cancel.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.gray2)));
        confirm.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.maincolor)));
        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5), Color.WHITE));
        dialog.setContentView(view);
        // Touching outside the dialog dismisses it without sending any request.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 82% of the screen width, truncated to int. For example, 1080 px gives
        // 885.6, which becomes 885.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.82f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                // Keep click logic between onClickEventEnter and onClickEventEnd so the analytics
                // bracket stays paired.
                MethodInfo.onClickEventEnter(v, AwayFeedBackDialog.class);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AwayFeedBackDialog.class);
                VdsAgent.onClick(this, v);
                imageIds = "";
                // Every image is appended with a leading "||" separator.
                for (FeedBackPhotoBean feedBackPhotoBean : imglist) {
                    imageIds += "||" + feedBackPhotoBean.img;
                }

                ReaderParams params = new ReaderParams(activity);
                // Dropping the first two characters removes the leading separator. For example,
                // images a and b build "||a||b", which is sent as "a||b".
                params.putExtraParams("image", imageIds.substring(2));
                HttpUtils.getInstance(activity).sendRequestRequestParams("/upload/delete-image", params.generateParamsJson(),
                        true, new HttpUtils.ResponseListener() {
                            @Override
                            public void onResponse(String s) {
                                // Only a successful response closes the dialog and finishes the
                                // activity. The error callback is empty, so after a failure the
                                // dialog stays open and the user can tap again.
                                dialog.dismiss();
                                activity.finish();
                            }

                            @Override
                            public void onErrorResponse(String error) {

                            }
                        });
                MethodInfo.onClickEventEnd();
            }
        });
        finishview.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, AwayFeedBackDialog.class);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }


}
