/*
 * Shows document categories as swipeable tabs, one page per category, and sends the user home,
 * back or to login. onCreate binds views, builds the presenter, pager and tabs, and then asks the
 * presenter for categories. The presenter reports back through loadDocumentCategory, which builds
 * one CustomDocumentFragment per category and hands them to the ViewPager. It also drives the
 * loading dialog and error toast through the DocumentView callbacks. ACTIVITY_LIFE_CYCLE tracks
 * the latest lifecycle step so that activityLifeCycle can report it.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentListByCategoryContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.DocumentContractor;
import bd.com.cslsoft.kormee.presenter.DocumentPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.PagerViewAdapterForDocuments;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.fragments.CustomDocumentFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DocumentsActivity extends BaseOwnerActivity implements DocumentContractor.DocumentView {

    private static String TAG = DocumentsActivity.class.getName();
    /**
     * Static, so every instance writes the same value and the last lifecycle call of any instance
     * wins.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    final Context context = this;
    PagerViewAdapterForDocuments pagerViewAdapterForDocuments;
    ViewPager viewPager;
    private TabLayout tabLayout;
    private DocumentContractor.DocumentPresenter documentPresenter;
    private List<DocumentCategoriesContentItem> mDocumentCategoriesContentItemList;
    private List<Fragment> fragmentList;
    private List<String> mFragmentTitleList;
    private AlertDialogManager dialogManager;
    private SharedPrefsHandler sharedPrefsHandler;
    private ProgressDialog progressDialog;

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void startActivity(Class activityName) {
        if (!activityName.getName().equals(DocumentsActivity.class.getName())) {
            startActivity(new Intent(this, activityName));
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
        // Binding must come before onClickHome can fire; it hooks llHomeButton through the
        // matching binding class.
        ButterKnife.bind(this);

        // Must run before the listener and the presenter call below, because it creates tabLayout,
        // viewPager and documentPresenter; without it both lines hit null.
        initializeGlobalVariable();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's index, so tab 2 shows page 2.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Starts the category load; the answer arrives later in loadDocumentCategory, not as a
        // return value.
        documentPresenter.getDocumentCategory();
    }

    @Override
    protected int getLayoutId() {
        // onCreate here never calls setContentView, so this is the only layout this class names.
        return R.layout.activity_documents;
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
        // Dismissing a showing dialog before super.onDestroy keeps its window from outliving the
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it already sits at the top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initializeGlobalVariable() {
        documentPresenter = new DocumentPresenter(this);
        mDocumentCategoriesContentItemList = new ArrayList<>();
        viewPager = findViewById(R.id.fragment_container);
        tabLayout = findViewById(R.id.tabs);
        // Linking tabs to the pager here lets the tabs follow whatever adapter
        // loadDocumentCategory sets later.
        tabLayout.setupWithViewPager(viewPager);

        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");
    }

    @Override
    public void loadDocumentCategory(boolean isSuccessful, List<DocumentCategoriesContentItem> documentCategoriesContentItems, String responseErrorCode) {
        // Logs the list, or a fixed message when it is null.
        Log.d(TAG, documentCategoriesContentItems != null ? documentCategoriesContentItems.toString() : "No Data record founds");

        // Three outcomes: success with data fills the pager, success with null clears the local
        // list, and failure shows an alert whatever the error code.
        if (isSuccessful) {
            if (documentCategoriesContentItems != null) {
                // A fresh adapter on every call replaces any pages from an earlier load rather
                // than appending to them.
                pagerViewAdapterForDocuments = new PagerViewAdapterForDocuments(getSupportFragmentManager());
                for (DocumentCategoriesContentItem DocumentCategoriesContentItem : documentCategoriesContentItems) {
                    // Each fragment gets its category's id, name and default flag. For three
                    // categories the loop adds three pages titled with their names, in list order.
                    CustomDocumentFragment customDocumentFragment = CustomDocumentFragment.getInstance(DocumentCategoriesContentItem.getDocumentCategoryID(), DocumentCategoriesContentItem.getDocumentCategoryName(), DocumentCategoriesContentItem.isIsDefault());
                    pagerViewAdapterForDocuments.addFragment(customDocumentFragment, DocumentCategoriesContentItem.getDocumentCategoryName());
                    pagerViewAdapterForDocuments.notifyDataSetChanged();
                }
                // The adapter is attached only after every page is added, so the pager first shows
                // the complete set.
                viewPager.setAdapter(pagerViewAdapterForDocuments);
            } else {
                mDocumentCategoriesContentItemList.clear();
            }
        } else {
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }

    @Override
    public void loadDocumentListByCategory(boolean isSuccessful, List<DocumentListByCategoryContentItem> documentListByCategoryContentItems, String responseErrorCode) {


    }

    private void setupViewPager(ViewPager viewPager) {

    }

    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK with CLEAR_TASK starts login in a new task and removes every activity below it,
        // so Back cannot return here after logout.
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
        // Retry reuses the loading dialog, so showRetry and showLoading look the same to the user.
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
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a new handler on each call, not the sharedPrefsHandler field.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }
}
