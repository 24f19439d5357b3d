package bd.com.cslsoft.kormee.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bd.com.cslsoft.kormee.view.fragments.FragmentCurrentSurvey;
import bd.com.cslsoft.kormee.view.fragments.FragmentPastSurvey;

/**
 * Two fixed pages: current surveys at position 0 and past surveys at position 1, matching the
 * activity's own tab header.
 */
public class PagerViewAdapterForSurvey extends FragmentPagerAdapter {

    public PagerViewAdapterForSurvey(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new FragmentPastSurvey();
        }
        return new FragmentCurrentSurvey();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
