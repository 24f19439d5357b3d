/*
 * Bulletin screen that builds one generic CustomBulletinFragment page for each category the server
 * returns, with no list loading of its own. onCreate wires the views, adds a tab listener that
 * moves the pager to the chosen tab, and asks the presenter for categories. loadBulletinCategories
 * then builds a new adapter, adds each category as a page carrying its id, name and default flag,
 * and attaches the adapter to the pager. List replies reach an empty callback.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.BullletinContractor;
import bd.com.cslsoft.kormee.presenter.BulletinPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.PagerViewAdapterForBulletin;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.fragments.CustomBulletinFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BulletinActivityOld extends BaseOwnerActivity implements BullletinContractor.BulletinView {

    private static String TAG = BulletinActivityOld.class.getName();
    final Context context = this;
    /**
     * Static and shared by every instance of this class; each lifecycle callback overwrites it,
     * and activityLifeCycle() returns it.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private ProgressDialog progressDialog;
    private List<Fragment> fragmentList;
    private List<String> mFragmentTitleList;
    private List<BulletinCategoriesContentItem> mBulletinCategoriesContentItemList;
    private AlertDialogManager dialogManager;
    private BullletinContractor.BulletinPresenter bulletinPresenter;
    private SharedPrefsHandler sharedPrefsHandler;
    PagerViewAdapterForBulletin pagerViewAdapterForBulletin;

    public void onBack(View view) {
        onBackPressed();
    }

    ViewPager viewPager;
    private TabLayout tabLayout;


    /**
     * Ignores requests to open this same class, so the screen is not stacked on top of itself.
     */
    @Override
    protected void startActivity(Class anyClass) {
        if (!anyClass.getName().equals(BulletinActivityOld.class.getName())) {
            Intent activity = new Intent(this, anyClass);
            startActivity(activity);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bulletin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Must come before the listener below, since it looks up tabLayout and viewPager.
        initializeGlobalVariable();

        // Keeps the pager page in step with a tapped tab by moving to the tab's position.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The answer arrives in loadBulletinCategories, which builds the pages.
        bulletinPresenter.getBulletinCategories();


    }


    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
        super.onResume();
    }

    @Override
    protected void onPause() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStop.value();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
        super.onDestroy();
    }

    /**
     * The pager has no adapter yet; loadBulletinCategories sets one after the categories arrive,
     * and the linked tab strip takes its tabs from that adapter.
     */
    private void initializeGlobalVariable() {
        bulletinPresenter = new BulletinPresenter(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");
        mBulletinCategoriesContentItemList = new ArrayList<>();
        dialogManager = new AlertDialogManager(this);
        viewPager = findViewById(R.id.fragment_container);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


    }


    //For BullletinContractor.BulletinView  .......override start ................//
    @Override
    public void loadBulletinCategories(boolean isSuccess, List<BulletinCategoriesContentItem> categoriesContentItems, String errorMessage) {

        Log.d(TAG, categoriesContentItems != null ? categoriesContentItems.toString() : "No Data record founds");


        // On success, every category becomes a page titled with its name, whether or not it is
        // marked default, in server order. A fresh adapter is built on each call and set on the
        // pager only after all pages are added.
        if (isSuccess) {
            if (categoriesContentItems != null) {

                pagerViewAdapterForBulletin = new PagerViewAdapterForBulletin(getSupportFragmentManager());
                for (BulletinCategoriesContentItem item : categoriesContentItems) {

                    CustomBulletinFragment mbulletinFragment = CustomBulletinFragment.getInstance(item.getBulletinCategoryID(), item.getBulletinCategoryName(), item.isIsDefault());
                    pagerViewAdapterForBulletin.addFragment(mbulletinFragment, item.getBulletinCategoryName());

                    pagerViewAdapterForBulletin.notifyDataSetChanged();

                }
                viewPager.setAdapter(pagerViewAdapterForBulletin);

            } else {
                // A successful reply without a list only empties the local category list; the
                // pager keeps whatever adapter it had.
                mBulletinCategoriesContentItemList.clear();
            }

        } else {
            // A fixed message is shown; the errorMessage passed in is not used.
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }

    /**
     * Category item lists are not handled in this activity, so these replies are discarded.
     */
    @Override
    public void loadBulletinListByCategories(boolean isSuccess, List<BulletinListContentItem> itemList, String errorMessage) {

    }
    //For BullletinContractor.BulletinView  .......override end ..................//

    @Override
    public void onLogout() {
        // Clears the task so the login screen starts alone, then finishes this instance.
        Intent callingIntent = LoginActivity.getCallingIntent(this);
        callingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(callingIntent);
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
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a new handler on each call, not the field set in initializeGlobalVariable.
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
