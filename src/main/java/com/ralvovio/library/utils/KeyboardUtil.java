/*
 * Shows, hides and detects the soft keyboard through InputMethodManager and window-frame
 * measurements. Detection compares the decor view height with the visible display frame:
 * addOnSoftKeyBoardVisibleListener does it on every layout pass and keeps the last answer in one
 * static flag shared by all listeners, while isSoftShowing measures once on demand and adds the
 * navigation-bar height from getSoftButtonsBarHeight. The show and hide methods differ in which
 * view or window token they target and in the flags they pass.
 */
package com.ralvovio.library.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtil {

    /**
     * 传入一个显示键盘
     */
    public static void TimerShowKeyboard(final View view) {
        // Timer runs the task on its own background thread after 10 ms; the task cancels the timer
        // first so that thread ends after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                        .getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                // Toggles only when the input method is not yet active for this view; a toggle
                // flips the keyboard's current shown or hidden state.
                if (!inputMethodManager.isActive(view)) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        }, 10);

    }

    public interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int heightDifference);
    }

    /**
     * Last visibility seen by any listener from addOnSoftKeyBoardVisibleListener; one static flag
     * serves every activity, so a change seen in one window decides what another reports. It
     * starts false, so a hidden keyboard is never reported until it has first been shown.
     */
    private static boolean isVisiableForLast;

    public static void addOnSoftKeyBoardVisibleListener(Activity activity,
                                                        final IKeyBoardVisibleListener listener) {

        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int bottom = r.bottom;
                int top = r.top;
                int height = decorView.getHeight();
                // Height covered below the visible frame, e.g. decor height 2000 and frame bottom
                // 1200 give 800.
                int heightDifference = height - r.bottom;

                // More than a quarter of the decor height must be covered: 800 > 2000 / 4 = 500
                // counts as visible, while a 130 px strip does not.
                boolean isVisible = heightDifference > height / 4;

                // The callback fires only on a change, not on every layout pass.
                if (isVisible != isVisiableForLast) {
                    listener.onSoftKeyBoardVisible(isVisible, heightDifference);
                }
                isVisiableForLast = isVisible;
            }
        });

    }

    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Real display height minus the usable height from getMetrics, which is the system navigation
     * bar; getRealMetrics needs API 17, hence the target annotation. Example: 2340 real and 2208
     * usable give 132, equal heights give 0.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int getSoftButtonsBarHeight(Activity mActivity) {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }
        else {
            return 0;
        }
    }

    /**
     * 关闭输入法
     *
     * @param activity
     */
    public static void hideInputForce(Activity activity) {
        // The window token comes from the focused view, so with no activity or no focus there is
        // nothing to hide and the method returns.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }

        // 隐藏输入法
        ((InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Uses the decor view's window token, so unlike hideInputForce it works when no view has
     * focus.
     */
    public static void hideKeyboard(final Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                (activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * @Description：判断窗口的软键盘模式是否为未指定
     */
    public static boolean isShowInput(Activity activity) {
        // Compares the whole softInputMode value, so any state flag combined with an unspecified
        // adjust mode makes this false.
        return activity.getWindow().getAttributes().softInputMode
                == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED;
    }

    public static boolean isSoftShowing(Activity mActivity) {

        //获取当屏幕内容的高度
        final int screenHeight = mActivity.getWindow().getDecorView().getHeight();

        //获取View可见区域的bottom
        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        //若屏幕内容高度的2/3大于可见区域的bottom加虚拟按键高度，则说明软键盘显示了
        int softButtonsBarHeight = getSoftButtonsBarHeight(mActivity);
        // Multiplying before dividing keeps integer precision: decor 2000 gives 1333, and a frame
        // bottom of 1100 plus a 132 px bar gives 1232 < 1333, so the keyboard counts as showing.
        return screenHeight * 2 / 3 > (rect.bottom + softButtonsBarHeight);
    }

    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.RESULT_SHOWN);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void showInput(Context context, View viewTarget) {
        InputMethodManager imm =
                (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first so the keyboard attaches to this view; with no
            // InputMethodManager nothing happens.
            viewTarget.requestFocus();
            imm.showSoftInput(viewTarget, 0);
        }
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
     */
    public static void showKeyboard(final Activity activity, final EditText editText) {
        ((InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager
                .SHOW_FORCED);
    }
}
