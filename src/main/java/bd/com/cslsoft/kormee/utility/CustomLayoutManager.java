/*
 * Linear layout manager whose equal left and right padding center one item of the given width
 * inside a parent of the given width.
 */
package bd.com.cslsoft.kormee.utility;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {
    private int mParentWidth;
    private int mItemWidth;
    public CustomLayoutManager(Context context, int parentWidth, int itemWidth) {
        super(context);
        mParentWidth = parentWidth;
        mItemWidth = itemWidth;
    }
    @Override
    public int getPaddingLeft() {
        // For parent 1080 and item 300 this gives 540 - 150 = 390.
        return Math.round(mParentWidth / 2f - mItemWidth / 2f);
    }
    @Override
    public int getPaddingRight() {
        return getPaddingLeft();
    }
}
