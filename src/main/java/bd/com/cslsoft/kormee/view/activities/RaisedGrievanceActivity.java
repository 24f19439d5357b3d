/*
 * Runs the raise-or-edit grievance form through RaisedGrievancePresenter. onCreate builds the
 * views, prefills an edit and requests the grievance types and the addressee list. Each reply is
 * stored, and its rows are flagged to match the current choice. Picking in a sheet updates the
 * choice and the flags, and cancelling resets the flags. Submitting validates the form before the
 * presenter sends it and answers through loadSubmitGrievance.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceSubmittedToUsersContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceTypesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.RaisedGrievanceContractor;
import bd.com.cslsoft.kormee.presenter.RaisedGrievancePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.Device;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.dialogs.GrievanceAssignToListDialog;
import bd.com.cslsoft.kormee.view.dialogs.GrievanceTypeListDialog;

import java.util.List;

/**
 * Form for raising a grievance: a type and an addressee picked from bottom sheets, a description
 * and an anonymity box. Opened from GrievanceActivity either empty or, with "isEditable" true, with
 * the grievance to edit under "raisedGrievacnce"; an edit is sent with that grievance's id. The
 * screen closes once the server accepts the grievance.
 */
public class RaisedGrievanceActivity extends AppCompatActivity implements RaisedGrievanceContractor.RaisedGrievanceView,
        GrievanceTypeListDialog.OnItemClickListener, GrievanceAssignToListDialog.OnItemClickListener {

    /**
     * Full class name, used as the log tag.
     */
    private static String TAG = RaisedGrievanceActivity.class.getName();
    /**
     * Static, so every instance shares one value: the lifecycle step last entered by any of them.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    /**
     * Contract-typed; the RaisedGrievancePresenter behind it is built in initializeGlobalVariable
     * and released in onDestroy.
     */
    private RaisedGrievanceContractor.RaisedGrievancePresenter raisedGrievancePresenter;
    private ProgressDialog progressDialog;

    private LinearLayout ll_nav_menu, llHomeButton, ll_grievanceType, ll_addressTo;
    private TextView tvTitle, txt_grievanceType, txt_addressTo;
    private EditText et_description;
    private CheckBox cb_anonymous;
    private Button btn_submit_grievance;

    /**
     * Created on the first tap that finds types and then kept, so every later open reuses it with
     * this activity as listener.
     */
    private GrievanceTypeListDialog grievanceTypeListDialog;
    /**
     * Built and reused the same way, for the addressee sheet.
     */
    private GrievanceAssignToListDialog grievanceAssignToListDialog;
    /**
     * Null until a successful type reply; its rows' selected flags are kept in step with
     * selectedGrievanceTypeId, and it is handed to the sheet on each open.
     */
    private List<GrievanceTypesContentItem> mGrievanceTypesContentItems;
    /**
     * Same role for addressees, whose flags follow selectedAddressTo.
     */
    private List<GrievanceSubmittedToUsersContentItem> mGrievanceSubmittedToUsersContentItems;

    /**
     * Id of the grievance being edited; null for a new one, which the request then leaves out.
     */
    private String grievanceID;
    /**
     * Null until picked in the sheet or prefilled in edit mode; submission is refused while it
     * stays null.
     */
    private String selectedGrievanceTypeId;
    /**
     * Display text only; the submit call never sends it.
     */
    private String selectedGrievanceTypeName;
    /**
     * The addressee's user name; it may stay null, which does not block submission.
     */
    private String selectedAddressTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raised_grievance);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // Views come first, then listeners, then prefill, because setEditableData writes into the
        // views this lookup fills.
        initializeGlobalVariable();
        onClickListener();
        // Prefill runs before the lists are requested, so each reply can flag the type and
        // addressee already chosen.
        setEditableData();

        // The pick lists arrive in loadGrievanceType and loadGrievanceSubmittedToUsers.
        raisedGrievancePresenter.getGrievanceType();
        raisedGrievancePresenter.getGrievanceSubmittedToUsers();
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
        // Runs after super.onDestroy but before the lifecycle string changes, so the string still
        // reads onStop while it runs.
        raisedGrievancePresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    private void initializeGlobalVariable() {
        raisedGrievancePresenter = new RaisedGrievancePresenter(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");

        ll_nav_menu = findViewById(R.id.ll_nav_menu);
        llHomeButton = findViewById(R.id.llHomeButton);
        tvTitle = findViewById(R.id.tv_title);
        ll_grievanceType = findViewById(R.id.ll_grievanceType);
        txt_grievanceType = findViewById(R.id.txt_grievanceType);
        ll_addressTo = findViewById(R.id.ll_addressTo);
        txt_addressTo = findViewById(R.id.txt_addressTo);
        et_description = findViewById(R.id.et_description);
        cb_anonymous = findViewById(R.id.cb_anonymous);
        btn_submit_grievance = findViewById(R.id.btn_submit_grievance);
    }

    /**
     * In edit mode the form starts from the grievance passed in.
     */
    private void setEditableData() {
        // With no flag, or a flag but no grievance extra, the form stays blank with its default
        // title and a null grievanceID, so the submit creates a new grievance.
        if (getIntent().getBooleanExtra("isEditable", false)) {
            // The cast assumes the extra is a RaisedGrievancesContentItem; any other Serializable
            // under this key throws ClassCastException.
            RaisedGrievancesContentItem raisedGrievance = (RaisedGrievancesContentItem) getIntent().getSerializableExtra("raisedGrievacnce");
            if (raisedGrievance != null) {
                tvTitle.setText("Edit grievance");
                grievanceID = raisedGrievance.getGrievanceID();
                selectedGrievanceTypeId = raisedGrievance.getGrievanceTypeID();
                selectedGrievanceTypeName = raisedGrievance.getGrievanceType();
                selectedAddressTo = raisedGrievance.getAddressTo();
                txt_grievanceType.setText(selectedGrievanceTypeName);
                txt_addressTo.setText(selectedAddressTo);
                et_description.setText(raisedGrievance.getDescription());
                // The flag is a boxed Boolean and may be missing.
                cb_anonymous.setChecked(Boolean.TRUE.equals(raisedGrievance.getAnonymous()));
            }
        }
    }

    private void onClickListener() {
        // Finishing drops the unsent form and returns to the screen that opened it.
        ll_nav_menu.setOnClickListener(v -> finish());
        llHomeButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, HomeActivity.class);
            // Reuses HomeActivity when it is already on top of the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        ll_grievanceType.setOnClickListener(v -> {
            // Null means the reply has not come or failed, and empty means there are no types;
            // both give this toast instead of an empty sheet.
            if (mGrievanceTypesContentItems == null || mGrievanceTypesContentItems.isEmpty()) {
                showErrorMessage("No grievance type found");
                return;
            }
            // Made once and reused, like the other pick lists.
            if (grievanceTypeListDialog == null) {
                grievanceTypeListDialog = new GrievanceTypeListDialog();
                grievanceTypeListDialog.setOnItemClickListener(this);
            }
            // The current list is passed on each open, so the next open shows whatever the latest
            // reply stored.
            grievanceTypeListDialog.setData(mGrievanceTypesContentItems);
            // Both sheets are shown under the tag FILTER_DIALOG.
            grievanceTypeListDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
        });

        ll_addressTo.setOnClickListener(v -> {
            if (mGrievanceSubmittedToUsersContentItems == null || mGrievanceSubmittedToUsersContentItems.isEmpty()) {
                showErrorMessage("No one to address found");
                return;
            }
            if (grievanceAssignToListDialog == null) {
                grievanceAssignToListDialog = new GrievanceAssignToListDialog();
                grievanceAssignToListDialog.setOnItemClickListener(this);
            }
            grievanceAssignToListDialog.setData(mGrievanceSubmittedToUsersContentItems);
            grievanceAssignToListDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
        });

        btn_submit_grievance.setOnClickListener(v -> onSubmitGrievance());
    }

    /**
     * The type and the description are required. The presenter sends the grievance id, type id,
     * description, anonymity and the addressee's name.
     */
    private void onSubmitGrievance() {
        Device.hideSoftKeyboard(this, et_description);
        // Trimmed, so a description of only spaces counts as empty, and a valid one is sent
        // without its outer spaces.
        String description = et_description.getText().toString().trim();

        // Counts failed checks so both fields get their mark in one pass; with no type and blank
        // text, count reaches 2, both show Empty and one toast appears.
        int count = 0;
        if (selectedGrievanceTypeId == null) {
            count = count + 1;
            // The mark sits on the TextView showing the type; picking a type clears it.
            txt_grievanceType.setError("Empty");
        } else {
            txt_grievanceType.setError(null);
        }
        if (description.isEmpty()) {
            count = count + 1;
            et_description.setError("Empty");
        } else {
            et_description.setError(null);
        }

        if (count == 0) {
            // A null grievanceID sends a new grievance; the anonymity box is read at this moment,
            // not when ticked.
            raisedGrievancePresenter.getSubmitGrievance(grievanceID, selectedGrievanceTypeId, description, cb_anonymous.isChecked(), selectedAddressTo);
        } else {
            showErrorMessage("Please fill up all fields");
        }
    }

    @Override
    public void loadGrievanceType(boolean response, List<GrievanceTypesContentItem> contentItem, String errorMessage) {
        Log.d(TAG, "loadGrievanceType " + contentItem);
        // On failure any earlier list stays in place, and the sheet keeps using it.
        if (response && contentItem != null) {
            mGrievanceTypesContentItems = contentItem;
            // An edited grievance's type shows checked in the sheet.
            for (GrievanceTypesContentItem item : mGrievanceTypesContentItems) {
                // Null ids are never selected, so the compare cannot throw; before any choice
                // selectedGrievanceTypeId is null, and every flag ends false.
                item.setSelected(item.getGrievanceTypeID() != null && item.getGrievanceTypeID().equals(selectedGrievanceTypeId));
            }
        } else if (errorMessage != null) {
            showErrorMessage(errorMessage);
        }
    }

    @Override
    public void loadGrievanceSubmittedToUsers(boolean response, List<GrievanceSubmittedToUsersContentItem> contentItem, String errorMessage) {
        Log.d(TAG, "loadGrievanceSubmittedToUsers " + contentItem);
        if (response && contentItem != null) {
            mGrievanceSubmittedToUsersContentItems = contentItem;
            for (GrievanceSubmittedToUsersContentItem item : mGrievanceSubmittedToUsersContentItems) {
                // Matched by user name, the value selectedAddressTo holds, since an addressee is
                // chosen and sent by name.
                item.setSelected(item.getUserName() != null && item.getUserName().equals(selectedAddressTo));
            }
        } else if (errorMessage != null) {
            showErrorMessage(errorMessage);
        }
    }

    /**
     * Only the chosen row is flagged, so the sheet shows it checked when opened again.
     */
    @Override
    public void onGetGrievanceType(int position) {
        // Example: with four types and position 2, rows 0, 1 and 3 become false and row 2 true.
        // The sheet only opens over a non-empty list, so the list is set here.
        for (int i = 0; i < mGrievanceTypesContentItems.size(); i++) {
            mGrievanceTypesContentItems.get(i).setSelected(i == position);
        }
        GrievanceTypesContentItem item = mGrievanceTypesContentItems.get(position);
        selectedGrievanceTypeId = item.getGrievanceTypeID();
        selectedGrievanceTypeName = item.getGrievanceTypeName();
        txt_grievanceType.setText(selectedGrievanceTypeName);
        // Picking clears the Empty mark left by a failed submit.
        txt_grievanceType.setError(null);
    }

    /**
     * A row tapped and then cancelled is dropped: the flags go back to the chosen type.
     */
    @Override
    public void cancelGrievanceTypeListDialog() {
        // Rows with a null id stay unflagged; with no confirmed type yet, every row ends false.
        for (GrievanceTypesContentItem item : mGrievanceTypesContentItems) {
            item.setSelected(item.getGrievanceTypeID() != null && item.getGrievanceTypeID().equals(selectedGrievanceTypeId));
        }
    }

    @Override
    public void onGetAddresstoInfo(int position) {
        for (int i = 0; i < mGrievanceSubmittedToUsersContentItems.size(); i++) {
            mGrievanceSubmittedToUsersContentItems.get(i).setSelected(i == position);
        }
        // Position must index this list, the one the sheet was given on its last open.
        selectedAddressTo = mGrievanceSubmittedToUsersContentItems.get(position).getUserName();
        // There is no error mark to clear, since the addressee is never validated.
        txt_addressTo.setText(selectedAddressTo);
    }

    @Override
    public void cancelGrievanceAssignToListDialog() {
        // Restores the flags to the confirmed addressee by user name, dropping a row that was
        // tapped but not confirmed.
        for (GrievanceSubmittedToUsersContentItem item : mGrievanceSubmittedToUsersContentItems) {
            item.setSelected(item.getUserName() != null && item.getUserName().equals(selectedAddressTo));
        }
    }

    /**
     * On success the screen closes; GrievanceActivity reloads its lists when it resumes.
     */
    @Override
    public void loadSubmitGrievance(boolean response) {
        if (response) {
            Toast.makeText(this, "Grievance submitted successfully", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The form keeps its values, so the user can correct it and submit again.
            showErrorMessage("Failed to submit grievance");
        }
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
    public Context context() {
        return this;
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
}
