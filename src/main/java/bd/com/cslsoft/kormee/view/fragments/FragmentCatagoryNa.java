/*
 * Displays documents from a DocumentPresenter in a vertical RecyclerView using a
 * DocumentCategory3Adapter and the fragment_catagory_na layout. onCreate builds the presenter with
 * this fragment as its view, onCreateView inflates the layout and wires the list, and each
 * onResume asks for category "1". The answer arrives in loadDocumentListByCategory, which passes
 * the items to the adapter or shows an alert. The remaining callbacks let the presenter show and
 * hide a blocking progress dialog, show toasts and send the user to login.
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
import bd.com.cslsoft.kormee.data.pojo.DocumentsAll;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentListByCategoryContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.DocumentContractor;
import bd.com.cslsoft.kormee.presenter.DocumentPresenter;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.LoginActivity;
import bd.com.cslsoft.kormee.view.adapters.DocumentCategory3Adapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represent to add fragments of the documents
 */
public class FragmentCatagoryNa extends Fragment implements DocumentContractor.DocumentView {

    /**
     * Keys for the arguments that getInstance writes into the Bundle.
     */
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_TYPE = "categoryType";
    private static String ARG_IS_DETAULT = "isDefault";

    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private AlertDialogManager dialogManager;
    private SharedPrefsHandler sharedPrefsHandler;
    private DocumentCategory3Adapter documentCategory3Adapter;
    private DocumentContractor.DocumentPresenter documentPresenter;
    private List<DocumentListByCategoryContentItem> mDocumentListByCategoryContentItemList;

    public FragmentCatagoryNa(){

    }


    /**
     * Stores the category id, type and default flag in a Bundle, sets it on a new FragmentAll and
     * returns that fragment to the caller.
     */
    public static FragmentAll getInstance(String categoryId, String categoryType, boolean isDefault) {
        FragmentAll fragment = new FragmentAll();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString(ARG_CATEGORY_ID, categoryId);
        fragmentBundle.putString(ARG_CATEGORY_TYPE, categoryType);
        fragmentBundle.putBoolean(ARG_IS_DETAULT, isDefault);
        fragment.setArguments(fragmentBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before onResume, which is the first place the presenter is used.
        documentPresenter = new DocumentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the container's layout parameters are not applied to the inflated
        // view.
        View layoutView = inflater.inflate(R.layout.fragment_catagory_na, null);

        recyclerView = layoutView.findViewById(R.id.recycler_view);
        // Needs recyclerView from the line above, because the layout manager and adapter are
        // attached to it.
        initializeGlobalVariable();

        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // nothing to do
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so category "1" is requested each time the fragment becomes
        // visible again.
        documentPresenter.getDocumentListByCategory("1");
    }

    // initialize field variable
    private void initializeGlobalVariable() {
        mDocumentListByCategoryContentItemList = new ArrayList<>();
        dialogManager = new AlertDialogManager(context());
        progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so the dialog stays until hideLoading dismisses it.
        progressDialog.setCancelable(false);
        sharedPrefsHandler = new SharedPrefsHandler(getContext());
        documentCategory3Adapter = new DocumentCategory3Adapter(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(documentCategory3Adapter);
    }

    @Override
    public void loadDocumentListByCategory(boolean status, List<DocumentListByCategoryContentItem> contentItemList, String Message) {
        Log.i(DocumentsAll.class.getName(), "loadDocumentList" + contentItemList);

        // On a false status, the fixed "Data not Found" alert is shown and Message goes unused.
        if (status == true){
            if (contentItemList != null){
                // The kept list collects every successful response, while the adapter is given
                // only the current one; after responses of 3 and then 2 items, the kept list holds
                // 5 and the adapter holds the 2.
                mDocumentListByCategoryContentItemList.addAll(contentItemList);
                documentCategory3Adapter.setDataList(contentItemList);
                documentCategory3Adapter.notifyDataSetChanged();

            }else {
                // For a null list, only the kept list is cleared; the adapter is not refreshed, so
                // the previous rows remain visible.
                mDocumentListByCategoryContentItemList.clear();
            }

        }else {
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }

    @Override
    public void loadDocumentCategory(boolean status, List<DocumentCategoriesContentItem> contentItemList, String Message) {

    }

    @Override
    public void onLogout() {
        // Starts the login screen in a new task with the old task cleared, then finishes the host
        // activity.
        Intent intent = LoginActivity.getCallingIntent(context());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        // Sets the text before each show, so the dialog always carries this message.
        progressDialog.setMessage("Loading...Please Wait...");
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showRetry() {
        // nothing to do
    }

    @Override
    public void hideRetry() {
        // nothing to do
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        // Null when the fragment is detached from its activity.
        return getContext();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a newly built SharedPrefsHandler each time, separate from the field.
        return new SharedPrefsHandler(getContext());
    }

    @Override
    public String activityLifeCycle() {
        return null;
    }
}
