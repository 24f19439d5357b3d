/*
 * Shows the team's attendance as a list that can be sorted, and lets the user open a member's
 * profile, dial or email a member, or switch to the team task screen. onCreate first builds the
 * presenter, list and adapter through initializeGlobalVariable. It then wires the sort icon and
 * the bottom bar, and asks the presenter to load data, once per creation. Results come back
 * through loadTeamAttendance and are copied into mAttendenceContentItems. The adapter, the item
 * click handler and the sort callback all use that one list, so positions and sort order always
 * refer to the same rows. Each lifecycle callback records its stage in a static field that
 * activityLifeCycle exposes.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamAttendenceContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.TeamAttendanceContractor;
import bd.com.cslsoft.kormee.presenter.TeamAttendancePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.TeamAttendenceAdapter;
import bd.com.cslsoft.kormee.view.dialogs.TeamAttendanceSortListDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class TeamAttendanceActivity extends BaseOwnerActivity implements TeamAttendanceContractor.LoadTeamAttendanceView, TeamAttendenceAdapter.OnItemClickListener, TeamAttendanceSortListDialog.onFilterClickListener {
    private RecyclerView recyclerView;

    private LinearLayout llNoRecordFound;


    /**
     * Name of the latest lifecycle stage reached, written by each lifecycle callback below.
     * Because it is static, all instances of this activity share it, and it holds whatever the
     * most recently run callback wrote.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private static String TAG = TeamAttendanceActivity.class.getName();

    private TeamAttendanceContractor.LoadTeamAttendancePresenter loadTeamAttendancePresenter;
    private TeamAttendenceAdapter teamAttendenceAdapter;
    /**
     * Working copy of the latest response. The adapter is handed this same list instance, so
     * sorting it in place and then notifying the adapter reorders what is on screen. onItemClick
     * also indexes into it by adapter position.
     */
    private List<TeamAttendenceContentItem> mAttendenceContentItems;
    private ProgressDialog busyDialog;
    final Context context = this;
    private LinearLayout icon_sort;
    /**
     * Created on the first sort tap and reused after that, so repeated taps show the same dialog
     * instance.
     */
    private TeamAttendanceSortListDialog teamAttendanceSortListDialog;

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_attendance;
    }

    /**
     * Skips the launch when asked to open this same screen, so choosing the current destination
     * does not stack a second copy of it.
     */
    @Override
    protected void startActivity(Class clazz) {
        if (!clazz.getName().equals(TeamAttendanceActivity.class.getName())) {
            // Resolves to the platform startActivity(Intent) overload, not back to this method.
            startActivity(new Intent(this, clazz));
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

        ButterKnife.bind(this);

        // Must run before the sort listener and the presenter call below, because it creates the
        // presenter, the list and the adapter they use.
        initializeGlobalVariable();

        icon_sort = findViewById(R.id.icon_sort);
        icon_sort.setOnClickListener(v -> {
            if (teamAttendanceSortListDialog == null) {
                teamAttendanceSortListDialog = new TeamAttendanceSortListDialog(TeamAttendanceActivity.this);
                teamAttendanceSortListDialog.setCancelable(true);
            }
            // Places the dialog's window at the top right before each show. The attributes are
            // read and written back unchanged.
            Window window = teamAttendanceSortListDialog.getWindow();

            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setAttributes(wlp);
            teamAttendanceSortListDialog.show();

        });

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav);

        // Marks the attendance tab as current, so the bar matches this screen.
        bottomNavigationView.setSelectedItemId(R.id.nav_attendance);

        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        // Only the team task item is handled. It opens TeamTaskActivity and
                        // finishes this screen, so the two replace each other instead of stacking.
                        // Any other item is accepted by returning true but does nothing.
                        if (item.getItemId() == R.id.nav_team_task) {
                            Intent intent = new Intent(TeamAttendanceActivity.this, TeamTaskActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        return true;
                    }
                });

        // Loading starts here in onCreate only, so coming back to this screen later does not
        // reload the list.
        loadTeamAttendancePresenter.resume();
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
        // Closes a visible progress dialog before teardown, so it is not left attached to a window
        // that is going away.
        if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
        }
        super.onDestroy();
        // Tells the presenter the view is finished, after the base class teardown has run.
        loadTeamAttendancePresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it is already at the top of the task, rather than
        // creating another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /*---------------------------------------------------------------*/
                /*---------------------------------------------------------------*/
                /*----------ACTIVITY CLASS BUILTIN METHOD----Ended--------------*/
    /*---------------------------------------------------------------*/

    private void initializeGlobalVariable() {
        // The presenter takes this activity as its view. The recycler gets a vertical linear
        // layout, the default item animator and an adapter with no data yet, and the busy dialog
        // is prepared for the loading callbacks.
        loadTeamAttendancePresenter = new TeamAttendancePresenter(this);
        llNoRecordFound = findViewById(R.id.ll_no_records_found);
        recyclerView = findViewById(R.id.recycler_view);
        mAttendenceContentItems = new ArrayList<>();
        teamAttendenceAdapter = new TeamAttendenceAdapter(this.context);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(teamAttendenceAdapter);
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Please wait...");
    }

    @Override
    public void loadTeamAttendance(boolean success, List<TeamAttendenceContentItem> response, String error_message) {

        Log.d(TAG, "loadTeamAttendance" + response);

        // On success the list is shown even when it is empty. On failure the list is hidden and
        // the no-record layout appears; error_message is not displayed here.
        if (success) {
            if (response != null) {
                mAttendenceContentItems.clear();
                mAttendenceContentItems.addAll(response); //store response data
                // The adapter receives the working list itself, not a copy, which is why in-place
                // sorting shows up after notifyDataSetChanged.
                teamAttendenceAdapter.setDataList(mAttendenceContentItems);
                teamAttendenceAdapter.notifyDataSetChanged();
            } else {
                // A successful but null response is treated as an empty result.
                mAttendenceContentItems.clear();
            }
            recyclerView.setVisibility(View.VISIBLE);//recyclerView show
            llNoRecordFound.setVisibility(View.GONE); //noRecordLayout Hide
        } else {
            recyclerView.setVisibility(View.GONE);//recyclerView hide
            llNoRecordFound.setVisibility(View.VISIBLE); //no record found layout
        }
    }

    @Override
    public void onLogout() {
        final Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK together with CLEAR_TASK empties the whole back stack, so Back from the login
        // screen cannot return here. finish() also ends this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        busyDialog.show(); //show!
    }

    @Override
    public void hideLoading() {
        busyDialog.dismiss(); // finish!
    }

    /**
     * Retry uses the same busy dialog as loading, so both pairs of calls show and hide one dialog.
     */
    @Override
    public void showRetry() {
        busyDialog.show(); //show!
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss(); //finish!
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show(); //error message show!
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Each call builds a new handler bound to this activity; none is stored.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onClickCall(String phoneNumber) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. For example, 12345
            // becomes tel:12345, and the user still places the call. If no app handles the intent,
            // the catch shows a toast instead of crashing.
            String uri = "tel:" + phoneNumber;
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
            Intent in = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a
            // one-element array.
            in.putExtra(Intent.EXTRA_EMAIL, new String[]{"" + email});
            in.putExtra(Intent.EXTRA_SUBJECT, "");
            // A text/plain ACTION_SEND lets any app that accepts plain text offer to send it.
            // Subject and body start empty.
            in.setType("text/plain");
            in.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(in);
        } catch (Exception e) {
            Toast.makeText(this, "Your email has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter and matches this list because the adapter holds the same
        // instance. The member's id, name, designation and image URL are passed to the profile
        // screen as extras.
        TeamAttendenceContentItem model = mAttendenceContentItems.get(position);
        Log.d(TAG, "Position: " + model.getDepartment());
        Intent intent = new Intent(this, ProfileInfoActivity.class);
        intent.putExtra(ExtraKey.USER_ID, model.getUserID());
        intent.putExtra(ExtraKey.USER_NAME, model.getUserName());
        intent.putExtra(ExtraKey.USER_DESIGNATION, model.getDesignation());
        intent.putExtra(ExtraKey.USER_IMAGE, model.getUserImageURL());
        startActivity(intent);

    }

    @Override
    public void onClickFilterType(String type) {
        // Maps the dialog's key to an in-place sort of the working list, for example UserName
        // sorts by user name. Any key that is not recognised falls back to the task sort. type
        // must not be null, since equals is called on it.
        if (type.equals("UserName")) {
            Sorting.teamAttendanceUserName(mAttendenceContentItems, true);
        } else if (type.equals("UserDesignation")) {
            Sorting.teamAttendanceUserDesignatin(mAttendenceContentItems, true);
        } else if (type.equals("UserTask")) {
            Sorting.teamAttendanceUserTask(mAttendenceContentItems, true);
        } else {
            Sorting.teamAttendanceUserTask(mAttendenceContentItems, true);
        }
        // The rows were reordered in the list the adapter already holds, so a full refresh is
        // enough to redraw them in the new order.
        teamAttendenceAdapter.notifyDataSetChanged();


    }

}
