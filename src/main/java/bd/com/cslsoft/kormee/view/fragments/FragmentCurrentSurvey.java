/*
 * Lists the current surveys from a SurveyPresenter and opens a survey's details when a row is
 * tapped. The views are found in onCreateView, but the presenter, adapter and helpers are built in
 * onActivityCreated, which runs before onResume, where getCurrentSurvey is requested each time the
 * fragment returns. The presenter answers through loadCurrentSurvey, which keeps the same list it
 * gives the adapter. Because of this, a tap position from the adapter can index
 * mCurrentSurveyListContentItemList in onClickCurrentSurveyItem. onDestroy releases the presenter.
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
import bd.com.cslsoft.kormee.view.adapters.CurrentSurveyAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class used to add fragment in the current survey
 *
 */
public class FragmentCurrentSurvey extends Fragment implements SurveyContractor.SurveyView, CurrentSurveyAdapter.OnCurrentSurveyListener {

    private static String TAG = FragmentCurrentSurvey.class.getName();
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private CurrentSurveyAdapter currentSurveyAdapter;
    private SharedPrefsHandler sharedPrefsHandler;
    private AlertDialogManager dialogManager;
    /**
     * Same list object the adapter was last given, so adapter positions index into it directly.
     */
    private List<CurrentSurveyListContentItem> mCurrentSurveyListContentItemList;
    private SurveyContractor.SurveyPresenter surveyPresenter;

    public FragmentCurrentSurvey() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        View layoutView = inflater.inflate(R.layout.fragment_current_survey, null);
        recyclerView = layoutView.findViewById(R.id.recycler_view);
        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has set recyclerView, which initializeGlobalVariable needs, and
        // before onResume, which needs surveyPresenter.
        initializeGlobalVariable();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the current surveys on every resume, so the list is fetched again each time the
        // fragment comes back.
        surveyPresenter.getCurrentSurvey();
    }

    // for initialize the global variables
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initializeGlobalVariable, once the fragment is
        // finished.
        surveyPresenter.destroy();
    }

    private void initializeGlobalVariable() {

        surveyPresenter = new SurveyPresenter(this);
        mCurrentSurveyListContentItemList = new ArrayList<>();
        dialogManager = new AlertDialogManager(context());
        currentSurveyAdapter = new CurrentSurveyAdapter(getContext());

        // Registers this fragment so that row taps arrive in onClickCurrentSurveyItem.
        currentSurveyAdapter.setOnCurrentSurveyClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(currentSurveyAdapter);
        sharedPrefsHandler = new SharedPrefsHandler(getContext());
        // setCancelable is not called here, unlike the document fragments, so this dialog keeps
        // the platform default.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading.Please wait....");
    }


    @Override
    public void onLogout() {
        // Opens the login screen in a new task, clears the old one and finishes the host activity.
        Intent intent = LoginActivity.getCallingIntent(context());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
        // Retry is shown with the same progress dialog as loading.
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
    public SharedPrefsHandler sharedPrefsHandler(){
        // Builds a new SharedPrefsHandler per call instead of returning the field.
        return new SharedPrefsHandler(getContext());
    }

    @Override
    public void loadPastSurvey(boolean status, List<PastSurveyListContentItem> contentItemList, String message) {

    }

    /**
     * If status is false, a fixed alert is shown. If status is true and the list is null, the kept
     * list is cleared and the adapter is refreshed with it.
     */
    @Override
    public void loadCurrentSurvey(boolean status, List<CurrentSurveyListContentItem> contentItemList, String message) {
        Log.d(TAG, "loadCurrentSurvey" + contentItemList);
        if (status == true){
            if (contentItemList != null){
                // The field and the adapter now share this list, which keeps click positions in
                // step with the rows shown; for example, tapping the third row passes position 2
                // and reads the third item of the same list.
                this.mCurrentSurveyListContentItemList = contentItemList;
                currentSurveyAdapter.setDataList(contentItemList);
                currentSurveyAdapter.notifyDataSetChanged();

            }else {
                // Clearing the kept list also empties the list the adapter holds, because both
                // refer to the same object after a previous successful load.
                mCurrentSurveyListContentItemList.clear();
                currentSurveyAdapter.setDataList(mCurrentSurveyListContentItemList);
                currentSurveyAdapter.notifyDataSetChanged();
            }

        }else {
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }

    }

    @Override
    public void onClickCurrentSurveyItem(int position) {
        // Assumes the position came from the current adapter data; a position beyond the kept
        // list's size makes get throw.
        CurrentSurveyListContentItem itemList = mCurrentSurveyListContentItemList.get(position);
        if (itemList != null){
            Intent intent = new Intent(getActivity(), SurveyDetailsActivity.class);
            intent.putExtra(ExtraKey.SURVEY_ID, itemList.getSurveyID());
            // The survey category is passed under the SURVEY_NAME key, so the details screen
            // receives the category as the survey's name.
            intent.putExtra(ExtraKey.SURVEY_NAME, itemList.getSurveyCategory());
            intent.putExtra(ExtraKey.SURVEY_URL, itemList.getRTFcontentUrl());
            startActivity(intent);
        }
    }

    @Override
    public String activityLifeCycle() {
        return null;
    }
}
