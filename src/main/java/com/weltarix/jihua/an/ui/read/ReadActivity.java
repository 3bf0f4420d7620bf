/*
 * Runs the book reading screen. The current chapter is drawn through a PageFactory onto a
 * PageWidget, with a chapter catalog drawer, menus, day/night switching, read-aloud speech,
 * auto-read, ads and a timed reading reward. initView fills the catalog from the local ObjectBox
 * store and then from the /chapter/catalog request. initData builds the PageFactory and dialogs,
 * opens the chapter and wires listeners. Touch, volume keys and speech END events all turn pages,
 * log chapter read time when a chapter is crossed, and schedule speech to restart. isSpeakingMode,
 * isShowReadSetting, isMenuVisible, isCurrentPagePreview and lastClickTime are shared across these
 * paths, and MyHandler drives the periodic ad refresh and reading timer.
 */
package com.weltarix.jihua.an.ui.read;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.GlideUtil;
import com.ralvovio.library.utils.JsonUtil;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.StatusBarUtil;
import com.ralvovio.library.utils.TimeUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.BrightnessChangeEvent;
import com.weltarix.jihua.an.eventbus.CloseAnimation;
import com.weltarix.jihua.an.eventbus.MonitorBrightnessEvent;
import com.weltarix.jihua.an.eventbus.RefashPageFactoryChapter;
import com.weltarix.jihua.an.eventbus.RefreshBookInfo;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.StopAutoReadEvent;
import com.weltarix.jihua.an.eventbus.TTSEvent;
import com.weltarix.jihua.an.eventbus.VipRefashAD;
import com.weltarix.jihua.an.model.BaseAd;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.model.BookChapterAuthorSay;
import com.weltarix.jihua.an.model.BookChapterCatalog;
import com.weltarix.jihua.an.model.BookChapterGroup;
import com.weltarix.jihua.an.model.BookChapterVolume;
import com.weltarix.jihua.an.model.BookCommentGift;
import com.weltarix.jihua.an.model.ChapterCoda;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BookCommentActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.LoginActivity;
import com.weltarix.jihua.an.ui.adapter.BookChapterExtAdapter;
import com.weltarix.jihua.an.ui.bwad.AdHttp;
import com.weltarix.jihua.an.ui.dialog.DownDialog;
import com.weltarix.jihua.an.ui.dialog.ReportDialogFragment;
import com.weltarix.jihua.an.ui.dialog.ShareDialog;
import com.weltarix.jihua.an.ui.read.dialog.AutoProgress;
import com.weltarix.jihua.an.ui.read.dialog.AutoSettingDialog;
import com.weltarix.jihua.an.ui.read.dialog.BrightnessDialog;
import com.weltarix.jihua.an.ui.read.dialog.IsNeedToAddShel;
import com.weltarix.jihua.an.ui.read.dialog.SettingDialog;
import com.weltarix.jihua.an.ui.read.dialog.TtsSettingDialog;
import com.weltarix.jihua.an.ui.read.dialog.TtsSettingSpeedDialog;
import com.weltarix.jihua.an.ui.read.dialog.TtsSettingTimerDialog;
import com.weltarix.jihua.an.ui.read.dialog.TtsSettingVoiceDialog;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.read.util.BrightContentObserver;
import com.weltarix.jihua.an.ui.read.util.BrightnessUtil;
import com.weltarix.jihua.an.ui.read.util.PageFactory;
import com.weltarix.jihua.an.ui.read.util.TRPage;
import com.weltarix.jihua.an.ui.read.view.PageWidget;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.RequestrRward;
import com.weltarix.jihua.an.ui.view.BorderTextView;
import com.weltarix.jihua.an.ui.view.RingProgressView;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;
import com.weltarix.jihua.an.utils.TxTtsUtil;
import com.weltarix.jihua.an.utils.TypefaceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Instrumented
public class ReadActivity extends BaseReadActivity {
    @BindView(R.id.read_ringProgress_view)
    View read_ringProgress_view;
    @BindView(R.id.activity_read_author_say_layout)
    public View activity_read_author_say_layout;
    @BindView(R.id.activity_read_comment_layout)
    public View activity_read_comment_layout;
    @BindView(R.id.book_bg)
    public FrameLayout book_bg;
    @BindView(R.id.activity_read_buttom_ad_layout)
    public FrameLayout activity_read_buttom_ad_layout;
    /**
     * Bound to list_ad_view_layout despite the field name. It is passed to PageFactory and given
     * to bookpage as its ad view only when the in-reader ad setting is on; otherwise it is hidden
     * in initData.
     */
    @BindView(R.id.list_ad_view_layout)
    public FrameLayout insert_todayone2;
    @BindView(R.id.none_ll)
    LinearLayout none_ll;
    @BindView(R.id.fl_bg)
    RelativeLayout fl_bg;
    @BindView(R.id.fl_tv_voice)
    TextView fl_tv_voice;
    @BindView(R.id.activity_read_support)
    TextView activityReadSupport;
    /**
     * This and the purchase line and button views after it are handed to
     * pageFactory.setPurchaseLayout in initData, which decides when they show.
     */
    @BindView(R.id.activity_read_purchase_layout)
    public View activity_read_purchase_layout;
    @BindView(R.id.activity_read_line_left)
    View activityReadLineLeft;
    @BindView(R.id.activity_read_line_right)
    View activityReadLineRight;
    @BindView(R.id.activity_read_purchase_vip)
    BorderTextView activityReadPurchaseVip;
    @BindView(R.id.activity_read_purchase_one)
    BorderTextView activityReadPurchaseOne;
    @BindView(R.id.activity_read_purchase_some)
    BorderTextView activityReadPurchaseSome;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_day_night)
    TextView tv_day_night;
    @BindView(R.id.bookpage)
    PageWidget bookpage;
    @BindView(R.id.public_recycleview)
    RecyclerView publicRecycleview;
    @BindView(R.id.order)
    TextView order;
    /**
     * The catalog drawer stays LOCK_MODE_LOCKED_CLOSED except while open, so it can only be opened
     * from the directory button, not by an edge swipe.
     */
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tv_noad)
    View tv_noad;
    @BindView(R.id.tv_noad_text)
    View tv_noad_text;
    @BindView(R.id.bookpop_bottom)
    View bookpop_bottom;
    @BindView(R.id.iv_cover)
    RoundImageView iv_cover;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_book_info)
    LinearLayout ll_book_info;
    @BindView(R.id.bookpage_layout)
    View bookpage_layout;
    @BindView(R.id.activity_read_firstread)
    LinearLayout activity_read_firstread;
    @BindView(R.id.auto_read_progress_bar)
    ProgressBar auto_read_progress_bar;
    @BindView(R.id.read_ringProgress)
    RingProgressView read_ringProgress;
    @BindView(R.id.titlebar_share)
    RelativeLayout titlebar_share;
    @BindView(R.id.titlebar_down)
    RelativeLayout titlebar_down;
    @BindView(R.id.activity_read_change_day_night)
    ImageView activity_read_change_day_night;
    @BindView(R.id.activity_read_top_bookname)
    TextView activity_read_top_bookname;
    @BindView(R.id.activity_read_bottom_view)
    RelativeLayout activity_read_bottom_view;
    @BindView(R.id.activity_read_top_menu)
    View activity_read_top_menu;
    /**
     * Null until handleData or vnotifyDataSetChanged builds it, which is why the order button,
     * directory button and state save/restore all check it first.
     */
    public BookChapterExtAdapter mAdapter;
    public TtsSettingDialog mTtsSettingDialog;
    public TtsSettingSpeedDialog ttsSettingSpeedDialog;
    public TtsSettingVoiceDialog ttsSettingVoiceDialog;
    public TtsSettingTimerDialog ttsSettingTimerDialog;
    public AutoSettingDialog mAutoSettingDialog;
    /**
     * Flat chapter list in catalog order, mirroring the rows kept in ObjectBox; handleData uses it
     * to carry reading offset and read flag onto a fresh catalog, and vnotifyDataSetChanged uses
     * its size to bound the scroll target.
     */
    public List<BookChapter> mItemList;
    /**
     * Last visible-frame height seen by updateContentView; the page is repaginated only when the
     * height differs from this value.
     */
    public int lastWindowHeight;
    /**
     * 多窗口模式
     */
    public boolean multiWindowMode;
    /**
     * Countdown for the speech sleep timer; startCountDownTimer replaces it and stopCountDownTimer
     * cancels it.
     */
    public CountDownTimer mCountDownTimer;
    /**
     * True when the current chapter has is_preview == 1; at the end of such a chapter nextPageTTS
     * stops speech instead of moving on.
     */
    public boolean isCurrentPagePreview = false;
    /**
     * Catalog position of the current chapter; vnotifyDataSetChanged scrolls to mDisplayOrder + 1,
     * and a catalog click updates it.
     */
    public int mDisplayOrder;
    /**
     * Copied from baseBook in initRecyclerView and given to each new adapter so it can mark the
     * chapter being read.
     */
    long currentChapterId;
    /**
     * Set outside this class; onResume reads it once, resumes paused speech and, when
     * isPauseAutoRead is also set, resumes auto-read, then clears both flags.
     */
    public boolean isPauseWithCommentClick;
    public boolean isPauseAutoRead;
    /**
     * Catalog grouped by volume. The adapter holds this same list, so the order button reverses it
     * in place and the adapter shows the change after notifyDataSetChanged.
     */
    List<BookChapterGroup> chapterGroups;
    /**
     * Bottom banner ad cached after its first fetch; later calls to getWebViewAD only re-render it
     * into the bottom layout.
     */
    BaseAd webViewAd;
    private BrightContentObserver brightContentObserver;
    private ReadingConfig config;
    /**
     * True while the catalog shows its first order label; each tap of the order button flips it
     * along with the label and icon.
     */
    private boolean isClick = true;
    private long lastOncClickTime;
    /**
     * Boxed Boolean: changeDayOrNight and changeDayOrNightMode unbox it, so initDayOrNight must
     * have run first. A true value is treated as night: it always sets isBgDark and is tracked as
     * a night-mode click.
     */
    private Boolean mDayOrNight;
    /**
     * 阅读菜单是否显示
     */
    private Boolean isShowReadSetting = false;
    /**
     * TTS菜单是否显示
     */
    private Boolean isShowReadTtsSetting = false;
    private BrightnessDialog mBrightDialog;
    /**
     * True while read-aloud mode is on. It makes a center tap open the speech dialog, lets back
     * exit speech, and blocks volume-key page turns.
     */
    private boolean isSpeakingMode = false;
    // 记录页面当前状态是否处于显示状态
    private boolean isMenuVisible = false;
    /**
     * The handler and runnable debounce speech restarts. Each page turn removes any pending
     * restart before posting a new one, 200 ms inside a chapter or 1000 ms across chapters, so a
     * run of quick turns restarts speech only once, after the last.
     */
    private Handler switchPageHandler = new Handler();
    private Runnable switchPageRunnable = new Runnable() {
        @Override
        public void run() {
            restartTTS();
        }
    };
    private SettingDialog mSettingDialog;
    /**
     * Chooses the listen button's dark or light style in changeListenBg: set in night mode and for
     * background types 7 and 8.
     */
    private boolean isBgDark = false;
    /**
     * A catalog tap does nothing but show a toast when audit_result is "2". Otherwise it makes the
     * tapped chapter current on baseBook, lets ChapterManager fetch it if it is not stored, then
     * opens it and saves the book.
     */
    SCOnItemClickListener<BookChapter> catalogItemClickListener = new SCOnItemClickListener<BookChapter>() {
        @Override
        public void OnItemClickListener(int position, int displayOrder, BookChapter bookChapter) {
            if ("2".equals(bookChapter.getAudit_result())) {
                MyToast.Toast(ReadActivity.this, ReadActivity.this.getResources().getString(R.string.book_catalog_lock_info));
                return;
            }
            baseBook.current_chapter_displayOrder = displayOrder;
            baseBook.setCurrent_chapter_id(bookChapter.getChapter_id());
            ChapterManager.notfindChapter(bookChapter, baseBook.book_id, baseBook.current_chapter_id,
                    new ChapterManager.ChapterDownload() {
                        @Override
                        public void finish() {
                            if (pageFactory != null) {
                                mAdapter.current_chapter_id = bookChapter.getChapter_id();
                                mDisplayOrder = displayOrder;
                                // Clearing the stored offset makes the chapter open at its first
                                // page rather than at the last saved reading position.
                                bookChapter.setChapteritem_begin(0L);
                                pageFactory.openBook(0, bookChapter, null);
                                ObjectBoxUtils.addData(baseBook, Book.class);
                            }
                        }
                    });
            // The catalog refresh runs after a fixed 1500 ms, whether or not the chapter download
            // above has finished.
            MyToast.setDelayedHandle(1500, new MyToast.DelayedHandle() {
                @Override
                public void handle() {
                    vnotifyDataSetChanged();
                }
            });
            drawer.closeDrawer(Gravity.LEFT);
        }

        @Override
        public void OnItemLongClickListener(int position, int displayOrder, BookChapter bookChapter) {
        }
    };
    /**
     * Posts message 1 (bottom ad refresh) and message 4 (reading timer tick) back to this
     * activity.
     */
    Handler messageHandler = new MyHandler(this);
    private boolean isPause = false;

    /**
     * Static so other classes can ask for the close animation; it only posts a CloseAnimation
     * event, and subscribers elsewhere act on it.
     */
    public static void handleAnimation() {
        EventBus.getDefault().post(new CloseAnimation());
    }

    /**
     * Dark backgrounds also show fl_bg behind the listen button and use dark text; light
     * backgrounds hide fl_bg and use white text.
     */
    private void changeListenBg() {
        if (isBgDark) {
            fl_tv_voice.setBackgroundResource(R.drawable.shape_listen_bg_night);
            fl_bg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fl_bg, View.VISIBLE);
            fl_tv_voice.setTextColor(Color.parseColor("#ff272526"));
        } else {
            fl_tv_voice.setBackgroundResource(R.drawable.shape_listen_bg_day);
            fl_bg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fl_bg, View.GONE);
            fl_tv_voice.setTextColor(Color.parseColor("#ffffffff"));
        }
    }

    /**
     * Handles back in a fixed order, and each step returns true at the first match. Running
     * auto-read is paused with its dialog shown, then open menus and dialogs are closed one at a
     * time, then speech is stopped. Only then does the shelf check run: a collected book posts a
     * refresh and finishes, while any other book shows the add-to-shelf prompt.
     */
    private boolean back() {
        if (AutoProgress.getInstance().isStarted() && mAutoSettingDialog != null && !mAutoSettingDialog.isShowing()) {
            AutoProgress.getInstance().pause();
            mAutoSettingDialog.show();
            return true;
        }
        if (isShowReadSetting) {
            hideReadSetting();
            return true;
        }
        if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        }
        if (mBrightDialog != null && mBrightDialog.isShowing()) {
            mBrightDialog.hide();
            return true;
        }
        if (ttsSettingVoiceDialog != null && ttsSettingVoiceDialog.isShowing()) {
            ttsSettingVoiceDialog.hide();
            return true;
        }
        if (ttsSettingTimerDialog != null && ttsSettingTimerDialog.isShowing()) {
            ttsSettingTimerDialog.hide();
            return true;
        }
        if (ttsSettingSpeedDialog != null && ttsSettingSpeedDialog.isShowing()) {
            ttsSettingSpeedDialog.hide();
            return true;
        }
        if (mTtsSettingDialog != null&&mTtsSettingDialog.isShowing()) {
            mTtsSettingDialog.hide();
            return true;
        }
        if (isSpeakingMode) {
            TxTtsUtil.exit();
            setSpeakingMode(false);
            Toast toast = Toast.makeText(this, R.string.read_tts_stop_tips, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            VdsAgent.showToast(toast);
            return true;
        }
        // After finish() this path still falls through to return false, so onKeyDown also passes
        // the key to super; a null baseBook also returns false.
        if (baseBook != null) {
            if (baseBook.is_collect == 1) {
                EventBus.getDefault().post(new RefreshBookInfo(baseBook, true));
                handleAnimation();
                IsNeedToAddShel.checkBook();
                finish();
            } else {
                IsNeedToAddShel.askIsNeedToAddShelf(activity, baseBook);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets up the catalog list and order button, then fills mItemList and the book header from the
     * local store so the drawer has data before the network reply.
     */
    private void initRecyclerView() {
        mItemList = new ArrayList<>();
        chapterGroups = new ArrayList<>();
        RecyclerView.ItemAnimator itemAnimator = publicRecycleview.getItemAnimator();
        // Turning off change animations lets notifyDataSetChanged redraw rows in place without the
        // default cross-fade.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        publicRecycleview.setLayoutManager(manager);
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ReadActivity.class);
                VdsAgent.onClick(this, v);
                // Every collapsed group is expanded first so all rows are visible. Then each
                // group's items and the group list itself are reversed, so the whole catalog
                // flips. Example: [V1: c1, c2][V2: c3] becomes [V2: c3][V1: c2, c1]. Nothing
                // happens while mItemList is empty.
                if (!mItemList.isEmpty()) {
                    Collections.reverse(mItemList);
                    for (int i = chapterGroups.size() - 1; i >= 0; i--) {
                        if (mAdapter != null && !mAdapter.isGroupExpanded(i)) {
                            mAdapter.toggleGroup(i);
                        }
                        Collections.reverse(chapterGroups.get(i).getItems());
                    }
                    Collections.reverse(mItemList);
                    Collections.reverse(chapterGroups);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    isClick = !isClick;
                    order.setText(isClick ? getString(R.string.fragment_comic_info_zhengxu) : getString(R.string.fragment_comic_info_daoxu));
                    order.setCompoundDrawablesWithIntrinsicBounds(isClick ? getDrawable(R.drawable.catalog_order) : getDrawable(R.drawable.catalog_inorder), null, null, null);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        order.setText(getString(R.string.fragment_comic_info_zhengxu));

        // The book id, display order and current chapter id are taken from baseBook before any
        // catalog is loaded, and later groupings and the adapter highlight depend on them.
        if (baseBook != null) {
            mBookId = baseBook.book_id;
            mDisplayOrder = baseBook.getCurrent_chapter_displayOrder();
            currentChapterId = baseBook.getCurrent_chapter_id();
            List<BookChapter> dbList = ObjectBoxUtils.getBookChapterItemfData(mBookId);
            if (!dbList.isEmpty()) {
                mItemList.clear();
                mItemList.addAll(dbList);
                if (!TextUtils.isEmpty(baseBook.cover)) {
                    GlideUtil.load(activity, iv_cover, baseBook.cover);
                }
                tv_book_name.setText(baseBook.name);
                tv_author.setText(baseBook.author);
                tv_status.setText("");
            }
        }
        // Offline, no catalog request can succeed, so the catalog is built from the local store
        // right away.
        if (!InternetUtils.internet(activity)) {
            vnotifyDataSetChanged();
        }
    }

    /**
     * Stores an MD5 of the raw reply on the book, fills the header, regroups the chapters by
     * volume for the adapter, and replaces the stored chapter and volume rows. Stored offsets and
     * read flags are carried over, so a refresh does not lose reading progress.
     */
    private void handleData(String json) {
        String md5 = UserUtils.MD5(json);
        baseBook.setChapter_text(md5);
        List<BookChapter> chapter_list = new ArrayList<>();
        BookChapterCatalog bookChapterCatalog = GsonInstrumentation.fromJson(new Gson(), json, BookChapterCatalog.class);
        if (bookChapterCatalog != null) {
            if (!TextUtils.isEmpty(bookChapterCatalog.cover)) {
                GlideUtil.load(activity, iv_cover, bookChapterCatalog.cover);
            }
            tv_book_name.setText(bookChapterCatalog.name);
            tv_author.setText(bookChapterCatalog.author);
            tv_status.setText(bookChapterCatalog.status);
        }
        if (bookChapterCatalog != null && bookChapterCatalog.chapter_list != null && !bookChapterCatalog.chapter_list.isEmpty()) {
            chapterGroups.clear();
            BookChapterGroup groupItem;
            List<BookChapterVolume> volumeItemList = bookChapterCatalog.volume_list;
            int volume_order_temp = 0;
            String volume_name = "";
            List<BookChapter> res = bookChapterCatalog.chapter_list;
            chapter_list.addAll(res);
            List<BookChapter> chapterList = new ArrayList<>();
            // Chapters with volume_order 0 each get their own unnamed group. A run of chapters
            // sharing a nonzero volume_order shares one group, named from the volume_list entry
            // with the same order; the last match wins, and the name is empty if none matches.
            // Example: orders 0,1,1,2 give ("",[c0]), (v1,[c1,c2]), (v2,[c3]). A zero chapter does
            // not reset volume_order_temp, so in 1,0,1 the third chapter joins the first group.
            for (BookChapter item : res) {
                if (item.volume_order == 0) {
                    List list = new ArrayList<BookChapter>();
                    list.add(item);
                    groupItem = new BookChapterGroup("", list);
                    chapterGroups.add(groupItem);
                } else {
                    if (item.volume_order != volume_order_temp) {
                        volume_name = "";
                        int localSize = volumeItemList.size();
                        for (int i = 0; i < localSize; i++) {
                            volumeItemList.get(i).book_id = mBookId;
                            if (volumeItemList.get(i).volume_order == item.volume_order) {
                                volume_name = volumeItemList.get(i).volume_name;
                            }
                        }
                        chapterList = new ArrayList<BookChapter>();
                        groupItem = new BookChapterGroup(volume_name, chapterList);
                        chapterGroups.add(groupItem);
                    }
                    chapterList.add(item);
                    volume_order_temp = item.volume_order;
                }
            }
            // A new adapter is built on every successful reply, and each group is toggled once
            // from the last index to the first.
            mAdapter = new BookChapterExtAdapter(activity, chapterGroups, catalogItemClickListener);
            mAdapter.current_chapter_id = currentChapterId;
            publicRecycleview.setAdapter(mAdapter);
            int localSize = chapterGroups.size();
            for (int i = localSize - 1; i >= 0; i--) {
                mAdapter.toggleGroup(i);
            }
            // Chapters are matched to the old list through indexOf, so by BookChapter equality.
            // The old rows are deleted before the new list is written, so no stale chapters
            // remain.
            if (!mItemList.isEmpty()) {
                for (BookChapter item : chapter_list) {
                    int index = mItemList.indexOf(item);
                    if (index != -1) {
                        BookChapter b = mItemList.get(index);
                        item.setChapteritem_begin(b.getChapteritem_begin());
                        item.setIs_read(b.getIs_read());
                    }
                }
                ObjectBoxUtils.deletALLeData(mItemList, BookChapter.class);
            }
            mItemList.clear();
            mItemList.addAll(chapter_list);
            ObjectBoxUtils.addBookList(mItemList, BookChapter.class);
            // Volumes are stamped with the book id, and the stored rows are replaced only when the
            // reply has volumes, so an empty list keeps the old rows.
            for (BookChapterVolume item : volumeItemList) {
                item.book_id = mBookId;
            }
            if (!volumeItemList.isEmpty()) {
                ObjectBoxUtils.deletALLeData(volumeItemList, BookChapterVolume.class);
                ObjectBoxUtils.addBookVolumeList(volumeItemList, BookChapterVolume.class);
            }
        }
    }

    /**
     * Used when leaving multi-window: the page goes back to full screen height, the visible height
     * loses two status-bar heights, and the chapter is reopened at offset 0 to repaginate.
     */
    private void resetContentView() {
        pageFactory.mHeight = ScreenSizeUtils.getInstance(this).getScreenHeight();
        pageFactory.mVisibleHeight = pageFactory.mHeight - ImmersionBar.getStatusBarHeight(this) * 2;
        pageFactory.openBook(0, chapter, null);
    }

    /**
     * In multi-window the page is sized from the visible display frame. Example: a 1200 px frame
     * with a 60 px status bar gives mHeight 1320 and mVisibleHeight 1080. Global layout fires
     * often, so comparing with lastWindowHeight keeps the chapter from being reopened on every
     * pass.
     */
    private void updateContentView() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int windowHeight = rect.bottom - rect.top;
        if (lastWindowHeight != windowHeight) {
            lastWindowHeight = windowHeight;
            pageFactory.mHeight = lastWindowHeight + ImmersionBar.getStatusBarHeight(this) * 2;
            pageFactory.mVisibleHeight = lastWindowHeight - ImmersionBar.getStatusBarHeight(this) * 2;
            pageFactory.openBook(0, chapter, null);
        }
    }

    /**
     * Wrapping the base context makes resources and strings follow the app's chosen language
     * rather than only the system one.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.initLanguage(newBase));
    }

    /**
     * The top-bar toggle. It flips mode, icon, stored config and page colours, but unlike
     * changeDayOrNightMode it leaves tv_day_night, isBgDark and the listen button style as they
     * were.
     */
    public void changeDayOrNight() {
        if (mDayOrNight) {
            mDayOrNight = false;
            activity_read_change_day_night.setImageResource(R.mipmap.night_mode);
        } else {
            mDayOrNight = true;
            activity_read_change_day_night.setImageResource(R.mipmap.light_mode);
        }
        config.setDayOrNight(mDayOrNight);
        pageFactory.setDayOrNight(mDayOrNight);
    }

    /**
     * The bottom-menu toggle. Leaving night restores isBgDark from the background type (7 or 8 are
     * dark); entering night always sets isBgDark. The setting is saved to config, pushed to the
     * page and applied to the listen button.
     */
    public void changeDayOrNightMode() {
        if (mDayOrNight) {
            mDayOrNight = false;
            Drawable top = getResources().getDrawable(R.mipmap.iv_night);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tv_day_night.setCompoundDrawables(null, top, null, null);
            tv_day_night.setText(R.string.read_night); //显示文字改为 黑夜
            if (config.getBookBgType() == 7
                    || config.getBookBgType() == 8) {
                isBgDark = true;
            } else {
                isBgDark = false;
            }
        } else {
            mDayOrNight = true;
            Drawable top = getResources().getDrawable(R.mipmap.iv_day);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tv_day_night.setCompoundDrawables(null, top, null, null);
            tv_day_night.setText(R.string.read_day);   //显示文字改为 白天
            isBgDark = true;
            GIOAPI.track("NightModeClick");
        }
        config.setDayOrNight(mDayOrNight);
        pageFactory.setDayOrNight(mDayOrNight);
        changeListenBg();
    }

    /**
     * Every dialog owned by the screen, including the reward popup view, is dismissed so none
     * stays attached to the window after onDestroy.
     */
    public void cleanDialog() {
        if (mBrightDialog != null) {
            mBrightDialog.dismiss();
        }
        if (mSettingDialog != null) {
            mSettingDialog.dismiss();
        }
        if (mAutoSettingDialog != null) {
            mAutoSettingDialog.dismiss();
        }
        if (mTtsSettingDialog != null) {
            mTtsSettingDialog.dismiss();
        }
        if (ttsSettingSpeedDialog != null) {
            ttsSettingSpeedDialog.dismiss();
        }
        if (ttsSettingVoiceDialog != null) {
            ttsSettingVoiceDialog.dismiss();
        }
        if (ttsSettingTimerDialog != null) {
            ttsSettingTimerDialog.dismiss();
        }
        if (requestrRward != null && requestrRward.goodView != null) {
            requestrRward.goodView.dismiss();
        }
    }

    public PageWidget getBookPage() {
        return this.bookpage;
    }

    public PageFactory getPageFactory() {
        return pageFactory;
    }

    /**
     * The first call fetches an ad through AdHttp and renders it when the callback arrives; later
     * calls reuse the cached ad. MyHandler calls this every 30 seconds while the bottom ad is on.
     */
    public void getWebViewAD(Activity ac) {
        if (webViewAd == null) {
            AdHttp.getWebViewAD(ac, 1, 12, new AdHttp.GetBaseAd() {
                @Override
                public void getBaseAd(BaseAd baseAd) {
                    webViewAd = baseAd;
                    webViewAd.setAd(ac, activity_read_buttom_ad_layout, 3);
                }
            });
        } else {
            webViewAd.setAd(ac, activity_read_buttom_ad_layout, 3);
        }
    }

    public void hideBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    /**
     * The tracking event fires each time the layout id is requested, that is, once for each screen
     * setup.
     */
    @Override
    public int initContentView() {
        GIOAPI.track("ReadingBookNumber");
        return R.layout.activity_read;
    }

    /**
     * Config must exist before any setting is read. initData can run again from onNewIntent, so
     * the old brightness observer is unregistered before a new one is made, and dialogs are
     * created only when null and survive a re-run. A new PageFactory is built each time. The page
     * mode, line spacing and font size are set before openBook so the first layout uses them.
     */
    @Override
    public void initData() {
        ReadingConfig.getInstance();
        ReadingConfig.createConfig(activity);
        config = ReadingConfig.getInstance();
        //注册屏幕亮度监听
        if (brightContentObserver != null) {
            BrightnessUtil.unMonitorBright(this, brightContentObserver);
        }
        brightContentObserver = new BrightContentObserver(this);
        // Follow-system brightness is the only case that listens for system brightness changes;
        // otherwise the stored value is applied in onResume.
        if (config.isFollowSysBrightness()) {
            BrightnessUtil.monitorBright(this, brightContentObserver);
        }
        TxTtsUtil.setSpeed(config.getVoiceSpeedValue());
        TxTtsUtil.setVoice(config.getVoiceTypeValue());
        activityReadPurchaseVip.setText(UserUtils.getVip_text());
        // The VIP purchase button shows only for a non-VIP user with non-empty VIP text; it is
        // hidden in both other cases.
        if (UserUtils.isIs_vip()) {
            activityReadPurchaseVip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(activityReadPurchaseVip, View.GONE);
        } else if (!TextUtils.isEmpty(UserUtils.getVip_text())) {
            activityReadPurchaseVip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(activityReadPurchaseVip, View.VISIBLE);
        } else {
            activityReadPurchaseVip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(activityReadPurchaseVip, View.GONE);
        }
        // Runs on every layout pass. In multi-window mode it resizes the page to the window; on
        // the first pass after leaving it, it restores full-screen sizing once and clears the
        // flag.
        bookpage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                            multiWindowMode = true;
                            updateContentView();
                        } else {
                            if (multiWindowMode) {
                                resetContentView();
                                multiWindowMode = false;
                            }
                        }
                    }
                });

        pageFactory = new PageFactory(baseBook, insert_todayone2, activity,isNotchEnable,NavigationBarHeight);
        pageFactory.setPurchaseLayout(activity_read_purchase_layout, activityReadLineLeft, activityReadSupport,
                activityReadLineRight, activityReadPurchaseVip, activityReadPurchaseOne, activityReadPurchaseSome);
        if (Constant.getUSE_AD_READCENDET(activity)) {
            bookpage.setADview(insert_todayone2);
        } else {
            insert_todayone2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(insert_todayone2, View.GONE);
        }
        // The no-ad tip is hidden when both the in-reader and the bottom ad are off, since there
        // is no ad for it to refer to.
        if (!Constant.getUSE_AD_READCENDET(activity) && !Constant.getUSE_AD_READBUTTOM(activity)) {
            tv_noad.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_noad, View.GONE);
        }

        if (mSettingDialog == null) {
            mSettingDialog = new SettingDialog(this, baseBook);
            mSettingDialog.setPageFactory(pageFactory);
        }
        if (mBrightDialog == null) {
            mBrightDialog = new BrightnessDialog(this);
        }
        if (mAutoSettingDialog == null) {
            mAutoSettingDialog = new AutoSettingDialog(this);
        }
        // Runs even when the dialog already existed, so the auto-read dialog always points at the
        // current settings dialog.
        mAutoSettingDialog.setSettingDialog(mSettingDialog);
        if (mTtsSettingDialog == null) {
            mTtsSettingDialog = new TtsSettingDialog(this);
            mTtsSettingDialog.setSettingDialog(mSettingDialog);
        }
        if (ttsSettingVoiceDialog == null) {
            ttsSettingVoiceDialog = new TtsSettingVoiceDialog(this);
        }
        if (ttsSettingSpeedDialog == null) {
            ttsSettingSpeedDialog = new TtsSettingSpeedDialog(this);
        }
        if (ttsSettingTimerDialog == null) {
            ttsSettingTimerDialog = new TtsSettingTimerDialog(this);
        }
        bookpage.setPageMode(config.getPageMode());
        pageFactory.setPageWidget(bookpage);
        pageFactory.setLineSpacingMode(config.getLineSpacingMode());
        pageFactory.setFontSize((int)config.getFontSize());
        pageFactory.openBook(0, chapter, null);

        // ChapterManager must already hold a current chapter here, since its id is read to request
        // the chapter-end author note and counts.
        requestComment(mBookId, ChapterManager.getInstance(this).mCurrentChapter.getChapter_id());
        // initDayOrNight needs pageFactory, and initListener needs both mSettingDialog and
        // pageFactory, so both must come after the setup above.
        initDayOrNight();

        initListener();
    }

    /**
     * 初始化日夜间模式
     */
    public void initDayOrNight() {
        mDayOrNight = config.getDayOrNight();
        if (!mDayOrNight) {
            activity_read_change_day_night.setImageResource(R.mipmap.night_mode);
            Drawable top = getResources().getDrawable(R.mipmap.iv_night);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tv_day_night.setCompoundDrawables(null, top, null, null);
            tv_day_night.setText(R.string.read_night); //显示文字改为 黑夜
            if (config.getBookBgType() == 7
                    || config.getBookBgType() == 8) {
                isBgDark = true;
            } else {
                isBgDark = false;
            }
        } else {
            activity_read_change_day_night.setImageResource(R.mipmap.light_mode);
            Drawable top = getResources().getDrawable(R.mipmap.iv_day);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            tv_day_night.setCompoundDrawables(null, top, null, null);
            tv_day_night.setText(R.string.read_day);   //显示文字改为 白天
            isBgDark = true;
        }
        pageFactory.setDayOrNight(mDayOrNight);
        changeListenBg();
    }

    /**
     * Wires the settings dialog, page events and touch zones. All of them use pageFactory and
     * mSettingDialog, so this must run after both are created.
     */
    protected void initListener() {
        mSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideBar();
            }
        });
        mSettingDialog.setSettingListener(new SettingDialog.SettingListener() {

            // Choosing a background always leaves night mode. mDayOrNight is set true so
            // changeDayOrNightMode flips it to false and saves day mode. isBgDark is then taken
            // from the new background type, because changeDayOrNightMode read the type before
            // changeBookBg applied it.
            @Override
            public void changeBookBg(int type) {
                pageFactory.mIsNight = false;
                config.setDayOrNight(false);
                mDayOrNight = true;
                changeDayOrNightMode();
                pageFactory.changeBookBg(type);
                isBgDark = config.getBookBgType() == 7 || config.getBookBgType() == 8;
                changeListenBg();
            }

            @Override
            public void changeFontSize(int fontSize) {
                pageFactory.changeFontSize(fontSize);
            }

            @Override
            public void changeLineSpacing(int mode) {
                pageFactory.changeLineSpacing(mode);
            }

            // 切换繁简体字
            @Override
            public void changeTypeFace(boolean traditionalChinese) {
                // After the script form changes, the comment view is rebuilt and the current page
                // redrawn so the text shown matches.
                pageFactory.changeTypeface(traditionalChinese);
                pageFactory.updateCommentView();
                pageFactory.currentPage(false);
            }

            @Override
            public void changeSystemBright(Boolean isSytemBrightness, float brightness) {
            }
        });

        pageFactory.setPageEvent(new PageFactory.PageEvent() {
            @Override
            public void changeProgress(float progress) {
            }
        });

        bookpage.setTouchListener(new PageWidget.TouchListener() {

            // A cancelled swipe restores the page it started from and redraws it; like every touch
            // callback, it resets the reading-timer idle counter touchStartY.
            @Override
            public void cancel() {
                touchStartY = 0;
                pageFactory.cancelPage();
                pageFactory.currentPage(false);
            }

            // Any manual turn pauses auto-read. While the menu is open the turn is refused. Read
            // time for the chapter being left is logged before pageFactory.nextPage, while
            // mCurrentChapter still points at it. Exceptions are logged and swallowed so a failed
            // turn does not break touch handling. The return value is false on the last page.
            @Override
            public Boolean nextPage() {
                touchStartY = 0;
                if (AutoProgress.getInstance().isStarted()) {
                    AutoProgress.getInstance().pause();

                }
                if (isShowReadSetting) {
                    return false;
                }
                try {
                    if (pageFactory.isChapterEnd() && ChapterManager.getInstance(ReadActivity.this).hasNextChapter()) {
                        requestrRward.addChapterReadTime(lastClickTime, baseBook.getBook_id(),
                                ChapterManager.getInstance(ReadActivity.this).mCurrentChapter.getChapter_id());
                        lastClickTime = System.currentTimeMillis();
                        pageFactory.nextPage();
                        //移除线程，等待重绘
                        switchPageHandler.removeCallbacks(switchPageRunnable);
                        //换章后延迟1秒重新播放
                        switchPageHandler.postDelayed(switchPageRunnable, 1000);
                    } else {
                        pageFactory.nextPage();
                        //移除线程，等待重绘
                        switchPageHandler.removeCallbacks(switchPageRunnable);
                        switchPageHandler.postDelayed(switchPageRunnable, 200);
                    }
                    isCurrentPagePreview = ChapterManager.getInstance(ReadActivity.this).getCurrentChapter().is_preview == 1;
                } catch (Exception e) {
                    MyToast.Log(e.getMessage());
                }
                // After 200 ms, if the new page is a chapter end, the chapter-end data is
                // requested again for whichever chapter is now current.
                bookpage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pageFactory.isChapterEnd()) {
                            requestComment(mBookId, ChapterManager.getInstance(ReadActivity.this).mCurrentChapter.getChapter_id());
                        }
                    }
                }, 200);
                return !pageFactory.islastPage();
            }

            @Override
            public Boolean prePage() {
                touchStartY = 0;
                if (AutoProgress.getInstance().isStarted()) {
                    AutoProgress.getInstance().pause();
                }
                if (isShowReadSetting) {
                    return false;
                }
                try {
                    if (pageFactory.isChapterStart() && ChapterManager.getInstance(ReadActivity.this).hasPreChapter()) {
                        requestrRward.addChapterReadTime(lastClickTime, baseBook.getBook_id(),
                                ChapterManager.getInstance(ReadActivity.this).mCurrentChapter.getChapter_id());
                        lastClickTime = System.currentTimeMillis();
                        pageFactory.prePage();
                        //移除线程，等待重绘
                        switchPageHandler.removeCallbacks(switchPageRunnable);
                        //换章后延迟1秒重新播放
                        switchPageHandler.postDelayed(switchPageRunnable, 1000);
                    } else {
                        pageFactory.prePage();
                        //移除线程，等待重绘
                        switchPageHandler.removeCallbacks(switchPageRunnable);
                        switchPageHandler.postDelayed(switchPageRunnable, 200);
                    }
                    isCurrentPagePreview = ChapterManager.getInstance(ReadActivity.this).getCurrentChapter().is_preview == 1;
                } catch (Exception e) {

                }
                return !pageFactory.isfirstPage();
            }

            @Override
            public void center() {
                touchStartY = 0;
                long currentTime = System.currentTimeMillis();
                if (AutoProgress.getInstance().isStarted()) {
                    if (!mAutoSettingDialog.isShowing()) {
                        AutoProgress.getInstance().pause();
                        mAutoSettingDialog.show();
                    }
                    return;
                }
                if (isSpeakingMode) {
                    if (!mTtsSettingDialog.isShowing()){
                        mTtsSettingDialog.show();
                    }
                    return;
                }
                if (isShowReadSetting) {
                    hideReadSetting();
                } else {
                    showReadSetting();
                }
                lastOncClickTime = currentTime;
            }

        });
    }

    /**
     * Catalog setup runs before its network request so the local data is ready first. The drawer
     * panel is sized after layout to 89% of screen width; for example, 1080 px gives 1080 * 89 /
     * 100 = 961 px with integer division.
     */
    @Override
    public void initView() {
        initRecyclerView();
        initSCData();
        none_ll.setOnClickListener(null);
        none_ll.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        none_ll.post(() -> {
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) none_ll.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ScreenSizeUtils.getInstance(this).getScreenWidth()*89/100;
            none_ll.setLayoutParams(params);
        });
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The drawer is unlocked only while open, so it can be swiped shut, and locked
                // again once closed.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The simplified flag is the inverse of the stored script preference, which defaults to
        // LanguageUtil's check for a traditional-Chinese default language.
        Constants.read_isSimple = !ShareUitls.getBoolean(this, "fanti", LanguageUtil.isDefaultLangIsTraditionalChinese(this));
        lastClickTime = System.currentTimeMillis();
        // The first-read guide shows once. The flag is written as soon as it shows, so it will not
        // return even if the guide is not dismissed.
        if (ShareUitls.getString(this, "FirstRead", "yes").equals("yes")) {
            ShareUitls.putString(this, "FirstRead", "no");
            activity_read_firstread.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(activity_read_firstread, View.VISIBLE);
            activity_read_firstread.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, ReadActivity.class);
                    VdsAgent.onClick(this, view);
                    activity_read_firstread.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(activity_read_firstread, View.GONE);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
        activity_read_top_bookname.setText(baseBook.name);
        activity_read_top_menu.setBackgroundColor(ContextCompat.getColor(activity, R.color.read_black));
        bookpop_bottom.setBackgroundColor(ContextCompat.getColor(activity, R.color.read_black));
        tv_noad_text.setBackground(MyShape.setMyshapeStrokeMyBg(activity, ImageUtil.dp2px(activity, 20f),
                ImageUtil.dp2px(activity, 2f), ContextCompat.getColor(activity, R.color.maincolor), 0));
        // The top menu height is set after layout to 50 dp plus the status-bar height, so its
        // content sits below the status bar.
        activity_read_top_menu.post(()->{
            activity_read_top_menu.getLayoutParams().height = ImageUtil.dp2px(50f) +
                    ImmersionBar.getStatusBarHeight(this);
            activity_read_top_menu.requestLayout();
        });
        // With the bottom ad on, the ad is fetched now and message 1 starts a refresh cycle that
        // MyHandler repeats every 30 seconds until onDestroy removes it.
        if (USE_BUTTOM_AD) {
            activity_read_buttom_ad_layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(activity_read_buttom_ad_layout, View.VISIBLE);
            getWebViewAD(activity);
            messageHandler.sendEmptyMessageDelayed(1, 30000);
        } else {
            activity_read_buttom_ad_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(activity_read_buttom_ad_layout, View.GONE);
        }
        if (!Constant.USE_SHARE) {
            titlebar_share.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titlebar_share, View.GONE);
        }
        fl_tv_voice.setTypeface(TypefaceUtils.getTypeFace(this)); //自定义字体
        // A logged-in user with a positive continue time gets the reading reward timer. A user who
        // is not logged in gets a ring that opens login. Any other logged-in user has the ring
        // hidden.
        if (UserUtils.isLogin(activity) && Constant.getContinue_time(activity) > 0) {
            initRequestRward();
        } else if (!UserUtils.isLogin(activity)) {
            read_ringProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, ReadActivity.class);
                    VdsAgent.onClick(this, view);
                    Intent login_intent = new Intent(activity, LoginActivity.class);
                    startActivity(login_intent);
                    MethodInfo.onClickEventEnd();
                }
            });
        } else {
            read_ringProgress.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(read_ringProgress, View.GONE);
        }
    }

    /**
     * Reacts to speech engine status. END within a chapter turns the page and speaks the next one
     * right away. END at a chapter end stops, moves to the next chapter, or stops at the last
     * chapter. EXIT and TIMER_OUT end speech mode, START refreshes the dialog button, and the
     * TIMER events drive the sleep countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextPageTTS(TTSEvent event) {
        if (event.getStatus() == TxTtsUtil.Status.END) {
            if (pageFactory.isChapterEnd()) {
                // A delay of -1, or a preview chapter, ends speech at the chapter end instead of
                // advancing, and closes every speech dialog.
                if (config.getDelayMs() == -1 || isCurrentPagePreview) {
                    if (isSpeakingMode) {
                        setSpeakingMode(false);
                    }
                    TxTtsUtil.stop();
                    Toast toast = Toast.makeText(this, R.string.read_tts_stop_tips, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    VdsAgent.showToast(toast);
                    if (ttsSettingTimerDialog != null) {
                        ttsSettingTimerDialog.resetTimerUI();
                    }
                    if (mTtsSettingDialog != null) {
                        mTtsSettingDialog.dismiss();
                    }
                    if (ttsSettingTimerDialog != null) {
                        ttsSettingTimerDialog.dismiss();
                    }
                    if (ttsSettingSpeedDialog != null) {
                        ttsSettingSpeedDialog.dismiss();
                    }
                    if (ttsSettingVoiceDialog != null) {
                        ttsSettingVoiceDialog.dismiss();
                    }
                    return;
                }
                // Crossing into the next chapter logs read time first, then speaks after one
                // second so the new chapter has time to load and paginate.
                if (ChapterManager.getInstance(ReadActivity.this).hasNextChapter()) {
                    requestrRward.addChapterReadTime(lastClickTime, baseBook.getBook_id(),
                            ChapterManager.getInstance(ReadActivity.this).mCurrentChapter.getChapter_id());
                    lastClickTime = System.currentTimeMillis();
                    bookpage.next_page();
                    isCurrentPagePreview = ChapterManager.getInstance(ReadActivity.this).getCurrentChapter().is_preview == 1;
                    MyToast.setDelayedHandle(1000, new MyToast.DelayedHandle() {
                        @Override
                        public void handle() {
                            startTTS();
                        }
                    });
                } else {
                    if (isSpeakingMode) {
                        setSpeakingMode(false);
                    }
                    TxTtsUtil.stop();
                    Toast toast = Toast.makeText(this, R.string.read_tts_stop_tips, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    VdsAgent.showToast(toast);
                    stopCountDownTimer();
                    if (ttsSettingTimerDialog != null) {
                        ttsSettingTimerDialog.resetTimerUI();
                    }
                    if (mTtsSettingDialog != null) {
                        mTtsSettingDialog.dismiss();
                    }
                    if (ttsSettingTimerDialog != null) {
                        ttsSettingTimerDialog.dismiss();
                    }
                    if (ttsSettingSpeedDialog != null) {
                        ttsSettingSpeedDialog.dismiss();
                    }
                    if (ttsSettingVoiceDialog != null) {
                        ttsSettingVoiceDialog.dismiss();
                    }
                }
            } else {
                // Within a chapter the page is not a preview boundary, so the flag is cleared;
                // startTTS recomputes it from the current chapter anyway.
                isCurrentPagePreview = false;
                bookpage.next_page();
                startTTS();
            }
        } else if (event.getStatus() == TxTtsUtil.Status.EXIT) {
            if (mTtsSettingDialog!=null){
                mTtsSettingDialog.initButton();
            }
            if (isSpeakingMode) {
                setSpeakingMode(false);
            }
            // On EXIT the sleep delay is reset to 0 in both config and engine, and the listen
            // button comes back so speech can be started again.
            config.setDelayMs(0);
            TxTtsUtil.setTtsDelay(0);
            stopCountDownTimer();
            fl_tv_voice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fl_tv_voice, View.VISIBLE);
            if (ttsSettingTimerDialog != null) {
                ttsSettingTimerDialog.resetTimerUI();
            }
        } else if (event.getStatus() == TxTtsUtil.Status.START) {
            if (mTtsSettingDialog!=null){
                mTtsSettingDialog.initButton();
            }
        } else if (event.getStatus() == TxTtsUtil.Status.TIMER_OUT) {
            if (isSpeakingMode) {
                setSpeakingMode(false);
            }
            Toast toast = Toast.makeText(this, R.string.read_tts_stop_tips, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            VdsAgent.showToast(toast);
            stopCountDownTimer();
            if (mTtsSettingDialog!=null){
                mTtsSettingDialog.initButton();
                mTtsSettingDialog.dismiss();
            }

            if (ttsSettingTimerDialog != null) {
                ttsSettingTimerDialog.dismiss();
            }
            if (ttsSettingSpeedDialog != null) {
                ttsSettingSpeedDialog.dismiss();
            }
            if (ttsSettingVoiceDialog != null) {
                ttsSettingVoiceDialog.dismiss();
            }
        } else if (event.getStatus() == TxTtsUtil.Status.TIMER_START) {
            // TIMER_START starts the countdown only for a positive delay, so 0 and -1 show no
            // countdown.
            if (config.getDelayMs() > 0) {
                startCountDownTimer();
            }
        } else if (event.getStatus() == TxTtsUtil.Status.TIMER_STOP) {
            stopCountDownTimer();
        }

    }

    /**
     * Only positive brightness values are applied; 0 or negative values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrightnessChangeEvent(BrightnessChangeEvent event) {
        int brightnessValue = event.getBrightnessValue();
        if (brightnessValue > 0) {
            mBrightDialog.changeBright(brightnessValue);
            mBrightDialog.setBrightnessSeekBar(brightnessValue);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrightnessEvent(MonitorBrightnessEvent event) {
        if (event.isStopMonitor()) {
            BrightnessUtil.unMonitorBright(this, brightContentObserver);
        } else {
            BrightnessUtil.monitorBright(this, brightContentObserver);
        }
    }

    /**
     * One click handler for the menu and title-bar buttons. The network-bound actions (listen,
     * comment, download, report) show a toast and stop when offline.
     */
    @OnClick({R.id.tv_comment, R.id.tv_day_night, R.id.titlebar_down, R.id.titlebar_share,
            R.id.tv_directory, R.id.tv_setting, R.id.tv_brightness,
            R.id.activity_read_top_back_view, R.id.activity_read_change_day_night,
            R.id.ll_book_info, R.id.fl_tv_voice, R.id.titlebar_report})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Listening needs the network. The listen button is hidden once speech starts, and the
            // menu is closed so it does not cover the page.
            case R.id.fl_tv_voice:
                if (!InternetUtils.internet(activity)) {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.check_network));
                    return;
                }
                GIOAPI.track("ListenBookModeClick");
                Toast toast = Toast.makeText(this, R.string.read_tts_start_tips, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                VdsAgent.showToast(toast);
                startTTS();
                fl_tv_voice.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(fl_tv_voice, View.GONE);
                if (isShowReadSetting) {
                    hideReadSetting();
                }
                break;
            case R.id.activity_read_change_day_night:
                changeDayOrNight();
                break;
            // The menu is hidden before the network check, so it closes even when the comment
            // screen cannot open.
            case R.id.tv_comment:
                hideReadSetting();
                if (!InternetUtils.internet(this)) {
                    MyToast.ToastError(ReadActivity.this, LanguageUtil.getString(ReadActivity.this, R.string.check_network));
                    return;
                }
                Intent intent = new Intent(ReadActivity.this, BookCommentActivity.class);
                intent.putExtra("book_id", mBookId);
                startActivity(intent);
                break;
            case R.id.titlebar_down:
                if (!InternetUtils.internet(this)) {
                    MyToast.ToastError(ReadActivity.this, LanguageUtil.getString(this, R.string.check_network));
                    return;
                }
                GIOAPI.track("BookDownloadClick");
                DownDialog downDialog = new DownDialog();
                // The current chapter item is passed so the download dialog can offer options
                // relative to it.
                downDialog.getDownoption(this, baseBook, pageFactory.chapterItem);
                if (isShowReadSetting) {
                    hideReadSetting();
                }
                break;
            case R.id.tv_day_night:
                changeDayOrNightMode();
                break;
            // The adapter is refreshed before opening so the highlight matches the chapter being
            // read.
            case R.id.tv_directory:
                hideReadSetting();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                drawer.openDrawer(Gravity.LEFT);
                break;
            case R.id.titlebar_report:
                if (!InternetUtils.internet(this)) {
                    MyToast.ToastError(ReadActivity.this, LanguageUtil.getString(this, R.string.check_network));
                    return;
                }
                // The ids are sent as strings; the report type value 4 is passed through as is.
                String bookId = "" + mBookId;
                ChapterManager mChapterManager = ChapterManager.getInstance(this);
                String chapterId = "" + mChapterManager.getCurrentChapter().getChapter_id();
                ReportDialogFragment dialogFragment =
                        ReportDialogFragment.newInstance(4, bookId,null,chapterId);
                dialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "BottomMenuDialogOther");
                break;
            case R.id.tv_setting:
                hideReadSetting();
                mSettingDialog.setProgressBar(auto_read_progress_bar);
                mSettingDialog.show();
                ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).statusBarDarkFont(true).init();
                break;
            case R.id.tv_brightness:
                hideReadSetting();
                mBrightDialog.show();
                ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).statusBarDarkFont(true).init();
                break;
            case R.id.activity_read_top_back_view:
                // Same shelf handling as the end of back(): only a collected book closes directly,
                // and any other book gets the add-to-shelf prompt.
                if (baseBook.is_collect == 1) {
                    EventBus.getDefault().post(new RefreshBookInfo(baseBook, true));
                    handleAnimation();
                    finish();
                    IsNeedToAddShel.checkBook();
                } else
                    IsNeedToAddShel.askIsNeedToAddShelf(activity, baseBook);
                break;
            case R.id.titlebar_share:
                // The share link is built from the API host with the user id and book id, plus
                // fixed osType and product values.
                String url = UrlConstants.URL_HOST
                        + "/site/share?uid="
                        + UserUtils.getUID(activity)
                        + "&book_id=" + mBookId
                        + "&osType=2"
                        + "&product=1";
                ShareDialog.show(new ShareBean(0, url, baseBook.name, baseBook.cover, baseBook.description), this);
                break;
            case R.id.ll_book_info:
                Intent BookInfo = new Intent(activity, BookInfoActivity.class);
                BookInfo.putExtra("book_id", mBookId);
                activity.startActivity(BookInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Speech speed and voice are applied after initTTS so the engine started here uses the stored
     * settings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(ReadActivity.class.getName());
        super.onCreate(savedInstanceState);
        TxTtsUtil.initTTS();
        config = ReadingConfig.getInstance();
        TxTtsUtil.setSpeed(config.getVoiceSpeedValue());
        TxTtsUtil.setVoice(config.getVoiceTypeValue());
        ActivityInfo.endTraceActivity(ReadActivity.class.getName());
    }

    /**
     * Page resources are released and the brightness observer is unregistered. Removing messages 4
     * and 1 stops the reading timer and ad refresh from running after destroy. Dialogs are
     * dismissed and speech is torn down; a toast tells the user if speech was cut off.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageFactory != null) {
            pageFactory.clear();
        }
        IsNeedToAddShel.checkBook();
        bookpage = null;
        if (brightContentObserver != null) {
            BrightnessUtil.unMonitorBright(this, brightContentObserver);
        }
        if (messageHandler != null) {
            messageHandler.removeMessages(4);
            messageHandler.removeMessages(1);
        }
        cleanDialog();
        TxTtsUtil.cancelTtsDelay();
        TxTtsUtil.destroy();
        if (isSpeakingMode) {
            Toast toast = Toast.makeText(this, R.string.read_tts_stop_tips, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            VdsAgent.showToast(toast);
        }
        isSpeakingMode = false;
        stopCountDownTimer();
    }

    /**
     * Back is passed to back() first and reaches super only when nothing consumed it. Any other
     * key is consumed while neither the menu nor speech is active, so volume keys turn pages on
     * key up instead of changing volume.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (back()) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return !isMenuVisible && !isSpeakingMode ;
    }

    /**
     * With no menu and no speech, volume down turns forward and volume up turns back. Read time is
     * logged for a chapter being left, as in the touch path. The key is consumed even when
     * pageFactory is null, so the volume never changes while reading.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!isMenuVisible && !isSpeakingMode) {
            // 处理音量键翻页
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (pageFactory == null) {
                    return true;
                }
                if (pageFactory.isChapterEnd() && ChapterManager.getInstance(this).hasNextChapter()) {
                    requestrRward.addChapterReadTime(lastClickTime, baseBook.getBook_id(),
                            ChapterManager.getInstance(this).mCurrentChapter.getChapter_id());
                    lastClickTime = System.currentTimeMillis();
                    bookpage.next_page();
                    MyToast.setDelayedHandle(1000, new MyToast.DelayedHandle() {
                        @Override
                        public void handle() {
                            restartTTS();
                        }
                    });
                } else {
                    bookpage.next_page();
                    restartTTS();
                }
                return true;

            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                if (pageFactory == null) {
                    return true;
                }
                if (pageFactory.isChapterStart() && ChapterManager.getInstance(this).hasPreChapter()) {
                    requestrRward.addChapterReadTime(lastClickTime, baseBook.getBook_id(),
                            ChapterManager.getInstance(this).mCurrentChapter.getChapter_id());
                    lastClickTime = System.currentTimeMillis();
                    bookpage.pre_page();
                    MyToast.setDelayedHandle(1000, new MyToast.DelayedHandle() {
                        @Override
                        public void handle() {
                            restartTTS();
                        }
                    });
                } else {
                    bookpage.pre_page();
                    restartTTS();
                }
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * A new book replaces baseBook and renames the title and page header. The chapter extra is
     * optional and, when present, becomes the current chapter. Then view and data setup run again.
     * Without a book extra nothing changes.
     */
    @Override
    @com.growingio.android.sdk.instrumentation.Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        Book book = (Book) intent.getSerializableExtra("EXTRA_BOOK");
        BookChapter chapter = (BookChapter) intent.getSerializableExtra("Chapter");
        if (book != null) {
            activity_read_top_bookname.setText(book.name);
            pageFactory.bookName = book.name;
            baseBook = book;
            pageFactory.currentPage(false);
            if (chapter != null) {
                this.chapter = chapter;
                ChapterManager.getInstance(activity).setCurrentChapter(chapter);
            }
            initView();
            initData();
        }
    }

    /**
     * Pausing reports read time through requestrRward and resets lastClickTime, so the next period
     * is measured from here and not counted twice.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(ReadActivity.class.getName());
        super.onPause();
        if (AutoProgress.getInstance().isStarted()) {
            AutoProgress.getInstance().pause();
        }
        if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
        }
        if (requestrRward != null) {
            requestrRward.ReadTime(lastTouchTime);
            requestrRward.addChapterReadTime(lastClickTime, baseBook.getBook_id(),
                    ChapterManager.getInstance(this).mCurrentChapter.getChapter_id());
        }
        lastClickTime = System.currentTimeMillis();
        ActivityInfo.endPauseActivity(ReadActivity.class.getName());
    }

    /**
     * Both timestamps restart on resume so time spent away is not counted. The book is saved as
     * JSON under current_book. Follow-system brightness is turned on again before brightness is
     * applied.
     */
    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(ReadActivity.class.getName());
        super.onResume();
        lastTouchTime = System.currentTimeMillis();
        lastClickTime = System.currentTimeMillis();
        PrefUtil.putString("current_book", JsonUtil.toJson(baseBook));
        config = ReadingConfig.getInstance();
        config.setFollowSysBrightness(true);
        if (config.isFollowSysBrightness()) {
            int sysBrightness = BrightnessUtil.getScreenBrightness(this);
            config.setBrightnessValue(sysBrightness);
            BrightnessUtil.setBrightness(this, sysBrightness);
            if (mBrightDialog != null) {
                mBrightDialog.setBrightnessSeekBar(sysBrightness);
            }
        } else {
            BrightnessUtil.setBrightness(this, config.getBrightnessValue());
        }

        // Speech or auto-read paused for a comment click is resumed once here, and the flags are
        // cleared so a later resume does not repeat it.
        if (isPauseWithCommentClick) {
            isPauseWithCommentClick = false;
            if (TxTtsUtil.status == TxTtsUtil.Status.PAUSE) {
                TxTtsUtil.resume();
            }
            if (isPauseAutoRead) {
                isPauseAutoRead = false;
                if (AutoProgress.getInstance().isStarted()) {
                    AutoProgress.getInstance().goStill();
                } else {
                    AutoProgress.getInstance().restart();
                }
            }
        }
        // An open gift dialog reloads its data when the user returns, for example from a purchase
        // screen.
        if (pageFactory != null && pageFactory.giftDialogFragment != null && pageFactory.giftDialogFragment.isVisible()) {
            pageFactory.giftDialogFragment.initData();
        }
        ActivityInfo.endResumeTrace(ReadActivity.class.getName());
    }

    /**
     * Group expand state is saved only when an adapter exists; restore is skipped likewise.
     */
    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter != null) {
            mAdapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mAdapter != null) {
            mAdapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * 取出当前页的文字并去掉多余符号，供TTS朗读
     */
    public String parseCurrentPage() {
        StringBuilder builder = new StringBuilder();
        if (pageFactory != null) {
            TRPage currentPage = pageFactory.getCurrentPage();
            if (currentPage == null) {
                return "";
            }
            if (currentPage.getBegin() == 0L) {
                builder.append(ChapterManager.getInstance(this).getCurrentChapter().chapter_title
                        .replaceAll("([ \u3000])+", "\uff0c").replaceAll("(\\\\)+n", "").replaceAll("(\\\\)+t", ""));
                builder.append(",");
            }
            builder.append(currentPage.getLineToString().replaceAll("\\s", "")
                    .replaceAll("[\u3000\\t\\r\\n\u201c\u201d\"]", "").replaceAll("\u2026", "")
                    .replaceAll("(\\\\)+n", "").replaceAll("(\\\\)+t", "")
                    .replaceAll("[\u3010\u3011{}\u2018\u2019@#$\uffe5`!~%&\u2014=+*\uff08\uff09<>]", "")
                    .replaceAll("^[?\uff1f!\uff01,\uff0c.\u3002\uff1b;]", "")
                    .replaceAll("([?\uff1f!\uff01,\uff0c.\u3002\uff1b;])([?\uff1f!\uff01,\uff0c.\u3002\uff1b;])+", "$1"));
        }
        return builder.toString();
    }

    /**
     * Does nothing outside speech mode. The status is read, then forced to STOP so the engine
     * starts fresh. Speech restarts only if it was START; a paused or stopped status stays STOP.
     */
    public void restartTTS() {
        if (isSpeakingMode) {
            int status = TxTtsUtil.getTtsStatus().getStatus();
            TxTtsUtil.setStatus(TxTtsUtil.Status.STOP);
            //根据状态重新播放tts
            if (status == TxTtsUtil.Status.START.getStatus()) {
                startTTS();
            }
        }
    }

    public void setSpeakingMode(boolean isSpeakingMode) {
        this.isSpeakingMode = isSpeakingMode;
    }

    public void showBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).statusBarDarkFont(true).init();
        StatusBarUtil.setStatusTextColor(false, activity);
    }

    /**
     * A one-element array lets the anonymous timer change the remaining time. Each tick subtracts
     * one second before display; for example, a 180000 ms delay first shows 179000 ms as minutes.
     * Any running countdown is cancelled first, so only one updates the dialog.
     */
    public void startCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        long[] remainingMs = {config.getDelayMs()};
        mCountDownTimer = new CountDownTimer(remainingMs[0], 1000L) {
            @Override
            public void onFinish() {
                ttsSettingTimerDialog.resetTimerUI();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMs[0] -= 1000L;
                mTtsSettingDialog.tv_timer.setText(TimeUtil.msToMinute(remainingMs[0]));
            }
        };
        mCountDownTimer.start();
    }

    /**
     * The preview flag is refreshed and speech mode set before speaking. A page with no readable
     * text makes the screen move to the next chapter, log read time, and retry after one second.
     * With no text and no next chapter, nothing is spoken but speech mode stays on.
     */
    public void startTTS() {
        isCurrentPagePreview = ChapterManager.getInstance(this).getCurrentChapter().is_preview == 1;
        setSpeakingMode(true);
        String content = parseCurrentPage();
        if (!TextUtils.isEmpty(content)) {
            TxTtsUtil.start(content);
        } else if (ChapterManager.getInstance(this).hasNextChapter()) {
            requestrRward.addChapterReadTime(lastClickTime, baseBook.getBook_id(),
                    ChapterManager.getInstance(this).mCurrentChapter.getChapter_id());
            lastClickTime = System.currentTimeMillis();
            bookpage.next_page();
            isCurrentPagePreview = ChapterManager.getInstance(this).getCurrentChapter().is_preview == 1;
            MyToast.setDelayedHandle(1000, new MyToast.DelayedHandle() {
                @Override
                public void handle() {
                    startTTS();
                }
            });
        }
    }

    public void stopCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Builds the adapter from stored chapters and volumes only when none exists. It uses the same
     * volume grouping as handleData, except the volume name is reset for every chapter. It then
     * refreshes and scrolls so position mDisplayOrder + 1 is at the top; for example, display
     * order 5 scrolls to position 6. No scroll happens when mDisplayOrder is not below mItemList's
     * size.
     */
    public void vnotifyDataSetChanged() {
        if (mAdapter == null) {
            chapterGroups = new ArrayList<>();
            List<BookChapterVolume> volumeItemList = ObjectBoxUtils.getBookChapterVolumeData(mBookId);
            List<BookChapter> chapterItemList = ObjectBoxUtils.getBookChapterData(mBookId);
            List<BookChapter> chapterList = new ArrayList<>();
            int volume_order_temp = 0;
            for (BookChapter item : chapterItemList) {
                String volume_name = "";
                if (item.volume_order == 0) {
                    List<BookChapter> list = new ArrayList<>();
                    list.add(item);
                    chapterGroups.add(new BookChapterGroup("", list));
                    continue;
                }
                if (item.volume_order != volume_order_temp) {
                    for (BookChapterVolume volume : volumeItemList) {
                        volume.book_id = mBookId;
                        if (volume.volume_order == item.volume_order) {
                            volume_name = volume.volume_name;
                        }
                    }
                    chapterList = new ArrayList<>();
                    chapterGroups.add(new BookChapterGroup(volume_name, chapterList));
                }
                chapterList.add(item);
                volume_order_temp = item.volume_order;
            }
            mAdapter = new BookChapterExtAdapter(activity, chapterGroups, catalogItemClickListener);
            mAdapter.current_chapter_id = currentChapterId;
            publicRecycleview.setAdapter(mAdapter);
            for (int i = chapterGroups.size() - 1; i >= 0; i--) {
                mAdapter.toggleGroup(i);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mDisplayOrder < mItemList.size()) {
            ((LinearLayoutManager) publicRecycleview.getLayoutManager())
                    .scrollToPositionWithOffset(mDisplayOrder + 1, 0);
        }
    }

    /**
     * Hides both menu bars and the system bars, and clears the flags that back(), the touch
     * callbacks and the volume keys check.
     */
    private void hideReadSetting() {
        isMenuVisible = false;
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        isShowReadSetting = false;
        activity_read_bottom_view.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(activity_read_bottom_view, View.GONE);
        activity_read_top_menu.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(activity_read_top_menu, View.GONE);
    }

    /**
     * With the dialog flag on, a white status bar with dark text is shown. Otherwise a transparent
     * status bar and a dark navigation bar are used. The listen button is always shown with the
     * menu. isBgDark is only ever set here, never cleared, so a light background keeps its earlier
     * value.
     */
    private void showReadSetting() {
        isMenuVisible = true;
        if (Constants.isShowDialog) {
         ImmersionBar.with(this)
        .hideBar(BarHide.FLAG_SHOW_BAR)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true)
        .init();
        } else {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .navigationBarColor(R.color.read_black)
                    .navigationBarDarkIcon(false)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .init();
        }
        isShowReadSetting = true;
        activity_read_bottom_view.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(activity_read_bottom_view, View.VISIBLE);
        activity_read_top_menu.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(activity_read_top_menu, View.VISIBLE);
        fl_tv_voice.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(fl_tv_voice, View.VISIBLE);
        if (config.getBookBgType() == 7
                || config.getBookBgType() == 8) {
            isBgDark = true;
        }
        changeListenBg();
    }

    /**
     * On an error, as when offline, the catalog comes from the local build in
     * vnotifyDataSetChanged.
     */
    private void initSCData() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", "" + mBookId);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/chapter/catalog",
                params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        vnotifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(String response) {
                        handleData(response);
                        vnotifyDataSetChanged();
                    }
                });
    }

    /**
     * On an error the current page is just redrawn. On success, a non-empty author note is stored
     * for this chapter. Comment text and counts are stored only when a button block exists, and
     * gift text and count are added only when a gift block is also present. PageFactory can then
     * show this stored data at the chapter end.
     */
    public void requestComment(long bookId, long chapterId) {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("book_id", bookId);
        params.putExtraParams("chapter_id", chapterId);
        String jsonStr = params.generateParamsJson();
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        httpUtils.sendRequestRequestParams("/chapter/coda", jsonStr, false, new HttpUtils.ResponseListener() {

            @Override
            public void onErrorResponse(String error) {
                pageFactory.currentPage(false);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = HttpUtils.getGson();
                ChapterCoda coda = (ChapterCoda) (!(gson instanceof Gson) ? gson.fromJson(response, ChapterCoda.class)
                        : GsonInstrumentation.fromJson(gson, response, ChapterCoda.class));
                ChapterCoda.TextDTO text = coda.getText();
                if (text != null && !TextUtils.isEmpty(text.getSaying())) {
                    BookChapterAuthorSay bookChapterAuthorSay = new BookChapterAuthorSay();
                    bookChapterAuthorSay.setChapter_id(chapterId);
                    bookChapterAuthorSay.setAuthor_id(text.getAuthor_id());
                    bookChapterAuthorSay.setAuthor_name(text.getAuthor_name());
                    bookChapterAuthorSay.setAuthor_say(text.getSaying());
                    bookChapterAuthorSay.setAuthor_avatar(text.getAvatar());
                    ObjectBoxUtils.addData(bookChapterAuthorSay, BookChapterAuthorSay.class); // 添加数据至数据库
                }
                ChapterCoda.ButtonDTO button = coda.getButton();
                ChapterCoda.GiftButtonDTO giftButton = coda.getGift_button();
                if (button != null) {
                    String comment_num = coda.getButton().getComment_num();
                    String comment_text = coda.getButton().getText();
                    BookCommentGift bookCommentGift = new BookCommentGift();
                    bookCommentGift.setBook_id(bookId);
                    bookCommentGift.setCommentText(comment_text);
                    bookCommentGift.setCommentNum(comment_num);
                    if (giftButton != null) {
                        String gift_text = coda.getGift_button().getText();
                        String gift_num = coda.getGift_button().getGift_num();
                        bookCommentGift.setGiftText(gift_text);
                        bookCommentGift.setGiftNum(gift_num);
                    }
                    ObjectBoxUtils.addData(bookCommentGift, BookCommentGift.class); // 添加数据至数据库
                }
            }
        });
    }

    /**
     * Does nothing while isDrawerOpen is set. A positive reply sets it and sends one message 4,
     * which starts the MyHandler timer loop; the flag keeps repeated calls from starting a second
     * loop. A negative reply clears it so a later call can try again.
     */
    private void initRequestRward() {
        if (!isDrawerOpen) {
            requestrRward.request_reward(read_ringProgress, new RequestrRward.RequestrRwardInterface() {
                @Override
                public void positive() {
                    if (!isDrawerOpen) {
                        isDrawerOpen = true;
                        if (!(messageHandler instanceof Handler)) {
                            messageHandler.sendEmptyMessage(4);
                        } else {
                            AsynchronousInstrumentation.sendEmptyMessage(messageHandler, 4);
                        }
                    }
                }

                @Override
                public void negative() {
                    isDrawerOpen = false;
                }
            });
        }
    }

    /**
     * Sent after a login or account change, so the reward timer starts once the user qualifies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine mine) {
        if (UserUtils.isLogin(activity) && Constant.getContinue_time(activity) > 0) {
            initRequestRward();
        }
    }

    /**
     * Opens the chapter named in the event. Speech restarts after one second only for a
     * non-preview chapter, and the catalog is requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefashPageFactoryChapter chapter) {
        ChapterManager.getInstance(activity).openCurrentChapter(chapter.activity, chapter.bookChapter, pageFactory);
        isCurrentPagePreview = ChapterManager.getInstance(this).getCurrentChapter().is_preview == 1;
        if (!isCurrentPagePreview) {
            //移除线程，等待重绘
            switchPageHandler.removeCallbacks(switchPageRunnable);
            //换章后延迟1秒重新播放
            switchPageHandler.postDelayed(switchPageRunnable, 1000);
        }
        initSCData();
    }

    /**
     * Only stops auto-read that has started and is not already stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(StopAutoReadEvent event) {
        if (AutoProgress.getInstance().isStarted() && !AutoProgress.getInstance().isStop()) {
            AutoProgress.getInstance().stop();
        }
    }

    /**
     * After a VIP change both ad flags are saved as false. The page is stretched to mScreenHeight,
     * the bottom ad is hidden, and the chapter is reopened to repaginate; any failure while
     * reopening is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(VipRefashAD ad) {
        if (!Constant.getUSE_AD_READCENDET(activity) && !Constant.getUSE_AD_READBUTTOM(activity)) {
            tv_noad.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_noad, View.GONE);
        }
        if (USE_BUTTOM_AD) {
            USE_BUTTOM_AD = false;
            ShareUitls.putBoolean(activity, "USE_BUTTOM_AD_READBUTTOM", USE_BUTTOM_AD);
            ShareUitls.putBoolean(activity, "USE_BUTTOM_AD_READCENDET", USE_BUTTOM_AD);
            ViewGroup.LayoutParams pageLayoutLayoutParams = bookpage_layout.getLayoutParams();
            pageLayoutLayoutParams.height = mScreenHeight;
            bookpage_layout.setLayoutParams(pageLayoutLayoutParams);
            activity_read_buttom_ad_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(activity_read_buttom_ad_layout, View.GONE);
            try {
                pageFactory.openBook(0, pageFactory.chapterItem, null);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(ReadActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(ReadActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(ReadActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(ReadActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(ReadActivity.class.getName());
    }

    @Override
    public void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
    }

    /**
     * Holds the activity through a WeakReference so delayed messages do not keep a finished
     * activity alive; messages that arrive after it is gone are dropped. Message 1 refreshes the
     * bottom ad every 30 seconds, and message 4 is the reading timer tick.
     */
    @Instrumented
    private static class MyHandler extends Handler {
        private final WeakReference<ReadActivity> mActivty;

        private MyHandler(ReadActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            final ReadActivity readActivity = mActivty.get();
            super.handleMessage(msg);
            if (readActivity != null) {
                switch (msg.what) {
                    case 1:
                        readActivity.getWebViewAD(readActivity);
                        readActivity.messageHandler.sendEmptyMessageDelayed(1, 30000);
                        break;
                    case 4:
                        //阅读计时
                        MyToast.Log("ZANTING_TIME", readActivity.touchStartY + "  50");
                        // When touchStartY has reached READ_TIME_ZANTING or isChapterLoaded is
                        // set, counting pauses and the tick rechecks every 1100 ms. Each counting
                        // tick adds 0.1 to touchStartY and every touch resets it, so counting
                        // stops after about READ_TIME_ZANTING / 0.1 ticks with no touch.
                        int extraDelay = 1000;
                        if (readActivity.touchStartY >= READ_TIME_ZANTING || readActivity.isChapterLoaded) {
                        } else {
                            // While counting, extraDelay is 0, so the next tick comes after 100 ms.
                            // touchStartX grows 0.1 per tick, about one unit per second. Example:
                            // with a continue time of 60, the reward is reported after roughly 600
                            // ticks.
                            if (readActivity.touchStartX < Constant.getContinue_time(readActivity)) {
                                extraDelay = 0;
                                readActivity.touchStartX += 0.1f;
                            } else {
                                // When the count reaches the continue time, isChapterLoaded blocks
                                // further counting until the report's positive reply clears it and
                                // resets the progress.
                                readActivity.isChapterLoaded = true;
                                readActivity.requestrRward.report_reward(readActivity.read_ringProgress_view, readActivity.read_ringProgress, new RequestrRward.RequestrRwardInterface() {
                                    @Override
                                    public void positive() {
                                        readActivity.isChapterLoaded = false;
                                        readActivity.touchStartX = 0;
                                    }

                                    @Override
                                    public void negative() {

                                    }
                                });
                                readActivity.touchStartY += 1;
                            }
                            // The ring is rescaled to the continue time and redrawn from
                            // touchStartX on every counting tick.
                            readActivity.read_ringProgress.setMaxProgress(Constant.getContinue_time(readActivity));
                            readActivity.read_ringProgress.setCurrentProgress(readActivity.touchStartX);
                            readActivity.read_ringProgress.postInvalidate();
                            readActivity.touchStartY += 0.1f;
                        }
                        readActivity.messageHandler.sendEmptyMessageDelayed(4, 100 + extraDelay);
                        break;
                }
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }
}
