/*
 * Adds pinch zoom and swipe reporting to a ListView. The scale detector sees every touch event and
 * updates a scale and translation that only dispatchDraw reads. Each gesture begins at
 * ACTION_DOWN. Once a second finger lands, the rest of that gesture is consumed for scaling and no
 * swipe is reported. Otherwise ACTION_UP reports exactly one Action, None included, and the event
 * still goes to ListView's own scrolling.
 */
package com.weltarix.jihua.an.ui.view.comiclookview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView of comic pages that can be pinch-zoomed (1x to 3x, about the pinch centre) and that
 * reports finished swipes to a SwipeListener as an Action.
 */
public class ZoomListView extends ListView {

    /**
     * Direction of a finished swipe, named by the way the finger moved.
     */
    public enum Action {
        LeftToRight,
        RightToLeft,
        TopToBottom,
        BottomToTop,
        None
    }

    /**
     * Pinch results are clamped to 1..3. Nothing here resets the zoom once it is applied.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private float mScale = MIN_SCALE;
    private float mTranslateX;
    private float mTranslateY;
    private float mDownX;
    private float mDownY;
    /**
     * Set from the second finger down until the next ACTION_DOWN. While it is set, no swipe is
     * reported and ListView gets none of the events.
     */
    private boolean mScaling;
    private SwipeListener mSwipeListener;
    private final ScaleGestureDetector mScaleDetector;
    private final int mSwipeDistance;

    public ZoomListView(Context context) {
        this(context, null);
    }

    public ZoomListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Four times the platform touch slop; for example, a slop of 24 px gives 96 px, and a
        // shorter movement reports None.
        mSwipeDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Keeps the content under the pinch centre in place, then clamps the translation
                // to size - size * scale..0 so the zoomed content covers the view. At 1x both
                // offsets become 0.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float ratio = newScale / mScale;
                mTranslateX = detector.getFocusX() - (detector.getFocusX() - mTranslateX) * ratio;
                mTranslateY = detector.getFocusY() - (detector.getFocusY() - mTranslateY) * ratio;
                mScale = newScale;
                mTranslateX = Math.max(getWidth() - getWidth() * mScale, Math.min(0, mTranslateX));
                mTranslateY = Math.max(getHeight() - getHeight() * mScale, Math.min(0, mTranslateY));
                invalidate();
                return true;
            }
        });
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        mSwipeListener = swipeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mScaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mScaling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the first extra finger sends ListView a cancel, which ends any scroll or
                // press it started. Later fingers skip the cancel because mScaling is already
                // true.
                if (!mScaling) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                mScaling = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!mScaling && mSwipeListener != null) {
                    // Sent for every single-finger gesture, including taps and short drags, which
                    // report None.
                    mSwipeListener.OnAction(swipeAction(ev.getX() - mDownX, ev.getY() - mDownY));
                }
                break;
            default:
                break;
        }
        // Consumed, so ListView sees nothing more of a gesture once scaling began.
        if (mScaling) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private Action swipeAction(float dx, float dy) {
        // The longer axis must reach mSwipeDistance. For example, with 96 px, dx 120 and dy -40
        // give LeftToRight, and dx 30 and dy -200 give BottomToTop. When |dx| equals |dy|, the
        // vertical branch decides.
        if (Math.max(Math.abs(dx), Math.abs(dy)) < mSwipeDistance) {
            return Action.None;
        }
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? Action.LeftToRight : Action.RightToLeft;
        }
        return dy > 0 ? Action.TopToBottom : Action.BottomToTop;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mScale == MIN_SCALE) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        canvas.translate(mTranslateX, mTranslateY);
        canvas.scale(mScale, mScale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
