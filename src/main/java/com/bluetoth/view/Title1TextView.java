package com.bluetoth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A title line of the main screen. Its text is drawn on one line; while the text measured by
 * measureText is wider than the width given to setViewSize, startScroll moves it sideways, and
 * once it has passed the left edge it comes back in from the right.
 */
public class Title1TextView extends TextView {
    /**
     * 2 px every 30 ms, about 67 px a second.
     */
    private static final float STEP = 2f;
    private static final int FRAME_DELAY = 30;
    /**
     * The text stands still for a second before it moves.
     */
    private static final int START_DELAY = 1000;

    private float viewWidth;
    private float viewHeight;
    private float textWidth;
    private float offset;
    private boolean scrolling;

    private final Runnable ticker = new Runnable() {
        public void run() {
            offset += STEP;
            // Once the text's end has passed the left edge, the offset becomes minus the visible
            // width, so x starts at the right edge.
            if (offset > textWidth) {
                offset = -visibleWidth();
            }
            invalidate();
            // The ticker posts itself again, so only removeCallbacks stops it.
            postDelayed(this, FRAME_DELAY);
        }
    };

    public Title1TextView(Context context) {
        super(context);
    }

    public Title1TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The visible width and the height in pixels; the text scrolls when it is wider than width.
     */
    public void setViewSize(int width, float height) {
        // A value of 0 or less falls back to the view's laid-out width or height when drawing.
        viewWidth = width;
        viewHeight = height;
    }

    public void initText() {
        offset = 0;
        measureText();
    }

    /**
     * Measures the current text with the current size and typeface.
     */
    public void measureText() {
        // Call this after any change of text, size or typeface. startScroll and the wrap point use
        // this width, not the one onDraw measures.
        textWidth = getPaint().measureText(getText().toString());
    }

    public void resetOffset() {
        offset = 0;
    }

    public void refreshText() {
        measureText();
        invalidate();
    }

    /**
     * Starts moving the text from where it stands, if it is wider than the view.
     */
    public void startScroll() {
        // Removing first keeps a repeated call from running two tickers at double speed.
        removeCallbacks(ticker);
        scrolling = textWidth > visibleWidth();
        if (scrolling) {
            postDelayed(ticker, START_DELAY);
        }
    }

    /**
     * Stops the text and shows its start.
     */
    public void stopScroll() {
        removeCallbacks(ticker);
        scrolling = false;
        offset = 0;
        invalidate();
    }

    private float visibleWidth() {
        return viewWidth > 0 ? viewWidth : getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float x = -offset;
        float width = paint.measureText(text);
        // Gravity applies only to text that stands still and fits; scrolling text starts at the
        // left edge.
        if (!scrolling && width <= visibleWidth()) {
            int gravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.CENTER_HORIZONTAL) {
                x = (visibleWidth() - width) / 2;
            } else if (gravity == Gravity.RIGHT) {
                x = visibleWidth() - width;
            }
        }
        float height = viewHeight > 0 ? viewHeight : getHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the text between ascent and descent; ascent is negative. For height 40, ascent
        // -30 and descent 8, the baseline is (40 + 30 - 8) / 2 = 31.
        canvas.drawText(text, x, (height - metrics.ascent - metrics.descent) / 2, paint);
    }
}
