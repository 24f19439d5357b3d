package bd.com.cslsoft.kormee.view.adapters;

import androidx.fragment.app.FragmentManager;

/**
 * The Mine, Public and Reported grievance pages, added by the activity per category.
 * Pages and titles are kept as in AttendanceTabAdapter.
 */
public class PagerViewAdapterForGrievance extends AttendanceTabAdapter {

    public PagerViewAdapterForGrievance(FragmentManager fm) {
        super(fm);
    }
}
