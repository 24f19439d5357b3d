/*
 * Shows sort and filter choices for the assigned-task list. Three radio buttons pick a category
 * (Assignee, TaskStatus or AssignedDate), and two panels pick Ascending or Descending; the choices
 * are kept in sortOrFilterCategory and sortType. onCreate inflates the layout, binds the home
 * button, looks up views and creates the presenter, then attaches the listeners, which read those
 * fields. The apply button only logs the two values, and the presenter is destroyed in onDestroy.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MyTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskAssigneeListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskDetailsContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserTaskListContentItem;
import bd.com.cslsoft.kormee.lib.swipe.SwipeListView;
import bd.com.cslsoft.kormee.mvp.contractor.MyTaskContractor;
import bd.com.cslsoft.kormee.presenter.MyTaskPresenter;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.AssignedTaskListAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LoadMyTaskView so the activity can be handed to MyTaskPresenter as its view.
 */
public class AssignedTaskSortAndFilterActivity extends AppCompatActivity implements MyTaskContractor.LoadMyTaskView {

    private static String TAG = AssignedTaskSortAndFilterActivity.class.getName();
    private MyTaskContractor.LoadMyTaskPresenter myTaskPresenter;
    private AlertDialogManager dialogManager;
    private List<AssignedTaskListContentItem> mAssignedTaskListContentItems;
    private AssignedTaskListAdapter adapter;
    private SwipeListView swipeListView;
    private LinearLayout ll_nav_menu,assendindBackgroung,descendingBackground,ll_ascendingBg,ll_descendingBg;
    private RadioButton assigneeRadioButton,taskStatusRadioButton,assigneeDateRadioButton;
    private TextView ascendingTxt,descendingTxt;
    /**
     * Both stay null until the user taps a choice, so Apply before any tap logs the text null for
     * them.
     */
    private String sortOrFilterCategory,sortType;
    private Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById, since both search it
        // for views.
        setContentView(R.layout.activity_assigned_task_sort_and_filter);
        ButterKnife.bind(this);
        // The fields must be filled before listeners are attached, because every listener reads
        // them.
        initializeGlobalVariable();
        setOncliickListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // myTaskPresenter is set in onCreate, so it is non-null here whenever onCreate finished.
        myTaskPresenter.destroy();
    }

    private void initializeGlobalVariable() {

        // The presenter receives this activity as its view.
        myTaskPresenter =new MyTaskPresenter(this);
        mAssignedTaskListContentItems=new ArrayList<>();

        ll_nav_menu=findViewById(R.id.ll_nav_menu);
        assigneeRadioButton=findViewById(R.id.rb_assignee);
        taskStatusRadioButton=findViewById(R.id.rb_task_status);
        assigneeDateRadioButton=findViewById(R.id.rb_assignee_date);
        assendindBackgroung=findViewById(R.id.ll_ascendingBg);
        descendingBackground=findViewById(R.id.ll_descendingBg);
        ascendingTxt=findViewById(R.id.txt_ascendingTxt);
        descendingTxt=findViewById(R.id.txt_descendingTxt);
        // assendindBackgroung and ll_ascendingBg look up the same id, as do descendingBackground
        // and ll_descendingBg, so each pair names one view and a change through either field shows
        // on that view.
        ll_ascendingBg=findViewById(R.id.ll_ascendingBg);
        ll_descendingBg=findViewById(R.id.ll_descendingBg);
        applyButton=findViewById(R.id.btn_apply_all);
        dialogManager=new AlertDialogManager(this);

    }


   /**
    * Called through the view binding when llHomeButton is clicked. SINGLE_TOP reuses only a
    * HomeActivity that is already at the top of the task, and this activity is not finished, so
    * Back from there returns here.
    */
   @OnClick(R.id.llHomeButton)
    public void onClickHome(){
        Intent intent = new Intent(AssignedTaskSortAndFilterActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    private void setOncliickListener() {

        // The nav menu closes the screen without applying any choice.
        ll_nav_menu.setOnClickListener(view -> finish());

        assigneeRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is recorded before the checked test, so it changes even when the
                // branch below is skipped.
                sortOrFilterCategory="Assignee";
               if(assigneeRadioButton.isChecked()){
                   assigneeRadioButton.setChecked(true);
                   // The other two buttons are cleared by hand so only one category is shown as
                   // chosen.
                   taskStatusRadioButton.setChecked(false);
                   assigneeDateRadioButton.setChecked(false);

                   // setButtonTintList exists only from API 21, so older devices keep the default
                   // tint; the chosen button gets the first colour and the other two get the
                   // second.
                   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                       assigneeRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                       taskStatusRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                       assigneeDateRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                   }
                   // Any category tap redraws the order buttons as ascending and sets sortType
                   // to match.
                   sortType="Ascending";
                   assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                   descendingBackground.setBackgroundResource(R.drawable.descending_background);
                   ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                   descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
               }
            }
        });
        taskStatusRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same steps as the assignee handler, for the TaskStatus category.
                sortOrFilterCategory="TaskStatus";
                if(taskStatusRadioButton.isChecked()){
                    taskStatusRadioButton.setChecked(true);
                    sortType="Ascending";
                    assigneeRadioButton.setChecked(false);
                    assigneeDateRadioButton.setChecked(false);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        assigneeDateRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps again for AssignedDate. Each of the three handlers clears and tints
                // the other two, so adding a category means changing all of them.
                sortOrFilterCategory="AssignedDate";
                if(assigneeDateRadioButton.isChecked()){
                    assigneeDateRadioButton.setChecked(true);
                    sortType="Ascending";
                    assigneeRadioButton.setChecked(false);
                    taskStatusRadioButton.setChecked(false);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        // Marks Ascending and swaps the drawables and text colours so the ascending panel looks
        // selected; the category is left as it was.
        ll_ascendingBg.setOnClickListener(view -> {
            sortType="Ascending";

            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background_bg);
            ll_descendingBg.setBackgroundResource(R.drawable.descending_background);
            ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

        });
        // Mirror of the ascending handler; for example, TaskStatus followed by Descending leaves
        // sortOrFilterCategory as TaskStatus and sortType as Descending.
        ll_descendingBg.setOnClickListener(view -> {

            sortType="Descending";

            ll_descendingBg.setBackgroundResource(R.drawable.descending_background_bg);
            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background);
            descendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            ascendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

        });

        // For example, tapping Task status, then Descending, then Apply logs "
        // sortOrFilterCategory: TaskStatus , sortType : Descending"; nothing else happens on
        // apply.
        applyButton.setOnClickListener(view -> {
             Log.d(TAG," sortOrFilterCategory: "+sortOrFilterCategory+" , sortType : "+sortType);
        });
    }


    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Builds a new handler on each call instead of keeping one.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Returns null, so callers get no lifecycle string from this screen.
        return null;
    }

    @Override
    public Context context() {
        // The activity itself serves as the Context.
        return this;
    }

    /**
     * This and the remaining contract callbacks have empty bodies, so presenter results and
     * loading, retry, error or logout calls leave the screen unchanged.
     */
    @Override
    public void loadAssignedTask(boolean success, List<AssignedTaskListContentItem> mycontent, String message) {

    }

    @Override
    public void loadMyTask(boolean success, List<MyTaskListContentItem> mycontent, String message) {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void responseOfReplayingComment(boolean success) {

    }

    @Override
    public void responseOfUpdatingTaskStatus(boolean success) {

    }

    @Override
    public void responseOfDeleteTask(boolean success) {

    }

    @Override
    public void loadTaskDetailsList(boolean success, TaskDetailsContent mycontent, String message) {

    }

    @Override
    public void loadPeopleTaskDetailsList(boolean success, List<UserTaskListContentItem> mycontent, String message) {

    }

    @Override
    public void loadTaskAssigneeList(boolean success, List<TaskAssigneeListContentItem> mycontent, String message) {

    }

    @Override
    public void loadTaskCategoryList(boolean success, List<TaskCategoryListContentItem> mycontent, String message) {

    }

    @Override
    public void responseOfCreatingNewTask(boolean success) {

    }
}
