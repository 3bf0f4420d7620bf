package com.weltarix.jihua.an.ui.read.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.ReadingConfig;
import com.weltarix.jihua.an.ui.read.util.PageFactory;
import com.weltarix.jihua.an.ui.utils.MyShape;

/**
 * Reader settings panel: font size, background, page-turn mode, line spacing, simplified or
 * traditional text, and the entry to auto-read. Choices are saved in ReadingConfig and passed to
 * ReadActivity through SettingListener.
 */
public class SettingDialog extends FullScreenDialog {

    /**
     * Page-turn modes kept in ReadingConfig.getPageMode(). 4 is the scroll mode that PageFactory
     * treats specially.
     */
    public static final int PAGE_MODE_SIMULATION = 0;
    public static final int PAGE_MODE_COVER = 1;
    public static final int PAGE_MODE_SLIDE = 2;
    public static final int PAGE_MODE_NONE = 3;
    public static final int PAGE_MODE_SCROLL = 4;

    /**
     * Line spacing modes, as PageFactory.changeLineSpacing reads them.
     */
    public static final int LINE_SPACING_SMALL = 1;
    public static final int LINE_SPACING_MEDIUM = 2;
    public static final int LINE_SPACING_BIG = 3;

    /**
     * Smallest font size in sp; the largest is R.dimen.reading_max_text_size.
     */
    private static final int FONT_SIZE_MIN_SP = 12;

    @BindView(R.id.tv_subtract)
    View tv_subtract;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_add)
    View tv_add;
    @BindView(R.id.iv_bg_default)
    View iv_bg_default;
    @BindView(R.id.iv_bg_1)
    View iv_bg1;
    @BindView(R.id.iv_bg_2)
    View iv_bg2;
    @BindView(R.id.iv_bg_3)
    View iv_bg3;
    @BindView(R.id.iv_bg_4)
    View iv_bg4;
    @BindView(R.id.iv_bg_7)
    View iv_bg7;
    @BindView(R.id.iv_bg_8)
    View iv_bg8;
    @BindView(R.id.iv_bg_default_select)
    View iv_bg_default_select;
    @BindView(R.id.iv_bg_1_select)
    View iv_bg1_select;
    @BindView(R.id.iv_bg_2_select)
    View iv_bg2_select;
    @BindView(R.id.iv_bg_3_select)
    View iv_bg3_select;
    @BindView(R.id.iv_bg_4_select)
    View iv_bg4_select;
    @BindView(R.id.iv_bg_7_select)
    View iv_bg7_select;
    @BindView(R.id.iv_bg_8_select)
    View iv_bg8_select;
    @BindView(R.id.tv_simulation)
    TextView tv_simulation;
    @BindView(R.id.tv_cover)
    TextView tv_cover;
    @BindView(R.id.tv_slide)
    TextView tv_slide;
    @BindView(R.id.tv_none)
    TextView tv_none;
    @BindView(R.id.tv_shangxia)
    TextView tv_shangxia;
    @BindView(R.id.margin_big)
    View margin_big;
    @BindView(R.id.margin_medium)
    View margin_medium;
    @BindView(R.id.margin_small)
    View margin_small;
    @BindView(R.id.margin_big_tv)
    View margin_big_tv;
    @BindView(R.id.margin_medium_tv)
    View margin_medium_tv;
    @BindView(R.id.margin_small_tv)
    View margin_small_tv;
    @BindView(R.id.auto_read_layout)
    View auto_read_layout;
    @BindView(R.id.dialog_read_setting_layout)
    View dialog_read_setting_layout;
    @BindView(R.id.jianti)
    TextView jianti;
    @BindView(R.id.fanti)
    TextView fanti;
    @BindView(R.id.tv_jianfan)
    TextView tv_jianfan;

    private ReadActivity mContext;
    private ReadingConfig config;
    private PageFactory pageFactory;
    private ProgressBar progressBar;
    private SettingListener mSettingListener;

    /**
     * The context must be the ReadActivity that owns the page factory, since auto-read turns its
     * pages. The book is not read here; the page factory carries it.
     */
    public SettingDialog(Context context, Book book) {
        this(context, R.style.setting_dialog);
        mContext = (ReadActivity) context;
    }

    public SettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_read_setting);
        ButterKnife.bind(this);
        dialog_read_setting_layout.setBackground(MyShape.setMyshapeStroke(mContext, 12, 12,
                0, 0, 1, ContextCompat.getColor(mContext, R.color.graybg), Color.WHITE));
        // Full display width, docked at the bottom.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        config = ReadingConfig.getInstance();
        initViewsFromConfig();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The config may have changed elsewhere (e.g. night mode) while the panel was closed.
        if (config != null) {
            initViewsFromConfig();
        }
    }

    private void initViewsFromConfig() {
        tv_size.setText(String.valueOf(pxToSp(config.getFontSize())));
        selectBg(config.getBookBgType());
        selectPageMode(config.getPageMode());
        selectLineSpacing(config.getLineSpacingMode());
        selectTypeface(!Constants.read_isSimple);
    }

    private int pxToSp(float px) {
        float scaled = mContext.getResources().getDisplayMetrics().scaledDensity;
        return Math.round(px / scaled);
    }

    private float spToPx(int sp) {
        return sp * mContext.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Steps the font size by 1 sp within [FONT_SIZE_MIN_SP, reading_max_text_size].
     */
    private void changeFontSize(boolean bigger) {
        int sp = pxToSp(config.getFontSize());
        int maxSp = pxToSp(mContext.getResources().getDimension(R.dimen.reading_max_text_size));
        sp = bigger ? sp + 1 : sp - 1;
        if (sp < FONT_SIZE_MIN_SP || sp > maxSp) {
            return;
        }
        float px = spToPx(sp);
        config.setFontSize(px);
        tv_size.setText(String.valueOf(sp));
        if (mSettingListener != null) {
            mSettingListener.changeFontSize((int) px);
        }
    }

    private void changeBg(int type) {
        config.setBookBgType(type);
        selectBg(type);
        if (mSettingListener != null) {
            mSettingListener.changeBookBg(type);
        }
    }

    private void selectBg(int type) {
        iv_bg_default_select.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        iv_bg1_select.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        iv_bg2_select.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        iv_bg3_select.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        iv_bg4_select.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        iv_bg7_select.setVisibility(type == 7 ? View.VISIBLE : View.GONE);
        iv_bg8_select.setVisibility(type == 8 ? View.VISIBLE : View.GONE);
    }

    private void changePageMode(int mode) {
        config.setPageMode(mode);
        selectPageMode(mode);
        if (pageFactory != null && pageFactory.getPageWidget() != null) {
            pageFactory.getPageWidget().setPageMode(mode);
            pageFactory.currentPage(false);
        }
    }

    private void selectPageMode(int mode) {
        tv_simulation.setSelected(mode == PAGE_MODE_SIMULATION);
        tv_cover.setSelected(mode == PAGE_MODE_COVER);
        tv_slide.setSelected(mode == PAGE_MODE_SLIDE);
        tv_none.setSelected(mode == PAGE_MODE_NONE);
        tv_shangxia.setSelected(mode == PAGE_MODE_SCROLL);
    }

    private void changeLineSpacing(int mode) {
        config.setLineSpacingMode(mode);
        selectLineSpacing(mode);
        if (mSettingListener != null) {
            mSettingListener.changeLineSpacing(mode);
        }
    }

    private void selectLineSpacing(int mode) {
        margin_big.setSelected(mode == LINE_SPACING_BIG);
        margin_big_tv.setSelected(mode == LINE_SPACING_BIG);
        margin_medium.setSelected(mode == LINE_SPACING_MEDIUM);
        margin_medium_tv.setSelected(mode == LINE_SPACING_MEDIUM);
        margin_small.setSelected(mode == LINE_SPACING_SMALL);
        margin_small_tv.setSelected(mode == LINE_SPACING_SMALL);
    }

    /**
     * Saves the choice under the "fanti" preference that ReadActivity reads on start.
     */
    private void changeTypeface(boolean traditionalChinese) {
        if (traditionalChinese == !Constants.read_isSimple) {
            return;
        }
        ShareUitls.putBoolean(mContext, "fanti", traditionalChinese);
        selectTypeface(traditionalChinese);
        if (mSettingListener != null) {
            mSettingListener.changeTypeFace(traditionalChinese);
        }
    }

    private void selectTypeface(boolean traditionalChinese) {
        jianti.setSelected(!traditionalChinese);
        fanti.setSelected(traditionalChinese);
    }

    /**
     * Starts auto-read on the progress bar given through setProgressBar; each full bar turns one
     * page. Auto-read stops at the last page of the book.
     */
    private void startAutoRead() {
        if (progressBar == null || pageFactory == null) {
            return;
        }
        GIOAPI.track(GIOAPI.AutoReadingOpenNumber);
        dismiss();
        AutoProgress.getInstance().start(progressBar, new AutoProgress.ProgressCallback() {
            @Override
            public void onPageTimeUp() {
                if (pageFactory.islastPage()) {
                    AutoProgress.getInstance().stop();
                    return;
                }
                pageFactory.nextPage();
                pageFactory.currentPage(false);
                if (pageFactory.getPageWidget() != null) {
                    pageFactory.getPageWidget().postInvalidate();
                }
            }
        });
    }

    @OnClick({R.id.tv_subtract, R.id.tv_add, R.id.iv_bg_default, R.id.iv_bg_1, R.id.iv_bg_2, R.id.iv_bg_3,
            R.id.iv_bg_4, R.id.iv_bg_7, R.id.iv_bg_8, R.id.tv_simulation, R.id.tv_cover, R.id.tv_slide,
            R.id.tv_none, R.id.tv_shangxia, R.id.margin_big, R.id.margin_medium, R.id.margin_small,
            R.id.auto_read_layout, R.id.jianti, R.id.fanti})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_subtract:
                changeFontSize(false);
                break;
            case R.id.tv_add:
                changeFontSize(true);
                break;
            case R.id.iv_bg_default:
                changeBg(0);
                break;
            case R.id.iv_bg_1:
                changeBg(1);
                break;
            case R.id.iv_bg_2:
                changeBg(2);
                break;
            case R.id.iv_bg_3:
                changeBg(3);
                break;
            case R.id.iv_bg_4:
                changeBg(4);
                break;
            case R.id.iv_bg_7:
                changeBg(7);
                break;
            case R.id.iv_bg_8:
                changeBg(8);
                break;
            case R.id.tv_simulation:
                changePageMode(PAGE_MODE_SIMULATION);
                break;
            case R.id.tv_cover:
                changePageMode(PAGE_MODE_COVER);
                break;
            case R.id.tv_slide:
                changePageMode(PAGE_MODE_SLIDE);
                break;
            case R.id.tv_none:
                changePageMode(PAGE_MODE_NONE);
                break;
            case R.id.tv_shangxia:
                changePageMode(PAGE_MODE_SCROLL);
                break;
            case R.id.margin_big:
                changeLineSpacing(LINE_SPACING_BIG);
                break;
            case R.id.margin_medium:
                changeLineSpacing(LINE_SPACING_MEDIUM);
                break;
            case R.id.margin_small:
                changeLineSpacing(LINE_SPACING_SMALL);
                break;
            case R.id.auto_read_layout:
                startAutoRead();
                break;
            case R.id.jianti:
                changeTypeface(false);
                break;
            case R.id.fanti:
                changeTypeface(true);
                break;
        }
    }

    public void setPageFactory(PageFactory pageFactory) {
        this.pageFactory = pageFactory;
    }

    /**
     * The bar that auto-read fills for each page (ReadActivity's auto_read_progress_bar).
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setSettingListener(SettingListener settingListener) {
        this.mSettingListener = settingListener;
    }

    public interface SettingListener {
        void changeSystemBright(Boolean isSystem, float brightness);

        void changeFontSize(int fontSize);

        /**
         * Takes the traditional-Chinese flag, as PageFactory.changeTypeface does.
         */
        void changeTypeFace(boolean traditionalChinese);

        void changeBookBg(int type);

        void changeLineSpacing(int mode);
    }
}
