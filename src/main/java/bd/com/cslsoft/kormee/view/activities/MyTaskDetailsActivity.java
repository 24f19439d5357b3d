/*
 * Displays one task's details and its comment thread, loaded through MyTaskPresenter for a task ID
 * passed in the starting intent. onCreate reads the ID and requests the details once.
 * loadTaskDetailsList then fills the text views, tints the status circle with the task's color and
 * hands the comments to MyTaskDetailsAdapter. The reply button opens a TaskReplyDialog whose done
 * callback sends the comment through replayComment, and the complete button calls
 * updateTaskStatus; both results come back as alerts. The taskID field ties the load, reply and
 * status actions to the same task.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MyTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskAssigneeListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskDetailsCommentsListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskDetailsContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserTaskListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.MyTaskContractor;
import bd.com.cslsoft.kormee.presenter.MyTaskPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.MyTaskDetailsAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.TaskReplyDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class MyTaskDetailsActivity extends AppCompatActivity implements MyTaskContractor.LoadMyTaskView, TaskReplyDialog.OnClickAddReplayDialogListener {
    private static String TAG = OldTaskActivity.class.getName();
    /**
     * Static, so it is shared by every instance of this class. onCreate does not set it, so until
     * onStart runs it keeps whatever value an earlier instance left.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private List<TaskDetailsContent> mDetailsContents;
    private List<TaskDetailsCommentsListItem> mDetailsCommentsListItems;
    private MyTaskContractor.LoadMyTaskPresenter myTaskPresenter;
    private SharedPrefsHandler sharedPrefsHandler;
    private ProgressDialog progressDialog;
    private AlertDialogManager dialogManager;
    private RecyclerView recyclerView;
    private MyTaskDetailsAdapter taskDetailsAdapter;
    private TextView taskTitle, taskDescription, taskStatus, assignedByUserName, assignedDate, assigneeUserName, completionDate,
            remarks, taskCategoryName, deadline;
    private ScrollView scrollView;
    private Button btn_reply;
    /**
     * Set only from the intent extra in onCreate. The reply and complete actions both send this
     * value, so it stays null when the extra is absent.
     */
    private String taskID;
    private LinearLayout ll_nav_menu, ll_circle, llCompleteTask;
    private LinearLayout assignerMobileNumber, assigneeMobileNumber;
    /**
     * Created on the first reply tap and reused after that.
     */
    private TaskReplyDialog taskReplyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_details);
        ButterKnife.bind(this);
        initializeGlobalVariable();
        onClickListener();
        // Both calls put the scroll view at its top, so the screen starts from the beginning of
        // the details.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);

        // Without the extra, no request is made, the views keep their layout defaults and taskID
        // stays null.
        if (getIntent().hasExtra(ExtraKey.TASK_ID)) {
            taskID = getIntent().getStringExtra(ExtraKey.TASK_ID);
            myTaskPresenter.getTaskDetailsList(taskID);
            Log.d(TAG, "TASK_ID " + taskID);
        }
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
        // Unlike MyTaskActivity, nothing is fetched here, so details load once per onCreate and
        // are not refreshed when the user returns to this screen.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myTaskPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }
    //-------------------------- End Activity Life Cycle --------------------------------------------


    @OnClick({R.id.llHomeButton})
    public void onClickHome() {
        Intent homeActivity = new Intent(this, HomeActivity.class);
        homeActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeActivity);
    }


    private void initializeGlobalVariable() {
        myTaskPresenter = new MyTaskPresenter(this);
        dialogManager = new AlertDialogManager(this);
        mDetailsCommentsListItems = new ArrayList<>();
        mDetailsContents = new ArrayList<>();
        taskTitle = findViewById(R.id.taskTitle);
        llCompleteTask = findViewById(R.id.ll_complete);
        taskDescription = findViewById(R.id.taskDescription);
        taskStatus = findViewById(R.id.taskStatus);

        assignedByUserName = findViewById(R.id.assignedByUserName);
        assignedDate = findViewById(R.id.assignedDate);

        assigneeUserName = findViewById(R.id.assigneeUserName);
        completionDate = findViewById(R.id.completionDate);

        remarks = findViewById(R.id.remarks);
        taskCategoryName = findViewById(R.id.taskCategoryName);
        deadline = findViewById(R.id.deadline);


        scrollView = findViewById(R.id.scrollView);
        btn_reply = findViewById(R.id.btn_reply);
        ll_nav_menu = findViewById(R.id.ll_nav_menu);
        ll_circle = findViewById(R.id.img_note);
        recyclerView = findViewById(R.id.recycler_view);
        taskDetailsAdapter = new MyTaskDetailsAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplication(), LinearLayoutManager.VERTICAL));

        recyclerView.setAdapter(taskDetailsAdapter);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
    }

    private void onClickListener() {
        // Tapping the nav area closes this screen directly with finish().
        ll_nav_menu.setOnClickListener(v -> {
            finish();
        });

        btn_reply.setOnClickListener(v -> {
            // The dialog is built once and reused, and being cancelable lets the user dismiss it
            // without sending anything. This activity implements the dialog's listener interface,
            // whose done callback is onClickAddReplayDialogDoneButton.
            if (taskReplyDialog == null) {
                taskReplyDialog = new TaskReplyDialog();
                taskReplyDialog.setCancelable(true);
            }
            taskReplyDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
        });

        llCompleteTask.setOnClickListener(v -> {
            // The result comes back through responseOfUpdatingTaskStatus. This button is visible
            // only when the loaded status is Approved.
            myTaskPresenter.updateTaskStatus(taskID, true);
        });

    }


    @Override
    public void loadMyTask(boolean isSuccess, List<MyTaskListContentItem> myTaskList, String errorMessage) {

    }

    @Override
    public void loadAssignedTask(boolean isSuccess, List<AssignedTaskListContentItem> assignedTaskList, String errorMessage) {

    }

    @Override
    public void loadPeopleTaskDetailsList(boolean isSuccess, List<UserTaskListContentItem> peopleTaskList, String errorMessage) {

    }

    @Override
    public void loadTaskDetailsList(boolean isSuccess, TaskDetailsContent content, String errorMessage) {
        Log.d(TAG, "loadTaskDetailsList" + content);
        // On success with content, every field is filled. On success with null content, the held
        // comment list is emptied. On failure a fixed "Data not Found" alert appears and
        // errorMessage is not shown.
        if (isSuccess) {

            if (content != null) {
                // The complete button appears only for an exact, case-sensitive match with
                // "Approved". Any other status, such as "Completed", hides it.
                if (content.getTaskStatus().equals("Approved")) {
                    llCompleteTask.setVisibility(View.VISIBLE);
                } else {
                    llCompleteTask.setVisibility(View.GONE);
                }
                // The title and description views are both filled from getTaskDescription.
                taskTitle.setText(content.getTaskDescription());
                taskDescription.setText(content.getTaskDescription());
                taskStatus.setText(content.getTaskStatus());
                // Color.parseColor throws IllegalArgumentException unless getTaskColor returns a
                // valid color string such as #FF5722, so the value must follow that format.
                taskStatus.setTextColor(Color.parseColor(content.getTaskColor()));
                // SRC_ATOP paints the task color over the circle's background while keeping the
                // shape of that drawable.
                ll_circle.getBackground().setColorFilter(Color.parseColor(content.getTaskColor()), PorterDuff.Mode.SRC_ATOP);
                assignedByUserName.setText(content.getAssignedByUserName());
                assignedDate.setText(content.getAssignedDate());
                assigneeUserName.setText(content.getAssigneeUserName());
                completionDate.setText(content.getCompletionDate());
                remarks.setText(content.getRemarks());
                taskCategoryName.setText(content.getTaskCategoryName());
                deadline.setText(content.getDeadline());
                taskDetailsAdapter.setDataList(content.getCommentsList());
                taskDetailsAdapter.notifyDataSetChanged();
                // Keeps the same comment list reference that was handed to the adapter.
                mDetailsCommentsListItems = content.getCommentsList();
            } else {
                mDetailsCommentsListItems.clear();
            }

        } else {
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
        // This block runs whatever isSuccess is. Non-null content is rendered again, even after
        // the failure alert, and null content empties the held comment list and refreshes the
        // adapter.
        if (content != null) {
            if (content.getTaskStatus().equals("Approved")) {
                llCompleteTask.setVisibility(View.VISIBLE);
            } else {
                llCompleteTask.setVisibility(View.GONE);
            }

            taskTitle.setText(content.getTaskDescription());
            taskDescription.setText(content.getTaskDescription());
            taskStatus.setText(content.getTaskStatus());
            taskStatus.setTextColor(Color.parseColor(content.getTaskColor()));
            ll_circle.getBackground().setColorFilter(Color.parseColor(content.getTaskColor()), PorterDuff.Mode.SRC_ATOP);
            assignedByUserName.setText(content.getAssignedByUserName());
            assignedDate.setText(content.getAssignedDate());

            assigneeUserName.setText(content.getAssigneeUserName());
            completionDate.setText(content.getCompletionDate());

            remarks.setText(content.getRemarks());
            taskCategoryName.setText(content.getTaskCategoryName());
            deadline.setText(content.getDeadline());
            taskDetailsAdapter.setDataList(content.getCommentsList());
            taskDetailsAdapter.notifyDataSetChanged();
            mDetailsCommentsListItems = content.getCommentsList();
        } else {
            mDetailsCommentsListItems.clear();
            taskDetailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseOfReplayingComment(boolean isSuccess) {
        // Success and failure each get a fixed message, because this callback receives no error
        // text from the presenter.
        if (isSuccess) {
            dialogManager.showAlertDialog("Confirm Dialog", "Successfully Saved your comment!", true);
        } else {
            dialogManager.showAlertDialog("Confirm Dialog", "Failed to save your comment, Please try again.", false);
        }
    }

    @Override
    public void responseOfUpdatingTaskStatus(boolean isSuccess) {
        // Nothing is reloaded after a successful update, so the status fields keep showing their
        // earlier values until details are requested again.
        if (isSuccess) {
            dialogManager.showAlertDialog("Confirm Dialog", "Successfully Updated!", true);
        } else {
            dialogManager.showAlertDialog("Confirm Dialog", "Failed to update your status, Please try again.", false);
        }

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
    public void responseOfDeleteTask(boolean isSuccess) {

    }

    @Override
    public void onLogout() {
        // NEW_TASK with CLEAR_TASK removes every screen in the task, so Back from the login screen
        // cannot return here.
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

    @Override
    public void showRetry() {
        // The retry state reuses the loading dialog.
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String error) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(getApplication(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a new handler on every call rather than the field set in
        // initializeGlobalVariable.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onClickAddReplayDialogDoneButton(String comment) {
        Log.d(TAG, "onClickAddReplayDialogDoneButton " + comment);
        // Sends the comment for the task shown here, and the result arrives in
        // responseOfReplayingComment.
        myTaskPresenter.replayComment(taskID, comment);
    }

    @Override
    public Context context() {
        return this;
    }
}
