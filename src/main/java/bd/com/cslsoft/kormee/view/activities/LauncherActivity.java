/*
 * Entry screen that waits two seconds and then routes the user. With no stored user ID it opens
 * login; otherwise it asks LoadMenuListPresenter to load the menu list, and successLoadingMenuList
 * then opens the home screen or shows a toast. A progress dialog that exists only between onResume
 * and onPause serves the presenter's loading callbacks.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.mvp.contractor.LoadMenuListContractor;
import bd.com.cslsoft.kormee.presenter.LoadMenuListPresenter;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;

public class LauncherActivity extends AppCompatActivity implements LoadMenuListContractor.LoadMenuListView {

    private ProgressDialog busyDialog;
    private Handler launchHandler;
    private LoadMenuListContractor.LoadMenuListPresenter loadMenuListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       loadMenuListPresenter = new LoadMenuListPresenter(this);
        // Created in onCreate on the main thread, so the delayed runnable also runs on the UI
        // thread and may start activities.
        launchHandler = new Handler();
        launchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The app theme is applied only when the delay ends.
                setTheme(R.style.AppTheme);

                SharedPrefsHandler sharedPrefsHandler = new SharedPrefsHandler(LauncherActivity.this);
                // A null user ID counts as not logged in. finish() then removes this screen so
                // Back does not return to it.
                if (sharedPrefsHandler.getUserID() != null) {
                    loadMenuListPresenter.loadMenuList();
                } else {
                    Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2_000);
    }

    @Override
    protected void onDestroy() {
        // Removing all pending callbacks stops the delayed launch from firing after destruction,
        // for example when the user leaves within the two seconds.
        launchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        loadMenuListPresenter.destroy();
    }




    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is rebuilt on every resume and nulled on pause. Loading callbacks that arrive
        // while paused are therefore skipped by the null checks below.
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Loading.Please wait....");
        busyDialog.setCancelable(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (busyDialog != null)
            busyDialog.dismiss();
        busyDialog = null;
    }

    private void callMenuListApi() {
    }

    private void goToHomeActivity() {
         Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void successLoadingMenuList(boolean isSuccess) {
        // On false the user stays on this screen with a long toast; nothing here retries the load.
        if (isSuccess)
            goToHomeActivity();
        else
            showErrorMessage("Empty Menu, please try again.");
    }

    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        if (busyDialog !=null)
            busyDialog.show();
    }

    @Override
    public void hideLoading() {
        if (busyDialog !=null)
            busyDialog.dismiss();
    }

    @Override
    public void showRetry() {
        if (busyDialog !=null)
            busyDialog.show();
    }

    @Override
    public void hideRetry() {
        if (busyDialog !=null)
            busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        Toast.makeText(this,errorMsg,Toast.LENGTH_LONG).show();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Returns null rather than a lifecycle name.
        return null;
    }
}
