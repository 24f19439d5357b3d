/*
 * Lists the user's notifications in a RecyclerView, or shows a "no records" panel instead.
 * onCreate builds the views, the adapter and the presenter, then asks the presenter for
 * notifications. The presenter reports back through the NotificationView callbacks: showLoading
 * and hideLoading, loadNotification with the result, and onLogout when the session must end. The
 * presenter is destroyed in onDestroy.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.NotificationContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.NotificationContractor;
import bd.com.cslsoft.kormee.presenter.NotificationPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.NotificationAdapter;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class NotificationsActivity extends AppCompatActivity implements NotificationContractor.NotificationView {


    private static String TAG = NotificationsActivity.class.getName();
    /**
     * The field is static, so all instances share it; onCreate sets it, and the presenter reads it
     * through activityLifeCycle().
     */
    private static String ACTIVITY_LIFE_CYCLE = null;


    private RecyclerView recyclerView;
    private LinearLayout llNoRecordFounds;
    private ProgressDialog dialog;
    private NotificationAdapter notificationAdapter;
    private SharedPrefsHandler sharedPrefsHandler;
    private NotificationContractor.NotificationPresenter notificationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Binds the llHomeButton click to onClickHome through NotificationsActivity_ViewBinding;
        // this needs the layout set first.
        ButterKnife.bind(this);

        initializeGlobalVariable();
        // The presenter only exists once initializeGlobalVariable has run, so this call must stay
        // after it.
        notificationPresenter.getNotification();
    }


    /**
     * @Description method initializing global variables
     */
    private void initializeGlobalVariable() {
        notificationAdapter = new NotificationAdapter(this);
        notificationPresenter = new NotificationPresenter(this);
        llNoRecordFounds = findViewById(R.id.ll_no_records_found);
        recyclerView = findViewById(R.id.rv_department_list);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading.Please wait....");
        /**
         * @Description setting layout manager for recyclerview
         */
        llNoRecordFounds.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(notificationAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity if it is already on top of the stack instead of stacking
        // a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void loadNotification(boolean msg_status, List<NotificationContentItem> notificationContentItems, String msg) {
        if (msg_status) {
            if (notificationContentItems != null && notificationContentItems.size() > 0) {
                llNoRecordFounds.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                notificationAdapter.setDataToList(notificationContentItems);
            } else {
                llNoRecordFounds.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            showErrorMessage(msg);
        }
    }

    @Override
    public void onLogout() {
        Intent i = LoginActivity.getCallingIntent(this);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the login
        // screen cannot return to this activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    /**
     * Retry uses the same progress dialog as loading, so showRetry and showLoading look the same
     * to the user.
     */
    @Override
    public void showRetry() {
        dialog.show();
    }

    @Override
    public void hideRetry() {
        dialog.dismiss();
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(context(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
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

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so its window is not left
        // attached.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // The presenter is released after super.onDestroy, so it must not touch the views from
        // here on.
        notificationPresenter.destroy();
    }

}
