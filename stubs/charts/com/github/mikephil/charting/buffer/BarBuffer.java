// Stand-in for MPAndroidChart's BarBuffer (not served by any registry here): the rectangles of one
// bar data set in value space.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * feed() writes four floats per bar rectangle (one per stack segment of a stacked bar), as two
 * value pairs for a Transformer: (left, top) and (right, bottom). A vertical bar at x spans
 * x - width / 2 to x + width / 2. Values are scaled by phase y, and only the first phase-x share
 * of the entries is written.
 */
public class BarBuffer {

    public final float[] buffer;

    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float mBarWidth = 1f;
    protected int mDataSetIndex = 0;
    protected boolean mInverted = false;

    /**
     * @param size the number of floats, four for each rectangle the set can produce
     */
    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    /** Number of floats written by the last feed. */
    public int size() {
        return index;
    }

    public void feed(IBarDataSet data) {
        index = 0;
        float half = mBarWidth / 2f;
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float x = e.getX();
            float[] vals = e.getYVals();
            if (vals == null) {
                float y = e.getY();
                addBar(x, half, Math.min(y, 0f), Math.max(y, 0f));
            } else {
                float posY = 0f;
                float negY = 0f;
                for (float value : vals) {
                    float from;
                    float to;
                    if (value >= 0f) {
                        from = posY;
                        to = posY + value;
                        posY = to;
                    } else {
                        from = negY;
                        to = negY + value;
                        negY = to;
                    }
                    addBar(x, half, Math.min(from, to), Math.max(from, to));
                }
            }
        }
    }

    /**
     * Writes one rectangle at position x reaching from the value low to the value high.
     */
    protected void addBar(float x, float half, float low, float high) {
        if (index + 4 > buffer.length) {
            return;
        }
        float top = (mInverted ? low : high) * phaseY;
        float bottom = (mInverted ? high : low) * phaseY;
        buffer[index++] = x - half;
        buffer[index++] = top;
        buffer[index++] = x + half;
        buffer[index++] = bottom;
    }
}
