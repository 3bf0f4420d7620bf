/*
 * Shows a text limited to mMaxTextLine lines with a trailing ellipsis and a tappable hint, and
 * switches between that truncated form and the full text with a different hint. A setTextStr call
 * stores mOriginText and posts setTextInternal. That pass lays the text out in a DynamicLayout and
 * measures the last kept line and the hint. It then either sets the text unchanged or lets
 * appendCollapseTextToEnd cut it, and both paths end in initCollapseTextListener, which builds the
 * spans and sets the text. Tapping the hint or calling fullOrNoFull flips mIsInExpandState and
 * rebuilds the text from mOriginText.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.ui.utils.CenteredImageSpan;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;

/**
 * 带展开收缩的自定义TextView
 */
@Instrumented
public class FullTextView extends AppCompatTextView {
    //view宽度
    private float mViewWidth;
    //DynamicLayout文本布局
    private DynamicLayout mLayout;
    //paint
    private TextPaint mPaint;
    private Rect mRect;
    //展开折叠监听
    private OnExpandAndCollapseListener mListener;
    //原始文本
    private CharSequence mOriginText;
    //最大行限制时
    private String mLimitLineText;
    //最大行限制时,limitLineText 的宽度
    private float mMaxLineTextWidth;
    //省略号 展开 收起文本宽度
    private float mCollapseTextWidth;
    //超链
    private ArrayList<Integer> mStartList;
    private ArrayList<Integer> mEndList;
    private ArrayList<ClickableSpan> mLineClickableList;

    /**
     * Set by LinkTouchMovementMethod to whether the last down or up touch landed on a clickable
     * span; performClick reads it to swallow the view's own click in that case.
     */
    private boolean mIsClickSpan;
    //收起状态
    public static final int FULL_EXPAND_STATE = 0;
    //展开状态
    public static final int FUll_COLLAPSE_STATE = 1;
    //End Text 布局位置
    private final int FULL_BEHIND_TEXT = 100;
    private final int FULL_BELOW_TEXT = 101;

    private final int FULL_MAX_LINE = 3;
    /**
     * These initializers read BWNApplication.applicationContext, so it has to be set before any
     * FullTextView is constructed; XML attributes or the setters can replace the values later.
     */
    private final String FULL_EXPAND_TEXT = BWNApplication.applicationContext.getString(com.weltarix.jihua.an.R.string.new_post_more);
    private final String FULL_COLLAPSE_TEXT = BWNApplication.applicationContext.getString(com.weltarix.jihua.an.R.string.new_post_collapse);
    private final String FULL_OMIT_TEXT = "...";
    private final int FULL_TEXT_SIZE = 12;
    private final int FULL_TEXT_COLOR = Color.parseColor("#A8A8A8");

    private int mMaxTextLine = FULL_MAX_LINE;
    private Context mContext;
    //展开文本内容
    private String mExpandText = FULL_EXPAND_TEXT;
    private int mExpandTextColor = FULL_TEXT_COLOR;
    private int mExpandTextSize = FULL_TEXT_SIZE;
    //折叠文本内容
    private String mCollapseText = FULL_COLLAPSE_TEXT;
    private int mCollapseTextSize = FULL_TEXT_SIZE;
    private int mCollapseTextColor = FULL_TEXT_COLOR;
    //展开 折叠 按钮 布局位置
    private int mFullTextGravity = FULL_BEHIND_TEXT;
    //是否显示省略号 是否显示全文按钮
    private boolean mShowOmitText = true;
    private boolean mShowExpandText = true;
    //当前展开折叠状态
    private int mIsInExpandState = FULL_EXPAND_STATE;
    //当前展开折叠按钮文字
    private String mHintText;
    /**
     * When true, initCollapseTextListener covers the first three characters with the top-feed
     * image; only setTextStr(CharSequence, boolean) sets it.
     */
    private boolean mIsTopFeed;

    public FullTextView(@NonNull Context context) {
        this(context, null);
    }

    public FullTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so attributes are read and mPaint is created once per instance,
     * before any text can be set.
     */
    public FullTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    /**
     * 初始化view 的属性.
     * 包括paint的初始化.
     *
     * @param attrs xml 传递的属性集
     */
    private void init(@Nullable AttributeSet attrs) {
        // Only attributes actually given in XML are visited through getIndexCount and getIndex, so
        // any field they do not name keeps its initializer default.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.FullTextView);
        if (ta != null) {
            int cnt = ta.getIndexCount();
            for (int i = 0; i < cnt; i++) {
                int index = ta.getIndex(i);
                // 属性下标对应 R.styleable.FullTextView 中的顺序
                switch (index) {
                    case 7:
                        mMaxTextLine = ta.getInt(index, FULL_MAX_LINE);
                        break;
                    case 3: {
                        mExpandText = ta.getString(index);
                    }
                    break;
                    case 4: {
                        mExpandTextColor = ta.getColor(index, FULL_TEXT_COLOR);
                    }
                    break;
                    case 5: {
                        mExpandTextSize = ta.getInt(index, FULL_TEXT_SIZE);
                    }
                    break;
                    case 0: {
                        mCollapseText = ta.getString(index);
                    }
                    break;
                    case 2: {
                        mCollapseTextSize = ta.getInt(index, FULL_TEXT_SIZE);
                    }
                    break;
                    case 1: {
                        mCollapseTextColor = ta.getColor(index, FULL_TEXT_COLOR);
                    }
                    break;
                    case 6: {
                        mFullTextGravity = ta.getInt(index, FULL_BEHIND_TEXT);
                    }
                    break;
                    case 9: {
                        mShowOmitText = ta.getBoolean(index, true);
                    }
                    break;
                    case 8: {
                        mShowExpandText = ta.getBoolean(index, true);
                    }
                    break;
                    default:
                        break;
                }
            }
            ta.recycle();
        }
        // mPaint starts at the view's text size, and every measuring path resets the size from
        // getTextSize() before use, so later size changes are picked up.
        mPaint = new TextPaint();
        mPaint.setTextSize(getTextSize());
        mRect = new Rect();
    }

    /**
     * 展开收起状态文字 span 监听事件
     */
    public class CollapseClickListener extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            //去除超链接的下划线
            ds.setColor(Color.TRANSPARENT);
            ds.setUnderlineText(false);
        }


        @Override
        @com.growingio.android.sdk.instrumentation.Instrumented
        public void onClick(@NonNull View view) {
            VdsAgent.onClick(this, view);
            // From state 0 the full text plus the collapse hint is shown at once, without the
            // posted layout pass, and onCollapse is called. From state 1, setTextStr re-runs the
            // posted truncation and onExpand is called. setTextStr(CharSequence) leaves mIsTopFeed
            // as it is, and mOriginText already holds the top-feed prefix, so the prefix is not
            // added twice.
            if (mIsInExpandState == FULL_EXPAND_STATE) {
                //if text is collapse,click to expand it
                mIsInExpandState = FUll_COLLAPSE_STATE;
                // Joining with + yields a plain String, so spans in mOriginText do not carry over;
                // isOrigin in initCollapseTextListener is then false, which lets the hint spans be
                // added.
                String content = mOriginText + mCollapseText;
                initCollapseTextListener(content);
                // Lifts any line limit so the TextView itself does not cut the full text.
                setMaxLines(Integer.MAX_VALUE);
                if (mListener != null) {
                    mListener.onCollapse(FullTextView.this);
                }
            } else {
                mIsInExpandState = FULL_EXPAND_STATE;
                setTextStr(mOriginText);
                if (mListener != null) {
                    mListener.onExpand(FullTextView.this);
                }
            }
        }
    }

    /**
     * 文字结尾部分
     */
    private String getLineEndText() {
        // Example: with both flags true and state 0 the result is "..." followed by mExpandText;
        // with both flags false it is empty, and measureCollapseTextWidth then measures a width of
        // 0.
        String str = "";
        if (mShowOmitText) {
            str = FULL_OMIT_TEXT;
        }
        if (mShowExpandText) {
            if (mIsInExpandState == FULL_EXPAND_STATE) {
                str += mExpandText;
            } else {
                str += mCollapseText;
            }
        }
        return str;
    }

    /**
     * 最大行限制时,limitLineText 的宽度,target:第几行
     *
     * @param target 返回指定行对应的文字
     */
    private String getTargetLineText(int target) {
        // Walks the lines of mLayout, which was built from mOriginText, so its offsets index full
        // directly, and each line's text keeps its trailing newline if it has one. A target past
        // the last line, or below zero, never reaches the break and yields the last line's text.
        // Example: lines ending at 10, 22 and 30 with target 1 give full.substring(10, 22).
        int lineCount = mLayout.getLineCount();
        String lineText = "";
        String full = mOriginText.toString();
        int start = 0;
        int end = 0;
        for (int i = 0; i < lineCount; i++) {
            end = mLayout.getLineEnd(i);
            lineText = full.substring(start, end);
            if (i == target) {
                break;
            }
            start = end;
        }
        return lineText;
    }


    /**
     * 测量 End Hint Text 文字的宽度
     */
    private void measureCollapseTextWidth() {
        // This also stores mHintText, which initCollapseTextListener uses to locate the ellipsis,
        // so on the truncation path it must run before that method.
        if (mPaint == null) throw new NullPointerException("Paint not init");
        mPaint.setTextSize(getTextSize());
        mHintText = getLineEndText();
        mCollapseTextWidth = mPaint.measureText(mHintText);
    }

    /**
     * 测量最大行限制时,limitLineText 的宽度
     */
    private void measureMaxLineTextWidth() {
        if (mPaint == null) throw new NullPointerException("Paint not init");
        mPaint.setTextSize(getTextSize());
        // Needs mLayout from setTextInternal; mMaxTextLine - 1 is the zero-based index of the last
        // kept line.
        mLimitLineText = getTargetLineText(mMaxTextLine - 1);
        mMaxLineTextWidth = mPaint.measureText(mLimitLineText);
    }


    /**
     * 初始化折叠时的文字内容
     */
    private void initCollapseTextListener(String content) {
        // Empty input returns without touching the displayed text.
        if (TextUtils.isEmpty(content)) return;
        // Computed before the zero-width space is added, so it tells whether the caller passed the
        // untouched original text.
        boolean isOrigin = TextUtils.equals(content, mOriginText);
        // Makes sure content ends with an appended U+200B; the hint offsets below all count back
        // from it through their trailing - 1.
        if (content.contains("\u200B")) {
            if (content.lastIndexOf("\u200B") != content.length() - 1) {
                content += "\u200B";
            }
        } else {
            content += "\u200B";
        }
        Spannable spannable = initLinkClickState(content);
        // When the text was set through setTextStr(CharSequence, boolean), characters 0 to 3 are
        // the three-character prefix it added, and the image is laid over them.
        if (mIsTopFeed) {
            spannable = initTopFeedIcon(spannable);
        }
        try {
            // Hint spans are added only when content is not the plain original and contains a hint
            // text somewhere, so text that fits in mMaxTextLine lines gets none.
            if (!isOrigin && (content.contains(mExpandText) || content.contains(mCollapseText))) {
                if (content.contains(FULL_OMIT_TEXT) && mIsInExpandState == FULL_EXPAND_STATE) {
                    // Example: "abc...More" plus U+200B has length 11, and mHintText "...More" has
                    // length 7. Then omitStart = 11 - 7 - 1 = 3 and omitEnd = 6, which is exactly
                    // the "...". Clickable spans there are removed so that only the hint reacts.
                    int omitStart = content.length() - mHintText.length() - 1;
                    int omitEnd = omitStart + FULL_OMIT_TEXT.length();
                    ClickableSpan[] spans = spannable.getSpans(omitStart, omitEnd, ClickableSpan.class);
                    int l = spans != null ? spans.length : 0;
                    for (int i = 0; i < l; i++) {
                        spannable.removeSpan(spans[i]);
                    }
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), omitStart, omitEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // Example for state 1: original "abc" plus collapse text "Less" plus U+200B has
                // length 8, so the span runs from 8 - 4 - 1 = 3 to 7, covering exactly "Less" and
                // not the zero-width space.
                if (mIsInExpandState == FULL_EXPAND_STATE) {
                    spannable.setSpan(new CollapseClickListener(), content.length() - mExpandText.length() - 1, content.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(mExpandTextColor), content.length() - mExpandText.length() - 1, content.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    spannable.setSpan(new CollapseClickListener(), content.length() - mCollapseText.length() - 1, content.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(mCollapseTextColor), content.length() - mCollapseText.length() - 1, content.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            setText(spannable);
            // A new LinkTouchMovementMethod is set on each call; it is what turns taps on the
            // spans into clicks.
            setMovementMethod(new LinkTouchMovementMethod());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the top-feed image for the current Constants.ui_isSimple setting on every call,
     * scales it to 43 by 16 dp and lays it over characters 0 to 3 as a centered image span.
     */
    private Spannable initTopFeedIcon(Spannable spannable) {
        Bitmap bitmap;
        if (Constants.ui_isSimple) {
            bitmap = BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), com.weltarix.jihua.an.R.mipmap.iv_top_chs);
        } else {
            bitmap = BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), com.weltarix.jihua.an.R.mipmap.iv_top_cht);
        }
        spannable.setSpan(new CenteredImageSpan(mContext, ImageUtil.imageScale(bitmap, ImageUtil.dp2px(43.0F), ImageUtil.dp2px(16.0F))), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 链接点击事件
     */
    public class LinkTouchMovementMethod extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            Log.i("FullTextView", "=============onTouchEvent:event.getAction() :" + event.getAction());
            // Only down and up are handled here. The touch point becomes a text offset by removing
            // the total padding, adding the scroll offset, then asking the layout for the line and
            // the offset within it. Other actions go straight to LinkMovementMethod and leave
            // mIsClickSpan unchanged.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                // A hit on a span is consumed here: down highlights the span range, up calls
                // onClick on the first span found, and super is skipped, so the span is not
                // clicked twice. A miss clears the selection and falls through to
                // LinkMovementMethod.
                if (link.length != 0) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    }
                    mIsClickSpan = true;
                    return true;
                } else {
                    Selection.removeSelection(buffer);
                    mIsClickSpan = false;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * Wraps the text in a new SpannableString so spans can be added without changing the caller's
     * text.
     */
    private Spannable initLinkClickState(CharSequence text) {
        return new SpannableString(text);
    }

    /**
     * 根据总行数设置折叠或展开后的文本
     */
    private void setTextInternal() {
        // Posting runs the layout work later on the UI thread, when getMeasuredWidth may already
        // be known; each setTextStr call posts its own run, which reads the fields as they are
        // when it runs.
        post(new Runnable() {
            @Override
            public void run() {
                mViewWidth = getMeasuredWidth();
                // A width of 0 falls back to the screen width minus 28 dp, so the layout can still
                // be built before the view is measured.
                if (mViewWidth == 0) {
                    mViewWidth = ScreenSizeUtils.getInstance(mContext).getScreenWidth() - ImageUtil.dp2px(28f);
                }
                // Empty text returns after the width is stored, leaving the displayed text
                // unchanged.
                if (TextUtils.isEmpty(mOriginText)) return;
                mPaint.setTextSize(getTextSize());
                // The layout uses mPaint at the view's text size, the same width and no extra
                // spacing. Its line breaks are the ones used for truncating, and lineCount comes
                // from it, not from the TextView.
                mLayout = new DynamicLayout(mOriginText, mPaint, (int) mViewWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                int lineCount = mLayout.getLineCount();
                // In state 0 the two measurements fill mLimitLineText, mMaxLineTextWidth,
                // mHintText and mCollapseTextWidth, which appendCollapseTextToEnd reads; text of
                // at most mMaxTextLine lines is shown as is, without a hint.
                if (mIsInExpandState == FULL_EXPAND_STATE) {
                    //测量最大行限制时,limitLineText 的宽度
                    measureMaxLineTextWidth();
                    //测量 End Hint Text 文字的宽度
                    measureCollapseTextWidth();

                    if (lineCount <= mMaxTextLine) {
                        initCollapseTextListener(mOriginText.toString());
                        return;
                    }
                    //留出末尾空间，追加“...展开"等收起字样
                    appendCollapseTextToEnd();
                } else {
                    //is expand
                    if (lineCount <= mMaxTextLine) {
                        // In state 1, text that fits needs no collapse hint either.
                        initCollapseTextListener(mOriginText.toString() );
                        return;
                    }
                    String collapse = mOriginText + mCollapseText;
                    initCollapseTextListener(collapse);

                    setMaxLines(Integer.MAX_VALUE);
                }
            }
        });

    }


    /**
     * 在末尾追加省略号及展开字样
     */
    private void appendCollapseTextToEnd() {
        //判断最大行限制时,limitLineText 的宽度与 hintText 宽度的和是否小于控件宽度
        if (mMaxLineTextWidth + mCollapseTextWidth < mViewWidth) {
            // When the last kept line and the hint fit together, the line is kept only up to its
            // first newline, so the hint follows its visible text instead of starting a new line.
            String endText = "";
            //判断是否包含回车换行符,如果有，删除换行符之后的文字
            if (mLimitLineText.contains("\n")) {
                //判断行元素是否含有换行符,有进行截取
                int n = mLimitLineText.indexOf("\n");
                endText = mLimitLineText.substring(0, n);
            } else {
                endText = mLimitLineText;
            }
            for (int i = mMaxTextLine - 2; i >= 0; i--) {
                endText = getTargetLineText(i) + endText;
            }
            String content = endText + mHintText;
            initCollapseTextListener(content);
        } else {
            String realText = "";
            // Otherwise characters of the last line are kept while their summed widths stay below
            // mViewWidth - mCollapseTextWidth. Example: width 300, hint width 60 and characters 20
            // wide each keep 11 characters, since 11 × 20 = 220 < 240 and 12 × 20 = 240 is not.
            float[] rightWidth = new float[mLimitLineText.length()];
            mPaint.getTextWidths(mLimitLineText, rightWidth);
            char[] ch = mLimitLineText.toCharArray();
            float tempWidth = 0;
            StringBuilder reduce = new StringBuilder();
            for (int i = 0; i < rightWidth.length; i++) {
                tempWidth = tempWidth + rightWidth[i];
                if (tempWidth < (mViewWidth - mCollapseTextWidth)) {
                    reduce.append(ch[i]);
                } else {
                    break;
                }
            }
            realText = reduce.toString();
            for (int i = mMaxTextLine - 2; i >= 0; i--) {
                realText = getTargetLineText(i) + realText;
            }
            // The hint from measureCollapseTextWidth goes last, where initCollapseTextListener
            // expects it.
            realText = realText + mHintText;
            initCollapseTextListener(realText);
        }
    }

    /**
     * 设置文字内容
     *
     * @param textContent 文字内容
     */
    public void setTextStr(CharSequence textContent) {
        mOriginText = textContent;
        setTextInternal();
    }

    /**
     * The three-character prefix is added before layout, so it takes part in measuring and line
     * breaking; initTopFeedIcon later draws an image over it.
     */
    public void setTextStr(CharSequence textFeedSpan, boolean isTopFeed) {
        this.mOriginText = textFeedSpan;
        this.mIsTopFeed = isTopFeed;
        if (mIsTopFeed) {
            this.mOriginText = "置顶吧" + this.mOriginText;
        }
        setTextInternal();
    }

    /**
     * Stores the lists, then lays the text out the same way as setTextStr(CharSequence).
     */
    public void setTextStr(CharSequence textContent, ArrayList<Integer> start, ArrayList<Integer> end, ArrayList<ClickableSpan> clickableSpans) {
        mOriginText = textContent;
        mStartList = start;
        mEndList = end;
        this.mLineClickableList = clickableSpans;
        setTextInternal();
    }

    /**
     * 获取当前状态
     *
     * @return mIsInExpandState is expand or collapse
     */
    public int getExpandState() {
        return mIsInExpandState;
    }

    /**
     * 设置文字展开状态
     *
     * @param state 设置文字展开状态
     */
    public void setExpandState(int state) {
        // Only stores the state. It takes effect at the next setTextStr, which truncates in state
        // 0 and shows the full text with the collapse hint in state 1.
        mIsInExpandState = state;
    }

    /**
     * 全文展开按钮字号配置
     */
    public void setExpandTextSize(int mExpandTextSize) {
        // Stores the value; measureCollapseTextWidth measures the hint at getTextSize().
        this.mExpandTextSize = mExpandTextSize;
    }

    /**
     * 全文展开按钮颜色配置
     */
    public void setExpandTextColor(int mExpandTextColor) {
        // Read when initCollapseTextListener colors the expand hint, so it applies from the next
        // text rebuild.
        this.mExpandTextColor = mExpandTextColor;
    }

    /**
     * 设置全文展开按钮内容
     */
    public void setExpandText(String mExpandText) {
        // Rejects null or empty text with a NullPointerException; a new hint applies from the next
        // text rebuild.
        if (TextUtils.isEmpty(mExpandText))
            throw new NullPointerException("expandText can not be null");
        this.mExpandText = mExpandText;
    }

    /**
     * 设置全文收起按钮内容
     */
    public void setCollapseText(String mCollapseText) {
        if (TextUtils.isEmpty(mCollapseText))
            throw new NullPointerException("collapseText can not be null");
        this.mCollapseText = mCollapseText;
    }

    /**
     * 设置全文收起按钮字号配置
     */
    public void setCollapseTextSize(int mCollapseTextSize) {
        this.mCollapseTextSize = mCollapseTextSize;
    }

    /**
     * 设置全文收起按钮颜色配置
     */
    public void setCollapseTextColor(int mCollapseTextColor) {
        this.mCollapseTextColor = mCollapseTextColor;
    }

    /**
     * 设置监听，监听收回展开
     */
    public void setListener(OnExpandAndCollapseListener listener) {
        // onCollapse is called when the full text is shown and onExpand when it returns to the
        // truncated form, and only from a hint tap, not from fullOrNoFull.
        mListener = listener;
    }

    public interface OnExpandAndCollapseListener {
        /**
         * 扩展
         */
        void onExpand(FullTextView FullTextView);

        /**
         * 折叠
         */
        void onCollapse(FullTextView FullTextView);
    }

    /**
     * 切换收起展开状态
     */
    public void fullOrNoFull() {
        // Same switch as CollapseClickListener.onClick, but the listener is not notified.
        if (mIsInExpandState == FULL_EXPAND_STATE) {
            mIsInExpandState = FUll_COLLAPSE_STATE;
            String content = mOriginText + mCollapseText;
            initCollapseTextListener(content);
            setMaxLines(Integer.MAX_VALUE);
        } else {
            mIsInExpandState = FULL_EXPAND_STATE;
            setTextStr(mOriginText);
        }
    }

    /**
     * 获取原始文本内容
     */
    public String getOriginText() {
        // Includes the top-feed prefix when one was added; throws NullPointerException if no text
        // has been set yet.
        return mOriginText.toString();
    }

    @Override
    public boolean performClick() {
        // When the last touch hit a span, this reports the click as handled without calling super,
        // so the view's own OnClickListener does not fire.
        return mIsClickSpan || super.performClick();
    }
}
