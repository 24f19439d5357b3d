// Stand-in for MPAndroidChart's BarLineChartBase (not served by any registry here): a chart with an
// x axis and two value axes, drawn plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart with an x axis (entry positions) and a left and right value axis. The x range is the data's
 * (widened by {@link #getXSpace()}) unless the axis has a fixed minimum or maximum; a value axis
 * starts at its fixed minimum or at 0 (lower for negative data) and ends at its fixed maximum or
 * the space-top percentage above the largest value. Enabled axes get labels (from their
 * formatters) and, when asked, grid lines. A horizontal chart puts the x axis on the left, the left
 * value axis on top and the right one at the bottom.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;

    protected boolean mDrawGridBackground;
    protected boolean mPinchZoomEnabled;
    protected boolean mAutoScaleMinMaxEnabled;
    protected int mMaxVisibleCount;

    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    protected Paint mGridBackgroundPaint;

    protected float mXChartMin;
    protected float mXChartMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mMaxVisibleCount = 100;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(1f);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // Only stored in this stub, which has no touch handling, unlike MPAndroidChart, where
        // enabling pinch zoom lets a pinch gesture scale both axes together.
        mPinchZoomEnabled = enabled;
    }

    /** Value texts are drawn only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        // Only stored in this stub, unlike MPAndroidChart, where the value axes' minimum and
        // maximum follow the entries currently visible as the chart scrolls or zooms.
        mAutoScaleMinMaxEnabled = enabled;
    }

    /** True when the x axis runs vertically and the values horizontally. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Space added on both sides of the x range, in x units. */
    protected float getXSpace() {
        return 0f;
    }

    /** The axis' value range, {min, max}. */
    protected float[] yRange(YAxis axis) {
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0f, dataMin);
        float max;
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        } else {
            max = dataMax + Math.abs(dataMax - min) * axis.getSpaceTop() / 100f;
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    private void prepareLabelPaint(AxisBase axis) {
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        mAxisLabelPaint.setColor(axis.getTextColor());
    }

    /** The positions that get a label on the x axis. */
    protected List<Float> xLabelPositions() {
        List<Float> positions = new ArrayList<>();
        float min = mXChartMin;
        float max = mXChartMax;
        int count = mXAxis.getLabelCount();
        if (mXAxis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                positions.add(min + i * (max - min) / (count - 1));
            }
            return positions;
        }
        float granularity = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        float step = Math.max(granularity, (max - min) / count);
        step = (float) Math.ceil(step / granularity) * granularity;
        for (float v = (float) Math.ceil(min / step) * step; v <= max + 0.0001f; v += step) {
            positions.add(v);
        }
        return positions;
    }

    /** The positions that get a label on a value axis: label-count values spread evenly. */
    protected List<Float> yLabelPositions(YAxis axis) {
        // The label positions spread evenly from the exact range ends, with no rounding to even
        // steps. MPAndroidChart, unless labels are forced, rounds the interval between labels to a
        // neat step instead. For example, a range 0 to 7 with a label count of 4 gives 0, 2.333,
        // 4.667 and 7 here.
        List<Float> positions = new ArrayList<>();
        float[] range = yRange(axis);
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            positions.add(range[0] + i * (range[1] - range[0]) / (count - 1));
        }
        return positions;
    }

    private float maxLabelWidth(AxisBase axis, List<Float> positions) {
        prepareLabelPaint(axis);
        float width = 0f;
        for (float v : positions) {
            width = Math.max(width, mAxisLabelPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width;
    }

    /** Height the x labels take below or above the content, rotation included. */
    private float xLabelHeight() {
        float width = maxLabelWidth(mXAxis, xLabelPositions());
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        return mAxisLabelPaint.getTextSize() * (float) Math.abs(Math.cos(angle))
                + width * (float) Math.abs(Math.sin(angle))
                + Utils.convertDpToPixel(mXAxis.getYOffset());
    }

    @Override
    protected void calculateOffsets() {
        mXChartMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - getXSpace();
        mXChartMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + getXSpace();
        if (mXChartMax <= mXChartMin) {
            mXChartMax = mXChartMin + 1f;
        }

        float[] offsets = baseOffsets();
        addLegendOffset(offsets);
        if (!isHorizontal()) {
            if (mXAxis.isEnabled()) {
                float height = xLabelHeight();
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                    offsets[3] += height;
                } else {
                    offsets[1] += height;
                }
            }
            if (mAxisLeft.isEnabled()) {
                offsets[0] += maxLabelWidth(mAxisLeft, yLabelPositions(mAxisLeft))
                        + Utils.convertDpToPixel(mAxisLeft.getXOffset());
            }
            if (mAxisRight.isEnabled()) {
                offsets[2] += maxLabelWidth(mAxisRight, yLabelPositions(mAxisRight))
                        + Utils.convertDpToPixel(mAxisRight.getXOffset());
            }
        } else {
            if (mXAxis.isEnabled()) {
                offsets[0] += maxLabelWidth(mXAxis, xLabelPositions()) + Utils.convertDpToPixel(mXAxis.getXOffset());
            }
            if (mAxisLeft.isEnabled()) {
                prepareLabelPaint(mAxisLeft);
                offsets[1] += mAxisLabelPaint.getTextSize() + Utils.convertDpToPixel(mAxisLeft.getYOffset());
            }
            if (mAxisRight.isEnabled()) {
                prepareLabelPaint(mAxisRight);
                offsets[3] += mAxisLabelPaint.getTextSize() + Utils.convertDpToPixel(mAxisRight.getYOffset());
            }
        }
        mViewPortHandler.restrainViewPort(offsets[0], offsets[1], offsets[2], offsets[3]);

        float[] left = yRange(mAxisLeft);
        float[] right = yRange(mAxisRight);
        float xRange = mXChartMax - mXChartMin;
        if (!isHorizontal()) {
            mLeftAxisTransformer.prepare(mXChartMin, xRange, left[0], left[1] - left[0]);
            mRightAxisTransformer.prepare(mXChartMin, xRange, right[0], right[1] - right[0]);
        } else {
            mLeftAxisTransformer.prepare(left[0], left[1] - left[0], mXChartMin, xRange);
            mRightAxisTransformer.prepare(right[0], right[1] - right[0], mXChartMin, xRange);
        }
    }

    /** Pixel position of an x value along the x axis. */
    private float xPixel(float x) {
        float[] pt = isHorizontal() ? new float[]{0f, x} : new float[]{x, 0f};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        return isHorizontal() ? pt[1] : pt[0];
    }

    /** Pixel position of a value along the given value axis. */
    private float yPixel(YAxis axis, float y) {
        float[] pt = isHorizontal() ? new float[]{y, 0f} : new float[]{0f, y};
        getTransformer(axis.getAxisDependency()).pointValuesToPixel(pt);
        return isHorizontal() ? pt[0] : pt[1];
    }

    @Override
    protected void drawChart(Canvas canvas) {
        ViewPortHandler vph = mViewPortHandler;
        if (mDrawGridBackground) {
            canvas.drawRect(vph.getContentRect(), mGridBackgroundPaint);
        }
        // This stub draws only the grid background, grid lines, data, values and labels. It draws
        // no axis lines, unlike MPAndroidChart, which draws them by default.
        drawGridLines(canvas);
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
    }

    private void drawGridLines(Canvas canvas) {
        ViewPortHandler vph = mViewPortHandler;
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float v : xLabelPositions()) {
                float p = xPixel(v);
                if (isHorizontal()) {
                    canvas.drawLine(vph.contentLeft(), p, vph.contentRight(), p, mGridPaint);
                } else {
                    canvas.drawLine(p, vph.contentTop(), p, vph.contentBottom(), mGridPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
                continue;
            }
            for (float v : yLabelPositions(axis)) {
                float p = yPixel(axis, v);
                if (isHorizontal()) {
                    canvas.drawLine(p, vph.contentTop(), p, vph.contentBottom(), mGridPaint);
                } else {
                    canvas.drawLine(vph.contentLeft(), p, vph.contentRight(), p, mGridPaint);
                }
            }
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        ViewPortHandler vph = mViewPortHandler;
        prepareLabelPaint(mXAxis);
        float textSize = mAxisLabelPaint.getTextSize();
        for (float v : xLabelPositions()) {
            String label = mXAxis.getFormattedLabel(v);
            float p = xPixel(v);
            if (isHorizontal()) {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, vph.contentLeft() - Utils.convertDpToPixel(mXAxis.getXOffset()),
                        p + textSize / 3f, mAxisLabelPaint);
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                        ? vph.contentBottom() + Utils.convertDpToPixel(mXAxis.getYOffset()) + textSize
                        : vph.contentTop() - Utils.convertDpToPixel(mXAxis.getYOffset());
                float angle = mXAxis.getLabelRotationAngle();
                if (angle != 0f) {
                    canvas.save();
                    canvas.rotate(angle, p, y);
                    canvas.drawText(label, p, y, mAxisLabelPaint);
                    canvas.restore();
                } else {
                    canvas.drawText(label, p, y, mAxisLabelPaint);
                }
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        ViewPortHandler vph = mViewPortHandler;
        prepareLabelPaint(axis);
        float textSize = mAxisLabelPaint.getTextSize();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        for (float v : yLabelPositions(axis)) {
            String label = axis.getFormattedLabel(v);
            float p = yPixel(axis, v);
            if (isHorizontal()) {
                mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                float y = left ? vph.contentTop() - Utils.convertDpToPixel(axis.getYOffset())
                        : vph.contentBottom() + Utils.convertDpToPixel(axis.getYOffset()) + textSize;
                canvas.drawText(label, p, y, mAxisLabelPaint);
            } else {
                mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? vph.contentLeft() - Utils.convertDpToPixel(axis.getXOffset())
                        : vph.contentRight() + Utils.convertDpToPixel(axis.getXOffset());
                canvas.drawText(label, x, p + textSize / 3f, mAxisLabelPaint);
            }
        }
    }
}
