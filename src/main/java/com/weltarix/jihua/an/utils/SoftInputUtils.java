/*
 * Reports whether the soft keyboard is showing by comparing the visible window frame with the root
 * view height on every global layout of the activity's content. registerToActivity attaches the
 * layout listener once. Each later layout pass runs processSoftWindowShow, which passes the result
 * to the caller's listener.
 */
package com.weltarix.jihua.an.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputUtils {
    private static int calculateViewPosition(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    private static void processSoftWindowShow(View contentView, OnKeyBoardShowListener listener) {
        /*窗口显示的Bottom坐标值*/
        int showMentBottom = calculateViewPosition(contentView);
        /*根视图的高度*/
        int contentViewHeight = contentView.getRootView().getHeight();
        // Height hidden below the visible frame. For example, a root of 2000 with a visible bottom
        // of 1200 gives 800, and 800 exceeds 2000/4 = 500, so the keyboard counts as shown.
        int heightDiff = contentViewHeight - showMentBottom;
        /*被遮挡区域的高度大于总高度的四分之一,表示弹出键盘*/
        if (listener != null) {
            listener.onKeyboardShow(heightDiff > contentViewHeight / 4);
        }
    }

    public static void registerToActivity(Activity activity, OnKeyBoardShowListener listener) {
        FrameLayout frameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        /*android.R.id.content为系统预留ID 即Activity对应的id*/
        final FrameLayout contentView = frameLayout;
        // The content view must already have a child, so call this after setContentView; the
        // listener is never removed.
        frameLayout.getChildAt(0).getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        processSoftWindowShow(contentView, listener);
                    }
                });
    }

    public interface OnKeyBoardShowListener {
        void onKeyboardShow(boolean isVisiable);
    }
}
