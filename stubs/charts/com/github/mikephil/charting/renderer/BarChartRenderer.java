// Stand-in for MPAndroidChart's BarChartRenderer (not served by any registry here): draws vertical
// bars plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar set as filled rectangles, one per bar or stack segment, rectangle i in the set's
 * colour i. Bars outside the content rectangle are skipped.
 */
public class BarChartRenderer extends DataRenderer {

    protected BarDataProvider mChart;
    protected Paint mShadowPaint;
    protected BarBuffer[] mBarBuffers;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initBuffers() {
        BarData data = mChart.getBarData();
        mBarBuffers = new BarBuffer[data.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            mBarBuffers[i] = newBuffer(bufferSize(data.getDataSetByIndex(i)));
        }
    }

    /** Four floats for every rectangle the set can produce. */
    protected int bufferSize(IBarDataSet set) {
        int rects = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float[] vals = set.getEntryForIndex(i).getYVals();
            rects += vals == null ? 1 : Math.max(1, vals.length);
        }
        return rects * 4;
    }

    protected BarBuffer newBuffer(int size) {
        return new BarBuffer(size);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        // MPAndroidChart does not rebuild buffers while drawing; this stub allocates new ones on
        // every draw.
        initBuffers();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            // This stub has no visibility check, while MPAndroidChart skips sets marked invisible.
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set, i);
            }
        }
    }

    /**
     * Fills the set's buffer, turns it into pixels and draws its rectangles.
     */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mShadowPaint.setColor(dataSet.getBarShadowColor());

        BarBuffer buffer = prepareBuffer(dataSet, index);
        trans.pointValuesToPixel(buffer.buffer);

        for (int j = 0; j < buffer.size(); j += 4) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }
            if (mChart.isDrawBarShadowEnabled()) {
                c.drawRect(buffer.buffer[j], mViewPortHandler.contentTop(), buffer.buffer[j + 2],
                        mViewPortHandler.contentBottom(), mShadowPaint);
            }
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            // The set's bar border width is ignored here; MPAndroidChart strokes an outline when
            // it is above zero.
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
        }
    }

    /** Feeds the set into its buffer with the current phases and bar width. */
    protected BarBuffer prepareBuffer(IBarDataSet dataSet, int index) {
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(dataSet);
        return buffer;
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        // MPAndroidChart compares against the max visible count times the view port's x scale;
        // this stub ignores zoom.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            for (int k = 0; k < count; k++) {
                BarEntry e = set.getEntryForIndex(k);
                float[] pt = valuePoint(e.getX(), e.getY() * mAnimator.getPhaseY());
                trans.pointValuesToPixel(pt);
                // A stacked bar gets one label for its total here, unlike MPAndroidChart, which
                // labels each segment.
                drawValue(c, set.getValueFormatter().getFormattedValue(e.getY()), pt[0], pt[1], e.getY() >= 0f);
            }
        }
    }

    /** The value pair of the end of the bar at x with value y. */
    protected float[] valuePoint(float x, float y) {
        return new float[]{x, y};
    }

    /** Draws a value text at the end of its bar, above it or just inside it. */
    protected void drawValue(Canvas c, String text, float px, float py, boolean positive) {
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        float gap = Utils.convertDpToPixel(4f);
        boolean above = mChart.isDrawValueAboveBarEnabled() == positive;
        float y = above ? py - gap : py + gap + mValuePaint.getTextSize();
        c.drawText(text, px, y, mValuePaint);
    }
}
