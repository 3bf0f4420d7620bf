package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

/**
 * 更多对话框
 */
@Instrumented
public class BottomMenuDialog {
    /**
     * Replaced on every showBottomMenuDialog call, so it only refers to the most recent dialog.
     */
    public Dialog bottomDialog;

    public BottomMenuDialog(){

    }

    /**
     * One row is built per menuContent entry, plus a separate cancel row. The listener gets (0,
     * index, text), where index is the row's position in menuContent. An empty array shows only
     * cancel.
     */
    public void showBottomMenuDialog(Activity activity, String[] menuContent, SCOnItemClickListener listener){
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        LayoutInflater layoutInflaterContent = LayoutInflater.from(activity);
        View contentView = layoutInflaterContent instanceof LayoutInflater ? XMLParseInstrumentation.inflate(layoutInflaterContent, R.layout.dialog_bottommenu, null) : layoutInflaterContent.inflate(R.layout.dialog_bottommenu, null);
        LinearLayout ll_bottomMenu = (LinearLayout) contentView.findViewById(R.id.dialog_bottommenu_layout);
        ll_bottomMenu.setBackground(MyShape.setMyshape(20, 0xFFFFFFFF));

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        for (int i=0;i<menuContent.length;i++){
            // Each row is a fixed 45dp high and as wide as its content.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ImageUtil.dp2px(activity, 45.0F));
            View view = layoutInflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(layoutInflater, R.layout.dialog_bottommenu_text, null) : layoutInflater.inflate(R.layout.dialog_bottommenu_text, null);
            TextView tv_bottomMenu = (TextView) view.findViewById(R.id.dialog_bottommenu_text);
            View view_bottomMenu = view.findViewById(R.id.dialog_bottommenu_view);
            // The last row hides its divider so no line sits under the final item.
            if(i==menuContent.length-1){
                view_bottomMenu.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view_bottomMenu, View.GONE);
            }
            tv_bottomMenu.setText(menuContent[i]);
            // The index is copied to a final so each click handler keeps its own row position.
            final int position = i;
            ll_bottomMenu.addView(view, linearParams);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BottomMenuDialog.class);
                    VdsAgent.onClick(this, v);
                    listener.OnItemClickListener(0, position, menuContent[position]);
                    bottomDialog.dismiss();
                    MethodInfo.onClickEventEnd();
                }
            });
        }

        TextView tv_bottomMenuCancle = (TextView)contentView.findViewById(R.id.dialog_bottommenu_cancle);
        tv_bottomMenuCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, BottomMenuDialog.class);
                VdsAgent.onClick(this, view);
                bottomDialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        tv_bottomMenuCancle.setBackground(MyShape.setMyshape(20, 0xFFFFFFFF));
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        // The layout params only exist after setContentView, and the cast assumes the dialog's
        // root gives MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        //设置Dialog宽度为屏幕宽度
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        contentView.setLayoutParams(params);
        Window bottomDialogWindow = bottomDialog.getWindow();
        //设置Dialog从窗体底部弹出
        bottomDialogWindow.setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.AnimBottom);
        bottomDialog.show();                                       //显示Dialog
        VdsAgent.showDialog(bottomDialog);
        bottomDialog.onWindowFocusChanged(false);
        bottomDialog.setCanceledOnTouchOutside(true);//触摸dialog外部，dialog消失
    }
}
