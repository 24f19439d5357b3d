/*
 * Shows one member's tasks through MyTaskPresenter. onCreate reads the member from the intent and
 * builds the views and adapter, and onResume asks for the list. The presenter answers through
 * loadPeopleTaskDetailsList, which swaps the list shared with the adapter and toggles the empty
 * notice. The other view methods the presenter may call cover the progress dialog, toasts, logout,
 * the preferences handler and the lifecycle string, and onDestroy releases the presenter.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import bd.com.cslsoft.kormee.view.adapters.PeopleTaskDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One team member's tasks, opened from PeopleTaskActivity with the member's USER_ID, USER_NAME and
 * USER_PHONE_NUMBER. The list is fetched on every resume; a row opens MyTaskDetailsActivity, and
 * the call buttons hand the number to the dialer. Only the people-task callback of the shared
 * contract does anything here.
 */
public class PeopleTaskDetailsActivity extends AppCompatActivity implements MyTaskContractor.LoadMyTaskView, PeopleTaskDetailsAdapter.OnItemClickListener {

    /**
     * Full class name, used as the log tag.
     */
    private static String TAG = PeopleTaskDetailsActivity.class.getName();
    /**
     * Static, so every instance shares one value: the lifecycle step last entered by any of them.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    /**
     * Typed by the contract; the MyTaskPresenter behind it is built in initializeGlobalVariable
     * and released in onDestroy.
     */
    private MyTaskContractor.LoadMyTaskPresenter myTaskPresenter;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private PeopleTaskDetailsAdapter peopleTaskDetailsAdapter;
    private LinearLayout ll_nav_menu, llHomeButton, ll_call;
    private TextView tvUserName, tvNoRecordFound;

    /**
     * After each load this is the very list the adapter holds; it is replaced, never changed in
     * place, so row positions and this list stay in step.
     */
    private List<UserTaskListContentItem> mUserTaskListContentItems;
    /**
     * Taken from USER_ID in onCreate and sent on every resume; a missing extra leaves it null, and
     * that null is what the presenter receives.
     */
    private String userId;
    /**
     * The number the header call button passes to onClickCall.
     */
    private String userPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_task_details);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        userId = getIntent().getStringExtra(ExtraKey.USER_ID);
        userPhoneNumber = getIntent().getStringExtra(ExtraKey.USER_PHONE_NUMBER);

        // Must come before onClickListener and the title line, which use the views and presenter
        // it sets; run later, they would hit null fields.
        initializeGlobalVariable();
        onClickListener();
        // A missing USER_NAME gives null, which TextView shows as empty text.
        tvUserName.setText(getIntent().getStringExtra(ExtraKey.USER_NAME));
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
        // Fetched on every resume, so a task changed in the details screen shows on return.
        myTaskPresenter.getPeopleTaskDetailsList(userId);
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
        // Called after super.onDestroy but before the lifecycle string changes, so while it runs
        // activityLifeCycle still reports onStop.
        myTaskPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    private void initializeGlobalVariable() {
        myTaskPresenter = new MyTaskPresenter(this);
        mUserTaskListContentItems = new ArrayList<>();
        // One dialog serves showLoading and showRetry alike, so either pair of calls opens and
        // closes the same window.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        ll_nav_menu = findViewById(R.id.ll_nav_menu);
        llHomeButton = findViewById(R.id.llHomeButton);
        ll_call = findViewById(R.id.ll_call);
        tvUserName = findViewById(R.id.tv_user_name);
        tvNoRecordFound = findViewById(R.id.tv_no_record_found);
        recyclerView = findViewById(R.id.recycler_view);

        // The adapter reports row and call taps to this activity.
        peopleTaskDetailsAdapter = new PeopleTaskDetailsAdapter(this);
        // Rows stack vertically in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(peopleTaskDetailsAdapter);
    }

    private void onClickListener() {
        // Finishing returns to whichever screen opened this one, as Back would.
        ll_nav_menu.setOnClickListener(v -> finish());
        llHomeButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, HomeActivity.class);
            // Reuses HomeActivity when it is already on top of the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        // Reads the field when tapped, so it dials what onCreate stored from USER_PHONE_NUMBER.
        ll_call.setOnClickListener(v -> onClickCall(userPhoneNumber));
    }

    /**
     * A failure empties the list and shows the no-record notice; the message goes to a toast.
     */
    @Override
    public void loadPeopleTaskDetailsList(boolean isSuccess, List<UserTaskListContentItem> peopleTaskList, String errorMessage) {
        Log.d(TAG, "loadPeopleTaskDetailsList " + peopleTaskList);
        // Both a false flag and a null list count as failure; a successful empty list raises no
        // toast but still shows the notice.
        if (isSuccess && peopleTaskList != null) {
            mUserTaskListContentItems = peopleTaskList;
        } else {
            mUserTaskListContentItems = new ArrayList<>();
            // A failure with no message stays silent apart from the empty notice.
            if (errorMessage != null) {
                showErrorMessage(errorMessage);
            }
        }
        // The adapter keeps this same list, so a tapped position indexes it directly.
        peopleTaskDetailsAdapter.setDataList(mUserTaskListContentItems);
        peopleTaskDetailsAdapter.notifyDataSetChanged();
        // Example: three tasks hide the notice; zero tasks, from success or failure alike, show
        // it.
        tvNoRecordFound.setVisibility(mUserTaskListContentItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickTasktItem(int position) {
        // NO_POSITION (-1) comes from a row that is being removed.
        if (position < 0) {
            return;
        }
        Intent intent = new Intent(this, MyTaskDetailsActivity.class);
        // Only the task id travels in the intent.
        intent.putExtra(ExtraKey.TASK_ID, mUserTaskListContentItems.get(position).getTaskID());
        startActivity(intent);
    }

    @Override
    public void onClickCall(String phoneNumber) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; no call permission is
            // needed. A missing dialer ends in the toast.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // String concatenation turns a null number into the text tel:null rather than
            // throwing.
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(this, "Your call has failed...", Toast.LENGTH_LONG).show();
            // The trace goes only to the log; the user sees just the toast.
            e.printStackTrace();
        }
    }

    @Override
    public void loadMyTask(boolean isSuccess, List<MyTaskListContentItem> myTaskList, String errorMessage) {

    }

    @Override
    public void loadAssignedTask(boolean isSuccess, List<AssignedTaskListContentItem> assignedTaskList, String errorMessage) {

    }

    @Override
    public void loadTaskDetailsList(boolean isSuccess, TaskDetailsContent content, String errorMessage) {

    }

    @Override
    public void responseOfCreatingNewTask(boolean isSuccess) {

    }

    @Override
    public void responseOfDeleteTask(boolean isSuccess) {

    }

    @Override
    public void responseOfReplayingComment(boolean isSuccess) {

    }

    @Override
    public void responseOfUpdatingTaskStatus(boolean isSuccess) {

    }

    @Override
    public void loadTaskAssigneeList(boolean isSuccess, List<TaskAssigneeListContentItem> assigneeList, String errorMessage) {

    }

    @Override
    public void loadTaskCategoryList(boolean isSuccess, List<TaskCategoryListContentItem> categoryList, String errorMessage) {

    }

    @Override
    public void onLogout() {
        // getCallingIntent supplies the login intent; only the flags are added here.
        Intent intent = LoginActivity.getCallingIntent(this);
        // Clears the back stack, so Back from login cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish removes this activity as well, alongside the task clear.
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

    @Override
    public void showRetry() {
        // There is no separate retry view: showRetry opens the same progress dialog as
        // showLoading.
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // A new handler is made on each call; none is kept on the activity.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public Context context() {
        return this;
    }
}
