// Stand-in for MPAndroidChart's ILineDataSet (not served by any registry here): a line data set as
// the line renderer reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Points joined by a line, with or without a circle on each point.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    boolean isDrawCirclesEnabled();

    /** Circle radius in dp. */
    float getCircleRadius();

    /** Line width in dp. */
    float getLineWidth();
}
