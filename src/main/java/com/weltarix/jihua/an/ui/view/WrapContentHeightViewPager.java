package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that takes the height of one page's content instead of filling its parent, so it can
 * sit inside a ScrollView. The page measured is the one given to setPageMinHeight (the current
 * page until then), and the height never falls below the minimum from setMinHeight.
 */
public class WrapContentHeightViewPager extends ViewPager {
    private int mMinHeight;
    private int mPagePosition = -1;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lowest height in px the pager takes, whatever its page measures.
     */
    public void setMinHeight(int minHeight) {
        mMinHeight = Math.max(0, minHeight);
        requestLayout();
    }

    /**
     * Sizes the pager to the page at position and gives that page the minimum height, so a short
     * page still fills the visible area.
     */
    public void setPageMinHeight(int position) {
        mPagePosition = position;
        View page = findPage(position);
        if (page != null) {
            page.setMinimumHeight(mMinHeight);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int position = mPagePosition >= 0 ? mPagePosition : getCurrentItem();
        View page = findPage(position);
        int height = 0;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        if (page != null) {
            page.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = page.getMeasuredHeight();
        } else {
            // Before the first layout the pages have no position yet; the tallest one is used.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), mMinHeight);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * ViewPager places page n at n page widths from the left, so a laid-out child's position
     * follows from its left edge.
     */
    private View findPage(int position) {
        int pageWidth = getMeasuredWidth() + getPageMargin();
        if (pageWidth <= 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            int childPosition = Math.round((child.getLeft() - getPaddingLeft()) / (float) pageWidth);
            if (childPosition == position) {
                return child;
            }
        }
        return null;
    }
}
