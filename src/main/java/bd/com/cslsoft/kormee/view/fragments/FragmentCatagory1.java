/*
 * Shows a list of documents from a DocumentPresenter in a vertical RecyclerView. The presenter is
 * created in onCreate with this fragment as the view it reports to. The list and its helpers are
 * wired in onCreateView, and each onResume asks the presenter for category "1", so the list is
 * fetched again whenever the fragment returns to the foreground. Results come back through
 * loadDocumentListByCategory, which either feeds the adapter or raises an alert. The presenter
 * drives the progress dialog, toasts and logout through the other view callbacks.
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
import bd.com.cslsoft.kormee.view.adapters.DocumentCategory1Adapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class used to add fragment of the documents
 *
 */
public class FragmentCatagory1 extends Fragment implements DocumentContractor.DocumentView {

    /**
     * Keys under which getInstance stores its three arguments in the Bundle.
     */
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_TYPE = "categoryType";
    private static String ARG_IS_DETAULT = "isDefault";

    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private AlertDialogManager dialogManager;
    private SharedPrefsHandler sharedPrefsHandler;
    private DocumentCategory1Adapter documentsCatagory1Adapter;
    private DocumentContractor.DocumentPresenter documentPresenter;
    private List<DocumentListByCategoryContentItem> mDocumentListByCategoryContentItemList;

    public FragmentCatagory1(){

    }


    /**
     * Packs the category id, type and default flag into a Bundle and sets it as the arguments of a
     * new FragmentAll, which is the object the caller receives.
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
        // Created here, ahead of onCreateView and onResume, so the presenter already exists when
        // onResume first calls it.
        documentPresenter = new DocumentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, any layout parameters the container would supply are not applied to
        // the inflated root.
        View layoutView = inflater.inflate(R.layout.fragment_catagory_1, null);

        recyclerView = layoutView.findViewById(R.id.recycler_view);
        // Must run after findViewById, because initializeGlobalVariable attaches the layout
        // manager and adapter to recyclerView.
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
        // Runs on every resume, so returning to this fragment requests category "1" again instead
        // of reusing the list already loaded.
        documentPresenter.getDocumentListByCategory("1");
    }

    // initialize field variable
    private void initializeGlobalVariable() {
        mDocumentListByCategoryContentItemList = new ArrayList<>();
        // context() returns getContext(), which is non-null here because the fragment is attached
        // while onCreateView runs.
        dialogManager = new AlertDialogManager(context());
        sharedPrefsHandler = new SharedPrefsHandler(getContext());
        progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so the back key cannot close it; it goes away only through hideLoading.
        progressDialog.setCancelable(false);
        documentsCatagory1Adapter = new DocumentCategory1Adapter(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(documentsCatagory1Adapter);
    }



    @Override
    public void loadDocumentListByCategory(boolean status, List<DocumentListByCategoryContentItem> contentItemList, String Message) {
        Log.i(DocumentsAll.class.getName(), "loadDocumentList" + contentItemList);

        // A false status always ends in the fixed "Data not Found" alert; the Message passed by
        // the presenter is not shown.
        if (status == true){
            if (contentItemList != null){
                // The response is first appended to the kept list, and then the field is pointed
                // at contentItemList itself, so afterwards it holds only the latest response; for
                // example, with 2 kept items and a response of 3, addAll gives 5, and the
                // reassignment then leaves the field referring to the 3-item response.
                mDocumentListByCategoryContentItemList.addAll(contentItemList);
                documentsCatagory1Adapter.setDataList(contentItemList);
                documentsCatagory1Adapter.notifyDataSetChanged();
                mDocumentListByCategoryContentItemList = contentItemList;

            }else {
                // A null list with a true status empties the kept list; the adapter is not called,
                // so the rows already shown stay on screen.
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
        // Opens the login screen in a new task and clears the existing task, then finishes the
        // host activity.
        Intent intent = LoginActivity.getCallingIntent(context());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        // The message is set again before each show.
        progressDialog.setMessage("Loading...Please wait");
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
        // getContext() is null once the fragment is detached, so callers reaching this after
        // detach get no context.
        return getContext();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Builds a new SharedPrefsHandler on each call instead of returning the field set in
        // initializeGlobalVariable.
        return new SharedPrefsHandler(getContext());
    }

    @Override
    public String activityLifeCycle() {
        return null;
    }
}
