/*
 * Shows the tasks the user has assigned in a swipeable list and lets the user sort them, open one,
 * dial a number or delete a task. onCreate first looks up the views and creates the presenter,
 * then attaches the listeners and swipe settings, and finally asks the presenter for assigned
 * tasks. The presenter answers through loadAssignedTask, which installs the list and builds the
 * adapter over it. The sort panel's radio buttons and toggles only record sortOrFilterCategory and
 * sortType. Nothing is reordered until the apply button sorts mAssignedTaskListContentItems in
 * place. A delete goes from the adapter's callback to deleteCreatedUser, which stores the task id,
 * then through dialog confirmation to the presenter, and the result arrives in
 * responseOfDeleteTask.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MyTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskAssigneeListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskDetailsContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserTaskListContentItem;
import bd.com.cslsoft.kormee.lib.swipe.BaseSwipeListViewListener;
import bd.com.cslsoft.kormee.lib.swipe.SwipeListView;
import bd.com.cslsoft.kormee.mvp.contractor.MyTaskContractor;
import bd.com.cslsoft.kormee.presenter.MyTaskPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.Device;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.utility.StaticValue;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.AssignedTaskListAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.AssignTaskDeleteDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays three callback roles: the presenter's view, the list adapter's click receiver and the
 * delete dialog's listener.
 */
public class AssignedTasksActivity extends BaseOwnerActivity implements MyTaskContractor.LoadMyTaskView , AssignedTaskListAdapter.OnClickResponce, AssignTaskDeleteDialog.OnItemClickListener {

    private static String TAG = AssignedTasksActivity.class.getName();
    /**
     * Static, so it is shared by every instance of this activity. Each lifecycle override
     * overwrites it, and activityLifeCycle() hands it out.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private Context context = this;

    private MyTaskContractor.LoadMyTaskPresenter myTaskPresenter;
    /**
     * Holds the same list object the adapter renders once a non-empty load arrives, so in-place
     * sorting or clearing shows after notifyDataSetChanged.
     */
    private List<AssignedTaskListContentItem> mAssignedTaskListContentItems;

    private SharedPrefsHandler sharedPrefsHandler;
    private AlertDialogManager dialogManager;
    private ProgressDialog progressDialog;

    private RecyclerView recyclerView;
    private AssignedTaskListAdapter adapter;
    private SwipeListView swipeListView;

    private boolean add = false;
    private Paint paint = new Paint();
    private View view;

    private RadioButton assigneeRadioButton,taskStatusRadioButton,assigneeDateRadioButton;
    private TextView descendingTxt,ascendingTxt;
    /**
     * sortOrFilterCategory stays null until a category radio button is clicked, and then it holds
     * "Assignee", "TaskStatus" or "AssignedDate". sortType holds "Ascending" or "Descending".
     */
    private String sortOrFilterCategory,sortType;
    private LinearLayout descendingBackground, ll_close,assendindBackgroung;
    private LinearLayout  ll_descendingBg,ll_ascendingBg, ll_icon_filter;
    private ConstraintLayout content_main,content_short_and_filter;
    private Button applyButton;

    private int edit_position;

    private RelativeLayout coordinatorLayout;
    private AssignTaskDeleteDialog deleteDialog;
    /**
     * Overwritten by every swipe listener callback that reports a row position.
     */
    private int selectedListItemPosion;

    /**
     * Takes a View so it can act as a click handler, and it behaves exactly like the back key.
     */
    public void onBack(View v){
        onBackPressed();
    }

    /**
     * Refuses to start this same activity again, so navigating to the current screen never stacks
     * a duplicate.
     */
    @Override
    protected void startActivity(Class cls) {
        if (!cls.getName().equals(AssignedTasksActivity.class.getName())) {
            startActivity(new Intent(this, cls));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assigned_tasks;
    }

    /**
     * initializeGlobalVariable must come before the three setup calls, because they dereference
     * the views and presenter it assigns. The load request comes last, so its callback finds
     * swipeListView ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        ButterKnife.bind(this);
        initializeGlobalVariable();
        setOnClickListener();
        setSwipeListViewListener();
        loadSwipeDefultValue();
        /* Bottom Navigation Bar Configuration START*/
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav);
        // The current tab is selected before the listener is attached, so this selection does not
        // trigger navigation.
        bottomNavigationView.setSelectedItemId(R.id.nav_assigned_task);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Each branch opens the other screen and finishes this one, so task
                        // screens replace each other instead of piling up. nav_assigned_task
                        // matches no case, so tapping it does nothing. Returning true lets the
                        // tapped item show as selected.
                        switch (item.getItemId()) {
                            case R.id.nav_old_task:
                                startActivity(new Intent(AssignedTasksActivity.this, OldTaskActivity.class));
                                finish();
                                break;
                            case R.id.nav_my_task:
                                Intent intent = new Intent(AssignedTasksActivity.this, MyTaskActivity.class);
                                startActivity(intent);
                                finish();
                                break;
                            case R.id.nav_people_task:
                                startActivity(new Intent(AssignedTasksActivity.this, PeopleTaskActivity.class));
                                finish();
                                break;
                        }
                        return true;
                    }
                });
        /* Bottom Navigation Bar Configuration END*/

        // Set up The Code For Loading Assigned Task Details List
        myTaskPresenter.getAssignedTask();
    }

    /**
     * The callbacks only note which row was touched. onDismiss is the only one that refreshes the
     * adapter.
     */
    private void setSwipeListViewListener() {
        swipeListView.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public void onOpened(int position, boolean toRight) {
            }

            @Override
            public void onClosed(int position, boolean fromRight) {
            }

            @Override
            public void onListChanged() {
            }

            @Override
            public void onMove(int position, float x) {
            }

            @Override
            public void onStartOpen(int position, int action, boolean right) {
                selectedListItemPosion = position;
            }

            @Override
            public void onStartClose(int position, boolean right) {
                selectedListItemPosion = position;
            }

            @Override
            public void onClickFrontView(int position) {
               selectedListItemPosion = position;
            }

            @Override
            public void onClickBackView(int position) {
              selectedListItemPosion = position;
            }

            @Override
            public void onDismiss(int[] reverseSortedPositions) {
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity if it is already on top of the stack instead of
     * creating another one. This activity is not finished.
     */
    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Both offsets are the screen width minus 140dp. For example, a width of 1080 px with
     * dpToPx(140) returning 420 gives 660, and the same value is used for either swipe direction.
     */
    private void loadSwipeDefultValue() {
        int width = Device.getDeviceWidth(this);
        int dpToPx = Device.dpToPx(140);

        System.out.println("DeviceWidth :" + width);
        System.out.println("dpToPx :" + dpToPx);

        swipeListView.setSwipeMode(SwipeListView.SWIPE_MODE_BOTH);
        swipeListView.setSwipeActionLeft(SwipeListView.SWIPE_ACTION_REVEAL);
        swipeListView.setSwipeActionRight(SwipeListView.SWIPE_ACTION_REVEAL);
        swipeListView.setOffsetLeft(width - dpToPx);
        swipeListView.setOffsetRight(width - dpToPx);
        // An animation time of 0 makes rows open and close without animation. A long press opens a
        // row as well as a swipe does.
        swipeListView.setAnimationTime(0);
        swipeListView.setSwipeOpenOnLongPress(true);
    }


    /**
     * Each lifecycle override calls super first and then records its state in ACTIVITY_LIFE_CYCLE.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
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

    /**
     * Destroys the presenter created in initializeGlobalVariable before recording the final state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myTaskPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    /**
     * Initialize Global Variable
     */
    private void initializeGlobalVariable() {
        // The presenter gets this activity as its view, so its results come back through the load
        // and response methods below.
        myTaskPresenter = new MyTaskPresenter(this);
        // Starting with an empty list means the apply button and an empty load can touch the list
        // before any data arrives.
        mAssignedTaskListContentItems = new ArrayList<>();
        swipeListView = findViewById(R.id.swipe_list);
        ll_icon_filter = findViewById(R.id.ll_icon_filter);

        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        ll_close = findViewById(R.id.ll_close);
        assigneeRadioButton = findViewById(R.id.rb_assignee);
        taskStatusRadioButton = findViewById(R.id.rb_task_status);
        assigneeDateRadioButton = findViewById(R.id.rb_assignee_date);
        // assendindBackgroung and ll_ascendingBg look up the same id, as do descendingBackground
        // and ll_descendingBg, so each pair refers to one view.
        assendindBackgroung = findViewById(R.id.ll_ascendingBg);
        descendingBackground= findViewById(R.id.ll_descendingBg);
        ascendingTxt = findViewById(R.id.txt_ascendingTxt);
        descendingTxt = findViewById(R.id.txt_descendingTxt);
        ll_ascendingBg = findViewById(R.id.ll_ascendingBg);
        ll_descendingBg = findViewById(R.id.ll_descendingBg);
        applyButton = findViewById(R.id.btn_apply_all);
        content_main = findViewById(R.id.content_main);
        content_short_and_filter = findViewById(R.id.content_short_and_filter);

        dialogManager= new AlertDialogManager(this);
    }


    private void setOnClickListener() {

        // The list and the sort panel are shown one at a time. The filter icon swaps to the panel,
        // and close swaps back without sorting.
        ll_icon_filter.setOnClickListener(v -> {
            content_main.setVisibility(View.GONE);
            content_short_and_filter.setVisibility(View.VISIBLE);
        });

        ll_close.setOnClickListener((View v) ->{
            content_main.setVisibility(View.VISIBLE);
            content_short_and_filter.setVisibility(View.GONE);
        });

        // Choosing a category also resets sortType to "Ascending" and repaints the toggles to
        // match. The other two buttons are unchecked by hand, so only one stays checked, and the
        // chosen button's tint is set apart from the others.
        assigneeRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sortOrFilterCategory = "Assignee";
                sortType = "Ascending";

                if(assigneeRadioButton.isChecked()==true){
                    assigneeRadioButton.setChecked(true);
                    taskStatusRadioButton.setChecked(false);
                    assigneeDateRadioButton.setChecked(false);

                    // setButtonTintList exists only from API 21, so older devices skip the tints
                    // but still get the checked states and toggle colours.
                    if(Build.VERSION.SDK_INT>=21){
                        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#2650A3"));
                        assigneeRadioButton.setButtonTintList(colorStateList);

                        colorStateList = ColorStateList.valueOf(Color.parseColor("#99282828"));
                        taskStatusRadioButton.setButtonTintList(colorStateList);


                        colorStateList = ColorStateList.valueOf(Color.parseColor("#99282828"));
                        assigneeDateRadioButton.setButtonTintList(colorStateList);
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

                }
            }
        });


        // Same steps as the assignee handler, with the category recorded as "TaskStatus".
        taskStatusRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sortOrFilterCategory = "TaskStatus";
                sortType = "Ascending";

                if(taskStatusRadioButton.isChecked()==true){
                    taskStatusRadioButton.setChecked(true);
                    assigneeRadioButton.setChecked(false);
                    assigneeDateRadioButton.setChecked(false);

                    if(Build.VERSION.SDK_INT>=21){
                        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#2650A3"));
                        taskStatusRadioButton.setButtonTintList(colorStateList);

                        colorStateList = ColorStateList.valueOf(Color.parseColor("#99282828"));
                        assigneeRadioButton.setButtonTintList(colorStateList);


                        colorStateList = ColorStateList.valueOf(Color.parseColor("#99282828"));
                        assigneeDateRadioButton.setButtonTintList(colorStateList);
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

                }
            }
        });

        // Same steps again, with the category recorded as "AssignedDate".
        assigneeDateRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sortOrFilterCategory = "AssignedDate";
                sortType = "Ascending";

                if(assigneeDateRadioButton.isChecked()==true){
                    assigneeDateRadioButton.setChecked(true);
                    assigneeRadioButton.setChecked(false);
                    taskStatusRadioButton.setChecked(false);

                    if(Build.VERSION.SDK_INT>=21){
                        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#2650A3"));
                        assigneeDateRadioButton.setButtonTintList(colorStateList);

                        colorStateList = ColorStateList.valueOf(Color.parseColor("#99282828"));
                        assigneeRadioButton.setButtonTintList(colorStateList);


                        colorStateList = ColorStateList.valueOf(Color.parseColor("#99282828"));
                        taskStatusRadioButton.setButtonTintList(colorStateList);
                    }

                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);

                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

                }
            }
        });


        // Only the direction changes and the chosen category is kept. If no category has been
        // picked, apply still returns without sorting.
        ll_ascendingBg.setOnClickListener((View v) -> {
            sortType = "Ascending";
            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background_bg);
            ll_descendingBg.setBackgroundResource(R.drawable.descending_background);

            ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

        });

        // Mirrors the ascending toggle: the backgrounds and text colours swap, so the selected
        // direction is drawn highlighted.
        ll_descendingBg.setOnClickListener((View v) -> {
            sortType = "Descending";
            ll_descendingBg.setBackgroundResource(R.drawable.descending_background_bg);
            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background);

            descendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            ascendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

        });

        // The panel closes before any check, so apply always returns to the list. For example,
        // category "AssignedDate" with "Descending" falls through to the final else and calls
        // Sorting.assignedAssignedDate(list, false).
        applyButton.setOnClickListener((View view) -> {
            Log.d(TAG, " sortOrFilterCategory: " + sortOrFilterCategory
                    + " , sortType : " + sortType);
            content_main.setVisibility(View.VISIBLE);
            content_short_and_filter.setVisibility(View.GONE);

            // Nothing to sort by until a category has been chosen
            if(sortOrFilterCategory == null){
                return;
            }

            if(sortOrFilterCategory.equals("Assignee")){
                // sortType cannot be null here, because every handler that sets a category also
                // sets sortType.
                if(sortType.equals("Ascending")){
                    Sorting.assignedAssigneeSort(mAssignedTaskListContentItems, true);
                }else  {
                    Sorting.assignedAssigneeSort(mAssignedTaskListContentItems, false);
                }
            }else if(sortOrFilterCategory.equals("TaskStatus")){
                if(sortType.equals("Ascending")){
                    Sorting.assignedTaskStatus(mAssignedTaskListContentItems, true);
                }else  {
                    Sorting.assignedTaskStatus(mAssignedTaskListContentItems, false);
                }
            }else{
                if(sortType.equals("Ascending")){
                    Sorting.assignedAssignedDate(mAssignedTaskListContentItems, true);
                }else  {
                    Sorting.assignedAssignedDate(mAssignedTaskListContentItems, false);
                }
            }
            // The adapter only exists once a non-empty list has been loaded
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Response From The Api With The Assigned Task List
     * @param success
     * @param assignedTaskLisContentItems
     * @param message
     */
    @Override
    public void loadAssignedTask(boolean success, List<AssignedTaskListContentItem> assignedTaskLisContentItems, String message) {
        // A non-empty result replaces the list and gets a new adapter. A null or empty result
        // clears the current list in place, so any existing adapter shows no rows. A failure
        // leaves the list unchanged and shows a fixed alert instead of the message.
        Log.d(TAG, "loadAssignedTask"+assignedTaskLisContentItems);
        if(success){
            if (assignedTaskLisContentItems != null  && assignedTaskLisContentItems.isEmpty() == false) {
                mAssignedTaskListContentItems = assignedTaskLisContentItems;
                adapter = new AssignedTaskListAdapter(this, mAssignedTaskListContentItems);
                swipeListView.setAdapter(adapter);
            }else{
                mAssignedTaskListContentItems.clear();
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        }else {
            dialogManager.showAlertDialog("Error Message", "Data not Found",false);
        }
    }

    /**
     * These contract callbacks are not used by this screen and are left empty, as is loadMyTask.
     */
    @Override
    public void loadTaskCategoryList(boolean success, List<TaskCategoryListContentItem> taskCategoryListContentItems, String message) {

    }

    @Override
    public void loadTaskAssigneeList(boolean success, List<TaskAssigneeListContentItem> taskAssigneeListContentItems, String message) {

    }

    @Override
    public void responseOfCreatingNewTask(boolean success) {

    }

    @Override
    public void loadTaskDetailsList(boolean success, TaskDetailsContent taskDetailsContent, String message) {

    }

    /**
     * Only reports the outcome in a dialog. The list is not reloaded or changed here.
     */
    @Override
    public void responseOfDeleteTask(boolean success) {
        if(success==true){
            dialogManager.showAlertDialog("Confirm Dialog", "Successfully deleted your task!", true);
        }else{
            dialogManager.showAlertDialog("Confirm Dialog", "Failed to delete your task, Please try again.", false);
        }
    }

    @Override
    public void responseOfReplayingComment(boolean success) {

    }

    @Override
    public void responseOfUpdatingTaskStatus(boolean success) {

    }


    @Override
    public void loadPeopleTaskDetailsList(boolean success, List<UserTaskListContentItem> assignedTaskLisContentItems, String message) {

    }

    /**
     * Logout Function
     */
    @Override
    public void onLogout() {
        // CLEAR_TASK together with NEW_TASK removes the whole back stack, so login becomes the
        // only screen and back cannot return here.
        Intent intent = LoginActivity.getCallingIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Show or Hide The Dialog
     */
    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * The retry state reuses the same progress dialog as loading, so showRetry and hideRetry look
     * identical to showLoading and hideLoading.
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

    /**********************************************************************************************
     * Central Place of All the Utilities of Activity
     * ********************************************************************************************
     */


    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Returns the state recorded by the most recent lifecycle callback.
        return ACTIVITY_LIFE_CYCLE;
    }

    /*******************
     *  Click Response
     */
    @Override
    public void onClickCall(String phone_number) {

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. For example, phone_number "123" gives "tel:123". Any exception, such as no app
        // handling the intent, shows a toast instead.
        try {
            String uri = "tel:" + phone_number;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * position indexes mAssignedTaskListContentItems directly, which matches the rows because the
     * adapter renders that same list, even after sorting.
     */
    @Override
    public void onClickTasktItem(int position) {
        Intent intent1 = new Intent(this, MyTaskDetailsActivity.class);
        intent1.putExtra(ExtraKey.TASK_ID, mAssignedTaskListContentItems.get(position).getTaskID());
        startActivity(intent1);
    }


    /**
     * createdUser is the row's task id. It is stored in shared preferences and the delete is
     * confirmed in AssignTaskDeleteDialog; the result arrives in responseOfDeleteTask.
     */
    public  void deleteCreatedUser(String createdUser){
        // A null id shows a toast and no dialog is opened.
        if(createdUser!=null){
            Log.d(TAG, "deleteCreatedUser: "+createdUser);
            sharedPrefsHandler.setTaskID(createdUser);
            // The dialog is created and its listener attached only once, and the same instance is
            // shown again for later deletes.
            if (deleteDialog == null) {
                deleteDialog = new AssignTaskDeleteDialog();
                deleteDialog.setOnItemClickListener(this);
            }
            deleteDialog.show(getSupportFragmentManager(), "DELETE_DIALOG");
        }else{
            Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delete confirmed: the stored task is deleted.
     */
    @Override
    public void onGetCategoryTypeInfo() {
        // The id is read back from shared preferences, so the task deleted is the one stored by
        // the most recent deleteCreatedUser.
        myTaskPresenter.deleteTask(sharedPrefsHandler.getTaskID());
    }

    @Override
    public void cancelTaskCategoryTypeListDialog() {

    }

    /**
     * Editing only shows a toast.
     */
    protected  void editCreatedUser(String createdUser){
        Toast.makeText(context, "Click on Edit Button", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickDeleteResponce(String action, String created_user) {
        // Actions other than StaticValue.DELETE are ignored. onButtonEditResponse handles
        // StaticValue.EDIT the same way.
        if(action.equals(StaticValue.DELETE)){
            deleteCreatedUser(created_user);
        }
    }

    @Override
    public void onButtonEditResponse(String action, String created_user) {
        if(action.equals(StaticValue.EDIT)){
            editCreatedUser(created_user);
        }
    }

    /**
     * Hands this activity to the presenter as its Context.
     */
    @Override
    public Context context() {
        return this;
    }



    @Override
    public void loadMyTask(boolean success, List<MyTaskListContentItem> myTaskLisContentItems, String message) {

    }
}
