/*
 * Shows one month of a calendar as a seven-column grid of days plus a list of cards, for the month
 * and year passed in the arguments. onViewCreated builds a fixed list of sample leave entries
 * keyed by day of month. filterDaysAndCalendarDayLeaveDetails then keeps those whose type is
 * switched on in CalendarActivity's static filter state and folds them into per-day color flags.
 * Both adapters are built from the calendarActivity field, so the creator must set it before the
 * view is created. Filtering happens only during view creation, so a filter change takes effect
 * the next time the view is created.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.CalendarColorsForSpecficDay;
import bd.com.cslsoft.kormee.utility.CalendarDayLeaveDetails;
import bd.com.cslsoft.kormee.utility.CalendarDayLeaveDetails.LeaveType;
import bd.com.cslsoft.kormee.utility.CalendarFilterState;
import bd.com.cslsoft.kormee.utility.KeyValuePair;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;
import bd.com.cslsoft.kormee.view.adapters.CalendarAdapter;
import bd.com.cslsoft.kormee.view.adapters.CalendarCardAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

public class CalendarFragment extends Fragment {
    /**
     * Argument keys read in onViewCreated; getInt yields 0 for a missing key.
     */
    public static final String ARG_MONTH = "month";
    public static final String ARG_YEAR = "year";
    public static final String ARG_DAY_OF_THE_WEEK_OFFSET = "dayOfTheWeekOffset";
    CalendarAdapter calendarAdapter;
    CalendarCardAdapter calendarCardAdapter;
    RecyclerView calendarRecyclerView;
    RecyclerView calendarCardRecyclerView;
    /**
     * Used as an index into CalendarActivity.shortMonths, so it must lie within that array's
     * bounds.
     */
    int month;
    int year;
    int dayOfTheWeekOffset;
    /**
     * Must be set by the creator before onViewCreated, since both adapters are constructed from
     * it.
     */
    public CalendarActivity calendarActivity;
    /**
     * Either a new list of the entries that pass the filter or, when no filter is selected, the
     * very same list object as the unfiltered entries.
     */
    List<KeyValuePair<Integer,CalendarDayLeaveDetails>> filteredDaysAndCalendarDayLeaveDetails;
    /**
     * Built with Arrays.asList, so it has a fixed size; one day can appear in several entries, as
     * days 15 and 24 do.
     */
    List<KeyValuePair<Integer,CalendarDayLeaveDetails>> unFilteredDaysAndCalendarDayLeaveDetails;
    /**
     * One entry per day of month, in ascending day order, merging the colors of every filtered
     * entry on that day.
     */
    TreeMap<Integer, CalendarColorsForSpecficDay> leaveDays ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_view_pager,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assumes the fragment was created with arguments; a null bundle would fail on the next
        // line.
        Bundle bundle = getArguments();
        month = bundle.getInt(ARG_MONTH);
        year = bundle.getInt(ARG_YEAR);
        dayOfTheWeekOffset = bundle.getInt(ARG_DAY_OF_THE_WEEK_OFFSET);
        calendarRecyclerView = view.findViewById(R.id.calendarRecyclerView);
        calendarCardRecyclerView = view.findViewById(R.id.calendarCardRecyclerView);

        // The sample date texts are built from this short name and the year, so they read as dates
        // in the shown month.
        String shortMonthName = CalendarActivity.shortMonths[month];

        // Sample leave entries for the shown month
        unFilteredDaysAndCalendarDayLeaveDetails = Arrays.asList(
            new KeyValuePair<Integer,CalendarDayLeaveDetails>(
                    1,
                    new CalendarDayLeaveDetails(
                            "Team mate holiday",
                            "1 "+shortMonthName + " "+ year+" - 10 "+shortMonthName + " "+ year,
                            LeaveType.TeamMemberLeave,
                            new KeyValuePair[] {
                                    new KeyValuePair<>("Name","Alex Morgan"),
                                    new KeyValuePair<>("Designation","Accounting Manager"),
                                    new KeyValuePair<>("Leave Type","Annual Leave"),
                                    new KeyValuePair<>("Duration","1 "+shortMonthName + " "+ year+" - 10 "+shortMonthName + " "+ year),
                            }
                    )
            ),
            new KeyValuePair<Integer,CalendarDayLeaveDetails>(
                    9,
                    new CalendarDayLeaveDetails(
                            "Self Leave",
                            "9 "+shortMonthName + " "+ year,
                            LeaveType.PersonalLeave,
                            new KeyValuePair[] {
                                    new KeyValuePair<>("Leave Type","Casual Leave"),
                                    new KeyValuePair<>("Duration","Full Day"),
                            }
                    )
            ),
            new KeyValuePair<Integer,CalendarDayLeaveDetails>(
                    12,
                    new CalendarDayLeaveDetails(
                            "Bank Document Submission",
                            "12 "+shortMonthName+ " " + year,
                            LeaveType.TaskDeadline,
                            new KeyValuePair[] {
                                    new KeyValuePair<>("Duration","12 "+shortMonthName + " "+ year)

                            }
                    )
            ),
            new KeyValuePair<Integer,CalendarDayLeaveDetails>(
                    15,
                    new CalendarDayLeaveDetails(
                            "Special Leave",
                            "15 "+shortMonthName + " "+ year,
                            LeaveType.PersonalLeave,
                            new KeyValuePair[] {
                                    new KeyValuePair<>("Leave Type","Casual Leave"),
                                    new KeyValuePair<>("Duration","Full Day")
                            }
                    )
            ),
            new KeyValuePair<Integer,CalendarDayLeaveDetails>(
                    15,
                    new CalendarDayLeaveDetails(
                            "Bank Document Submission",
                            "15 "+shortMonthName + " "+ year,
                            LeaveType.TaskDeadline,
                            new KeyValuePair[] {
                                    new KeyValuePair<>("Duration","15 "+shortMonthName + " "+ year)

                            }
                    )
            ),
            new KeyValuePair<Integer,CalendarDayLeaveDetails>(
                    24,
                    new CalendarDayLeaveDetails(
                            "Team mate holiday",
                            "24 "+shortMonthName + " "+ year,
                            LeaveType.TeamMemberLeave,
                            new KeyValuePair[] {
                                    new KeyValuePair<>("Name","Alex Morgan"),
                                    new KeyValuePair<>("Designation","Accounting Manager"),
                                    new KeyValuePair<>("Leave Type","Annual Leave"),
                                    new KeyValuePair<>("Duration","24 "+shortMonthName + " "+ year),

                            }
                    )
            ),
            new KeyValuePair<Integer,CalendarDayLeaveDetails>(
                    24,
                    new CalendarDayLeaveDetails(
                            "Self Leave",
                            "24 "+shortMonthName + " "+ year,
                            LeaveType.PersonalLeave,
                            new KeyValuePair[] {
                                    new KeyValuePair<>("Leave Type","Casual Leave"),
                                    new KeyValuePair<>("Duration","Full Day")

                            }
                    )
            ),
            new KeyValuePair<Integer,CalendarDayLeaveDetails>(
                    24,
                    new CalendarDayLeaveDetails(
                            "Bank Document Submission",
                            "24 "+shortMonthName + " "+ year,
                            LeaveType.TaskDeadline,
                            new KeyValuePair[] {
                                    new KeyValuePair<>("Duration","Full Day")

                            }
                    )
            )
        );
        // Must run before anything reads filteredDaysAndCalendarDayLeaveDetails or leaveDays,
        // since both are created inside it.
        filterDaysAndCalendarDayLeaveDetails();
        // Seven columns, one per weekday.
        calendarRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),7));
        calendarAdapter = new CalendarAdapter(calendarActivity);
        calendarAdapter.calculateStartingAndEndingIndices();
        calendarRecyclerView.setAdapter(calendarAdapter);
        // The anonymous layout manager always reports that it can scroll vertically.
        calendarCardRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        calendarCardAdapter = new CalendarCardAdapter(calendarActivity);
        calendarCardRecyclerView.setAdapter(calendarCardAdapter);

        // The lambda's day, month and year parameters shadow the fields of the same names; a null
        // day means the selection was cleared, so the grid's selected day is removed.
        calendarAdapter.setOnSelectListener((day, month, year) ->
        {
            if(day == null){
                calendarAdapter.deselectDay();
            }
            else
            {
                new GregorianCalendar(year,month,day).getTime();
            }
        });
    }

    /**
     * Keeps an entry when its leave type is switched on in the filter, then marks colors per day.
     * With only the self-leave filter on, the PersonalLeave entries for days 9, 15 and 24 survive
     * and leaveDays holds those three days, each with only isGreen set. With no filter selected,
     * day 24 gets isPink, isGreen and isPurple, and day 15 gets isGreen and isPurple.
     */
    private void filterDaysAndCalendarDayLeaveDetails() {
        filteredDaysAndCalendarDayLeaveDetails = new ArrayList<>();
        CalendarFilterState calendarFilterState = CalendarActivity.calendarFilterState;
        // When no filter is selected every entry is kept, rather than none.
        if(!calendarFilterState.checkNoFiltersSelected()){
            // Keep only the entries whose leave type is selected in the filter
            for(KeyValuePair<Integer,CalendarDayLeaveDetails> dayAndLeaveDetail : unFilteredDaysAndCalendarDayLeaveDetails){
                // The four checks act as an OR, so an entry passes if its type matches any
                // selected filter.
                boolean includeDayAndCalendarDayLeaveDetail = false;
                if(calendarFilterState.taskDeadline && dayAndLeaveDetail.value.leaveType == LeaveType.TaskDeadline)
                    includeDayAndCalendarDayLeaveDetail = true;
                if(calendarFilterState.companyHoliday && dayAndLeaveDetail.value.leaveType == LeaveType.CompanyHolidays)
                    includeDayAndCalendarDayLeaveDetail = true;
                if(calendarFilterState.teamLeave && dayAndLeaveDetail.value.leaveType == LeaveType.TeamMemberLeave)
                    includeDayAndCalendarDayLeaveDetail = true;
                if(calendarFilterState.selfLeave && dayAndLeaveDetail.value.leaveType == LeaveType.PersonalLeave)
                    includeDayAndCalendarDayLeaveDetail = true;

                if(includeDayAndCalendarDayLeaveDetail) {
                    filteredDaysAndCalendarDayLeaveDetails.add(dayAndLeaveDetail);
                }
            }
        }
        else{
            // Shares the fixed-size unfiltered list, so in this case nothing may be added to or
            // removed from the filtered list.
            filteredDaysAndCalendarDayLeaveDetails = unFilteredDaysAndCalendarDayLeaveDetails;
        }

        // Build the color markers for each day with leave entries
        leaveDays = new TreeMap<>();
        for(KeyValuePair<Integer,CalendarDayLeaveDetails> dayAndLeaveDetail : filteredDaysAndCalendarDayLeaveDetails){
            // A day's flags start all false the first time it appears, so later entries for the
            // same day only switch more flags on.
            if(!leaveDays.containsKey(dayAndLeaveDetail.key)){
                leaveDays.put(dayAndLeaveDetail.key,new CalendarColorsForSpecficDay(false,false,false,false));
            }
            switch(dayAndLeaveDetail.value.leaveType){
                case TaskDeadline:
                    leaveDays.get(dayAndLeaveDetail.key).isPurple = true;
                    break;
                case PersonalLeave:
                    leaveDays.get(dayAndLeaveDetail.key).isGreen = true;
                    break;
                case CompanyHolidays:
                    leaveDays.get(dayAndLeaveDetail.key).isBlue = true;
                    break;
                case TeamMemberLeave:
                    leaveDays.get(dayAndLeaveDetail.key).isPink = true;
                    break;
                // A leave type outside these four still leaves its day in leaveDays, with all
                // flags false.
                default: break;
            }
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
