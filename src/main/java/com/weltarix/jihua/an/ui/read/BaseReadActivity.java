/*
 * Base for the book-reading screen: onCreate styles the window, takes the current chapter and book
 * from the ChapterManager singleton, marks the book as read, then lets the subclass inflate its
 * layout and run its hooks in a fixed order. The steps are initContentView for setContentView,
 * ButterKnife binding, initView, and then initData. After these hooks it registers a receiver that
 * forwards battery and clock changes to pageFactory, which the subclass is expected to assign.
 * onDestroy undoes the EventBus and receiver registrations.
 */
package com.weltarix.jihua.an.ui.read;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.utils.StatusBarUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.ui.activity.FloatActivity;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.read.util.PageFactory;
import com.weltarix.jihua.an.ui.utils.RequestrRward;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseReadActivity extends FloatActivity {
    public FragmentActivity activity;
    public BookChapter chapter;
    /**
     * Read from ChapterManager in onCreate, so ChapterManager must already hold the book before
     * this screen starts; its book_id is copied into mBookId.
     */
    public Book baseBook;
    public long mBookId;
    public static final String EXTRA_BOOK = "book";
    public static final String EXTRA_CHAPTER = "chapter";
    /**
     * 屏幕高度
     */
    public  int mScreenHeight;
    protected boolean isChapterLoaded;
    /**
     * Not set in this class; the receiver ignores every broadcast while this is null.
     */
    public PageFactory pageFactory;
    protected boolean isDrawerOpen;
    public RequestrRward requestrRward;
    public int NavigationBarHeight;

    /**
     * Holds the int returned by Constant.GETNotchHeight for this activity, set once in onCreate.
     */
    public int isNotchEnable;
    long lastTouchTime = 0;
    long lastClickTime = 0;
    float touchStartX;
    float touchStartY;

    /**
     * Read once in onCreate, so a later change to the setting is only seen by a new instance.
     */
    public  boolean USE_BUTTOM_AD;

    public static void ReadTwoBook(Activity activity, long chapterID) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity = BaseReadActivity.this;
            ImmersionBar.with(activity)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.read_black)
                    .navigationBarDarkIcon(false)
                    .init();
            StatusBarUtil.setFullScreen(activity, 1);
            chapter = ChapterManager.getInstance(this).mCurrentChapter;
            baseBook = ChapterManager.getInstance(this).baseBook;
            // The flag goes from 0 to 1 and the book is stored once; later opens find 1 and skip
            // the write.
            if (baseBook.is_read==0) {
                baseBook.is_read=1;
                ObjectBoxUtils.addData(baseBook, Book.class);
            }

            requestrRward = new RequestrRward(activity);
            mBookId = baseBook.book_id;
            USE_BUTTOM_AD = Constant.getUSE_AD_READBUTTOM(this);

            // EventBus throws for a subscriber with no @Subscribe method, so this class or its
            // subclass must declare one, or the catch below finishes the screen.
            EventBus.getDefault().register(this);
            mScreenHeight = ScreenSizeUtils.getInstance(activity).getScreenHeight();
            isNotchEnable = Constant.GETNotchHeight(activity);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // setContentView must come before ButterKnife.bind, and binding before initView, so
            // the subclass hooks see non-null view fields.
            setContentView(initContentView());

            ButterKnife.bind(activity);
            initView();
            initData();
            //注册广播
            IntentFilter intentFilter = new IntentFilter();
            // ACTION_BATTERY_CHANGED is sticky, so the current level arrives right after
            // registering. ACTION_TIME_TICK fires once a minute and is only delivered to receivers
            // registered in code like this one.
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            registerReceiver(myReceiver, intentFilter);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } catch (Error | Exception error) {
            // Without a current book (or after any failed step) the screen cannot show anything,
            // so it closes instead of staying blank.
            error.printStackTrace();
            finish();
        }
    }

    public abstract int initContentView();
    public abstract void initView();
    public abstract void initData();

    @Override
    protected void onDestroy() {
        try {
            // The exceptions are swallowed because onCreate may have finished early, before the
            // receiver was registered; in that case unregisterReceiver throws.
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            unregisterReceiver(myReceiver);
        } catch (Exception e1) {
        } catch (Error error) {
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 广播接收
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (pageFactory != null){
                if (Objects.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
                    // Passes the raw level extra unscaled, for example 57 becomes
                    // updateBattery(57). A missing extra is treated as 0.
                    int level = intent.getIntExtra("level", 0);
                    pageFactory.updateBattery(level);
                }else if (Objects.equals(intent.getAction(), Intent.ACTION_TIME_TICK)) {
                    pageFactory.updateTime();
                }
            }
        }
    };


    public static final int READ_TIME_ZANTING = 50;


    public void initInfo(String voice) {
    }
}
