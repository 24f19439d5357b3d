// Stand-in for swipe-reveal-layout's SwipeRevealLayout (not served by any registry here): a row that
// slides its main view aside to show the view behind it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Holds two children: the secondary (back) view first, the main (front) view second. The
 * secondary view sits at the right edge behind the main view; swiping the main view to the left
 * reveals it, up to the secondary view's width. On release the layout opens when dragged past half
 * that width and closes otherwise. open() and close() do the same from code. Taps reach the
 * children as usual; a horizontal drag is taken over by the layout.
 */
public class SwipeRevealLayout extends ViewGroup {

    /** Told when the layout has come to rest open or closed. */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private static final int ANIMATION_DURATION = 200;

    private final int mTouchSlop;
    private boolean mOpened;
    private boolean mLockDrag;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mDownTranslation;
    private StateListener mStateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setStateListener(StateListener listener) {
        mStateListener = listener;
    }

    private View getMainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private View getSecondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /** How far the main view moves to show the secondary view. */
    private int getRevealWidth() {
        View secondary = getSecondaryView();
        return secondary == null ? 0 : secondary.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        // The secondary view takes the layout's height, so it fills the space the main view leaves.
        View secondary = getSecondaryView();
        if (secondary != null) {
            int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            secondary.measure(MeasureSpec.makeMeasureSpec(secondary.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        View main = getMainView();
        if (main != null && main.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
            int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            main.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(main.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        View main = getMainView();
        if (main != null) {
            main.layout(getPaddingLeft(), top, getPaddingLeft() + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
        View secondary = getSecondaryView();
        if (secondary != null) {
            secondary.layout(right - secondary.getMeasuredWidth(), top, right, top + secondary.getMeasuredHeight());
        }
        if (getChildCount() == 1) {
            View only = getChildAt(0);
            only.layout(getPaddingLeft(), top, getPaddingLeft() + only.getMeasuredWidth(), top + only.getMeasuredHeight());
        }
        // Keep the main view where the state says once sizes are known.
        if (main != null && !mDragging) {
            main.setTranslationX(mOpened ? -getRevealWidth() : 0f);
        }
    }

    public boolean isOpened() {
        return mOpened;
    }

    public boolean isClosed() {
        return !mOpened;
    }

    /** Slides the main view aside to show the secondary view. */
    public void open(boolean animation) {
        moveTo(true, animation);
    }

    /** Slides the main view back over the secondary view. */
    public void close(boolean animation) {
        moveTo(false, animation);
    }

    /** While locked, swiping does nothing; open and close still work. */
    public void setLockDrag(boolean lock) {
        mLockDrag = lock;
    }

    public boolean isDragLocked() {
        return mLockDrag;
    }

    private void moveTo(boolean open, boolean animation) {
        boolean changed = mOpened != open;
        mOpened = open;
        View main = getMainView();
        if (main != null) {
            float target = open ? -getRevealWidth() : 0f;
            main.animate().cancel();
            if (animation && isLaidOut()) {
                main.animate().translationX(target).setDuration(ANIMATION_DURATION).start();
            } else {
                main.setTranslationX(target);
            }
        }
        if (changed && mStateListener != null) {
            mStateListener.onStateChanged(this, open);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLockDrag || getMainView() == null) {
            return false;
        }
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLockDrag || getMainView() == null) {
            return super.onTouchEvent(ev);
        }
        handleTouch(ev);
        return true;
    }

    /** Follows a touch; returns true while the layout is dragging the main view. */
    private boolean handleTouch(MotionEvent ev) {
        View main = getMainView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownTranslation = main.getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    main.animate().cancel();
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    float translation = Math.max(-getRevealWidth(), Math.min(0f, mDownTranslation + dx));
                    main.setTranslationX(translation);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    moveTo(-main.getTranslationX() > getRevealWidth() / 2f, true);
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }
}
