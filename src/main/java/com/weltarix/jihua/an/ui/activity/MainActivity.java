/*
 * Hosts the main tabbed screen and serves as the hub for startup routing and background
 * housekeeping. On creation it forwards push-style "skip_type"/"content" extras and deep-link URIs
 * to detail activities, starts a timer that records usage time, and asks for storage and
 * phone-state permissions. initView and initData build the five tab fragments, schedule a pulsing
 * hint over the community tab, migrate older download records into the ObjectBox store once, and
 * prepare an update popup from cached JSON. Main-thread EventBus subscribers switch tabs, toggle
 * the tab bar, refresh badges and the player float, and show post-success or community hint
 * dialogs. The static activity field serves as the Context for many of these methods and is
 * cleared in finish.
 */
package com.weltarix.jihua.an.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.CollectionUtil;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UIUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.CircleClick;
import com.weltarix.jihua.an.eventbus.PostFeedResult;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshMsg;
import com.weltarix.jihua.an.eventbus.RefreshNewAwardEvent;
import com.weltarix.jihua.an.eventbus.ToShelf;
import com.weltarix.jihua.an.eventbus.ToStore;
import com.weltarix.jihua.an.eventbus.UpdatePlayerStatusEvent;
import com.weltarix.jihua.an.model.AppUpdate;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.model.AudioChapterCatalog;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.CircleToast;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.model.Downoption;
import com.weltarix.jihua.an.model.InfoBook;
import com.weltarix.jihua.an.model.InfoBookItem;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.dialog.CircleToastDialog;
import com.weltarix.jihua.an.ui.dialog.GetDialog;
import com.weltarix.jihua.an.ui.dialog.NewAwardDialog;
import com.weltarix.jihua.an.ui.dialog.PostCommunitySuccessDialog;
import com.weltarix.jihua.an.ui.dialog.UpAppPopWindow;
import com.weltarix.jihua.an.ui.fragment.CommunityFragment;
import com.weltarix.jihua.an.ui.fragment.MineFragment;
import com.weltarix.jihua.an.ui.fragment.Public_main_fragment;
import com.weltarix.jihua.an.ui.fragment.Shelf_main_fragment;
import com.weltarix.jihua.an.ui.fragment.WelfareFragment;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MainFragmentTabUtils;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.BadgeRadioButton;
import com.weltarix.jihua.an.ui.view.CustomScrollViewPager;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.NotificationUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;
import com.weltarix.jihua.an.utils.SystemUtil;
import com.reyun.tracking.sdk.Tracking;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class MainActivity extends BaseActivity {

    /**
     * Set in initView and cleared in finish, so it is null before the views are built and after
     * the screen finishes; processIntent, the permission dialog, the update popup and the delayed
     * hint all read it.
     */
    public static FragmentActivity activity;
    @BindView(R.id.activity_main_RadioGroup)
    public RadioGroup activity_main_RadioGroup;
    @BindView(R.id.activity_main_BookCommunity)
    public RadioButton activity_main_BookCommunity;
    @BindView(R.id.activity_main_Bookshelf)
    public RadioButton activity_main_Bookshelf;
    @BindView(R.id.activity_main_discovery)
    public RadioButton activity_main_discovery;
    @BindView(R.id.activity_main_Bookstore)
    public RadioButton activity_main_Bookstore;
    @BindView(R.id.activity_main_mine)
    public BadgeRadioButton activity_main_mine;
    @BindView(R.id.activity_main_comic)
    public RadioButton activity_main_comic;
    /**
     * Pager holding the tab fragments; MainFragmentTabUtils links it to the radio group in
     * initDataViews.
     */
    @BindView(R.id.activity_main_FrameLayout)
    public CustomScrollViewPager activity_main_FrameLayout;
    /**
     * Small dot placed over the community tab icon by initAnimationView, pulsed by startAnimation
     * and faded out by hideAnimationView.
     */
    @BindView(R.id.iv_anim)
    ImageView iv_anim;
    /**
     * New-user award dialog created by showUserAwardDialog and closed by refreshDialog.
     */
    public NewAwardDialog dialog;
    /**
     * Thirty-second timer whose finish requests the community hint; a CircleClick event or
     * stopToastCountDownTimer cancels it.
     */
    public CountDownTimer toastCountDownTimer;
    /**
     * Both sub-tab fragments are kept in fields so ToShelf and ToStore can call jumpTo on them;
     * they exist only after initDataViews has run.
     */
    private Shelf_main_fragment shelf_main_fragment;
    private Public_main_fragment public_main_fragment2;
    private int permissionCode = 1001;
    /**
     * Writes the elapsed session time to preferences every 10 seconds; onDestroy cancels it.
     */
    private Timer userAppTimer;
    private TimerTask userAppTimerTask;
    /**
     * Parsed from the cached update JSON in initData and read later by showUserAwardDialog when
     * the window gains focus.
     */
    public AppUpdate.NewUserAward userAward;
    /**
     * Built in initData only when an update is reported; while it is showing, dispatchTouchEvent
     * drops touches and the back key is consumed.
     */
    private UpAppPopWindow upAppPopWindow;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine freshMine) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDialog(RefreshNewAwardEvent event) {
        // The dialog is closed only when it is visible and the event's check is 0; any other check
        // value leaves it open.
        if (dialog != null && dialog.isVisible() && event.check == 0)
            dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ActivityInfo start and end calls bracket all of onCreate, including the routing, the
        // usage timer and the permission prompt.
        ActivityInfo.startTraceActivity(MainActivity.class.getName());
        super.onCreate(savedInstanceState);
        Intent router_it = getIntent();
        String type = router_it.getStringExtra("skip_type");
        String content = router_it.getStringExtra("content");
        // URI deep links are handled before the extras; if both are present, two activities can be
        // started from one launch.
        processIntent(router_it);

        // Routing needs both extras non-empty. The same Intent object is retargeted with setClass,
        // so its original extras travel along with the new ones. For types 1, 3 and 7 content must
        // be a decimal long, or parseLong throws NumberFormatException. Example: skip_type "1"
        // with content "123" opens BookInfoActivity with book_id 123L.
        if (content != null && content.length() != 0 && type != null && type.length() != 0) {
            switch (type) {
                case "1":
                    router_it.setClass(this, BookInfoActivity.class);
                    router_it.putExtra("book_id", Long.parseLong(content));
                    break;
                case "2":
                    router_it.setClass(this, WebViewActivity.class);
                    router_it.putExtra("url", content);
                    router_it.putExtra("flag", "skip_url");
                    break;
                case "3":
                    router_it.setClass(this, ComicInfoActivity.class);
                    router_it.putExtra("comic_id", Long.parseLong(content));
                    break;
                case "4":
                    router_it.setClass(this, WebViewActivity.class);
                    router_it.putExtra("url", content);
                    router_it.putExtra("is_otherBrowser", true);
                    break;
                case "5":
                    router_it.setClass(this, SubjectActivity.class);
                    router_it.putExtra("topic_id", content);
                    router_it.putExtra("from", "push");
                    break;
                case "6":
                    router_it.setClass(this, ProfileActivity.class);
                    // Content split on commas: "42,abc" yields uid "42" and author_name "abc"; a
                    // string with no comma or with several commas is passed whole as uid.
                    String res[] = content.split(",");
                    if (res.length == 2) {
                        router_it.putExtra("uid", res[0]);
                        router_it.putExtra("author_name", res[1]);
                    } else {
                        router_it.putExtra("uid", content);
                    }
                    router_it.putExtra("from", "push");
                    break;
                case "7":
                    router_it.setClass(this, AudioBookInfoActivity.class);
                    router_it.putExtra("audio_id", Long.parseLong(content));
                    break;
                case "8":
                    router_it.setClass(this, MessageNoticeActivity.class);
                    router_it.putExtra("from", "push");
                    router_it.putExtra("tab", "comment");
                    break;
                case "9":
                    // Types 9 and unknown types retarget the intent back to MainActivity itself.
                    router_it.setClass(this, MainActivity.class);
                    break;
                case "10": //评论 跳转详情
                    router_it.setClass(this, CommunityPostDetailActivity.class);
                    router_it.putExtra("active_id", content);
                    router_it.putExtra("active_id_type", "1");
                    router_it.putExtra("from", "push");
                    break;
                case "11": // 帖子被平台强制下架通知页
                    router_it.setClass(this, MessageNoticeActivity.class);
                    router_it.putExtra("from", "push");
                    router_it.putExtra("tab", "active");
                    break;
                case "12": // 跳转到指定 圈子
                    router_it.setClass(this, CommunityCircleActivity.class);
                    router_it.putExtra("circleId", content);
                    break;
                case "13": // 跳转到活动页
                    // 已安装活动app
                    if (SystemUtil.isPackageInstalled(MainActivity.activity, "com.redwolfama.peonylespark")) {
                        router_it.setComponent(null);
                        router_it.setAction(Intent.ACTION_VIEW);
                        router_it.setData(Uri.parse("op41rnr5://h5_detail"));
                    } else if (!TextUtils.isEmpty(content)) {
                        router_it.setClass(this, WebViewActivity.class);
                        router_it.putExtra("url", content);
                        router_it.putExtra("is_otherBrowser", true);
                    } else {
                        router_it.setClass(MainActivity.activity, MainActivity.class);
                    }
                    break;
                default:
                    router_it.setClass(this, MainActivity.class);
                    break;
            }
            // Runs for every type, including the default, once both extras are present.
            startActivity(router_it);
        }
        //记录app每次打开的的使用时间
        useAppTime();

        //检查和申请权限
        showPermissionDialog();
        ActivityInfo.endTraceActivity(MainActivity.class.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the hint timer and hides its dialog, hides the post-success dialog and cancels the
        // usage timer so its task stops writing the preference.
        stopToastCountDownTimer();
        PostCommunitySuccessDialog.hide();
        if (userAppTimer != null) {
            userAppTimer.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The preference defaults to true, so every touch is dropped until something stores false
        // under "PraviteDialog". Returning false dispatches nothing to child views.
        boolean praviteDialog = ShareUitls.getBoolean(activity, "PraviteDialog", true);
        // 更新弹窗或隐私弹窗显示时不分发触摸事件
        if ((upAppPopWindow != null && upAppPopWindow.isShowing()) || praviteDialog) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while the update popup shows; otherwise the screen finishes and the
        // key still passes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (upAppPopWindow != null && upAppPopWindow.isShowing()) {
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsg(RefreshMsg msg) {
        // The badge on the mine tab shows when either the feedback or the system message count is
        // above zero.
        activity_main_mine.setBadgeVisible(msg.getFeedBackMsg() > 0 || msg.getSysMsg() > 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePlayerStatus(UpdatePlayerStatusEvent event) {
        // The icon and float animation follow the pause flag; the notification summary changes
        // only when the event carries a chapter.
        if (event.isPause) {
            FloatActivity.floatPlay.setImageResource(R.drawable.audio_float_play);
            pauseFloatAnimation();
        } else {
            FloatActivity.floatPlay.setImageResource(R.drawable.audio_float_pause);
            startFloatAnimation();
        }
        if (event.audioChapter != null) {
            NotificationUtil.updateNotificationSummary(this, event.audioChapter.getChapter_title());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToShelf(ToShelf shelf) {
        activity_main_Bookshelf.setChecked(true);
        // Maps product codes to shelf sub-tabs: 1 to 0, 2 to 1, 5 to 2. Any other code only checks
        // the bookshelf button.
        switch (shelf.PRODUCT) {
            case 1:
                shelf_main_fragment.jumpTo(0);
                break;
            case 2:
                shelf_main_fragment.jumpTo(1);
                break;
            case 5:
                shelf_main_fragment.jumpTo(2);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToStore(ToStore shelf) {
        // Codes 0 and 1 both open store sub-tab 0, 2 opens 1 and 5 opens 2. Code 4 checks the
        // discovery button without touching the store fragment. Code -1 hides the tab bar while
        // shelf editing is open and shows it again otherwise; each visibility change is also
        // reported through VdsAgent.
        switch (shelf.PRODUCT) {
            case 0:
                activity_main_Bookstore.setChecked(true);
                public_main_fragment2.jumpTo(0);
                break;
            case 1:
                activity_main_Bookstore.setChecked(true);
                public_main_fragment2.jumpTo(0);
                break;
            case 2:
                activity_main_Bookstore.setChecked(true);
                public_main_fragment2.jumpTo(1);
                break;
            case 5:
                activity_main_Bookstore.setChecked(true);
                public_main_fragment2.jumpTo(2);
                break;
            case 4:  //发现按钮 操作
                activity_main_discovery.setChecked(true);
                break;
            case -1:   // 编辑书架 时是否隐藏底部 tab
                if (shelf.SHELF_DELETE_OPEN) {
                    activity_main_RadioGroup.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(activity_main_RadioGroup, View.GONE);
                } else {
                    activity_main_RadioGroup.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(activity_main_RadioGroup, View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain; showUserAwardDialog's guard keeps the dialog to one showing
        // per time SplashActivity.isShown is set.
        if (hasFocus) {
            showUserAwardDialog();
        }
    }

    private void showUserAwardDialog() {
        // Needs a parsed award, has_new_user_award equal to 1, and SplashActivity.isShown true.
        if (userAward == null || userAward.has_new_user_award != 1 || !SplashActivity.isShown)
            return;
        // The flag is cleared before showing, so later focus changes do not open a second dialog.
        SplashActivity.isShown = false;
        dialog = NewAwardDialog.newInstance(
                userAward.title,
                userAward.desc,
                userAward.top_award,
                userAward.condition,
                userAward.red_packet_url);
        dialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * 检查和申请权限
     */

    private void showPermissionDialog() {
        // If any of the three permissions is missing, an explanation dialog appears. Cancel only
        // shows a toast repeating the reason. The set button starts the runtime request, where a
        // denial shows the same toast and a grant does nothing further.
        if (!AndPermission.hasPermissions(
                this,
                new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE"
                })
        ) {
            // The message is built with String.format, inserting the app name into the permission
            // text.
            Dialog p_Alert = new AlertDialog.Builder(this).setTitle(LanguageUtil.getString(activity, R.string.app_opnen_permission))
                    .setMessage(String.format(LanguageUtil.getString(activity, R.string.app_opnen_permission_need), LanguageUtil.getString(activity, R.string.app_name)))
                    .setNegativeButton(getResources().getString(R.string.splash_cancle), (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        dialog.dismiss();
                        MyToast.Toast(activity, String.format(LanguageUtil.getString(activity, R.string.app_opnen_permission_need), LanguageUtil.getString(MainActivity.activity, R.string.app_name)));
                    })
                    .setPositiveButton(getResources().getString(R.string.splash_set), (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        dialog.dismiss();
                        AndPermission.with(MainActivity.this)
                                .runtime()
                                .permission(
                                        "android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.READ_PHONE_STATE")
                                .onGranted(permissions -> {

                                }).onDenied(permissions -> {
                                    MyToast.Toast(activity, String.format(LanguageUtil.getString(activity, R.string.app_opnen_permission_need), LanguageUtil.getString(MainActivity.activity, R.string.app_name)));
                                })
                                .start();
                    }).create();
            // Back and outside taps cannot close the dialog, so one of its two buttons must be
            // chosen.
            p_Alert.setCancelable(false);
            p_Alert.setCanceledOnTouchOutside(false);
            p_Alert.show();
            VdsAgent.showDialog(p_Alert);
        }
    }

    @Override
    public void onPause() {
        // Each lifecycle override here wraps its super call between matching ActivityInfo begin
        // and end calls.
        ActivityInfo.pauseActivity(MainActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(MainActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(MainActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(MainActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(MainActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(MainActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(MainActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(MainActivity.class.getName());
    }

    // 社区提示动画
    AnimatorSet animatorSet;

    /**
     * The static activity field is nulled after super.finish, so pending callbacks that test
     * activity != null, such as the delayed hint runnable, do nothing afterwards.
     */
    @Override
    public void finish() {
        ActivityInfo.finishActivity(MainActivity.class.getName());
        MainHttpTask.getInstance().clean();
        super.finish();
        activity = null;
    }

    @Override
    public void initInfo(String info) {
    }

    @Override
    public void initData() {
        // The "Update" preference holds an AppUpdate JSON string; an empty string means nothing is
        // cached and this method does nothing.
        final String json_update = ShareUitls.getString(MainActivity.activity, "Update", "");
        MyToast.Log("initData", json_update);
        //是否获取到有版本更新内容
        if (!TextUtils.isEmpty(json_update)) {
            // When gson is a Gson instance, parsing goes through GsonInstrumentation.fromJson;
            // otherwise it goes through gson's own fromJson. Both paths produce an AppUpdate.
            final AppUpdate appUpdate = (AppUpdate) (gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json_update, AppUpdate.class) : gson.fromJson(json_update, AppUpdate.class));
            // The award is kept even when no version update exists, because it is shown later on
            // window focus.
            userAward = appUpdate.new_user_award;
            // A nonzero update status is the only case that builds the update popup.
            if (appUpdate.version_update.getStatus() != 0) {
                // 创建更新弹窗
                activity_main_RadioGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        // The popup is 80dp narrower than the screen and 6/5 as tall as it is
                        // wide. Example: a 1080px screen at density 3 gives 1080 - 240 = 840px
                        // wide and 840 * 6 / 5 = 1008px high.
                        int width = ScreenSizeUtils.getInstance(MainActivity.activity).getScreenWidth() - ImageUtil.dp2px(MainActivity.activity, 80.0f);
                        upAppPopWindow = new UpAppPopWindow(MainActivity.activity, width, width * 6 / 5, appUpdate.version_update, null);
                    }
                });
            }
        }
    }

    @Override
    public int initContentView() {
        hideStatusBar = true;
        useImmersionBar = true;
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Must be set before initDataViews, which passes MainActivity.activity to
        // MainFragmentTabUtils.
        activity = this;
        initDataViews();

        // Until the community tab has been clicked once, the hint dot appears 1500 ms after start,
        // pulses for 10 seconds and then fades.
        boolean isClickedCommunity = PrefUtil.getBoolean("isClickedCommunity", false);
        if (!isClickedCommunity) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the hint if finish has nulled the static field during the delay, or if
                    // the activity is finishing.
                    if (activity != null && !activity.isFinishing()) {
                        int statusBarHeight = ImmersionBar.getStatusBarHeight(MainActivity.activity);
                        // 动画执行上开始位置
                       showAnimationView(statusBarHeight);
                        // 开始倒计时 10秒，隐藏动画
                        CountDownTimer countDownTimer = new CountDownTimer(10 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                hideAnimationView();
                            }
                        };
                        countDownTimer.start();
                    }
                }
            }, 1500);
        }

        // 单机 下载的漫画ID ，先同步本地已经下载的数据到 数据库 中
        boolean hasDownloadStatus = ShareUitls.getBoolean(BWNApplication.applicationContext,
                "update_download_status", false);
        // The migration runs until updateDownloadStatus stores true at its very end, so a run cut
        // off partway is repeated on the next launch.
        if (!hasDownloadStatus) {
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    updateDownloadStatus();
                }
            });
            // The migration runs on its own maximum-priority thread, started through
            // AsynchronousInstrumentation.threadStart, so the database work stays off the main
            // thread.
            thread.setPriority(Thread.MAX_PRIORITY);
            AsynchronousInstrumentation.threadStart(thread);
        }

    }

    private void initDataViews() {
        // List order fixes the tab positions: 0 store, 1 shelf, 2 community, 3 welfare, 4 mine.
        // initAnimationView relies on community being the third of five equal-width tabs.
        List<Fragment> fragments = new ArrayList<>();
        public_main_fragment2 = new Public_main_fragment(2);
        shelf_main_fragment = new Shelf_main_fragment();
        fragments.add(public_main_fragment2);
        fragments.add(shelf_main_fragment);
        fragments.add(new CommunityFragment());
        fragments.add(new WelfareFragment());
        fragments.add(new MineFragment());
        // The helper is not kept in a field; its constructor receives the fragments, the pager and
        // the radio group together.
        MainFragmentTabUtils mainFragmentTabUtils = new MainFragmentTabUtils(MainActivity.activity, 0, MainActivity.this, fragments, activity_main_FrameLayout,activity_main_RadioGroup);

    }

    // 预加载有声书章节目录，保存到本地
    private void preLoadChapterData(long audioBookId) {
        // Both callbacks feed handleData; an error passes null, which handleData ignores.
        ReaderParams params = new ReaderParams(MainActivity.this);
        params.putExtraParams("audio_id", audioBookId);
        HttpUtils.getInstance(MainActivity.this).sendRequestRequestParams("/audio-chapter/catalog", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                handleData(null, audioBookId);
            }

            @Override
            public void onResponse(String response) {
                handleData(response, audioBookId);
            }
        });
    }

    private void handleData(String response, long audioBookId) {
        // A null response, from a failed request, leaves the stored catalog unchanged.
        if (response == null)
            return;
        // Uses a fresh Gson rather than the gson field.
        AudioChapterCatalog result = GsonInstrumentation.fromJson(new Gson(), response, AudioChapterCatalog.class);
        // An empty or missing server list changes nothing. Otherwise the stored catalog is
        // replaced by the server list, keeping local state for chapters that match.
        if (result.getChapter_list() != null && !result.getChapter_list().isEmpty()) {
            List<AudioChapter> newChapters = result.getChapter_list();
            List<AudioChapter> localChapters = ObjectBoxUtils.getAudioChapterItemfData(audioBookId);
            if (!CollectionUtil.isEmpty(localChapters)) {
                for (int i = 0; i < newChapters.size(); i++) {
                    AudioChapter newChapter = newChapters.get(i);
                    // Matching relies on AudioChapter.equals through indexOf. A matched chapter
                    // takes its read flag, download flag, display label and token from the stored
                    // copy.
                    int index = localChapters.indexOf(newChapter);
                    if (index != -1) {
                        AudioChapter localChapter = localChapters.get(index);
                        //如果本地有 就使用本地的数据进行更新
                        newChapter.setIs_read(localChapter.getIs_read());
                        newChapter.setISDown(localChapter.getISDown());
                        newChapter.setDisplay_label(localChapter.getDisplay_label());
                        newChapter.token = localChapter.token;
                    }
                    // Flattens the tag object into tag_str and tag_color for every chapter that
                    // carries a tag.
                    if (newChapter.getTag() != null) {
                        newChapter.tag_str = newChapter.getTag().tab;
                        newChapter.tag_color = newChapter.getTag().color;
                    }
                }
                // Local rows are deleted before the merged list is added, so chapters that exist
                // only locally are dropped.
                ObjectBoxUtils.deletALLeData(localChapters, AudioChapter.class);
            } else {
                for (int i = 0; i < newChapters.size(); i++) {
                    AudioChapter newChapter = newChapters.get(i);
                    if (newChapter.getTag() != null) {
                        newChapter.tag_str = newChapter.getTag().tab;
                        newChapter.tag_color = newChapter.getTag().color;
                    }
                }
            }

            ObjectBoxUtils.addAudioBookList(newChapters, AudioChapter.class);

        }
    }


    @Override
    @com.growingio.android.sdk.instrumentation.Instrumented
    protected void onNewIntent(Intent intent) {
        // Routes deep links that reach an already running instance the same way onCreate does.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        processIntent(intent);
    }

    //接收url请求
    private void processIntent(Intent it) {
        // Stores the newest intent so getIntent returns it.
        setIntent(it);


        // The host picks the target and the last path segment is the id. Example: host "book" with
        // last segment "12345" opens BookInfoActivity with book_id 12345. A non-numeric id throws
        // inside the try and is only printed, and an unknown host starts nothing.
        Uri data = it.getData();
        if (data != null) {
            String host = data.getHost();
            String book_id = data.getLastPathSegment();
            String params = data.getQuery();
            try {
                if ("book".equals(host)) {
                    it.setClass(activity, BookInfoActivity.class);
                    it.putExtra("book_id", Long.valueOf(book_id));

                } else if ("comic".equals(host)) {
                    it.setClass(activity, ComicInfoActivity.class);
                    it.putExtra("comic_id", Long.valueOf(book_id));

                } else if ("audio".equals(host)) {
                    it.setClass(activity, AudioBookInfoActivity.class);
                    it.putExtra("audio_id", Long.valueOf(book_id));
                } else {
                    it = null;
                }

                if (it != null) {
                    activity.startActivity(it);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 进入app 是否强制登陆弹窗
     */
    public void sevenDay() {
        // The first-boot popup is shown only to users who are not logged in.
        if (!UserUtils.isLogin(activity)) {
            new GetDialog().getFirstBootPop(this);
        }
    }

    /**
     * 显示动画
     */
    public void showAnimationView(int statusBarHeight) {
        // The view is positioned and made visible each time, but a new pulse starts only if none
        // is running, so repeated calls never stack animators.
        initAnimationView(statusBarHeight);
        iv_anim.setVisibility(View.VISIBLE);
        if (animatorSet == null || !animatorSet.isRunning()) {
            startAnimation();
        }
    }

    private void startAnimation() {
        // CycleInterpolator(1) runs one sine cycle per 2000 ms, so the fraction swings from -1 to
        // 1. The scale therefore moves 1 to 1.25, back through 1 to 0.75, and back to 1, repeating
        // forever because the repeat count is -1.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_anim, "scaleX", 1, 1.25f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_anim, "scaleY", 1, 1.25f);
        // 设置重复
        animator1.setRepeatCount(-1);
        animator2.setRepeatCount(-1);
        // 设置插补器
        animator1.setInterpolator(new CycleInterpolator(1));
        animator2.setInterpolator(new CycleInterpolator(1));
        // 设置动画时长
        animator1.setDuration(2 * 1000);
        animator2.setDuration(2 * 1000);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    /**
     * 隐藏动画
     */
    public void hideAnimationView() {
        // Returns early when the bound view is not available.
        if (iv_anim == null) {
            return;
        }
        // The pulse is cancelled before the 500 ms fade from alpha 1 to 0.
        stopAnimation();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_anim, "alpha", 1, 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                // An uninterrupted fade ends exactly on 0, and that frame sets the view to GONE.
                if (alpha == 0) {
                    iv_anim.setVisibility(View.GONE);
                }
            }
        });
    }

    private void stopAnimation() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    /**
     * 初始化View 位置
     *
     * @param statusBarHeight
     */
    public void initAnimationView(int statusBarHeight) {
        // Offsets are given in dp and converted to pixels, and the dot is square with 8dp sides.
        int viewRightOffset = ImageUtil.dp2px(1.0f);       //view 右侧 距离
        int viewTopMarginOffset = ImageUtil.dp2px(2.0f);  //view 顶部 距离
        int viewWidth = ImageUtil.dp2px(8.0f);            //view 的大小

        // 屏幕总宽度
        int screenWidth = ScreenSizeUtils.getInstance(this).getScreenWidth();

        // getCompoundDrawable() 0为左，1为上，2为右，3为下
        Drawable RadioButtonDrawable = activity_main_BookCommunity.getCompoundDrawables()[1];
        //用于获得 Drawable 对象 宽高
        Rect bounds = RadioButtonDrawable.getBounds();
        // 社区按钮宽度与图片实际宽度之差的一半，即图片距离左侧位置
        int w = (activity_main_BookCommunity.getWidth() - (bounds.right - bounds.left)) / 2;
        //获取组件在整个屏幕中的位置
        Rect outRect = new Rect();
        activity_main_RadioGroup.getGlobalVisibleRect(outRect);

        //设置动画显示位置
        int leftMargin = screenWidth / 5 * 3 - w + viewRightOffset;
        // Converts the group's on-screen top to the parent's coordinates by removing the status
        // bar height, then shifts the dot 2dp down.
        int topMargin = outRect.top + viewTopMarginOffset - statusBarHeight;
        // These RelativeLayout params work only because iv_anim's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewWidth);
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        iv_anim.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postResult(PostFeedResult result) {
        if (result.isSuccess()) {
            // Sets the shared dialog time value to 5000 ms before the success dialog is built.
            Constants.showDialogTimeLeft = 5000; // 将 时间 设置为 5秒
            sharePostSuccessDialog(result.getCommunityPostItem());
        }
    }

    /**
     * A null post shows nothing.
     */
    private void sharePostSuccessDialog(CommunityPostItem recommendListItem) {
        if (recommendListItem == null) {
            return;
        }
        String url, title, description, thumbUrl;
        url = UrlConstants.URL_HOST + "/site/share-active?active_id=" + recommendListItem.getActive_id();
        title = getString(R.string.community_share_title);
        if (TextUtils.isEmpty(recommendListItem.getContent())) {
            description = getString(R.string.community_share_desc);
        } else {
            // The description is capped at 256 characters: a 300-character post shares its first
            // 256.
            if (recommendListItem.getContent().length() > 256) {
                description = recommendListItem.getContent().substring(0, 256);
            } else {
                description = recommendListItem.getContent();
            }
        }
        // The first image is used as a 640x640 thumbnail only when it is longer than one
        // character; otherwise the fixed default image is used.
        if (recommendListItem.getImages() != null && recommendListItem.getImages().size() > 0 &&
                !TextUtils.isEmpty(recommendListItem.getImages().get(0)) && recommendListItem.getImages().get(0).length() > 1) {
            thumbUrl = MyGlide.get_640x640Thumb(recommendListItem.getImages().get(0));
        } else {
            thumbUrl = "http://img.example/comic/image//391ad42e989b384912cb9df7fb3a62dd.png";
        }
        // The sixth argument is true when the current user's UID equals the post author's uid.
        ShareBean shareBean = new ShareBean(0, url, title, thumbUrl, description, UserUtils.getUID(UIUtil.topActivity).equals(recommendListItem.getUid()), true);
        shareBean.activeId = recommendListItem.getActive_id();
        shareBean.activeIdType = recommendListItem.getActive_id_type();
        PostCommunitySuccessDialog.show(shareBean, UIUtil.topActivity);

    }


    /***********************************************************************************************
     * 更新 书 单机下载来源
     **********************************************************************************************/
    private void updateDownloadStatus() {
        // Books, comics, then audio; the completion flag is written only after all three finish.
        updateDownloadBook();
        updateDownloadComic();
        updateDownloadAudio();

        // 回调通知 已经更新 完成数据
        ShareUitls.putBoolean(BWNApplication.applicationContext, "update_download_status", true);
    }

    /**
     * 在书架上 更新 单机下载来源
     */
    private void updateDownloadBook() {
        // Each stored download option copies its down_num onto the matching book and stamps the
        // current time; options whose book is missing are skipped.
        for (Downoption downoption : ObjectBoxUtils.getAllDownoptionsOfDown()) {

            Book book = ObjectBoxUtils.getBook(downoption.book_id);
            if (book != null) {
                book.setDown_chapters(downoption.down_num);
                book.setDownload_time(System.currentTimeMillis());
                ObjectBoxUtils.addData(book, Book.class);
            }
        }
    }

    /**
     * 漫画下载状态信息 更新
     */
    private void updateDownloadComic() {
        // The preference map links chapter id strings to status ints, and only status 1 is
        // processed. Keys must parse as longs and values must be Integers, or the parse or cast
        // throws.
        Map<String, ?> downloadStatus = ShareUitls.getAllComicDownStatus(this);
        for (Map.Entry<String, ?> entry : downloadStatus.entrySet()) {
            String key = entry.getKey();
            int value = (Integer) entry.getValue();

            if (value == 1) {
                ComicChapter comicChapter = ObjectBoxUtils.getComicChapter(Long.parseLong(key));
                // A chapter found in the database is marked downloaded and its comic is stamped; a
                // missing chapter has its preference entry reset to 0.
                if (comicChapter != null) {
                    // 更新chapter 下载信息
                    comicChapter.setISDown(1);
                    ObjectBoxUtils.addData(comicChapter, ComicChapter.class);

                    // 更新comic 下载信息
                    Comic comic = ObjectBoxUtils.getComic(comicChapter.getComic_id());
                    if (comic != null) {
                        comic.setDownload_time(System.currentTimeMillis());
                        ObjectBoxUtils.addData(comic, Comic.class);
                    }
                } else {
                    // 清除已经本地缓存数据
                    ShareUitls.putComicDownStatus(this, key, 0);
                }
            }
        }
    }

    /**
     * 有声小说下载状态更新
     */
    private void updateDownloadAudio() {
        Map<String, ?> downloadStatus = ShareUitls.getAllAudioDownStatus(this);
        // Counts downloaded chapters per audio id during this pass, so each save carries a running
        // total. Example: three chapters of book 7 save counts 1, 2 and then 3.
        Map<Long, Integer> downloadNums = new HashMap<>();

        for (Map.Entry<String, ?> entry : downloadStatus.entrySet()) {
            String key = entry.getKey();
            int value = (Integer) entry.getValue();

            if (value == 1) {
                AudioChapter audioChapter = ObjectBoxUtils.getAudioChapter(Long.parseLong(key));

                if (audioChapter != null) {
                    // 更新audioChapter 下载信息
                    audioChapter.setISDown(1);
                    ObjectBoxUtils.addData(audioChapter, AudioChapter.class);

                    // 更新 audioBook 下载信息
                    AudioBook audioBook = ObjectBoxUtils.getAudioBook(audioChapter.getAudio_id());
                    Integer downloadNum = downloadNums.get(audioChapter.getAudio_id());
                    downloadNum = (downloadNum == null ? 0 : downloadNum) + 1;
                    downloadNums.put(audioChapter.getAudio_id(), downloadNum);
                    if (audioBook != null) {
                        // A known book is saved with the running count; an unknown one is fetched,
                        // and each response writes the count as it was when that request was sent.
                        audioBook.setDown_chapters(downloadNum);
                        audioBook.setDownload_time(System.currentTimeMillis());
                        ObjectBoxUtils.addData(audioBook, AudioBook.class);
                    } else {
                        // 获取audioBook 对象，集合到AudioChapter 中
                        requestAudioBookInfo(audioChapter.getAudio_id(), downloadNum);
                    }
                } else {
                    // 从本地文件路径中查找所属的有声书ID
                    long bookId = 0;
                    // The first file path containing the chapter key decides the book. The text
                    // between the audio root and the separator just before the key is parsed as
                    // the id. Example: root "R/" and file "R/9876/555" with key "555" give 9876.
                    // Parse failures are ignored and the loop stops at the first match.
                    for (String audio : FileManager.getListFiles(FileManager.getAudioSDCardRoot())) {
                        if (audio.contains(key)) {
                            try {
                                // 截取 /prevent/audio/jihua/一梦沈香/56754444533 中间book_id
                                String sub = audio.substring(audio.indexOf(FileManager.getAudioSDCardRoot()) + FileManager.getAudioSDCardRoot().length(), audio.indexOf(key) - 1);
                                if (sub.length() != 0) {
                                    bookId = Long.parseLong(sub);
                                }
                            } catch (Exception ignored) {

                            }
                            break;
                        }
                    }

                    // A bookId of 0 means no usable file was found, so the preference entry is
                    // reset.
                    if (bookId != 0) {
                        Integer downloadNum = downloadNums.get(bookId);
                        downloadNum = (downloadNum == null ? 0 : downloadNum) + 1;
                        downloadNums.put(bookId, downloadNum);

                        // 获取audioBook 对象，集合到AudioChapter 中
                        requestAudioBookInfo(bookId, downloadNum);
                    } else {
                        // 清除已经本地缓存数据
                        ShareUitls.putAudioDownStatus(this, key, 0);
                    }
                }
            }
        }
    }

    /**
     * 获取audioBook 对象，集合到AudioChapter 中
     */
    private void requestAudioBookInfo(long audioId, int downloadNum) {
        // Reuses the inherited params and httpUtils fields, replacing params on each call. Errors
        // are ignored; on success the book is built from the info response, saved with the given
        // count, and its chapter catalog is preloaded.
        params = new ReaderParams(activity);
        params.putExtraParams("audio_id", audioId + "");
        httpUtils.sendRequestRequestParams("/audio/info", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {

            }

            @Override
            public void onResponse(String response) {
                InfoBookItem bookItem = (InfoBookItem) (gson instanceof Gson ? GsonInstrumentation.fromJson(gson, response, InfoBookItem.class) : gson.fromJson(response, InfoBookItem.class));
                InfoBook bookInfoItems = bookItem.audio;
                AudioBook audioBook = new AudioBook();
                audioBook.setAudio_id(Long.parseLong(bookInfoItems.audio_id));
                audioBook.setName(bookInfoItems.name);
                audioBook.setCover(bookInfoItems.cover);
                audioBook.setAuthor(bookInfoItems.author);
                audioBook.setDescription(bookInfoItems.description);
                audioBook.setTotal_chapter(bookInfoItems.total_chapter);
                audioBook.setDown_chapters(downloadNum);

                audioBook.setDownload_time(System.currentTimeMillis());
                ObjectBoxUtils.addData(audioBook, AudioBook.class);


                preLoadChapterData(audioId);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    /**
     * 30秒倒计时结束后请求社区提示
     */

    public void startToastCountDownTimer() {
        // Cancelling the previous timer keeps only one 30-second countdown alive per restart.
        if (toastCountDownTimer != null) {
            toastCountDownTimer.cancel();
        }
        //总计30秒 间隔1秒
        toastCountDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // 请求社区提示数据
                requestCircleToast();
            }
        };
        toastCountDownTimer.start();
    }

    private void requestCircleToast() {
        params = new ReaderParams(MainActivity.this);
        HttpUtils.getInstance(MainActivity.this).sendRequestRequestParams("/community/publicize", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {

            }

            @Override
            public void onResponse(String response) {
                // An empty body or "[]" means no hint to show.
                if (TextUtils.isEmpty(response) || response.equals("[]")) {
                    return;
                }
                CircleToast circleToast = (CircleToast) (gson instanceof Gson ? GsonInstrumentation.fromJson(gson, response, CircleToast.class) : gson.fromJson(response, CircleToast.class));
                if (circleToast != null) {
                    // The numeric id is turned into a string by concatenation before being passed
                    // to the dialog.
                    CircleToastDialog.show("" + circleToast.getId(), circleToast.getImage(), circleToast.getText(), MainActivity.this);
                }

            }
        });
    }


    /**
     * 停止
     */
    public void stopToastCountDownTimer() {
        // The hint dialog is hidden only if a timer was ever created.
        if (toastCountDownTimer != null) {
            toastCountDownTimer.cancel();
            CircleToastDialog.hide();
        }
    }

    /**
     * 已经点击了社区按钮 不在显示
     *
     * @param circleClick
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postResult(CircleClick circleClick) {
        // Cancels a pending countdown so no hint is requested, but a hint already on screen stays.
        if (toastCountDownTimer != null) {
            toastCountDownTimer.cancel();
        }
    }

    /**
     * 使用App时间记录
     */
    private void useAppTime() {

        // The previous session's saved duration is reported once through Tracking.setAppDuration
        // and then reset to 0, so it is never reported twice.
        final long startTime = System.currentTimeMillis();  //获取开始时间
        final long useTime = PrefUtil.getLong("use_app_time", 0);
        if (useTime > 0) {
            //设置app使用时长
            Tracking.setAppDuration(useTime);
            PrefUtil.putLong("use_app_time", 0);
            Log.e("use_app_time", "use_app_time:" + useTime);
        }

        userAppTimer = new Timer();
        userAppTimerTask = new TimerTask() {
            @Override
            public void run() {

                long endTime = System.currentTimeMillis();//获取结束时间
                // Elapsed time is measured from this launch's start.
                long time = endTime - startTime; //获取app运行的时间

                //保存这些数据放在本地临时保存，(用于意外杀进程等情况下的崩溃统计)
                PrefUtil.putLong("use_app_time", time);

            }
        };
        // Runs at once and then every 10000 ms on the Timer's own thread, so the saved value
        // trails the real session by under 10 seconds. Example: a process killed at 37 seconds
        // last saved 30000 ms, which the next launch reports.
        userAppTimer.schedule(userAppTimerTask, 0, 10 * 1000);
    }

}
