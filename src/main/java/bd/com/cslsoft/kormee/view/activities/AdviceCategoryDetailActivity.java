/*
 * Shows one advice document in a WebView. onCreate records the lifecycle marker, looks up and
 * configures the views, takes the header text and the page address from the launching intent's
 * extras, and loads that address. It then makes the navigation area close the screen. The other
 * public methods show or hide a progress dialog, show a toast, create a preferences handler and
 * report the last recorded lifecycle state.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class AdviceCategoryDetailActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    private LinearLayout ll_nav_menu;
    private WebView web_urlView;
    private SharedPrefsHandler sharedPrefsHandler;

    /**
     * Static and shared by all instances; each lifecycle callback below overwrites it.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    private TextView department_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_category_detail);
        ButterKnife.bind(this);

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // Must run before the next lines, which use the department_name and web_urlView fields it
        // fills.
        initializeGlobalVariable();

        department_name.setText(getIntent().getStringExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE));
        // If the extra is absent, getStringExtra returns null.
        String web_url = getIntent().getStringExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE_RTF);
        web_urlView.loadUrl(web_url);

        onClickListener();

    }

    @Override
    protected void onStart() {
        super.onStart();

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // onRestart records the onResume value. With no onResume override, a fresh launch leaves
        // the value at onStart.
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

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();

    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome(){
        Intent intent = new Intent(AdviceCategoryDetailActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initializeGlobalVariable() {
        ll_nav_menu = findViewById(R.id.ll_nav_menu);
        web_urlView = findViewById(R.id.web_urlView);
        // Built-in zoom allows pinch zooming; wide viewport together with overview mode zooms out
        // on load so the page width fits the screen.
        web_urlView.getSettings().setBuiltInZoomControls(true);
        web_urlView.getSettings().setUseWideViewPort(true);
        // Lets scripts inside the loaded page run.
        web_urlView.getSettings().setJavaScriptEnabled(true);
        web_urlView.getSettings().setLoadWithOverviewMode(true);
        department_name = findViewById(R.id.department_name);


        sharedPrefsHandler = new SharedPrefsHandler(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");

    }

    private void onClickListener() {

        // Tapping the navigation area finishes this screen and returns to the one below it.
        ll_nav_menu.setOnClickListener(v-> {

            this.finish();

        });

    }

    /**
     * All the show and hide methods share one dialog; showRetry displays the same loading dialog.
     */
    public void showLoading() {

        progressDialog.show();

    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    public void showRetry() {
        progressDialog.show();
    }

    public void hideRetry() {
        progressDialog.dismiss();
    }

    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public SharedPrefsHandler sharedPrefsHandler() {
        // Creates a new handler on each call, separate from the field set in
        // initializeGlobalVariable.
        return new SharedPrefsHandler(AdviceCategoryDetailActivity.this);
    }

    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    public Context context() {
        return this;
    }
}
