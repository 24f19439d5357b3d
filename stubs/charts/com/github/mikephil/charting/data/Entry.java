// Stand-in for MPAndroidChart's Entry (not served by any registry here): one x/y point of a chart.
package com.github.mikephil.charting.data;

/**
 * One point of a data set: its position x and its value y.
 */
public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
