/*
 * Static helpers for dp and pixel conversion, screen metrics, a shared fixed thread pool and soft
 * keyboard control. The conversions and screen metrics read from
 * BWNApplication.applicationContext, so they need the application to have set it first. The touch
 * helpers are meant to receive each MotionEvent. On a finger lift outside every listed view, they
 * use isShouldHideInput and isClickInView to hide the keyboard for a focused EditText and clear
 * its focus.
 */
package com.weltarix.jihua.an.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.base.BWNApplication;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class UIHelper {


	public static int dip2px( double dpValue){
		//1.拿到系统资源
		Resources resources = BWNApplication.applicationContext.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
		// density 2.75 gives 27.5 + 0.5, truncated to 28 px.
		return (int) (dpValue  * displayMetrics.density + 0.5);//dp2px
	}

	public static int px2dip(float pxValue) {
		//1.拿到系统资源
		Resources resources = BWNApplication.applicationContext.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// The same rounding in reverse: 28 px at density 2.75 gives about 10.18, and 10.68
		// truncates to 10 dp.
		return (int) (pxValue / displayMetrics.density + 0.5f);
	}

	private static DisplayMetrics getDisplayMetricsInternal(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(metrics);
		return metrics;
	}

	/**
	 * Cached on the first call; only a stored 0 triggers a reread, so later orientation or window
	 * changes are not picked up.
	 */
	private static int sScreenWidth;
	public static int getScreenWidth() {
		if (sScreenWidth == 0) {
			sScreenWidth = getDisplayMetricsInternal(BWNApplication.applicationContext).widthPixels;
		}
		return sScreenWidth;
	}

	private static int sScreenHeight;
	public static int getScreenHeight() {
		if (sScreenHeight == 0) {
			sScreenHeight = getDisplayMetricsInternal(BWNApplication.applicationContext).heightPixels;
		}
		return sScreenHeight;
	}

	/**
	 * Read fresh on every call, unlike the cached width and height.
	 */
	public static int getScreenDpi() {
		return getDisplayMetricsInternal(BWNApplication.applicationContext).densityDpi;
	}



	/**
	 * A shared pool of 10 threads created when the class is first loaded; tasks beyond ten wait in
	 * the pool's unbounded queue.
	 */
	public static ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(10);

	public static void hideKeyboard(Activity activity, EditText editText) {
		if (editText != null && activity != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public static void showKeyboard(Activity activity, EditText editText) {
		if (editText != null && activity != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
			}
		}
	}


	/**
	 * Only ACTION_UP is handled. A lift inside any listed view changes nothing. Otherwise, if the
	 * focused view is an EditText and the lift is outside it, the keyboard is hidden, the first
	 * listed view is set to GONE and focus is cleared.
	 */
	public static void hideInputAndViewWhenTouchOtherView(Activity activity, MotionEvent event,List<View> viewList) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			//当keyboard聚焦时，获取当前获取焦点的view
			if (viewList!=null&&!viewList.isEmpty()){
				for (int i=0;i<viewList.size();i++){
					if (isClickInView(viewList.get(i),event)){
						return;
					}
				}
			}
			View v = activity.getCurrentFocus();
			if (UIHelper.isShouldHideInput(v, event)) {
				//当keyboard 是聚焦状态时进行隐藏
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
				if (viewList!=null&&!viewList.isEmpty()) {
					View view = viewList.get(0);
					view.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(view, View.GONE);
				}
				//取消view焦点
				v.clearFocus();
			}
		}
	}
	/**
	 * Same steps as hideInputAndViewWhenTouchOtherView, except that the listed views stay visible.
	 */
	public static void hideInputWhenTouchOtherView(Activity activity, MotionEvent event,List<View> viewList) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			//当keyboard聚焦时，获取当前获取焦点的view
			if (viewList!=null&&!viewList.isEmpty()){
				for (int i=0;i<viewList.size();i++){
					if (isClickInView(viewList.get(i),event)){
						return;
					}
				}
			}
			View v = activity.getCurrentFocus();
			if (UIHelper.isShouldHideInput(v, event)) {
				//当keyboard 是聚焦状态时进行隐藏
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
				//取消view焦点
				v.clearFocus();
			}
		}
	}

	/**
	 * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
	 */
	public static boolean isShouldHideInput(View v, MotionEvent ev) {
		// Any view that is not an EditText, including null when nothing has focus, never triggers
		// hiding.
		if (v instanceof EditText) {
			return !isClickInView(v,ev);
		}
		return false;
	}


	/**
	 * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否在view予以内
	 */
	public static boolean isClickInView(View v,MotionEvent ev){
		boolean clickIn=false;
		if (v!=null){
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The strict comparisons count border points as outside: for left 0 and width 100, x =
			// 0 and x = 100 are outside and x = 50 is inside.
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				clickIn= true;
			} else {
				clickIn= false;
			}
		}
		return clickIn;
	}


}
