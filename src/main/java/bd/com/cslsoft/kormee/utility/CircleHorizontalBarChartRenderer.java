package bd.com.cslsoft.kormee.utility;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * draws bars 10 px thinner at top and bottom, then erases a rounded stroke around them so the
 * outer ends look round.
 */
public class CircleHorizontalBarChartRenderer extends HorizontalBarChartRenderer {

    public CircleHorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                            ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mShadowPaint.setColor(dataSet.getBarShadowColor());

        final float phaseX = mAnimator.getPhaseX();
        final float phaseY = mAnimator.getPhaseY();

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];

        buffer.setPhases(phaseX, phaseY);
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(dataSet);

        trans.pointValuesToPixel(buffer.buffer);


        // the outline's height comes from the last bar: length - 3 is its top, length - 1 its
        // bottom; an empty buffer would index out of range.
        int last = buffer.buffer.length - 3;
        float top = buffer.buffer[last];
        float bottom = buffer.buffer[buffer.buffer.length - 1];

        int color_0 = 1;
        float x = 0;
        float right = 0;
        for (int j = 0; j < buffer.size(); j += 4) {

            // once a bar lies past the top bound, the remaining ones do too, so the loop stops.
            if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 3]))
                break;

            if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1]))
                continue;

            // Set the color for the currently drawn value. If the index
            // is out of bounds, reuse colors.
            final int colr = dataSet.getColor(j / 4);

            mRenderPaint.setColor(colr);

            // left edge of the first coloured bar
            if (color_0 == 1 && colr != 0) {
                x = buffer.buffer[j];
                color_0 = 0;
            }
            // right holds the right edge of the current bar, so after the loop it is the last
            // drawn bar's right edge.
            right = buffer.buffer[j + 2];

            // the 10 px insets match half of the 20 px clearing stroke drawn along top and bottom.
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1]+10, buffer.buffer[j + 2], buffer.buffer[j + 3]-10, mRenderPaint);
        }

        final Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20);
        // CLEAR erases instead of painting; a 20 px stroke removes 10 px on each side of the
        // outline.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // clear a rounded outline around the bars to round their ends
        c.drawRoundRect(new RectF(x - 10, top, right + 10, bottom), 30f, 30f, paint);
    }


}
