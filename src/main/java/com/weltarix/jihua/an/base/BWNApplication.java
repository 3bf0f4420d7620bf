/*
 * Sets up process-wide state when the app starts. The app stores itself in a static field,
 * configures the UI utility, tracks the top resumed activity, records the distribution channel,
 * opens the ObjectBox store, creates the music notification channel and calls the WXhelper
 * registration. Other code reaches this state through the static fields, which are filled only
 * once onCreate has run. Two further methods create a high-importance notification channel and
 * post a push token to the server.
 */
package com.weltarix.jihua.an.base;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bonree.sdk.agent.engine.external.AppStateInfo;
import com.ralvovio.library.utils.LogUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UIUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.MyObjectBox;
import com.weltarix.jihua.an.net.OkHttp3;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.net.ResultCallback;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.NotificationUtil;
import com.weltarix.jihua.an.wxapi.WXhelper;
import com.meituan.android.walle.WalleChannelReader;

import io.objectbox.BoxStore;

import okhttp3.Request;

public class BWNApplication extends Application {
	/**
	 * Assigned at the start of onCreate and null before that; initObjectBox reads it.
	 */
	public static BWNApplication applicationContext;
	public static String channel;
	public static String deviceId = "";

	/**
	 * OBjectBox
	 */
	public static BoxStore boxStore;

	public BoxStore getBoxStore() {
		return boxStore;
	}

	/**
	 * Replaces the static store seen by every caller, not a per-instance field.
	 */
	public void setBoxStore(BoxStore boxStore) {
		BWNApplication.boxStore = boxStore;
	}

	@Override
	public void onCreate() {
		AppStateInfo.onCreateAppBegin(BWNApplication.class.getName());
		super.onCreate();
		// Set before initObjectBox, which builds the store from this static context.
		applicationContext = this;
		UIUtil.setContext(this);
		UIUtil.setDEBUG(false);
		UserUtils.setVersionName("2.2.4");
		// Registered before any activity starts, so the first resumed activity is captured.
		initLifeCycleCallbacks();
		readChannelValue();
		initObjectBox();
		NotificationUtil.createMusicNotificationChannel(this);
		WXhelper.regToWx(this);
		AppStateInfo.onCreateAppEnd(BWNApplication.class.getName());
	}

	private void initLifeCycleCallbacks() {
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
				LogUtil.e("activity_create","===============" + activity.getLocalClassName()+"  --onActivityCreated");
			}

			@Override
			public void onActivityStarted(@NonNull Activity activity) {

			}

			@Override
			public void onActivityResumed(@NonNull Activity activity) {
				// Only FragmentActivity instances are recorded. Resuming any other activity leaves
				// the previous value in place.
				if (activity instanceof FragmentActivity){
					UIUtil.topActivity = (FragmentActivity) activity;
				}
			}

			@Override
			public void onActivityPaused(@NonNull Activity activity) {

			}

			@Override
			public void onActivityStopped(@NonNull Activity activity) {

			}

			@Override
			public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(@NonNull Activity activity) {

			}
		});
	}

	@Override
	public void attachBaseContext(Context base) {
		AppStateInfo.attachBaseContextBegin(this, base);
		super.attachBaseContext(base);
		AppStateInfo.attachBaseContextEnd();
	}

	private void initObjectBox() {
		boxStore = MyObjectBox.builder().androidContext(applicationContext).build();
	}

	private void readChannelValue() {
		// Walle reads the channel written into the APK signing block and returns null when none is
		// present.
		channel = WalleChannelReader.getChannel(getApplicationContext());
		// Without an embedded channel the fallback value is stored, so channel is never null after
		// this runs.
		if (channel == null) channel = "QA_Release";
		UserUtils.putChannel(this, channel);
		MyToast.Log("The channel id is: ", channel);
	}

	/**
	 * Android 8.0 创建渠道
	 */
	public void createNotificationChannel() {
		// NotificationChannel only exists on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// The channel id is the package name. Creating a channel whose id already exists does
			// not reset the user's settings for it.
			NotificationChannel channel = new NotificationChannel("com.weltarix.jihua.an", "notification channel", NotificationManager.IMPORTANCE_HIGH);
			channel.setDescription("notification description");
			channel.enableLights(true);
			channel.setLightColor(Color.RED);
			channel.enableVibration(true);
			// Values alternate off and on durations in milliseconds, starting with a 100 ms wait
			// before the first pulse.
			channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
			notificationManager.createNotificationChannel(channel);
		}
	}

	/**
	 * 发送token给服务器
	 */
	public void syncDeviceID(String token) {
		try {
			// A null or empty token falls back to the one saved under PUSH_TOKEN. If that is also
			// empty, no request is sent.
			if (TextUtils.isEmpty(token)) token = ShareUitls.getString(this, "PUSH_TOKEN", "");
			MyToast.Log("PUSH_TOKEN", token);
			if (!TextUtils.isEmpty(token)) {
				ReaderParams readerParams = new ReaderParams(getBaseContext());
				readerParams.putExtraParams("device_id", token);
				String params = readerParams.generateParamsJson();
				// The callback ignores both outcomes and the surrounding catch swallows any
				// throwable, so the caller never learns whether the sync worked.
				OkHttp3.getInstance(getBaseContext()).postAsyncHttp("/user/sync-device", params, new ResultCallback() {
					@Override
					public void onFailure(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
					}
				});
			}
		} catch (Throwable throwable) {
		}
	}

}
