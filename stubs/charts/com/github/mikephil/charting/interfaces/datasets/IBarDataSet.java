// Stand-in for MPAndroidChart's IBarDataSet (not served by any registry here): a bar data set as
// the bar renderers read it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Bar entries, which may be stacked, with their stack labels and shadow settings.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {

    boolean isStacked();

    /** The largest number of segments of any entry, 1 for plain bars. */
    int getStackSize();

    String[] getStackLabels();

    int getBarShadowColor();

    float getBarBorderWidth();
}
