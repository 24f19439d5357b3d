// Stand-in for MPAndroidChart's LineChartRenderer (not served by any registry here): draws lines
// plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Joins each set's points in entry order with straight lines in the set's first colour, with a
 * circle on each point when the set asks for it, and value texts above the points.
 */
public class LineChartRenderer extends DataRenderer {

    protected LineChart mChart;
    private final Paint mLinePaint;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
    }

    /** The set's points in pixels, limited to the phase-x share of its entries. */
    private float[] pixelPoints(ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        trans.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = pixelPoints(set);
            // Every segment takes colour 0 here, whereas MPAndroidChart colours segment j with
            // colour j when the set has several colours.
            mLinePaint.setColor(set.getColor(0));
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            for (int i = 2; i + 1 < pts.length; i += 2) {
                c.drawLine(pts[i - 2], pts[i - 1], pts[i], pts[i + 1], mLinePaint);
            }
            if (set.isDrawCirclesEnabled()) {
                // Circles use the set's first colour in this stub; MPAndroidChart uses the set's
                // own circle colours and draws a hole by default.
                mRenderPaint.setColor(set.getColor(0));
                float radius = Utils.convertDpToPixel(set.getCircleRadius());
                for (int i = 0; i + 1 < pts.length; i += 2) {
                    c.drawCircle(pts[i], pts[i + 1], radius, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getData();
        // Zoom is ignored here; MPAndroidChart scales the max visible count by the view port's x
        // scale.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            float lift = Utils.convertDpToPixel(set.isDrawCirclesEnabled() ? set.getCircleRadius() + 3f : 3f);
            float[] pts = pixelPoints(set);
            for (int i = 0; i + 1 < pts.length; i += 2) {
                Entry e = set.getEntryForIndex(i / 2);
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), pts[i], pts[i + 1] - lift, mValuePaint);
            }
        }
    }
}
