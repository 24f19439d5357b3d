/*
 * Opens a survey web page inside a WebView. onCreate sets the layout and binds the home button,
 * records the lifecycle stage, looks up views and builds helpers, loads the URL from the launching
 * intent, and wires the back row. The lifecycle callbacks write a stage string into a static field
 * that activityLifeCycle reads back, and a single ProgressDialog serves all the show and hide
 * methods.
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

public class SurveyDetailsActivity extends AppCompatActivity {
    private LinearLayout  ll_nav_menu;
    private TextView department_name;
    private WebView web_urlView;

    private ProgressDialog progressDialog;
    private SharedPrefsHandler sharedPrefsHandler;
    /**
     * Static, so activityLifeCycle reports the last stage written by any instance of this
     * activity.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_details);
        // Binding must follow setContentView, since the home-button lookup throws when the view is
        // absent.
        ButterKnife.bind(this);

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Order matters here: goToAction and onClickListener both use views that this call looks
        // up.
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


    @OnClick(R.id.llHomeButton) public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    // Global initialization goes here
    private void initializeGlobalVariable() {



        ll_nav_menu = findViewById(R.id.ll_nav_menu) ;
        web_urlView =findViewById(R.id.web_urlView);
        // Built-in zoom, a wide viewport and overview mode let the page lay out at its own width
        // and open zoomed out to fit the screen; JavaScript is turned on for the loaded page.
        web_urlView.getSettings().setBuiltInZoomControls(true);
        web_urlView.getSettings().setUseWideViewPort(true);
        web_urlView.getSettings().setJavaScriptEnabled(true);
        web_urlView.getSettings().setLoadWithOverviewMode(true);


        department_name = findViewById(R.id.department_name) ;

        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");


    }


    // Clicklistener handle by this function
    private void onClickListener() {

        // The nav menu row closes this activity and returns to whatever launched it.
        ll_nav_menu.setOnClickListener(view -> {
            finish();
        });

    }


    private void goToAction() {
        // The survey id extra acts only as a gate: the name and URL are read from their own
        // extras, and when the id is absent nothing is loaded and the WebView stays blank.
        if (getIntent().hasExtra(ExtraKey.SURVEY_ID)) {
            department_name.setText(getIntent().getStringExtra(ExtraKey.SURVEY_NAME));
            String surveyURL = getIntent().getStringExtra(ExtraKey.SURVEY_URL);
            web_urlView.loadUrl(surveyURL);
        }
    }


    /**
     * All four show and hide methods use the one dialog created in initializeGlobalVariable, so
     * none of them may run before onCreate.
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

    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds a new handler on each call rather than returning the field created in
     * initializeGlobalVariable.
     */
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    public Context context() {
        return this;
    }




}
