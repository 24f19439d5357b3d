/*
 * Shows the team's task list, lets it be sorted, dials or emails a member, and switches to the
 * attendance screen. initializeGlobalVariabel builds the presenter, adapter, list, dialogs and
 * preferences handler, and onCreate then wires the sort icon and the bottom bar. Data is requested
 * in onResume, so the list reloads every time the screen comes back into view. Results arrive
 * through loadTeamTask and are copied into mTeamTaskContentItemList, the list shared by the
 * adapter and the sort callback. A failed load shows an alert dialog.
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
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamTaskContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.TeamTaskContractor;
import bd.com.cslsoft.kormee.presenter.TeamTaskPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.TeamTaskAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.TeamTaskSortListDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class TeamTaskActivity extends BaseOwnerActivity implements TeamTaskContractor.LoadTeamTaskView, TeamTaskAdapter.OnItemClickListener, TeamTaskSortListDialog.OnFilterClickListener {

    /**
     * Latest lifecycle stage reached. It is static, so all instances share it, and
     * activityLifeCycle reads it back.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private static String TAG = TeamTaskActivity.class.getName();

    private TeamTaskContractor.LoadTeamTaskPresenter teamTaskPresenter;
    private TeamTaskAdapter teamTaskAdapter;
    /**
     * Working copy handed to the adapter as the same instance, so sorting it in place changes the
     * order on screen.
     */
    private List<TeamTaskContentItem> mTeamTaskContentItemList;
    private ProgressDialog busyDialog;
    private AlertDialogManager dialogManager;
    final Context context = this;

    private ScrollView scrollView;
    private RecyclerView recyclerView;
    private LinearLayout icon_sort;
    private SharedPrefsHandler sharedPrefsHandler;

    /**
     * Created on the first sort tap and reused after that.
     */
    private TeamTaskSortListDialog sortListDialog;

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_task;
    }

     @Override
    protected void startActivity(Class clazz) {
        // Ignores requests to open this same screen, so it never stacks on top of itself.
        if (!clazz.getName().equals(TeamTaskActivity.class.getName())) {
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

        // Must run first, because the scroll view used just below and the presenter used in
        // onResume are created here.
        initializeGlobalVariabel();

        // Starts the page scrolled to its top.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);

        icon_sort = findViewById(R.id.icon_sort);
        icon_sort.setOnClickListener(v -> {

            if (sortListDialog == null) {
                sortListDialog = new TeamTaskSortListDialog(TeamTaskActivity.this);
                sortListDialog.setCancelable(true);
            }
            Window window = sortListDialog.getWindow();

            // Anchors the dialog to the top right. The attributes are read and written back
            // unchanged.
            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setAttributes(wlp);
            sortListDialog.show();

        });

        // No item is marked as selected here; the bar keeps whatever selection its layout gives
        // it.
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav);

        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        // Only the attendance item is handled. It starts TeamAttendanceActivity
                        // and finishes this screen, so the two replace each other. Other items are
                        // consumed without any action.
                        if (item.getItemId() == R.id.nav_attendance) {
                            Intent intent = new Intent(TeamTaskActivity.this, TeamAttendanceActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        return true;
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();

        // Runs on every resume, including the first one after onCreate, so the list refreshes
        // whenever the user returns to the screen.
        teamTaskPresenter.resume();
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
        // Tells the presenter the view is finished, after the base class teardown.
        teamTaskPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it is already at the top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /*---------------------------------------------------------------*/
                /*---------------------------------------------------------------*/
                /*----------ACTIVITY CLASS BUILTIN METHOD----Ended--------------*/
    /*---------------------------------------------------------------*/

    private void initializeGlobalVariabel() {

        // The presenter takes this activity as its view. The recycler has nested scrolling turned
        // off, so it does not claim scroll gestures from the surrounding page.
        teamTaskPresenter = new TeamTaskPresenter(this);
        recyclerView = findViewById(R.id.recycler_view);
        scrollView = findViewById(R.id.scrollView);
        mTeamTaskContentItemList = new ArrayList<>();
        teamTaskAdapter = new TeamTaskAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(teamTaskAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Please wait...");
        dialogManager = new AlertDialogManager(this);
    }

    @Override
    public void loadTeamTask(boolean success, List<TeamTaskContentItem> response, String error_message) {
        Log.d(TAG, "LoadTeamTask" + response);

        // On failure an alert with fixed text is shown and error_message is ignored. The list is
        // not hidden, so any earlier rows stay visible.
        if (success) {
            if (response != null) {
                mTeamTaskContentItemList.clear();
                mTeamTaskContentItemList.addAll(response);

                teamTaskAdapter.setDataList(mTeamTaskContentItemList);
                teamTaskAdapter.notifyDataSetChanged();
            } else {
                // A successful null response clears the list and refreshes the adapter, leaving it
                // empty.
                mTeamTaskContentItemList.clear();
                teamTaskAdapter.notifyDataSetChanged();
            }
        } else {
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }

    @Override
    public void onLogout() {
        final Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login screen
        // cannot return here.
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
        busyDialog.dismiss(); //finish! 
    }

    /**
     * Retry shares the busy dialog with loading, so all four calls control one dialog.
     */
    @Override
    public void showRetry() {
        busyDialog.show(); //show!
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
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
        // Returns a new handler on each call, separate from the sharedPrefsHandler field.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onClickCall(String phoneNumber) {
        try {
            // Opens the dialer with the number filled in, for example tel:12345. If no app can
            // handle it, a toast is shown instead of crashing.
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
            // The single address goes into a one-element array for EXTRA_EMAIL. With text/plain,
            // any app that accepts plain text can offer to send.
            in.putExtra(Intent.EXTRA_EMAIL, new String[]{"" + email});
            in.putExtra(Intent.EXTRA_SUBJECT, "");
            in.setType("text/plain");
            in.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(in);
        } catch (Exception e) {
            Toast.makeText(this, "Your email has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onClickFilterItem(String type) {

        // Sorts the shared list in place by the chosen key. Any key that is not recognised falls
        // back to the name sort. type must not be null.
        if (type.equals("UserName")) {
            Sorting.teamTaskUserName(mTeamTaskContentItemList, true);
        } else if (type.equals("UserDesignation")) {
            Sorting.teamTaskUserDesignatin(mTeamTaskContentItemList, true);
        } else if (type.equals("UserTask")) {
            Sorting.teamTaskUserTask(mTeamTaskContentItemList, true);
        } else {
            Sorting.teamTaskUserName(mTeamTaskContentItemList, true);
        }

        // A full refresh redraws the rows in their new order.
        teamTaskAdapter.notifyDataSetChanged();

    }

}
