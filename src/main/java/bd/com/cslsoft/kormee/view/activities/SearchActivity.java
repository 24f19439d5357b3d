/*
 * Lets the user search members by up to two category and value pairs, then passes the search to
 * MemberSearchActivity. onCreate binds the views, builds an AdvanceSearchPresenter and asks it for
 * the category list. The presenter answers through loadAdvanceSearchCategoryList, which fills both
 * spinners from that list and keeps it for a later name-to-ID lookup. The search button reads both
 * spinner texts and query strings and checks that at least one pair is filled. onSearch then turns
 * the chosen names into category IDs and starts the next screen. Each lifecycle callback writes
 * its stage into a static field, and activityLifeCycle() returns it.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdvanceSearchCategotyListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdvanceSearchContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.AdvanceSearchContractor;
import bd.com.cslsoft.kormee.presenter.AdvanceSearchPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.Device;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.CustomSpinnerAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseOwnerActivity implements AdvanceSearchContractor.LoadAdvanceSearchView {
    private static String TAG = SearchActivity.class.getName();
    private SearchView search_category, second_search_category;
    private Spinner spinner1, spinner2;
    private Button btn_search;
    private LinearLayout ll_secong_category_field;

    final Context context = this;
    private AdvanceSearchContractor.LoadAdvanceSearchPresenter loadAdvanceSearchPresenter;
    private ProgressDialog progressDialog;
    private AlertDialogManager dialogManager;
    private SharedPrefsHandler sharedPrefsHandler;
    /**
     * Both start empty and are set only when onSearch finds a category whose name matches the
     * spinner text; with no match they keep whatever value they held before.
     */
    private String firstCategoryId = "", secondCategoryId = "";
    private String firstCategoryType, secondCategoryType;

    /**
     * Static, so one value is shared by every SearchActivity instance; the latest lifecycle
     * callback of any instance decides what activityLifeCycle() reports.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void startActivity(Class activityClass) {
        // Starts the activity only when the target is a different class, so a request to open this
        // same screen does nothing.
        if (!activityClass.getName().equals(SearchActivity.class.getName()))
            startActivity(new Intent(this, activityClass));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        ButterKnife.bind(this);

        // Starts as an empty list, so onSearch can loop over it without a null check even if the
        // category list never arrives.
        mAdvanceSearchCategotyListContentItems = new ArrayList<>();

        initializeGlobalVariable();
        setOnTouchListener();

        // Shows the second category row only while the first search box holds text; null, empty
        // text or exactly one space hide it again. Both methods return false, so the SearchView
        // keeps its default handling.
        search_category.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText != null && !newText.equals(" ") && !newText.isEmpty()) {
                    ll_secong_category_field.setVisibility(View.VISIBLE);
                } else {
                    ll_secong_category_field.setVisibility(View.GONE);
                }

                return false;
            }
        });

        btn_search.setOnClickListener((View view) -> {
            try {
                // getSelectedView() can be null while a spinner has no adapter, for example before
                // the category list has loaded; the resulting exception is caught below and gives
                // the same prompt as an unfilled form.
                firstCategoryType = ((TextView) spinner1.getSelectedView()).getText().toString();
                String firstCategoryValue = search_category.getQuery().toString();
                secondCategoryType = ((TextView) spinner2.getSelectedView()).getText().toString();
                String secondCategoryValue = second_search_category.getQuery().toString();

                // The search runs when either pair has both a type and a value. For example, type
                // "Skill" with query "java" and an empty second query passes on the first pair.
                // The second spinner is read even while its row is hidden.
                if ((firstCategoryType != null && !firstCategoryType.equals("") && (firstCategoryValue != null && !firstCategoryValue.equals(""))) ||
                        (secondCategoryType != null && !secondCategoryType.equals("") && (secondCategoryValue != null && !secondCategoryValue.equals(""))))
                    onSearch(firstCategoryType, firstCategoryValue, secondCategoryType, secondCategoryValue);
                else
                    Toast.makeText(SearchActivity.this, "Please fill at least one category !", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(SearchActivity.this, "Please fill at least one category !", Toast.LENGTH_SHORT).show();
            }
        });

        // Called last, after initializeGlobalVariable has created the presenter; the categories
        // come back through loadAdvanceSearchCategoryList.
        loadAdvanceSearchPresenter.getAdvanceSearchCategoryList();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // With SINGLE_TOP, a HomeActivity already at the top of the task is reused instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Holds the category list from the last successful presenter callback; onSearch reads it to
     * map displayed names to IDs.
     */
    private List<AdvanceSearchCategotyListContentItem> mAdvanceSearchCategotyListContentItems;

    /**
     * Looks up each selected name in the stored list and takes its ID. If a name occurs twice, the
     * later item wins. For example, with items ("Name","1") and ("Skill","2"), spinner texts
     * "Skill" and "Name" give firstCategoryId "2" and secondCategoryId "1".
     */
    private void onSearch(String firstCategoryType, String firstCategoryValue, String secondCategoryType, String secondCategoryValue) {
        for (AdvanceSearchCategotyListContentItem item : mAdvanceSearchCategotyListContentItems) {
            if (firstCategoryType != null && firstCategoryType.equals(item.getCategoryName())) {
                firstCategoryId = item.getCategoryID();
            }
            if (secondCategoryType != null && secondCategoryType.equals(item.getCategoryName())) {
                secondCategoryId = item.getCategoryID();
            }
        }
        Log.d(TAG, "firstCategoryId: " + firstCategoryId + " secondCategoryId: " + secondCategoryId);

        Intent intent = new Intent(SearchActivity.this, MemberSearchActivity.class);

        // The *_TYPE extras carry the looked-up category IDs, not the names shown in the spinners;
        // the values are the raw query strings.
        intent.putExtra(ExtraKey.FIRST_CATEGORY_TYPE, firstCategoryId);
        intent.putExtra(ExtraKey.FIRST_CATEGORY_VALUE, firstCategoryValue);
        intent.putExtra(ExtraKey.SECOND_CATEGORY_TYPE, secondCategoryId);
        intent.putExtra(ExtraKey.SECOND_CATEGORY_VALUE, secondCategoryValue);

        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen returns to the foreground, so it does not pop up
        // over the form on resume.
        Device.hideSoftKeyboard(this, search_category);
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
        // Lets the presenter release its own resources once the activity is gone.
        loadAdvanceSearchPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    private void initializeGlobalVariable() {
        btn_search = findViewById(R.id.btn_search);
        ll_secong_category_field = findViewById(R.id.ll_secong_category_field);
        spinner1 = findViewById(R.id.spinner_1);
        spinner2 = findViewById(R.id.categoryNameSpinner);
        search_category = findViewById(R.id.search_category);
        second_search_category = findViewById(R.id.second_search_category);

        // Must be built before onCreate calls getAdvanceSearchCategoryList; the activity passes
        // itself as the view that receives the results.
        loadAdvanceSearchPresenter = new AdvanceSearchPresenter(this);
        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading. Please wait....");

    }

    /**
     * Makes each search box focusable when touched. Returning false lets the touch continue to the
     * SearchView, so it still opens for typing.
     */
    private void setOnTouchListener() {
        search_category.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                return false;
            }
        });

        second_search_category.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void loadAdvanceSearchCategoryList(boolean success, List<AdvanceSearchCategotyListContentItem> advanceSearchCategotyListContentItem, String message) {
        Log.d(TAG, "loadAdvanceSearchCategoryList" + advanceSearchCategotyListContentItem);
        if (success) {

            if (advanceSearchCategotyListContentItem != null) {
                // A successful response with a null list leaves both the stored list and the
                // spinners unchanged.
                mAdvanceSearchCategotyListContentItems = advanceSearchCategotyListContentItem;

                List<String> categories = new ArrayList<String>();

                for (AdvanceSearchCategotyListContentItem item : advanceSearchCategotyListContentItem)
                    categories.add(item.getCategoryName());

                // The adapter gets the category names plus the text "Select a category".
                CustomSpinnerAdapter dataAdapter = new CustomSpinnerAdapter(this,
                        android.R.layout.simple_spinner_item,
                        categories,
                        "Select a category");

                dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                spinner1.setAdapter(dataAdapter);
                // Each spinner starts at the position equal to the adapter's getCount() value; the
                // item listeners below are left empty because the selection is only read when the
                // search button is pressed.
                spinner1.setSelection(dataAdapter.getCount());
                spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // The second spinner shares the same adapter, so both offer the same categories.
                spinner2.setAdapter(dataAdapter);
                spinner2.setSelection(dataAdapter.getCount());
                spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
        } else {
            // On failure the spinners stay without an adapter, and a later search press falls into
            // the catch branch.
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }

    }


    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK together with CLEAR_TASK removes the existing task, so back from the login
        // screen cannot return here; finish() closes this instance as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
        // Retry reuses the loading dialog, so showRetry and hideRetry act like showLoading and
        // hideLoading.
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void loadAdvanceSearch(boolean success, List<AdvanceSearchContentItem> advanceSearch, String message) {

    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Builds a new SharedPrefsHandler on each call instead of returning the field set in
        // initializeGlobalVariable.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }
}
