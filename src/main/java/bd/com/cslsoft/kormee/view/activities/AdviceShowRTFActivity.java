/*
 * Shows one piece of advice content as a web page whose URL arrives in intent extras. onCreate
 * finds and configures the views first, then checks two possible sets of extras. Each set gives a
 * title and a URL. A non-empty URL is loaded into the WebView, and an empty one shows the
 * no-records panel instead. The lifecycle overrides store the current stage in a static field,
 * which is returned by activityLifeCycle().
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class AdviceShowRTFActivity extends AppCompatActivity {

private static String TAG = AdviceShowRTFActivity.class.getName();
/**
 * Static, so the value is shared by every instance of this activity.
 */
private static String ACTIVITY_LIFE_CYCLE = null;

private LinearLayout no_record_found, ll_nav_menu,ll_web_url;
private WebView web_urlView;

private SharedPrefsHandler sharedPrefsHandler;

private ProgressDialog progressDialog;
private TextView department_name;


@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_advice_show_rtf);
	ButterKnife.bind(this);
	ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

	// Must come before the extra checks below, because they use department_name, ll_web_url and
	// web_urlView, which are looked up only here.
	initializeGlobalVariable();
	onClickListener();

	// When neither extra key is present, the title and both panels keep whatever the layout sets.
	if (getIntent().hasExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE)) {
		department_name.setText(getIntent().getStringExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE));

		String url = getIntent().getStringExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE_RTF);
		// TextUtils.isEmpty is true for both null and "", so a missing URL extra also leads to the
		// no-records panel.
		if(TextUtils.isEmpty(url)){

			ll_web_url.setVisibility(View.GONE);
			no_record_found.setVisibility(View.VISIBLE);
		}else{
			no_record_found.setVisibility(View.GONE);
			ll_web_url.setVisibility(View.VISIBLE);
			web_urlView.loadUrl(url);
		}

	}

	// Checked after the compliance extras, so when both keys are present this block's title and
	// URL replace the first ones.
	if (getIntent().hasExtra(ExtraKey.ADVICE_CATEGORY_LIST_ID)) {
		department_name.setText(getIntent().getStringExtra(ExtraKey.ADVICE_CATEGORY_NAME));

		String url = getIntent().getStringExtra(ExtraKey.ADVICE_CATEGORY_URL);
		if(TextUtils.isEmpty(url)){

			ll_web_url.setVisibility(View.GONE);
			no_record_found.setVisibility(View.VISIBLE);
		}else{
			no_record_found.setVisibility(View.GONE);
			ll_web_url.setVisibility(View.VISIBLE);
			web_urlView.loadUrl(url);
		}

	}

}

private void initializeGlobalVariable() {

	ll_nav_menu = findViewById(R.id.ll_nav_menu);
	web_urlView=findViewById(R.id.web_urlView);
	web_urlView.getSettings().setBuiltInZoomControls(true);
	// A wide viewport combined with overview mode makes the page zoom out to fit the screen width,
	// and the built-in zoom controls let the user zoom back in.
	web_urlView.getSettings().setUseWideViewPort(true);
	// JavaScript is turned on so pages that rely on scripts render in the WebView.
	web_urlView.getSettings().setJavaScriptEnabled(true);
	web_urlView.getSettings().setLoadWithOverviewMode(true);
	department_name = findViewById(R.id.department_name);
	ll_web_url=findViewById(R.id.ll_web_url);
	no_record_found = findViewById(R.id.ll_no_records_found);
	sharedPrefsHandler = new SharedPrefsHandler(this);

	progressDialog = new ProgressDialog(this);
	progressDialog.setMessage("Loading.Please wait....");

}

private void onClickListener() {

	ll_nav_menu.setOnClickListener(view -> {
		finish();
	});

}

@Override
public void onBackPressed() {
	// Only defers to the default behaviour, which finishes the activity.
	super.onBackPressed();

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
	ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
}

@OnClick(R.id.llHomeButton)
public void onClickHome() {
	final Intent intent = new Intent(this, HomeActivity.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	startActivity(intent);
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
	// Returns a new handler on each call rather than the sharedPrefsHandler field.
	return new SharedPrefsHandler(this);
}


public String activityLifeCycle() {
	return ACTIVITY_LIFE_CYCLE;
}


public Context context() {
	return this;
}


}
