// Stand-in for MPAndroidChart's YAxis (not served by any registry here): a value axis' settings,
// kept in fields.
package com.github.mikephil.charting.components;

/**
 * A value axis, left or right (top or bottom on a horizontal bar chart). Without a fixed maximum
 * its top lies the space-top percentage of the range above the largest value.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpaceTop = 10f;
    private boolean mInverted = false;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** Space above the largest value, in percent of the axis range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public boolean isInverted() {
        return mInverted;
    }
}
