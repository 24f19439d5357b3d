/*
 * Shows the user's past surveys in a vertical list and opens a survey's details when a row is
 * tapped. The fragment is the view for a SurveyPresenter. The presenter is built in
 * onActivityCreated, asked for past surveys on every onResume, and answers through loadPastSurvey
 * and the loading and error callbacks. onDestroy then tears it down. Row taps arrive as adapter
 * positions and are resolved against mPastSurveyListContentItems, so loadPastSurvey keeps that
 * field and the adapter's list in step. Logout clears the task and returns to the login screen.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CurrentSurveyListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PastSurveyListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.SurveyContractor;
import bd.com.cslsoft.kormee.presenter.SurveyPresenter;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.LoginActivity;
import bd.com.cslsoft.kormee.view.activities.SurveyDetailsActivity;
import bd.com.cslsoft.kormee.view.adapters.PastSurveyAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentPastSurvey extends Fragment implements SurveyContractor.SurveyView, PastSurveyAdapter.OnPastSurveyListener {

    private static String TAG = FragmentPastSurvey.class.getName();

    private PastSurveyAdapter pastSurveyAdapter;
    private SurveyContractor.SurveyPresenter surveyPresenter;
    private SharedPrefsHandler sharedPrefsHandler;
    private ProgressDialog progressDialog;

    private AlertDialogManager dialogManager;
    /**
     * Holds the same list the adapter shows. onClickCurrentSurveyItem indexes it by adapter
     * position, so it must be replaced together with the adapter's data.
     */
    private List<PastSurveyListContentItem> mPastSurveyListContentItems;

    private RecyclerView recyclerView;

    public FragmentPastSurvey() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The RecyclerView is kept because initializeGlobalVariable, run later from
        // onActivityCreated, attaches the layout manager and adapter to it.
        View v = inflater.inflate(R.layout.fragment_past_survey, null);
        recyclerView = v.findViewById(R.id.recycler_view);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so recyclerView is already set. It also creates the presenter
        // that onResume and onDestroy call.
        initializeGlobalVariable();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from SurveyDetailsActivity reloads the list.
        // The result comes back through loadPastSurvey.
        surveyPresenter.getPastSurvey();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work for this view once the fragment is gone.
        surveyPresenter.destroy();
    }

    private void initializeGlobalVariable() {
        // The presenter receives this fragment as its SurveyView and reports back through the
        // overridden methods below.
        surveyPresenter = new SurveyPresenter(this);
        mPastSurveyListContentItems = new ArrayList<>();
        dialogManager = new AlertDialogManager(context());

        pastSurveyAdapter = new PastSurveyAdapter(getContext());
        // Taps on rows come back to this fragment as onClickCurrentSurveyItem(position).
        pastSurveyAdapter.setOnPastSurveyListener(FragmentPastSurvey.this);
        // A LinearLayoutManager built from a context alone lays rows out vertically.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(pastSurveyAdapter);

        sharedPrefsHandler = new SharedPrefsHandler(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading.Please wait....");
    }


    @Override
    public void loadCurrentSurvey(boolean isSuccess, List<CurrentSurveyListContentItem> list, String message) {

    }

    /**
     * Only a successful call changes the adapter. A null list on success clears the shown list
     * and the click lookup list. A failure ignores message and shows a fixed alert.
     */
    @Override
    public void loadPastSurvey(boolean isSuccess, List<PastSurveyListContentItem> list, String message) {
        Log.d(TAG, "loadPastSurvey" + list);
        if (isSuccess) {
            if (list != null) {
                pastSurveyAdapter.setDataList(list);
                pastSurveyAdapter.notifyDataSetChanged();
                // The field points at the very list the adapter now holds, so a click position
                // maps to the row that was drawn.
                mPastSurveyListContentItems = list;
            } else {
                // Clearing in place and giving the adapter that same instance leaves both the
                // shown rows and the click lookup empty.
                mPastSurveyListContentItems.clear();
                pastSurveyAdapter.setDataList(mPastSurveyListContentItems);
                pastSurveyAdapter.notifyDataSetChanged();
            }
        } else {
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }

    @Override
    public void onLogout() {
        Intent calledIntent = LoginActivity.getCallingIntent(context());
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so Back from the
        // login screen cannot return here. Finishing the host ends it explicitly as well.
        calledIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(calledIntent);
        getActivity().finish();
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
        // The retry state reuses the progress dialog, and hideRetry dismisses it just as
        // hideLoading does.
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Builds a new handler on each call instead of returning the sharedPrefsHandler field.
        return new SharedPrefsHandler(getContext());
    }

    @Override
    public String activityLifeCycle() {
        // Reports no lifecycle state, so callers always receive null.
        return null;
    }

    @Override
    public void onClickCurrentSurveyItem(int position) {
        // The position comes from PastSurveyAdapter and indexes the list kept in step by
        // loadPastSurvey. For example, tapping the third row gives position 2, which opens the
        // item at index 2.
        PastSurveyListContentItem pastSurveyListContentItem = mPastSurveyListContentItems.get(position);
        if (pastSurveyListContentItem != null) {
            Intent intent = new Intent(getActivity(), SurveyDetailsActivity.class);
            // SurveyDetailsActivity receives the survey id, the survey category as its name, and
            // the RTF content URL.
            intent.putExtra(ExtraKey.SURVEY_ID, pastSurveyListContentItem.getSurveyID());
            intent.putExtra(ExtraKey.SURVEY_NAME, pastSurveyListContentItem.getSurveyCategory());
            intent.putExtra(ExtraKey.SURVEY_URL, pastSurveyListContentItem.getRTFcontentUrl());
            startActivity(intent);
        }
    }
}
