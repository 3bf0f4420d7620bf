/*
 * Lays out a novel chapter into pages and paints them into the page widget's bitmaps, with header
 * title, body lines, progress percent, clock, battery and book name. Text comes from a BookUtil
 * cursor and is wrapped by measured glyph width into TRPage ranges of mLineCount lines. nextPage
 * and prePage move within a chapter, or at a chapter edge ask ChapterManager for the neighbour and
 * rebuild pages in drawNextChapter or drawLastChapter, optionally inserting an ad page tracked by
 * IS_CHAPTERFirst and IS_CHAPTERLast. Author-say and comment/gift views are painted below a
 * chapter's final text and mirrored by clickable layouts in ReadActivity.
 */
package com.weltarix.jihua.an.ui.read.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.utils.GlideUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.RefashPageFactoryChapter;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshShelfCurrent;
import com.weltarix.jihua.an.model.BaseAd;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.model.BookChapterAuthorSay;
import com.weltarix.jihua.an.model.BookCommentGift;
import com.weltarix.jihua.an.model.ChapterCoda;
import com.weltarix.jihua.an.model.ReadHistory;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BookCommentActivity;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.activity.VipRechargeActivity;
import com.weltarix.jihua.an.ui.bwad.AdHttp;
import com.weltarix.jihua.an.ui.bwad.ViewToBitmapUtil;
import com.weltarix.jihua.an.ui.dialog.GiftDialogFragment;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.ReadingConfig;
import com.weltarix.jihua.an.ui.read.dialog.AutoProgress;
import com.weltarix.jihua.an.ui.read.dialog.PurchaseDialog;
import com.weltarix.jihua.an.ui.read.dialog.SettingDialog;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.read.view.PageWidget;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.BorderTextView;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;
import com.weltarix.jihua.an.utils.TxTtsUtil;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import taobe.tec.jcc.JChineseConvertor;

/**
 * 小说页面内容获取工厂
 */
public class PageFactory {

    /**
     * The chapter heading paint is sized at the body font size times this ratio; a 40 px body font
     * gives a 40.8 px heading, both here and in getChapterFontSize.
     */
    private static final float RATIO = 1.02f;//字体比率
    private static final int OFFSET = 2;

    private PageWidget mBookPageWidget;//页面容器
    private int mWidth;//容器宽
    public int mHeight;//容器高

    /**
     * Body area after side margins: mWidth minus two marginWidth, so a 1080 px screen with 40 px
     * margins leaves 1000 px for wrapping in getNextLines and getPreLines.
     */
    private float mVisibleWidth;//可视宽
    /**
     * Body height after subtracting marginHeight twice; marginHeight is the status bar height, so
     * a 2000 px page with a 60 px status bar gives 1880 px, the budget used by the line-count
     * formulas and the overlay fit checks.
     */
    public float mVisibleHeight;//可视高

    private float marginWidth;//左右边距
    public float marginHeight;//上下边距
    /**
     * Width of the widest expected percent text plus one pixel, so the progress figure drawn at
     * mWidth minus this value stays inside the page for any value up to 999.9%.
     */
    private int PercentWidth;
    /**
     * Ad image width, height and top edge, filled only when centre ads are enabled: width is
     * mWidth minus two chapterRight, height four fifths of that, top centres it vertically; 1080
     * wide with 45 px chapterRight gives 990 by 792, and a 2000 px page puts it at 604.
     */
    private int AD_WIDTH;
    /**
     * Width of the book name in the footer paint, used to centre the name in drawBatteryAndDate.
     */
    private int AD_text_WIDTH;//广告文字宽度   以书名为准
    private int AD_HEIGHT;
    private int top;

    private float statusMarginBottom;
    /**
     * Left x of body lines: marginWidth plus half of the width left over when mVisibleWidth is not
     * a whole number of full-width spaces, computed in measureMarginWidth.
     */
    private float measureMarginWidth;

    public int titleHeight;
    private float chapterRight;
    private SimpleDateFormat sdf;
    private String date;
    private DecimalFormat df;

    /**
     * Battery level from the sticky broadcast, later replaced by updateBattery; drawBatteryAndDate
     * divides it by the broadcast's scale.
     */
    private int level = 0;//电池电量

    /**
     * Set when prePage reaches a chapter start with no earlier chapter; it stops the start-of-book
     * toast from repeating on later backward swipes.
     */
    private boolean m_isfirstPage;
    private boolean m_islastPage;

    private int m_textColor = Color.rgb(50, 65, 78);

    private Paint mPaint;//页面章节内容字体
    private Paint mTitlePaint;//标题字号
    private Paint mChapterPaint;//章节标题字号

    public float lineSpace;//行间距
    public float marginTop;//上边距
    private float mBorderWidth; //电池边框的宽
    private Paint mBatteryPaint;//电量字号

    private Intent batteryInfoIntent;//电池信息

    /**
     * Static, so every instance shares one status; openBook sets OPENING at the start and FINISH
     * when it completes.
     */
    private static Status mStatus = Status.OPENING;
    private Bitmap m_book_bg = null;//背景

    boolean traditionalChinese;
    Activity mActivity;

    /**
     * Lines per page, recomputed by the calculateLineCount methods; getNextLines and getPreLines
     * stop at this count, so it must be set for the right page kind before fetching lines.
     */
    public int mLineCount; // 每页可以显示的行数
    private RectF rect1 = new RectF();
    private RectF rect2 = new RectF();
    public String bookName = "";

    /**
     * currentPage is the page on screen; prePage keeps the page before a forward turn; cancelPage
     * is what cancelPage() restores when a turn is abandoned.
     */
    private TRPage currentPage;
    private TRPage prePage;
    private TRPage cancelPage;//用于取消翻页

    public BookUtil mBookUtil;

    /**
     * Read once from Constant at construction; together with close_AD it decides whether ad pages
     * are inserted between chapters.
     */
    private boolean USE_AD_READCENDET;
    private PageEvent mPageEvent;

    public float m_fontSize;

    long book_id;
    private long chapter_id;
    public float commentViewMarginTop;

    int fontColor = 0;
    int bgColor = 0;

    private int Chapter_height;
    private int Chapter_height2;

    private Resources resources;
    private ReadingConfig config;
    public boolean mIsNight;//是否夜间模式
    public BookChapter chapterItem;
    private String chapterTitle;//章节的标题
    /**
     * Start position of the final page found while scanning a chapter in drawLastChapter.
     */
    long lastPosition = 0;

    private boolean showCommentViewFlag;//添加评论层标记

    private View buyView;
    private View activity_read_line_left;
    private View activity_read_line_right;

    private BaseAd baseAd;
    public boolean close_AD;//免广告购买
    /**
     * Snapshot of the ad container, set by the ad callback below or taken lazily in drawAD when
     * still empty.
     */
    Bitmap adBitmap;
    /**
     * Set whenever a new chapter is drawn and cleared by setRefash_AD after it requests a fresh
     * ad.
     */
    boolean needRefreshAd;
    boolean isLoadingChapter;
    boolean isOpenBook;
    /**
     * Set by drawLastChapter when the final page lacks room for the author-say and comment blocks,
     * so a blank page past the text carries them.
     */
    boolean needsExtraPage;
    private boolean showPrePage;
    private float tendp;

    private Book baseBook;
    private FrameLayout insert_todayone2;
    private PurchaseDialog mPurchaseDialog;
    private int mIsPreview;

    private View mPurchaseLayout;
    private TextView mSupport;
    private BorderTextView mPurchaseOne, mPurchaseSome, mPurchaseVip;

    private String mCommentText;
    private String mCommentNum;
    private String mGiftText;
    private String mGiftNum;

    public String author_name;
    public String author_say_content;
    public String author_id;
    public String author_avatar_url;

    public GiftDialogFragment giftDialogFragment;

    private View authorSayView;
    private TextView tvAuthorName;
    private ImageView ivAuthorAvatar;
    private TextView tvAuthorSay;
    private TextView tvAuthorSayHint;
    private RelativeLayout rl_author_say;
    private ImageView iv_words, iv_author_say_hint;

    private View commentGiftView;
    private ImageView iv_comment, iv_gift, iv_comment_arrow, iv_gift_arrow;
    private TextView tv_comment_title, tv_comment_count, tv_gift_title, tv_gift_count;

    /**
     * Both flags are true during normal reading. IS_CHAPTERLast goes false after swiping forward
     * onto the ad page at a chapter end, IS_CHAPTERFirst after swiping back onto the ad page at a
     * chapter start; currentPage() paints the ad while either is false, and nextPage or prePage
     * set them true again when leaving the ad.
     */
    public boolean IS_CHAPTERLast = true;
    public boolean IS_CHAPTERFirst = true;

    /**
     * Receives the rendered ad view and crops it to a bitmap from y = top for AD_HEIGHT pixels,
     * the image drawAD later scales into the page.
     */
    private BaseAd.GetttAdShowBitamp getttAdShowBitamp = new BaseAd.GetttAdShowBitamp() {
        @Override
        public void getttAdShowBitamp(View views) {
            adBitmap = ViewToBitmapUtil.convertViewToBitmap(views, top, AD_HEIGHT);
            MyToast.Log("TTAdShow", "111");
        }
    };

    /**
     * Builds the last page of the previous chapter once ChapterManager has loaded it from prePage,
     * makes that chapter current, and paints the page into the next bitmap for the backward turn.
     */
    final void drawLastChapter(BookChapter bookChapter, final long chapterId) {
        if (mBookPageWidget == null) {
            return;
        }
        // Requests the coda for this chapter so its author-say and comment/gift counts are cached
        // for the overlays.
        preLoadAuthorSay(book_id, chapterId);
        // 取得数据
        BookUtil bookUtil = getBookUtil(bookChapter, chapterId);

        TRPage page = new TRPage();
        page.setChapter_id(chapterId + "");
        lastPosition = 0;
        if (bookChapter.getIs_preview() == 0) {
            bookUtil.setPostition(0);
            // Scans the whole chapter page by page; the loop ends once the cursor is within two
            // characters of the end, leaving lastPosition at the start of the final page.
            int index = 1;
            while (bookUtil.getPosition() < bookUtil.getBookLen() - 2) {
                lastPosition = bookUtil.getPosition();
                bookUtil.getNextLines1(this, index);
                index++;
            }
            long lastPagePosition;
            // Pages begin one past the cursor value they are read from, matching getNextPage; a
            // scan ending at 4800 gives begin 4801 and the cursor is set back to 4800, while 0
            // means the chapter fits on one page, whose begin is 0.
            if (lastPosition > 0) {
                lastPagePosition = lastPosition + 1;
            } else {
                lastPagePosition = 0;
            }

            bookUtil.setPostition(lastPagePosition - 1);
            // The final page of a multi-page chapter has no chapter heading, so the line count is
            // taken without the title before fetching its lines.
            calculateLineCountNoTitle();
            page.setLines(bookUtil.getNextLines(this));
            page.setEnd(bookUtil.getPosition());
            // Storing the begin on the chapter makes openBook below build currentPage from the
            // final page instead of the first.
            bookChapter.setBegin(lastPagePosition);// 重新设置章节的起始点
            page.setBegin(lastPagePosition);
        } else {
            bookUtil.setPostition(-1);
            page.setBegin(0);
            calculateLineCountWithTitlePreview();
            page.setLines(bookUtil.getNextLines(this));
            page.setEnd(bookUtil.getBookLen());
        }

        // Measures how far the text reaches on this page, counting the heading when it starts the
        // chapter, to decide below whether the overlays fit.
        float textHeight = measureTitleAndContentHeight(page.getBegin() <= 0, bookChapter.chapter_title, page.getLines());
        needRefreshAd = true;
        // chapterItem still refers to the chapter being left, since openBook has not yet replaced
        // it; its stored begin is reset to 0 and saved.
        chapterItem.setChapteritem_begin(0);
        ObjectBoxUtils.addData(chapterItem, BookChapter.class);
        openBook(1, bookChapter, bookUtil);
        // While needsExtraPage is still set from an earlier call, currentPage becomes an empty
        // page past the text (begin at the length, end one further) and the cursor is parked at
        // the length.
        if (needsExtraPage) {
            currentPage = new TRPage();
            currentPage.setChapter_id(bookChapter.getChapter_id() + "");
            currentPage.setBegin(bookUtil.getBookLen());
            currentPage.setEnd(bookUtil.getBookLen() + 1);
            mBookUtil.setPostition(bookUtil.getBookLen());
        }
        IS_CHAPTERFirst = true;
        ChapterManager.getInstance(mActivity).setCurrentChapter(bookChapter);

        // When the backward swipe completes, the coda for the chapter before this one is requested
        // and the next bitmap is repainted.
        mBookPageWidget.setOnSwitchPreListener(new PageWidget.OnSwitchPreListener() {
            @Override
            public void switchPreChapter() {
                BookChapter bookChapter2 = ObjectBoxUtils.getBookChapter(chapterId);
                if (bookChapter2 != null) {
                    long last_chapter = bookChapter2.getLast_chapter();
                    preLoadAuthorSay(book_id, last_chapter);
                }
                currentPage(false);
            }
        });
        // IS_CHAPTERFirst was just set to true, so the current bitmap is repainted with the page
        // openBook built.
        if (!IS_CHAPTERFirst) {
            drawAD(mBookPageWidget.getCurPage());
        } else {
            Bitmap curpage = mBookPageWidget.getCurPage();
            onDraw(curpage, mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
        }

        // Author-say text for this chapter decides how much room the overlays need; without a
        // cached record the fields are blanked, except author_id.
        BookChapterAuthorSay chapterAuthorSay = ObjectBoxUtils.getBookChapterAuthorSay(bookChapter.getChapter_id());
        if (chapterAuthorSay != null) {
            author_name = chapterAuthorSay.getAuthor_name();
            author_say_content = chapterAuthorSay.getAuthor_say();
            author_id = chapterAuthorSay.getAuthor_id();
            author_avatar_url = chapterAuthorSay.getAuthor_avatar();
        } else {
            author_name = "";
            author_say_content = "";
            author_avatar_url = "";
        }
        // measuredHeight stays 0 with no author text, so only the 76dp comment block must fit; if
        // 76dp is 228 px, 1880 visible, 1700 used and a 180 px author view need 408 px against 180
        // left, so a separate page is added.
        int measuredHeight = 0;
        if (!TextUtils.isEmpty(author_say_content)) {
            tvAuthorSay.setText(author_say_content);
            authorSayView.measure(View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY), 0);
            measuredHeight = authorSayView.getMeasuredHeight();
        }
        // 剩余高度放不下作者的话和评论区时，单独追加一页
        if (mVisibleHeight - textHeight < measuredHeight + ImageUtil.dp2px(76)) {
            // The appended page starts at the text length with no lines set, so it counts as the
            // chapter end and leaves the whole body free for the overlays.
            currentPage = new TRPage();
            currentPage.setChapter_id(bookChapter.getChapter_id() + "");
            currentPage.setBegin(bookUtil.getBookLen());
            currentPage.setEnd(bookUtil.getBookLen() + 1);
            IS_CHAPTERLast = true;
            needsExtraPage = true;
        } else {
            currentPage = page;
            needsExtraPage = false;
        }

        // The chosen page goes into the next bitmap, which the widget brings on screen as the turn
        // finishes.
        onDraw(mBookPageWidget.getNextPage(), bookChapter, currentPage, currentPage.getLines());
        m_isfirstPage = false;
    }

    /**
     * Builds the first page of the following chapter once ChapterManager has loaded it from
     * nextPage, makes it current and paints it into the next bitmap for the forward turn.
     */
    final void drawNextChapter(BookChapter bookChapter, final long chapterId) {
        if (mBookPageWidget == null) {
            return;
        }
        preLoadAuthorSay(book_id, chapterId);
        // 取得数据
        BookUtil bookUtil = getBookUtil(bookChapter, chapterId);

        // Cursor -1 with begin 0 is the convention for reading from the chapter's first character;
        // the page gets the heading line count, or the 999-line preview count for preview
        // chapters.
        TRPage page = new TRPage();
        bookUtil.setPostition(-1);
        page.setBegin(0);
        page.setChapter_id(chapterId + "");
        calculateLineCountWithTitle();
        if (bookChapter.is_preview == 1) {
            calculateLineCountWithTitlePreview();
        }
        page.setLines(bookUtil.getNextLines(this));//下一章的文本信息
        page.setEnd(bookUtil.getPosition());

        MyToast.Log("nextChapterId", "22222");
        needRefreshAd = true;

        // The new chapter's stored start is reset to 0 and saved, so reopening it starts on its
        // first page.
        bookChapter.setChapteritem_begin(0);//章节的起始点
        ObjectBoxUtils.addData(bookChapter, BookChapter.class);
        // With a ready BookUtil, openBook adopts it and builds a currentPage; the page built here
        // replaces that currentPage further down.
        openBook(2, bookChapter, bookUtil);

        ChapterManager.getInstance(mActivity).setCurrentChapter(bookChapter);
        // When the forward swipe completes, the coda for the chapter after this one is requested,
        // the next bitmap is repainted, and IS_CHAPTERLast is reset so no ad page is repeated.
        mBookPageWidget.setOnSwitchNextListener(new PageWidget.OnSwitchNextListener() {
            @Override
            public void switchNextChapter() {
                BookChapter bookChapter2 = ObjectBoxUtils.getBookChapter(chapterId);
                if (bookChapter2 != null) {
                    long next_chapter = bookChapter2.getnext_chapter();
                    preLoadAuthorSay(book_id, next_chapter);
                }

                currentPage(false);

                IS_CHAPTERLast = true;
                MyToast.Log("nextChapterId", "444");
            }
        });

        // IS_CHAPTERLast is false when the chapter change was started from the ad page, so the
        // current bitmap keeps the ad; otherwise it is repainted with the page openBook built.
        if (!IS_CHAPTERLast) {
            drawAD(mBookPageWidget.getCurPage());
        } else {
            Bitmap curpage = mBookPageWidget.getCurPage();
            onDraw(curpage, mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
        }
        currentPage = page;

        onDraw(mBookPageWidget.getNextPage(), bookChapter, page, page.getLines());
        m_islastPage = false;
    }

    /**
     * Requires a ReadActivity as context, because it casts it to reach the activity's purchase,
     * comment and author-say layouts. Page geometry is fixed here: height is screen height minus
     * the navigation bar and minus 60dp when a bottom ad is enabled; the status bar height is used
     * as top and bottom margin.
     */
    public PageFactory(Book book, FrameLayout insert_todayone22, Context context, int bottom, int NAVIGATION_BAR_BOTTOM) {
        mActivity = (Activity) context;
        buyView = ((ReadActivity) mActivity).activity_read_purchase_layout;
        baseBook = book;
        bookName = book.getName();
        insert_todayone2 = insert_todayone22;

        mPurchaseDialog = new PurchaseDialog(context, false);
        mBookUtil = new BookUtil();
        config = ReadingConfig.getInstance();//书的配置

        resources = context.getResources();
        USE_AD_READCENDET = Constant.getUSE_AD_READCENDET(mActivity);  //广告
        mHeight = ScreenSizeUtils.getInstance(mActivity).getScreenHeight() - NAVIGATION_BAR_BOTTOM;
        int dp60 = ImageUtil.dp2px(mActivity, 60);

        if (Constant.getUSE_AD_READBUTTOM(mActivity)) {
            mHeight -= dp60;
        }
        Chapter_height2 = ImageUtil.dp2px(mActivity, 25);
        mWidth = ScreenSizeUtils.getInstance(mActivity).getScreenWidth();
        // The clock text is cached as hours and minutes; updateTime compares against it and
        // repaints only when the minute changes.
        sdf = new SimpleDateFormat("HH:mm");//时间格式
        date = sdf.format(new Date());
        // One decimal place for the book progress percent, e.g. 9.5.
        df = new DecimalFormat("#0.0");

        marginWidth = resources.getDimension(R.dimen.readingMarginWidth);//左右边距
        lineSpace = resources.getDimension(R.dimen.reading_line_spacing_medium);//默认行间距
        marginTop = ImageUtil.dp2px(mActivity, 15);
        statusMarginBottom = ImageUtil.dp2px(mActivity, 15);
        marginHeight = ImmersionBar.getStatusBarHeight(mActivity);
        titleHeight = ImageUtil.dp2px(mActivity, 11);
        chapterRight = ImageUtil.dp2px(mActivity, 15);
        // 可用显示区域
        mVisibleWidth = mWidth - marginWidth * 2;
        mVisibleHeight = mHeight - marginHeight * 2;

        Typeface font = config.getTypeface();
        m_fontSize = config.getFontSize();//得到字号
        //title的画笔对象
        mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTitlePaint.setTextAlign(Paint.Align.LEFT);
        mTitlePaint.setTextSize(titleHeight);
        mTitlePaint.setColor(m_textColor);
        mTitlePaint.setAlpha(153);
        mTitlePaint.setTypeface(font);
        mTitlePaint.setSubpixelText(true);
        //画笔对象
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(m_fontSize);
        mPaint.setColor(m_textColor);
        mPaint.setTypeface(font);
        mPaint.setSubpixelText(true);

        Paint mTextAlphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextAlphaPaint.setTextAlign(Paint.Align.LEFT);
        mTextAlphaPaint.setTextSize(resources.getDimension(R.dimen.reading_max_text_size));
        mTextAlphaPaint.setColor(m_textColor);
        mTextAlphaPaint.setTypeface(font);
        mTextAlphaPaint.setSubpixelText(true);
        /**
         * 电池画笔
         */
        mBorderWidth = resources.getDimension(R.dimen.reading_board_battery_border_width);
        mBatteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBatteryPaint.setTextSize(CommonUtil.sp2px(context, 12));
        // 广告文字宽度
        if (AD_text_WIDTH == 0) {
            if (bookName != null) {
                AD_text_WIDTH = (int) mBatteryPaint.measureText(bookName);
            }
        }
        mBatteryPaint.setTypeface(font);
        mBatteryPaint.setTextAlign(Paint.Align.LEFT);
        mBatteryPaint.setColor(m_textColor);
        PercentWidth = (int) mBatteryPaint.measureText("999.9%") + 1;

        mChapterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The heading paint starts slightly larger than the body; drawTitleAndContent may shrink
        // it for long titles and onDraw resets it each paint.
        mChapterPaint.setTextSize(m_fontSize * RATIO);
        mChapterPaint.setFakeBoldText(true);
        mChapterPaint.setTextAlign(Paint.Align.LEFT);
        mChapterPaint.setColor(m_textColor);
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything. It gives the starting level (updateBattery brings later ones) and the scale
        // that drawBatteryAndDate reads.
        batteryInfoIntent = context.getApplicationContext().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryInfoIntent != null) {
            level = batteryInfoIntent.getIntExtra("level", 0);
        }
        // Night mode uses background type 8; otherwise the configured background is used.
        initBg(config.getDayOrNight());
        // Needs mPaint's text size and mVisibleWidth, both set above.
        measureMarginWidth();

        // Sizes the ad area and moves the real ad container to the same top so its on-screen
        // position matches the snapshot drawAD paints at that y.
        if (Constant.getUSE_AD_READCENDET(mActivity)) {
            AD_WIDTH = mWidth - (int) chapterRight * 2;
            AD_HEIGHT = AD_WIDTH * 4 / 5;
            top = (mHeight - AD_HEIGHT) / 2;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) insert_todayone22.getLayoutParams();
            layoutParams.topMargin = top;
            insert_todayone22.setLayoutParams(layoutParams);
            if (!close_AD) {
                getWebViewAD(mActivity);
            }
        }
        // The author-say view is inflated once and never attached; it is measured and drawn into
        // page bitmaps while the matching activity layout takes the taps.
        LayoutInflater authorSayInflater = LayoutInflater.from(mActivity);
        authorSayView = authorSayInflater.inflate(R.layout.activity_read_author_say, null);
        ivAuthorAvatar = (ImageView) authorSayView.findViewById(R.id.iv_author_avatar);
        tvAuthorName = (TextView) authorSayView.findViewById(R.id.tv_author_name);
        tvAuthorSay = (TextView) authorSayView.findViewById(R.id.tv_author_say_content);
        tvAuthorSayHint = (TextView) authorSayView.findViewById(R.id.tv_author_say_hint);
        rl_author_say = (RelativeLayout) authorSayView.findViewById(R.id.rl_author_say);
        iv_words = (ImageView) authorSayView.findViewById(R.id.iv_words);
        iv_author_say_hint = (ImageView) authorSayView.findViewById(R.id.iv_author_say_hint);

        // Same approach for the comment and gift block; these inflated views are also restyled by
        // setBookBg.
        LayoutInflater commentGiftInflater = LayoutInflater.from(mActivity);
        commentGiftView = commentGiftInflater.inflate(R.layout.activity_comment_view, null);
        iv_comment = (ImageView) commentGiftView.findViewById(R.id.iv_comment);
        iv_gift = (ImageView) commentGiftView.findViewById(R.id.iv_gift);
        tv_comment_title = (TextView) commentGiftView.findViewById(R.id.tv_comment_title);
        tv_comment_count = (TextView) commentGiftView.findViewById(R.id.tv_comment_count);
        tv_gift_title = (TextView) commentGiftView.findViewById(R.id.tv_gift_title);
        tv_gift_count = (TextView) commentGiftView.findViewById(R.id.tv_gift_count);
        iv_gift_arrow = (ImageView) commentGiftView.findViewById(R.id.iv_gift_arrow);
        iv_comment_arrow = (ImageView) commentGiftView.findViewById(R.id.iv_comment_arrow);

        // Binds taps on the activity's real comment layout so it works before any chapter-end page
        // is drawn.
        updateCommentView();
    }

    public void hideCommentGiftView() {
        View activityReadComment = ((ReadActivity) mActivity).activity_read_comment_layout;
        activityReadComment.setVisibility(View.GONE);
    }

    public void hideAuthorSayView() {
        View authorSayLayout = ((ReadActivity) mActivity).activity_read_author_say_layout;
        authorSayLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the comment and gift block from the per-book record cached by preLoadAuthorSay and
     * paints it at contentHeight. Without a record the previous strings are kept; null or empty
     * strings become "" and leave the views' existing text.
     */
    public void showCommentGiftView(Bitmap bitmap, float contentHeight) {
        BookCommentGift bookCommentGift = ObjectBoxUtils.getBookCommentGift(book_id);
        if (bookCommentGift != null) {
            mCommentText = bookCommentGift.getCommentText();
            mCommentNum = bookCommentGift.getCommentNum();
            mGiftText = bookCommentGift.getGiftText();
            mGiftNum = bookCommentGift.getGiftNum();
        }
        if (TextUtils.isEmpty(mCommentText)) {
            mCommentText = "";
        }
        if (TextUtils.isEmpty(mCommentNum)) {
            mCommentNum = "";
        }
        if (TextUtils.isEmpty(mGiftText)) {
            mGiftText = "";
        }
        if (TextUtils.isEmpty(mGiftNum)) {
            mGiftNum = "";
        }
        // Background types 7 and 8 and night mode take the dark button shapes so they contrast
        // with the dark page.
        if (config.getBookBgType() == 7 || config.getBookBgType() == 8 || mIsNight) {
            iv_comment.setBackgroundResource(R.drawable.shape_gift_bg_dark);
            iv_gift.setBackgroundResource(R.drawable.shape_gift_bg_dark);
        } else {
            iv_comment.setBackgroundResource(R.drawable.shape_gift_bg);
            iv_gift.setBackgroundResource(R.drawable.shape_gift_bg);
        }

        if (!TextUtils.isEmpty(mCommentText)) {
            tv_comment_title.setText(mCommentText);
        }
        tv_comment_title.setTextColor(getTextColor());
        if (!TextUtils.isEmpty(mCommentNum)) {
            tv_comment_count.setText(mCommentNum);
        }

        tv_comment_count.setTextColor(getTextColor());
        tv_comment_count.setAlpha(0.7f);
        if (!TextUtils.isEmpty(mGiftText)) {
            tv_gift_title.setText(mGiftText);
        }
        tv_gift_title.setTextColor(getTextColor());

        if (!TextUtils.isEmpty(mGiftNum)) {
            tv_gift_count.setText(mGiftNum);
        }
        tv_gift_count.setTextColor(getTextColor());
        tv_gift_count.setAlpha(0.7f);

        drawCommentGiftView(bitmap, (int) contentHeight);
    }

    /**
     * Styles and paints the author-say block at contentHeight, then loads the author's avatar. The
     * avatar arrives asynchronously, so when Glide hands the target a drawable and this chapter is
     * still current, the next bitmap is repainted and the snapshot picks up the image.
     */
    private void showAuthorSayView(Bitmap bitmap, float contentHeight, BookChapter bookChapter) {
        tvAuthorName.setText(author_name);
        tvAuthorName.setTextColor(getTextColor());

        tvAuthorSay.setText(author_say_content);
        tvAuthorSay.setTextColor(getTextColor());
        tvAuthorSay.setAlpha(0.7f);

        tvAuthorSayHint.setTextColor(getTextColor());
        tvAuthorSayHint.setAlpha(0.32f);
        if (config.getBookBgType() == 7 || config.getBookBgType() == 8 || mIsNight) {
            rl_author_say.setBackgroundResource(R.drawable.shape_read_author_say_bg1);
        } else {
            rl_author_say.setBackgroundResource(R.drawable.shape_read_author_say_bg);
        }
        // Only type 8 and night mode switch the words icon and hint badge to their dark versions;
        // type 7 keeps the light ones.
        if (config.getBookBgType() == 8 || mIsNight) {
            iv_words.setImageResource(R.mipmap.iv_words_black);
            iv_author_say_hint.setBackgroundResource(R.drawable.shape_read_author_say_title_bg_1);
        } else {
            iv_words.setImageResource(R.mipmap.iv_words);
            iv_author_say_hint.setBackgroundResource(R.drawable.shape_read_author_say_title_bg);
        }

        drawAuthorSayView(bitmap, authorSayView, contentHeight);

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.hold_user_avatar).error(R.mipmap.hold_user_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().circleCrop();
        // Glide is not started when GlideUtil reports the activity destroyed.
        if (GlideUtil.isDestroy(mActivity)) {
            return;
        }
        Glide.with(mActivity).load(author_avatar_url).error(R.mipmap.hold_user_avatar).apply(options).into(new ImageViewTarget<Drawable>(ivAuthorAvatar) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                ivAuthorAvatar.setImageDrawable(resource);

                if (bookChapter.getChapter_id() == ChapterManager.getInstance(mActivity).getCurrentChapter().getChapter_id()) {
                    currentPage(false);
                }
            }
        });
    }

    /**
     * The painted author block cannot take taps, so the activity's real layout is placed at the
     * same top and height and made clickable. A tap while offline only shows an error; otherwise
     * it opens the author profile unless it is a fast double tap, and in both of those cases
     * pauses speech and auto-reading and marks the pause as comment-triggered.
     */
    private void showAndBindAuthorSayView(int height, int marginTop) {
        View authorSayLayout = ((ReadActivity) mActivity).activity_read_author_say_layout;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) authorSayLayout.getLayoutParams();
        params.topMargin = marginTop;
        params.height = height;
        authorSayLayout.setLayoutParams(params);
        authorSayLayout.setVisibility(View.VISIBLE);
        authorSayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!InternetUtils.internet(mActivity)) {
                    MyToast.ToastError(mActivity, LanguageUtil.getString(mActivity, R.string.read_comment_no_net));
                    return;
                }
                if (!DoubleUtils.isFastDoubleClick()) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, ProfileActivity.class);
                    intent.putExtra("uid", author_id);
                    intent.putExtra("author_name", author_name);
                    mActivity.startActivity(intent);
                }
                TxTtsUtil.pause();
                if (AutoProgress.getInstance().isStarted()) {
                    AutoProgress.getInstance().pause();
                    ((ReadActivity) mActivity).isPauseAutoRead = true;
                }
                ((ReadActivity) mActivity).isPauseWithCommentClick = true;
            }
        });
    }

    /**
     * Places the activity's real comment/gift layout exactly over the painted block and rebinds
     * its two tap targets. Offline taps show an error and stop; other taps open comments or the
     * gift dialog unless it is a fast double tap, and always pause speech and auto-reading.
     */
    private void showAndBindCommentGiftView(int height, int margin) {
        View commentGiftLayout = ((ReadActivity) mActivity).activity_read_comment_layout;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commentGiftLayout.getLayoutParams();
        params.topMargin = margin;
        params.height = height;
        commentGiftLayout.setLayoutParams(params);
        commentGiftLayout.setVisibility(View.VISIBLE);

        View rlComment = ((ReadActivity) mActivity).activity_read_comment_layout.findViewById(R.id.rl_comment);
        View rlGift = ((ReadActivity) mActivity).activity_read_comment_layout.findViewById(R.id.rl_gift);

        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!InternetUtils.internet(mActivity)) {
                    MyToast.ToastError(mActivity, LanguageUtil.getString(mActivity, R.string.read_comment_no_net));
                    return;
                }
                if (!DoubleUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(mActivity, BookCommentActivity.class);
                    intent.putExtra("book_id", book_id);
                    mActivity.startActivity(intent);
                }
                TxTtsUtil.pause();
                if (AutoProgress.getInstance().isStarted()) {
                    AutoProgress.getInstance().pause();
                    ((ReadActivity) mActivity).isPauseAutoRead = true;
                }
                ((ReadActivity) mActivity).isPauseWithCommentClick = true;
                GIOAPI.track("chapter_notified_remark_click");
            }
        });
        rlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!InternetUtils.internet(mActivity)) {
                    MyToast.ToastError(mActivity, LanguageUtil.getString(mActivity, R.string.read_comment_no_net));
                    return;
                }
                if (!DoubleUtils.isFastDoubleClick()) {
                    giftDialogFragment = GiftDialogFragment.newInstance(book_id);
                    giftDialogFragment.showAllowingStateLoss(((ReadActivity) mActivity).getSupportFragmentManager(), "GiftDialogFragment");
                }
                TxTtsUtil.pause();
                if (AutoProgress.getInstance().isStarted()) {
                    AutoProgress.getInstance().pause();
                    ((ReadActivity) mActivity).isPauseAutoRead = true;
                }
                ((ReadActivity) mActivity).isPauseWithCommentClick = true;
                GIOAPI.track("send_chapter_click_number");
            }
        });
    }

    /**
     * Lays the view out at full page width with unconstrained height, shifts the canvas down by
     * contentHeight and draws it there; a block measuring 240 px with contentHeight 1500 covers
     * 1500 to 1740, the range the real layout is then given.
     */
    private void drawCommentGiftView(Bitmap bitmap, int contentHeight) {
        Canvas canvas = new Canvas(bitmap);
        if (commentGiftView == null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            commentGiftView = inflater.inflate(R.layout.activity_comment_view, null);
        }
        commentGiftView.measure(View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY), 0);
        commentGiftView.layout(0, 0, commentGiftView.getMeasuredWidth(), commentGiftView.getMeasuredHeight());
        canvas.save();
        canvas.translate(0, contentHeight);
        commentGiftView.draw(canvas);
        canvas.restore();
        showAndBindCommentGiftView(commentGiftView.getMeasuredHeight(), contentHeight);
    }

    /**
     * Tints the purchase dividers, label and button borders with the body text colour; it returns
     * early until setPurchaseLayout has supplied the views, and setBookBg calls it again on theme
     * changes.
     */
    private void mSupport() {
        View mSupportLineLeftView = activity_read_line_left;
        View mSupportLineRightView = activity_read_line_right;

        if (mSupportLineLeftView == null || mSupportLineRightView == null) {
            return;
        }
        mSupportLineLeftView.setBackgroundColor(mPaint.getColor());
        mSupportLineRightView.setBackgroundColor(mPaint.getColor());

        mSupport.setTextColor(mPaint.getColor());
        mPurchaseVip.setBorder(mPaint.getColor(), new int[]{2, 2, 2, 2}, new int[]{6, 6, 6, 6});
        mPurchaseOne.setBorder(mPaint.getColor(), new int[]{2, 2, 2, 2}, new int[]{6, 6, 6, 6});
        mPurchaseSome.setBorder(mPaint.getColor(), new int[]{2, 2, 2, 2}, new int[]{6, 6, 6, 6});
    }

    /**
     * Stores the purchase views and binds their buttons; openBook toggles mPurchaseLayout, so this
     * has to run before a chapter is opened. The layout's top is mHeight minus 15dp minus 300dp,
     * e.g. 2000 − 45 − 900 = 1055 px at 3 px per dp.
     */
    public void setPurchaseLayout(View purchaseLayout, View left, TextView support, View right, BorderTextView productv, BorderTextView proone, BorderTextView prosome) {
        mPurchaseLayout = purchaseLayout;
        mPurchaseVip = productv;
        mPurchaseOne = proone;
        mPurchaseSome = prosome;
        mSupport = support;
        activity_read_line_left = left;
        activity_read_line_right = right;
        mSupport();
        mPurchaseVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转至会员充值页面
                if (MainHttpTask.getInstance().Gotologin(mActivity)) {
                    Intent intent = new Intent(mActivity, VipRechargeActivity.class);
                    mActivity.startActivity(intent);
                }
            }
        });
        mPurchaseOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 购买当前章节
                purchaseSingleChapter(book_id, chapter_id, 1);
            }
        });
        mPurchaseSome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying several chapters goes through the purchase dialog, starting from the
                // current chapter.
                mPurchaseDialog.initData(book_id, chapter_id, null, null);
                mPurchaseDialog.show();
            }
        });
        RelativeLayout.LayoutParams purchaseLayoutParams = (RelativeLayout.LayoutParams) purchaseLayout.getLayoutParams();
        int paddingTop = (int) (mHeight - statusMarginBottom) - ImageUtil.dp2px(mActivity, 300);
        purchaseLayoutParams.topMargin = paddingTop;
        purchaseLayout.setLayoutParams(purchaseLayoutParams);
    }

    /**
     * Buys chapters after the login check. Any response marks the current chapter as not a
     * preview, saves it, reopens it through ChapterManager so full text replaces the preview, and
     * posts refresh events; the response body is not read and error responses are ignored.
     */
    public void purchaseSingleChapter(long book_id, long chapter_id, int num) {
        if (!MainHttpTask.getInstance().Gotologin(mActivity)) {
            return;
        }
        ReaderParams params = new ReaderParams(mActivity);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", chapter_id);
        params.putExtraParams("num", num + "");
        String paramsJson = params.generateParamsJson();

        HttpUtils.getInstance(mActivity).sendRequestRequestParams("/chapter/buy", paramsJson, true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (chapterItem != null) {
                    chapterItem.is_preview = 0;
                    ObjectBoxUtils.addData(chapterItem, BookChapter.class);
                    ChapterManager.getInstance(mActivity).openCurrentChapter(null, chapterItem, PageFactory.this);
                    EventBus.getDefault().post(new RefreshMine(null));
                    EventBus.getDefault().post(new RefashPageFactoryChapter(chapterItem, null));
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Requests a fresh ad at most once per opened chapter, and not for preview chapters;
     * needRefreshAd is cleared even when ads are off.
     */
    private void setRefash_AD() {
        if (mIsPreview == 0 && needRefreshAd) {
            if (USE_AD_READCENDET && !close_AD) {
                getWebViewAD(mActivity);
            }
            needRefreshAd = false;
        }
    }

    /**
     * Same measure, translate and draw sequence as drawCommentGiftView, at contentHeight, followed
     * by placing the clickable author layout.
     */
    private void drawAuthorSayView(Bitmap bitmap, View authorSayView, float contentHeight) {
        Canvas canvas = new Canvas(bitmap);
        authorSayView.measure(View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY), 0);
        authorSayView.layout(0, 0, authorSayView.getMeasuredWidth(), authorSayView.getMeasuredHeight());
        canvas.save();
        canvas.translate(0, contentHeight);
        authorSayView.draw(canvas);
        canvas.restore();
        showAndBindAuthorSayView(authorSayView.getMeasuredHeight(), (int) contentHeight);
    }

    /**
     * Binds the activity's comment/gift layout taps; it returns quietly when the activity or
     * layout is not ready.
     */
    public void updateCommentView() {
        if (mActivity == null || ((ReadActivity) mActivity).activity_read_comment_layout == null) {
            return;
        }
        final View commentGiftLayout = ((ReadActivity) mActivity).activity_read_comment_layout;
        View replyLayout = commentGiftLayout.findViewById(R.id.rl_comment);
        View giftLayout = commentGiftLayout.findViewById(R.id.rl_gift);
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!InternetUtils.internet(mActivity)) {
                    MyToast.ToastError(mActivity, LanguageUtil.getString(mActivity, R.string.read_comment_no_net));
                    return;
                }
                if (!DoubleUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(mActivity, BookCommentActivity.class);
                    intent.putExtra("book_id", book_id);
                    mActivity.startActivity(intent);
                }
                TxTtsUtil.pause();
                if (AutoProgress.getInstance().isStarted()) {
                    AutoProgress.getInstance().pause();
                    ((ReadActivity) mActivity).isPauseAutoRead = true;
                }
                ((ReadActivity) mActivity).isPauseWithCommentClick = true;
                GIOAPI.track("chapter_notified_remark_click");
            }
        });
        giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!InternetUtils.internet(mActivity)) {
                    MyToast.ToastError(mActivity, LanguageUtil.getString(mActivity, R.string.read_comment_no_net));
                    return;
                }
                if (!DoubleUtils.isFastDoubleClick()) {
                    giftDialogFragment = GiftDialogFragment.newInstance(book_id);
                    giftDialogFragment.showAllowingStateLoss(((ReadActivity) mActivity).getSupportFragmentManager(), "GiftDialogFragment");
                }
                TxTtsUtil.pause();
                if (AutoProgress.getInstance().isStarted()) {
                    AutoProgress.getInstance().pause();
                    ((ReadActivity) mActivity).isPauseAutoRead = true;
                }
                ((ReadActivity) mActivity).isPauseWithCommentClick = true;
            }
        });
    }

    /**
     * Saves the reading position: the current page's begin is written to chapterItem and
     * ChapterManager's current chapter and persisted, so onDraw saves the position on every paint.
     */
    private void setChapterCurrent() {
        if (currentPage != null && chapterItem != null) {
            chapterItem.setChapteritem_begin(currentPage.getBegin());
            ChapterManager.getInstance(mActivity).getCurrentChapter().setChapteritem_begin(currentPage.getBegin());
            ObjectBoxUtils.addData(chapterItem, BookChapter.class);
        }
    }

    /* 上一页**/
    public void prePage() {
        // An ad refresh is requested while the current page starts in the chapter's first half;
        // length 6000 with begin 2500 gives 5000 ≤ 6000.
        if (currentPage.getBegin() * 2 <= mBookUtil.getBookLen()) {
            setRefash_AD();
        }
        // 取得上一页的数据
        boolean chapterStart = currentPage.getBegin() <= 0;
        MyToast.Log("nextChapterId--", chapterStart + "");
        if (chapterStart) {
            // At the first chapter there is nothing to load; the toast appears only on the first
            // attempt.
            if (!ChapterManager.getInstance(mActivity).hasPreChapter()) {
                if (!m_isfirstPage) {
                    MyToast.ToastError(mActivity, LanguageUtil.getString(mActivity, R.string.read_startpage));
                }
                m_isfirstPage = true;
                return;
            }
            cancelPage = currentPage;
            // With ads on and the ad page not yet shown, the current page is repainted and the ad
            // goes into the next bitmap; completing the swipe hides the purchase layout, shows the
            // ad container and sets IS_CHAPTERFirst false, so the next backward swipe loads the
            // previous chapter.
            if (USE_AD_READCENDET && !close_AD && IS_CHAPTERFirst) {
                Bitmap curpage = mBookPageWidget.getCurPage();
                onDraw(curpage, mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
                drawAD(mBookPageWidget.getNextPage());
                mBookPageWidget.setOnSwitchPreListener(new PageWidget.OnSwitchPreListener() {
                    @Override
                    public void switchPreChapter() {
                        PageFactory.this.mPurchaseLayout.setVisibility(View.GONE);
                        PageFactory.this.insert_todayone2.setVisibility(View.VISIBLE);
                        IS_CHAPTERFirst = false;
                    }
                });
                return;
            }
            // Loads the previous chapter: the activity's catalog state moves back one,
            // ChapterManager fetches display order minus one, and its callback draws that
            // chapter's last page; any exception marks the first page.
            try {
                isLoadingChapter = true;
                BookChapter bookChapter = ChapterManager.getInstance(mActivity).mCurrentChapter;
                long last_chapter = bookChapter.getLast_chapter();
                if (mActivity instanceof ReadActivity) {
                    ((ReadActivity) mActivity).mAdapter.current_chapter_id = last_chapter;
                    ((ReadActivity) mActivity).mDisplayOrder--;
                    ((ReadActivity) mActivity).vnotifyDataSetChanged();
                }
                ChapterManager.getInstance(mActivity).getChapter(bookChapter.getDisplay_order() - 1, last_chapter, new ChapterManager.ResultCallBack() {
                    @Override
                    public void callBack(BookUtil result) {
                        drawLastChapter(ObjectBoxUtils.getBookChapter(last_chapter), last_chapter);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                m_isfirstPage = true;
            }
        } else {
            // 读取上一页的内容
            calculateLineCountNoTitle();
            MyToast.Log("IS_CHAPTERLastTT", IS_CHAPTERLast + "");
            // IS_CHAPTERLast false means the ad page after this chapter is showing and currentPage
            // is still the chapter's last page; going back paints the ad as the outgoing bitmap
            // and that page as the incoming one.
            if (IS_CHAPTERLast) {
                m_isfirstPage = false;
                cancelPage = currentPage;
                Bitmap curpage = mBookPageWidget.getCurPage();
                onDraw(curpage, mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
                // When showPrePage is set, the backward read starts from the chapter length rather
                // than the current begin, and the flag is cleared.
                if (showPrePage) {
                    currentPage.setBegin(mBookUtil.getBookLen());
                    showPrePage = false;
                }
                currentPage = getPrePage();
            } else {
                IS_CHAPTERLast = true;
                drawAD(mBookPageWidget.getCurPage());
            }
            onDraw(mBookPageWidget.getNextPage(), mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());

            // The page before another page is not a chapter end, so the comment overlay is hidden.
            showCommentViewFlag = false;
            View commentGiftLayout = ((ReadActivity) mActivity).activity_read_comment_layout;
            commentGiftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Turns forward. Inside a chapter the next page is read from the current page's end; at the
     * chapter end it either shows an ad page or loads the next chapter, whose first page
     * drawNextChapter paints once ChapterManager returns it.
     */
    public void nextPage() {
        if (currentPage == null) {
            return;
        }
        // 本章结尾时进入下一章
        boolean next_page_flag = isChapterEnd() && IS_CHAPTERFirst;
        //添加尾页
        if (next_page_flag) {
            // Before leaving a chapter's final page, checks whether the author-say and 76dp
            // comment blocks fit under its text; if not, the chapter length is raised by one so
            // this turn builds one more page past the text to carry them.
            int measuredHeight = 0;
            if (!TextUtils.isEmpty(author_say_content)) {
                tvAuthorSay.setText(author_say_content);
                authorSayView.measure(View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY), 0);
                measuredHeight = authorSayView.getMeasuredHeight();
            }
            boolean chapterStart = currentPage.getBegin() <= 0;
            float textHeight = measureTitleAndContentHeight(chapterStart, chapterItem.chapter_title, currentPage.getLines());
            if (mVisibleHeight - textHeight < measuredHeight + ImageUtil.dp2px(76)) {
                mBookUtil.setBookLen(mBookUtil.getBookLen() + 1);
                next_page_flag = false;
            }
        }
        // 取得下一页的数据
        if (next_page_flag) {
            // At the last chapter the turn is ignored and islastPage reports true.
            if (!ChapterManager.getInstance(mActivity).hasNextChapter()) {
                m_islastPage = true;
                return;
            }
            //下一页是广告页
            if (USE_AD_READCENDET && !close_AD && IS_CHAPTERLast && mBookPageWidget.Current_Page > 5) {
                cancelPage = currentPage;
                insert_todayone2.setVisibility(View.VISIBLE);
                onDraw(mBookPageWidget.getCurPage(), mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
                prePage = currentPage;
                drawAD(mBookPageWidget.getNextPage());
                mBookPageWidget.setOnSwitchNextListener(new PageWidget.OnSwitchNextListener() {
                    @Override
                    public void switchNextChapter() {
                        IS_CHAPTERLast = false;
                        PageFactory.this.mPurchaseLayout.setVisibility(View.GONE);
                    }
                });
            } else {
                // Loads the next chapter: the activity's catalog state moves forward one,
                // ChapterManager fetches display order plus one, and its callback draws that
                // chapter's first page; exceptions are dropped.
                try {
                    cancelPage = currentPage;
                    isLoadingChapter = true;
                    long next_chapter = mBookUtil.getCurrentChapter().getNext_chapter();
                    if (mActivity instanceof ReadActivity) {
                        ((ReadActivity) mActivity).mAdapter.current_chapter_id = next_chapter;
                        ((ReadActivity) mActivity).mDisplayOrder++;
                        ((ReadActivity) mActivity).vnotifyDataSetChanged();
                    }
                    ChapterManager.getInstance(mActivity).getChapter(mBookUtil.getCurrentChapter().getDisplay_order() + 1, next_chapter, new ChapterManager.ResultCallBack() {
                        @Override
                        public void callBack(BookUtil result) {
                            drawNextChapter(ObjectBoxUtils.getBookChapter(next_chapter), next_chapter);
                        }
                    });
                } catch (Exception e) {
                }
            }
        } else {
            // 读取下一页的内容
            calculateLineCountNoTitle();
            // Normal in-chapter turn: the outgoing bitmap gets the current page, prePage keeps it
            // and the incoming bitmap gets the page read from its end.
            if (IS_CHAPTERFirst) {
                m_islastPage = false;
                cancelPage = currentPage;
                onDraw(mBookPageWidget.getCurPage(), mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
                prePage = currentPage;
                currentPage = getNextPage();
                onDraw(mBookPageWidget.getNextPage(), mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
            } else {
                // Leaving the ad page before a chapter start: the ad becomes the outgoing bitmap
                // and currentPage, still that chapter's first page, the incoming one.
                IS_CHAPTERFirst = true;
                drawAD(mBookPageWidget.getCurPage());
                onDraw(mBookPageWidget.getNextPage(), mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
            }
        }
    }

    /**
     * 判断当前是否为本章最后一页
     *
     * @return
     */
    public boolean isChapterEnd() {
        if (currentPage == null) {
            return true;
        }
        return currentPage.getEnd() >= mBookUtil.getBookLen();
    }

    public boolean isChapterStart() {
        return currentPage.getBegin() <= 0;
    }

    /**
     * Paints an ad page: background, then the ad snapshot scaled from its AD_WIDTH by AD_HEIGHT
     * crop into the rectangle starting at chapterRight, top, then the same footer as text pages
     * with the chapter title in the header. Nothing is drawn in the ad rectangle when no snapshot
     * can be taken.
     */
    private void drawAD(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(getBgBitmap(), 0, 0, null);
        Rect src = new Rect(0, 0, AD_WIDTH, AD_HEIGHT);
        if (adBitmap == null || adBitmap.getHeight() == 0) {
            adBitmap = ViewToBitmapUtil.convertViewToBitmap(insert_todayone2, top, AD_HEIGHT);
        }
        if (adBitmap != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            Rect dis = new Rect((int) chapterRight, top, AD_WIDTH + (int) chapterRight, AD_HEIGHT + top);
            canvas.drawBitmap(adBitmap, src, dis, paint);
        }

        float chapterPercent = (float) (currentPage.getBegin() * 1.0 / mBookUtil.getBookLen());

        if (mPageEvent != null) {
            mPageEvent.changeProgress(chapterPercent);
        }
        // Book progress treats each chapter as equal weight: (order + begin/length) / chapter
        // count; order 9, begin 2500 of 5000 and 100 chapters give 9.5%.
        float percent = (float) ((mBookUtil.getBookLen() * chapterItem.getDisplay_order() + currentPage.getBegin()) * 1.0 / (mBookUtil.getBookLen() * ChapterManager.getInstance(mActivity).mChapterList.size()));
        canvas.drawText(df.format(percent * 100) + "%", mWidth - PercentWidth, mVisibleHeight + marginHeight + titleHeight, mBatteryPaint);

        drawBatteryAndDate(canvas);
        canvas.drawText(changeJIanfan(chapterTitle), marginWidth,
                marginHeight * 2 - ImageUtil.dp2px(mActivity, 10), mBatteryPaint);
        mBookPageWidget.postInvalidate();
    }

    /**
     * Requests an ad through AdHttp on first use and keeps it in baseAd; later calls reuse it.
     * Both paths render into the ad container and report back through the snapshot callback.
     */
    public void getWebViewAD(final Activity mActivity) {
        if (baseAd == null) {
            AdHttp.getWebViewAD(mActivity, 1, 8, new AdHttp.GetBaseAd() {
                @Override
                public void getBaseAd(BaseAd baseAd2) {
                    baseAd = baseAd2;
                    baseAd.setAd(mActivity, insert_todayone2, 0, getttAdShowBitamp);
                }
            });
        } else {
            baseAd.setAd(mActivity, insert_todayone2, 0, getttAdShowBitamp);
        }
    }

    /**
     * Restores the page saved before the turn started; with ads on, the ad container is shown
     * unless both chapter flags are true, i.e. when the abandoned turn leaves an ad page on
     * screen.
     */
    public void cancelPage() {
        currentPage = cancelPage;
        if (USE_AD_READCENDET && !close_AD) {
            if (IS_CHAPTERLast && IS_CHAPTERFirst) {
                insert_todayone2.setVisibility(View.INVISIBLE);
            } else {
                insert_todayone2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the page ending just before the current one: end is begin minus one, the lines come
     * from reading backwards, and begin is where getPreLines leaves the cursor.
     */
    public TRPage getPrePage() {
        mBookUtil.setPostition(currentPage.getBegin());
        TRPage trPage = new TRPage();
        trPage.setChapter_id(chapter_id + "");
        trPage.setEnd(mBookUtil.getPosition() - 1);
        trPage.setLines(getPreLines());
        trPage.setBegin(mBookUtil.getPosition());
        return trPage;
    }

    /**
     * Reads paragraphs backwards through preLine until at least mLineCount lines are collected,
     * wrapping each paragraph forwards with the same width rule as getNextLines. Only the last
     * mLineCount lines are kept; the cursor moves forward past the dropped characters, plus one
     * when not at the chapter start. With 20 lines per page and 23 collected whose first three
     * hold 60 characters, a cursor at 1000 moves to 1061.
     */
    public List<String> getPreLines() {
        List<String> allLines = new ArrayList<>();
        StringBuilder lineString = new StringBuilder();
        char[] lastLineBytes;
        while ((lastLineBytes = mBookUtil.preLine()) != null) {
            List<String> justLine = new ArrayList<>();
            float width = 0;
            for (char word : lastLineBytes) {
                float wordWidth = mPaint.measureText(word + "");
                width += wordWidth;
                if (width > mVisibleWidth) {
                    justLine.add(lineString.toString());
                    lineString = new StringBuilder(word + "");
                    width = wordWidth;
                } else {
                    lineString.append(word);
                }
            }
            if (lineString.length() > 0) {
                justLine.add(lineString.toString());
            }
            allLines.addAll(0, justLine);
            if (allLines.size() >= mLineCount) {
                break;
            }
            lineString = new StringBuilder();
        }
        List<String> largeLines = new ArrayList<>();
        int linesSize = allLines.size() - 1;
        int lineLenght = 0;
        // 只保留最后一页的行数，多读出的字数需要把位置补回去
        for (int i = linesSize; i >= 0; i--) {
            if (largeLines.size() < mLineCount) {
                largeLines.add(0, allLines.get(i));
            } else {
                lineLenght += allLines.get(i).length();
            }
        }

        if (lineLenght > 0) {
            if (mBookUtil.getPosition() > 0) {
                mBookUtil.setPostition(mBookUtil.getPosition() + lineLenght + 1);
            } else {
                mBookUtil.setPostition(mBookUtil.getPosition() + lineLenght);
            }
        }

        return largeLines;
    }

    /**
     * Repaints the incoming bitmap: the ad while an ad page is involved, else the current page,
     * which is skipped while the ad container is visible.
     */
    public void currentPage(Boolean refresh) {
        if (USE_AD_READCENDET && !close_AD && (!IS_CHAPTERFirst || !IS_CHAPTERLast)) {
            drawAD(mBookPageWidget.getNextPage());
        } else if (insert_todayone2.getVisibility() != View.VISIBLE && currentPage != null) {
            Bitmap nextPage = mBookPageWidget.getNextPage();
            onDraw(nextPage, mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
        }
    }

    public PageWidget getPageWidget() {
        return mBookPageWidget;
    }

    /**
     * 绘制页面内容
     */
    public void onDraw(Bitmap bitmap, BookChapter bookChapter, TRPage trPage, List<String> trPageLines) {
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(getBgBitmap(), 0, 0, null);
            mTitlePaint.setColor(getTextColor());
            mPaint.setTextSize(getFontSize());
            mPaint.setColor(getTextColor());
            mBatteryPaint.setColor(getTextColor());
            mChapterPaint.setColor(getTextColor());
            mChapterPaint.setTextSize(getFontSize() * RATIO);
            // Only a page beginning exactly at 0 gets the large chapter heading.
            boolean chapterStart = trPage.getBegin() == 0;
            float top = drawTitleAndContent(chapterStart, bookChapter.getChapter_title(), trPageLines, canvas);
            // Chapter fraction for the progress listener: begin divided by chapter length, so
            // begin 2500 of 5000 reports 0.5.
            float chapterPercent = (float) (trPage.getBegin() * 1.0 / mBookUtil.getBookLen());
            if (mPageEvent != null) {
                mPageEvent.changeProgress(chapterPercent);
            }
            float percent = (float) ((mBookUtil.getBookLen() * bookChapter.getDisplay_order() + trPage.getBegin()) * 1.0 / (mBookUtil.getBookLen() * ChapterManager.getInstance(mActivity).mChapterList.size()));
            String percentV = df.format(percent * 100);
            canvas.drawText(percentV + "%", mWidth - PercentWidth, mVisibleHeight + marginHeight + titleHeight, mBatteryPaint);
            baseBook.setAllPercent(percentV);
            setChapterCurrent();
            drawBatteryAndDate(canvas);
            judgeShowBottomView(bitmap, bookChapter, trPage, top);
            mBookPageWidget.postInvalidate();
        } catch (Exception ex) {
        }
    }

    /**
     * Decides whether the author-say and comment/gift blocks appear under the text ending at y =
     * height. Both need a non-preview chapter whose audit result is not "2", a page reaching the
     * chapter end or belonging to a different chapter id, and over 76dp of room; the author block
     * also needs its own height. With 1880 visible, text to 1500, 76dp at 228 px and a 120 px
     * author view, 380 > 348, so the author block goes at 1500 and comments at 1620.
     */
    private void judgeShowBottomView(Bitmap bitmap, BookChapter bookChapter, TRPage trPage, float height) {
        BookChapterAuthorSay chapterAuthorSay = ObjectBoxUtils.getBookChapterAuthorSay(Long.parseLong(trPage.getChapter_id()));
        if (chapterAuthorSay != null) {
            author_name = chapterAuthorSay.getAuthor_name();
            author_say_content = chapterAuthorSay.getAuthor_say();
            author_id = chapterAuthorSay.getAuthor_id();
            author_avatar_url = chapterAuthorSay.getAuthor_avatar();
        } else {
            author_name = "";
            author_say_content = "";
            author_avatar_url = "";
        }
        int measuredHeight2 = 0;
        if (!TextUtils.isEmpty(author_say_content)) {
            tvAuthorSay.setText(author_say_content);
            authorSayView.measure(View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY), 0);
            measuredHeight2 = authorSayView.getMeasuredHeight();
        }

        if (bookChapter.getIs_preview() != 1 && !"2".equals(bookChapter.getAudit_result())
                && (trPage.getEnd() >= bookChapter.getChapterLength() || !trPage.getChapter_id().equals(bookChapter.getChapter_id() + ""))
                && mVisibleHeight - height > ImageUtil.dp2px(76)) {
            if (!TextUtils.isEmpty(author_say_content)) {
                if (mVisibleHeight - height > ImageUtil.dp2px(76) + measuredHeight2) {
                    showCommentGiftView(bitmap, height + measuredHeight2);
                    showAuthorSayView(bitmap, height, bookChapter);
                }
            } else {
                if (mVisibleHeight - height > ImageUtil.dp2px(76)) {
                    showCommentGiftView(bitmap, height);
                }
                hideAuthorSayView();
            }
        } else {
            hideCommentGiftView();
            hideAuthorSayView();
        }
    }

    /**
     * 当字体大小发生改变时候，需要重新计算本页内容
     */
    public void changeFontSize(int fontsize) {
        m_fontSize = fontsize;
        mPaint.setTextSize(m_fontSize);
        if (config.getPageMode() != SettingDialog.PAGE_MODE_SCROLL) {//非滚动模式
            calculateLineCountWithTitle();
            measureMarginWidth();
            currentPage = getPageForBegin(chapterItem.getBegin());
            currentPage(false);
        }
    }

    /**
     * The cursor goes to one before begin, the same convention getNextPage uses with the previous
     * end, so getNextLines reads from begin; end is wherever the cursor stops.
     */
    public TRPage getPageForBegin(long begin) {
        TRPage trPage = new TRPage();
        trPage.setChapter_id(chapter_id + "");
        trPage.setBegin(begin);
        mBookUtil.setPostition(begin - 1);
        List<String> lines = getNextLines();
        trPage.setLines(lines);
        trPage.setEnd(mBookUtil.getPosition());
        return trPage;
    }

    /**
     * Reads characters forward and wraps when the summed glyph width exceeds mVisibleWidth; with
     * 1000 px and 48 px glyphs, 20 fit (960) and the 21st starts a new line. Newlines end a
     * non-empty line only, so blank lines collapse. Reading stops at mLineCount lines, and when a
     * wrapped character has already started the next line the cursor steps back one so the next
     * page rereads it.
     */
    public List<String> getNextLines() {
        List<String> lines = new ArrayList<String>();
        StringBuilder line = new StringBuilder();
        float width = 0;
        while (mBookUtil.next(true) != -1) {
            char b = (char) mBookUtil.next(false);
            if ((b + "").equals("\n")) {
                if (line.length() > 0) {
                    lines.add(line.toString());
                    line = new StringBuilder();
                    if (lines.size() == mLineCount) {
                        break;
                    }
                    width = 0;
                }
            } else {
                float letterWidth = mPaint.measureText(b + "");
                width += letterWidth;
                if (width > mVisibleWidth) {
                    lines.add(line.toString());
                    line = new StringBuilder(b + "");
                    width = letterWidth;
                } else {
                    line.append(b);
                }
            }
            if (lines.size() == mLineCount) {
                if (line.length() > 0) {
                    mBookUtil.setPostition(mBookUtil.getPosition() - 1); // 回退当前字节的偏移量
                }
                break;
            }
        }
        if (line.length() > 0 && lines.size() < mLineCount) {
            lines.add(line.toString());
        }
        return lines;
    }

    //从当前页的下一页获取数据
    public TRPage getNextPage() {
        mBookUtil.setPostition(currentPage.getEnd());
        TRPage next_page = new TRPage();
        next_page.setChapter_id(chapter_id + "");
        next_page.setBegin(currentPage.getEnd() + 1);
        next_page.setLines(getNextLines());
        next_page.setEnd(mBookUtil.getPosition());
        return next_page;
    }

    /**
     * Only sets the spacing without relaying out; an unknown mode leaves lineSpace unchanged.
     */
    public void setLineSpacingMode(int mode) {
        if (mode == SettingDialog.LINE_SPACING_BIG) {
            lineSpace = resources.getDimension(R.dimen.reading_line_spacing_big);
        } else if (mode == SettingDialog.LINE_SPACING_MEDIUM) {
            lineSpace = resources.getDimension(R.dimen.reading_line_spacing_medium);
        } else if (mode == SettingDialog.LINE_SPACING_SMALL) {
            lineSpace = resources.getDimension(R.dimen.reading_line_spacing_small);
        }
    }

    /**
     * 根据设置类型，重置行间距并重新计算本页内容
     */
    public void changeLineSpacing(int mode) {
        if (mode == SettingDialog.LINE_SPACING_BIG) {
            lineSpace = resources.getDimension(R.dimen.reading_line_spacing_big);
        } else if (mode == SettingDialog.LINE_SPACING_MEDIUM) {
            lineSpace = resources.getDimension(R.dimen.reading_line_spacing_medium);
        } else if (mode == SettingDialog.LINE_SPACING_SMALL) {
            lineSpace = resources.getDimension(R.dimen.reading_line_spacing_small);
        }
        if (config.getPageMode() != SettingDialog.PAGE_MODE_SCROLL) {//非滚动模式
            calculateLineCountWithTitle();
            measureMarginWidth();
            currentPage = getPageForBegin(chapterItem.getBegin());
            currentPage(false);
        }
    }

    /**
     * Constants.read_isSimple is static, so the choice applies wherever changeJIanfan is used; the
     * chapter is re-laid out and repainted in every page mode.
     */
    public void changeTypeface(boolean traditionalChinese) {
        this.traditionalChinese = traditionalChinese;
        Constants.read_isSimple = !this.traditionalChinese;
        calculateLineCountWithTitle();
        measureMarginWidth();
        currentPage = getPageForBegin(chapterItem.getBegin());
        currentPage(false);
    }

    /**
     * In scroll mode the call does nothing, so colours keep their previous values.
     */
    public void changeBookBg(int type) {
        if (config.getPageMode() != SettingDialog.PAGE_MODE_SCROLL) {//滚动时候不产生变化
            setBookBg(type);
            currentPage(false);
        }
    }

    /**
     * Night mode forces background type 8; day restores the configured type. mIsNight changes even
     * when scroll mode blocks the background change.
     */
    public void setDayOrNight(Boolean night) {
        if (night) {
            mIsNight = true;
            changeBookBg(8);
        } else {
            mIsNight = false;
            changeBookBg(config.getBookBgType());
        }
    }

    public void setBookPageBg(int color) {
        if (mBookPageWidget != null) {
            mBookPageWidget.setBgColor(color);
        }
    }

    public void setPageWidget(PageWidget pageWidget) {
        this.mBookPageWidget = pageWidget;
    }

    /**
     * Returns "" for null and the text unchanged when read_isSimple is set; otherwise passes it
     * through JChineseConvertor's s2t, returning the input if that throws IOException.
     */
    public String changeJIanfan(String str) {
        if (str == null) {
            return "";
        }
        if (Constants.read_isSimple) {
            return str;
        }
        try {
            return JChineseConvertor.getInstance()
                    .s2t(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Makes bookChapter current: marks it read, saves it, records it as the book's current
     * chapter, posts a shelf refresh and records history. Types 0 and 3 also rebuild the
     * background. Without a BookUtil the chapter is opened here, laid out from its stored begin
     * and painted; with one, it is adopted and the caller paints. Exceptions and errors are
     * swallowed, which can leave mStatus at OPENING and isLoadingChapter true.
     */
    public void openBook(int type, BookChapter bookChapter, BookUtil bookUtil) {
        try {
            if (type == 0 || type == 3) {
                initBg(config.getDayOrNight());
            }
            ChapterManager.getInstance(mActivity).mCurrentChapter = bookChapter;
            bookChapter.setIs_read(1);
            ObjectBoxUtils.addData(bookChapter, BookChapter.class);
            chapterItem = bookChapter;
            chapterTitle = bookChapter.getChapter_title();
            book_id = bookChapter.getBook_id();
            chapter_id = bookChapter.getChapter_id();
            mIsPreview = bookChapter.getIs_preview();
            baseBook.setCurrent_chapter_displayOrder(bookChapter.getDisplay_order());
            baseBook.setCurrent_chapter_id(chapter_id);
            ObjectBoxUtils.addData(baseBook, Book.class);
            EventBus.getDefault().post(new RefreshShelfCurrent(ProductType.NOVEL.typeVal, baseBook));
            mBookPageWidget.setVisibility(View.VISIBLE);
            mStatus = Status.OPENING;
            if (bookUtil == null) {
                try {
                    // Line count depends on where the page starts: a chapter start has the
                    // heading, a later position does not, and previews override both with 999.
                    mBookUtil.openBook(mActivity, bookChapter, bookName, book_id, chapter_id);
                    if (bookChapter.getBegin() == 0) {
                        calculateLineCountWithTitle();
                    } else {
                        calculateLineCountNoTitle();
                    }
                    if (mIsPreview == 1) {
                        calculateLineCountWithTitlePreview();
                    }
                    currentPage = getPageForBegin(bookChapter.getBegin());
                    onDraw(mBookPageWidget.getNextPage(), mBookUtil.getCurrentChapter(), currentPage, currentPage.getLines());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                if (mIsPreview == 1) {
                    calculateLineCountWithTitlePreview();
                }
                mBookUtil = bookUtil;
                currentPage = getPageForBegin(bookChapter.getBegin());
            }
            // The purchase layout shows only for preview chapters.
            if (mIsPreview == 1) {
                mPurchaseLayout.setVisibility(View.VISIBLE);
            } else {
                mPurchaseLayout.setVisibility(View.GONE);
            }
            isLoadingChapter = false;
            mStatus = Status.FINISH;
            ReadHistory.addReadHistory(true, mActivity, book_id, chapter_id);
        } catch (Exception | Error e) {
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setBookBg(int type) {
        try {
            Bitmap bgBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
            Canvas cv = new Canvas(bgBitmap);
            switch (type) {
                case 0:
                    bgColor = resources.getColor(R.color.read_bg_default);
                    fontColor = resources.getColor(R.color.read_font_default);
                    iv_comment.setImageResource(R.mipmap.iv_read_comment_default);
                    iv_comment_arrow.setImageResource(R.mipmap.iv_read_right_default);
                    iv_gift_arrow.setImageResource(R.mipmap.iv_read_right_default);
                    break;
                case 1:
                    bgColor = resources.getColor(R.color.read_bg_1);
                    fontColor = resources.getColor(R.color.read_font_1);
                    iv_comment.setImageResource(R.mipmap.iv_read_comment_1);
                    iv_comment_arrow.setImageResource(R.mipmap.iv_read_right_1);
                    iv_gift_arrow.setImageResource(R.mipmap.iv_read_right_1);
                    break;
                case 2:
                    bgColor = resources.getColor(R.color.read_bg_2);
                    fontColor = resources.getColor(R.color.read_font_2);
                    iv_comment.setImageResource(R.mipmap.iv_read_comment_2);
                    iv_comment_arrow.setImageResource(R.mipmap.iv_read_right_2);
                    iv_gift_arrow.setImageResource(R.mipmap.iv_read_right_2);
                    break;
                case 3:
                    bgColor = resources.getColor(R.color.read_bg_3);
                    fontColor = resources.getColor(R.color.read_font_3);
                    iv_comment.setImageResource(R.mipmap.iv_read_comment_3);
                    iv_comment_arrow.setImageResource(R.mipmap.iv_read_right_3);
                    iv_gift_arrow.setImageResource(R.mipmap.iv_read_right_3);
                    break;
                case 4:
                    bgColor = resources.getColor(R.color.read_bg_4);
                    fontColor = resources.getColor(R.color.read_font_4);
                    iv_comment.setImageResource(R.mipmap.iv_read_comment_4);
                    iv_comment_arrow.setImageResource(R.mipmap.iv_read_right_4);
                    iv_gift_arrow.setImageResource(R.mipmap.iv_read_right_4);
                    break;
                case 7:
                    bgColor = resources.getColor(R.color.read_bg_7);
                    fontColor = resources.getColor(R.color.read_font_7);
                    iv_comment.setImageResource(R.mipmap.iv_read_comment_5);
                    iv_comment_arrow.setImageResource(R.mipmap.iv_read_right_5);
                    iv_gift_arrow.setImageResource(R.mipmap.iv_read_right_5);
                    break;
                case 8:
                    bgColor = resources.getColor(R.color.read_bg_8);
                    fontColor = resources.getColor(R.color.read_font_8);
                    iv_comment.setImageResource(R.mipmap.iv_read_comment_6);
                    iv_comment_arrow.setImageResource(R.mipmap.iv_read_right_6);
                    iv_gift_arrow.setImageResource(R.mipmap.iv_read_right_6);
                    break;
            }
            ((ReadActivity) mActivity).book_bg.setBackgroundColor(bgColor);
            cv.drawColor(bgColor);
            setBookPageBg(bgColor);

            setM_textColor(fontColor);
            mTitlePaint.setColor(fontColor);
            mPaint.setColor(fontColor);
            insert_todayone2.setBackgroundColor(bgColor);
            mSupport();
            setBgBitmap(bgBitmap);
        } catch (Exception | Error e) {
        }
    }

    public void setBgBitmap(Bitmap BG) {
        this.m_book_bg = BG;
    }

    public Bitmap getBgBitmap() {
        return this.m_book_bg;
    }

    public void setFontSize(int fontSize) {
        m_fontSize = fontSize;
    }

    public void setStatus(Status status) {
        PageFactory.mStatus = status;
    }

    public void setPageEvent(PageEvent pageEvent) {
        this.mPageEvent = pageEvent;
    }

    public static Status getStatus() {
        return mStatus;
    }

    public TRPage getCurrentPage() {
        return currentPage;
    }

    public float getFontSize() {
        return m_fontSize;
    }

    public float getChapterFontSize() {
        return m_fontSize * RATIO;
    }

    public int getTextColor() {
        return m_textColor;
    }

    public float getmVisibleWidth() {
        return mVisibleWidth;
    }

    public Paint getmPaint() {
        return mPaint;
    }

    public int getmLineCount() {
        return mLineCount;
    }

    /**
     * Body lines that fit below the header: (visible height − header − spacing − top margin) /
     * (font + spacing); 1880, 33, 30, 45 with a 48 px font give 1772/78, so 22 lines.
     */
    public int getmLineCountNoTitle() {
        return (int) ((mVisibleHeight - titleHeight - lineSpace - marginTop) / (m_fontSize + lineSpace));
    }

    /**
     * Same as without a heading but also subtracting the heading size and one more spacing; the
     * example loses 48.96 + 30 px and yields 1693.04/78, so 21 lines.
     */
    public int getmLineCountWithTitle() {
        return (int) ((mVisibleHeight - titleHeight - lineSpace - marginTop - mChapterPaint.getTextSize() - lineSpace) / (m_fontSize + lineSpace));
    }

    /**
     * Large enough that a preview chapter reads as one page; drawing then stops at the purchase
     * layout.
     */
    public int getmLineCountWithTitlePreview() {
        return 999;
    }

    public void calculateLineCountNoTitle() {
        mLineCount = getmLineCountNoTitle();
    }

    public void calculateLineCountWithTitle() {
        mLineCount = getmLineCountWithTitle();
    }

    public void calculateLineCountWithTitlePreview() {
        mLineCount = getmLineCountWithTitlePreview();
    }

    public boolean isfirstPage() {
        return m_isfirstPage;
    }

    public boolean islastPage() {
        return m_islastPage;
    }

    /**
     * Recycles the background and both widget bitmaps and drops references; later drawing calls
     * find a null widget, so the factory is not to be reused after this.
     */
    public void clear() {
        try {
            if (m_book_bg != null && !m_book_bg.isRecycled()) {
                m_book_bg.recycle();
                m_book_bg = null;
            }
        } catch (Exception e) {
        }
        try {
            if (mBookPageWidget.getCurPage() != null && !mBookPageWidget.getCurPage().isRecycled()) {
                mBookPageWidget.getCurPage().recycle();
            }
        } catch (Exception e) {
        }
        try {
            if (mBookPageWidget.getNextPage() != null && !mBookPageWidget.getNextPage().isRecycled()) {
                mBookPageWidget.getNextPage().recycle();
            }
        } catch (Exception e) {
        }
        bookName = "";
        chapterItem = null;
        mBookPageWidget = null;
        mPageEvent = null;
        cancelPage = null;
        prePage = null;
        currentPage = null;
    }

    /**
     * Centres whole full-width characters: with 1000 px available and a 48 px space, 1000 % 48 =
     * 40, so lines start 20 px right of marginWidth.
     */
    private void measureMarginWidth() {
        float textWidth = mPaint.measureText("\u3000");
        float margin = mVisibleWidth % textWidth;
        measureMarginWidth = marginWidth + margin / 2;
    }

    public void setM_textColor(int textColor) {
        m_textColor = textColor;
    }

    /**
     * 这里绘画左下角时间 与电池
     *
     * @param canvas
     */
    private void drawBatteryAndDate(Canvas canvas) {
        if (canvas == null) return;
        float bottom = mVisibleHeight + marginHeight + titleHeight;
        //绘制时间
        int dateW = (int) (mBatteryPaint.measureText(date) + mBorderWidth);
        canvas.drawText(date, marginWidth, bottom, mBatteryPaint);
        // Scale comes from the broadcast read at construction; level 50 of 100 fills half the
        // battery.
        int scale = batteryInfoIntent.getIntExtra("scale", 100);
        float p = (float) level / scale;
        float left = marginWidth + dateW + statusMarginBottom;
        float w = CommonUtil.convertDpToPixel(mActivity, 20) - mBorderWidth;
        float h = CommonUtil.convertDpToPixel(mActivity, 10);
        rect1.set(left, bottom - h, left + w, bottom);
        rect2.set(left + mBorderWidth, bottom - h + mBorderWidth, left + w - mBorderWidth, bottom - mBorderWidth);
        canvas.save();
        // Clipping out the inner rectangle makes the filled outer rectangle draw only the border
        // ring.
        canvas.clipRect(rect2, Region.Op.DIFFERENCE);
        canvas.drawRect(rect1, mBatteryPaint);
        canvas.restore();
        rect2.left += mBorderWidth;
        rect2.right -= mBorderWidth;
        // The inner bar is inset once more by the border width and its width scaled by the charge
        // fraction.
        rect2.right = rect2.left + rect2.width() * p;
        rect2.top += mBorderWidth;
        rect2.bottom -= mBorderWidth;
        canvas.drawRect(rect2, mBatteryPaint);
        // The nib is a border-width strip on the right edge of the outline, shortened top and
        // bottom by a quarter of half the battery height.
        int m = (int) CommonUtil.convertDpToPixel(mActivity, 10) / 2;
        rect2.left = rect1.right;
        rect2.top += (m / 4);
        rect2.right = rect2.left + mBorderWidth;
        rect2.bottom -= (m / 4);
        canvas.drawRect(rect2, mBatteryPaint);
        canvas.drawText(bookName, (mWidth - AD_text_WIDTH) / 2, bottom, mBatteryPaint);
    }

    /**
     * 绘制标题和内容
     *
     * @param isTitlePage 是否是标题页（开头页）
     * @return 绘制内容的底部位置
     */
    private float drawTitleAndContent(boolean isTitlePage, String title, List<String> lines, Canvas canvas) {
        float currentLine = marginHeight + marginTop;
        //绘制头部
        canvas.drawText(changeJIanfan(title), marginWidth, currentLine, mTitlePaint);
        currentLine += lineSpace;
        if (lines == null || lines.isEmpty()) {
            return currentLine;
        }
        //绘制标题
        if (isTitlePage) {
            // 标题过长时逐步缩小字号
            for (int i = 100; i > 0; i--) {
                if ((int) mChapterPaint.measureText(title) < mWidth - chapterRight) {
                    break;
                } else {
                    float percent = i / 100f;
                    float cu_text = percent * this.getFontSize();
                    mChapterPaint.setTextSize(cu_text);
                }
            }
            currentLine += mChapterPaint.getTextSize();
            canvas.drawText(changeJIanfan(title), marginWidth, currentLine, mChapterPaint);
            currentLine += lineSpace;
        }
        //绘制正文
        for (String line : lines) {
            currentLine += m_fontSize;
            // While the purchase layout is visible, text stops before the band starting 60dp above
            // it, and the y of the last drawn line is returned so preview overlays sit there.
            if (buyView.getVisibility() == View.VISIBLE && currentLine > (mVisibleHeight - buyView.getMeasuredHeight() - ImageUtil.dp2px(60))) {
                //计算在预览章节情况下的尾页
                currentLine -= m_fontSize;
                return currentLine;
            }
            canvas.drawText(changeJIanfan(line), measureMarginWidth, currentLine, mPaint);
            //行空格
            currentLine += lineSpace;
        }
        return currentLine;
    }

    /**
     * Mirrors drawTitleAndContent's vertical layout without drawing, so fit checks match what gets
     * painted. It can shrink mChapterPaint as a side effect; its preview cut-off leaves out the
     * 60dp band.
     */
    private float measureTitleAndContentHeight(boolean isTitlePage, String title, List<String> lines) {
        float currentLine = marginHeight + marginTop;
        currentLine += lineSpace;
        if (lines == null || lines.isEmpty()) {
            return currentLine;
        }
        //标题
        if (isTitlePage) {
            for (int i = 100; i > 0; i--) {
                if ((int) mChapterPaint.measureText(title) < mWidth - chapterRight) {
                    break;
                } else {
                    float percent = i / 100f;
                    float cu_text = percent * this.getFontSize();
                    mChapterPaint.setTextSize(cu_text);
                }
            }
            currentLine += mChapterPaint.getTextSize() + lineSpace;
        }
        //正文
        for (String line : lines) {
            currentLine += m_fontSize + lineSpace;
            if (buyView.getVisibility() == View.VISIBLE && currentLine > (mVisibleHeight - buyView.getMeasuredHeight())) {
                //计算在预览章节情况下的尾页
                currentLine -= m_fontSize + lineSpace;
                break;
            }
        }
        return currentLine;
    }

    public enum Status {
        OPENING, // 初始化中
        FINISH, // 初始化完成
        FAIL, // 打开失败
    }

    /**
     * Night uses type 8; day uses the configured background type.
     */
    private void initBg(Boolean mode) {
        if (!mode) {
            setBookBg(config.getBookBgType());
        } else {
            setBookBg(8);
        }
    }

    /**
     * Fetches a chapter's coda and caches it: author-say per chapter when the saying is non-empty,
     * comment and gift counts per book when a comment button is present, with gift fields only if
     * a gift button is. Nothing is repainted here, so results appear on the next paint; error
     * responses are ignored.
     */
    public void preLoadAuthorSay(final long book_id, final long chapterId) {
        ReaderParams params = new ReaderParams(mActivity);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", chapterId);
        String paramsJson = params.generateParamsJson();
        HttpUtils.getInstance(mActivity).sendRequestRequestParams("/chapter/coda", paramsJson, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                ChapterCoda chapterCoda = HttpUtils.getGson().fromJson(response, ChapterCoda.class);

                ChapterCoda.TextDTO text = chapterCoda.getText();
                if (text == null) {
                    return;
                }
                if (!TextUtils.isEmpty(text.getSaying())) {
                    BookChapterAuthorSay chapterAuthorSay = new BookChapterAuthorSay();
                    chapterAuthorSay.setChapter_id(chapterId);
                    chapterAuthorSay.setAuthor_id(text.getAuthor_id());
                    chapterAuthorSay.setAuthor_name(text.getAuthor_name());
                    chapterAuthorSay.setAuthor_say(text.getSaying());
                    chapterAuthorSay.setAuthor_avatar(text.getAvatar());
                    ObjectBoxUtils.addData(chapterAuthorSay, BookChapterAuthorSay.class);
                }

                ChapterCoda.ButtonDTO button = chapterCoda.getButton();
                ChapterCoda.GiftButtonDTO giftButton = chapterCoda.getGift_button();
                if (button != null) {
                    String commentNum = chapterCoda.getButton().getComment_num();
                    String commentText = chapterCoda.getButton().getText();

                    BookCommentGift bookCommentGift = new BookCommentGift();
                    bookCommentGift.setBook_id(book_id);
                    bookCommentGift.setCommentText(commentText);
                    bookCommentGift.setCommentNum(commentNum);
                    if (giftButton != null) {
                        String giftText = chapterCoda.getGift_button().getText();
                        String giftNum = chapterCoda.getGift_button().getGift_num();
                        bookCommentGift.setGiftText(giftText);
                        bookCommentGift.setGiftNum(giftNum);
                    }
                    ObjectBoxUtils.addData(bookCommentGift, BookCommentGift.class);
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * In page mode, repaints only when the level changed and a page and widget exist with no turn
     * animating.
     */
    public void updateBattery(int newLevel) {  //更新电池
        if (config.getPageMode() != SettingDialog.PAGE_MODE_SCROLL) {//非滚动模式
            if (currentPage == null || mBookPageWidget == null || mBookPageWidget.isRunning())
                return;
            if (this.level == newLevel)
                return;
            this.level = newLevel;
            currentPage(false);
        }
    }

    /**
     * In page mode, repaints only when the formatted minute changes, skipped during a turn.
     */
    public void updateTime() {
        if (config.getPageMode() != SettingDialog.PAGE_MODE_SCROLL) {//非滚动模式
            if (currentPage == null || mBookPageWidget == null || mBookPageWidget.isRunning())
                return;
            String str = sdf.format(new Date());
            if (!str.equals(date)) {
                this.date = str;
                currentPage(false);
            }
        }
    }

    /**
     * Receives the chapter fraction, begin divided by chapter length, from each text or ad paint.
     */
    public interface PageEvent {
        void changeProgress(float percent);
    }

    /**
     * Opens a chapter into a fresh BookUtil for drawNextChapter and drawLastChapter; an
     * IOException is printed and the unopened util is still returned.
     */
    private BookUtil getBookUtil(BookChapter bookChapter, long chapterId) {
        BookUtil bookUtil = new BookUtil();
        try {
            bookUtil.openBook(mActivity, bookChapter, bookName, book_id, chapterId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bookUtil;
    }
}
