/*
 * Shows a list of advice content items fetched through a presenter. onCreate runs
 * initializeGlobalVariable, which creates the presenter, the backing list, the adapter and the
 * dialogs; it then wires the back button and sets the title from an intent extra. Each onStart
 * asks the presenter for the list. The presenter answers through loadAdviceBuyerComplianceList,
 * the loading methods and onLogout. The lifecycle overrides record the current stage so the
 * presenter can read it through activityLifeCycle().
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceBuyerComplianceListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceBuyerComplianceListDetailsItem;
import bd.com.cslsoft.kormee.mvp.contractor.AdviceBuyerComplianceContractor;
import bd.com.cslsoft.kormee.presenter.AdviceBuyerCompliancePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.AdviceBuyerCategoryListAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class AdviceCategoryListActivity extends AppCompatActivity implements AdviceBuyerComplianceContractor.AdviceBuyerComplianceView {


private static String TAG = AdviceCategoryListActivity.class.getName();
/**
 * Static, so the value is shared by every instance of this activity, and the most recent
 * transition of any instance is what activityLifeCycle() reports.
 */
private static String ACTIVITY_LIFE_CYCLE = null;

private  ProgressDialog progressDialog;


private AdviceBuyerComplianceContractor.AdviceBuyerCompliancePresenter adviceBuyerCompliancePresenter;


private List<AdviceBuyerComplianceListContentItem> mBuyerComplianceListContentItems;
private List<AdviceBuyerComplianceListDetailsItem> details;

private SharedPrefsHandler sharedPrefsHandler;
private AdviceBuyerCategoryListAdapter listAdapter;

private static final String ARG_TITLE = "arg_title";
private AlertDialogManager dialogManager;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_advice_category_list);
	ButterKnife.bind(this);

	ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
	final LinearLayout menu = findViewById(R.id.ll_nav_menu);
	// Must run before onStart, because onStart uses the presenter created here; onCreate always
	// runs before onStart, so this order holds.
	initializeGlobalVariable();
	menu.setOnClickListener(v -> {
		finish();
	});
	TextView textView=findViewById(R.id.navbarTextView);
	// Reads the title from an extra; if the extra is absent, getStringExtra returns null and
	// setText shows empty text.
	textView.setText(getIntent().getStringExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE_NAME));

}

@Override
protected void onStart() {
	super.onStart();
	ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
	// Runs on every onStart, so coming back to this screen, for example from HomeActivity, asks
	// for the list again.
	adviceBuyerCompliancePresenter.getAdviceBuyerComplianceList(1);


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
	// With SINGLE_TOP, an existing HomeActivity at the top of the stack is reused instead of a
	// second copy being started; otherwise a new one is pushed on top of this screen.
	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	startActivity(intent);
}


private void initializeGlobalVariable() {
	adviceBuyerCompliancePresenter = new AdviceBuyerCompliancePresenter(this);
	mBuyerComplianceListContentItems = new ArrayList<AdviceBuyerComplianceListContentItem>();
	details = new ArrayList<AdviceBuyerComplianceListDetailsItem>();
	sharedPrefsHandler = new SharedPrefsHandler(this);
	progressDialog = new ProgressDialog(this);
	progressDialog.setMessage("Loading.Please wait....");

	final RecyclerView recView = findViewById(R.id.adviceCategoryListRecyclerView);
	recView.setLayoutManager(new LinearLayoutManager(this));

	// The adapter is given this exact list instance, so adding to it and then calling
	// notifyDataSetChanged is what refreshes the rows.
	listAdapter = new AdviceBuyerCategoryListAdapter(this, mBuyerComplianceListContentItems);
     recView.setAdapter(listAdapter);
	dialogManager = new AlertDialogManager(AdviceCategoryListActivity.this);


}

@Override
public void loadAdviceBuyerComplianceList(boolean status, List<AdviceBuyerComplianceListContentItem> adviceBuyerComplianceListItems, String serverresponse) {
	Log.d(TAG, "loadAdviceBuyerComplianceList" + adviceBuyerComplianceListItems);

	// A false status shows an alert. A true status with a null list empties the backing list.
	if (status) {

		if(adviceBuyerComplianceListItems!=null){

			// Appends to the list the adapter holds, then tells the adapter that its data changed.
			mBuyerComplianceListContentItems.addAll(adviceBuyerComplianceListItems);
			listAdapter.notifyDataSetChanged();
            mBuyerComplianceListContentItems=adviceBuyerComplianceListItems;
         }

		else{

			mBuyerComplianceListContentItems.clear();

		}


	}
	else{

		dialogManager.showAlertDialog("Error Message", "Data not Found", false);
	}

}


@Override
public void onLogout() {

	final Intent intent = LoginActivity.getCallingIntent(AdviceCategoryListActivity.this);
	// NEW_TASK together with CLEAR_TASK removes the whole back stack, so login becomes the only
	// screen; finish then ends this one.
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	startActivity(intent);
	finish();
}

@Override
public void showLoading() {

	progressDialog.show();
}


@Override
public void hideLoading() {
	progressDialog.dismiss();
}

@Override
public void showRetry() {

	// Retry reuses the loading dialog, so retry and loading look the same to the user.
	progressDialog.show();
}

@Override
public void hideRetry() {

	progressDialog.dismiss();
}

@Override
public void showErrorMessage(String errorMessage) {

	Toast.makeText(context(), errorMessage, Toast.LENGTH_SHORT).show();
}

@Override
public SharedPrefsHandler sharedPrefsHandler() {
	// Returns a new handler on each call rather than the sharedPrefsHandler field.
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

}
