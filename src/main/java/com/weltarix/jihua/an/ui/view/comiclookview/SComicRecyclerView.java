/*
 * Keeps one scale and one x/y translation that drawing and touch share. dispatchDraw translates
 * and then scales the canvas, and dispatchTouchEvent applies the inverse transform to each event,
 * so RecyclerView scrolling and the children work in unzoomed coordinates. Pinch steps and each
 * frame of the double-tap animation all go through zoomTo, which clamps the scale and then the
 * translation. Events with more than one finger are kept from the list, which gets a cancel
 * instead, so a pinch never also scrolls. resetScale returns the view to 1x with no offset and
 * stops any running zoom animation.
 */
package com.weltarix.jihua.an.ui.view.comiclookview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list of comic pages that can be zoomed: pinch between 1x and 3x, double tap to
 * switch between 1x and 2x. While zoomed, horizontal drags pan the page, vertical drags scroll
 * the list (and pan once the list cannot scroll further). A single tap is reported to the
 * OnSingleTapListener, e.g. to show the reader's menu.
 */
public class SComicRecyclerView extends RecyclerView {

    public interface OnSingleTapListener {
        /**
         * x and y are in view coordinates.
         */
        void onSingleTap(float x, float y);
    }

    /**
     * Pinch results are clamped to 1..3. A double tap toggles between 1x and DOUBLE_TAP_SCALE.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private float mScale = MIN_SCALE;
    /**
     * Canvas offset in pixels. After clampTranslation it lies between size - size * scale and 0,
     * so it is 0 whenever the scale is 1x.
     */
    private float mTranslateX;
    private float mTranslateY;
    private OnSingleTapListener mOnSingleTapListener;
    private ValueAnimator mScaleAnimator;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * A single matrix reused for every touch event, so that mapping an event allocates nothing
     * beyond the copied event.
     */
    private final Matrix mInverse = new Matrix();

    public SComicRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SComicRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SComicRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is relative to the previous onScale call, so multiplying it into
                // mScale builds up the pinch; for example 1.5 followed by a factor of 1.2 gives
                // 1.8.
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only once the double-tap timeout passes without a
                // second tap, so a double tap never also reports a single tap.
                if (mOnSingleTapListener != null) {
                    mOnSingleTapListener.onSingleTap(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x, including a pinched 1.3x, animates back to 1x. At 1x it
                // animates to 2x about the tap point.
                animateZoom(mScale > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > MIN_SCALE) {
                    // distanceX is the previous x minus the current x, so subtracting it makes the
                    // page follow the finger.
                    mTranslateX -= distanceX;
                    // A positive distanceY means the finger moved up and the list would scroll
                    // toward its end. Only when the list cannot scroll that way does the drag move
                    // the page vertically; otherwise the list scrolls from the mapped event.
                    boolean listAtEdge = distanceY > 0 ? !canScrollVertically(1) : !canScrollVertically(-1);
                    if (listAtEdge) {
                        mTranslateY -= distanceY;
                    }
                    clampTranslation();
                    invalidate();
                }
                return false;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        mOnSingleTapListener = listener;
    }

    public void resetScale() {
        if (mScaleAnimator != null) {
            mScaleAnimator.cancel();
        }
        mScale = MIN_SCALE;
        mTranslateX = 0;
        mTranslateY = 0;
        invalidate();
    }

    /**
     * Scales about the focus point, keeping the content under it in place.
     */
    private void zoomTo(float scale, float focusX, float focusY) {
        float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        // Keeps the content point under the focus in place. For example, going from 1x to 2x at
        // focus x 100 with translation 0 gives 100 - 100 * 2 = -100, and content x 100 is still
        // drawn at -100 + 2 * 100 = 100.
        float ratio = newScale / mScale;
        mTranslateX = focusX - (focusX - mTranslateX) * ratio;
        mTranslateY = focusY - (focusY - mTranslateY) * ratio;
        mScale = newScale;
        // Clamping can move the content off the focus point near an edge, which keeps the view
        // covered.
        clampTranslation();
        invalidate();
    }

    private void animateZoom(float target, final float focusX, final float focusY) {
        if (mScaleAnimator != null) {
            mScaleAnimator.cancel();
        }
        // The animation starts from the current scale and any running one is cancelled first, so a
        // second double tap continues from where the first one stopped and the two never fight.
        mScaleAnimator = ValueAnimator.ofFloat(mScale, target);
        mScaleAnimator.setDuration(200);
        mScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                zoomTo((Float) animation.getAnimatedValue(), focusX, focusY);
            }
        });
        mScaleAnimator.start();
    }

    /**
     * The scaled content always covers the view: the translation stays between
     * size - size * scale and 0.
     */
    private void clampTranslation() {
        // For example, a width of 1000 at 2x gives minX = -1000, so the 2000 px wide content is
        // kept within -1000..0 and always spans the view.
        float minX = getWidth() - getWidth() * mScale;
        float minY = getHeight() - getHeight() * mScale;
        mTranslateX = Math.max(minX, Math.min(0, mTranslateX));
        mTranslateY = Math.max(minY, Math.min(0, mTranslateY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both detectors see raw screen-coordinate events before any mapping, so focus points and
        // tap positions match the canvas transform used in dispatchDraw.
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        // Checking the pointer count also covers the events before the detector reports a pinch in
        // progress. Returning true consumes the event.
        if (mScaleDetector.isInProgress() || ev.getPointerCount() > 1) {
            // A pinch is not a scroll: the list gets a cancel instead of the moves.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        // At 1x the transform is the identity, so the event passes through unchanged.
        if (mScale == MIN_SCALE) {
            return super.dispatchTouchEvent(ev);
        }
        // Children and scrolling see the event in unzoomed coordinates.
        MotionEvent mapped = MotionEvent.obtain(ev);
        // This inverts dispatchDraw by undoing the translation and then the scale. For example, at
        // 2x with a translation of -100, screen x 300 maps to (300 + 100) / 2 = 200.
        mInverse.reset();
        mInverse.postTranslate(-mTranslateX, -mTranslateY);
        mInverse.postScale(1 / mScale, 1 / mScale);
        mapped.transform(mInverse);
        boolean handled = super.dispatchTouchEvent(mapped);
        mapped.recycle();
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mScale == MIN_SCALE) {
            super.dispatchDraw(canvas);
            return;
        }
        // Only the children are transformed. The save and restore pair keeps the transform from
        // applying to anything the view draws after them.
        canvas.save();
        canvas.translate(mTranslateX, mTranslateY);
        canvas.scale(mScale, mScale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
