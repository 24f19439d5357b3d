/*
 * Lists documents from a DocumentPresenter in a vertical RecyclerView backed by a
 * DocumentCategory2Adapter. The presenter is built in onCreate, views and helpers are set up in
 * onCreateView, and every onResume requests category "1" again. The presenter answers through
 * loadDocumentListByCategory and drives the progress dialog, retry state, toasts and logout
 * through the other view callbacks. Loaded items accumulate in a kept list that is never reset
 * between resumes.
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
import bd.com.cslsoft.kormee.view.adapters.DocumentCategory2Adapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represent fragment of the documents
 */
public class FragmentCatagory2 extends Fragment implements DocumentContractor.DocumentView {

    /**
     * Bundle keys for the arguments that getInstance stores.
     */
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_TYPE = "categoryType";
    private static String ARG_IS_DETAULT = "isDefault";

    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private AlertDialogManager dialogManager;
    private SharedPrefsHandler sharedPrefsHandler;
    private DocumentCategory2Adapter documentsCatagory2Adapter;
    private DocumentContractor.DocumentPresenter documentPresenter;
    private List<DocumentListByCategoryContentItem> mDocumentListByCategoryContentItemList;


    public FragmentCatagory2(){

    }


    /**
     * Puts the category id, type and default flag into a Bundle, attaches it to a new FragmentAll
     * and returns that fragment.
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
        // The presenter holds this fragment as its view; it must exist before onResume, which
        // calls it.
        documentPresenter = new DocumentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        View layoutView = inflater.inflate(R.layout.fragment_catagory_2, null);

        recyclerView = layoutView.findViewById(R.id.recycler_view);
        // Depends on recyclerView having been found on the line above, since the adapter and
        // layout manager are attached to it.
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
        // Each resume triggers a new request for category "1", so the list is fetched every time
        // the fragment comes back.
        documentPresenter.getDocumentListByCategory("1");
    }

    // initialize field variable
    private void initializeGlobalVariable() {
        mDocumentListByCategoryContentItemList = new ArrayList<>();
        dialogManager = new AlertDialogManager(context());
        progressDialog = new ProgressDialog(getContext());
        // Cannot be cancelled by the user; only hideLoading or hideRetry dismisses it.
        progressDialog.setCancelable(false);
        sharedPrefsHandler = new SharedPrefsHandler(getContext());
        documentsCatagory2Adapter = new DocumentCategory2Adapter(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(documentsCatagory2Adapter);

    }




    @Override
    public void loadDocumentListByCategory(boolean status, List<DocumentListByCategoryContentItem> contentItemList, String Message) {
        Log.i(DocumentsAll.class.getName(), "loadDocumentList" + contentItemList);

        // A false status shows the fixed "Data not Found" alert and ignores Message.
        if (status == true){
            if (contentItemList != null){
                // addAll appends to the kept list on every successful response, so it grows across
                // reloads; two resumes that each return 4 items leave it with 8, while the adapter
                // only receives the latest 4.
                mDocumentListByCategoryContentItemList.addAll(contentItemList);
                documentsCatagory2Adapter.setDataList(contentItemList);
                documentsCatagory2Adapter.notifyDataSetChanged();

            }else {
                // A null list with a true status clears the kept list without touching the
                // adapter, so the rows on screen are left as they were.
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
        // Opens the login screen in a fresh task, clearing the existing task, and then finishes
        // the host activity.
        Intent intent = LoginActivity.getCallingIntent(context());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        // No message is set on this dialog, so it shows without text.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showRetry() {
        // The retry state reuses the same progress dialog as loading, so showRetry and showLoading
        // look the same to the user.
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        // Returns null when the fragment is not attached.
        return getContext();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Each call creates a new SharedPrefsHandler rather than returning the field.
        return new SharedPrefsHandler(getContext());
    }

    @Override
    public String activityLifeCycle() {
        return null;
    }
}
