/*
 * A generic carousel built in code: a ViewPager fills the frame, and a horizontal row of dots sits
 * over its bottom. setPages copies the data and resets the pager. With more than one item, the
 * adapter reports LOOP_FACTOR times as many pages and maps each page back to an item by modulo. A
 * weakly held TurnTask re-posts itself every mTurningTime ms; touch, attach and detach stop or
 * restart it through mTurning and mCanTurn. initbanner wires the whole banner for a list of
 * PublicIntent.
 */
package com.weltarix.jihua.an.ui.view.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.PublicIntent;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.banner.holder.CBViewHolderCreator;
import com.weltarix.jihua.an.ui.view.banner.holder.Holder;
import com.weltarix.jihua.an.ui.view.banner.listener.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Looping image carousel: a ViewPager whose pages come from a CBViewHolderCreator, a row of dot
 * indicators at the bottom, and optional timed turning that pauses while touched.
 */
public class ConvenientBanner<T> extends FrameLayout {
    /**
     * Pages per data item in loop mode; the pager starts in the middle so it can be swiped either
     * way for a long time.
     */
    private static final int LOOP_FACTOR = 300;

    /**
     * The banner's own copy of the data. The adapter and the dots read their sizes from it, so
     * change it only through setPages.
     */
    private final List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    private OnItemClickListener mOnItemClickListener;
    private int[] mIndicatorRes;
    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final BannerAdapter mAdapter = new BannerAdapter();
    /**
     * One shared runnable, so removeCallbacks can cancel whichever tick is pending.
     */
    private final TurnTask mTurnTask = new TurnTask(this);
    /**
     * Delay between ticks in ms, kept so that touch release and re-attach restart with the same
     * delay.
     */
    private long mTurningTime;
    /**
     * canTurn: turning was requested by startTurning. turning: a turn is currently scheduled.
     */
    private boolean mCanTurn;
    private boolean mTurning;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // Added first, so the dot row added later is drawn over the pages.
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicatorContainer, indicatorParams);
        // The dots follow every page change, whether from a swipe or from TurnTask.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * Binds a banner of server banners: each page shows the item's image, and a tap routes it
     * with PublicIntent.intentBannerTo. actionBanner tells that routing which product the banner
     * belongs to (3 novel, 4 comic, 5 audio). With more than one item the banner turns every
     * turningTime ms.
     */
    @SuppressWarnings("unchecked")
    public static void initbanner(final Activity activity, final List<PublicIntent> banners, ConvenientBanner banner,
                                  int turningTime, int actionBanner) {
        // If any of these arguments is null, the banner is left untouched.
        if (activity == null || banner == null || banners == null) {
            return;
        }
        for (PublicIntent item : banners) {
            if (item != null) {
                // This writes into the caller's own objects, not into copies.
                item.actionBanner = actionBanner;
            }
        }
        // setPages copies banners, while the click listener below keeps the caller's list itself.
        banner.setPages(new CBViewHolderCreator<Holder<PublicIntent>>() {
            @Override
            public Holder<PublicIntent> createHolder() {
                return new ImageHolder(activity);
            }
        }, banners);
        banner.setPageIndicator(new int[]{R.drawable.icon_indicator_no_select, R.drawable.icon_indicator_select});
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The bounds check applies to the caller's list, which is read at tap time.
                if (position >= 0 && position < banners.size() && banners.get(position) != null) {
                    banners.get(position).intentBannerTo(activity);
                }
            }
        });
        // A single page has nowhere to turn, so any earlier turning is stopped.
        if (banners.size() > 1) {
            banner.startTurning(turningTime);
        } else {
            banner.stopTurning();
        }
    }

    /**
     * Page of initbanner: one image with rounded corners, cropped to fill.
     */
    static class ImageHolder implements Holder<PublicIntent> {
        private final Activity mActivity;
        /**
         * createView runs before UpdateUI on the same holder, so this view is set before the image
         * loads into it.
         */
        private ImageView mImageView;

        ImageHolder(Activity activity) {
            mActivity = activity;
        }

        @Override
        public View createView(Context context, int position) {
            mImageView = new ImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void UpdateUI(Context context, int position, PublicIntent data) {
            if (data != null) {
                // Loads with 8 as the rounded-corner argument; a null item leaves the image empty.
                MyGlide.GlideImageRoundedCornersNoSize(8, mActivity, data.getImage(), mImageView);
            }
        }
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        // Cleared and refilled rather than replaced, because the adapter reads mDatas directly.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Once the adapter is set, getItemPosition returning POSITION_NONE makes
        // notifyDataSetChanged rebuild every page from the new data.
        mViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // A multiple of the size, so the first page shown is item 0.
        mViewPager.setCurrentItem(isLooping() ? mDatas.size() * LOOP_FACTOR / 2 : 0, false);
        // The dots need both the data and the drawables, so they are rebuilt here and in
        // setPageIndicator, whichever is called last.
        buildIndicator();
        return this;
    }

    /**
     * res[0] is the dot for other pages, res[1] the dot for the current page.
     */
    public ConvenientBanner setPageIndicator(int[] res) {
        mIndicatorRes = res;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner startTurning(long turningTime) {
        // A restart cancels the pending tick first, so ticks never stack up.
        if (mTurning) {
            stopTurning();
        }
        mTurningTime = turningTime;
        // mCanTurn stays set after stopTurning, which clears only mTurning.
        mCanTurn = true;
        mTurning = true;
        postDelayed(mTurnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        // mCanTurn is left set, so a later touch release or re-attach starts turning again.
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    /**
     * Index in the data of the page shown.
     */
    public int getCurrentItem() {
        // The modulo maps a loop-mode page to its item: with 3 items, page 451 is item 451 % 3 =
        // 1.
        return mDatas.isEmpty() ? -1 : mViewPager.getCurrentItem() % mDatas.size();
    }

    private boolean isLooping() {
        // Looping needs at least two items; a single item shows one static page.
        return mDatas.size() > 1;
    }

    private void buildIndicator() {
        mIndicatorContainer.removeAllViews();
        // No dots are shown unless both drawables are given and there are at least two items.
        if (mIndicatorRes == null || mIndicatorRes.length < 2 || mDatas.size() <= 1) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, params);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicatorRes == null || mIndicatorRes.length < 2) {
            return;
        }
        // With empty data this is -1, which matches no dot.
        int current = getCurrentItem();
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            ((ImageView) mIndicatorContainer.getChildAt(i)).setImageResource(i == current ? mIndicatorRes[1] : mIndicatorRes[0]);
        }
    }

    /**
     * Without an exact height (e.g. wrap_content inside a list header, where a ViewPager would
     * measure to nothing) the banner is 2/5 of its width tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080px gives a height of 432px, capped by an AT_MOST limit.
            int height = width * 2 / 5;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // Passing EXACTLY down gives the ViewPager a real height to fill.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Turning pauses while a finger is down and resumes on release.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Release restarts the full delay, so the next turn comes mTurningTime after the finger
        // lifts.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (mCanTurn) {
                startTurning(mTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (mCanTurn) {
                stopTurning();
            }
        }
        // The event is only watched here; the children still receive it for swipes and taps.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning that a detach paused.
        if (mCanTurn && !mTurning) {
            startTurning(mTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps mCanTurn so turning resumes when the banner is attached again.
        if (mTurning) {
            mTurning = false;
            removeCallbacks(mTurnTask);
        }
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 3dp at density 2.75 is 8.25, and adding 0.5 then truncating
        // gives 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Advances one page per tick; held weakly so a pending tick does not keep the view alive.
     */
    static class TurnTask implements Runnable {
        private final WeakReference<ConvenientBanner> reference;

        TurnTask(ConvenientBanner banner) {
            reference = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            ConvenientBanner banner = reference.get();
            // A cleared reference, stopped turning or empty data ends the chain, because nothing
            // is re-posted.
            if (banner == null || !banner.mTurning || banner.mAdapter.getCount() == 0) {
                return;
            }
            // next is a pager page, not an index into the data.
            int next = banner.mViewPager.getCurrentItem() + 1;
            // Back to the middle before running off the end of the loop.
            if (next >= banner.mAdapter.getCount()) {
                // Example: 3 items give 900 pages, so from page 899 the pager jumps without
                // animation to page 450, which is item 0.
                next = banner.isLooping() ? banner.mDatas.size() * LOOP_FACTOR / 2 : 0;
                banner.mViewPager.setCurrentItem(next, false);
            } else {
                // An animated step while still within range.
                banner.mViewPager.setCurrentItem(next);
            }
            // Re-posts itself; only stopTurning, a detach or the checks above break this chain.
            banner.postDelayed(banner.mTurnTask, banner.mTurningTime);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // 3 items give 900 pages; a single item gives one page, which cannot be swiped.
            return isLooping() ? mDatas.size() * LOOP_FACTOR : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own view, as returned from instantiateItem.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // mDatas cannot be empty here, because getCount is 0 when it is.
            final int realPosition = position % mDatas.size();
            // A new holder for each page, so every page has its own ImageView.
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext(), realPosition);
            holder.UpdateUI(getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports the index in the data, not the pager page.
                        mOnItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as stale, so a data change rebuilds all of them instead of keeping
            // old views.
            return POSITION_NONE;
        }
    }
}
