// Stand-in for MPAndroidChart's ViewPortHandler (not served by any registry here): the chart's
// size and the rectangle its data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Holds the chart's size and its content rectangle (the chart minus the offsets kept for axis
 * labels, legend and extra offsets), and answers whether a pixel position lies inside it.
 */
public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        mContentRect.set(0f, 0f, width, height);
    }

    /**
     * Shrinks the content rectangle by the given offsets, in pixels, from each side of the chart.
     */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop,
                Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    /** True when the pixel y is not above the content's top edge. */
    public boolean isInBoundsTop(float y) {
        return mContentRect.top <= y + 0.01f;
    }

    /** True when the pixel y is not below the content's bottom edge. */
    public boolean isInBoundsBottom(float y) {
        return mContentRect.bottom >= y - 0.01f;
    }

    /** True when the pixel x is not left of the content's left edge. */
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 0.01f;
    }

    /** True when the pixel x is not right of the content's right edge. */
    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 0.01f;
    }
}
