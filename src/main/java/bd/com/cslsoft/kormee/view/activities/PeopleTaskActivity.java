/*
 * Shows a list of team members' task entries, loaded through a presenter each time the screen
 * resumes, and lets the user re-order that list from a separate sort panel. The presenter is built
 * in onCreate with this activity as its view; it calls back the loading methods and loadTeamTask,
 * which stores the returned list and hands it to the adapter. While the sort panel is open it
 * replaces the main content. Its eight radio buttons record a category string and its two toggles
 * record a direction, both kept in fields until the apply button maps them to one Sorting call on
 * the stored list. Taps, call and email requests come back from the adapter through its listener
 * interface and open a detail, dialer or mail screen, while a bottom navigation bar swaps this
 * screen for its sibling task screens.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamTaskContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.TeamTaskContractor;
import bd.com.cslsoft.kormee.presenter.TeamTaskPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.PeopleTaskAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity implements both interfaces itself, so the presenter and the adapter are each
 * constructed with this and reach back into this one instance for every callback below.
 */
public class PeopleTaskActivity extends BaseOwnerActivity implements TeamTaskContractor.LoadTeamTaskView, PeopleTaskAdapter.OnItemClickListener {

    /**
     * Used only as the log tag; holds the fully qualified class name.
     */
    private static String TAG = PeopleTaskActivity.class.getName();

    /**
     * A fixed alias for the activity, used where a Context is needed explicitly, such as the toast
     * in showErrorMessage.
     */
    final Context context = this;

    //region Initialize and declare
    private List<TeamTaskContentItem> mTeamTaskContentItemList;
    /**
     * Assigned in initializeGlobalVariabel, asked for data in onResume and released in onDestroy,
     * so it is non-null from onCreate onward.
     */
    private TeamTaskContractor.LoadTeamTaskPresenter teamTaskPresenter;
    private PeopleTaskAdapter peopleTaskAdapter;
    private RecyclerView recyclerView;
    private SharedPrefsHandler sharedPrefsHandler;
    private List<String> categoryList;
    private ProgressDialog progressDialog;
    /**
     * Static, so one value is shared by every instance of this class; each lifecycle override
     * writes the stage it has just reached, and activityLifeCycle returns the latest one.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    /**
     * assendindBackgroung and ll_ascendingBg are both looked up by R.id.ll_ascendingBg, and
     * descendingBackground and ll_descendingBg both by R.id.ll_descendingBg, so each pair is two
     * handles to one view and a background set through either shows on the same toggle.
     */
    private LinearLayout ll_icon_filter, ll_closemenu, assendindBackgroung, descendingBackground, ll_ascendingBg, ll_descendingBg;
    /**
     * Only one of sortAndFilterContent and mainContent is visible at a time: the filter icon shows
     * the panel, while the close icon and the apply button bring the main content back.
     */
    private ConstraintLayout sortAndFilterContent;
    private ConstraintLayout mainContent;
    /**
     * Together with the four on the next radio-button line, these eight buttons share one
     * selection, and that exclusivity is kept by hand in each click handler, which unchecks the
     * other seven.
     */
    private RadioButton rb_assigneeName,rb_designation,rb_department,rb_attendanceStatus;

    /**
     * Both stay null until the first category radio button is clicked. The category strings are
     * compared character for character in the apply handler, so a value written here must match
     * the text tested there.
     */
    private String sortType,sortOrFilterCategory;
    private Button btn_apply_all;

    private RadioButton rb_overDue,rb_dueLater,rb_completedOnTime,rb_completedLater;
    private TextView ascendingTxt,descendingTxt;
    /**
     * Shows the alert used when the presenter reports a failed load.
     */
    private AlertDialogManager dialogManager;
    private ScrollView scrollView;
    //endregion

    public void onBack(View view) {
        // The View parameter matches the signature Android requires for handlers named in a
        // layout's onClick attribute; the method just performs the normal back behaviour.
        onBackPressed();
    }

    @Override
    protected void startActivity(Class activity) {
        // Compares class names so a request to open this same screen is ignored rather than
        // stacking a second copy; any other class is started with a plain explicit intent.
        if (!activity.getName().equals(PeopleTaskActivity.class.getName())) {
            Intent intent = new Intent(this, activity);
            startActivity(intent);
        }
    }

    //region Override methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first; the view lookups below happen only after it returns.
        super.onCreate(savedInstanceState);

        // Recorded first so that activityLifeCycle reports a stage as soon as the activity exists.
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // Wires the @OnClick handler onClickHome to R.id.ll_appIcon.
        ButterKnife.bind(this);
        // Must precede setOnClickListener and the scroll calls, because those use view fields that
        // only get assigned in initializeGlobalVariabel and would otherwise be null.
        initializeGlobalVariabel();
        setOnClickListener();
        // Both calls move the page to its top, so the screen opens at the first entry rather than
        // at any offset the list's layout might cause.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0,0);


        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav);
        // The current tab is marked before the listener is attached, so this initial selection
        // cannot trigger a navigation back out of the screen.
        bottomNavigationView.setSelectedItemId(R.id.nav_people_task);

        bottomNavigationView.setOnNavigationItemSelectedListener
                (new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Only the three other tabs have cases; choosing nav_people_task again
                        // matches none and leaves the user on this screen.
                        switch (item.getItemId()) {

                            case R.id.nav_assigned_task:
                                Intent intent = new Intent(PeopleTaskActivity.this, AssignedTasksActivity.class);
                                startActivity(intent);
                                // Finishing after each start makes the tabs replace one another
                                // instead of piling up on the back stack; the same holds for the
                                // other two cases.
                                finish();

                                break;
                            case R.id.nav_old_task:
                                Intent intent1 = new Intent(PeopleTaskActivity.this, OldTaskActivity.class);
                                startActivity(intent1);
                                finish();
                                break;

                            case R.id.nav_my_task:
                                Intent intent2 = new Intent(PeopleTaskActivity.this, MyTaskActivity.class);
                                startActivity(intent2);
                                finish();
                                break;
                        }
                        // Returning true lets the bottom bar show the tapped item as selected.
                        return true;
                    }
                });

    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
        // Runs on every resume, not only the first, so the list is fetched again whenever the user
        // returns, for example from PeopleTaskDetailsActivity; results arrive through
        // loadTeamTask.
        teamTaskPresenter.getTeamTask();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStop.value();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initializeGlobalVariabel once this activity is going
        // away.
        teamTaskPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }
    //endregion

    @OnClick(R.id.ll_appIcon)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, an existing HomeActivity already at the top of the task
        // is reused instead of getting a second instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    //region Necessary Functions

    private void initializeGlobalVariabel() {

        // The presenter receives this activity as its view and calls back into it.
        teamTaskPresenter = new TeamTaskPresenter(this);
        // Starting with an empty list gives the sort calls and the clear path in loadTeamTask a
        // non-null list before the first successful load replaces it.
        mTeamTaskContentItemList = new ArrayList<>();
        categoryList = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler_view);
        ll_icon_filter = findViewById(R.id.ll_icon_filter);
        scrollView = findViewById(R.id.scrollView);

        // The adapter reports taps, calls and emails back to this activity through
        // OnItemClickListener.
        peopleTaskAdapter = new PeopleTaskAdapter(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(peopleTaskAdapter);
        // With nested scrolling off, the list does not take scroll gestures for itself, so the
        // enclosing scrollView moves the whole page.
        recyclerView.setNestedScrollingEnabled(false);

        sharedPrefsHandler = new SharedPrefsHandler(this);

        // Created once and reused by showLoading, hideLoading, showRetry and hideRetry.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        ll_closemenu = findViewById(R.id.ll_close_menu);
        rb_assigneeName = findViewById(R.id.rb_name);
        rb_designation = findViewById(R.id.rb_designation);
        rb_department = findViewById(R.id.rb_department);
        rb_attendanceStatus = findViewById(R.id.rb_attendanceStatus);
        rb_overDue = findViewById(R.id.rb_overDue);
        rb_dueLater = findViewById(R.id.rb_dueLater);
        rb_completedOnTime = findViewById(R.id.rb_completedOnTime);
        rb_completedLater = findViewById(R.id.rb_completedLater);
        assendindBackgroung = findViewById(R.id.ll_ascendingBg);
        descendingBackground = findViewById(R.id.ll_descendingBg);
        ascendingTxt = findViewById(R.id.txt_ascendingTxt);
        descendingTxt = findViewById(R.id.txt_descendingTxt);
        ll_ascendingBg = findViewById(R.id.ll_ascendingBg);
        ll_descendingBg = findViewById(R.id.ll_descendingBg);
        btn_apply_all = findViewById(R.id.btn_apply_all);
        mainContent = findViewById(R.id.content_main);
        sortAndFilterContent = findViewById(R.id.content_sort_and_filter);
        // Created with the activity so alerts attach to this screen.
        dialogManager = new AlertDialogManager(PeopleTaskActivity.this);
    }

    private void setOnClickListener() {
        // Opens the sort panel by hiding the main content.
        ll_icon_filter.setOnClickListener(v ->{
            mainContent.setVisibility(View.GONE);
            sortAndFilterContent.setVisibility(View.VISIBLE);

        });

        // Closes the panel without sorting; the chosen category and direction stay in their fields
        // and are used by a later apply.
        ll_closemenu.setOnClickListener(v -> {

            mainContent.setVisibility(View.VISIBLE);
            sortAndFilterContent.setVisibility(View.GONE);

        });

        // radio button click event management: only one sort category stays checked
        rb_assigneeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every category handler sets its category and also resets the direction to
                // Ascending, which matches the toggle repaint at the end of the handler. A
                // descending choice therefore has to be made after the category, or it is lost.
                sortOrFilterCategory = "Assignee";

                sortType = "Ascending";

                // Keeps the clicked button checked and clears the other seven, since the eight are
                // managed together here rather than by the framework.
                if (rb_assigneeName.isChecked()){
                    rb_assigneeName.setChecked(true);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);

                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    // setButtonTintList only exists from API 21 (LOLLIPOP), so older devices keep
                    // the default tint. The chosen button gets one colour and the rest share
                    // another.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }

                    // Repaints the direction toggle in its ascending state, so the screen agrees
                    // with the sortType just reset to Ascending.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                }

            }
        });

        rb_designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler follows the assignee handler's pattern for "Designation"; the apply
                // handler routes this string to Sorting.peopleDesignation.
                sortOrFilterCategory = "Designation";

                sortType = "Ascending";

                if (rb_designation.isChecked()){
                    rb_designation.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);

                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                }

            }
        });

        rb_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records "Department", which the apply handler routes to
                // Sorting.peopleDepartment.
                sortOrFilterCategory = "Department";

                sortType = "Ascending";

                if (rb_department.isChecked()){
                    rb_department.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_attendanceStatus.setChecked(false);

                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                }

            }
        });

        rb_attendanceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records "AttendanceStatus", which the apply handler routes to
                // Sorting.peopleAttendanceStatus.
                sortOrFilterCategory = "AttendanceStatus";

                sortType = "Ascending";

                if (rb_attendanceStatus.isChecked()){
                    rb_attendanceStatus.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);

                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                }

            }
        });

        rb_overDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records "OverDue". This is the first of the four task-status options, and it
                // clears the four person-field options as well, so only one choice of the eight is
                // ever checked.
                sortOrFilterCategory = "OverDue";

                sortType = "Ascending";

                if (rb_overDue.isChecked()){
                    rb_overDue.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);

                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                }

            }
        });

        rb_dueLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records "DueLater", which the apply handler routes to Sorting.peopleDueLater.
                sortOrFilterCategory = "DueLater";

                sortType = "Ascending";

                if (rb_dueLater.isChecked()){
                    rb_dueLater.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);

                    rb_overDue.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                }

            }
        });

        rb_completedOnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The apply handler tests the exact spelling "CompleredOnTime". If only one of the
                // two places changed, this choice would fall through to its final else and sort by
                // completed-later instead.
                sortOrFilterCategory = "CompleredOnTime";

                sortType = "Ascending";

                if (rb_completedOnTime.isChecked()){
                    rb_completedOnTime.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);

                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedLater.setChecked(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                }

            }
        });

        rb_completedLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The apply handler never tests "CompletedLater" itself; it reaches
                // Sorting.peopleCompletedLater through the final else, which also catches any
                // other unmatched category.
                sortOrFilterCategory = "CompletedLater";

                sortType = "Ascending";

                if (rb_completedLater.isChecked()){
                    rb_completedLater.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);

                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                }

            }
        });


        // Ascending / Descending background and text colour change

        ll_ascendingBg.setOnClickListener(v -> {
            // The direction toggles only change sortType and the colours; nothing is sorted until
            // the apply button is pressed.
            sortType = "Ascending";

            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background_bg);
            ll_descendingBg.setBackgroundResource(R.drawable.descending_background);

            ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
        });

        ll_descendingBg.setOnClickListener(v -> {

            // Can be pressed before any category is chosen, but the next category click resets
            // sortType to Ascending.
            sortType = "Descending";

            ll_descendingBg.setBackgroundResource(R.drawable.descending_background_bg);
            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background);


            descendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            ascendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
        });

        btn_apply_all.setOnClickListener(v ->{

            // Logs the pair about to be applied, which helps when a category string does not match
            // any branch.
            Log.d(TAG, " sortOrFilterCategory " + sortOrFilterCategory + " , sortType "+sortType);

            // The panel closes before the null check, so pressing apply with no category chosen
            // still returns to the list, just unsorted.
            mainContent.setVisibility(View.VISIBLE);
            sortAndFilterContent.setVisibility(View.GONE);

            // nothing to sort until a category has been chosen
            if (sortOrFilterCategory == null) return;

            // The category picks the Sorting method and the direction picks its boolean, with true
            // for Ascending. For example, with "Department" and "Descending" the call is
            // Sorting.peopleDepartment(mTeamTaskContentItemList, false). Since every category
            // click also sets sortType, sortType is non-null whenever the category is.
            if (sortOrFilterCategory.equals("Assignee")) {
                if (sortType.equals("Ascending")) {
                    Sorting.peopleAssigneeSort(mTeamTaskContentItemList, true);
                }else {
                    Sorting.peopleAssigneeSort(mTeamTaskContentItemList, false);
                }
            } else if (sortOrFilterCategory.equals("Designation")) {
                if (sortType.equals("Ascending")) {
                    Sorting.peopleDesignation(mTeamTaskContentItemList, true);
                }else {
                    Sorting.peopleDesignation(mTeamTaskContentItemList, false);
                }
            } else if (sortOrFilterCategory.equals("Department")) {
                if (sortType.equals("Ascending")) {
                    Sorting.peopleDepartment(mTeamTaskContentItemList, true);
                }else {
                    Sorting.peopleDepartment(mTeamTaskContentItemList, false);
                }
            } else if (sortOrFilterCategory.equals("AttendanceStatus")) {
                if (sortType.equals("Ascending")) {
                    Sorting.peopleAttendanceStatus(mTeamTaskContentItemList, true);
                }else {
                    Sorting.peopleAttendanceStatus(mTeamTaskContentItemList, false);
                }
            } else if (sortOrFilterCategory.equals("OverDue")) {
                if (sortType.equals("Ascending")) {
                    Sorting.peopleOverDue(mTeamTaskContentItemList, true);
                }else {
                    Sorting.peopleOverDue(mTeamTaskContentItemList, false);
                }
            } else if (sortOrFilterCategory.equals("DueLater")) {
                if (sortType.equals("Ascending")) {
                    Sorting.peopleDueLater(mTeamTaskContentItemList, true);
                }else {
                    Sorting.peopleDueLater(mTeamTaskContentItemList, false);
                }
            } else if (sortOrFilterCategory.equals("CompleredOnTime")) {
                if (sortType.equals("Ascending")) {
                    Sorting.peopleCompletedOnTime(mTeamTaskContentItemList, true);
                }else {
                    Sorting.peopleCompletedOnTime(mTeamTaskContentItemList, false);
                }
            } else {
                // The catch-all branch: "CompletedLater" lands here, as would any category string
                // not matched above.
                if (sortType.equals("Ascending")) {
                    Sorting.peopleCompletedLater(mTeamTaskContentItemList, true);
                }else {
                    Sorting.peopleCompletedLater(mTeamTaskContentItemList, false);
                }
            }
            // Tells the adapter to redraw after the Sorting call has been given the stored list.
            peopleTaskAdapter.notifyDataSetChanged();

        });
    }

    //endregion


    @Override
    public void loadTeamTask(boolean success, List<TeamTaskContentItem> teamTaskContentItemList, String message) {
        // Logs the received list's string form, or null.
        Log.d(TAG, "loadTeamTask" + teamTaskContentItemList);
        // A successful call may still carry a null list, and the two cases are handled separately.
        if (success) {
            if (teamTaskContentItemList != null) {

                // Keeps the very object passed to setDataList, so later sorting and
                // onTaskItemClick positions work on the list the adapter was given.
                mTeamTaskContentItemList = teamTaskContentItemList;
                peopleTaskAdapter.setDataList(teamTaskContentItemList);
                peopleTaskAdapter.notifyDataSetChanged();

            } else {
                // A null list on success clears the stored list; after an earlier load, this is
                // the object last handed to setDataList.
                mTeamTaskContentItemList.clear();
                peopleTaskAdapter.notifyDataSetChanged();
            }
        } else {

            // On failure a fixed title and text are shown, and the message argument is not
            // displayed. The false flag is passed through to AlertDialogManager.
            dialogManager.showAlertDialog("Error Message","Data not Found", false);
        }
    }

    @Override
    public void onLogout() {
        // Clearing the task together with starting a new one removes every screen behind the login
        // screen, so back cannot return to this list after logout.
        final Intent intent = LoginActivity.getCallingIntent(this);
        // Clear up the activities and send the user to the login screen
        // using FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        // The same dialog is shown again for each load.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showRetry() {
        // The retry state reuses the loading dialog, so showRetry and showLoading look the same to
        // the user.
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Shown briefly with the presenter's text unchanged.
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Each call builds a fresh SharedPrefsHandler for this activity rather than returning the
        // field assigned during setup.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Reports the stage last written by the lifecycle overrides, e.g. the onPause value once
        // the screen is no longer in front.
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onClickCall(String phoneNumber) {
        try {
            // For the number "12345" the URI becomes "tel:12345".
            String uri = "tel:" + phoneNumber;
            // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
            // without the user confirming.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            // An exception here, such as a device with no app to handle the intent, becomes a
            // toast instead of a crash.
            Toast.makeText(this, "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onClickEmail(String emailAddress) {
        try {
            // The address goes into EXTRA_EMAIL as a one-element array, with an empty subject and
            // body; text/plain lets any app that accepts ACTION_SEND for that type offer to handle
            // it.
            Intent email = new Intent(Intent.ACTION_SEND);
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{""+emailAddress});
            email.putExtra(Intent.EXTRA_SUBJECT, "");
            email.setType("text/plain");
            email.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(email);
        } catch (Exception e) {
            // A failure to start a mail app is reported with a toast and logged.
            Toast.makeText(this, "Your email has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskItemClick(int selectedPos) {

        // selectedPos indexes the stored list, so it must lie between 0 and its size minus one or
        // List.get throws IndexOutOfBoundsException. It matches the adapter's positions as long as
        // the adapter shows this same list.
        TeamTaskContentItem mTeamTaskContentItem = mTeamTaskContentItemList.get(selectedPos);

        final Intent intent = new Intent(this, PeopleTaskDetailsActivity.class);
        // The detail screen gets the person's id, name and mobile number under the ExtraKey keys
        // it reads.
        intent.putExtra(ExtraKey.USER_ID, mTeamTaskContentItem.getUserID());
        intent.putExtra(ExtraKey.USER_NAME, mTeamTaskContentItem.getUserName());
        intent.putExtra(ExtraKey.USER_PHONE_NUMBER,mTeamTaskContentItem.getMobileNumber());
        startActivity(intent);
    }

    @Override
    public Context context() {
        // Returns the activity itself for callers of the view interface that need a Context.
        return this;
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource to the base class; every findViewById in this class expects
        // views from activity_people_task.
        return R.layout.activity_people_task;
    }
}
