// Stand-in for MPAndroidChart's PieChart (not served by any registry here): keeps the data and
// draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie of the slice set: slice i takes value i / total of the circle, clockwise from the top, in
 * the set's colour i, with gaps of the set's slice space between slices. Optionally a white hole
 * in the middle, the slice labels and the values on the slices. The legend lists each slice's
 * label in its colour.
 */
public class PieChart extends Chart<PieData> {

    protected boolean mRotateEnabled;
    protected boolean mDrawHole;
    protected boolean mDrawEntryLabels;

    private Paint mSlicePaint;
    private Paint mGapPaint;
    private Paint mTextPaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRotateEnabled = true;
        mDrawHole = true;
        mDrawEntryLabels = true;
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSlicePaint.setStyle(Paint.Style.FILL);
        mGapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGapPaint.setColor(Color.WHITE);
        mGapPaint.setStyle(Paint.Style.STROKE);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The flag is kept but never read in this stub, so the pie cannot be turned; in
     * MPAndroidChart, enabling it lets the user spin the pie by touch.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Whether each slice shows its label. */
    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    @Override
    protected void calculateOffsets() {
        float[] offsets = baseOffsets();
        addLegendOffset(offsets);
        mViewPortHandler.restrainViewPort(offsets[0], offsets[1], offsets[2], offsets[3]);
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            entries.add(legendEntry(set.getEntryForIndex(i).getLabel(), set.getColor(i)));
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mData.getDataSetCount() == 0) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        if (total == 0f) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float cx = content.centerX();
        float cy = content.centerY();
        float radius = Math.min(content.width(), content.height()) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float phase = mAnimator.getPhaseY();

        float[] starts = new float[set.getEntryCount()];
        float[] sweeps = new float[set.getEntryCount()];
        float angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phase;
            starts[i] = angle;
            sweeps[i] = sweep;
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }

        if (set.getSliceSpace() > 0f && set.getEntryCount() > 1) {
            mGapPaint.setStrokeWidth(Utils.convertDpToPixel(set.getSliceSpace()));
            for (float start : starts) {
                double rad = Math.toRadians(start);
                canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(rad), cy + radius * (float) Math.sin(rad), mGapPaint);
            }
        }

        // Only a white hole at half the radius is drawn in this stub; MPAndroidChart by default
        // also draws a translucent ring just outside the hole.
        if (mDrawHole) {
            mSlicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, mSlicePaint);
        }

        float textRadius = radius * (mDrawHole ? 0.75f : 0.6f);
        mTextPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (sweeps[i] == 0f) {
                continue;
            }
            PieEntry entry = set.getEntryForIndex(i);
            double mid = Math.toRadians(starts[i] + sweeps[i] / 2f);
            float x = cx + textRadius * (float) Math.cos(mid);
            float y = cy + textRadius * (float) Math.sin(mid);
            if (mDrawEntryLabels && entry.getLabel() != null) {
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(entry.getLabel(), x, y, mTextPaint);
                y += mTextPaint.getTextSize();
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getValue()), x, y, mTextPaint);
            }
        }
    }
}
