// Stand-in for MPAndroidChart's Transformer (not served by any registry here): maps chart values
// to pixels inside the content rectangle.
package com.github.mikephil.charting.utils;

/**
 * Maps value pairs to pixels. In a pair (a, b), a runs left to right across the content width and
 * b runs bottom to top across the content height. A vertical chart passes (x, y); a horizontal
 * bar chart passes (y, x), so its values grow to the right and its entries are stacked upwards.
 */
public class Transformer {

    protected final ViewPortHandler mViewPortHandler;

    private float mMinA = 0f;
    private float mScaleA = 1f;
    private float mMinB = 0f;
    private float mScaleB = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Sets the value ranges shown across the content rectangle; a range of zero counts as one.
     */
    public void prepare(float minA, float rangeA, float minB, float rangeB) {
        mMinA = minA;
        mMinB = minB;
        mScaleA = mViewPortHandler.contentWidth() / (rangeA == 0f ? 1f : rangeA);
        mScaleB = mViewPortHandler.contentHeight() / (rangeB == 0f ? 1f : rangeB);
    }

    /**
     * Turns the value pairs in pts (a0, b0, a1, b1, ...) into pixel pairs, in place.
     */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mMinA) * mScaleA;
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mMinB) * mScaleB;
        }
    }
}
