/*
 * Displays a scrolling list of task items that a MyTaskPresenter fetches each time the screen
 * resumes, and routes taps to other screens. The presenter reports back through the LoadMyTaskView
 * callbacks. loadMyTask fills the adapter and keeps the same list for position lookups, while
 * showLoading and hideLoading drive one shared progress dialog. Tapping a row opens
 * MyTaskDetailsActivity with that task's ID, the floating button opens NewTaskActivity, and the
 * bottom navigation replaces this screen with one of three sibling screens. The other callbacks of
 * the shared contract have empty bodies here.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MyTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskAssigneeListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskDetailsContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserTaskListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.MyTaskContractor;
import bd.com.cslsoft.kormee.presenter.MyTaskPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.MyTaskAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseOwnerActivity implements MyTaskContractor.LoadMyTaskView, MyTaskAdapter.OnItemClickListener {
    private static String TAG = MyTaskActivity.class.getName();
    private Context context = this;
    /**
     * Static, so one value is shared by every instance of this class. Each lifecycle method stores
     * the current stage, and activityLifeCycle() hands it back through the view contract.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private MyTaskContractor.LoadMyTaskPresenter myTaskPresenter;
    private ProgressDialog progressDialog;
    private AlertDialogManager dialogManager;
    private SharedPrefsHandler sharedPrefsHandler;
    private RecyclerView recyclerView;
    private MyTaskAdapter myTaskAdapter;
    private FloatingActionButton floting_action_view;
    private LinearLayout icon_sort;

    /**
     * Holds the list last given to the adapter. onClickTasktItem indexes into it by adapter
     * position, so it has to stay in step with what the adapter shows.
     */
    private List<MyTaskListContentItem> mMyTaskListContentItems;


    /**
     * Takes a View so it fits the signature of a click handler, and performs the normal back
     * action.
     */
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * Starts the given activity class unless it is this same screen. A request to open
     * MyTaskActivity from here therefore does nothing instead of stacking a second copy.
     */
    @Override
    protected void startActivity(Class aClass) {
        if (!aClass.getName().equals(MyTaskActivity.class.getName())) {
            startActivity(new Intent(MyTaskActivity.this, aClass));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind and the findViewById calls below expect the content view to be in
        // place. This class supplies its layout through getLayoutId and never calls setContentView
        // itself.
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        ButterKnife.bind(this);
        // Order matters here. initializeGlobalVariable creates the RecyclerView and floating
        // button that the next two calls attach listeners to, and reversing the calls would reach
        // null fields.
        initializeGlobalVariable();
        onClickListener();
        showHideWhenScroll();


        BottomNavigationView mBottomNav = findViewById(R.id.bottom_nav);
        mBottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    // Each choice opens the sibling screen and then calls finish(), so this screen
                    // leaves the back stack instead of piling up behind it.
                    case R.id.nav_assigned_task:
                        Intent intent = new Intent(MyTaskActivity.this, AssignedTasksActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    case R.id.nav_old_task:
                        startActivity(new Intent(MyTaskActivity.this, OldTaskActivity.class));
                        finish();
                        break;
                    case R.id.nav_people_task:
                        startActivity(new Intent(MyTaskActivity.this, PeopleTaskActivity.class));
                        finish();
                        break;
                }
                // Returning true for every item, including IDs not listed above, marks the tapped
                // item as selected.
                return true;
            }
        });
    }


    private void initializeGlobalVariable() {
        myTaskPresenter = new MyTaskPresenter(this);
        mMyTaskListContentItems = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view);
        floting_action_view = findViewById(R.id.floting_action_view);
        myTaskAdapter = new MyTaskAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(myTaskAdapter);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        dialogManager = new AlertDialogManager(this);
    }

    private void onClickListener() {
        floting_action_view.setOnClickListener(view -> {
            startActivity(new Intent(MyTaskActivity.this, NewTaskActivity.class));
        });
    }

    private void showHideWhenScroll() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy is a downward scroll, so dy = 12 hides the button. A dy of 0 or a
                // negative value such as -5 shows it again.
                if (dy > 0) {
                    // Scroll Down
                    floting_action_view.hide();
                } else {
                    floting_action_view.show();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    //-------------------------- Activity Life Cycle ------------------------------------------------
    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
        // Fetching in onResume rather than onCreate reloads the list whenever the user comes back,
        // for example from NewTaskActivity or MyTaskDetailsActivity.
        myTaskPresenter.getMyTask();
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
        // Dismissing a still-visible dialog before the window is torn down avoids a leaked-window
        // error.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        myTaskPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }
    //-------------------------- End Activity Life Cycle --------------------------------------------


    @OnClick({R.id.llHomeButton})
    public void onClickHome() {
        Intent homeActivity = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it is already at the top of the stack instead of
        // creating another. setFlags replaces any flags already on the intent.
        homeActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeActivity);
    }

    @Override
    public void loadMyTask(boolean isSuccess, List<MyTaskListContentItem> myTaskList, String errorMessage) {
        Log.d(TAG, "loadMyTask" + myTaskList);
        if (isSuccess) {

            // A successful call with a null list is treated as no tasks: the list held here is
            // emptied and the adapter is redrawn.
            if (myTaskList != null) {
                myTaskAdapter.setDataList(myTaskList);
                // Keeps the same reference the adapter was given, so positions passed to
                // onClickTasktItem map to the right item.
                mMyTaskListContentItems = myTaskList;
                myTaskAdapter.notifyDataSetChanged();
            } else {
                mMyTaskListContentItems.clear();
                myTaskAdapter.notifyDataSetChanged();
            }

        } else {
            // On failure the presenter's errorMessage is shown in a modal alert rather than a
            // toast.
            dialogManager.showAlertDialog("Error Message", errorMessage, false);
        }
    }

    @Override
    public void loadAssignedTask(boolean isSuccess, List<AssignedTaskListContentItem> assignedTaskList, String errorMessage) {

    }

    @Override
    public void loadPeopleTaskDetailsList(boolean isSuccess, List<UserTaskListContentItem> peopleTaskList, String errorMessage) {

    }

    @Override
    public void loadTaskDetailsList(boolean isSuccess, TaskDetailsContent content, String errorMessage) {

    }

    @Override
    public void responseOfReplayingComment(boolean isSuccess) {

    }

    @Override
    public void loadTaskAssigneeList(boolean isSuccess, List<TaskAssigneeListContentItem> assigneeList, String errorMessage) {

    }

    @Override
    public void loadTaskCategoryList(boolean isSuccess, List<TaskCategoryListContentItem> categoryList, String errorMessage) {

    }

    @Override
    public void responseOfCreatingNewTask(boolean isSuccess) {

    }

    @Override
    public void responseOfUpdatingTaskStatus(boolean isSuccess) {

    }

    @Override
    public void responseOfDeleteTask(boolean isSuccess) {

    }

    @Override
    public void onLogout() {
        // NEW_TASK with CLEAR_TASK clears the whole task, so Back from the login screen cannot
        // return to any screen opened before logout.
        Intent loginActivity = LoginActivity.getCallingIntent(this);
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginActivity);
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
     * The retry state reuses the loading dialog, so showRetry and hideRetry look the same as
     * showLoading and hideLoading.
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
    public void showErrorMessage(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a fresh SharedPrefsHandler on each call instead of returning the field created in
     * initializeGlobalVariable.
     */
    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onClickCall(String phoneNumber) {
        // For a phoneNumber of 12345 the URI is tel:12345.
        String telUri = "tel:" + phoneNumber;
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call. If no app handles the intent, startActivity throws and the toast is
            // shown instead.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(telUri));
            startActivity(callIntent);

        } catch (Exception e) {
            Toast.makeText(this, "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onClickTasktItem(int pos) {
        // pos comes from the adapter and must be a valid index into mMyTaskListContentItems. The
        // task ID travels under ExtraKey.TASK_ID, which MyTaskDetailsActivity reads in onCreate.
        Intent intent = new Intent(MyTaskActivity.this, MyTaskDetailsActivity.class);
        intent.putExtra(ExtraKey.TASK_ID, mMyTaskListContentItems.get(pos).getTaskID());
        startActivity(intent);
    }

    @Override
    public Context context() {
        return this;
    }

}
