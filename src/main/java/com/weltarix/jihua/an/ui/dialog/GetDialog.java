/*
 * Helpers, mostly static, that build and show dialogs and popups over a host Activity: a
 * confirm/cancel AlertDialog, a privacy consent PopupWindow, a date picker with lower and upper
 * limits, and a first-launch popup. Each method builds or inflates its window, wires click
 * listeners that report back through one of the small callback interfaces declared here, and shows
 * the window at once. Results therefore arrive later through the callback and are never returned.
 * getFirstBootPop is an instance method, unlike the others. Taps and show calls are also passed to
 * VdsAgent and MethodInfo.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.activity.LoginActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.PublicCallBackSpan;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 功能描述：
 * dialog
 */
@Instrumented
public class GetDialog {


    // 自定义的Dialog回调
    public interface IsOperationInterface {
        void isOperation();//当用户点击dialog的ok时触发的事件
    }

    // 自定义的EditTextDialog回调
    public interface GetEditTextDialogInterface {
        void    getText(String text);
    }
    /**
     * 可以确认或者取消的dialog
     */
    public static void IsOperation(Activity activity, String title, String message
    , final IsOperationInterface listener){
        // A null activity makes the call do nothing: no dialog and no callback.
        if(activity==null){
            return ;
        }
        // AlertDialog buttons dismiss the dialog by default, and only the positive one reaches
        // listener, so cancelling gives the caller no signal.
        Dialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(LanguageUtil.getString(activity,R.string.public_sure), new DialogInterface.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                      VdsAgent.onClick(this, dialog, which);
                      listener.isOperation();
                    }
                }).setNegativeButton(LanguageUtil.getString(activity,R.string.splash_cancle), new DialogInterface.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                      VdsAgent.onClick(this, dialog, which);
                    }
                }).create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    // 自定义的接口回调
    public interface OkCommit{
        void success();
    }
    /**
     * Dims the activity window to alpha 0.7 before building the popup. Accepting restores full
     * alpha, calls callback.success and dismisses. Declining dismisses and finishes the activity,
     * so the caller sees either success or the activity closing.
     */
    public static void PraviteDialog(final Activity activity, final OkCommit callback){
        ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(0.7f,activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.diaolog_privte,null);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.diaolog_privte, null);
        }
        final PopupWindow popupWindow = new PopupWindow(view);
        // HolderSign binds the five views, so it must be built before any holder field is used.
        HolderSign holder = new HolderSign(view);
        // Backgrounds come from MyShape with a dp-converted size and a colour: 5 dp for both
        // buttons, and 10 dp with white for the card.
        holder.dialog_privte_cancle.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,5),ContextCompat.getColor(activity,R.color.gray2)));
        holder.dialogPrivteOk.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,5), ContextCompat.getColor(activity,R.color.maincolor)));
        holder.dialog_privte_layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),Color.WHITE));
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String appName = LanguageUtil.getString(activity,R.string.app_name);
        int appLength = appName.length();
        // The content string takes the app name twice, so the span offsets below shift with the
        // name's length.
        sb.append(String.format(LanguageUtil.getString(activity,R.string.user_privte_content),appName,appName));

        // PublicCallBackSpan is built with 1 for mPrivate and 2 for mXieyi, and each goes on a
        // different range below.
        PublicCallBackSpan mPrivate = new PublicCallBackSpan(activity, 1);
        mPrivate.isSplashYinsi = true;    //为了隐私协议

        PublicCallBackSpan mXieyi = new PublicCallBackSpan(activity, 2);
        mXieyi.isSplashYinsi = true;      //为了隐私协议

        holder.dialogPrivteTitle.setText(LanguageUtil.getString(activity,R.string.user_privte_title));

        // Alpha is restored before the callback runs, and the window is dismissed only after the
        // callback returns.
        holder.dialogPrivteOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, GetDialog.class);
                VdsAgent.onClick(this, view);
                ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(1f,activity);
                callback.success();
                popupWindow.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Declining closes the host activity right after dismissing the popup.
        holder.dialog_privte_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, GetDialog.class);
                VdsAgent.onClick(this, view);
                popupWindow.dismiss();
                activity.finish();
                MethodInfo.onClickEventEnd();
            }

        });
        // Offsets count from the start of the formatted text and grow with appName's length. With
        // a 4-character name, firstStart is 41, firstEnd 51, secondBase 45, secondStart 52 and the
        // second end 63. Each end must stay within sb's length, or setSpan throws.
        int firstStart = 37 + appLength;
        int firstEnd = firstStart + 6 + appLength;
        sb.setSpan(mXieyi,firstStart,firstEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int secondBase = appLength + firstStart;
        int secondStart = secondBase + 7;
        sb.setSpan(mPrivate,secondStart,secondBase + 18,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same orange colour covers both span ranges, so both stand out from the surrounding
        // text.
        sb.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x99, 0x66)),firstStart,firstEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x99, 0x66)),secondStart,secondBase + 18,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the TextView pass taps on its text to clickable spans in sb.
        holder.dialogPrivteContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.dialogPrivteContent.setText(sb);

        // Width is the screen width less 50 dp, and height wraps the content.
        popupWindow.setWidth(ScreenSizeUtils.getInstance(activity).getScreenWidth()-ImageUtil.dp2px(activity,50));
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);    //点击外部不能取消窗口
        popupWindow.setAnimationStyle(R.style.sign_pop_anim);

        if (!activity.isFinishing()) {   //  避免activity finish时 在后台弹窗
            View decorView = activity.getWindow().getDecorView();
            popupWindow.showAtLocation(decorView, Gravity.CENTER,0,0);
            VdsAgent.showAtLocation(popupWindow, decorView, Gravity.CENTER, 0, 0);
        }


    }
    /**
     * Holds the privacy popup views and binds them in its constructor through ButterKnife, which
     * needs the annotated fields to be non-private.
     */
    public static class HolderSign{
        public HolderSign(View view) {
            ButterKnife.bind(this, view);
        }
        @BindView(R.id.dialog_privte_title)
        TextView dialogPrivteTitle;
        @BindView(R.id.dialog_privte_content)
        TextView dialogPrivteContent;//协议内容
        @BindView(R.id.dialog_privte_ok)
        TextView dialogPrivteOk;
        @BindView(R.id.dialog_privte_layout)
         View dialog_privte_layout;
        @BindView(R.id.dialog_privte_cancle)
         View dialog_privte_cancle;
    }



    // 自定义的接口回调
    public interface GetTimeDialogInterface{
        void getTimeDialogInterface(int year,int month,int day);
    }
    /**
     * Opens a holo-light date picker starting at calendar's date, limited below by timeMin and
     * above by the current time. timeMin must use the form yyyy-MM-dd HH:mm:ss. If it does not
     * parse, the stack trace is printed and no lower limit is set. The listener gets the month
     * zero-based, as DatePicker supplies it, so March arrives as 2.
     */
    public static void getTimeDialog(Activity activity, String timeMin, Calendar calendar,
                                     final GetTimeDialogInterface listener){

        DatePickerDialog dateDlg = new DatePickerDialog(activity,
                AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        listener.getTimeDialogInterface(year,month,dayOfMonth);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dateDlg.getDatePicker();
        dateDlg.setTitle("选择查询日期");
        try {
            // Parsed in the default time zone, and the resulting instant becomes the earliest
            // selectable date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date date = simpleDateFormat.parse(timeMin);
            picker.setMinDate(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The maximum is the current time at the moment of showing, so later days cannot be
        // picked.
        //设置datePicker的最大日期为系统当前时间
        picker.setMaxDate(System.currentTimeMillis());
        dateDlg.show();
        VdsAgent.showDialog(dateDlg);
    }




    /**
     * Shows a first-launch popup centred over the activity and sized from the screen width, with a
     * go button that opens login and a close button.
     */
    public void  getFirstBootPop(final Activity activity){
        //获取PopupWindow实例 pop样式 布局
        LayoutInflater inflater = LayoutInflater.from(activity);
        View popView;
        if (!(inflater instanceof LayoutInflater)) {
            popView = inflater.inflate(R.layout.dialog_pop_firstboot, null);
        } else {
            popView = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_pop_firstboot, null);
        }

        //宽度
        int mWidth = ScreenSizeUtils.getInstance( activity).getScreenWidth() -ImageUtil.dp2px(activity,100);
        //高度
        int mHeight = (int) (mWidth*1.2346153f) ;
        //新建PopupWindow 设置宽高
        final PopupWindow popupWindow = new PopupWindow(popView, mWidth, mHeight, true);
        View dialog_pop_firstboot_go = popView.findViewById(R.id.dialog_pop_firstboot_go);
        ViewGroup.LayoutParams params = dialog_pop_firstboot_go.getLayoutParams();
        // The go button is resized in code to 30 dp high and five times as wide. If 30 dp converts
        // to 90 px, the width becomes 450 px.
        params.height = ImageUtil.dp2px(activity,30);
        params.width = params.height *5;
        dialog_pop_firstboot_go.setLayoutParams(params);
        // findViewById on a view checks the view itself first, so this returns
        // dialog_pop_firstboot_go again.
        dialog_pop_firstboot_go.findViewById(R.id.dialog_pop_firstboot_go).setOnClickListener(new View.OnClickListener(){
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, GetDialog.class);
                VdsAgent.onClick(this, v);
                // The host activity receives 911 as the request code in onActivityResult, and the
                // popup is dismissed after the launch.
                activity.startActivityForResult(new Intent(activity, LoginActivity.class),911);
                popupWindow.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // The close control only dismisses the popup and opens nothing.
        popView.findViewById(R.id.activity_login_close).setOnClickListener(new View.OnClickListener(){
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, GetDialog.class);
                        VdsAgent.onClick(this, v);
                        popupWindow.dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                });
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setAnimationStyle(R.style.sign_pop_anim);

        // The decor view serves only as the anchor whose window the popup attaches to, and the
        // popup is centred with zero offset.
        View decorView = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, decorView, Gravity.CENTER, 0, 0);
    }
}
