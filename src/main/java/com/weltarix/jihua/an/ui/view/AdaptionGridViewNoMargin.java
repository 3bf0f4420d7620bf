/*
 * A GridView that reports the full height of all its rows instead of scrolling, and gives each
 * instance a shared item selector with focus turned off.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.weltarix.jihua.an.R;

public class AdaptionGridViewNoMargin extends GridView {

    public AdaptionGridViewNoMargin(Context context) {
        this(context, null);
    }

    public AdaptionGridViewNoMargin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptionGridViewNoMargin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelector(getResources().getDrawable(R.drawable.selector_listview_item));
        setFocusable(false);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every row is laid out
        int expandSpec = 0x1FFFFFFF;
        // GridView measured with an AT_MOST height sums its row heights up to this bound, so the
        // result covers every row while the width spec passes through untouched.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(expandSpec, MeasureSpec.AT_MOST));
    }
}
