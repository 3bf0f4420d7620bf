package com.weltarix.jihua.an.ui.read.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.util.PageFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's page view. PageFactory paints pages into two bitmaps: at rest the view shows the
 * "next" bitmap, which holds the page being read. A turn starts by asking the TouchListener for
 * the neighbouring page; the factory then paints the page being left into the "current" bitmap
 * and the page being turned to into the "next" one, and the view animates from the first to the
 * second in the chosen page mode. A turn rolled back by the finger ends with TouchListener.cancel,
 * a completed one with the one-shot switch listener for its direction.
 */
public class PageWidget extends View {

    public interface TouchListener {
        /**
         * A tap in the middle of the page.
         */
        void center();

        /**
         * Prepares the previous page; false when there is none.
         */
        Boolean prePage();

        /**
         * Prepares the next page; false when there is none.
         */
        Boolean nextPage();

        /**
         * The turn was rolled back.
         */
        void cancel();
    }

    public interface OnSwitchPreListener {
        void switchPreChapter();
    }

    public interface OnSwitchNextListener {
        void switchNextChapter();
    }

    /**
     * Page modes as stored in the reading settings: curl, cover, slide, none, and up-down.
     */
    public static final int MODE_SIMULATION = 0;
    public static final int MODE_COVER = 1;
    public static final int MODE_SLIDE = 2;
    public static final int MODE_NONE = 3;
    public static final int MODE_SCROLL = 4;

    private static final int MAX_DURATION = 400;
    private static final int SHADOW_DP = 20;

    /**
     * Number of completed forward turns since the view was created.
     */
    public int Current_Page;

    private Bitmap mCurPageBitmap;
    private Bitmap mNextPageBitmap;
    private int mBgColor = Color.WHITE;
    private int mPageMode = MODE_SIMULATION;
    private TouchListener mTouchListener;
    private OnSwitchPreListener mOnSwitchPreListener;
    private OnSwitchNextListener mOnSwitchNextListener;
    private FrameLayout mADview;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final float mShadowWidth;

    private float mDownX, mDownY;
    private float mTouchX, mTouchY;
    private float mLastX, mLastY;
    /**
     * mMoving: a drag has become a turn. mNoTurn: the listener refused, the rest of the gesture is
     * ignored. mAnimating: the turn is running on its own towards its end or back.
     */
    private boolean mMoving;
    private boolean mNoTurn;
    private boolean mAnimating;
    private boolean mIsNext;
    private boolean mCancel;
    private boolean mCornerTop;

    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadowPaint = new Paint();
    private final Paint mBackPaint = new Paint();
    private final Path mPath = new Path();
    private final Matrix mMatrix = new Matrix();

    public PageWidget(Context context) {
        this(context, null);
    }

    public PageWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mShadowWidth = SHADOW_DP * getResources().getDisplayMetrics().density;
        // The bitmaps cover the whole screen: the factory paints them before this view is laid
        // out, using the screen size.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = getResources().getDisplayMetrics();
        }
        int width = Math.max(1, metrics.widthPixels);
        int height = Math.max(1, metrics.heightPixels);
        mCurPageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getCurPage() {
        return mCurPageBitmap;
    }

    public Bitmap getNextPage() {
        return mNextPageBitmap;
    }

    /**
     * Colour shown where the page bitmaps have nothing painted.
     */
    public void setBgColor(int color) {
        mBgColor = color;
        postInvalidate();
    }

    public void setPageMode(int pageMode) {
        mPageMode = pageMode;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void setOnSwitchPreListener(OnSwitchPreListener listener) {
        mOnSwitchPreListener = listener;
    }

    public void setOnSwitchNextListener(OnSwitchNextListener listener) {
        mOnSwitchNextListener = listener;
    }

    /**
     * The live ad container laid over the page. It is hidden while a page moves and shown again
     * after a turn only while the factory has an ad page up.
     */
    public void setADview(FrameLayout adView) {
        mADview = adView;
    }

    /**
     * True while a finger drags a turn or a turn animates.
     */
    public boolean isRunning() {
        return mMoving || mAnimating;
    }

    /**
     * Turns to the next page as if the right edge had been tapped.
     */
    public void next_page() {
        turnByCode(true);
    }

    /**
     * Turns to the previous page as if the left edge had been tapped.
     */
    public void pre_page() {
        turnByCode(false);
    }

    private void turnByCode(boolean next) {
        if (mMoving) {
            return;
        }
        if (mAnimating) {
            finishAnimationNow();
        }
        float x = next ? Math.max(1, getWidth()) - 1 : 1;
        float y = Math.max(1, getHeight()) - 1;
        if (prepareTurn(next)) {
            mDownX = mTouchX = mLastX = x;
            mDownY = mTouchY = mLastY = y;
            mCornerTop = false;
            startAnimation();
        }
    }

    /**
     * Asks the listener for the neighbouring page. The page on show is copied into the current
     * bitmap first, so a turn whose new page arrives later still starts from what is on screen.
     */
    private boolean prepareTurn(boolean next) {
        if (mTouchListener == null || mCurPageBitmap.isRecycled() || mNextPageBitmap.isRecycled()) {
            return false;
        }
        new Canvas(mCurPageBitmap).drawBitmap(mNextPageBitmap, 0, 0, null);
        Boolean ok = next ? mTouchListener.nextPage() : mTouchListener.prePage();
        if (ok == null || !ok) {
            return false;
        }
        mIsNext = next;
        mCancel = false;
        if (mADview != null) {
            mADview.setVisibility(INVISIBLE);
        }
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean vertical = mPageMode == MODE_SCROLL;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimating) {
                    finishAnimationNow();
                }
                mDownX = mTouchX = mLastX = x;
                mDownY = mTouchY = mLastY = y;
                mMoving = false;
                mNoTurn = false;
                mCornerTop = y < getHeight() / 2f;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mNoTurn) {
                    return true;
                }
                if (!mMoving) {
                    float primary = vertical ? y - mDownY : x - mDownX;
                    if (Math.abs(primary) < mTouchSlop) {
                        return true;
                    }
                    if (!prepareTurn(primary < 0)) {
                        mNoTurn = true;
                        return true;
                    }
                    mMoving = true;
                }
                // The turn rolls back on release if the finger was last moving the other way.
                float delta = vertical ? y - mLastY : x - mLastX;
                if (Math.abs(delta) > 1) {
                    mCancel = mIsNext ? delta > 0 : delta < 0;
                }
                mLastX = x;
                mLastY = y;
                mTouchX = x;
                mTouchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mNoTurn) {
                    mNoTurn = false;
                    return true;
                }
                if (mMoving) {
                    mMoving = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        mCancel = true;
                    }
                    startAnimation();
                    return true;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onTap(x, y, vertical);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The middle third in both directions opens the menu; elsewhere the far half turns forward
     * and the near half backward.
     */
    private void onTap(float x, float y, boolean vertical) {
        float w = getWidth();
        float h = getHeight();
        if (x > w / 3 && x < w * 2 / 3 && y > h / 3 && y < h * 2 / 3) {
            if (mTouchListener != null) {
                mTouchListener.center();
            }
            performClick();
            return;
        }
        boolean next = vertical ? y > h / 2 : x > w / 2;
        if (prepareTurn(next)) {
            mDownX = mTouchX = mLastX = x;
            mDownY = mTouchY = mLastY = y;
            startAnimation();
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Runs the turn from where the finger left it to its end, or back to the start when
     * cancelled. In MODE_NONE the turn ends at once.
     */
    private void startAnimation() {
        if (mPageMode == MODE_NONE) {
            onTurnEnd();
            invalidate();
            return;
        }
        boolean vertical = mPageMode == MODE_SCROLL;
        float size = vertical ? getHeight() : getWidth();
        float target = mCancel ? 0 : (mIsNext ? -size : size);
        float endX = vertical ? mDownX : mDownX + target;
        float endY = vertical ? mDownY + target : mDownY;
        int dx = (int) (endX - mTouchX);
        int dy = (int) (endY - mTouchY);
        float distance = Math.max(Math.abs(dx), Math.abs(dy));
        int duration = size > 0 ? (int) (MAX_DURATION * Math.min(1f, distance / size)) + 100 : 100;
        mScroller.startScroll((int) mTouchX, (int) mTouchY, dx, dy, Math.min(duration, MAX_DURATION));
        mAnimating = true;
        invalidate();
    }

    private void finishAnimationNow() {
        mScroller.abortAnimation();
        mAnimating = false;
        onTurnEnd();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (!mAnimating) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mTouchX = mScroller.getCurrX();
            mTouchY = mScroller.getCurrY();
            postInvalidate();
        } else {
            mAnimating = false;
            onTurnEnd();
            postInvalidate();
        }
    }

    private void onTurnEnd() {
        mTouchX = mDownX;
        mTouchY = mDownY;
        if (mCancel) {
            mOnSwitchNextListener = null;
            mOnSwitchPreListener = null;
            if (mTouchListener != null) {
                mTouchListener.cancel();
            }
        } else if (mIsNext) {
            Current_Page++;
            OnSwitchNextListener listener = mOnSwitchNextListener;
            mOnSwitchNextListener = null;
            if (listener != null) {
                listener.switchNextChapter();
            }
        } else {
            OnSwitchPreListener listener = mOnSwitchPreListener;
            mOnSwitchPreListener = null;
            if (listener != null) {
                listener.switchPreChapter();
            }
        }
        syncAdView();
    }

    /**
     * The ad container is shown only while the factory is on an ad page, which is the case while
     * either of its chapter-edge flags is false.
     */
    private void syncAdView() {
        if (mADview == null) {
            return;
        }
        PageFactory factory = findPageFactory();
        boolean adPage = factory != null && (!factory.IS_CHAPTERLast || !factory.IS_CHAPTERFirst);
        mADview.setVisibility(adPage ? VISIBLE : INVISIBLE);
    }

    private PageFactory findPageFactory() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof ReadActivity) {
                return ((ReadActivity) context).getPageFactory();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        mScroller.abortAnimation();
        mAnimating = false;
        mMoving = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBgColor);
        if (mCurPageBitmap.isRecycled() || mNextPageBitmap.isRecycled()) {
            return;
        }
        if (!mMoving && !mAnimating) {
            canvas.drawBitmap(mNextPageBitmap, 0, 0, mBitmapPaint);
            return;
        }
        float w = getWidth();
        float h = getHeight();
        switch (mPageMode) {
            case MODE_SIMULATION:
                drawCurl(canvas, w, h);
                break;
            case MODE_SLIDE:
                drawSlide(canvas, w);
                break;
            case MODE_SCROLL:
                drawCoverVertical(canvas, h);
                break;
            case MODE_COVER:
            default:
                drawCover(canvas, w);
                break;
        }
    }

    private void drawCover(Canvas canvas, float w) {
        float d = mTouchX - mDownX;
        if (mIsNext) {
            d = Math.max(-w, Math.min(0, d));
            canvas.drawBitmap(mNextPageBitmap, 0, 0, mBitmapPaint);
            canvas.drawBitmap(mCurPageBitmap, d, 0, mBitmapPaint);
            drawEdgeShadow(canvas, w + d, true);
        } else {
            d = Math.max(0, Math.min(w, d));
            canvas.drawBitmap(mCurPageBitmap, 0, 0, mBitmapPaint);
            canvas.drawBitmap(mNextPageBitmap, d - w, 0, mBitmapPaint);
            drawEdgeShadow(canvas, d, true);
        }
    }

    private void drawCoverVertical(Canvas canvas, float h) {
        float d = mTouchY - mDownY;
        if (mIsNext) {
            d = Math.max(-h, Math.min(0, d));
            canvas.drawBitmap(mNextPageBitmap, 0, 0, mBitmapPaint);
            canvas.drawBitmap(mCurPageBitmap, 0, d, mBitmapPaint);
            drawEdgeShadow(canvas, h + d, false);
        } else {
            d = Math.max(0, Math.min(h, d));
            canvas.drawBitmap(mCurPageBitmap, 0, 0, mBitmapPaint);
            canvas.drawBitmap(mNextPageBitmap, 0, d - h, mBitmapPaint);
            drawEdgeShadow(canvas, d, false);
        }
    }

    private void drawSlide(Canvas canvas, float w) {
        float d = mTouchX - mDownX;
        if (mIsNext) {
            d = Math.max(-w, Math.min(0, d));
            canvas.drawBitmap(mCurPageBitmap, d, 0, mBitmapPaint);
            canvas.drawBitmap(mNextPageBitmap, w + d, 0, mBitmapPaint);
        } else {
            d = Math.max(0, Math.min(w, d));
            canvas.drawBitmap(mNextPageBitmap, d - w, 0, mBitmapPaint);
            canvas.drawBitmap(mCurPageBitmap, d, 0, mBitmapPaint);
        }
    }

    /**
     * Shadow cast past the moving page's edge at position edge (x, or y when not horizontal).
     */
    private void drawEdgeShadow(Canvas canvas, float edge, boolean horizontal) {
        float limit = horizontal ? getWidth() : getHeight();
        if (edge <= 0 || edge >= limit) {
            return;
        }
        if (horizontal) {
            mShadowPaint.setShader(new LinearGradient(edge, 0, edge + mShadowWidth, 0,
                    0x55000000, 0x00000000, Shader.TileMode.CLAMP));
            canvas.drawRect(edge, 0, edge + mShadowWidth, getHeight(), mShadowPaint);
        } else {
            mShadowPaint.setShader(new LinearGradient(0, edge, 0, edge + mShadowWidth,
                    0x55000000, 0x00000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0, edge, getWidth(), edge + mShadowWidth, mShadowPaint);
        }
    }

    /**
     * Page curl. The turning page is folded along the perpendicular bisector of its corner C and
     * the point T the corner has been pulled to: the part on C's side is lifted off (showing the
     * page below) and lies mirrored over the rest, showing the paper's back. Forward, the page
     * left is folded away with the fold under the finger; backward, the page coming back unfolds
     * from the left edge.
     */
    private void drawCurl(Canvas canvas, float w, float h) {
        float cornerY = mCornerTop ? 0 : h;
        float dx = mTouchX - mDownX;
        float dy = mTouchY - mDownY;
        Bitmap top;
        Bitmap bottom;
        float fold;
        if (mIsNext) {
            top = mCurPageBitmap;
            bottom = mNextPageBitmap;
            fold = Math.max(-w, Math.min(0, dx));
        } else {
            top = mNextPageBitmap;
            bottom = mCurPageBitmap;
            fold = Math.max(0, Math.min(w, dx)) - w;
        }
        // The fold's midpoint follows the finger; keep the corner from being pulled past the
        // page's far edge vertically.
        float liftY = Math.max(-h / 3, Math.min(h / 3, dy));
        PointF corner = new PointF(w, cornerY);
        PointF pulled = new PointF(w + 2 * fold, cornerY + 2 * liftY);

        canvas.drawBitmap(bottom, 0, 0, mBitmapPaint);
        float nx = corner.x - pulled.x;
        float ny = corner.y - pulled.y;
        float len = (float) Math.hypot(nx, ny);
        if (len < 1) {
            canvas.drawBitmap(top, 0, 0, mBitmapPaint);
            return;
        }
        nx /= len;
        ny /= len;
        float mx = (corner.x + pulled.x) / 2;
        float my = (corner.y + pulled.y) / 2;

        List<PointF> page = new ArrayList<>();
        page.add(new PointF(0, 0));
        page.add(new PointF(w, 0));
        page.add(new PointF(w, h));
        page.add(new PointF(0, h));
        List<PointF> flat = clipHalfPlane(page, mx, my, nx, ny, false);
        List<PointF> lifted = clipHalfPlane(page, mx, my, nx, ny, true);

        // Flat part of the turning page.
        if (flat.size() >= 3) {
            canvas.save();
            canvas.clipPath(toPath(flat));
            canvas.drawBitmap(top, 0, 0, mBitmapPaint);
            canvas.restore();
        }
        // Shadow on the uncovered page along the fold.
        if (lifted.size() >= 3) {
            canvas.save();
            canvas.clipPath(toPath(lifted));
            mShadowPaint.setShader(new LinearGradient(mx, my, mx + nx * mShadowWidth, my + ny * mShadowWidth,
                    0x66000000, 0x00000000, Shader.TileMode.CLAMP));
            canvas.drawPaint(mShadowPaint);
            canvas.restore();

            // Mirror of the lifted part across the fold: x' = M + R (x - M), R reflecting about
            // the fold direction u = (-ny, nx).
            float ux = -ny;
            float uy = nx;
            float a = 2 * ux * ux - 1;
            float b = 2 * ux * uy;
            float d = 2 * uy * uy - 1;
            mMatrix.setValues(new float[]{a, b, mx - (a * mx + b * my), b, d, my - (b * mx + d * my), 0, 0, 1});
            List<PointF> back = new ArrayList<>();
            float[] pt = new float[2];
            for (PointF p : lifted) {
                pt[0] = p.x;
                pt[1] = p.y;
                mMatrix.mapPoints(pt);
                back.add(new PointF(pt[0], pt[1]));
            }
            canvas.save();
            canvas.clipPath(toPath(back));
            canvas.drawBitmap(top, mMatrix, mBitmapPaint);
            // The back of the paper: the page colour over the mirrored print, which shows
            // faintly through.
            mBackPaint.setColor((mBgColor & 0x00FFFFFF) | 0xD0000000);
            canvas.drawPaint(mBackPaint);
            mShadowPaint.setShader(new LinearGradient(mx, my, mx - nx * mShadowWidth, my - ny * mShadowWidth,
                    0x33000000, 0x00000000, Shader.TileMode.CLAMP));
            canvas.drawPaint(mShadowPaint);
            canvas.restore();
        }
    }

    /**
     * The polygon's part where (p - m) . n is >= 0 (keepPositive) or <= 0, by clipping each edge
     * against the line.
     */
    private static List<PointF> clipHalfPlane(List<PointF> polygon, float mx, float my, float nx, float ny, boolean keepPositive) {
        List<PointF> out = new ArrayList<>();
        int n = polygon.size();
        for (int i = 0; i < n; i++) {
            PointF p = polygon.get(i);
            PointF q = polygon.get((i + 1) % n);
            float fp = side(p, mx, my, nx, ny, keepPositive);
            float fq = side(q, mx, my, nx, ny, keepPositive);
            if (fp >= 0) {
                out.add(p);
            }
            if ((fp >= 0) != (fq >= 0)) {
                float t = fp / (fp - fq);
                out.add(new PointF(p.x + (q.x - p.x) * t, p.y + (q.y - p.y) * t));
            }
        }
        return out;
    }

    private static float side(PointF p, float mx, float my, float nx, float ny, boolean positive) {
        float f = (p.x - mx) * nx + (p.y - my) * ny;
        return positive ? f : -f;
    }

    private Path toPath(List<PointF> points) {
        mPath.reset();
        mPath.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            mPath.lineTo(points.get(i).x, points.get(i).y);
        }
        mPath.close();
        return mPath;
    }
}
