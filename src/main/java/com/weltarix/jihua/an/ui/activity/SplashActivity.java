/*
 * Runs the launch screen: it waits for privacy consent, starts several analytics, crash, push and
 * tracking SDKs, makes sure a user is logged in, and then moves on to MainActivity or to a
 * promoted start page. Control passes from onWindowFocusChanged through hasPermission (guarded by
 * started) to the device login, then next, the UpdateApp callback and initStartPage. If no
 * start-page image is supplied it goes straight to gotoMainActivity. Otherwise the image load
 * starts skipTimer, whose finish, the skip button, or a tap on the image ends the screen. A launch
 * carrying a push "data" extra is routed and finished in initView before any of this starts.
 */
package com.weltarix.jihua.an.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.bonree.sdk.agent.Bonree;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.ishumei.smantifraud.SmAntiFraud;
import com.ralvovio.library.Constants;
import com.ralvovio.library.utils.JsonUtil;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.base.BaseFullScreenActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.AppUpdate;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.PublicIntent;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.dialog.GetDialog;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.Tasks;
import com.weltarix.jihua.an.ui.utils.ThirdLoginUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.UpdateApp;
import com.meituan.android.walle.WalleChannelReader;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lifecycle overrides at the end wrap each super call in Bonree ActivityInfo trace calls keyed
 * by this class name.
 */
@Instrumented
public class SplashActivity extends BaseFullScreenActivity {

    private final static String TAG = "SplashActivity";
    @BindView(R.id.activity_splash_layout)
    public RelativeLayout activity_splash_layout;
    @BindView(R.id.activity_splash_im)
    public ImageView activity_splash_im;
    @BindView(R.id.activity_home_viewpager_sex_next)
    public TextView activity_home_viewpager_sex_next;
    public static boolean isShown = true;
    boolean isFirst;
    CountDownTimer skipTimer;
    boolean started = false;
    /**
     * Shown and then decremented on each tick, so the button reads "3 <skip>", then "2 <skip>",
     * and so on; it is never reset because the timer is started only from the image callbacks.
     */
    int countdownSeconds = 3;
    String skipLabel;
    PublicIntent startPageIntent;
    UpdateApp updateApp;

    public SplashActivity() {
        // Built in the constructor, before the views are bound, which works only because it is
        // started from the image-load callbacks and never earlier; onTick writes to the skip
        // button.
        skipTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                activity_home_viewpager_sex_next.setText((countdownSeconds--) + " " + skipLabel);
            }

            @Override
            public void onFinish() {
                gotoMainActivity();
            }
        };
    }

    /**
     * Restores the last open book when the "current_book" preference holds JSON; an empty value or
     * the literal "null" falls through to a plain MainActivity start.
     */
    private void gotoMainActivity() {
        String bookStr = PrefUtil.getString("current_book", "");
        if (!TextUtils.isEmpty(bookStr) && !"null".equalsIgnoreCase(bookStr) && activity != null) {
            // Cancelling stops a later onFinish from running this method a second time and
            // starting MainActivity twice.
            if (skipTimer != null)
                skipTimer.cancel();
            Book book = JsonUtil.fromJson(bookStr, Book.class);
            // The reader writes the preference as it opens; the stored book follows its chapters.
            Book stored = ObjectBoxUtils.getBook(book.book_id);
            startActivity(new Intent(this, MainActivity.class));
            ChapterManager.getInstance(this).openBook(stored != null ? stored : book);
            finish();
            return;
        }
        // With no activity set, nothing happens and the timer is left running.
        if (activity != null) {
            if (skipTimer != null)
                skipTimer.cancel();
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        }
    }

    /**
     * Runs once, on the first window focus after consent is stored, so SDK setup and login never
     * start before the privacy dialog is accepted.
     */
    private void hasPermission() {
        // Window focus can be gained many times while this screen is up, so this flag lets SDK
        // setup, login and the sign request run once per activity instance.
        if (started)
            return;
        started = true;
        initThirdParty();
        // Must be assigned before next() runs, because next() uses it.
        updateApp = new UpdateApp(activity);
        // For a user who is not logged in, next() runs only from the login success callback; the
        // call supplies no failure callback.
        if (!UserUtils.isLogin(activity)) {
            new ThirdLoginUtils(activity).deviceUserLogin(true, new ThirdLoginUtils.SignSuccess() {
                @Override
                public void success(String url) {
                    next();
                }
            });
        } else {
            next();
        }
        // isLogin is read again here, separately from the login callback; the sign request goes
        // out only if it reports true at this moment, and its reply goes to the inherited
        // responseListener.
        if (UserUtils.isLogin(activity)) {
            params = new ReaderParams(activity);
            httpUtils.sendRequestRequestParams("/user/sign", params.generateParamsJson(), false, responseListener);
        }
    }


    private void initAppFly() {
        // Every callback only writes the attribution data or error to the log.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + attributionData.get(attrName));
                }
            }


            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
        };

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(BWNApplication.applicationContext);
        // The UID is read after tracking has started and stored in Constants.appsFlyerId for the
        // rest of the app.
        Constants.appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(BWNApplication.applicationContext);
    }

    private void initBonree() {
        Bonree.withAppID("YOUR_BONREE_APP_ID")
                .withConfigAddress("https://oneupload.bonree.com/RUM/config")
                .withChannelID(BWNApplication.channel)
                .start(BWNApplication.applicationContext);
    }

    private void initBugly() {
        // These Beta fields are set before Bugly.init runs, so the upgrade notification and dialog
        // use this icon and this layout.
        Beta.enableNotification = true;
        Beta.smallIconId = R.mipmap.appic;
        Beta.largeIconId = R.mipmap.appic;
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog1;
        Bugly.init(BWNApplication.applicationContext, "YOUR_BUGLY_APP_ID", true);
    }

    private void initCloudChannel(final Context applicationContext) {
        // The notification channel is created before the push service registers.
        BWNApplication.applicationContext.createNotificationChannel();
        PushServiceFactory.init(applicationContext);
        PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                // The device id is saved under "PUSH_TOKEN" even when it is empty, but it is
                // synced only when non-empty; a failed registration leaves the stored token as it
                // was.
                String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                ShareUitls.putString(BWNApplication.applicationContext, "PUSH_TOKEN", deviceId);
                if (!TextUtils.isEmpty(deviceId)) {
                    BWNApplication.applicationContext.syncDeviceID(deviceId);
                }
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        // The Vivo and OPPO registrations start right away and do not wait for the cloud
        // registration callback.
        VivoRegister.register(applicationContext);
        //OPPO通道
        OppoRegister.register(applicationContext, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
    }

    private void initGrowingIO() {
        Configuration configuration = new Configuration()
                .trackAllFragments()               //设置自动统计Fragment信息
                .setTestMode(false)
                .setDebugMode(false)               //关闭调试模式
                .setChannel(BWNApplication.channel)       //设置渠道
                .setAndroidIdEnable(false)    //关闭AndroidID采集
                .setImeiEnable(false)         //关闭IMEI采集
                .setGoogleAdIdEnable(false)   //关闭GoogleAdId采集
                .setRequireAppProcessesEnabled(false);

        GrowingIO.startWithConfiguration(BWNApplication.applicationContext, configuration);

    }

    private void initShuMei() {
        // Any exception is swallowed, so BWNApplication.deviceId keeps its earlier value and
        // putShuMei is skipped.
        try {
            SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
            option.setOrganization("YOUR_SHUMEI_ORGANIZATION");
            SmAntiFraud.create(BWNApplication.applicationContext, option);
            BWNApplication.deviceId = SmAntiFraud.getDeviceId();
            UserUtils.putShuMei(BWNApplication.applicationContext, BWNApplication.deviceId);
        } catch (Exception e) {

        }
    }


    private void initStartPage(AppUpdate appUpdate) {
        // A missing update, a missing start page, or a null or empty image means there is no
        // splash image: the user goes straight to main, with no countdown and no skip button.
        if (appUpdate == null
                || appUpdate.getStart_page() == null
                || appUpdate.getStart_page().image == null
                || appUpdate.getStart_page().image.isEmpty()) {

            gotoMainActivity();
            return;
        }
        // Kept so onClick can open the start page's target when the image is tapped.
        startPageIntent = appUpdate.getStart_page();
        // The calling thread is paused for one second before the image request starts.
        SystemClock.sleep(1000);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this.getApplicationContext())
                .load(appUpdate.getStart_page().image)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .addListener(new RequestListener<Drawable>() {
                    // A failed load behaves like a successful one: the countdown still starts and
                    // the skip button appears, so the screen always moves on. Returning false lets
                    // Glide do its usual failure handling.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (skipTimer != null) {
                            skipTimer.start();
                            activity_home_viewpager_sex_next.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(activity_home_viewpager_sex_next, View.VISIBLE);
                            // Enabling the image lets taps reach onClick; initView left it
                            // disabled.
                            activity_splash_im.setEnabled(true);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (skipTimer != null) {
                            skipTimer.start();
                            activity_home_viewpager_sex_next.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(activity_home_viewpager_sex_next, View.VISIBLE);
                            activity_splash_im.setEnabled(true);
                        }
                        return false;
                    }
                })
                .into(activity_splash_im);
    }

    private void initThirdParty() {
        initBonree();
        initGrowingIO();
        initBugly();
        initTrackingIO();
        initShuMei();
        initAppFly();
        // Push registration runs only when WRITE_EXTERNAL_STORAGE is granted; without it no push
        // token is stored.
        if (PermissionChecker.checkSelfPermission(BWNApplication.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initCloudChannel(BWNApplication.applicationContext);
        }
    }

    private void initTrackingIO() {
        String channel = WalleChannelReader.getChannel(BWNApplication.applicationContext);
        // An empty or null channel read from the APK is reported as "_default_".
        Tracking.initWithKeyAndChannelId(BWNApplication.applicationContext, "YOUR_TRACKING_IO_APP_KEY", TextUtils.isEmpty(channel) ? "_default_" : channel);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the chosen language before anything else runs, so all
        // resources of this activity resolve in that language.
        super.attachBaseContext(LanguageUtil.initLanguage(base));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String string) {
        ShareUitls.putString(activity, "sign_pop", string);
    }

    @Override
    public void initView() {
        Intent pushIntent = getIntent();
        // A launch from a push carries JSON in "data": its action and content are routed through
        // PublicIntent and the screen finishes. Malformed JSON only finishes it. There is no
        // return here, so the setup below still runs.
        if (pushIntent != null && pushIntent.hasExtra("data")) {
            GIOAPI.track("RalvovioLiveJumpLinkClick");
            String data = pushIntent.getStringExtra("data");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                PublicIntent.intentTo(this, jsonObject.optString("action"), jsonObject.optString("content"), "");
            }
            finish();
        }
        // Android sets this flag when an existing task is brought forward rather than started
        // again, so the splash closes and the running task shows.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        isFirst = ShareUitls.getBoolean(activity, "isfirst", true);
        skipLabel = LanguageUtil.getString(activity, R.string.splash_skip);
        // The skip button stays hidden and the image stays untappable until one of the image-load
        // callbacks fires; each VdsAgent call reports the visibility change to GrowingIO.
        activity_home_viewpager_sex_next.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(activity_home_viewpager_sex_next, View.GONE);
        activity_home_viewpager_sex_next.setBackground(MyShape.setMyshape(60, "#4D000000"));
        activity_splash_im.setEnabled(false);

    }

    public void next() {
        // A ban flag only shows a toast; the start page is still handled, whatever the ban value.
        updateApp.getRequestData(true, new UpdateApp.UpdateAppInterface() {
            @Override
            public void Next(String data, AppUpdate update) {
                if (update != null) {
                    if (update.getIs_ban() == 1) {
                        MyToast.Toast(SplashActivity.this, getResources().getString(R.string.user_is_ban), Gravity.CENTER);
                    }
                }
                initStartPage(update);
            }
        });
        // Runs at once, without waiting for the update callback above.
        MainHttpTask.getInstance().InitHttpData(activity);
    }

    @OnClick({R.id.activity_splash_im, R.id.activity_home_viewpager_sex_next})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.activity_splash_im:
                // Taps do nothing until a start page has been stored.
                if (activity == null || startPageIntent == null)
                    return;
                // Cancelled so that onFinish cannot also open MainActivity after the start page
                // target has opened.
                if (skipTimer != null)
                    skipTimer.cancel();
                GIOAPI.track("SplashScreenClickNum");
                startPageIntent.intentTo(activity);
                finish();
                break;
            case R.id.activity_home_viewpager_sex_next:
                // Skipping takes the same path as the countdown finishing.
                gotoMainActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending onFinish from launching MainActivity after this screen has been
        // destroyed.
        if (skipTimer != null)
            skipTimer.cancel();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The flag defaults to true and is cleared only in the dialog's success callback, so
            // the dialog is shown on each focus gain until consent is given.
            if (ShareUitls.getBoolean(activity, "PraviteDialog", true)) {
                GetDialog.PraviteDialog(activity, new GetDialog.OkCommit() {
                    @Override
                    public void success() {
                        ShareUitls.putBoolean(activity, "PraviteDialog", false);
                        // After consent is saved, hasPermission runs 200 ms later on the main
                        // thread instead of directly.
                        Tasks.postDelayed2MainThread(new Runnable() {
                            @Override
                            public void run() {
                                hasPermission();
                            }
                        }, 200);
                    }
                });
            } else {
                hasPermission();
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Bonree is told about the finish only after the platform finish has been called.
        ActivityInfo.finishActivity(SplashActivity.class.getName());
    }

    /**
     * Instrumented methods
     *
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end trace calls wrap super.onCreate, so the measured span covers the base
        // class's creation work.
        ActivityInfo.startTraceActivity(SplashActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(SplashActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(SplashActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(SplashActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(SplashActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(SplashActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(SplashActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(SplashActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(SplashActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(SplashActivity.class.getName());
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle methods, stop is reported once after super, with no start/end
        // pair.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
