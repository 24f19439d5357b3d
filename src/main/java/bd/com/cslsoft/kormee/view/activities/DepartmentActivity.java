/*
 * Shows a list of departments fetched through a presenter and lets the user reorder it or open one
 * department. onCreate binds views, builds the presenter, adapter and dialogs, wires click
 * handlers, then asks the presenter for the brief list. The presenter answers through
 * loadBriefDepartmentList and the loading, error and logout callbacks. mDepartmentList is the
 * shared list: each successful fetch refills it, it is handed to the adapter, and the sort
 * dialog's callback passes it to Sorting before a redraw. A static field records the latest
 * lifecycle step and is exposed through activityLifeCycle, while a filter panel of radio buttons
 * and ascending/descending pills records a sort choice.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BriefDepartmentContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.DepartmentsContractor;
import bd.com.cslsoft.kormee.presenter.DepartmentsPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.BriefDepartmentListAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.DepartmentFilterListDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseOwnerActivity implements DepartmentsContractor.DepartmentsView,
        BriefDepartmentListAdapter.OnItemClickListener,DepartmentFilterListDialog.OnFilterItemClickListener, View.OnClickListener {
    /**
     * Set at construction to this activity, and used as the Toast context in showErrorMessage.
     */
    private Context context = DepartmentActivity.this;
    private DepartmentsContractor.DepartmentsPresenter departmentsPresenter;
    private SharedPrefsHandler sharedPrefsHandler;
    private BriefDepartmentListAdapter briefDepartmentListAdapter;
    private List<BriefDepartmentContentItem> mDepartmentList;
    /**
     * Static, so every instance of this activity shares one value; it holds the ActivityLifeCycle
     * value of the most recent onCreate, onStart, onPause, onStop or onDestroy, and onResume
     * leaves it as it was.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;
    private ProgressDialog busyDialog;
    private AlertDialogManager dialogManager;
    /**
     * Built on the first tap of the sort icon and reused for later taps.
     */
    private DepartmentFilterListDialog departmentSortListDialog;
    private RecyclerView recyclerView;

    /**
     * These three are kept mutually exclusive by hand: each one's click handler unchecks the other
     * two.
     */
    private RadioButton assigneeRadioButton,taskStatusRadioButton,assigneeDateRadioButton;
    private LinearLayout ll_descendingBg,ll_ascendingBg;
    /**
     * Looked up from the same ids as ll_ascendingBg and ll_descendingBg, so both pairs refer to
     * the same two views.
     */
    private LinearLayout assendindBackgroung,descendingBackground;
    private TextView ascendingTxt,descendingTxt;
    /**
     * Written by the filter panel handlers in onClick; a category tap also resets sortType to
     * "Ascending".
     */
    private String sortOrFilterCategory,sortType;
    private LinearLayout icon_sort,ll_close,recent,department,noOfEmployee;
    private Dialog dialog;
    private RelativeLayout dialogContent;
    private TextView tvNoRecordsFound;
    private ConstraintLayout filterConstraint,mainConstraint;
    private ScrollView scrollView;

    /**
     * Lets a click on a view act like the back key.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department;
    }

    @Override
    protected void startActivity(Class activity) {
        // Requests to open this same screen are ignored; the startActivity(i) call inside goes to
        // Activity's Intent overload, not back into this method.
        if (!activity.getName().equals(DepartmentActivity.class.getName())) {
            Intent i = new Intent(DepartmentActivity.this, activity);
            startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Binding attaches the home button listener; initializeGlobalVariable must run before
        // setOnClickListener and the scroll calls, because those use the views and presenter it
        // assigns.
        ButterKnife.bind(this);
        initializeGlobalVariable();
        setOnClickListener();
        // Both calls put the scroll view back at its top when the screen opens.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0,0);
        // Last step, so the adapter and views exist before the presenter's answer arrives in
        // loadBriefDepartmentList.
        departmentsPresenter.getBriefDepartmentList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(DepartmentActivity.this, HomeActivity.class);
        // With SINGLE_TOP, a HomeActivity already at the top of the task gets the intent instead
        // of a new copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Handles only the views registered in setOnClickListener; the home button goes through
        // onClickHome instead.
        switch (v.getId()) {
            case R.id.icon_sort:
                if (departmentSortListDialog == null){
                    departmentSortListDialog = new DepartmentFilterListDialog(this);
                    departmentSortListDialog.setCancelable(true);
                }

                Window window = departmentSortListDialog.getWindow();
                // Pins the sort dialog to the top-right corner of the screen before it is shown.
                window.setGravity(Gravity.TOP | Gravity.RIGHT);
                WindowManager.LayoutParams wlp = window.getAttributes();
                window.setAttributes(wlp);
                departmentSortListDialog.show();

                break;

                case R.id.ll_ascendingBg:
                    // Marks ascending as chosen and swaps the two pills' backgrounds and text
                    // colours so only the ascending pill is highlighted.
                    sortType = "Ascending";

                    ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background_bg);
                    ll_descendingBg.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

                    break;
                case R.id.ll_close:
                    // Closing the filter panel shows the main container again.
                    mainConstraint.setVisibility(View.VISIBLE);
                    filterConstraint.setVisibility(View.GONE);
                    break;
                case R.id.ll_descendingBg:
                    // Mirror of the ascending case: descending is recorded and its pill is
                    // highlighted.
                    sortType = "Descending";

                    ll_descendingBg.setBackgroundResource(R.drawable.descending_background_bg);
                    ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background);
                    descendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                    break;

                case R.id.rb_assignee:
                    // Example: tapping task status after choosing descending sets the category to
                    // "TaskStatus", resets sortType to "Ascending" and re-highlights the ascending
                    // pill.
                    sortOrFilterCategory ="Assignee";
                    sortType = "Ascending";

                    // The click handler runs after the tap has toggled the button, so this block
                    // acts only when the tap left it checked.
                    if (assigneeRadioButton.isChecked()){
                        assigneeRadioButton.setChecked(true);
                        taskStatusRadioButton.setChecked(false);
                        assigneeDateRadioButton.setChecked(false);
                        // setButtonTintList exists only from API 21, so older devices keep the
                        // default tint; the chosen button gets one tint and the other two a
                        // second.
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                            assigneeRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                            taskStatusRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                            assigneeDateRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        }
                        assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                        descendingBackground.setBackgroundResource(R.drawable.descending_background);
                        ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                        descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));

                    }
                    break;
                case R.id.rb_task_status:
                    sortOrFilterCategory ="TaskStatus";
                    sortType = "Ascending";
                    if (taskStatusRadioButton.isChecked()){
                        taskStatusRadioButton.setChecked(true);
                        assigneeRadioButton.setChecked(false);
                        assigneeDateRadioButton.setChecked(false);

                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                            taskStatusRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                            assigneeRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                            assigneeDateRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        }
                        assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                        descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                    }
                break;
                case R.id.rb_assignee_date:
                    sortOrFilterCategory="AssignedDate";
                    sortType = "Ascending";
                    if (assigneeDateRadioButton.isChecked()){
                        assigneeDateRadioButton.setChecked(true);
                        assigneeRadioButton.setChecked(false);
                        taskStatusRadioButton.setChecked(false);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                            assigneeDateRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                            assigneeRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                            taskStatusRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        }
                        assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                        descendingBackground.setBackgroundResource(R.drawable.descending_background);
                        ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                        descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
                    }
                    break;

            default:
                       break;
        }
    }
    /**
     * Routes the sort icon, close button, three radio buttons and both order pills to onClick.
     */
    private void setOnClickListener() {
        icon_sort.setOnClickListener(this);

        ll_close.setOnClickListener(this);

        assigneeRadioButton.setOnClickListener(this);

        taskStatusRadioButton.setOnClickListener(this);

        assigneeDateRadioButton.setOnClickListener(this);

        ll_ascendingBg.setOnClickListener(this);

        ll_descendingBg.setOnClickListener(this);

    }


        private void initializeGlobalVariable() {
        // The presenter is built before anything else; onCreate's fetch call depends on it.
        departmentsPresenter = new DepartmentsPresenter(this);
        mDepartmentList = new ArrayList<>();
        dialog=new Dialog(this);
        mainConstraint=findViewById(R.id.container_Id);
        filterConstraint=findViewById(R.id.content_short_and_filter);
        tvNoRecordsFound=findViewById(R.id.tv_no_record_found);
        icon_sort=findViewById(R.id.icon_sort);
        ll_close=findViewById(R.id.ll_close);
        scrollView=findViewById(R.id.scrollView);
        recyclerView = findViewById(R.id.rv_department_list);
        // The activity is passed as the adapter's item-click listener, so taps arrive in
        // onClickCall.
        briefDepartmentListAdapter = new BriefDepartmentListAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(briefDepartmentListAdapter);
        // Turning off nested scrolling lets the list move with the surrounding ScrollView instead
        // of scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        busyDialog = new ProgressDialog(this);
        dialogManager = new AlertDialogManager(this);
        busyDialog.setMessage("loading.Please wait....");

        assigneeRadioButton=findViewById(R.id.rb_assignee);
        taskStatusRadioButton=findViewById(R.id.rb_task_status);
        assigneeDateRadioButton=findViewById(R.id.rb_assignee_date);
        assendindBackgroung=findViewById(R.id.ll_ascendingBg);
        descendingBackground=findViewById(R.id.ll_descendingBg);
        ascendingTxt=findViewById(R.id.txt_ascendingTxt);
        descendingTxt=findViewById(R.id.txt_descendingTxt);
        // Same ids as assendindBackgroung and descendingBackground above, so these fields hold the
        // same views.
        ll_ascendingBg=findViewById(R.id.ll_ascendingBg);
        ll_descendingBg=findViewById(R.id.ll_descendingBg);

    }

    @Override
    public void loadBriefDepartmentList(boolean departmentListFetched, List<BriefDepartmentContentItem> departmentList, String message) {
        Log.i(DepartmentActivity.class.getName(), " loadDepartmentList " + departmentList);

        // Three outcomes: fetched with a list replaces the contents and shows it; fetched with
        // null clears the list and shows the empty label; a failed fetch keeps the old list but
        // still shows only the label. A fetched empty list takes the first path, so the label
        // stays hidden.
        if (departmentListFetched) {
            if (departmentList != null) {
                mDepartmentList.clear();
                // The items are copied into the activity's own list, which the adapter then
                // receives and the sort callback later uses.
                mDepartmentList.addAll(departmentList);
                briefDepartmentListAdapter.setDataList(mDepartmentList);
                briefDepartmentListAdapter.notifyDataSetChanged();
                tvNoRecordsFound.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                    } else {
                // The list is cleared but not passed to the adapter again, and the hidden recycler
                // view does not show it.
                mDepartmentList.clear();
                tvNoRecordsFound.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // mDepartmentList is left untouched here, so a later sort works on the previous
            // contents.
            tvNoRecordsFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so the login screen starts
        // with an empty back stack; finish also closes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        busyDialog.show();
    }

    @Override
    public void hideLoading() {
        busyDialog.dismiss();
    }

    @Override
    public void showRetry() {
        // Retry has no view of its own: it reuses the busy dialog, and hideRetry dismisses it.
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a new handler on each call rather than the sharedPrefsHandler field.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onClickCall(int aId, String aName) {
        Intent mIntent = new Intent(getApplicationContext(), DepartmentNameActivity.class);
        // The id is turned into a string by concatenation, for example 42 becomes "42", before
        // being put in the extras.
        mIntent.putExtra(ExtraKey.DEPARTMENT_ID, aId + "");
        mIntent.putExtra(ExtraKey.DEPARTMENT_NAME,  aName );
        startActivity(mIntent);
    }

    @Override
    public void onClickFilterItem(String type) {
        // type must not be null. "Recent", "Department" and "Number of Employee" choose a Sorting
        // method, and any other text falls back to the employee-number sort.
        if (type.equals("Recent")){
            Sorting.departmentRecent(mDepartmentList,true);
        } else if(type.equals("Department")) {
            Sorting.department(mDepartmentList,true);
        } else if(type.equals("Number of Employee")) {
            Sorting.departmentEmployeeNo(mDepartmentList, true);
        }else {
            Sorting.departmentEmployeeNo(mDepartmentList, true);
        }
        // The Sorting result is not read back, so this redraw relies on mDepartmentList itself
        // having been changed.
        briefDepartmentListAdapter.notifyDataSetChanged();
    }

    @Override
    public Context context() {
        return this;
    }
}
