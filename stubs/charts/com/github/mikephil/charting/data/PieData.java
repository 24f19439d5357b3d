// Stand-in for MPAndroidChart's PieData (not served by any registry here): the slice set a pie
// chart shows.
package com.github.mikephil.charting.data;

/**
 * The one slice set of a pie chart.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }
}
