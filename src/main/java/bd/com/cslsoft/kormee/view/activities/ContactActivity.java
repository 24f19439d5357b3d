/*
 * Shows the contact screen for the default company. onCreate builds the presenter, the adapter and
 * the view references, and wires four fixed contact rows to dialogs. It then asks ContactPresenter
 * for contacts, using the company id from SharedPrefsHandler. The presenter answers through the
 * ContactView methods: loadContactInfo fills mInfoContentItems and refreshes
 * ContactGroupTitleAdapter, the loading methods drive one progress dialog, and onLogout returns to
 * login. The adapter listener methods onClickPhone, onClickEmail, onClickWebsite and
 * onClickViewDetail hand off to the dialer, a send intent, a browser or a detail dialog.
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
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.RabContactList;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactDetailItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactInfoContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.ContactContractor;
import bd.com.cslsoft.kormee.presenter.ContactPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.ContactDetailAdapter;
import bd.com.cslsoft.kormee.view.adapters.ContactGroupTitleAdapter;
import bd.com.cslsoft.kormee.view.adapters.ContactRowTitleAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AmbulanceContactDialog;
import bd.com.cslsoft.kormee.view.dialogs.HospitalsContactDialog;
import bd.com.cslsoft.kormee.view.dialogs.PoliceContactDialog;
import bd.com.cslsoft.kormee.view.dialogs.ViewDetailsDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseOwnerActivity implements ContactContractor.ContactView,
        ContactDetailAdapter.OnContactClickListener,
        ContactRowTitleAdapter.OnClickViewDetailsListener {


    /**
     * Name of the last lifecycle callback, set after each super call. It is static, so all
     * instances share it, and activityLifeCycle returns it.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private static String TAG = ContactActivity.class.getName();
    /**
     * Created in initializeGlobalVariable. The getContact call in onCreate depends on that order.
     */
    ContactContractor.ContactPresenter contactPresenter;

    private ScrollView scrollView;
    private LinearLayout ll_RAB_contact,ll_Police_contact,ll_Hospital_contact,ll_Ambulance_contact;
    private ViewDetailsDialog viewDetailsDialog;
    private PoliceContactDialog policeContactDialog;
    private HospitalsContactDialog hospitalsContactDialog;
    private AmbulanceContactDialog ambulanceContactDialog;
    private RecyclerView recyclerView;
    private ProgressDialog dialog;
    private SharedPrefsHandler sharedPrefsHandler;
    private ContactGroupTitleAdapter groupTitleAdapter;
    private List<ContactDetailItem> mContactDetailItems;
    /**
     * Backs the group list: loadContactInfo passes it to groupTitleAdapter, and onClickViewDetail
     * looks positions up in it.
     */
    private List<ContactInfoContentItem> mInfoContentItems;
    private List<RabContactList> mRabContactLists;

    public ContactActivity() {
        // Required empty public constructor
    }

    /**
     * Skips a launch when the requested class is ContactActivity itself, so asking for the current
     * screen does nothing. Classes are compared by name.
     */
    @Override
    protected void startActivity(Class activityClass) {
        if (!activityClass.getName().equals(ContactActivity.class.getName()))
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

        // Binds llHomeButton to onClickHome through ContactActivity_ViewBinding. The layout must
        // already contain llHomeButton.
        ButterKnife.bind(this);
        initializeGlobalVariable();
        setOnclickListener();
        // Both calls bring the scroll view back to its top, so the screen opens at the start of
        // the list.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0,0);

        // Must run after initializeGlobalVariable, which creates contactPresenter and
        // sharedPrefsHandler.
        contactPresenter.getContact(sharedPrefsHandler.getDefaultCompanyId());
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
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    /**
     * SINGLE_TOP reuses a HomeActivity already on top of the stack instead of starting another.
     */
    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    private void initializeGlobalVariable() {
        contactPresenter = new ContactPresenter(this);
        groupTitleAdapter = new ContactGroupTitleAdapter(this);
        mInfoContentItems = new ArrayList<>();
        mContactDetailItems = new ArrayList<>();
        sharedPrefsHandler = new SharedPrefsHandler(this);

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading.Please wait....");
        recyclerView = findViewById(R.id.rv_contactGroupTitle);
        scrollView = findViewById(R.id.scrollView);
        ll_RAB_contact = findViewById(R.id.ll_RAB_contact);
        ll_Police_contact = findViewById(R.id.ll_Police_contact);
        ll_Hospital_contact = findViewById(R.id.ll_Hospital_contact);
        ll_Ambulance_contact = findViewById(R.id.ll_Ambulance_contact);
        // Built with the application context. It lays the groups out in a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(groupTitleAdapter);
        // Turning off nested scrolling lets the enclosing ScrollView move the list, instead of the
        // RecyclerView scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

       /**
        * Each row's dialog is created on its first tap and reused afterwards. All four show under
        * the same "FILTER_DIALOG" tag.
        */
       private void setOnclickListener() {
             ll_RAB_contact.setOnClickListener(view -> {
                 if (viewDetailsDialog == null) {
                     viewDetailsDialog = new ViewDetailsDialog();
                      // Not cancelable, so the back key and taps outside do not close it.
                      viewDetailsDialog.setCancelable(false);
                 }
                 viewDetailsDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
             });
             ll_Police_contact.setOnClickListener(view -> {
                 if (policeContactDialog == null) {
                     policeContactDialog = new PoliceContactDialog();
                     policeContactDialog.setCancelable(false);
                 }
                 policeContactDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
             });
           ll_Hospital_contact.setOnClickListener(view -> {
               if (hospitalsContactDialog == null) {
                   hospitalsContactDialog = new HospitalsContactDialog();
                   hospitalsContactDialog.setCancelable(false);
              }
            hospitalsContactDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
         });
          ll_Ambulance_contact.setOnClickListener(view -> {
              if (ambulanceContactDialog == null) {
                  ambulanceContactDialog = new AmbulanceContactDialog();
                  ambulanceContactDialog.setCancelable(false);
              }
            ambulanceContactDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
        });
    }



    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void loadContactInfo(boolean isSuccess, List<ContactInfoContentItem> contactInfoList, String message) {
        Log.d(TAG, "loadContactInfo" + contactInfoList);
        if (isSuccess) {
            if (contactInfoList != null) {
                // Appends rather than replaces, so a second successful load adds its items after
                // those already shown.
                mInfoContentItems.addAll(contactInfoList);

                groupTitleAdapter.setData(mInfoContentItems);
                groupTitleAdapter.notifyDataSetChanged();
            } else {
                // A successful answer with no list empties the screen.
                mInfoContentItems.clear();
                groupTitleAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed load keeps the current items and shows a toast.
            this.showErrorMessage("No Record found");
        }
    }


    @Override
    public void onLogout() {
        Intent callingIntent = LoginActivity.getCallingIntent(this);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so login starts alone and
        // back cannot return here. finish ends this instance as well.
        callingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(callingIntent);
        finish();
    }

    @Override
    public void showLoading() {
        // Loading and retry share this single dialog, so either pair shows and hides the same
        // view.
        dialog.show();

    }

    @Override
    public void hideLoading() {
        dialog.dismiss();

    }

    @Override
    public void showRetry() {
        dialog.show();

    }

    @Override
    public void hideRetry() {
        dialog.dismiss();

    }

    @Override
    public void showErrorMessage(String errorMsg) {
        // The toast uses context(), which is this activity.
        Toast.makeText(context(), errorMsg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Each call returns a new handler, separate from the sharedPrefsHandler field.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    protected int getLayoutId() {
        // Layout id this activity supplies to BaseOwnerActivity.
        return R.layout.activity_contact;
    }

    @Override
    public void onClickPhone(String phone) {

        try {
            String uri = "tel:" + phone;
            // ACTION_DIAL opens the dialer with the number filled in, and the user still starts
            // the call. With no dialer installed, startActivity throws and the toast appears.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(this, "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onClickEmail(String email) {
        try {

            // A send intent with an empty subject and body. "" + email turns a null address into
            // the text "null".
            Intent intent = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL expects an array of recipient addresses
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"" + email});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            // text/plain lets any app that accepts plain-text sends handle it. With none
            // installed, startActivity throws and the catch shows a toast.
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(this, "Your email has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }


    }

    @Override
    public void onClickWebsite(String website) {

        try {


            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://" + website));
            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(this, "Invalid website URL...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onClickViewDetail(int sectionPosition, int rowPosition) {
        // sectionPosition selects the group and rowPosition the contact within it. Positions out
        // of range throw IndexOutOfBoundsException. Each tap shows a new instance, kept apart from
        // viewDetailsDialog.
        ViewDetailsDialog detailDialog = ViewDetailsDialog.getInstance(mInfoContentItems.get(sectionPosition).getContactList().get(rowPosition).getRowTitle(),
                mInfoContentItems.get(sectionPosition).getContactList().get(rowPosition).getContactDetail());
        detailDialog.setCancelable(false);
        detailDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }




}
