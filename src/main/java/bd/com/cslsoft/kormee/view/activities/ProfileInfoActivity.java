/*
 * Shows a member's profile screen. On every start it reads the intent to decide between another
 * member (a USER_ID extra is present) and the signed-in user (id from shared preferences), then
 * asks the presenter for profile details; results come back through the ProfileView callbacks.
 * loadMemberProfileDetails shows or hides bottom-navigation items by permission and passes the
 * content to setData, which fills the header, detail list and contact fields. For the user's own
 * profile with changes pending, setData also requests the pending-change content that the "changes
 * pending" label opens in a dialog. The edit button opens EditProfileInfoDialog, whose submit goes
 * to the presenter; the reply is shown in an AlertDialog whose Yes button reloads the details.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ChangesPendingProfileDetailInfoItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ChangesPendingProfileInfoContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileContactInfo;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileInfoContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileMenuPermission;
import bd.com.cslsoft.kormee.mvp.contractor.ProfileContractor;
import bd.com.cslsoft.kormee.pojo.MemberProfileInfo;
import bd.com.cslsoft.kormee.presenter.ProfilePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.ViewUtils;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.ProfileDetailsAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialog;
import bd.com.cslsoft.kormee.view.dialogs.ChangesPendingProfileInfoDialog;
import bd.com.cslsoft.kormee.view.dialogs.EditProfileInfoDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

/**
 * Acts as the profile view for ProfilePresenter and as the listener for the edit and alert
 * dialogs, so all three report back through the methods below.
 */
public class ProfileInfoActivity extends BaseOwnerActivity implements ProfileContractor.ProfileView, EditProfileInfoDialog.OnClickListener, AlertDialog.OnClickListener {

    private final static String TAG = ProfileInfoActivity.class.getName();
    /**
     * Last lifecycle stage reached, exposed through activityLifeCycle(); being static it is shared
     * by every instance of this activity and stays null until the first onCreate.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;

    /**
     * Set in onStart; it decides whether the edit button is configured, whether contact info is
     * cached in preferences and whether navigation intents carry the viewed member's extras.
     */
    private boolean isOwnProfile = true;

    private SharedPrefsHandler mSharedPrefsHandler;
    private ProfileContractor.ProfilePresenter profilePresenter;
    private ProgressDialog busyDialog;
    private ProfileInfoContent mContent;
    /**
     * Holds whatever loadChangesPendingProfileInfo last received; while it is null, clicking the
     * "changes pending" label does nothing.
     */
    private ChangesPendingProfileInfoContent mChangesPendingProfileInfoContent;
    private ProfileDetailsAdapter profileDetailsAdapter;
    /**
     * Id of the profile on screen; reused by the Yes-button reload and passed on to sibling
     * screens when viewing another member.
     */
    private String userId = null;

    /**
     * Copied from the intent in onStart only when viewing another member, then forwarded unchanged
     * in navigation intents; any of them may be null if the caller omitted that extra.
     */
    private String extraMemberUserName = null;
    private String extraMemberUserDesignation = null;
    private String extraMemberUserImage = null;
    private String changedItemName = "";

    private ImageViewZoom profilePic;
    private TextView tvMemberName;
    private TextView tvMemberDesignation;
    private ImageView imvEditProfile;
    private TextView tvChangesPending;
    private ScrollView scrollView;
    private RecyclerView revProfileDetails;

    private TextView tvCall;
    private TextView tvEmail;
    private TextView tvLocation;
    private TextView tvPhone;

    /**
     * Filled from the contact text views in setData and used to prefill the edit dialog only when
     * viewing another member; they stay null until details have loaded.
     */
    private String phone, email, location;
    private BottomNavigationView bottomNavigationView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile_info;
    }

    @Override
    protected void startActivity(Class activityClass) {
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
        // Wires llHomeButton to onClickHome through ProfileInfoActivity_ViewBinding.
        ButterKnife.bind(this);
        // Must run before the two listener setups, which use bottomNavigationView, imvEditProfile
        // and tvChangesPending looked up here; reversing the order would make them dereference
        // null fields.
        initializeGlobalVariable();
        setOnNavigationItemSelectedListener();
        setOnClickListener();

        // Jumps and then smooth-scrolls to the top so the screen opens at the header rather than
        // at a restored or focused position.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);

    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();

        // The USER_ID extra alone chooses the mode; the name, designation and image extras are
        // read without checking and may be null.
        if (getIntent().hasExtra(ExtraKey.USER_ID)) {

            userId = getIntent().getStringExtra(ExtraKey.USER_ID);
            extraMemberUserName = getIntent().getStringExtra(ExtraKey.USER_NAME);
            extraMemberUserDesignation = getIntent().getStringExtra(ExtraKey.USER_DESIGNATION);
            extraMemberUserImage = getIntent().getStringExtra(ExtraKey.USER_IMAGE);

            isOwnProfile = false;

        } else {

            // mSharedPrefsHandler is created in onCreate, so it is ready by the time onStart runs.
            userId = sharedPrefsHandler().getUserID();
            isOwnProfile = true;
        }

        Log.d(TAG, " Has Extra USERID : " + userId);

        /**
         * call api method
         */
        profilePresenter.getMemberProfileDetails(userId);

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
        // Releases the presenter before the lifecycle stage is recorded.
        profilePresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {

        Intent intent = new Intent(this,HomeActivity.class);
        // SINGLE_TOP reuses a HomeActivity already at the top of the task instead of stacking
        // another; this screen is not finished, so Back can return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    @Override
    public void loadMemberProfileDetails(boolean success, ProfileInfoContent memberProfileDetailsContent, String errorMessage) {

        // On failure or null content only a toast appears, and the earlier mContent and views stay
        // as they were.
        if (success && memberProfileDetailsContent != null) {
            Log.i(TAG, memberProfileDetailsContent.toString());
            mContent = memberProfileDetailsContent;

            //menu permission
            if (mContent.getProfileMenuPermision() != null) {

                ProfileMenuPermission menuPermission = mContent.getProfileMenuPermision();

                if (menuPermission.isInfo()) {
                    bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.VISIBLE);
                } else {
                    bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.GONE);
                }

                if (menuPermission.isAttendance()) {
                    bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.VISIBLE);
                } else {
                    bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.GONE);
                }

                if (menuPermission.isFinancial()) {
                    bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.VISIBLE);
                } else {
                    bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.GONE);
                }

                if (menuPermission.isLeave()) {
                    bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.VISIBLE);
                } else {
                    bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.GONE);
                }

                if (menuPermission.isHistory()) {
                    bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.VISIBLE);
                } else {
                    bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.GONE);
                }
            }

            setData(mContent);
        } else {
            showErrorMessage(errorMessage);
        }

    }

    @Override
    public void loadChangesPendingProfileInfo(boolean success, ChangesPendingProfileInfoContent changesPendingProfileInfoContent, String errorMessage) {
        Log.d(TAG, "loadChangesPendingProfileInfo " + success + ", errorMessage " + errorMessage);
        // Stored whether or not the call succeeded, so a failed call that passes null clears
        // earlier content and disables the label's dialog.
        mChangesPendingProfileInfoContent = changesPendingProfileInfoContent;
    }

    @Override
    public void onSubmitProfileChanges(MemberProfileInfo memberProfileInfo) {
        Log.d(TAG, "onSubmitProfileChanges " + memberProfileInfo.getMemberName() + ", "
                + memberProfileInfo.getContactNumber() + "," + memberProfileInfo.getEmail() + memberProfileInfo.getAddress());

        // Sends the edited values to the presenter; its reply arrives in
        // onUpdateUserProfileResponse.
        profilePresenter.updateUserProfile(memberProfileInfo);
    }

    private AlertDialog alertDialog;

    @Override
    public void onUpdateUserProfileResponse(boolean success, String serverMessage) {
        Log.i(TAG, "onUpdateUserProfileResponse " + success + ", message " + serverMessage);

        // The same dialog is used for success and failure, showing only the server message; it
        // cannot be cancelled, so the user has to press a button, and a Yes reaches
        // onClickDialogYesButton, which reloads the details.
        alertDialog = AlertDialog.getInstance("Ok", true, "", serverMessage);
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }


    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen cannot
        // return to this or any earlier authenticated screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the header from the intent extras when viewing another member and from cached
     * preferences otherwise; the inactive-person drawable is shown while the image loads and when
     * it fails or the URL is null.
     */
    private void setUserNameAndImageData() {

        /**
         * Setup the user profile information
         * */
        if (getIntent().hasExtra(ExtraKey.USER_ID)) {
            tvMemberName.setText(extraMemberUserName);
            tvMemberDesignation.setText(extraMemberUserDesignation);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_person_inactive)
                    .error(R.drawable.ic_person_inactive);
            Glide.with(this).load(extraMemberUserImage).apply(options).into(profilePic);

        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_person_inactive)
                    .error(R.drawable.ic_person_inactive);
            Glide.with(this).load(mSharedPrefsHandler.getUserImageUrl()).apply(options).into(profilePic);
            tvMemberName.setText(mSharedPrefsHandler.getUserFullName());
            tvMemberDesignation.setText(mSharedPrefsHandler.getUserDesignation());
        }
    }


    /**
     * Called only with non-null content from loadMemberProfileDetails; it refreshes the header,
     * the edit controls, the detail list and the contact fields.
     */
    private void setData(ProfileInfoContent data) {

        setUserNameAndImageData();
        // The edit button is configured only for the user's own profile; when viewing another
        // member it is left untouched here.
        if (isOwnProfile) {
            // While a change is pending, the button is greyed and disabled so a second request
            // cannot be made, and the pending content is fetched for the label's dialog.
            if (data.isIsChangePending()) {
                tvChangesPending.setVisibility(View.VISIBLE);
                imvEditProfile.setVisibility(View.VISIBLE);
                imvEditProfile.setColorFilter(getResources().getColor(R.color.edit_button_disable));
                imvEditProfile.setEnabled(false);
                profilePresenter.getChangesPendingProfileInfo();
            } else {
                tvChangesPending.setVisibility(View.GONE);
                imvEditProfile.setVisibility(View.VISIBLE);
                imvEditProfile.setColorFilter(getResources().getColor(R.color.black));
                imvEditProfile.setEnabled(true);
            }
        }

        // Hands the detail rows to the RecyclerView adapter that initializeGlobalVariable
        // attached.
        profileDetailsAdapter.setData(data.getDetailInfo());

        ProfileContactInfo profileContactInfo = data.getProfileContactInfo();
        if (profileContactInfo != null) {
            if (isOwnProfile) {
                // Caches the user's own mobile, email and address; the edit dialog reads these
                // back for the own-profile case.
                mSharedPrefsHandler.saveProfileInfo(profileContactInfo.getMobile(), profileContactInfo.getEmail(), profileContactInfo.getAddress());
            }
            // A null field is shown as empty text, and that text is then copied into
            // phone/email/location below.
            tvCall.setText(textOrEmpty(profileContactInfo.getMobile()));
            tvEmail.setText(textOrEmpty(profileContactInfo.getEmail()));
            tvLocation.setText(textOrEmpty(profileContactInfo.getAddress()));
            tvPhone.setText(textOrEmpty(profileContactInfo.getTelephone()));

            // Read back from the views rather than the model, so null fields become "" instead of
            // null.
            phone = tvCall.getText().toString();
            email = tvEmail.getText().toString();
            location = tvLocation.getText().toString();
            Log.d(TAG, "PHONE: " + phone + " EMAIL: " + email + " LOCATION: " + location);

        }

    }



    /**
     * Converts any value with String.valueOf and maps null to an empty string, so a null field
     * gives "" and a number such as 123 gives "123".
     */
    private static String textOrEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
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
        // Retry reuses the progress dialog, so showRetry and hideRetry look the same as
        // showLoading and hideLoading.
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        Toast.makeText(context(), errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return mSharedPrefsHandler;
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
     * Looks up every view and creates the adapter, presenter, preferences handler and progress
     * dialog; onStart relies on the presenter and the handler existing.
     */
    private void initializeGlobalVariable() {
        tvMemberName = findViewById(R.id.tvMemberName);
        tvMemberDesignation = findViewById(R.id.tvMemberDesignation);
        tvCall = findViewById(R.id.tv_call);
        tvEmail = findViewById(R.id.tv_email);
        tvLocation = findViewById(R.id.tv_location);
        tvPhone = findViewById(R.id.tv_phone);
        scrollView = findViewById(R.id.sv_scrollView);
        profilePic = findViewById(R.id.imgMemberProfileImage);

        bottomNavigationView = findViewById(R.id.bottom_nav);
        // Passes nav_info, this screen's own navigation item, to ViewUtils for the bottom
        // navigation view.
        ViewUtils.setBottomNavigationMenuItemIcon(bottomNavigationView, R.id.nav_info);

        imvEditProfile = findViewById(R.id.imvEditProfile);
        tvChangesPending = findViewById(R.id.tvChangesPending);

        revProfileDetails = findViewById(R.id.rev_profile_data_list);
        revProfileDetails.setLayoutManager(new LinearLayoutManager(this));
        profileDetailsAdapter = new ProfileDetailsAdapter(this);
        revProfileDetails.setAdapter(profileDetailsAdapter);
        // Nested scrolling lets the list scroll together with the surrounding ScrollView.
        revProfileDetails.setNestedScrollingEnabled(true);
        // Created with this activity as its view, so its results return to the ProfileView methods
        // here.
        profilePresenter = new ProfilePresenter(this);
        mSharedPrefsHandler = new SharedPrefsHandler(this);
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Please wait...");
    }

    private void setOnClickListener() {

        // The dialog is prefilled differently per mode: for another member it uses the USER_NAME
        // extra plus the phone, email and location captured in setData; for the own profile it
        // uses values cached in preferences.
        imvEditProfile.setOnClickListener(view -> {
            Log.d(TAG, "PHONEfasf: " + phone + " EMAILgsg: " + email + " LOCATIONgdsg: " + location);
            if (getIntent().hasExtra(ExtraKey.USER_ID)) {

                EditProfileInfoDialog memberProfileInfoDialog = EditProfileInfoDialog.newInstance(getIntent().getStringExtra(ExtraKey.USER_NAME), phone, email, location);
                memberProfileInfoDialog.setCancelable(false);
                memberProfileInfoDialog.setClickListener(this);
                memberProfileInfoDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");

            } else {
                Log.d(TAG, "fasffsafsfMobileNumber: " + mSharedPrefsHandler.getUserMobileNumber() + " fasffsafsfEmail: " + mSharedPrefsHandler.getEmail() + " fasffsafsfAddress: " + mSharedPrefsHandler.getAddress());

                EditProfileInfoDialog memberProfileInfoDialog = EditProfileInfoDialog.newInstance(mSharedPrefsHandler.getUserFullName(),
                        mSharedPrefsHandler.getUserMobileNumber(), mSharedPrefsHandler.getEmail(),mSharedPrefsHandler.getAddress());
                memberProfileInfoDialog.setCancelable(false);
                memberProfileInfoDialog.setClickListener(this);
                memberProfileInfoDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
            }
        });

        // Builds a MemberProfileInfo from rows matched by exact title "Name", "Email",
        // "ContactNumber" or "Address". Other titles are ignored, a repeated title overwrites the
        // earlier row, and a missing title leaves that field unset. For example, a row titled
        // "Email" with value a@x and changed value b@x sets email a@x and changed email b@x.
        tvChangesPending.setOnClickListener(view -> {

            if (mChangesPendingProfileInfoContent != null)
                if (mChangesPendingProfileInfoContent.getChangesPendingProfileDetailInfo() != null) {
                    MemberProfileInfo memberProfileInfo = new MemberProfileInfo();

                    for (ChangesPendingProfileDetailInfoItem item : mChangesPendingProfileInfoContent.getChangesPendingProfileDetailInfo()) {

                        if (item.getRowTitle().equals("Name")) {
                            memberProfileInfo.setMemberName(item.getRowValue());
                            memberProfileInfo.setChangedMemberName(item.getChangedRowValue());
                        } else if (item.getRowTitle().equals("Email")) {
                            memberProfileInfo.setEmail(item.getRowValue());
                            memberProfileInfo.setChangedEmail(item.getChangedRowValue());
                        } else if (item.getRowTitle().equals("ContactNumber")) {
                            memberProfileInfo.setContactNumber(item.getRowValue());
                            memberProfileInfo.setChangedContactNumber(item.getChangedRowValue());
                        } else if (item.getRowTitle().equals("Address")) {
                            memberProfileInfo.setAddress(item.getRowValue());
                            memberProfileInfo.setChangedAddress(item.getChangedRowValue());
                        }
                    }

                    // Arguments are the request date, then the four current values, then the four
                    // changed values, each group in the order name, contact number, email,
                    // address.
                    ChangesPendingProfileInfoDialog changesPendingProfileInfoDialog = ChangesPendingProfileInfoDialog
                            .newInstance(mChangesPendingProfileInfoContent.getEditRequestDate(),
                                    memberProfileInfo.getMemberName(), memberProfileInfo.getContactNumber(), memberProfileInfo.getEmail(), memberProfileInfo.getAddress(),
                                    memberProfileInfo.getChangedMemberName(), memberProfileInfo.getChangedContactNumber(), memberProfileInfo.getChangedEmail(), memberProfileInfo.getChangedAddress());
                    changesPendingProfileInfoDialog.setCancelable(false);
                    changesPendingProfileInfoDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");

                }
        });
    }

    private void setOnNavigationItemSelectedListener() {

        // Each handled item opens the matching screen, forwards the viewed member's extras when
        // not on the own profile so the target shows the same member, and finishes this screen.
        // nav_info has no case, so selecting it does nothing, but it still returns true and the
        // item is shown as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_attendance:

                    if (true) {

                        Intent attendanceIntent = new Intent(this, AttendanceActivity.class);

                        if (!isOwnProfile) {
                            attendanceIntent.putExtra(ExtraKey.USER_ID, userId);
                            attendanceIntent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                            attendanceIntent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                            attendanceIntent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                        }

                        startActivity(attendanceIntent);
                        finish();
                    }
                    break;

                case R.id.nav_finance:

                    if (true) {
                        Intent financialIntent = new Intent(this, FinancialsActivity.class);

                        if (!isOwnProfile) {
                            financialIntent.putExtra(ExtraKey.USER_ID, userId);
                            financialIntent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                            financialIntent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                            financialIntent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                        }

                        startActivity(financialIntent);
                        finish();
                    }
                    break;

                case R.id.nav_history:

                    if (true) {
                        Intent historyIntent = new Intent(this, ProfileHistoryActivity.class);

                        if (!isOwnProfile) {
                            historyIntent.putExtra(ExtraKey.USER_ID, userId);
                            historyIntent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                            historyIntent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                            historyIntent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                        }

                        startActivity(historyIntent);
                        finish();
                    }
                    break;

                case R.id.nav_leave:

                    if (true) {
                        Intent leaveIntent = new Intent(this, LeaveActivity.class);

                        if (!isOwnProfile) {
                            leaveIntent.putExtra(ExtraKey.USER_ID, userId);
                            leaveIntent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                            leaveIntent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                            leaveIntent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                        }
                        startActivity(leaveIntent);
                        finish();
                    }
                    break;

            }


            return true;
        });
    }

    @Override
    public void onClickDialogYesButton() {
        // Reloads with the same userId so the screen reflects the update, for example by switching
        // to the pending-changes state.
        profilePresenter.getMemberProfileDetails(userId);
    }

    @Override
    public void onClickDialogNoButton() {

    }
}
