/*
 * Builds a header in code on a FrameLayout: a 48dp square back button pinned to the start and
 * vertically centred, and a single-line title centred over the bar. A tap on the button walks the
 * context chain to the hosting Activity and sends it a back press. setTitle changes only the title
 * text.
 */
package com.weltarix.jihua.an.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltarix.jihua.an.R;

/**
 * 48dp header with a back arrow on the left, which finishes the hosting activity, and a centred
 * title.
 */
public class TitleBar extends FrameLayout {
    private ImageView mBackView;
    private TextView mTitleView;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        // This sets only a minimum, so a taller height from the layout still applies.
        setMinimumHeight((int) (48 * density));

        mBackView = new ImageView(context);
        mBackView.setImageResource(R.mipmap.iv_back_dark);
        mBackView.setScaleType(ImageView.ScaleType.CENTER);
        int backSize = (int) (48 * density);
        addView(mBackView, new LayoutParams(backSize, backSize, Gravity.START | Gravity.CENTER_VERTICAL));
        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may be a wrapper around the activity, so it is unwrapped
                // rather than cast.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    // If no Activity is found, the tap does nothing.
                    activity.onBackPressed();
                }
            }
        });

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#FF222222"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        // Centred across the whole bar, not within the space beside the back arrow.
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    private static Activity findActivity(Context context) {
        // Steps down through getBaseContext until an Activity turns up; reaching a context that is
        // not a ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
