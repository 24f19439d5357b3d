/*
 * Displays a list of old task items in a RecyclerView and lets the user reorder it from a sort
 * panel. onCreate binds the views, sets the listeners and selects this screen's bottom-navigation
 * tab. Each onResume asks OldTaskPresenter for the list. The presenter answers through
 * loadOldTaskList, which hands the items to OldTaskAdapter and keeps them in
 * mOldTaskListContentItems. The radio buttons and order toggles only record sortOrFilterCategory
 * and sortType; the apply button then sorts the held list with Sorting and refreshes the adapter.
 * Every lifecycle callback writes its stage into a static field, which activityLifeCycle()
 * returns.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.OldTaskListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.OldTaskContractor;
import bd.com.cslsoft.kormee.presenter.OldTaskPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.OldTaskAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the presenter's view contract and the adapter's listener interface, so presenter
 * results and row events both land in this activity.
 */
public class OldTaskActivity extends BaseOwnerActivity implements OldTaskContractor.LoadOldTaskView, OldTaskAdapter.OnItemClickListener {
    private static String TAG = OldTaskActivity.class.getName();
    private Context context = this;
    private OldTaskContractor.LoadOldTaskPresenter loadOldTaskPresenter;
    private SharedPrefsHandler sharedPrefsHandler;
    /**
     * Static, so every instance of this activity shares it; each lifecycle callback overwrites it
     * right after calling super.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private OldTaskAdapter oldTaskAdapter;
    /**
     * Starts as an empty list, so the apply button and the null branch of loadOldTaskList work
     * before any data arrives; each non-null load replaces it with the presenter's list.
     */
    private List<OldTaskListContentItem> mOldTaskListContentItems;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private LinearLayout ll_icon_filter;
    /**
     * assendindBackgroung and ll_ascendingBg are looked up from the same view id, as are
     * descendingBackground and ll_descendingBg, so each pair refers to one view.
     */
    private LinearLayout assendindBackgroung, descendingBackground, ll_ascendingBg, ll_descendingBg,
                            closeMenu;
    private TextView ascendingTxt, descendingTxt;
    private RadioButton assigneeRadioButton, taskStatusRadioButton, assigneeDateRadioButton;
    private Button applyButton;
    private ConstraintLayout content_main, content_short_and_filter;
    private ScrollView scrollView;
    /**
     * Both stay null until a radio button or order toggle is clicked; apply treats a null category
     * as assigned date and a null order as descending.
     */
    private String sortOrFilterCategory, sortType;
    private List<String> categoryList;
    private AlertDialogManager dialogManager;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity only when it is already on top of the stack;
     * otherwise a new instance is started.
     */
    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeIntent);
    }
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Hook from the base class; a request to open this same activity is ignored, so a second copy
     * of this screen is never started this way.
     */
    @Override
    protected void startActivity(Class clazz) {
        if (!clazz.getName().equals(OldTaskActivity.class.getName()))
            startActivity(new Intent(this, clazz));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Connects the llHomeButton click to onClickHome.
        ButterKnife.bind(this);

        // Must run before setOnClickListener, which sets listeners on the views this call looks
        // up; in the reverse order those fields would still be null.
        initializeGlobalVariable();
        setOnClickListener();

        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0,0);

        BottomNavigationView navigationView = findViewById(R.id.bottom_nav);
        // The tab is selected before the listener is attached, so this call does not start any
        // navigation.
        navigationView.setSelectedItemId(R.id.nav_old_task);
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Each other tab opens its activity and finishes this one. nav_old_task has no
                // case, so choosing it again does nothing. Returning true keeps the tapped item
                // shown as selected.
                switch (menuItem.getItemId()) {
                    case R.id.nav_assigned_task:
                        startActivity(new Intent(OldTaskActivity.this, AssignedTasksActivity.class)); finish();
                        break;
                    case R.id.nav_people_task:
                        startActivity(new Intent(OldTaskActivity.this, PeopleTaskActivity.class)); finish();
                        break;
                    case R.id.nav_my_task:
                        startActivity(new Intent(OldTaskActivity.this, MyTaskActivity.class)); finish();
                        break;
                }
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
        // The list is requested on every resume, not just on create, so returning to the screen
        // fetches it again; the result arrives in loadOldTaskList.
        loadOldTaskPresenter.getOldTaskList();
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
        // The presenter is released before the stage is recorded as onDestroy.
        loadOldTaskPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    /**
     * Initializes the presenter, views and helpers.
     */
    private void initializeGlobalVariable() {
        // The presenter receives this activity as its view, which is how it later calls
        // loadOldTaskList, showLoading and the other contract methods.
        loadOldTaskPresenter = new OldTaskPresenter(this);
        mOldTaskListContentItems = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view);
        ll_icon_filter = findViewById(R.id.ll_icon_filter);
        scrollView = findViewById(R.id.scrollView);
        oldTaskAdapter = new OldTaskAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(oldTaskAdapter);
        // With nested scrolling off, the list moves with the enclosing ScrollView instead of
        // scrolling inside it.
        recyclerView.setNestedScrollingEnabled(false);

        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        // One dialog serves showLoading and showRetry alike.
        progressDialog.setMessage("Please wait...");
        closeMenu = findViewById(R.id.ll_close_menu);
        assigneeRadioButton = findViewById(R.id.rb_assignee);
        taskStatusRadioButton = findViewById(R.id.rb_task_status);
        assigneeDateRadioButton = findViewById(R.id.rb_assignee_date);
        assendindBackgroung = findViewById(R.id.ll_ascendingBg);
        descendingBackground = findViewById(R.id.ll_descendingBg);
        ascendingTxt = findViewById(R.id.txt_ascendingTxt);
        descendingTxt = findViewById(R.id.txt_descendingTxt);
        ll_ascendingBg = findViewById(R.id.ll_ascendingBg);
        ll_descendingBg = findViewById(R.id.ll_descendingBg);
        applyButton = findViewById(R.id.btn_apply_all);
        content_main = findViewById(R.id.content_main);
        content_short_and_filter = findViewById(R.id.content_sort_and_filter);
        dialogManager = new AlertDialogManager(this);
    }

    /**
     * Sets the click listeners of the sort and filter views.
     */
    private void setOnClickListener() {
        // Opening the sort panel hides the main content; closeMenu and the apply button swap them
        // back.
        ll_icon_filter.setOnClickListener(view -> {
            content_main.setVisibility(View.GONE);
            content_short_and_filter.setVisibility(View.VISIBLE);
        });

        closeMenu.setOnClickListener(view -> {
            content_main.setVisibility(View.VISIBLE);
            content_short_and_filter.setVisibility(View.GONE);
        });

        // The three category buttons are made exclusive by hand: the clicked one is checked and
        // the other two are unchecked. Any category click resets the order to Ascending. Only when
        // the button ends up checked are the tints and order toggles repainted.
        assigneeRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrFilterCategory = "Assignee";
                sortType = "Ascending";
                if (assigneeRadioButton.isChecked()) {
                    assigneeRadioButton.setChecked(true);
                    taskStatusRadioButton.setChecked(false);
                    assigneeDateRadioButton.setChecked(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // setButtonTintList exists on compound buttons only from API 21, so older
                        // devices keep the default tint. The clicked button gets the first colour
                        // and the others the second.
                        assigneeRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        taskStatusRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        assigneeDateRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }
                    // The order toggles are repainted with ascending active so that they match the
                    // sortType just reset.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

                }
            }
        });
        // Same pattern as the assignee button, for the task-status category.
        taskStatusRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrFilterCategory = "TaskStatus";
                sortType = "Ascending";
                if (taskStatusRadioButton.isChecked()) {
                    taskStatusRadioButton.setChecked(true);
                    assigneeRadioButton.setChecked(false);
                    assigneeDateRadioButton.setChecked(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        taskStatusRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        assigneeRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        assigneeDateRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

                }
            }
        });
        // Same pattern again, for the assigned-date category.
        assigneeDateRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrFilterCategory = "AssignedDate";
                sortType = "Ascending";
                if (assigneeDateRadioButton.isChecked()) {
                    assigneeDateRadioButton.setChecked(true);
                    assigneeRadioButton.setChecked(false);
                    taskStatusRadioButton.setChecked(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        assigneeDateRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        assigneeRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        taskStatusRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                    }
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                }
            }
        });

        // The order toggles change only sortType and their own look; nothing is sorted until apply
        // is pressed.
        ll_ascendingBg.setOnClickListener(view -> {
            sortType = "Ascending";
            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background_bg);
            ll_descendingBg.setBackgroundResource(R.drawable.descending_background);
            ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
        });
        ll_descendingBg.setOnClickListener(view -> {
            sortType = "Descending";
            ll_descendingBg.setBackgroundResource(R.drawable.descending_background_bg);
            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background);
            descendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            ascendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
        });
        // Closes the panel first, then sorts the held list according to the two recorded choices.
        applyButton.setOnClickListener(view -> {
            Log.d(TAG, " sortOrFilterCategory " + sortOrFilterCategory + " , sortType " + sortType);
            content_main.setVisibility(View.VISIBLE);
            content_short_and_filter.setVisibility(View.GONE);
            // Worked example: category "TaskStatus" with sortType "Descending" leads to
            // oldTaskStatus(list, false). If no category was chosen, the final else runs the
            // assigned-date sort, and a null sortType passes false.
            if("Assignee".equals(sortOrFilterCategory)){
                if("Ascending".equals(sortType)){
                    Sorting.oldAssigneeSort(mOldTaskListContentItems,true);
                }
                else{
                    Sorting.oldAssigneeSort(mOldTaskListContentItems,false);
                }
            }
            else if("TaskStatus".equals(sortOrFilterCategory)){
                if("Ascending".equals(sortType)){
                    Sorting.oldTaskStatus(mOldTaskListContentItems,true);
                }
                else{
                    Sorting.oldTaskStatus(mOldTaskListContentItems,false);
                }
            }
            else{
                if("Ascending".equals(sortType)){
                    Sorting.oldAssignedDate(mOldTaskListContentItems,true);
                }
                else{
                    Sorting.oldAssignedDate(mOldTaskListContentItems,false);
                }
            }
            // Redraws the rows so the new order shows.
            oldTaskAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Presenter callback. With no connection an alert is shown and the current list is kept; a
     * null list with a connection empties the screen.
     */
    @Override
    public void loadOldTaskList(boolean hasInternet, List<OldTaskListContentItem> oldTaskListContentItems, String message) {
        Log.d(TAG, "loadOldTaskList" + oldTaskListContentItems);
        if(hasInternet){
            if(oldTaskListContentItems != null){
                // The same list object is kept so that sorting and onTaskItem work on the items
                // the adapter was given.
                oldTaskAdapter.setDataList(oldTaskListContentItems);
                mOldTaskListContentItems = oldTaskListContentItems;
                oldTaskAdapter.notifyDataSetChanged();
            }
            else{
                // Only the held list is emptied here; the adapter is not given new data before it
                // is notified.
                mOldTaskListContentItems.clear();
                oldTaskAdapter.notifyDataSetChanged();
            }
        }else {
            dialogManager.showAlertDialog("Error Message" , "Data not Found", false);
        }

    }

    @Override
    public void onLogout() {
        Intent intentToLaunch = LoginActivity.getCallingIntent(OldTaskActivity.this);
        // NEW_TASK together with CLEAR_TASK removes this and every other activity in the task, so
        // Back cannot return here after logging out.
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentToLaunch);
        finish();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * Retry states reuse the progress dialog rather than showing a separate retry view.
     */
    @Override
    public void showRetry() {
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call builds a new handler instead of returning the sharedPrefsHandler field.
     */
    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Returns the stage most recently written by a lifecycle callback, for example onResume
        // while the screen is in front.
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onClickCall(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed. The catch covers failures such as no app handling the intent.
        try {
            String telUri = "tel:"+phoneNumber;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(telUri));

            startActivity(intent);
        } catch(Exception e) {
            Toast.makeText(this, "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskItem(int position) {
        // position indexes mOldTaskListContentItems, so that list must be in the same order as the
        // rows shown, which holds because setDataList and the field receive the same list.
        Intent taskIntent = new Intent(this, MyTaskDetailsActivity.class);
        taskIntent.putExtra(ExtraKey.TASK_ID, mOldTaskListContentItems.get(position).getTaskID());
        startActivity(taskIntent);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        // Layout used by the base activity for this screen.
        return R.layout.activity_old_task;
    }
}
