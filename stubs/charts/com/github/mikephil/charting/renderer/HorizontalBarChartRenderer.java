// Stand-in for MPAndroidChart's HorizontalBarChartRenderer (not served by any registry here):
// draws horizontal bars plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.buffer.HorizontalBarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws bars growing to the right, the first entry at the bottom. Rectangles below the content
 * are skipped; once one lies above it the rest do too, so drawing stops there.
 */
public class HorizontalBarChartRenderer extends BarChartRenderer {

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected BarBuffer newBuffer(int size) {
        return new HorizontalBarBuffer(size);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mShadowPaint.setColor(dataSet.getBarShadowColor());

        BarBuffer buffer = prepareBuffer(dataSet, index);
        trans.pointValuesToPixel(buffer.buffer);

        for (int j = 0; j < buffer.size(); j += 4) {
            if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 3])) {
                break;
            }
            if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1])) {
                continue;
            }
            if (mChart.isDrawBarShadowEnabled()) {
                c.drawRect(mViewPortHandler.contentLeft(), buffer.buffer[j + 1], mViewPortHandler.contentRight(),
                        buffer.buffer[j + 3], mShadowPaint);
            }
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            // As in the vertical renderer of this stub, the border width is never drawn, unlike
            // MPAndroidChart.
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
        }
    }

    @Override
    protected float[] valuePoint(float x, float y) {
        return new float[]{y, x};
    }

    @Override
    protected void drawValue(Canvas c, String text, float px, float py, boolean positive) {
        float gap = Utils.convertDpToPixel(4f);
        boolean outside = mChart.isDrawValueAboveBarEnabled() == positive;
        mValuePaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = outside ? px + gap : px - gap;
        c.drawText(text, x, py + mValuePaint.getTextSize() / 3f, mValuePaint);
    }
}
