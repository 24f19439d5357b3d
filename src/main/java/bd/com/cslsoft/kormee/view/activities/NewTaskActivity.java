/*
 * Builds a task-creation form whose data flows through one presenter, created before any request
 * is made. onCreate asks it for categories and assignees, and the two load callbacks store the
 * lists that the category and assignee sheets later show. The sheets report picks back through the
 * item-click callbacks, which store the chosen ids and keep each row's selected flag in step.
 * onCreateTask checks those ids and the description, then hands them to the presenter, whose reply
 * comes back through responseOfCreatingNewTask. Each lifecycle override records its step in a
 * static field that activityLifeCycle hands back to the presenter.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.Device;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.dialogs.NewTaskAssigneeToListDialog;
import bd.com.cslsoft.kormee.view.dialogs.NewTaskCategoryListDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;

/**
 * Form for a new task: a category and an assignee picked from bottom sheets, a description and an
 * optional deadline. Categories and assignees are loaded on open; Create sends the task and the
 * screen closes once the server accepts it. Only the category, assignee and create callbacks of
 * the shared contract do anything here.
 */
public class NewTaskActivity extends AppCompatActivity implements MyTaskContractor.LoadMyTaskView,
        NewTaskCategoryListDialog.OnItemClickListener, NewTaskAssigneeToListDialog.OnItemClickListener {

    private static String TAG = NewTaskActivity.class.getName();
    /**
     * Static, so every instance shares one value: the lifecycle step last entered by any of them.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    /**
     * Assigned in initializeGlobalVariable with this screen as its view, and released in
     * onDestroy.
     */
    private MyTaskContractor.LoadMyTaskPresenter myTaskPresenter;
    /**
     * The one dialog behind showLoading and showRetry; both it and hideLoading or hideRetry act on
     * the same instance.
     */
    private ProgressDialog progressDialog;

    private LinearLayout ll_nav_menu;
    private TextView tvTaskCategory, tvTaskAssignee, tvDeadline;
    private EditText etDescription;
    private Button btnCreateTask;

    private NewTaskCategoryListDialog taskCategoryListDialog;
    private NewTaskAssigneeToListDialog taskAssigneeToListDialog;

    /**
     * Null until a load callback succeeds. The same list objects are given to the sheets, so the
     * selected flags set here are the ones the sheets display.
     */
    private List<TaskCategoryListContentItem> mCategoryListContentItems;
    private List<TaskAssigneeListContentItem> mAssigneeListContentItems;

    /**
     * Ids of the chosen category and assignee; null until one is picked.
     */
    private String selectedCategoryId;
    private String selectedAssigneeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_task);
        // The content view must be set first, since the binding looks up the home button in it.
        ButterKnife.bind(this);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // myTaskPresenter is assigned inside initializeGlobalVariable, so this call must come
        // before the two requests below or they would throw a NullPointerException.
        initializeGlobalVariable();
        onClickListener();

        // The pick lists arrive in loadTaskCategoryList and loadTaskAssigneeList.
        myTaskPresenter.getTaskCategoryList();
        myTaskPresenter.getTaskAssigneeList();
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
        // Lets the presenter drop its work for this screen before the lifecycle field records
        // onDestroy.
        myTaskPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    /**
     * Bound by ButterKnife in onCreate, unlike the other click handlers, which are set in
     * onClickListener.
     */
    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent homeActivity = new Intent(this, HomeActivity.class);
        // Reuses HomeActivity when it is already on top of the task.
        homeActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeActivity);
    }

    private void initializeGlobalVariable() {
        myTaskPresenter = new MyTaskPresenter(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        ll_nav_menu = findViewById(R.id.ll_nav_menu);
        tvTaskCategory = findViewById(R.id.tv_task_category);
        tvTaskAssignee = findViewById(R.id.tv_task_assignee);
        tvDeadline = findViewById(R.id.tv_deadline);
        etDescription = findViewById(R.id.et_task_description);
        btnCreateTask = findViewById(R.id.btn_create_task);
    }

    private void onClickListener() {
        // Closes the form without sending anything, so the entered values are lost.
        ll_nav_menu.setOnClickListener(v -> finish());

        tvTaskCategory.setOnClickListener(v -> {
            // Covers a tap made before the category list arrives, or after its load failed, when
            // the field is still null.
            if (mCategoryListContentItems == null || mCategoryListContentItems.isEmpty()) {
                showErrorMessage("No task category found");
                return;
            }
            // Made once and reused, like the other pick lists.
            if (taskCategoryListDialog == null) {
                taskCategoryListDialog = new NewTaskCategoryListDialog();
                taskCategoryListDialog.setOnItemClickListener(this);
            }
            taskCategoryListDialog.setData(mCategoryListContentItems);
            // Both sheets are shown under the same fragment tag.
            taskCategoryListDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
        });

        tvTaskAssignee.setOnClickListener(v -> {
            if (mAssigneeListContentItems == null || mAssigneeListContentItems.isEmpty()) {
                showErrorMessage("No assignee found");
                return;
            }
            if (taskAssigneeToListDialog == null) {
                taskAssigneeToListDialog = new NewTaskAssigneeToListDialog();
                taskAssigneeToListDialog.setOnItemClickListener(this);
            }
            taskAssigneeToListDialog.setData(mAssigneeListContentItems);
            taskAssigneeToListDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
        });

        tvDeadline.setOnClickListener(v -> showDatePickerDialog());

        btnCreateTask.setOnClickListener(v -> onCreateTask());
    }

    /**
     * The deadline can be today or later. It is shown and sent as "dd MMM yyyy", e.g. "05 Mar
     * 2024".
     */
    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // The picker passes a zero-based month. For 5 March 2024 it passes monthOfYear 2, so the
        // string handed to DateUtil is "5-3-2024".
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            // DatePicker months are zero-based.
            tvDeadline.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year,
                    "dd-MM-yyyy", "dd MMM yyyy"));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Uses the same Calendar instance that supplied the initial date, so the picker opens on
        // today and rejects earlier days.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Category, assignee and description are required; an empty deadline is sent as null.
     */
    private void onCreateTask() {
        Device.hideSoftKeyboard(this, etDescription);
        // Trimming means a description made only of spaces counts as empty.
        String description = etDescription.getText().toString().trim();
        // Reads back the text set by the picker, so the value sent is the formatted "dd MMM yyyy"
        // string.
        String deadline = tvDeadline.getText().toString();

        // Counts the missing fields. Every check runs even after one fails, so all empty fields
        // get their error marker at once; with no assignee and a blank description, count ends at
        // 2 and nothing is sent.
        int count = 0;
        if (selectedCategoryId == null) {
            count = count + 1;
            tvTaskCategory.setError("Empty");
        } else {
            tvTaskCategory.setError(null);
        }
        if (selectedAssigneeId == null) {
            count = count + 1;
            tvTaskAssignee.setError("Empty");
        } else {
            tvTaskAssignee.setError(null);
        }
        if (description.isEmpty()) {
            count = count + 1;
            etDescription.setError("Empty");
        } else {
            etDescription.setError(null);
        }

        if (count == 0) {
            // The outcome returns through responseOfCreatingNewTask.
            myTaskPresenter.createNewTask(description, selectedCategoryId, selectedAssigneeId,
                    deadline.isEmpty() ? null : deadline);
        } else {
            showErrorMessage("Please fill up all fields");
        }
    }

    @Override
    public void loadTaskCategoryList(boolean isSuccess, List<TaskCategoryListContentItem> categoryList, String errorMessage) {
        Log.d(TAG, "loadTaskCategoryList " + categoryList);
        // On failure the earlier list, if any, is kept. With no error message, the failure passes
        // silently and the field stays null, so a later tap shows "No task category found".
        if (isSuccess && categoryList != null) {
            mCategoryListContentItems = categoryList;
        } else if (errorMessage != null) {
            showErrorMessage(errorMessage);
        }
    }

    @Override
    public void loadTaskAssigneeList(boolean isSuccess, List<TaskAssigneeListContentItem> assigneeList, String errorMessage) {
        Log.d(TAG, "loadTaskAssigneeList " + assigneeList);
        if (isSuccess && assigneeList != null) {
            mAssigneeListContentItems = assigneeList;
        } else if (errorMessage != null) {
            showErrorMessage(errorMessage);
        }
    }

    /**
     * Only the chosen row is flagged, so the sheet shows it checked when opened again.
     */
    @Override
    public void onGetCategoryTypeInfo(int position) {
        // position indexes the same list passed to the sheet in setData. The loop writes every
        // row's flag, so a previous pick is cleared.
        for (int i = 0; i < mCategoryListContentItems.size(); i++) {
            mCategoryListContentItems.get(i).setSelected(i == position);
        }
        TaskCategoryListContentItem item = mCategoryListContentItems.get(position);
        // This id is what onCreateTask checks and sends.
        selectedCategoryId = item.getTaskCategoryID();
        tvTaskCategory.setText(item.getTaskCategoryName());
        // Clears the "Empty" marker left by an earlier failed create.
        tvTaskCategory.setError(null);
    }

    /**
     * A row tapped and then cancelled is dropped: the flags go back to the chosen category.
     */
    @Override
    public void cancelTaskCategoryTypeListDialog() {
        // Matching by id restores the last confirmed pick. When nothing has been picked,
        // selectedCategoryId is null and every flag ends false.
        for (TaskCategoryListContentItem item : mCategoryListContentItems) {
            item.setSelected(item.getTaskCategoryID() != null && item.getTaskCategoryID().equals(selectedCategoryId));
        }
    }

    @Override
    public void onGetTaskAssigneeType(int position) {
        // Mirrors onGetCategoryTypeInfo for assignees, keyed by user id.
        for (int i = 0; i < mAssigneeListContentItems.size(); i++) {
            mAssigneeListContentItems.get(i).setSelected(i == position);
        }
        TaskAssigneeListContentItem item = mAssigneeListContentItems.get(position);
        selectedAssigneeId = item.getUserID();
        tvTaskAssignee.setText(item.getUserName());
        tvTaskAssignee.setError(null);
    }

    @Override
    public void cancelAssigneeToListDialog() {
        for (TaskAssigneeListContentItem item : mAssigneeListContentItems) {
            // The assignee equivalent of the category cancel: only the row whose user id equals
            // selectedAssigneeId stays flagged.
            item.setSelected(item.getUserID() != null && item.getUserID().equals(selectedAssigneeId));
        }
    }

    /**
     * On success the screen closes; MyTaskActivity reloads its list when it resumes.
     */
    @Override
    public void responseOfCreatingNewTask(boolean isSuccess) {
        // On failure the form keeps its values, so the user can press Create again.
        if (isSuccess) {
            Toast.makeText(this, "Task created successfully", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showErrorMessage("Failed to create task");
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
    public void responseOfDeleteTask(boolean isSuccess) {

    }

    @Override
    public void responseOfReplayingComment(boolean isSuccess) {

    }

    @Override
    public void responseOfUpdatingTaskStatus(boolean isSuccess) {

    }

    @Override
    public void loadPeopleTaskDetailsList(boolean isSuccess, List<UserTaskListContentItem> peopleTaskList, String errorMessage) {

    }

    @Override
    public void onLogout() {
        // Called through the contract by the presenter; this screen never calls it itself.
        Intent loginActivity = LoginActivity.getCallingIntent(this);
        // Clears the back stack, so Back from login cannot return to signed-in screens.
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginActivity);
        // Also finishes this screen so it is not left behind the login screen.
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
        // Retry reuses the progress dialog, so a retry state looks the same as loading.
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // A new handler is made on each call; none is kept in a field.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Returns the step last written by the lifecycle overrides, e.g. onPause once the screen
        // goes to the background.
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public Context context() {
        return this;
    }
}
