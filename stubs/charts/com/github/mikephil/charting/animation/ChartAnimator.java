// Stand-in for MPAndroidChart's ChartAnimator (not served by any registry here): the animation
// phases a chart draws with.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Keeps the phases the renderers scale by: phase x is the share of entries drawn, phase y the
 * share of each value's height. Both are 1 unless an animation runs; animateY runs phase y from 0
 * to 1 and tells the chart to redraw on every step.
 */
public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                if (mListener != null) {
                    mListener.onAnimationUpdate(animation);
                }
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
