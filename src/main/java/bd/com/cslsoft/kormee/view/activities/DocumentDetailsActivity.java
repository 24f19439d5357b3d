/*
 * Shows a document in a WebView: the URL and the department name come from the launching intent,
 * and the page starts loading once the views are set up. The WebView has zoom controls, a wide
 * viewport, overview mode and JavaScript turned on. The nav menu button finishes the activity, the
 * home button opens HomeActivity, and each lifecycle callback writes its step into a static field
 * read through activityLifeCycle.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class DocumentDetailsActivity extends AppCompatActivity {
    /**
     * Static, so the value is shared by every instance of this activity and holds whatever the
     * last lifecycle callback to run wrote.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private WebView web_urlView;
    private ProgressDialog progressDialog;
    private LinearLayout ll_nav_menu;
    private TextView department_name;

    private SharedPrefsHandler sharedPrefsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before any view lookup below.
        this.setContentView(R.layout.activity_document_details);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        ButterKnife.bind(this);
        // Views are looked up first because goToAction and onClickListener use them.
        initializeGlobalVariable();
        goToAction();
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
    public void onClickHome() {
        Intent goHomeIntent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it is already on top instead of starting another
        // copy.
        goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(goHomeIntent);
    }

    private void initializeGlobalVariable() {
        ll_nav_menu = findViewById(R.id.ll_nav_menu);
        web_urlView = findViewById(R.id.web_urlView);
        // Zoom controls together with a wide viewport and overview mode let a page wider than the
        // screen open zoomed out to fit and then be zoomed in.
        web_urlView.getSettings().setBuiltInZoomControls(true);
        web_urlView.getSettings().setUseWideViewPort(true);
        web_urlView.getSettings().setJavaScriptEnabled(true);
        web_urlView.getSettings().setLoadWithOverviewMode(true);
        department_name = findViewById(R.id.department_name);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");
    }

    private void onClickListener() {
        ll_nav_menu.setOnClickListener(v -> finish());
    }

    private void goToAction() {
        // Both values are read as string extras from the intent, and loadUrl starts the page load
        // right away.
        String departmentName = getIntent().getStringExtra(ExtraKey.DEPARTMENT_NAME);
        department_name.setText(departmentName);
        String documentURL = getIntent().getStringExtra(ExtraKey.DOCUMENT_URL);
        web_urlView.loadUrl(documentURL);
    }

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

    public void showErrorMessage(String errorMessage) {
        Toast.makeText(context(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    public SharedPrefsHandler sharedPrefsHandler() {
        // Builds a new handler on each call.
        return new SharedPrefsHandler(this);
    }

    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    public Context context() {
        return this;
    }
}
