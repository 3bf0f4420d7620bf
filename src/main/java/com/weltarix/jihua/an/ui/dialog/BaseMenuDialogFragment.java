package com.weltarix.jihua.an.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;

import java.lang.reflect.Field;

/**
 * Base for the bottom-anchored menu dialogs. It holds the delete and reply callbacks and keeps the
 * full-width, bottom-aligned window setup in one place. Each ActivityInfo start call is paired
 * with its end call around the super call.
 */
@Instrumented
public class BaseMenuDialogFragment extends DialogFragment{
    //长按删除
    protected ClickDeleteListener clickDeleteListener;
    public interface ClickDeleteListener {
        void onClickDelete(String commentId, int commentPosition, long parentID);
    }
    public void setClickDeleteListener(ClickDeleteListener clickDeleteListener) {
        this.clickDeleteListener = clickDeleteListener;
    }
    //长按回复
    public ClickReplyListener clickReplyListener;
    public interface ClickReplyListener {
        void onClickReply(String pid, String replierName);
    }

    public ClickReplyListenerExt clickReplyListenerExt;
    public interface ClickReplyListenerExt {
        void onClickReply(String pid, int position, String replierName, String commentContent, String commentObj);
    }

    public void setClickReplyListener(ClickReplyListener clickReplyListener) {
        this.clickReplyListener = clickReplyListener;
    }

    public void setClickReplyListenerExt(ClickReplyListenerExt clickReplyListenerExt) {
        this.clickReplyListenerExt = clickReplyListenerExt;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end calls must stay paired around super.onCreate, so add nothing between
        // them that can return early.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
       ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 设置内容显示的位置
     */
    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        // With no dialog there is no window to set up. The end call is still made so the start/end
        // pair stays matched on this path too.
        if (getDialog() == null) {
           ActivityInfo.endOnStartFragment(getActivity(), this);
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // The window is non-focusable while the immersive flags are applied, then made
            // focusable again. Without the clear, the dialog could not take key or text input.
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            uiImmersive(dialogWindow.getDecorView());
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            // The default dialog inset is removed so the MATCH_PARENT width below reaches both
            // screen edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            //透明背景
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // When the keyboard opens, the window is panned instead of resized, so the
            // wrap-content height stays as laid out.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // Full width, height from content, anchored to the bottom, sliding with AnimBottom.
            // This is applied on every onStart, so it holds again after returning from the
            // background.
            WindowManager.LayoutParams lp1 = dialogWindow.getAttributes();
            lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp1.gravity = Gravity.BOTTOM;
            lp1.windowAnimations = R.style.AnimBottom;
            dialogWindow.setAttributes(lp1);
        }
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    /**
     * 全面屏沉浸状态栏
     */
    private void uiImmersive(View sysUIView) {
        // LAYOUT_STABLE keeps the content from jumping when bars change. IMMERSIVE_STICKY lets a
        // swipe show the hidden navigation bar only briefly.
        int baseFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        sysUIView.setSystemUiVisibility(baseFlag);
    }

    /**
     * If super.show throws IllegalStateException, the fragment is added again with
     * commitAllowingStateLoss. Any fragment already under the same tag is removed first. Any error
     * in that fallback is only printed, and the dialog is then not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            VdsAgent.showDialogFragment(this, manager, tag);
        } catch (IllegalStateException e) {
            try {
                FragmentTransaction ft = manager.beginTransaction();

                Fragment prev = getFragmentManager().findFragmentByTag(tag);
                if (prev != null) {
                    ft.remove(prev);
                    ft.commitAllowingStateLoss();
                    ft = manager.beginTransaction();
                }

                // ft.add runs as an argument, so the add happens whether or not VdsAgent records
                // it.
                VdsAgent.onFragmentTransactionAdd(ft,this,tag,ft.add(this, tag));
                ft.commitAllowingStateLoss();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags the way show() would, then
     * adds the dialog with commitAllowingStateLoss so it can appear after state is saved. If a
     * field is not found, the error is printed and the add still goes ahead.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // 通过反射重置 DialogFragment 的显示状态
        try {
            Field fieldMDismiss = DialogFragment.class.getDeclaredField("mDismissed");
            fieldMDismiss.setAccessible(true);
            fieldMDismiss.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field fieldMShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            fieldMShownByMe.setAccessible(true);
            fieldMShownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        VdsAgent.onFragmentTransactionAdd(ft,this, tag,ft.add(this, tag));
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
       ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
       ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
       ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
