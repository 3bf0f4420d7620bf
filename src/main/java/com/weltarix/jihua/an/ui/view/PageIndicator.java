package com.weltarix.jihua.an.ui.view;

import androidx.viewpager.widget.ViewPager;

/**
 * Each indicator is also a page change listener, so it receives the pager's scroll and selection
 * callbacks and can forward them to the listener set below.
 */
public interface PageIndicator  extends ViewPager.OnPageChangeListener {
    
    /**
     * Bind the indicator to a ViewPager.
     */
    void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     */
    void setViewPager(ViewPager view,int initialPosition);
    
    /**
     * Set the current page of both the ViewPager and indicator.
     */
    void setCurrentItem(int item);
    void notifyDataSetChanged();

    /**
     * Set a page change listener which will receive forwarded events.
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    
}
