package bd.com.cslsoft.kormee.lib.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows slide sideways to show a view behind them. Each row the adapter returns is
 * a ViewGroup (e.g. a FrameLayout) holding its back view first and its front view second, the
 * front drawn over the back. A horizontal drag moves the front view; on release the row opens
 * when dragged past half its opening distance and closes otherwise. Opening to the left leaves
 * the left offset of the front view on screen, opening to the right the right offset. With the
 * dismiss action the front view is swiped out and the listener told. A long press can open a row
 * too. Taps are reported as front or back view clicks, and still reach the row's own views.
 * Adapters call {@link #recycle(View, int)} from getView so a reused row shows its position's
 * state.
 */
public class SwipeListView extends ListView {

    public static final int SWIPE_MODE_NONE = 0;
    public static final int SWIPE_MODE_BOTH = 1;
    public static final int SWIPE_MODE_RIGHT = 2;
    public static final int SWIPE_MODE_LEFT = 3;

    public static final int SWIPE_ACTION_REVEAL = 0;
    public static final int SWIPE_ACTION_DISMISS = 1;

    private BaseSwipeListViewListener swipeListViewListener = new BaseSwipeListViewListener();
    private int swipeMode = SWIPE_MODE_BOTH;
    private int swipeActionLeft = SWIPE_ACTION_REVEAL;
    private int swipeActionRight = SWIPE_ACTION_REVEAL;
    private float offsetLeft = 0f;
    private float offsetRight = 0f;
    private long animationTime;
    private boolean swipeOpenOnLongPress = true;

    /** Open rows by position: -1 when the front view moved left, 1 when it moved right. */
    private final SparseIntArray openedSides = new SparseIntArray();

    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable longPressOpen = new Runnable() {
        @Override
        public void run() {
            openOnLongPress();
        }
    };

    private ListAdapter observedAdapter;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            listChanged();
        }

        @Override
        public void onInvalidated() {
            listChanged();
        }
    };

    private int downPosition = INVALID_POSITION;
    private View downRow;
    private View downFront;
    private float downX;
    private float downY;
    private float downTranslation;
    private boolean swiping;
    private boolean moved;
    private boolean longPressed;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        animationTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void setSwipeListViewListener(BaseSwipeListViewListener listener) {
        swipeListViewListener = listener == null ? new BaseSwipeListViewListener() : listener;
    }

    /** Which directions closed rows may be swiped: SWIPE_MODE_NONE, _BOTH, _RIGHT or _LEFT. */
    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    /** What a swipe to the left does: SWIPE_ACTION_REVEAL or SWIPE_ACTION_DISMISS. */
    public void setSwipeActionLeft(int swipeActionLeft) {
        this.swipeActionLeft = swipeActionLeft;
    }

    /** What a swipe to the right does: SWIPE_ACTION_REVEAL or SWIPE_ACTION_DISMISS. */
    public void setSwipeActionRight(int swipeActionRight) {
        this.swipeActionRight = swipeActionRight;
    }

    /** Pixels of the front view left on screen when a row is open to the left. */
    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    /** Pixels of the front view left on screen when a row is open to the right. */
    public void setOffsetRight(float offsetRight) {
        this.offsetRight = offsetRight;
    }

    /** Duration of the open, close and dismiss movements in ms; 0 moves at once. */
    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    /** Whether a long press on a closed row opens it. */
    public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
        this.swipeOpenOnLongPress = swipeOpenOnLongPress;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        openedSides.clear();
        super.setAdapter(adapter);
    }

    private void listChanged() {
        openedSides.clear();
        swipeListViewListener.onListChanged();
    }

    /**
     * Puts the row's front view where its position's state says: open rows stay open, others
     * closed. Called by the adapter for each row it returns from getView.
     */
    public void recycle(View convertView, int position) {
        View front = getFrontView(convertView);
        if (front == null) {
            return;
        }
        front.animate().cancel();
        int side = openedSides.get(position, 0);
        front.setTranslationX(side == 0 ? 0f : side * openDistance(side));
    }

    private static View getFrontView(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() >= 2) {
            return ((ViewGroup) row).getChildAt(1);
        }
        return null;
    }

    private int rowWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 && downRow != null) {
            width = downRow.getWidth();
        }
        return Math.max(0, width);
    }

    /** How far the front view moves to open the row to the side (-1 left, 1 right). */
    private float openDistance(int side) {
        float width = rowWidth();
        float offset = side < 0 ? offsetLeft : offsetRight;
        if (offset <= 0f) {
            return width;
        }
        return Math.max(0f, width - offset);
    }

    private int actionFor(int side) {
        return side < 0 ? swipeActionLeft : swipeActionRight;
    }

    /** How far the front view may go to the side when the drag starts closed. */
    private float dragLimit(int side) {
        boolean allowed = swipeMode == SWIPE_MODE_BOTH
                || (side > 0 && swipeMode == SWIPE_MODE_RIGHT)
                || (side < 0 && swipeMode == SWIPE_MODE_LEFT);
        if (!allowed) {
            return 0f;
        }
        return actionFor(side) == SWIPE_ACTION_DISMISS ? rowWidth() : openDistance(side);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeMode != SWIPE_MODE_NONE && trackTouch(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeMode != SWIPE_MODE_NONE && trackTouch(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Follows a touch on a row; returns true while (and when) the list handles it as a swipe.
     */
    private boolean trackTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                handler.removeCallbacks(longPressOpen);
                swiping = false;
                moved = false;
                longPressed = false;
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                downRow = downPosition == INVALID_POSITION ? null : getChildAt(downPosition - getFirstVisiblePosition());
                downFront = getFrontView(downRow);
                downTranslation = downFront == null ? 0f : downFront.getTranslationX();
                if (downFront != null && swipeOpenOnLongPress) {
                    handler.postDelayed(longPressOpen, ViewConfiguration.getLongPressTimeout());
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (downFront == null || longPressed) {
                    return false;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!moved && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    moved = true;
                    handler.removeCallbacks(longPressOpen);
                }
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    int openSide = openedSides.get(downPosition, 0);
                    int side = dx > 0 ? 1 : -1;
                    if (openSide != 0 || dragLimit(side) > 0f) {
                        swiping = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        downFront.animate().cancel();
                        if (openSide == 0) {
                            swipeListViewListener.onStartOpen(downPosition, actionFor(side), side > 0);
                        } else {
                            swipeListViewListener.onStartClose(downPosition, openSide > 0);
                        }
                    }
                }
                if (swiping) {
                    float translation = clampTranslation(downTranslation + dx);
                    downFront.setTranslationX(translation);
                    swipeListViewListener.onMove(downPosition, translation);
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP: {
                handler.removeCallbacks(longPressOpen);
                if (swiping) {
                    swiping = false;
                    settle();
                    return true;
                }
                if (!moved && !longPressed && downFront != null) {
                    reportClick(ev.getX());
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL: {
                handler.removeCallbacks(longPressOpen);
                if (swiping) {
                    swiping = false;
                    settle();
                    return true;
                }
                return false;
            }
            default:
                return swiping;
        }
    }

    private float clampTranslation(float translation) {
        int openSide = openedSides.get(downPosition, 0);
        float lower;
        float upper;
        if (openSide < 0) {
            lower = -openDistance(-1);
            upper = 0f;
        } else if (openSide > 0) {
            lower = 0f;
            upper = openDistance(1);
        } else {
            lower = -dragLimit(-1);
            upper = dragLimit(1);
        }
        return Math.max(lower, Math.min(upper, translation));
    }

    /** Brings a released row to rest: open, closed or dismissed. */
    private void settle() {
        final int position = downPosition;
        final View front = downFront;
        float translation = front.getTranslationX();
        int openSide = openedSides.get(position, 0);
        if (openSide == 0) {
            if (translation == 0f) {
                return;
            }
            int side = translation > 0 ? 1 : -1;
            if (actionFor(side) == SWIPE_ACTION_DISMISS) {
                if (Math.abs(translation) > rowWidth() / 2f) {
                    moveFront(front, side * rowWidth(), new Runnable() {
                        @Override
                        public void run() {
                            front.setTranslationX(0f);
                            swipeListViewListener.onDismiss(new int[]{position});
                        }
                    });
                } else {
                    moveFront(front, 0f, null);
                }
            } else if (Math.abs(translation) > openDistance(side) / 2f) {
                openRow(position, front, side);
            } else {
                moveFront(front, 0f, null);
            }
        } else if (Math.abs(translation) < openDistance(openSide) / 2f) {
            final boolean fromRight = openSide > 0;
            openedSides.delete(position);
            moveFront(front, 0f, new Runnable() {
                @Override
                public void run() {
                    swipeListViewListener.onClosed(position, fromRight);
                }
            });
        } else {
            moveFront(front, openSide * openDistance(openSide), null);
        }
    }

    private void openRow(final int position, View front, final int side) {
        openedSides.put(position, side);
        moveFront(front, side * openDistance(side), new Runnable() {
            @Override
            public void run() {
                swipeListViewListener.onOpened(position, side > 0);
            }
        });
    }

    /** Opens the pressed row after a long press, to the left unless only right swipes are allowed. */
    private void openOnLongPress() {
        if (downFront == null || moved || swiping || swipeMode == SWIPE_MODE_NONE
                || openedSides.get(downPosition, 0) != 0) {
            return;
        }
        longPressed = true;
        int side = swipeMode == SWIPE_MODE_RIGHT ? 1 : -1;
        swipeListViewListener.onStartOpen(downPosition, SWIPE_ACTION_REVEAL, side > 0);
        openRow(downPosition, downFront, side);
    }

    private void moveFront(View front, float target, final Runnable endAction) {
        front.animate().cancel();
        if (animationTime <= 0) {
            front.setTranslationX(target);
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        ViewPropertyAnimator animator = front.animate().translationX(target).setDuration(animationTime);
        if (endAction != null) {
            animator.withEndAction(endAction);
        }
        animator.start();
    }

    /** Reports a tap as a click on the front view where it shows, else on the back view. */
    private void reportClick(float x) {
        float frontLeft = downRow.getLeft() + downFront.getLeft() + downFront.getTranslationX();
        float frontRight = frontLeft + downFront.getWidth();
        if (x >= frontLeft && x <= frontRight) {
            swipeListViewListener.onClickFrontView(downPosition);
        } else {
            swipeListViewListener.onClickBackView(downPosition);
        }
    }
}
