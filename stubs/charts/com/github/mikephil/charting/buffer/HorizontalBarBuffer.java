// Stand-in for MPAndroidChart's HorizontalBarBuffer (not served by any registry here): bar
// rectangles of a horizontal bar chart in value space.
package com.github.mikephil.charting.buffer;

/**
 * Like BarBuffer, but values run horizontally: a bar at x spans the values low to high across and
 * x - width / 2 to x + width / 2 upwards, written as (low, x + width / 2, high, x - width / 2).
 */
public class HorizontalBarBuffer extends BarBuffer {

    public HorizontalBarBuffer(int size) {
        super(size);
    }

    @Override
    protected void addBar(float x, float half, float low, float high) {
        if (index + 4 > buffer.length) {
            return;
        }
        float left = (mInverted ? high : low) * phaseY;
        float right = (mInverted ? low : high) * phaseY;
        buffer[index++] = left;
        buffer[index++] = x + half;
        buffer[index++] = right;
        buffer[index++] = x - half;
    }
}
