// Stand-in for MPAndroidChart's BarChart (not served by any registry here): a vertical bar chart
// view that keeps the data given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars at their x positions, drawn by a BarChartRenderer. The legend names each stack segment of a
 * stacked set (by its stack labels) or else each set.
 */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawValueAboveBar = true;
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** Half a bar on each side, so the outer bars fit. */
    @Override
    protected float getXSpace() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (IBarDataSet set : mData.getDataSets()) {
            String[] stackLabels = set.getStackLabels();
            if (set.isStacked() && stackLabels != null) {
                for (int i = 0; i < stackLabels.length && i < set.getStackSize(); i++) {
                    entries.add(legendEntry(stackLabels[i], set.getColor(i)));
                }
            } else {
                entries.add(legendEntry(set.getLabel(), set.getColor(0)));
            }
        }
        return entries;
    }
}
