/*
 * Shows the advice items of one category as swipeable tabs. onCreate reads the category name and
 * type from the launching intent, shows the name as the header and asks the presenter for the
 * category list. loadAdviceCategoryList then adds one AdviceCategoryCustomFragment per item to a
 * TabAdapter, whose page titles become the TabLayout's tabs through setupWithViewPager. The
 * activity also acts as the presenter's view, offering a loading dialog, error toasts, a logout
 * redirect, a preferences handler and the last recorded lifecycle state.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceCategoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceListByCategoryIdContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.AdviceCategoryContractor;
import bd.com.cslsoft.kormee.presenter.AdviceCategoryPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.fragments.AdviceCategoryCustomFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AdviceCategoryActivity extends AppCompatActivity implements AdviceCategoryContractor.AdviceCategoryView {

    final Context context = this;

    private final static String TAG = AdviceCategoryActivity.class.getName();
    /**
     * Static, so every instance of this activity shares one value; each lifecycle callback
     * overwrites it, and activityLifeCycle returns it.
     */
    private static String ACTIVITY_LIFE_CYCLE;


    private TextView department_name;
    private ProgressDialog progressDialog;
    private LinearLayout ll_nav_menu;
    private SharedPrefsHandler sharedPrefsHandler;
    private AlertDialogManager dialogManager;

    private AdviceCategoryContractor.AdviceCategoryPresenter mAdviceCategoryPresenter;
    private List<AdviceCategoryListContentItem> adviceCategoryListContentItems;
    private List<Fragment> fragmentList;
    private List<String> mFragmentTitleList;
    private TabAdapter adapter;

    private TabLayout tabLayout;
    private ViewPager mViewPager;

    /**
     * Holds the id of the last item processed in loadAdviceCategoryList.
     */
    private String mAdviceCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_category);
        ButterKnife.bind(this);

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // Must run before onClickListener and the presenter call below, because both use the views
        // and the presenter it creates.
        initializeGlobalVariable();
        onClickListener();

        // Without the type extra no list is requested, so the header stays unset and no tabs
        // appear.
        if (getIntent().hasExtra(ExtraKey.ADVICE_CATEGORY_TYPE)){
            String adviceCategoryListHeader = getIntent().getStringExtra(ExtraKey.ADVICE_CATEGORY_NAME);
            String adviceCategoryType = getIntent().getStringExtra(ExtraKey.ADVICE_CATEGORY_TYPE);

            department_name.setText(adviceCategoryListHeader);

            // Tapping a tab moves the pager to the same index; the indexes line up because the
            // tabs are built from the adapter's pages.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The type comes from the menu screen, for example healthAndSafety.
            mAdviceCategoryPresenter.getAdviceCategoryList(adviceCategoryType);


        }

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

        // onStop stores the onPause value, so a stopped screen reads as paused.
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome(){
        Intent intent = new Intent(AdviceCategoryActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initializeGlobalVariable() {
        mAdviceCategoryPresenter = new AdviceCategoryPresenter(this);
        adviceCategoryListContentItems = new ArrayList<>();
        tabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        // Links the tabs to the pager; the tabs are rebuilt from the adapter's page titles
        // whenever an adapter is set or its data changes.
        tabLayout.setupWithViewPager(mViewPager);

        sharedPrefsHandler = new SharedPrefsHandler(this);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");

        dialogManager = new AlertDialogManager(this);

        ll_nav_menu = findViewById(R.id.ll_nav_menu);
        department_name = findViewById(R.id.department_name);

    }

    private void onClickListener() {

        // Tapping the navigation area closes this screen and returns to the previous one in the
        // back stack.
        ll_nav_menu.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void loadAdviceCategoryList(boolean success, List<AdviceCategoryListContentItem> adviceCategoryListContentItems, String message) {

        Log.d(TAG, "loadAdviceCategoryList"+adviceCategoryListContentItems);

        // On failure a fixed alert is shown and the message argument is not displayed. A
        // successful call with a null list changes nothing and shows nothing.
        if (success){

            if (adviceCategoryListContentItems != null){

                // Each call builds a new adapter, so a repeated load replaces every earlier tab
                // instead of adding to them.
                adapter = new TabAdapter(getSupportFragmentManager());

                for (AdviceCategoryListContentItem data: adviceCategoryListContentItems){

                    AdviceCategoryCustomFragment customFragment = AdviceCategoryCustomFragment.getInstance(data.getDocumentCategoryId(), data.getDocumentCategoryName());

                    adapter.addFragment(customFragment,data.getDocumentCategoryName());
                    // Overwritten on each pass, so it ends as the last item's id; for items with
                    // ids 3 and 7 it holds 7.
                    mAdviceCategoryId = data.getDocumentCategoryId();

                }

                mViewPager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        }else {
            dialogManager.showAlertDialog("Error Message",
                    "Data not Found", false);
        }

    }

    @Override
    public void loadAdviceListByCategoryId(boolean success, List<AdviceListByCategoryIdContentItem> adviceListByCategoryIdContentItems, String message) {


    }


    @Override
    public void onLogout() {
        final Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK with CLEAR_TASK empties the task, so the login screen becomes its only
        // activity; finish then ends this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        this.finish();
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
        // The retry state reuses the same loading dialog rather than a separate retry view.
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
        // Returns a new handler on each call, not the field created in initializeGlobalVariable.
        return new SharedPrefsHandler(AdviceCategoryActivity.this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * addFragment appends fragments and titles in pairs, so index n in both lists describes the
     * same page.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // Assumes the position lies between 0 and getCount() - 1; outside that range List.get
            // throws.
            if (mFragmentList != null) {
                return mFragmentList.get(position);
            }

            return null;
        }

        @Override
        public int getCount() {

            // Returns 0 for an empty list, so a response with no items leaves the pager with no
            // pages.
            if (mFragmentList != null && !mFragmentList.isEmpty()) {
                return mFragmentList.size();
            }

            return 0;
        }

        public void addFragment(Fragment fragment, String title) {

            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text; setupWithViewPager reads it for each page.
            return mFragmentTitleList.get(position);
        }
    }


}
