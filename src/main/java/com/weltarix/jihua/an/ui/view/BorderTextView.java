package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws a border of its own colour, with a width per side and a radius per corner.
 */
public class BorderTextView extends AppCompatTextView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mBorderPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Side widths left, top, right, bottom and corner radii top-left, top-right, bottom-right,
     * bottom-left, both in px. No border is drawn until setBorder is called.
     */
    private float[] mWidths;
    private float[] mRadii;

    public BorderTextView(Context context) {
        super(context);
        init();
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBorderPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the border colour, the side widths (left, top, right, bottom) and the corner radii
     * (top-left, top-right, bottom-right, bottom-left). Widths and radii are in dp. The text takes
     * the same colour.
     */
    public void setBorder(int color, int[] widths, int[] radii) {
        float density = getResources().getDisplayMetrics().density;
        mWidths = new float[4];
        mRadii = new float[4];
        for (int i = 0; i < 4; i++) {
            mWidths[i] = widths != null && widths.length > i ? widths[i] * density : 0;
            mRadii[i] = radii != null && radii.length > i ? radii[i] * density : 0;
        }
        mBorderPaint.setColor(color);
        setTextColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mWidths == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The border is the ring between the outer rounded rect and the inner one shrunk by the
        // side widths; even-odd filling leaves only that ring.
        mBorderPath.reset();
        mBorderPath.setFillType(Path.FillType.EVEN_ODD);
        mRect.set(0, 0, getWidth(), getHeight());
        mBorderPath.addRoundRect(mRect, cornerArray(0, 0, 0, 0), Path.Direction.CW);
        mRect.set(mWidths[0], mWidths[1], getWidth() - mWidths[2], getHeight() - mWidths[3]);
        if (mRect.width() > 0 && mRect.height() > 0) {
            mBorderPath.addRoundRect(mRect, cornerArray(mWidths[0], mWidths[1], mWidths[2], mWidths[3]), Path.Direction.CW);
        }
        canvas.drawPath(mBorderPath, mBorderPaint);
    }

    /**
     * Radii for addRoundRect (x and y per corner), each reduced by the widths of the sides that
     * meet at that corner.
     */
    private float[] cornerArray(float l, float t, float r, float b) {
        return new float[]{
                Math.max(0, mRadii[0] - l), Math.max(0, mRadii[0] - t),
                Math.max(0, mRadii[1] - r), Math.max(0, mRadii[1] - t),
                Math.max(0, mRadii[2] - r), Math.max(0, mRadii[2] - b),
                Math.max(0, mRadii[3] - l), Math.max(0, mRadii[3] - b)};
    }
}
