package bd.com.cslsoft.kormee.lib.swipe;

/**
 * Receives what happens to the rows of a {@link SwipeListView}. Every method does nothing here;
 * override the ones of interest. Positions are adapter positions.
 */
public class BaseSwipeListViewListener {

    /** The row has come to rest open; toRight tells whether its front view moved right. */
    public void onOpened(int position, boolean toRight) {
    }

    /** The row has come to rest closed; fromRight tells whether it had been opened to the right. */
    public void onClosed(int position, boolean fromRight) {
    }

    /** The adapter's data changed; every row is closed again. */
    public void onListChanged() {
    }

    /** The row's front view was dragged to x, its offset from the closed position in pixels. */
    public void onMove(int position, float x) {
    }

    /** A closed row starts opening with the given swipe action, to the right or the left. */
    public void onStartOpen(int position, int action, boolean right) {
    }

    /** An open row starts being dragged back; right tells whether it was open to the right. */
    public void onStartClose(int position, boolean right) {
    }

    /** The row's front view was tapped. */
    public void onClickFrontView(int position) {
    }

    /** The visible part of the row's back view was tapped. */
    public void onClickBackView(int position) {
    }

    /** Rows were swiped out with the dismiss action; positions from highest to lowest. */
    public void onDismiss(int[] reverseSortedPositions) {
    }
}
