// Stand-in for MPAndroidChart's Chart (not served by any registry here): a plain android View that
// keeps the data given and draws it with its legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart views. setData keeps the data (getData returns it) and redraws; onDraw works
 * out the content rectangle (the view minus padding, extra offsets, legend and axis labels),
 * draws the data into it and draws the legend. Without data it shows "No chart data available.".
 * Settings are kept in fields; sizes given in dp.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected Description mDescription;
    protected Legend mLegend;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;

    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;

    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    protected Paint mInfoPaint;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Creates the parts of the chart. Runs from the constructor, so subclasses that override it
     * set their fields here rather than in field initialisers.
     */
    protected void init() {
        setWillNotDraw(false);
        mDescription = new Description();
        mLegend = new Legend();
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint.setStyle(Paint.Style.FILL);
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Takes up changes made to the data after setData; the next draw uses them. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Grows the values from zero to full height over the given time. */
    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    /** Extra space, in dp, kept free around the chart on each side. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    /** The centre of the content rectangle, in pixels. */
    public PointF getCenterOffsets() {
        RectF content = mViewPortHandler.getContentRect();
        return new PointF(content.centerX(), content.centerY());
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    /** Replaces the renderer that draws the data, e.g. with a subclass that draws it otherwise. */
    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
    }

    /** Sets the view port's content rectangle for the current data and settings. */
    protected abstract void calculateOffsets();

    /** Draws the data (and axes) into the content rectangle. */
    protected abstract void drawChart(Canvas canvas);

    /** The legend items: by default one per data set, its label in its first colour. */
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            entries.add(legendEntry(set.getLabel(), set.getColor(0)));
        }
        return entries;
    }

    protected static LegendEntry legendEntry(String label, int color) {
        LegendEntry entry = new LegendEntry();
        entry.label = label;
        entry.formColor = color;
        return entry;
    }

    /** Offsets from the view's padding and the extra offsets, as left, top, right, bottom px. */
    protected float[] baseOffsets() {
        return new float[]{
                getPaddingLeft() + Utils.convertDpToPixel(mExtraLeftOffset),
                getPaddingTop() + Utils.convertDpToPixel(mExtraTopOffset),
                getPaddingRight() + Utils.convertDpToPixel(mExtraRightOffset),
                getPaddingBottom() + Utils.convertDpToPixel(mExtraBottomOffset)};
    }

    /** Adds the legend's height to the top or bottom offset, by its vertical alignment. */
    protected void addLegendOffset(float[] offsets) {
        float height = legendHeight();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            offsets[1] += height;
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            offsets[3] += height;
        }
    }

    private void prepareLegendPaint() {
        mLegendLabelPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
    }

    private float entryWidth(LegendEntry entry) {
        return Utils.convertDpToPixel(mLegend.getFormSize() + mLegend.getFormToTextSpace())
                + mLegendLabelPaint.measureText(entry.label);
    }

    /** The shown legend items split into rows that fit the width when word wrap is on. */
    private List<List<LegendEntry>> legendRows() {
        List<List<LegendEntry>> rows = new ArrayList<>();
        if (mLegend == null || !mLegend.isEnabled()) {
            return rows;
        }
        prepareLegendPaint();
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight()
                - 2 * Utils.convertDpToPixel(mLegend.getXOffset());
        float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry entry : getLegendEntries()) {
            if (entry.label == null || entry.label.isEmpty()) {
                continue;
            }
            float width = entryWidth(entry);
            if (!row.isEmpty() && mLegend.isWordWrapEnabled() && rowWidth + space + width > maxWidth) {
                rows.add(row);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            rowWidth += (row.isEmpty() ? 0f : space) + width;
            row.add(entry);
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private float legendRowHeight() {
        return Math.max(mLegendLabelPaint.getTextSize(), Utils.convertDpToPixel(mLegend.getFormSize()));
    }

    /** Height the legend takes, in pixels, 0 when it is off or has no items. */
    protected float legendHeight() {
        List<List<LegendEntry>> rows = legendRows();
        if (rows.isEmpty()) {
            return 0f;
        }
        return rows.size() * legendRowHeight()
                + (rows.size() - 1) * Utils.convertDpToPixel(mLegend.getYEntrySpace())
                + 2 * Utils.convertDpToPixel(mLegend.getYOffset());
    }

    /** Draws the legend rows at the top, middle or bottom, aligned left, centre or right. */
    protected void drawLegend(Canvas canvas) {
        List<List<LegendEntry>> rows = legendRows();
        if (rows.isEmpty()) {
            return;
        }
        float rowHeight = legendRowHeight();
        float rowStep = rowHeight + Utils.convertDpToPixel(mLegend.getYEntrySpace());
        float yOffset = Utils.convertDpToPixel(mLegend.getYOffset());
        float xOffset = Utils.convertDpToPixel(mLegend.getXOffset());
        float formSize = Utils.convertDpToPixel(mLegend.getFormSize());
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());

        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = getPaddingTop() + yOffset;
                break;
            case CENTER:
                y = (getHeight() - legendHeight()) / 2f + yOffset;
                break;
            default:
                y = getHeight() - getPaddingBottom() - legendHeight() + yOffset;
                break;
        }
        for (List<LegendEntry> row : rows) {
            float rowWidth = 0f;
            for (LegendEntry entry : row) {
                rowWidth += entryWidth(entry);
            }
            rowWidth += space * (row.size() - 1);
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - rowWidth) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - getPaddingRight() - xOffset - rowWidth;
                    break;
                default:
                    x = getPaddingLeft() + xOffset;
                    break;
            }
            float centerY = y + rowHeight / 2f;
            for (LegendEntry entry : row) {
                mLegendFormPaint.setColor(entry.formColor);
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mLegendFormPaint);
                } else {
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mLegendFormPaint);
                }
                canvas.drawText(entry.label, x + formSize + formToText,
                        centerY + mLegendLabelPaint.getTextSize() / 3f, mLegendLabelPaint);
                x += entryWidth(entry) + space;
            }
            y += rowStep;
        }
    }
}
