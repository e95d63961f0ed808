/*
 * Draws a display-only vertical level bar: a translucent rounded track with a gradient-filled
 * rounded bar that rises from the bottom in proportion to the stored progress. setProgress stores
 * a clamped value and invalidates, so the next onDraw repaints with it. onSizeChanged rebuilds the
 * shader so the gradient always spans the current height. The fill paint has no shader until a
 * size is known, so the fill depends on onSizeChanged having run before onDraw.
 */
package com.obtevan.photodive.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The vertical zoom bar of activity_main: a rounded track whose lower part, progress 0..100 of
 * its height, is filled with a colour gradient. It only shows a value; it takes no touches.
 */
public class VerticalColorSeekBar extends View {
    private static final int MAX = 100;
    private int mProgress;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public VerticalColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(0x80FFFFFF);
    }

    /**
     * @param progress 0..100 (clamped), the filled share of the height from the bottom
     */
    public void setProgress(int progress) {
        // Clamping keeps onDraw's fill inside the track: setProgress(150) stores 100 and
        // setProgress(-5) stores 0.
        mProgress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bottom to top: green at no zoom, red at full zoom.
        mFillPaint.setShader(new LinearGradient(0, h, 0, 0,
                new int[]{Color.GREEN, Color.YELLOW, Color.RED}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the inner width, so both ends of the track and of the fill are semicircles when the
        // view is taller than wide.
        float radius = (right - left) / 2;
        // One RectF is reused across draws, and set() resets the top that the fill step below
        // changes.
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // At zero, no fill is drawn, so no zero-height rounded rectangle is painted.
        if (mProgress > 0) {
            // The product is float arithmetic, so nothing is truncated: with top 10, bottom 210
            // and progress 25, the top becomes 210 - 200 * 25 / 100 = 160, filling the lowest 50
            // pixels.
            mRect.top = bottom - (bottom - top) * mProgress / MAX;
            canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
        }
    }
}
