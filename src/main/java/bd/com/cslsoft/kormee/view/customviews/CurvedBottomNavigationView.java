/*
 * Draws a white filled shape on a transparent background, with a curved top edge that dips toward
 * the middle. All geometry is worked out in onSizeChanged from the view's current width and height
 * and cached in mPath. onDraw only paints that cached path, so nothing is drawn correctly until
 * the first size change has happened.
 */
package bd.com.cslsoft.kormee.view.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CurvedBottomNavigationView extends View {

    private int mNavigationBarWidth;
    private int mNavigationBarHeight;

    private Path mPath;
    private Paint mPaint;

    private int mHalfWidth;
    private int mCircleDepthSquared;
    private int mCurveTop;

    /**
     * Radius in raw pixels, not dp, because it is mixed directly with the pixel sizes from
     * getWidth and getHeight.
     */
    private final int CURVE_CIRCLE_RADIUS = 330;
    private final int R = CURVE_CIRCLE_RADIUS;
    private Point
            mFirstCurveStartPoint = new Point(),
            mFirstCurveEndPoint = new Point(),
            mFirstCurveControlPoint1 = new Point(),
            mFirstCurveControlPoint2 = new Point(),
            mSecondCurveStartPoint = new Point(),
            mSecondCurveEndPoint = new Point(),
            mSecondCurveControlPoint1 = new Point(),
            mSecondCurveControlPoint2 = new Point();

    public CurvedBottomNavigationView(Context context) {
        super(context);
        init();
    }

    public CurvedBottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurvedBottomNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        mPath = new Path();
        mPaint = new Paint();
        // Fill-and-stroke in white paints the shape's inside as well as its outline. The
        // transparent view background means only the path area is visible.
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.WHITE);
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // get navigation bar size when onSizeChange has been called.
        mNavigationBarWidth = getWidth();
        mNavigationBarHeight = getHeight();

        mHalfWidth = mNavigationBarWidth / 2;
        // Vertical depth from the radius and half width, as for a circle chord. Example: width 600
        // gives half 300, so 330² − 300² = 18900. Its square root is about 137.5, so a height of
        // 200 gives mCurveTop = (int)62.5 = 62. For widths over 660 the difference is negative,
        // Math.sqrt returns NaN, and casting NaN to int gives 0.
        mCircleDepthSquared = R * R - mHalfWidth * mHalfWidth;
        mCurveTop = (int) (mNavigationBarHeight -  Math.sqrt(mCircleDepthSquared));

        // Clearing first stops each later size change from appending a second outline to the old
        // one.
        mPath.reset();
        // The curve runs from the top-left corner to (width, mCurveTop). Its control points are
        // (0, mCurveTop) and (half width, 350), so the dip's lowest pull is fixed at 350 px
        // whatever the view height.
        mPath.moveTo(0, 0);

        // curve 1
        // P1                                 P2
        // *----------------------------------*
        //  *                               *
        //   *                             *
        //    *                          *
        //     **                      **
        //        ********************* center Top
        // P4                               P3
        mPath.cubicTo(
                // P2 :: CONTROL POINT 1
                0, mCurveTop,

                // P3 :: CONTROL POINT 2
                mHalfWidth, CURVE_CIRCLE_RADIUS + 20,

                // P4 :: END POINT 1
                mNavigationBarWidth, mCurveTop);

        // After the curve, the edges go up the right side to the top corner, down to the
        // bottom-right, across the bottom, and close along the left side.
        mPath.lineTo(mNavigationBarWidth, 0);
        mPath.lineTo(mNavigationBarWidth, mNavigationBarHeight);
        mPath.lineTo(0, mNavigationBarHeight);
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }
}
