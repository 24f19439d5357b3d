package bd.com.cslsoft.kormee.view.adapters;

import androidx.fragment.app.FragmentManager;

/**
 * One page per document category, added by the activity as its categories arrive.
 * Pages and titles are kept as in AttendanceTabAdapter.
 */
public class PagerViewAdapterForDocuments extends AttendanceTabAdapter {

    public PagerViewAdapterForDocuments(FragmentManager fm) {
        super(fm);
    }
}
