/*
 * Shows a month calendar grid with entries for each day, a horizontal year and month picker, and a
 * list of cards for the chosen month or day. onCreate wires the views and adapters and then
 * selects the current month. Each change of year or month rebuilds the entry list in getLeaveDays.
 * That list runs through the filter into filteredDaysAndCalendarDayLeaveDetails and then into
 * leaveDays, which holds colour flags for each day. The adapters are built with this activity, and
 * the activity refreshes them after each change of its fields. Selecting a day swaps the weekday
 * header and records the day's grid row, so the grid stays in view while the app bar collapses.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.CalendarColorsForSpecficDay;
import bd.com.cslsoft.kormee.utility.CalendarDateUtils;
import bd.com.cslsoft.kormee.utility.CalendarDayLeaveDetails;
import bd.com.cslsoft.kormee.utility.CalendarFilterState;
import bd.com.cslsoft.kormee.utility.KeyValuePair;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.CalendarAdapter;
import bd.com.cslsoft.kormee.view.adapters.CalendarCardAdapter;
import bd.com.cslsoft.kormee.view.adapters.CalendarMonthSelectAdapter;
import bd.com.cslsoft.kormee.view.adapters.CalendarYearSelectAdapter;
import bd.com.cslsoft.kormee.view.dialogs.CalendarFilterAlertFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

public class CalendarActivity extends BaseOwnerActivity {

	//region Properties

	//region UI

	//region Text

	public TextView monthTextView;
	/**
	 * Shows the selected year; selectYear sets its text.
	 */
	public TextView yearTextView;
	/**
	 * Holds the abbreviated weekday of the selected day, or is empty when no day is selected.
	 */
	private TextView dayOfTheWeekTextView;
	/**
	 * Heading above the cards: "Schedule of <month>, <year>", or the full date with an ordinal
	 * suffix when a day is selected.
	 */
	private TextView scheduleOfTextView;
	//endregion

	//region Recycler View
	private RecyclerView calendarCardRecyclerView;
	/**
	 * setCalendarHeight sets the height of this container.
	 */
	public ConstraintLayout calendarRecyclerViewContainer;
	private RecyclerView calendarRecyclerView;
	//endregion

	public int calendarMaxHeight;
	/**
	 * Last height passed to setCalendarHeight, in pixels.
	 */
	public int calendarCurrentHeight;

	//region Nested Scroll View
	private NestedScrollView calendarCardRecyclerViewContainer;
	//endregion

	//region Linear Layout

	private LinearLayout daysOfTheWeekContainer0;
	/**
	 * Two copies of the weekday header are built in onCreate; selectDay shows container0 when a
	 * day is selected and container1 when none is.
	 */
	private LinearLayout daysOfTheWeekContainer1;

	//endregion

	//region Line View
	private View lineBelowMonthSelect;
	private View lineBelowDaysOfTheWeekContainer0;
	private View lineBelowDaysOfTheWeekContainer1;
	//endregion

	//region Image Button
	private ImageButton yearSelectButton;
	ImageButton filterButton;
	//endregion

	//region Collapsing Toolbar Layout
	private CollapsingToolbarLayout collapsingToolbarLayout;
	//endregion

	//region App Bar Layout
	private AppBarLayout appBarLayout;
	/**
	 * The app bar listener currently registered, kept so scrollToMonthIndex can remove it before
	 * adding a new one; otherwise listeners would pile up with each month change.
	 */
	private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;
	//endregion

	//region Constraint Layout
	public ConstraintLayout noCalendarEventsIndicator;
	//endregion

	//endregion

	//region Data
	public Integer selectedDay = null;
	/**
	 * Static month-name arrays from the default locale's DateFormatSymbols, indexed 0 to 11, so
	 * callers subtract one from the 1-based selectedMonth. They are filled in onCreate and must be
	 * set before selectMonth or selectDay runs.
	 */
	static public String[] shortMonths;
	static public String[] longMonths;
	/**
	 * Maps each day of month that has at least one filtered entry to its colour flags; filterCards
	 * rebuilds it, and the TreeMap keeps the days in ascending order.
	 */
	public TreeMap<Integer, CalendarColorsForSpecficDay> leaveDays;
	/**
	 * Zero-based grid row of the selected day, or null when no day is selected; the app bar
	 * listener reads it.
	 */
	public Integer selectedRow = null;

	/**
	 * Entries for the selected month as (day of month, details) pairs; one day may appear several
	 * times.
	 */
	List<KeyValuePair<Integer, CalendarDayLeaveDetails>> unFilteredDaysAndCalendarDayLeaveDetails;

	/**
	 * The entries that pass calendarFilterState; when no filter is selected this is the same list
	 * object as the unfiltered one.
	 */
	public List<KeyValuePair<Integer, CalendarDayLeaveDetails>> filteredDaysAndCalendarDayLeaveDetails;

	//endregion

	public List<Integer> weekendDays;
	/**
	 * Indices of weekend days counted Sunday-first (0 to 6), before the header is rotated by
	 * dayOfTheWeekOffset.
	 */
	public RecyclerView yearSelectRecyclerView;
	public RecyclerView monthSelectRecyclerView;

	public int selectedYear;
	/**
	 * Month of year, 1 to 12, unlike Calendar.MONTH which runs 0 to 11.
	 */
	public int selectedMonth;
	/**
	 * Number of days the start of the week is moved back from Sunday.
	 * If 0, sunday will be displayed at the start.
	 * If 1, saturday will be displayed at the start.
	 */
	public int dayOfTheWeekOffset;
	/**
	 * Shared Calendar, initialised to the current time; selectDay moves it to the selected date.
	 */
	Calendar calendar;
	Date date;

	int _yDelta;
	Integer _yDown = null;
	int _scrollInitialY;
	Integer _lastYDelta = null;

	/**
	 * Ordinal suffix for each day of month, indexed by the day itself, so index 0 is never used:
	 * day 22 gives suffixes[22] = "nd" and day 31 gives "st".
	 */
	static String[] suffixes =
			{
					"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
					"th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
					"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
					"th", "st"
			};

	/**
	 * Static, so the filter selection is shared by every instance of this activity and outlives
	 * any single one.
	 */
	static public CalendarFilterState calendarFilterState = new CalendarFilterState();

	//region Extension Methods
	public int dpToPixel(float dpValue) {
		// Multiplies by the display density and truncates: 40 dp at density 2.625 is 105 px, and
		// 14.7 becomes 14.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return (int) (dpValue * metrics.density);
	}

	public float pixelToDp(int value) {
		// Inverse of dpToPixel, but returns a float, so no rounding is applied.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return value / metrics.density;
	}

	//endregion

	//endregion
	//region Methods

	//region Events
	@OnClick(R.id.btn_navbar_dashboard)
	public void onClickHome() {
		Intent intent = new Intent(this, HomeActivity.class);
		// With SINGLE_TOP, an existing HomeActivity at the top of the task is reused rather than
		// stacked again.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	public void onBack(View v) {
		onBackPressed();
	}
	//endregion

	@Override
	protected void startActivity(Class activityClass) {
		// Requests to open this same screen are ignored, so navigation cannot stack a second
		// calendar on top of itself.
		if (activityClass.getName().equals(CalendarActivity.class.getName())) return;
		startActivity(new Intent(this, activityClass));
	}

	@Override
	public void onBackPressed () {
		super.onBackPressed();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Binds the @OnClick handler for the dashboard button; the views below are looked up by
		// hand.
		ButterKnife.bind(this);
		DateFormatSymbols symbols = new DateFormatSymbols();
		// The short names appear in entry texts, and the long names appear in the month label and
		// the heading.
		shortMonths = symbols.getShortMonths();
		longMonths = symbols.getMonths();


		// Get views
		monthTextView = findViewById(R.id.monthTextView);
		yearTextView = findViewById(R.id.yearTextView);
		dayOfTheWeekTextView = findViewById(R.id.dayOfTheWeekTextView);
		yearSelectRecyclerView = findViewById(R.id.yearSelectRecyclerView);
		monthSelectRecyclerView = findViewById(R.id.monthSelectRecyclerView);
		yearSelectButton = findViewById(R.id.yearSelectButton);
		lineBelowMonthSelect = findViewById(R.id.lineBelowMonthSelect);
		daysOfTheWeekContainer0 = findViewById(R.id.daysOfTheWeekContainer0);
		daysOfTheWeekContainer1 = findViewById(R.id.daysOfTheWeekContainer1);

		lineBelowDaysOfTheWeekContainer0 = findViewById(R.id.lineBelowDaysOfTheWeekContainer0);
		lineBelowDaysOfTheWeekContainer1 = findViewById(R.id.lineBelowDaysOfTheWeekContainer1);

		calendarRecyclerView = findViewById(R.id.calendarRecyclerView);

		
		calendarCardRecyclerView = findViewById(R.id.calendarCardRecyclerView);


		filterButton = findViewById(R.id.navbarFilterButton);


		calendarRecyclerViewContainer = findViewById(R.id.calendarRecyclerViewContainer);
		scheduleOfTextView = findViewById(R.id.scheduleOfTextView);
		calendarCardRecyclerViewContainer = findViewById(R.id.calendarCardRecyclerViewContainer);
		collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
		appBarLayout = findViewById(R.id.appBarLayout);
		noCalendarEventsIndicator = findViewById(R.id.noCalendarEventsIndicator);
		// Generate year and month select layouts
		yearSelectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		yearSelectRecyclerView.setAdapter(new CalendarYearSelectAdapter(this));
		monthSelectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		monthSelectRecyclerView.setAdapter(new CalendarMonthSelectAdapter(this));

		// Generate calendar card recycler view Layout
		calendarCardRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return true;
			}
		});
		// The card adapter must be attached before selectYear runs below, because filterCards
		// calls its notifyDataSetChanged.
		CalendarCardAdapter calendarCardAdapter = new CalendarCardAdapter(this);
		calendarCardRecyclerView.setAdapter(calendarCardAdapter);



		// Toggle the year and month select lists
		yearSelectButton.setOnClickListener(view -> {
			// The year list's visibility is the toggle state; the month list and the separator
			// line follow it, and the button's rotation marks which state is open.
			if (yearSelectRecyclerView.getVisibility() == View.GONE) {
				yearSelectRecyclerView.setVisibility(View.VISIBLE);
				monthSelectRecyclerView.setVisibility(View.VISIBLE);
				lineBelowMonthSelect.setVisibility(View.VISIBLE);
				//todo: Make smooth using ValueAnimator
				yearSelectButton.setRotation(180);
			} else {
				yearSelectRecyclerView.setVisibility(View.GONE);
				monthSelectRecyclerView.setVisibility(View.GONE);
				lineBelowMonthSelect.setVisibility(View.GONE);
				//todo: Make smooth using ValueAnimator
				yearSelectButton.setRotation(0);
			}
		});

		// Current date
		date = new Date();

		calendar = Calendar.getInstance();
		calendar.setTime(date);

		// 0 is sunday first, 1 is saturday first...
		dayOfTheWeekOffset = 1;

		// List of days
		List<String> dayNames = Arrays.asList("S", "M", "T", "W", "T", "F", "S");

		// List of weekend days
		weekendDays = Arrays.asList(dayNames.indexOf("F"));

		// rotate day names according to the weekOffset.
		Collections.rotate(dayNames, dayOfTheWeekOffset);

		// Not read anywhere below.
		List<Integer> indexToRotate = Arrays.asList(6, 31);

		// Show selected format days of the week
		for (int i = 0; i < dayNames.size(); i++) {
			String day = dayNames.get(i);

			// Each weekday letter is added to both header copies, so either one can be shown.
			for (LinearLayout layout : new LinearLayout[]{daysOfTheWeekContainer0, daysOfTheWeekContainer1}) {
				TextView dayText = new TextView(this);
				dayText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				// The expression maps the rotated position back to the Sunday-first index. With
				// offset 1, position 6 gives (6 + 7 - 1 + 42) % 7 = 5, which is in weekendDays, so
				// that letter gets the weekend colour. The extra 42 is a multiple of 7 that keeps
				// the sum positive.
				dayText.setTextColor(Color.parseColor(weekendDays.contains((i + 7 - dayOfTheWeekOffset + 42) % 7) ? "#EB5757" : "#DE000000"));
				dayText.setText(day);
				dayText.setGravity(Gravity.CENTER_HORIZONTAL);
				layout.addView(dayText);

				LinearLayout.LayoutParams dayTextLayoutParams = (LinearLayout.LayoutParams) dayText.getLayoutParams();
				// Width 0 with weight 1 splits the row into seven equal columns, in line with the
				// 7-column grid below.
				dayTextLayoutParams.width = 0;
				dayTextLayoutParams.weight = 1f;
				dayTextLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			}
		}

		// Setup the recycler view grid layout
		calendarRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
		// Attached before selectYear runs, because filterDaysAndCalendarDayLeaveDetails casts this
		// adapter and calls calculateStartingAndEndingIndices on it.
		CalendarAdapter calendarAdapter = new CalendarAdapter(this);
		calendarRecyclerView.setAdapter(calendarAdapter);
		calendarAdapter.setOnSelectListener((selectedDay, selectedCellIndex, selectedRow) -> {
			// Only the day is used; the cell index and row from the listener are ignored, because
			// selectDay works out the row itself.
			selectDay(selectedDay);
		});


		// Year select bar --------------------------------------------- to --------------------------
		// Select current year and month initially
		// Month starts from 0 index
		selectedMonth = calendar.get(Calendar.MONTH) + 1;
		// selectedMonth has to be set first, because selectYear calls getLeaveDays, which indexes
		// shortMonths by selectedMonth.
		selectYear(selectedYear = calendar.get(Calendar.YEAR));
		selectMonth(selectedMonth);

		// Linear month index from minimumYear: each year adds 12 and the month adds month-1, so
		// March of minimumYear+1 gives 14.
		int index = (selectedYear - CalendarDateUtils.minimumYear) * 12 + selectedMonth - 1;
		// Here index equals the current selection, so scrollToMonthIndex takes its same-month
		// branch and waits for the first layout before scrolling.
		scrollToMonthIndex(index);
		// -----------------------------------------------------------------------------------------

		filterButton.setOnClickListener(l -> {
			CalendarFilterAlertFragment calendarFilterAlertFragment = new CalendarFilterAlertFragment();
			// The dialog is given this activity directly, so it can reach the activity's public
			// methods such as onUpdateFilters.
			calendarFilterAlertFragment.calendarActivity = this;

			calendarFilterAlertFragment.show(getSupportFragmentManager(), "FILTER_DIALOG");
		});
	}

	@Override
	protected int getLayoutId()  {
		return R.layout.activity_calendar;
	}

	/**
	 * Decodes a linear month index back into month and year, redraws the old and new picker items,
	 * centres the pickers, and re-registers the app bar listener. For example, index 25 becomes
	 * month 25 % 12 + 1 = 2 in year minimumYear + 2.
	 */
	public void scrollToMonthIndex(int index) {
		// The previous positions must be read before selectMonth and selectYear overwrite the
		// fields, or the old picker items would not be redrawn.
		int previousIndex = (selectedYear - CalendarDateUtils.minimumYear) * 12 + selectedMonth - 1;
		int previousYearIndex = selectedYear - CalendarDateUtils.minimumYear;

		// selectMonth runs while selectedYear still holds the old year; selectYear then reloads
		// the entries with both fields current, so the final state is consistent.
		selectMonth(index % 12 + 1);
		selectYear(CalendarDateUtils.minimumYear + index / 12);

		// Refresh bounding
		yearSelectRecyclerView.getAdapter().notifyItemChanged(previousYearIndex);
		yearSelectRecyclerView.getAdapter().notifyItemChanged(selectedYear - CalendarDateUtils.minimumYear);
		monthSelectRecyclerView.getAdapter().notifyItemChanged(previousIndex);
		monthSelectRecyclerView.getAdapter().notifyItemChanged(index);

		// Scroll the selected year and month near the middle of the screen
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		LinearLayoutManager yearSelectLinearLayoutManager = ((LinearLayoutManager) this.yearSelectRecyclerView.getLayoutManager());
		// The offset places the item's leading edge just left of the screen centre, so the
		// selected year sits near the middle.
		yearSelectLinearLayoutManager.scrollToPositionWithOffset(selectedYear - CalendarDateUtils.minimumYear, screenWidth / 2 - 53);
		LinearLayoutManager monthSelectLinearLayoutManager = ((LinearLayoutManager) this.monthSelectRecyclerView.getLayoutManager());
		// Recomputed from the fields just set, so it equals index.
		int monthIndex = (selectedYear - CalendarDateUtils.minimumYear) * 12 + selectedMonth - 1;


		// Same month of the year as before: scroll once the list has been laid out.
		if (monthIndex % 12 == previousIndex % 12) {
			this.monthSelectRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					monthSelectLinearLayoutManager.scrollToPositionWithOffset(monthIndex, screenWidth / 2 - 54);
					// The listener removes itself, so the scroll runs once, after the next layout
					// pass.
					CalendarActivity.this.monthSelectRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			});

		} else {
			monthSelectLinearLayoutManager.scrollToPositionWithOffset(monthIndex, screenWidth / 2 - 54);
		}

		// Keep the selected row visible while the app bar collapses

		if (appBarOffsetListener != null) appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
		appBarLayout.addOnOffsetChangedListener(appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
			// Starts at 0 and records the last offset seen, so repeated callbacks with an
			// unchanged offset do no layout work.
			int previousVerticalOffset;

			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

				Log.d("CALENDAR_ACTIVITY", "verticalOffsetDp: " + pixelToDp(verticalOffset) + " selected row " + selectedRow);

				if (selectedRow != null) {
					if (previousVerticalOffset != verticalOffset) {
						// -40 in dp

						int verticalOffsetDp = dpToPixel(selectedRow * -40);

						Log.d("CALENDAR_ACTIVITY", "verticalOffsetDp 308 :" + verticalOffsetDp);

						ViewGroup.LayoutParams layoutParams = calendarRecyclerView.getLayoutParams();
						ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) layoutParams;
						// Past that point the grid is pushed down by the overshoot. At density 2
						// with row 2, the threshold is -160; at an offset of -200 the top margin
						// becomes 40, which holds the row in place.
						if (verticalOffset < verticalOffsetDp) {
							layoutParams1.topMargin = verticalOffsetDp - verticalOffset;
							Log.d("CALENDAR_ACTIVITY", "verticalOffsetDp 314 : "+ layoutParams1.topMargin);

						} else {
							layoutParams1.topMargin = 0;
						}
						calendarRecyclerView.setLayoutParams(layoutParams1);
					}
				}
				previousVerticalOffset = verticalOffset;
			}
		});
	}

	/**
	 * Records the height and writes it to the container's ConstraintLayout params; the container
	 * must sit in a ConstraintLayout for the cast to succeed.
	 */
	void setCalendarHeight(int height) {
		this.calendarCurrentHeight = height;

		ViewGroup.LayoutParams layoutParams = calendarRecyclerViewContainer.getLayoutParams();
		ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) layoutParams;
		layoutParams1.height = height;
		calendarRecyclerViewContainer.setLayoutParams(layoutParams1);
	}

	/**
	 * Re-runs the filter against calendarFilterState and redraws the grid and the cards.
	 */
	public void onUpdateFilters() {
		filterDaysAndCalendarDayLeaveDetails();
		this.calendarRecyclerView.getAdapter().notifyDataSetChanged();
		this.calendarCardRecyclerView.getAdapter().notifyDataSetChanged();
	}

	public void selectYear(int year) {
		selectedYear = year;
		yearTextView.setText(Integer.toString(selectedYear));
		// Rebuilds and re-filters the entries for the new year before the day selection is
		// cleared.
		getLeaveDays();

		// Deselect selection state
		selectDay(null);
		setCalendarHeight(calendarMaxHeight);
	}

	public void selectMonth(int index) {
		selectedMonth = index;
		// index is 1-based here; 0 or 13 would run past the end of longMonths.
		monthTextView.setText(longMonths[selectedMonth - 1]);
		getLeaveDays();

		// Deselect selection state
		selectDay(null);
		setCalendarHeight(calendarMaxHeight);
	}

	/**
	 * null clears the selection. A day number sets the weekday label, the heading with its ordinal
	 * and the grid row. Either way the cards are rebuilt and the app bar is expanded with
	 * animation.
	 */
	public void selectDay(@Nullable Integer selectedDay) {
		this.selectedDay = selectedDay;
		if (selectedDay == null) {
			// With no day selected, the bar may collapse fully; with a day selected, 70 dp stays
			// visible.
			collapsingToolbarLayout.setMinimumHeight(0);

			dayOfTheWeekTextView.setText("");
			this.scheduleOfTextView.setText(String.format("Schedule of %s, %d", longMonths[selectedMonth-1], selectedYear));

			daysOfTheWeekContainer0.setVisibility(View.GONE);
			lineBelowDaysOfTheWeekContainer0.setVisibility(View.GONE);

			daysOfTheWeekContainer1.setVisibility(View.VISIBLE);
			lineBelowDaysOfTheWeekContainer1.setVisibility(View.VISIBLE);
			selectedRow = null;

		} else {
			collapsingToolbarLayout.setMinimumHeight(dpToPixel(70));
			// Moves the shared calendar to the chosen date; the month is converted to Calendar's
			// 0-based form.
			calendar.set(selectedYear, selectedMonth - 1, selectedDay);
			Date time = calendar.getTime();
			// Uses the default locale, so the weekday abbreviation follows the device language.
			SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE"); // the day of the week abbreviated
			dayOfTheWeekTextView.setText(simpleDateformat.format(time));

			// For day 3 of March 2024 this gives "Schedule of 3rd March, 2024".
			this.scheduleOfTextView.setText(String.format("Schedule of %d%s %s, %d", this.selectedDay, CalendarActivity.suffixes[this.selectedDay], longMonths[selectedMonth-1], selectedYear));

			daysOfTheWeekContainer0.setVisibility(View.VISIBLE);
			lineBelowDaysOfTheWeekContainer0.setVisibility(View.VISIBLE);

			daysOfTheWeekContainer1.setVisibility(View.GONE);
			lineBelowDaysOfTheWeekContainer1.setVisibility(View.GONE);
			// DAY_OF_WEEK runs 1 (Sunday) to 7, shifted by the offset. With offset 1, a month
			// starting on Sunday gives (1+1-1)%7 = 1, so day 15 falls in row (1+14)/7 = 2.
			int firstDayColumn = (dayOfTheWeekOffset + new GregorianCalendar(selectedYear, selectedMonth - 1, 1).get(Calendar.DAY_OF_WEEK) - 1) % 7;
			// Row 0 is the first week row of the grid; the app bar listener turns this row into a
			// pixel threshold.
			selectedRow = (firstDayColumn + this.selectedDay - 1) / 7;
		}
		// filterCards runs before the bar expands, so the cards and the empty-state indicator
		// already match the new selection.
		filterCards();
		appBarLayout.setExpanded(true, true);
	}

	/**
	 * Builds the entries for the selected month, keyed by day of month, with several entries
	 * allowed on one day. yearText holds the full year. The result is always re-filtered, which
	 * also redraws both lists.
	 */
	public void getLeaveDays() {
		// Used to build the date texts inside each entry, such as "1 Mar 2024 - 10 Mar 2024".
		String shortMonth = shortMonths[selectedMonth - 1];
		String yearText = Integer.toString(selectedYear);

		// A fixed list of nine entries, on days 1, 9, 12, 15 (two), 20 and 24 (three), covering
		// three of the four leave types. The list has a fixed size, so later code must not add to
		// it or remove from it.
		unFilteredDaysAndCalendarDayLeaveDetails =
				Arrays.asList(
						new KeyValuePair<Integer, CalendarDayLeaveDetails>(1, new CalendarDayLeaveDetails(
								"Team mate holiday",
								"1 " + shortMonth + " " + yearText + " - 10 " + shortMonth + " " + yearText,
								CalendarDayLeaveDetails.LeaveType.TeamMemberLeave,
								new KeyValuePair[]{
										new KeyValuePair<String, String>("Name", "Jordan Reyes"),
										new KeyValuePair<String, String>("Designation", "Accounting Manager"),
										new KeyValuePair<String, String>("Leave Type", "Annual Leave"),
										new KeyValuePair<String, String>("Duration", "1 " + shortMonth + " " + yearText + " - 10 " + shortMonth + " " + yearText)
								}
						)),
						new KeyValuePair<Integer, CalendarDayLeaveDetails>(9, new CalendarDayLeaveDetails(
								"Self Leave",
								"9 " + shortMonth + " " + yearText,
								CalendarDayLeaveDetails.LeaveType.PersonalLeave,
								new KeyValuePair[]{
										new KeyValuePair<String, String>("Leave Type", "Casual Leave"),
										new KeyValuePair<String, String>("Duration", "Full Day")
								}
						)),
						new KeyValuePair<Integer, CalendarDayLeaveDetails>(12, new CalendarDayLeaveDetails(
								"Bank Document Submission",
								"12 " + shortMonth + " " + yearText,
								CalendarDayLeaveDetails.LeaveType.TaskDeadline,
								new KeyValuePair[]{
										new KeyValuePair<String, String>("Duration", "12 " + shortMonth+" "+yearText)
								}
						)),
						new KeyValuePair<Integer, CalendarDayLeaveDetails>(15, new CalendarDayLeaveDetails(
								"Special Leave",
								"15 " + shortMonth + " " + yearText,
								CalendarDayLeaveDetails.LeaveType.PersonalLeave,
								new KeyValuePair[]{
										new KeyValuePair<String, String>("Leave Type", "Casual Leave"),
										new KeyValuePair<String, String>("Duration", "Full Day")
								}
						)),
						new KeyValuePair<Integer, CalendarDayLeaveDetails>(15, new CalendarDayLeaveDetails(
								"Bank Document Submission",
								"15 " + shortMonth + " " + yearText,
								CalendarDayLeaveDetails.LeaveType.TaskDeadline,
								new KeyValuePair[]{
										new KeyValuePair<String, String>("Duration", "15 " + shortMonth+" "+yearText)
								}
						)),
						new KeyValuePair<Integer, CalendarDayLeaveDetails>(20, new CalendarDayLeaveDetails(
								"Special Leave",
								"20 " + shortMonth + " " + yearText,
								CalendarDayLeaveDetails.LeaveType.PersonalLeave,
								new KeyValuePair[]{
										new KeyValuePair<String, String>("Leave Type", "Casual Leave"),
										new KeyValuePair<String, String>("Duration", "Full Day")
								}
						)),
						new KeyValuePair<Integer, CalendarDayLeaveDetails>(24, new CalendarDayLeaveDetails(
								"Team mate holiday",
								"24 " + shortMonth + " " + yearText,
								CalendarDayLeaveDetails.LeaveType.TeamMemberLeave,
								new KeyValuePair[]{
										new KeyValuePair<String, String>("Name", "Jordan Reyes"),
										new KeyValuePair<String, String>("Designation", "Accounting Manager"),
										new KeyValuePair<String, String>("Leave Type", "Annual Leave"),
										new KeyValuePair<String, String>("Duration", "24 " + shortMonth + " " + yearText)
								}
						)),
						new KeyValuePair<Integer, CalendarDayLeaveDetails>(24, new CalendarDayLeaveDetails(
								"Self Leave",
								"24 " + shortMonth + " " + yearText,
								CalendarDayLeaveDetails.LeaveType.PersonalLeave,
								new KeyValuePair[]{
										new KeyValuePair<String, String>("Leave Type", "Casual Leave"),
										new KeyValuePair<String, String>("Duration", "Full Day")
								}
						)),
						new KeyValuePair<Integer, CalendarDayLeaveDetails>(24, new CalendarDayLeaveDetails(
								"Bank Document Submission",
								"24 " + shortMonth + " " + yearText,
								CalendarDayLeaveDetails.LeaveType.TaskDeadline,
								new KeyValuePair[]{
										new KeyValuePair<String, String>("Duration", "Full Day")
								}
						))
				);

		// Re-filtering here keeps the filtered list and leaveDays in step with each new month.
		filterDaysAndCalendarDayLeaveDetails();
	}

	private void filterDaysAndCalendarDayLeaveDetails() {
		// A new list is built on each call, so the adapters must read the field again rather than
		// hold the old reference.
		filteredDaysAndCalendarDayLeaveDetails = new ArrayList<>();
		// An entry is kept when any selected flag matches its type. With only selfLeave selected,
		// the four PersonalLeave entries on days 9, 15, 20 and 24 are kept.
		if (!calendarFilterState.checkNoFiltersSelected()) {
			// Keep only entries whose leave type has its filter selected
			for (KeyValuePair<Integer, CalendarDayLeaveDetails> unFilteredDayAndLeaveDetails : unFilteredDaysAndCalendarDayLeaveDetails) {
				boolean removeKeyValuePairFromList = true;

				if (calendarFilterState.taskDeadline
						&& unFilteredDayAndLeaveDetails.value.leaveType == CalendarDayLeaveDetails.LeaveType.TaskDeadline) {
					removeKeyValuePairFromList = false;
				}
				if (calendarFilterState.companyHoliday
						&& unFilteredDayAndLeaveDetails.value.leaveType == CalendarDayLeaveDetails.LeaveType.CompanyHolidays) {
					removeKeyValuePairFromList = false;
				}
				if (calendarFilterState.teamLeave
						&& unFilteredDayAndLeaveDetails.value.leaveType == CalendarDayLeaveDetails.LeaveType.TeamMemberLeave) {
					removeKeyValuePairFromList = false;
				}
				if (calendarFilterState.selfLeave
						&& unFilteredDayAndLeaveDetails.value.leaveType == CalendarDayLeaveDetails.LeaveType.PersonalLeave) {
					removeKeyValuePairFromList = false;
				}

				if(!removeKeyValuePairFromList){
					filteredDaysAndCalendarDayLeaveDetails.add(unFilteredDayAndLeaveDetails);
				}
			}
		} else {
			// With no filter selected, every entry shows, and the unfiltered list itself is shared
			// rather than copied.
			filteredDaysAndCalendarDayLeaveDetails = unFilteredDaysAndCalendarDayLeaveDetails;
		}
		((CalendarAdapter)calendarRecyclerView.getAdapter()).calculateStartingAndEndingIndices();
		calendarRecyclerView.getAdapter().notifyDataSetChanged();
		// Each re-filter resets the grid container to calendarMaxHeight.
		setCalendarHeight(calendarMaxHeight);

		filterCards();
	}

	void filterCards() {
		// Builds one flag object for each day and ORs every entry's type into it. Day 24 with no
		// filter gets isPink, isPurple and isGreen set, while isBlue stays false.
		this.leaveDays = new TreeMap<>();
		for(KeyValuePair<Integer, CalendarDayLeaveDetails > filteredDayAndCalendarDayLeaveDetail: filteredDaysAndCalendarDayLeaveDetails){
			if (!this.leaveDays.containsKey(filteredDayAndCalendarDayLeaveDetail.key)) {
				this.leaveDays.put(filteredDayAndCalendarDayLeaveDetail.key, new CalendarColorsForSpecficDay(false, false, false, false));
			}

			switch (filteredDayAndCalendarDayLeaveDetail.value.leaveType) {
				case TeamMemberLeave:
					// The type decides which colour flag is set; a type not listed in the switch
					// leaves the day with all flags false, though the day is still a key.
					this.leaveDays.get(filteredDayAndCalendarDayLeaveDetail.key).isPink = true;
					break;
				case TaskDeadline:
					this.leaveDays.get(filteredDayAndCalendarDayLeaveDetail.key).isPurple = true;
					break;
				case PersonalLeave:
					this.leaveDays.get(filteredDayAndCalendarDayLeaveDetail.key).isGreen = true;

					break;
				case CompanyHolidays:
					this.leaveDays.get(filteredDayAndCalendarDayLeaveDetail.key).isBlue = true;

					break;
			}
		}

		calendarCardRecyclerView.getAdapter().notifyDataSetChanged();

		// The empty-state indicator shows only when the filter leaves no entries for the month.
		if(filteredDaysAndCalendarDayLeaveDetails.size() == 0) {
			noCalendarEventsIndicator.setVisibility(View.VISIBLE);
		} else {
			noCalendarEventsIndicator.setVisibility(View.GONE);
		}
	}


	//endregion
}
