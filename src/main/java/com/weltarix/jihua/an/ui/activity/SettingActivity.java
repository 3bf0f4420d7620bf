/*
 * Builds the settings screen: language and reading-script choices, auto-buy and show-my-comments
 * switches, cache clearing, store rating, about, notification settings and logout. initView reads
 * the global flags in Constants and the per-token SharedPreferences values to set each toggle,
 * then wires toggle listeners. The auto-buy and comment switches go through the static Auto_sub
 * and show_my_comment requests, which write the preference on success and reset the toggle from it
 * on failure. getEvent routes every click, and exitUser clears the session and posts EventBus
 * refreshes so other screens drop user data.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.net.OkHttp3Client;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.RefreshCommunity;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshMsg;
import com.weltarix.jihua.an.eventbus.RefreshShelf;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialog;
import com.weltarix.jihua.an.ui.dialog.PublicDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.ClearCacheManager;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;
import com.zcw.togglebutton.ToggleButton;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */
@Instrumented
public class SettingActivity extends BaseActivity {


    @BindView(R.id.activity_settings_logout)
    TextView mActivitySettingsLogout;
    @BindView(R.id.activity_settings_switch_notify)
    LinearLayout activitySettingsSwitchNotify;

    @BindView(R.id.activity_settings_clear_cache)
    RelativeLayout mActivitySettingsClearCache;
    @BindView(R.id.activity_settings_support)
    RelativeLayout mActivitySettingsSupport;
    @BindView(R.id.activity_settings_about)
    RelativeLayout mActivitySettingsAbout;
    @BindView(R.id.activity_settings_switch_container)
    LinearLayout mActivitySettingsSwitchContainer;
    @BindView(R.id.activity_settings_language)
    RelativeLayout mActivitySettingsLanguage;
    /**
     * Only read or wired when Constant.USE_PAY is set; otherwise it keeps whatever state the
     * layout gives it.
     */
    @BindView(R.id.activity_settings_auto)
    ToggleButton mActivitySettingsAuto;
    @BindView(R.id.activity_settings_show_my_comment)
    ToggleButton mActivitySettingsShowMyComment;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.simple)
    ToggleButton mSimple;
    @BindView(R.id.tv_language_name)
    TextView tv_language_name;
    /**
     * Forced off in initView each time the screen opens, with no listener attached, so it only
     * displays a state.
     */
    @BindView(R.id.activity_settings_show_my_yinsi)
    ToggleButton activity_settings_show_my_yinsi;
    /**
     * Hidden tap target: nine quick taps show the install channel in a toast.
     */
    @BindView(R.id.channel)
    View channel;
    /**
     * Hidden tap target that shares the tapCount counter with channel; it opens the server switch
     * dialog only in debuggable builds.
     */
    @BindView(R.id.http)
    View http;

    /**
     * The flag is set before the layout id is returned, so the base class sees that a title bar is
     * wanted when it builds the screen.
     */
    @Override
    public int initContentView() {
        useTitleBar = true;
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        titleTextView.setText(LanguageUtil.getString(this, R.string.mine_newfragment_set));
        // The label follows the UI script flag that ChengeLangaupage sets, so it shows the
        // language last chosen in this process.
        tv_language_name.setText(Constants.ui_isSimple ? getResources().getString(R.string.settings_zhcn) : getResources().getString(R.string.settings_zhhk));
        tv_version_name.setText("2.2.4");
        //退出登录
        int logoutVisibility = UserUtils.isLogin(this) ? View.VISIBLE : View.GONE;
        // The matching VdsAgent call after each setVisibility reports the change to the analytics
        // agent. Keep the two calls paired when editing.
        mActivitySettingsLogout.setVisibility(logoutVisibility);
        VdsAgent.onSetViewVisibility(mActivitySettingsLogout, logoutVisibility);
        mActivitySettingsLogout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(25), ContextCompat.getColor(this, R.color.color_1426263A)));
        // The switch container is hidden for guests because its toggles read and write preferences
        // keyed by the login token.
        int switchVisibility = UserUtils.isLogin(this) ? View.VISIBLE : View.GONE;
        mActivitySettingsSwitchContainer.setVisibility(switchVisibility);
        VdsAgent.onSetViewVisibility(mActivitySettingsSwitchContainer, switchVisibility);

        // The toggle is the inverse of read_isSimple: on means traditional reading text. For
        // example, read_isSimple true shows the toggle as off.
        if (Constants.read_isSimple) {
            mSimple.setToggleOff();
        } else {
            mSimple.setToggleOn();
        }
        // The global flag changes at once and is not saved here, so it lasts only as long as
        // Constants stays in memory.
        mSimple.setOnToggleChanged(on -> {
            if (on) {
                Constants.read_isSimple = false;
                mSimple.setToggleOn();
            } else {
                Constants.read_isSimple = true;
                mSimple.setToggleOff();
            }
        });
        if (Constant.USE_PAY) {
            //初始化自动订阅
            boolean isAuto = ShareUitls.getSetBoolean(this, "AUTOBUY" + UserUtils.getToken(BWNApplication.applicationContext), true);

            if (isAuto) {
                mActivitySettingsAuto.setToggleOn();
            } else {
                mActivitySettingsAuto.setToggleOff();
            }
            // Any toggle, on or off, sends the same request with no wanted state. The final
            // position comes from the server's auto_sub value, not from the value passed to
            // onToggle.
            mActivitySettingsAuto.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    Auto_sub(activity, new Auto_subSuccess() {
                        @Override
                        public void success(boolean isopen) {
                            if (isopen) {
                                mActivitySettingsAuto.setToggleOn();
                            } else {
                                mActivitySettingsAuto.setToggleOff();

                                // Tracked only when the server reports auto-buy as off.
                                GIOAPI.track("CloseAutoBuyBookClick");
                            }
                        }
                    });

                }
            });
        }

        //初始化是否展示我的评论
        boolean showcomment = ShareUitls.getSetBoolean(this, "SHOW_COMMENT" + UserUtils.getToken(BWNApplication.applicationContext), true);

        // The key joins "SHOW_COMMENT" and the token, so each login keeps its own value,
        // defaulting to shown.
        if (showcomment) {
            mActivitySettingsShowMyComment.setToggleOn();
        } else {
            mActivitySettingsShowMyComment.setToggleOff();
        }
        mActivitySettingsShowMyComment.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Maps the toggle to the request action: on sends 1 and off sends 0.
                show_my_comment(activity, on ? 1 : 0);
            }
        });
        // activity_settings_show_my_yinsi  我的隐私
        activity_settings_show_my_yinsi.setToggleOff();

    }

    /***
     * @param view
     * 事件监听
     */
    @OnClick({R.id.activity_settings_language,
            R.id.activity_settings_switch_notify,
            R.id.activity_settings_about, R.id.activity_settings_clear_cache, R.id.activity_settings_logout, R.id.activity_settings_support,
            2131230993,
            R.id.channel, R.id.http})
    public void getEvent(View view) {
        // Every branch except the two hidden tap targets also sends a GIOAPI event after acting.
        switch (view.getId()) {
            case R.id.activity_settings_language:
                //语言模式
                ChengeLangaupage();

                //GIO
                GIOAPI.track("LanguageSwitchClick");
                break;
            case R.id.activity_settings_switch_notify:
                startActivity(new Intent(SettingActivity.this, NotifycationManagerActivity.class));
                break;
            case R.id.activity_settings_about:
                Intent intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);

                //GIO
                GIOAPI.track("VersionNumberClick");
                break;
            // Opens a confirmation dialog built from the cache-clear prompt with sure and cancel
            // labels. The success toast arrives later through the clearCache subscriber, not from
            // here.
            case R.id.activity_settings_clear_cache:
                //清除缓存
               PublicDialog.askIsNeedToAddShelf(activity, LanguageUtil.getString(activity, R.string.settings_cleanhuancun), LanguageUtil.getString(activity, R.string.public_sure), LanguageUtil.getString(activity, R.string.app_cancle));
                //GIO
                GIOAPI.track("ClearCacheClick");
                break;
            case R.id.activity_settings_support:
                //五星好评
                support(this);

                //GIO
                GIOAPI.track("GoodReputationClick");
                break;
            // Shared request parameters are cleared before the session so that later requests do
            // not carry the old user's values.
            case R.id.activity_settings_logout:
                //退出登录
                OkHttp3Client.clearParams();
                exitUser(SettingActivity.this);

                //GIO
                GIOAPI.track("LogOutClick");

                // The screen closes even if exitUser returned early because no user was logged in.
                finish();
                break;
            // The first tap schedules a reset of tapCount after three seconds. For example, taps
            // one to eight raise the count to 8, and the ninth sees 8 and shows the toast. Further
            // taps push it past 8 and show nothing until the reset.
            case R.id.channel:
                if (tapCount == 8) {
                    MyToast.ToastSuccess(this, UserUtils.getChannel(this));
                }
                if (tapCount == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tapCount = 0;
                        }
                    }, 3000);
                }
                tapCount++;
                break;
            case R.id.http:
                // Needs both the shared tap count at 8 and FLAG_DEBUGGABLE on the application. In
                // a release build the taps only count up.
                if (tapCount == 8 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setMessage("切换服务？")
                            .setTitle("示例应用")
                            .setCancelable(false)
                            .setPositiveButton("测服", new DialogInterface.OnClickListener() {
                                @Override
                                @com.growingio.android.sdk.instrumentation.Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog cannot be cancelled, so the user must pick one of
                                    // the two hosts.
                                    VdsAgent.onClick(this, dialog, which);
                                    MyToast.ToastSuccess(SettingActivity.this, "已切换到测服，请手动刷新页面");
                                    // Only the static host used for later requests changes.
                                    // Screens already loaded keep their data, which is why the
                                    // toast asks for a manual refresh.
                                    UrlConstants.URL_HOST = "http://203.0.113.10:88";
                                }
                            }).setNegativeButton("线上", new DialogInterface.OnClickListener() {
                                @Override
                                @com.growingio.android.sdk.instrumentation.Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    MyToast.ToastSuccess(SettingActivity.this, "已切换到线上，请手动刷新页面");
                                    UrlConstants.URL_HOST = "https://api.reader.example";

                                }
                            }).create();
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }
                if (tapCount == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tapCount = 0;
                        }
                    }, 3000);
                }
                tapCount++;
                break;

        }
    }

    /**
     * Shared by the channel and http targets, so taps on both count toward the same total of nine
     * within the reset window.
     */
    int tapCount = 0;

    //多语言选择
    private void ChengeLangaupage() {
        BottomMenuDialog bottomMenuDialog = new BottomMenuDialog();
        // The menu order fixes the positions: index 0 is traditional and index 1 is simplified.
        // Other positions change nothing.
        bottomMenuDialog.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.settings_zhhk), LanguageUtil.getString(activity, R.string.settings_zhcn)}, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int type, int onPostion, Object object) {
                if (onPostion == 0) {
                    // LanguageUtil.reFreshLanguage is given this activity and its class to switch
                    // the app locale. The UI flag is set right after so the language label matches
                    // when initView runs again.
                    LanguageUtil.reFreshLanguage(Locale.TRADITIONAL_CHINESE, activity, SettingActivity.class);
                    Constants.ui_isSimple = false;
                } else if (onPostion == 1) {
                    LanguageUtil.reFreshLanguage(Locale.SIMPLIFIED_CHINESE, activity, SettingActivity.class);
                    Constants.ui_isSimple = true;
                }
            }

            @Override
            public void OnItemLongClickListener(int type, int onPostion, Object object) {

            }
        });
    }

    //清除缓存提示框
    private void customDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = XMLParseInstrumentation.inflate(this, R.layout.dialog_clear_cache_tip, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        ((LinearLayout) view.findViewById(R.id.dialog_clear_cache_tio_layout)).setBackground(MyShape.setMyshapeMineStroke(activity, 5, 8));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        view.setMinimumHeight((int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.15f));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.75f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SettingActivity.class);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SettingActivity.class);
                VdsAgent.onClick(this, v);
                FileManager.deleteFile(FileManager.getSDCardRoot());
                ClearCacheManager.clearAllCache(activity);
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }


    /**
     * 退出登录
     *
     * @param activity
     */
    public static void exitUser(Activity activity) {
        // Guests return at once, so no refresh events are posted for them.
        if (!UserUtils.isLogin(activity)) {
            return;
        }
        // Token and uid are cleared first, so the screens that handle the events below already see
        // a logged-out user.
        UserUtils.putToken(activity, null);
        UserUtils.putUID(activity, null);
        UserUtils.setIs_vip(false);
        UserUtils.setVip_type(0);
        EventBus.getDefault().post(new RefreshMine(null));
        // One shelf refresh is posted for each product type, novel, comic and audio, each with
        // null data.
        EventBus.getDefault().post(new RefreshShelf(ProductType.NOVEL.typeVal, null, null));
        EventBus.getDefault().post(new RefreshShelf(ProductType.COMIC.typeVal, null, null));
        EventBus.getDefault().post(new RefreshShelf(ProductType.AUDIO.typeVal, null, null));
        // Resets the message counts to zero and then asks the community screen to refresh.
        EventBus.getDefault().post(new RefreshMsg(0, 0));
        EventBus.getDefault().post(new RefreshCommunity());
    }

    /**
     * Receives a ClearCacheManager posted on EventBus and shows the success toast on the main
     * thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearCache(ClearCacheManager clearCacheManager) {
        MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.settings_clearseccess));
    }

    @Override
    public void initData() {

    }


    /**
     * 展示我的评论
     *
     * @param activity
     */
    public static void show_my_comment(final Activity activity, final int action) {
        // The action value, 1 to show or 0 to hide, is added to the common reader parameters
        // before they are serialized to JSON.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("action", action);
        String json = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/setting", json, true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The preference is written only after the server answers, so it always holds the
                // last value the server accepted.
                ShareUitls.putSetBoolean(activity, "SHOW_COMMENT" + UserUtils.getToken(BWNApplication.applicationContext), action == 1 ? true : false);
            }

            @Override
            public void onErrorResponse(String error) {
                // The cast is safe only when the caller is this screen. Other callers get no
                // rollback, and their toggle keeps the state the user set.
                if (activity instanceof SettingActivity) {
                    if (ShareUitls.getSetBoolean(activity, "SHOW_COMMENT" + UserUtils.getToken(BWNApplication.applicationContext), true)) {
                        ((SettingActivity) activity).mActivitySettingsShowMyComment.setToggleOn();
                    } else {
                        ((SettingActivity) activity).mActivitySettingsShowMyComment.setToggleOff();
                    }
                }
            }
        });

        // The hide event is tracked as soon as the request is sent, whether it later succeeds or
        // fails.
        if (action == 0) {
            //GIO
            GIOAPI.track("PersonalPagePrivacyClose");
        }
    }


    @Override
    public void initInfo(String info) {
    }

    /**
     * 五星好评
     */
    public static void support(Activity activity) {
        try {
            // The market scheme asks an installed app store to open this package's own listing
            // page.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK starts the store in its own task rather than on top of this activity's
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Runs when no app can handle the market URI, for example on a device without a store
            // app.
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.settings_nomark));
            return;
        }
    }


    /**
     * Sends only the common parameters with no wanted state. The server returns the new auto_sub
     * value in the response.
     */
    public static void Auto_sub(final Activity activity, final Auto_subSuccess success) {
        String params = new ReaderParams(activity).generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/auto-sub", params, true, new HttpUtils.ResponseListener() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An auto_sub value of "0" means off and any other string means on. The
                    // callback runs before the preference is written, and a response without the
                    // field throws JSONException, which is printed and skipped.
                    if (jsonObject.getString("auto_sub").equals("0")) {
                        success.success(false);
                        ShareUitls.putSetBoolean(activity, "AUTOBUY" + UserUtils.getToken(BWNApplication.applicationContext), false);
                    } else {
                        success.success(true);
                        ShareUitls.putSetBoolean(activity, "AUTOBUY" + UserUtils.getToken(BWNApplication.applicationContext), true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // On failure a SettingActivity caller has its toggle reset from the stored value,
                // which defaults to on. Other callers see no change.
                if (activity instanceof SettingActivity) {
                    if (ShareUitls.getSetBoolean(activity, "AUTOBUY" + UserUtils.getToken(BWNApplication.applicationContext), true)) {
                        ((SettingActivity) activity).mActivitySettingsAuto.setToggleOn();
                    } else {
                        ((SettingActivity) activity).mActivitySettingsAuto.setToggleOff();
                    }
                }
            }
        });
    }


    /**
     * Callback that receives the auto-buy state the server confirmed, so the caller can set its
     * toggle to match.
     */
    public interface Auto_subSuccess {
        void success(boolean isOpen);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in ActivityInfo start and end calls, so the
        // trace covers the framework and base-class work.
        ActivityInfo.startTraceActivity(SettingActivity.class.getName());
        super.onCreate(savedInstanceState);
        // The views are bound only after super.onCreate returns.
        ButterKnife.bind(this);
        ActivityInfo.endTraceActivity(SettingActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        // Finish is reported after super.finish, once the activity is already marked as finishing.
        ActivityInfo.finishActivity(SettingActivity.class.getName());
    }

    @Override
    public void onPause() {
        // Same bracket pattern as onCreate, here around the pause.
        ActivityInfo.pauseActivity(SettingActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(SettingActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(SettingActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(SettingActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(SettingActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(SettingActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(SettingActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(SettingActivity.class.getName());
    }

    @Override
    public void onStop() {
        // Stop is reported only after super.onStop has run, with no start marker before it.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
