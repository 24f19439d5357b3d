package bd.com.cslsoft.kormee.view.adapters;

import androidx.fragment.app.FragmentManager;

/**
 * One page per bulletin category, added by the activity as its categories arrive.
 * Pages and titles are kept as in AttendanceTabAdapter.
 */
public class PagerViewAdapterForBulletin extends AttendanceTabAdapter {

    public PagerViewAdapterForBulletin(FragmentManager fm) {
        super(fm);
    }
}
