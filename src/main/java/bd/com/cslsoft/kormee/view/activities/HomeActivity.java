/*
 * Shows the signed-in user's home screen and lets them check in or out of work with their current
 * position, optionally with a camera photo. Menu rows read from the local database fill six fixed
 * slots and decide whether a notices strip appears, and a tap on a slot opens the screen matching
 * the slot's menu name. HomePresenter does the server work and reports back through the HomeView
 * callbacks, which set userCheckInStatus and the check-in button. The location field is written by
 * the Google Play services location callbacks and read by checkIn, checkOut and
 * handleResultCamera. A photo check-in spans two calls: dispatchTakePictureIntent stores
 * currentPhotoPath and photoURI, and onActivityResult later hands them to handleResultCamera for
 * the upload.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.data.pojo.NoticeList;
import bd.com.cslsoft.kormee.mvp.contractor.HomeContractor;
import bd.com.cslsoft.kormee.presenter.HomePresenter;
import bd.com.cslsoft.kormee.utility.FileUtil;
import bd.com.cslsoft.kormee.utility.OpenLocalPDF;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.HomeNoticeAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialog;
import bd.com.cslsoft.kormee.view.dialogs.CheckInAlertDialog;
import bd.com.cslsoft.kormee.view.dialogs.HomeMenuCompanyListDialog;
import bd.com.cslsoft.kormee.view.dialogs.base.CheckOutAlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as HomePresenter's view, as the listener for the check-in, check-out and company dialogs,
 * and as the Google API client's connection and location listener, so all of those callbacks
 * arrive on this one instance.
 */
public class HomeActivity extends BaseOwnerActivity implements View.OnClickListener, HomeContractor.HomeView, CheckInAlertDialog.OnClickListener, CheckOutAlertDialog.OnClickListener,HomeMenuCompanyListDialog.OnItemClickListener,GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,LocationListener {
    private static String TAG = HomeActivity.class.getName();
    /**
     * Counts how many times the permission dialog's Next button has sent a request. At 0 the first
     * tap always asks the system; after that a tap may show the Settings snackbar instead.
     */
    private int askPermissionCounter = 0;
    /**
     * Request code used by every checkPermission request. onRequestPermissionsResult handles only
     * this code and passes any other code to the superclass.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;
    private final int REQUEST_CODE_ASK_PERMISSIONS2 = 1112;
    /**
     * Request code handed to the Play services error dialog that checkPlayServices shows for a
     * recoverable error.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    /**
     * Passed to startResolutionForResult in onConnected. Its value, 1, differs from the camera
     * codes 3 and 2, so onActivityResult never treats the settings result as a photo.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * The camera is launched with one of these two codes, and onActivityResult maps 3 to a
     * check-in upload and 2 to a check-out upload.
     */
    private final int PICTURE_TAKEN_FOR_CHECKIN = 3;
    private final int PICTURE_TAKEN_FOR_CHECKOUT = 2;
    /**
     * One non-cancellable progress dialog shared by showLoading and showRetry, so the user cannot
     * dismiss it while the presenter is working.
     */
    private ProgressDialog busyDialog;
    private AlertDialog alertDialog;
    private static String ACTIVITY_LIFE_CYCLE = null;
    private SharedPrefsHandler sharedPrefsHandler;
    private HomeContractor.HomePresenter homePresenter;
    private CheckInAlertDialog alertDialogForCheckIn;
    private CheckOutAlertDialog alertDialogForCheckOut;
    /**
     * Always this activity. Used wherever a Context is needed for system services, dialogs, toasts
     * and FileUtil.
     */
    private Context cxt;
    private boolean mRequestingLocationUpdates = false;
    private ArrayList<String> myList;
    /**
     * Opened from the company arrow. initializeGlobalVariable registers this activity as its item
     * listener.
     */
    private HomeMenuCompanyListDialog homeMenuCompanyListDialog;
    private String txtcompanyName = "Company 1";
    private LinearLayout llCheckIn, llCheckOut;
    private ImageView imgCompanyDropDown;
    private LinearLayout llCompanyArrow;
    /**
     * Six fixed home slots. Slot n's layout, label and icon are filled together from the nth
     * home-menu row, and the layout's tag holds the menu name that HomeButtonClickListener
     * switches on.
     */
    private LinearLayout llHomeButton1, llHomeButton2, llHomeButton3, llHomeButton4, llHomeButton5, llHomeButton6;
    private TextView tvHomeButton1, tvHomeButton2, tvHomeButton3, tvHomeButton4, tvHomeButton5, tvHomeButton6;
    private ImageView imgHomeButton1, imgHomeButton2, imgHomeButton3, imgHomeButton4, imgHomeButton5, imgHomeButton6;
    private LinearLayout llNotification;
    private TextView tvCheckin;
    private TextView txtCompanyName;
    /**
     * True while the server reports the user as checked in. userCheckInStatusResponse and a
     * successful checkInCheckOutResponse set it, and the check-in button reads it to choose
     * between checkOut and checkIn.
     */
    private boolean userCheckInStatus;
    private boolean hasBulletin = false;

    /**
     * Latest known position, or null until the first fix. onConnected seeds it with the last
     * cached fix, onLocationChanged replaces it, and checkIn or checkOut reseed it when it is
     * still null. While it is null no check-in or check-out is sent.
     */
    private Location location;

    private GoogleApiClient mGoogleApiClient;
    /**
     * LocationRequest reads these as milliseconds: updates every 10 ms, never faster than every 5
     * ms, and only after the device moves at least DISPLACEMENT metres.
     */
    private static int UPDATE_INTERVAL = 10;
    private static int FATEST_INTERVAL = 5;
    private static int DISPLACEMENT = 10; // 10 meters

    private LocationRequest mLocationRequest;
    private RecyclerView recyclerView;
    private HomeNoticeAdapter homeNoticeAdapter;
    private List<NoticeList> mNoticeLists;
    /**
     * Both are written when the camera target file is created and read in handleResultCamera after
     * the camera returns, so they must keep their values from the launch until onActivityResult.
     */
    private String currentPhotoPath;
    private Uri photoURI;
    /**
     * Opens a screen chosen by the menu name stored in the tapped slot's tag, which
     * getHomeMenuData sets. Names must match exactly, including case: for example both "Tasks" and
     * "Task" open MyTaskActivity, but "tasks" does not.
     */
    private View.OnClickListener HomeButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the menu name string that getHomeMenuData attached to this slot.
            String buttonTag = (String) v.getTag();
            Log.d(HomeActivity.class.getName(), "Home Button ->" + buttonTag);
            Intent intent = null;
            switch (buttonTag) {
                case "Organization":
                    intent = new Intent(HomeActivity.this, OrganizationsActivity.class);
                    break;
                case "Approvals":
                    intent = new Intent(HomeActivity.this, ApprovalsActivity.class);
                    break;
                case "Directory":
                    // With a default department already stored, the directory list opens directly.
                    // Otherwise DirectoryActivity opens first.
                    if (sharedPrefsHandler.hasDefaultDepartment())
                        intent = new Intent(HomeActivity.this, DirectoryListActivity.class);
                    else
                        intent = new Intent(HomeActivity.this, DirectoryActivity.class);
                    break;
                case "Search":
                    intent = new Intent(HomeActivity.this, SearchActivity.class);
                    break;
                case "Calendar":
                    intent = new Intent(HomeActivity.this, CalendarActivity.class);
                    break;
                case "Departments":
                    intent = new Intent(HomeActivity.this, DepartmentActivity.class);
                    break;
                case "Team":
                    intent = new Intent(HomeActivity.this, TeamAttendanceActivity.class);
                    break;
                case "Tasks":
                case "Task":
                    intent = new Intent(HomeActivity.this, MyTaskActivity.class);
                    break;
                case "Attendance":
                    intent = new Intent(HomeActivity.this, AttendanceActivity.class);
                    break;
                case "Advice":
                    intent = new Intent(HomeActivity.this, AdviceActivity.class);
                    break;
                case "Compliance":
                    intent = new Intent(HomeActivity.this, ComplianceActivity.class);
                    break;
                case "Safety":
                    intent = new Intent(HomeActivity.this, SafetyActivity.class);
                    break;
                case "Document":
                    intent = new Intent(HomeActivity.this, DocumentsActivity.class);
                    break;
                case "Bulletin":
                    intent = new Intent(HomeActivity.this, BulletinActivity.class);
                    break;
                case "PaySlip":
                    intent = new Intent(HomeActivity.this, FinancialsActivity.class);
                    break;
                // Job Card opens a local PDF instead of an activity. The return skips the
                // startActivity-or-toast step below.
                case "Job Card": {
                    showJobCard();
                    return;
                }
                case "Leave":
                    intent = new Intent(HomeActivity.this, LeaveActivity.class);
                    break;
            }
            // A name with no matching case leaves intent null and shows the toast. For example, a
            // slot tagged "Reports" shows "Coming Soon...".
            if (intent != null)
                startActivity(intent);
            else
                Toast.makeText(HomeActivity.this, "Coming Soon...", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Intent factory that other screens use to open this activity.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Overrides the base-class helper so a request to open HomeActivity from itself does nothing.
     * The check compares fully qualified class names.
     */
    @Override
    protected void startActivity(Class activityClass) {
        if (!activityClass.getName().equals(HomeActivity.class.getName()))
            startActivity(new Intent(this, activityClass));
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Back starts the launcher instead of finishing this activity, so the home screen stays alive
     * in its task and is shown again when the user returns to the app.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onPostExecute from the queries started here runs on the main thread only after onCreate
        // returns. By then initializeGlobalVariable and setNoticeDataToList have set recyclerView,
        // the slot views and mNoticeLists, even though setCheckBulletin is called first.
        super.onCreate(savedInstanceState);
        Log.d(HomeActivity.class.getName(), " App Home Page -> onCreate");
        setCheckBulletin();
        initializeGlobalVariable();
        Log.d(TAG, "BaseUrl " + sharedPrefsHandler.getCompanyBaseUrl());
        setNoticeDataToList();

        getHomeMenuData();

        setOnClickListener();

        // Asks the server whether the user is currently checked in. The answer arrives in
        // userCheckInStatusResponse, which enables the button and sets its label.
        homePresenter.userCheckInStatus();

        // When Play services are missing nothing is built here. onResume still calls
        // startLocationUpdates, which builds and connects a client when none exists, unless
        // checkPlayServices has already called finish.
        if (checkPlayServices()) {

            // Building the GoogleApi client
            buildGoogleApiClient();

            createLocationRequest();
            // Asks for fine location labelled "Find GPS", together with the two storage
            // permissions that checkPermission always adds.
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, "Find GPS");

        }
    }

    /**
     * Shows the notices strip only when the navigation menu contains an entry named "Bulletin".
     * Each entry before the match hides the strip, and the match shows it and returns. For
     * example, [Home, Bulletin] hides the strip, then shows it and fills it. A null or empty list
     * leaves the visibility set by the layout.
     */
    private void setCheckBulletin() {
        MenuTableDao menuTableDao = AppDatabase.getDatabase(this).getMenuTableDao();
        new AsyncTask<String, Void, List<MenuTable>>() {
            @Override
            protected List<MenuTable> doInBackground(String... strings) {
                // The DAO query runs on the AsyncTask's background thread, and its list is then
                // passed to onPostExecute on the main thread.
                return menuTableDao.getMenusByMenuType(MenuType.NAV_MENU.value());
            }

            @Override
            protected void onPostExecute(List<MenuTable> menuList) {
                super.onPostExecute(menuList);
                if (menuList != null && !menuList.isEmpty()) {
                    for (int i = 0; i < menuList.size(); i++) {
                        if (menuList.get(i).getMenuName().equals("Bulletin")) {
                            Log.d(TAG, "Bulletin");
                            recyclerView.setVisibility(View.VISIBLE);
                            setBulletinData();
                            return;
                        } else {
                            Log.d(TAG, "No_Bulletin");
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }.execute();
    }

    /**
     * Builds a horizontal strip and gives the adapter mNoticeLists, which setNoticeDataToList
     * filled during onCreate.
     */
    private void setBulletinData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        homeNoticeAdapter = new HomeNoticeAdapter(HomeActivity.this);
        recyclerView.setAdapter(homeNoticeAdapter);
        homeNoticeAdapter.setDataList(mNoticeLists);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default company can change in Settings while this screen stays in the task.
        txtCompanyName.setText(sharedPrefsHandler.getDefaultCompanyName());
        // Restarts the updates that onPause stopped. On the first resume the client may still be
        // connecting, and then onConnected requests updates itself.
        startLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // removeLocationUpdates needs a connected client, so the call is skipped while the client
        // is absent or still connecting.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            stopLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        // Disconnects the location client before the superclass teardown. After that the presenter
        // is released, and it must not call back into this view.
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
        super.onDestroy();
        homePresenter.destroy();
    }

    /**
     * Fills the slots in order from HOME_MENU rows: row i goes to slot i+1, and rows after the
     * sixth are ignored. For example, 8 rows fill slots 1 to 6 and drop rows 7 and 8. With 3 rows,
     * slots 4 to 6 keep the visibility set by the layout and get no tag.
     */
    private void getHomeMenuData() {
        MenuTableDao menuTableDao = AppDatabase.getDatabase(this).getMenuTableDao();
        new AsyncTask<String, Void, List<MenuTable>>() {
            @Override
            protected List<MenuTable> doInBackground(String... strings) {
                return menuTableDao.getMenusByMenuType(MenuType.HOME_MENU.value());
            }

            @Override
            protected void onPostExecute(List<MenuTable> menuList) {
                super.onPostExecute(menuList);
                if (menuList != null && !menuList.isEmpty()) {
                    for (int i = 0; i < menuList.size(); i++) {
                        MenuTable menu = menuList.get(i);
                        Log.d(TAG, "Menu Name :" + menu.getMenuName());
                        // Only indexes 0 to 5 have a slot, and larger indexes fall through without
                        // any effect.
                        if (i < 6) {
                            if (i == 0) {
                                llHomeButton1.setVisibility(View.VISIBLE);
                                llHomeButton1.setTag(menu.getMenuName());
                                tvHomeButton1.setText("" + menu.getMenuName());
                                // The icon comes from the same menu name. Names the lookup does
                                // not know give resource id 0.
                                imgHomeButton1.setImageResource(findTheHomeMenuDrwable(menu.getMenuName()));
                            } else if (i == 1) {
                                llHomeButton2.setVisibility(View.VISIBLE);
                                llHomeButton2.setTag(menu.getMenuName());
                                tvHomeButton2.setText("" + menu.getMenuName());
                                imgHomeButton2.setImageResource(findTheHomeMenuDrwable(menu.getMenuName()));
                            } else if (i == 2) {
                                llHomeButton3.setVisibility(View.VISIBLE);
                                llHomeButton3.setTag(menu.getMenuName());
                                tvHomeButton3.setText("" + menu.getMenuName());
                                imgHomeButton3.setImageResource(findTheHomeMenuDrwable(menu.getMenuName()));
                            } else if (i == 3) {
                                llHomeButton4.setVisibility(View.VISIBLE);
                                llHomeButton4.setTag(menu.getMenuName());
                                tvHomeButton4.setText("" + menu.getMenuName());
                                imgHomeButton4.setImageResource(findTheHomeMenuDrwable(menu.getMenuName()));
                            } else if (i == 4) {
                                llHomeButton5.setVisibility(View.VISIBLE);
                                llHomeButton5.setTag(menu.getMenuName());
                                tvHomeButton5.setText("" + menu.getMenuName());
                                imgHomeButton5.setImageResource(findTheHomeMenuDrwable(menu.getMenuName()));
                            } else if (i == 5) {
                                llHomeButton6.setVisibility(View.VISIBLE);
                                llHomeButton6.setTag(menu.getMenuName());
                                tvHomeButton6.setText("" + menu.getMenuName());
                                imgHomeButton6.setImageResource(findTheHomeMenuDrwable(menu.getMenuName()));
                            }
                        }
                    }
                }
            }
        }.execute();
    }

    /**
     * Maps the same menu names that HomeButtonClickListener handles to drawable ids. "Document"
     * reuses the compliance icon and "Leave" reuses the calendar icon. Any other name returns 0.
     */
    private int findTheHomeMenuDrwable(String menuName) {
        int drawable = 0;
        switch (menuName) {
            case "Organization":
                drawable = R.drawable.organization;
                break;
            case "Approvals":
                drawable = R.drawable.approvals;
                break;
            case "Directory":
                drawable = R.drawable.directory;
                break;
            case "Search":
                drawable = R.drawable.search;
                break;
            case "Calendar":
                drawable = R.drawable.calendar;
                break;
            case "Departments":
                drawable = R.drawable.department;
                break;
            case "Team":
                drawable = R.drawable.team;
                break;
            case "Tasks":
            case "Task":
                drawable = R.drawable.task;
                break;
            case "Attendance":
                drawable = R.drawable.attendance;
                break;
            case "Advice":
                drawable = R.drawable.advice;
                break;
            case "Compliance":
                drawable = R.drawable.compliance;
                break;
            case "Safety":
                drawable = R.drawable.safety;
                break;
            case "Document":
                drawable = R.drawable.compliance;
                break;
            case "Bulletin":
                drawable = R.drawable.notice;
                break;
            case "PaySlip":
                drawable = R.drawable.ic_payslip;
                break;
            case "Job Card": {
                drawable = R.drawable.ic_job_card;
                break;
            }
            case "Leave":
                drawable = R.drawable.calendar;
                break;
        }

        return drawable;
    }

    /**
     * Without a fix this tap sends nothing, even if getLastLocation then finds one. It restarts
     * updates, seeds location for a later tap and asks the user to wait. Where the company requires
     * a photo, the camera is opened and onActivityResult sends it; otherwise no photo is sent.
     */
    private void checkIn() {
        if (location != null && sharedPrefsHandler.hasImageRequiredForCheckInOut()) {
            dispatchTakePictureIntent(PICTURE_TAKEN_FOR_CHECKIN);
        } else if (location != null) {
            homePresenter.checkInCheckOut(true, location.getLatitude(), location.getLongitude(), null);
        } else {
            startLocationUpdates();
            location = getLastLocation();
            showErrorMessage("Could not find your location, please wait!");
        }
    }

    /**
     * Same flow as checkIn, but with isCheckIn false and the check-out camera code. With no
     * location yet it restarts updates, seeds from the cached fix and sends nothing.
     */
    private void checkOut() {
        if (location != null && sharedPrefsHandler.hasImageRequiredForCheckInOut()) {
            dispatchTakePictureIntent(PICTURE_TAKEN_FOR_CHECKOUT);
        } else if (location != null) {
            homePresenter.checkInCheckOut(false, location.getLatitude(), location.getLongitude(), null);
        } else {
            startLocationUpdates();
            location = getLastLocation();
            showErrorMessage("Could not find your location, please wait!");
        }
    }

    /**
     * Relies on the views found in initializeGlobalVariable. All six slots share one listener.
     * The check-in button does what its label offers: check out while the user is checked in.
     */
    private void setOnClickListener() {
        llCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userCheckInStatus)
                    checkOut();
                else
                    checkIn();
            }
        });

        // The separate check-out button always checks out, whatever userCheckInStatus says.
        llCheckOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOut();
            }
        });

        llHomeButton1.setOnClickListener(HomeButtonClickListener);
        llHomeButton2.setOnClickListener(HomeButtonClickListener);
        llHomeButton3.setOnClickListener(HomeButtonClickListener);
        llHomeButton4.setOnClickListener(HomeButtonClickListener);
        llHomeButton5.setOnClickListener(HomeButtonClickListener);
        llHomeButton6.setOnClickListener(HomeButtonClickListener);

        // Opens the company list dialog. The selected company comes back through this activity,
        // which is the dialog's registered listener.
        llCompanyArrow.setOnClickListener(view -> {
            homeMenuCompanyListDialog.show(getSupportFragmentManager(), "COMPANY_DIALOG");
        });

    }

    /**
     * Must run before any other setup that touches views, prefs or the presenter. onCreate calls
     * setNoticeDataToList, getHomeMenuData and setOnClickListener only after it, and all three use
     * fields assigned here.
     */
    private void initializeGlobalVariable() {
        sharedPrefsHandler = new SharedPrefsHandler(this);
        cxt = HomeActivity.this;
        homeMenuCompanyListDialog = new HomeMenuCompanyListDialog();
        homeMenuCompanyListDialog.setOnItemClickListener(this);
        // The presenter holds this view and replies through the HomeView methods further down,
        // such as userCheckInStatusResponse and checkInCheckOutResponse.
        homePresenter = new HomePresenter(this);
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Loading.Please wait....");
        // Non-cancellable so that Back or an outside tap cannot hide it while a request is
        // running. Only hideLoading or hideRetry dismiss it.
        busyDialog.setCancelable(false);
        txtCompanyName = findViewById(R.id.txt_companyName);
        txtCompanyName.setText(sharedPrefsHandler.getDefaultCompanyName());

        llNotification = findViewById(R.id.llNotification);
        llCompanyArrow = findViewById(R.id.ll_company_arrow);

        llHomeButton1 = findViewById(R.id.ll_home_button1);
        llHomeButton2 = findViewById(R.id.ll_home_button2);
        llHomeButton3 = findViewById(R.id.ll_home_button3);
        llHomeButton4 = findViewById(R.id.ll_home_button4);
        llHomeButton5 = findViewById(R.id.ll_home_button5);
        llHomeButton6 = findViewById(R.id.ll_home_button6);

        llCheckIn = findViewById(R.id.ll_checkin);
        llCheckOut = findViewById(R.id.ll_checkout);
        tvCheckin = findViewById(R.id.tv_checkin);

        imgCompanyDropDown = findViewById(R.id.img_company_drop_down);

        imgHomeButton1 = findViewById(R.id.img_home_button1);
        imgHomeButton2 = findViewById(R.id.img_home_button2);
        imgHomeButton3 = findViewById(R.id.img_home_button3);
        imgHomeButton4 = findViewById(R.id.img_home_button4);
        imgHomeButton5 = findViewById(R.id.img_home_button5);
        imgHomeButton6 = findViewById(R.id.img_home_button6);

        tvHomeButton1 = findViewById(R.id.tv_home_button1);
        tvHomeButton2 = findViewById(R.id.tv_home_button2);
        tvHomeButton3 = findViewById(R.id.tv_home_button3);
        tvHomeButton4 = findViewById(R.id.tv_home_button4);
        tvHomeButton5 = findViewById(R.id.tv_home_button5);
        tvHomeButton6 = findViewById(R.id.tv_home_button6);

        llNotification.setOnClickListener(view -> {
            startActivity(new Intent(this, NotificationsActivity.class));
        });

        myList = new ArrayList<String>();
        myList.add("Company 1");
        myList.add("Company 2");
        myList.add("Company 3");

        // Created empty here so that setNoticeDataToList can append to it and setBulletinData can
        // pass it to the adapter.
        mNoticeLists = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);

    }

    /**
     * Appends four fixed notices with ids 101 to 104. The bulletin strip shows these if a Bulletin
     * nav entry exists.
     */
    private void setNoticeDataToList() {
        NoticeList noticeList = new NoticeList(101, "Here have to add some documents with proper date");
        mNoticeLists.add(noticeList);

        NoticeList noticeList1 = new NoticeList(102, "Here have to add some documents with proper date");
        mNoticeLists.add(noticeList1);

        NoticeList noticeList2 = new NoticeList(103, "Here have to add some documents with proper date");
        mNoticeLists.add(noticeList2);

        NoticeList noticeList3 = new NoticeList(104, "Here have to add some documents with proper date");
        mNoticeLists.add(noticeList3);
    }

    /**
     * requestCode lets onActivityResult tell a check-in photo from a
     * check-out photo. getUriForFile needs a FileProvider declared with this authority. The loop
     * grants read and write on the content URI to every camera app that can take the intent, since
     * those apps could not open it otherwise. If the file cannot be created, nothing is launched.
     */
    private void dispatchTakePictureIntent(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            photoFile = createImageFile();
            // createImageFile has already stored currentPhotoPath at this point. photoURI is the
            // content URI the camera app writes the full-size image into.
            photoURI = FileProvider.getUriForFile(HomeActivity.this,
                    "bd.com.cslsoft.kormee.provider",
                    photoFile);
        } catch (IOException ex) {
            Log.e("TAG", "dispatchTakePictureIntent  file created problme 866 ");
        }

        // Continue only if the File was successfully created
        if (photoFile != null) {
            try {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // MATCH_DEFAULT_ONLY lists the camera apps that could receive this implicit
                // intent, so each of them gets the grant.
                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    this.grantUriPermission(resolveInfo.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage("Could not open the camera");
            }
        }
    }

    private void dispatchTakePictureIntent_old1(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Log.e("TAG", "dispatchTakePictureIntent  file created problme 866 ");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                photoURI = FileProvider.getUriForFile(this,
                        "bd.com.cslsoft.kormee.provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    private void dispatchTakePictureIntent_old2(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult " + requestCode);
        try {
            Thread.sleep(50);
        } catch (Exception e) {

        }

        if (requestCode == PICTURE_TAKEN_FOR_CHECKIN && resultCode == RESULT_OK) {
            handleResultCamera(true);
        } else if (requestCode == PICTURE_TAKEN_FOR_CHECKOUT && resultCode == RESULT_OK) {
            handleResultCamera(false);
        }


    }

    private File createImageFile_old() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            if (!storageDir.exists())
                storageDir.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        File image = new File(storageDir, imageFileName);

        return image;
    }

    /**
     * createTempFile inserts generated digits between the prefix and ".jpg", so the name looks
     * like JPEG_yyyyMMdd_HHmmss_ followed by those digits and two captures in the same second
     * still get distinct files. The directory is the app's own external pictures folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        Log.e("TAG", "handleResultCamera  path 936 " + currentPhotoPath);
        return image;
    }

    private String findFilePath() {
        try {
            if (currentPhotoPath != null) {
                return currentPhotoPath;
            } else {
                File directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // Falls back to the directory itself when no matching file exists
                File filePath = directory;
                for (File file : directory.listFiles()) {
                    if (file.getName().equals("check_in_out.jpg")) {
                        filePath = file;
                        break;
                    }
                }
                Log.e("TAG", "findFilePath 956 " + filePath.getAbsolutePath());
                return filePath.getAbsolutePath();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs after a successful capture. FileUtil reads the captured image through photoURI with the
     * argument 250, and produces the file to upload from currentPhotoPath and that bitmap. The
     * file is then wrapped as a multipart form part and sent with the position held at upload
     * time, not at capture time. Any exception shows a retry message and nothing is sent.
     */
    private void handleResultCamera(boolean isCheckIn) {
        Log.e("TAG", "handleResultCamera 969 " + currentPhotoPath);
        if (currentPhotoPath != null) {
            try {
                Bitmap bm = FileUtil.decodeUri(cxt, photoURI, 250);
                File imageFile = FileUtil.decodeBitmap(currentPhotoPath, bm);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                Log.e("TAG", "requestFile " + requestFile);

// MultipartBody.Part is used to send also the actual filename
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("LocationPhoto", imageFile.getName(), requestFile);
                Log.e("TAG", "body " + body);

                homePresenter.checkInCheckOut(isCheckIn, location.getLatitude(), location.getLongitude(), body);
                Log.d(TAG, "isCheckIn " + isCheckIn);
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage("Could not send the photo, please try again");
            }
        } else {
            Toast.makeText(cxt, "No File Created", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * On success the stored status and the button label change. Both success and failure text go
     * through showErrorMessage.
     */
    @Override
    public void checkInCheckOutResponse(boolean isCheckIn, boolean isSuccess, String msg) {

        if (isSuccess) {
            userCheckInStatus = isCheckIn;
            updateCheckInCheckOutUi(isCheckIn);
            if (isCheckIn)
                showErrorMessage("Check in Success");
            else
                showErrorMessage("Check out Success");
        } else
            showErrorMessage(msg);
    }

    /**
     * Reply to the status query made in onCreate. On success the button is enabled and labelled
     * with the next action, so a user who is checked in sees "Check Out". On failure the button is
     * disabled with the invisible background, reset to "Check In", and the message is shown. Only
     * this method enables the button again.
     */
    @Override
    public void userCheckInStatusResponse(boolean isSuccess, boolean isCheckIn, String msg) {
        if (isSuccess) {
            llCheckIn.setBackgroundResource(R.drawable.check_in_button);
            llCheckIn.setEnabled(true);
            if (isCheckIn) {
                Log.d(TAG, "SUCCESSFULL");
                userCheckInStatus = true;
                tvCheckin.setText("Check Out");
            } else {
                Log.d(TAG, "FAILED");
                userCheckInStatus = false;
                tvCheckin.setText("Check In");
            }
        } else {
            llCheckIn.setBackgroundResource(R.drawable.invisible_background);
            llCheckIn.setEnabled(false);
            userCheckInStatus = false;
            tvCheckin.setText("Check In");
            showErrorMessage(msg);
        }
    }

    /**
     * Changes only the label. The background and enabled state stay as userCheckInStatusResponse
     * left them.
     */
    private void updateCheckInCheckOutUi(boolean isCheckIn) {
        if (isCheckIn) {
            tvCheckin.setText("Check Out");
        } else {
            tvCheckin.setText("Check In");
        }
    }

    @Override
    public void onLogout() {

    }

    /**
     * Shows the shared progress dialog. showRetry shows the same dialog, so retry and loading look
     * the same.
     */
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
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    /**
     * Also shows success texts. Each call builds a new non-cancellable dialog under the same tag,
     * so the user must tap Ok to close it.
     */
    @Override
    public void showErrorMessage(String error) {
        alertDialog = AlertDialog.getInstance("Ok", false, "", error);
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return this.sharedPrefsHandler;
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    /**
     * Updates only the header text. onResume reads the default company name from prefs again and
     * may overwrite it.
     */
    @Override
    public void onCompanyName(String companyName) {
        txtCompanyName.setText(companyName);
    }


    //For google Api
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "This device is not supported.", Toast.LENGTH_LONG)
                        .show();
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true when either the GPS or the network provider is on. When both are off it shows
     * the settings alert and returns false.
     */
    public boolean isEnableGPS() {
        LocationManager statusCheck = (LocationManager) cxt.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = statusCheck.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = statusCheck.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!gps_enabled && !network_enabled) {
            showSettingsAlert();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Enable opens the system location settings screen and Cancel just closes the dialog. Neither
     * button changes any state in this activity.
     */
    public void showSettingsAlert() {
        System.out.println(" showSettingsAlert ");
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(cxt);

        // Setting Dialog Title
        alertDialog.setTitle("Location Services disabled");

        // Setting Dialog Message
        alertDialog
                .setMessage("GPS needs access to your location. Please turn on Location Services.");


        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                HomeActivity.this.startActivity(intent);
            }
        });

        alertDialog.show();
    }


    /**
     * Returns null without location permission or when no client has been built, and can also
     * return null when no fix is cached.
     */
    private Location getLastLocation() {
        System.out.println(" displayLocation ");
        // Either fine or coarse permission is enough for the cached fix to be read.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location mLastLocation = null;
        if (mGoogleApiClient != null) {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }
        return mLastLocation;
    }

    /**
     * Creating google api client object
     */
    protected synchronized void buildGoogleApiClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        }
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {

            mGoogleApiClient.connect();
        }
    }


    /**
     * Creating location request object
     */
    protected void createLocationRequest() {
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(UPDATE_INTERVAL);
            mLocationRequest.setFastestInterval(FATEST_INTERVAL);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
        }
    }


    /**
     * Starting the location updates
     */
    protected void startLocationUpdates() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                        .PERMISSION_GRANTED) {
                    return;
                }
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            } else if (!mGoogleApiClient.isConnecting()) {
                mGoogleApiClient.connect();
            }
        } else {
            buildGoogleApiClient();
            createLocationRequest();
        }
    }


    /**
     * Stopping location updates
     */
    protected void stopLocationUpdates() {
        // Unregisters this activity as the listener, so onLocationChanged stops updating location
        // until startLocationUpdates runs again.
        if (mGoogleApiClient != null)
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * Without location permission it returns at once, so location stays null and no updates start.
     * Otherwise it asks Play services whether device settings meet the high-accuracy request,
     * shows the system dialog when a resolution exists, seeds location from the cached fix and
     * starts updates. The settings check runs asynchronously and does not hold up the steps that
     * follow it.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Log.d(TAG, "onConnected");
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(HomeActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });

        if (mGoogleApiClient != null) {
            location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }

        startLocationUpdates();
    }

    /**
     * Reconnects at once. onConnected then runs again and requests updates.
     */
    @Override
    public void onConnectionSuspended(int i) {
        System.out.println(" onConnectionSuspended ");
        mGoogleApiClient.connect();
    }

    /**
     * Only logged. location keeps its last value, and check-in stays blocked if that value is
     * null.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        System.out.println(" onConnectionFailed ");
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    /**
     * Replaces the stored position, so the next check-in, check-out or photo upload sends these
     * coordinates.
     */
    @Override
    public void onLocationChanged(Location location) {
        mRequestingLocationUpdates = true;

        // Assign the new location
        this.location = location;
        System.out.println(" onLocationChanged ");

    }


    /**
     * readXx is the main permission and readContract its display label, and both storage
     * permissions are always checked as well. Missing permissions are collected, and the labels of
     * those with no rationale flag form the message. On a first launch with nothing granted, all
     * three lack a rationale, so the text reads "You need to grant access to Find GPS, Read File,
     * Write File". If every missing permission has a rationale, the request is sent without a
     * dialog. Nothing happens below API 23 or when all are granted.
     */
    private void checkPermission(String readXx, String readContract) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionListForName = new ArrayList<>();
            List<String> permissionList = new ArrayList<>();
            if (!addPermission(permissionList, readXx)) {
                permissionListForName.add(readContract);
            }

            if (!addPermission(permissionList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionListForName.add("Read File");

            if (!addPermission(permissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionListForName.add("Write File");

            if (permissionList.size() > 0) {
                if (permissionListForName.size() > 0) {
                    String message = "You need to grant access to " + permissionListForName.get(0);
                    for (int i = 1; i < permissionListForName.size(); i++)
                        message = message + ", " + permissionListForName.get(i);
                    showMessageOKCancel(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The first Next tap always requests. Later taps test only fine
                            // location. If no rationale is due, for example after "don't ask
                            // again", a snackbar offers the app's settings page; otherwise the
                            // request is sent again.
                            if (askPermissionCounter == 0) {
                                ++askPermissionCounter;
                                ActivityCompat.requestPermissions(HomeActivity.this, permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
                            } else if (!(ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION))) {
                                final Snackbar snackBar = Snackbar.make(llCheckIn, getResources().getString(R.string.permission_denied), Snackbar.LENGTH_INDEFINITE);
                                snackBar.setAction("Settings", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent i = new Intent();
                                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        i.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(i);
                                    }
                                });
                                snackBar.show();

                            } else {
                                ActivityCompat.requestPermissions(HomeActivity.this, permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
                            }

                        }
                    });
                    return;
                }
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                //Permission already given
            }
        } else {
            //SDK level < 23,No need to ask Run time permission
        }
    }

    /**
     * Appends the permission when it is not granted. Returns false only when it is missing and the
     * system says no rationale should be shown, which includes a first request; it returns true
     * when the permission is granted or missing with a rationale due.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }


    /**
     * Next runs the given listener. Cancel just closes the dialog without requesting anything.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new android.app.AlertDialog.Builder(HomeActivity.this)
                .setMessage(message)
                .setPositiveButton("Next", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // Only the first result is inspected. A grant takes no step here, and location updates
        // start on the next startLocationUpdates call, such as the onResume that follows the
        // system permission dialog.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissions[0].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                }
            } else {
                //Permission Denied
                Log.e(TAG, "Permission denied");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * With write-storage permission, an OpenLocalPDF task opens the local "job_card" PDF. Without
     * it, checkPermission is run with write storage as the main permission, and the user has to
     * tap Job Card again after granting.
     */
    public void showJobCard() {
        //Check the external storage permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new OpenLocalPDF(this, "job_card").execute();
        } else {
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "Load Job Card PDF");
        }
    }

    @Override
    public void onClickDialogNoButtonForCheckIn() {

    }

    /**
     * The dialog's Yes buttons go through the same checkIn and checkOut paths as the buttons,
     * including the null-location fallback and the photo step.
     */
    @Override
    public void onClickDialogYesButtonForCheckIn() {
        checkIn();
    }

    @Override
    public void onClickDialogNoButtonForCheckOut() {

    }

    @Override
    public void onClickDialogYesButtonForCheckOut() {
        checkOut();
    }
}
