/*
 * Draws a column of index letters, one per row, and turns touches on it into letter events.
 * setListener copies the letters and stores both listeners; itemHeight fixes the row size that
 * onDraw and indexAt share, so the row drawn at a position is the row a finger there selects.
 * mTouchedIndex and mMoved carry state from ACTION_DOWN to ACTION_UP, telling a tap, reported once
 * on lift, from a drag, reported on each row change.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weltarix.jihua.an.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical strip of index letters beside the country list. A tap reports the letter under the
 * finger through OnIndexClickListener; dragging reports each new letter through
 * OnTouchItemListener.
 */
public class CountryIndexView extends View {

    public interface OnIndexClickListener {
        void onIndexClick(String index);
    }

    public interface OnTouchItemListener {
        void onTouchListener(String index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Own copy of the letters, so later changes to the caller's list do not affect drawing.
     */
    private final List<String> mKeys = new ArrayList<>();
    private OnIndexClickListener mIndexClickListener;
    private OnTouchItemListener mTouchItemListener;
    /**
     * Index of the letter under the finger, or -1 when not touched.
     */
    private int mTouchedIndex = -1;
    /**
     * Set once the finger has moved to a different letter; it suppresses the tap report on lift.
     */
    private boolean mMoved;

    public CountryIndexView(Context context) {
        super(context);
        init();
    }

    public CountryIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountryIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.graytext));
    }

    /**
     * Sets the letters to show, top to bottom, and both listeners. A null list shows nothing.
     */
    public void setListener(List<String> keys, OnIndexClickListener indexClickListener, OnTouchItemListener touchItemListener) {
        mKeys.clear();
        if (keys != null) {
            mKeys.addAll(keys);
        }
        mIndexClickListener = indexClickListener;
        mTouchItemListener = touchItemListener;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the width is fixed, asks for twice the text size plus padding; the height depends
        // on the letters only when the parent sets no limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec)
                : (int) (mPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (itemHeightWanted() * mKeys.size()) + getPaddingTop() + getPaddingBottom()
                : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float itemHeightWanted() {
        return mPaint.getTextSize() * 1.6f;
    }

    /**
     * Letters are spread over the height but never further apart than their natural spacing, so a
     * short list stays grouped at the top.
     */
    private float itemHeight() {
        if (mKeys.isEmpty()) {
            return 0;
        }
        // Example: text 24 px gives a natural row of 38.4 px; 26 letters in 800 px get 30.8 px
        // each, while 10 letters would get the natural 38.4.
        float available = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mKeys.size();
        return Math.min(available, itemHeightWanted());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this baseline puts the middle of the glyph
        // box in the middle of the row.
        float baselineOffset = (itemHeight - fm.bottom - fm.top) / 2;
        int normalColor = ContextCompat.getColor(getContext(), R.color.graytext);
        int selectedColor = ContextCompat.getColor(getContext(), R.color.maincolor);
        for (int i = 0; i < mKeys.size(); i++) {
            // The shared paint's colour is set for every letter, so the highlight never carries
            // over to the next one.
            mPaint.setColor(i == mTouchedIndex ? selectedColor : normalColor);
            canvas.drawText(mKeys.get(i), x, getPaddingTop() + itemHeight * i + baselineOffset, mPaint);
        }
    }

    private int indexAt(float y) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return -1;
        }
        // Row under y: with no top padding and 30 px rows, y 100 gives 3; a row past the last
        // letter gives -1.
        int index = (int) ((y - getPaddingTop()) / itemHeight);
        return index >= 0 && index < mKeys.size() ? index : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mKeys.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int index = indexAt(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMoved = false;
                mTouchedIndex = index;
                // Keeps the parent from taking over the gesture, so dragging along the strip does
                // not scroll the surrounding layout.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only a change to a different valid letter is reported; sliding off the letters
                // keeps the last one highlighted.
                if (index != -1 && index != mTouchedIndex) {
                    mMoved = true;
                    mTouchedIndex = index;
                    if (mTouchItemListener != null) {
                        mTouchItemListener.onTouchListener(mKeys.get(index));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap that stayed on its first letter is reported here; after a drag only the
                // highlight is cleared.
                if (!mMoved && mTouchedIndex != -1 && mIndexClickListener != null) {
                    mIndexClickListener.onIndexClick(mKeys.get(mTouchedIndex));
                }
                performClick();
                mTouchedIndex = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTouchedIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
