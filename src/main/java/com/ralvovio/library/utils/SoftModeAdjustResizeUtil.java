/*
 * Resizes an activity's content child to the height left above the soft keyboard and reports
 * keyboard show and hide through a callback. assistActivity builds an instance that hooks a global
 * layout listener onto the first child of android.R.id.content. On each layout pass the visible
 * frame is measured, and only when it differs from the last pass is the listener told whether the
 * keyboard shows and the child's layout height set to that usable height. The instance keeps the
 * last height it acted on between passes.
 */
package com.ralvovio.library.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftModeAdjustResizeUtil {

    /**
     * 当虚拟键盘显示或隐藏时获取其变化并通过回调传出
     */
    public interface OnKeyboardShowListener {
        void onKeyboardShow(boolean isShow);
    }

    /**
     * android.R.id.content 布局中的第一个子View
     */
    private View mChildOfContent;

    /**
     * Usable height at the last resize; it starts at 0, so the first layout pass always acts.
     */
    private int usableHeightPrevious;

    /**
     * The cast relies on the child sitting directly in the android.R.id.content FrameLayout;
     * possiblyResizeChildOfContent writes its height.
     */
    private FrameLayout.LayoutParams frameLayoutParams;

    private OnKeyboardShowListener listener;

    private SoftModeAdjustResizeUtil(Activity activity, final OnKeyboardShowListener listener) {
        this.listener = listener;
        /**
         * 获取当前Activity中视图的最外层布局mContentView
         */
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * 通过回调获取显示或消失的情况以处理Layout大小问题
     */
    public static void assistActivity(Activity activity, OnKeyboardShowListener onKeyboardShowListener) {
        // The instance is not returned; it stays reachable through the layout listener that its
        // constructor registers, and no code here removes that listener.
        new SoftModeAdjustResizeUtil(activity, onKeyboardShowListener);
    }

    /**
     * 计算当前可用的高度
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        //API 21 以下返回可见区域的高度，否则返回可见区域的bottom
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the frame's own height is used, from 21 on its bottom edge, which also
            // counts the area above its top: top 72 and bottom 1200 give 1128 before 21 and 1200
            // after.
            return (r.bottom - r.top);
        }
        else {
            return r.bottom;
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Acting only on a change stops the loop: without it each requestLayout below would bring
        // another layout pass and another resize.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // Example: root 2000 and usable 1200 give a difference of 800 > 500, so shown; usable
            // 1900 gives 100, so hidden.
            if (heightDifference > (usableHeightSansKeyboard/4)) {
                if (listener != null) {
                    listener.onKeyboardShow(true);
                }
            }
            else {
                //keyboard probably just became hidden
                if (listener != null) {
                    listener.onKeyboardShow(false);
                }
            }

            // Since heightDifference is root minus usable, this is always usableHeightNow, whether
            // shown or hidden: 2000 - 800 = 1200.
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;//当键盘弹出显示的时候，布局的高度为可见区域的高度
            mChildOfContent.requestLayout();
            // Saved after the resize, so the next pass at the same height does nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
