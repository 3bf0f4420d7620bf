/*
 * A vertical banner widget: a ViewPager on top and a horizontal row of indicator images below,
 * sized and configured from XML attributes. setBannerDatas loads data into the adapter and jumps
 * to a page 30 times the data size, so looping can move in both directions. It then rebuilds the
 * indicators and, if enabled, starts auto-advance. A weakly held Runnable moves the pager forward
 * one page and re-posts itself each interval while isBannerTranslating is set, and touches pause
 * and resume it. onPageSelected maps the pager position modulo the data size onto the indicator
 * row.
 */
package com.weltarix.jihua.an.ui.view.banner_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.R;
import com.weltarix.jihua.an.ui.view.banner_view.adapter.AudioInfoViewAdapter;
import com.weltarix.jihua.an.ui.view.banner_view.adapter.BasePagerAdapter;
import com.weltarix.jihua.an.ui.view.banner_view.model.BannerBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Instrumented
public class BannerView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private boolean mIsShowIndicator; // 是否显示指示器
    private boolean mCanLoop;    // 是否可以循环滑动
    /**
     * Stays false until startTranslate first runs, so touches cannot pause a banner that never
     * auto-scrolled.
     */
    private boolean mCanTurnByUser = false;  // 是否可以由用户进行手动切换
    private boolean mIsAutoTranslate; // 是否自动滚动
    /**
     * Checked by the task on each run, so a run already queued when stopTranslate clears this does
     * nothing and does not re-post.
     */
    private boolean isBannerTranslating;   // 是否正在处于自动滚滚动过程中
    private int mAutoTranslateTime; // 如果自动滚动，具体的滚动間隔
    /**
     * Count from the last setBannerDatas call, used as the modulo divisor that maps pager
     * positions to indicators.
     */
    private int mDataSize;  // 数据大小

    /**
     * Wraps the platform Gravity constants; CENTER's value is the default indicator container
     * gravity when the XML gives none.
     */
    public enum IndicatorGravity {
        START(Gravity.START),
        CENTER(Gravity.CENTER),
        END(Gravity.END);


        private int value;

        IndicatorGravity(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    private int mLastMotionX, mLastMotionY; // 记录用户手指滑动的两个变量
    private BasePagerAdapter mAdapter;  // 自定义的Adapter
    private BasePagerAdapter.OnClickItemListener mItemClickListener; // 条目点击事件监听器

    private int mWidthIndicator;    // 指示器宽度
    private int mHeightIndicator; // 指示器高度
    private int mWidthIndicatorContainer;  // 指示器容器宽度
    private int mHeightIndicatorContainer; // 指示器容器的高度
    private int mWidthInfoView;  // 信息视图的宽度
    private int mHeightInfoView; // 信息视图的高度
    private int mIndicatorContainerGravity; // 指示器所处的位置

    private Drawable mIndicatorSelect; // 处于选中状态的指示器
    private Drawable mIndicatorNoSelect; // 处于未选中状态的指示器

    private BannerTranslateTask mTask; // 自动滚动任务
    private ViewPager mVpAuthorInfoViewContainer; // ViewPager
    private LinearLayout mIndicatorContainer; // 指示器容器


    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because initView applies the sizes and gravity they set.
        readViewParamsFromXML(context, attrs);
        initView(context);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        mTask = new BannerTranslateTask(this);
        this.setOrientation(VERTICAL);
        mVpAuthorInfoViewContainer = new ViewPager(context);
        this.addView(mVpAuthorInfoViewContainer);

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(HORIZONTAL);
        this.addView(mIndicatorContainer);

        // The cast works only after addView, because LinearLayout gives the child its own
        // LayoutParams type when it is added.
        LayoutParams layoutParams = (LayoutParams) mVpAuthorInfoViewContainer.getLayoutParams();
        layoutParams.width = mWidthInfoView;
        layoutParams.height = mHeightInfoView;
        mVpAuthorInfoViewContainer.setLayoutParams(layoutParams);

        LayoutParams indicatorParams = (LayoutParams) mIndicatorContainer.getLayoutParams();
        indicatorParams.width = mWidthIndicatorContainer;
        indicatorParams.height = mHeightIndicatorContainer;
        indicatorParams.gravity = mIndicatorContainerGravity;
        mIndicatorContainer.setLayoutParams(indicatorParams);

        // The adapter starts with no data; setBannerDatas later supplies the real list.
        mAdapter = new AudioInfoViewAdapter(mVpAuthorInfoViewContainer, null);
        mVpAuthorInfoViewContainer.setAdapter(mAdapter);
    }

    /**
     * 在xml布局中读取相关的自定义属性
     */
    private void readViewParamsFromXML(@Nullable Context context, @NonNull AttributeSet attrs) {
        // Attributes are read by styleable index rather than by name, so each index must match the
        // order of the BannerView styleable.
        TypedArray obtainAttributes = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        mCanLoop = obtainAttributes.getBoolean(4, true);
        mIsAutoTranslate = obtainAttributes.getBoolean(3,true);
        if (obtainAttributes.hasValue(2)) {
            mIndicatorSelect = obtainAttributes.getDrawable(2);
        } else {
            mIndicatorSelect = context.getResources().getDrawable(com.weltarix.jihua.an.R.drawable.icon_indicator_select);
        }

        if (obtainAttributes.hasValue(1)) {
            mIndicatorNoSelect = obtainAttributes.getDrawable(1);
        } else {
            mIndicatorNoSelect = context.getResources().getDrawable(com.weltarix.jihua.an.R.drawable.icon_indicator_no_select);
        }

        // WRAP_CONTENT and MATCH_PARENT serve as defaults, so an unset dimension becomes that
        // layout constant instead of a pixel size.
        mWidthIndicator = obtainAttributes.getDimensionPixelOffset(10, LayoutParams.WRAP_CONTENT);
        mHeightIndicator = obtainAttributes.getDimensionPixelOffset(6, LayoutParams.WRAP_CONTENT);

        mWidthIndicatorContainer = obtainAttributes.getDimensionPixelOffset(11, LayoutParams.WRAP_CONTENT);
        mHeightIndicatorContainer = obtainAttributes.getDimensionPixelOffset(7, LayoutParams.WRAP_CONTENT);

        mWidthInfoView = obtainAttributes.getDimensionPixelOffset(12, LayoutParams.MATCH_PARENT);
        mHeightInfoView = obtainAttributes.getDimensionPixelOffset(8, LayoutParams.WRAP_CONTENT);

        mIndicatorContainerGravity = obtainAttributes.getInteger(5, IndicatorGravity.CENTER.getValue());

        mIsShowIndicator = obtainAttributes.getBoolean(9, true);
        // The interval is passed straight to postDelayed, so it is in milliseconds: five seconds
        // unless set.
        mAutoTranslateTime = obtainAttributes.getInteger(0, 5000);
        // Recycle only after the last read, since the TypedArray cannot be used afterwards.
        obtainAttributes.recycle();
    }

    /**
     * 数据集合的获得，以及其他必要的条件初始化
     * @param data 需要用到的数据源
     */
    public void setBannerDatas(ArrayList<BannerBean> data) {
        // A null list counts as size 0, which hides the indicators and starts at page 0.
        int dataSizes = 0;
        if (data != null) {
            dataSizes = data.size();
        }
        mDataSize = dataSizes;
        // With one item, looping is turned off, so the adapter gets canLoop false.
        if (mDataSize == 1) mCanLoop = false;
        // Example: 4 items give page 120, and 120 % 4 = 0, so the banner opens on the first item
        // with about 120 pages of room to swipe back.
        int position = 30 * dataSizes; // 位置选定为数据集大小的30倍

        // 初始化 轮播图数据
        initBannerView(data, position);
        // 初始化指示器
        initIndicatorView(dataSizes);

        if (mIsAutoTranslate) {
            // 开始自动滚动
            startTranslate();
        }
    }

    /**
     * 初始化轮播图信息，比如
     * 1、设置自定义的 Adapter数据源
     * 2、设置点击事件监听器
     * 3、设置是否可以循环滑动
     * 4、设置ViewPager的监听器
     * 5、设置默认显示的条目
     */
    private void initBannerView(ArrayList<BannerBean> data, int position) {
        // The click listener is copied into the adapter here, so setOnItemClickListener must be
        // called before setBannerDatas to take effect.
        mAdapter.setNewData(data);
        mAdapter.setOnClickItemListener(mItemClickListener);
        mAdapter.setCanLoop(mCanLoop);
        // The adapter is set again after its data changes, so the pager rebuilds its pages from
        // the new list before the jump below.
        mVpAuthorInfoViewContainer.setAdapter(mAdapter);
        mVpAuthorInfoViewContainer.setCurrentItem(position);
        mVpAuthorInfoViewContainer.addOnPageChangeListener(this);
    }

    /**
     * 初始化 指示器
     */
    private void initIndicatorView(int count) {
        // Any exception while building the row is printed and swallowed, leaving whatever
        // indicators were added so far.
        try {
            // Clearing first stops repeated calls from adding a second set of dots.
            mIndicatorContainer.removeAllViews();
            // A single item or no items gets no dots, and the hidden container also makes
            // onPageSelected skip its updates.
            if (count <= 1 || !mIsShowIndicator) {
                mIndicatorContainer.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mIndicatorContainer, View.INVISIBLE);
                return;
            }
            mIndicatorContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mIndicatorContainer, View.VISIBLE);
            mIndicatorContainer.setOrientation(HORIZONTAL);

            for (int i = 0; i < count; i++) {
                ImageView mImageView = new ImageView(getContext());
                // This runs after setCurrentItem, so with 4 items the current page 120 gives 120 %
                // 4 = 0 and the first dot is selected.
                if (i == mVpAuthorInfoViewContainer.getCurrentItem() % count) {
                    mImageView.setImageDrawable(mIndicatorSelect);
                } else {
                    mImageView.setImageDrawable(mIndicatorNoSelect);
                }
                mIndicatorContainer.addView(mImageView);
                // The params are read after addView so the LinearLayout's own params are reused; a
                // new WRAP_CONTENT set is only a fallback.
                LinearLayout.LayoutParams layoutParams = (LayoutParams) mImageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                layoutParams.width = mWidthIndicator;
                layoutParams.height = mHeightIndicator;
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                mImageView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分发触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the action is inspected, and events always go on to super, so the ViewPager still
        // receives every touch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = (int) ev.getX();
                mLastMotionY = (int) ev.getY();
                // Pressing pauses auto-scroll, but only once auto-scroll has started.
                if (mCanTurnByUser) {
                    stopTranslate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int deltaX = moveX - mLastMotionX;
                int deltaY = moveY - mLastMotionY;
                // The comparison is signed, so a leftward or upward move can fail it even when it
                // is mostly horizontal.
                if (deltaX > deltaY) {
                    mLastMotionX = moveX;
                    mLastMotionY = moveY;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Lifting, cancelling or leaving the view restarts the timer for a full interval
                // rather than resuming the remaining time.
                if (mCanTurnByUser && mIsAutoTranslate) {
                    startTranslate();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 4 items, page 123 gives 123 % 4 = 3, so the fourth dot is selected; with 0
        // items the divisor is avoided and 0 is used.
        int currentItem = mDataSize == 0 ? 0 : position % mDataSize;

        if (mIndicatorContainer.getVisibility() == View.VISIBLE && currentItem < mDataSize) {
            int childCount = mIndicatorContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ImageView indicator = (ImageView) mIndicatorContainer.getChildAt(i);
                if (i == currentItem) {
                    indicator.setImageDrawable(mIndicatorSelect);
                } else {
                    indicator.setImageDrawable(mIndicatorNoSelect);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 开始自动滚动
     */
    private void startTranslate() {
        // The pending task is removed first, so repeated starts leave only one task in the queue.
        if (isBannerTranslating) {
            stopTranslate();
        }
        // Setting this flag from here on lets touches pause and resume the auto-scroll.
        this.mCanTurnByUser = true;
        isBannerTranslating = true;
        postDelayed(mTask, mAutoTranslateTime);
    }

    /**
     * 结束自动滚动
     */
    private void stopTranslate() {
        isBannerTranslating = false;
        removeCallbacks(mTask);
    }

    /**
     * 轮播任务 进行自动轮播
     */
    static class BannerTranslateTask implements Runnable {
        /**
         * The task is held by the view's handler queue, so it refers to the view only weakly and
         * does nothing once the view is gone.
         */
        private final WeakReference<BannerView> reference;

        BannerTranslateTask(BannerView reference) {
            this.reference = new WeakReference<BannerView>(reference);
        }

        @Override
        public void run() {
            BannerView bannerView = reference.get();
            if (bannerView != null && bannerView.mVpAuthorInfoViewContainer != null &&
                    bannerView.isBannerTranslating) {
                // The index only increases; looping depends on the adapter's large page count and
                // the modulo mapping, not on wrapping here.
                int nextItem = bannerView.mVpAuthorInfoViewContainer.getCurrentItem() + 1;
                bannerView.mVpAuthorInfoViewContainer.setCurrentItem(nextItem);
                // Re-posting the same mTask instance lets a single removeCallbacks in
                // stopTranslate cancel the chain.
                bannerView.postDelayed(bannerView.mTask, bannerView.mAutoTranslateTime);
            }
        }
    }

    /**
     * 设置点击事件监听器
     */
    public void setOnItemClickListener(BasePagerAdapter.OnClickItemListener listener) {
        mItemClickListener = listener;
    }

    /**
     * 更新相关的数据
     */
    public void updateBannerView (ArrayList <BannerBean>data){
        // Unlike setBannerDatas, this keeps the current page, indicators, auto-scroll and
        // mDataSize, so indicator mapping still uses the previous count.
        mAdapter.setViewHolderChange(true);
        mAdapter.setNewData(data);
    }

    /**
     * Exposes the shared adapter instance, so outside changes to it affect the pager directly.
     */
    public BasePagerAdapter getAdapter(){
        return mAdapter;
    }
}
