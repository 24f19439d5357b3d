// Stand-in for MPAndroidChart's PieDataSet (not served by any registry here): keeps the slices and
// settings given.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Pie slices; slice i takes colour i. The slice space is the gap drawn between slices, in dp.
 */
public class PieDataSet extends DataSet<PieEntry> {

    private float mSliceSpace = 0f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float spaceDp) {
        mSliceSpace = Math.max(0f, spaceDp);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }
}
