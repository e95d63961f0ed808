/*
 * Keeps text at one size that fits the width the parent allows. It measures each line with a copy
 * of the view's paint and lowers the size step by step. onMeasure records the allowed width and
 * refits, onTextChanged refits with the last recorded width, and both end in setTextSize only when
 * the result differs. Each refit starts again from the largest size, so text that gets shorter
 * grows back.
 */
package com.obtevan.photodive.customView;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size until the text fits the width it is given. The text size
 * from the XML (or the default) is the largest size used; 8sp is the smallest.
 */
public class AutofitTextView extends TextView {
    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * Width (px, padding included) from the last measure, 0 until the first one.
     */
    private int mAvailableWidth;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read after super has applied the XML attributes, so it holds the layout's size or the
        // default.
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is the most the parent allows (exact or at most), so the fitted size
        // does not depend on the width this view took for the previous text.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            mAvailableWidth = MeasureSpec.getSize(widthMeasureSpec);
            refitText();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    /**
     * Steps the size down by 1px from the largest size until the widest line fits.
     */
    private void refitText() {
        // The super constructor sets the text before mMaxTextSize is known.
        if (mMaxTextSize == 0 || mAvailableWidth <= 0) {
            return;
        }
        // Compound padding covers padding and drawables, so the text must fit between them.
        int width = mAvailableWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        paint.setTextSize(size);
        // Only explicit newlines split lines; soft wrapping is not taken into account.
        String[] lines = getText().toString().split("\n");
        while (size > mMinTextSize && widest(paint, lines) > width) {
            // Example: with a largest size of 40.5px and a minimum of 24px (8sp at density 3), the
            // steps go 40.5, 39.5, and so on to 24.5, then 24 rather than 23.5.
            size = Math.max(size - 1, mMinTextSize);
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // The size is in px; the default unit is sp, which would scale it again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private static float widest(TextPaint paint, String[] lines) {
        float max = 0;
        for (String line : lines) {
            max = Math.max(max, paint.measureText(line));
        }
        return max;
    }
}
