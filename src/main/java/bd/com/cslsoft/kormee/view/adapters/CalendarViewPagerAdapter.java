/*
 * Supplies one calendar page fragment for each month across the supported year range, passing each
 * page its month, year and current day-of-week offset as arguments. Changing the offset notifies
 * the pager. Because every item reports POSITION_NONE, all pages are then rebuilt with the new
 * value.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bd.com.cslsoft.kormee.utility.CalendarDateUtils;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;
import bd.com.cslsoft.kormee.view.fragments.CalendarFragment;

public class CalendarViewPagerAdapter extends FragmentStatePagerAdapter {
    private final CalendarActivity calendarActivity;

    private int _dayOfTheWeekOffset = 0;
    public int getDayOfTheWeekOffset(){
        return _dayOfTheWeekOffset;
    }

    public void setDayOfTheWeekOffset(int value){
        _dayOfTheWeekOffset = value;
        notifyDataSetChanged();
    }

    public CalendarViewPagerAdapter(FragmentManager fm, CalendarActivity calendarActivity) {
        super(fm);
        this.calendarActivity = calendarActivity;
    }

    @Override
    public Fragment getItem(int position) {
        CalendarFragment f = new CalendarFragment();
        f.calendarActivity = calendarActivity;
        Bundle bundle = new Bundle();
        // Reverses the month-list index: position 26 gives year minimumYear + 2 and month 2. This
        // month is 0-based, unlike the activity's 1-based selectedMonth.
        int year = (position / 12) + CalendarDateUtils.minimumYear;
        bundle.putInt("month", position % 12);
        bundle.putInt("year", year);
        bundle.putInt("dayOfTheWeekOffset", _dayOfTheWeekOffset);
        f.setArguments(bundle);
        return f;

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Must match the month list's item count, so that a month index means the same page in
        // both.
        return (CalendarDateUtils.maximumYear - CalendarDateUtils.minimumYear + 1)*12;
    }

}
