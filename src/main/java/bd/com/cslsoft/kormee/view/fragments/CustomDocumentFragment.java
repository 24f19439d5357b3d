package bd.com.cslsoft.kormee.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentListByCategoryContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.DocumentContractor;
import bd.com.cslsoft.kormee.presenter.DocumentPresenter;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.DocumentDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.LoginActivity;
import bd.com.cslsoft.kormee.view.adapters.CustomDocumentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of DocumentsActivity: the documents of one category, fetched by its id each time the
 * page resumes. A row opens the document in DocumentDetailsActivity, titled with its title.
 */
public class CustomDocumentFragment extends Fragment implements DocumentContractor.DocumentView,
        CustomDocumentAdapter.OnDocumentItemClickListener {

    private static String TAG = CustomDocumentFragment.class.getName();
    /**
     * Keys under which getInstance stores its arguments.
     */
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_NAME = "categoryName";
    private static String ARG_IS_DEFAULT = "isDefault";

    private RecyclerView recyclerView;
    private TextView tvNoRecordFound;
    private ProgressDialog progressDialog;
    private CustomDocumentAdapter customDocumentAdapter;
    private DocumentContractor.DocumentPresenter documentPresenter;
    private List<DocumentListByCategoryContentItem> mDocumentListByCategoryContentItems;
    private String mCategoryId;

    public CustomDocumentFragment() {
        // Required empty public constructor
    }

    public static CustomDocumentFragment getInstance(String categoryId, String categoryName, boolean isDefault) {
        CustomDocumentFragment fragment = new CustomDocumentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        args.putBoolean(ARG_IS_DEFAULT, isDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryId = getArguments().getString(ARG_CATEGORY_ID);
        // Made here, before onResume asks it for the list.
        documentPresenter = new DocumentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_document, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvNoRecordFound = view.findViewById(R.id.tv_no_record_found);
        initializeGlobalVariable();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked on every resume, so coming back to the page fetches the list again.
        documentPresenter.getDocumentListByCategory(mCategoryId);
    }

    private void initializeGlobalVariable() {
        mDocumentListByCategoryContentItems = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading.Please wait....");

        customDocumentAdapter = new CustomDocumentAdapter(getContext());
        customDocumentAdapter.setOnDocumentItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(customDocumentAdapter);
    }

    /**
     * A failure or an empty list shows the no-record notice in place of the rows.
     */
    @Override
    public void loadDocumentListByCategory(boolean isSuccessful, List<DocumentListByCategoryContentItem> documentListByCategoryContentItemList, String responseMessage) {
        Log.d(TAG, "loadDocumentListByCategory " + documentListByCategoryContentItemList);
        if (isSuccessful && documentListByCategoryContentItemList != null) {
            mDocumentListByCategoryContentItems = documentListByCategoryContentItemList;
        } else {
            mDocumentListByCategoryContentItems = new ArrayList<>();
        }
        // The adapter keeps this same list, so a tapped position indexes it directly.
        customDocumentAdapter.setDataList(mDocumentListByCategoryContentItems);
        customDocumentAdapter.notifyDataSetChanged();
        tvNoRecordFound.setVisibility(mDocumentListByCategoryContentItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDocumentCategory(boolean isSuccessful, List<DocumentCategoriesContentItem> documentCategoriesContentItemList, String responseMessage) {

    }

    @Override
    public void onClickDocumentItem(int position) {
        // NO_POSITION (-1) comes from a row that is being removed.
        if (position < 0) {
            return;
        }
        DocumentListByCategoryContentItem item = mDocumentListByCategoryContentItems.get(position);
        Intent intent = new Intent(getActivity(), DocumentDetailsActivity.class);
        intent.putExtra(ExtraKey.DEPARTMENT_NAME, item.getDocumentTitle());
        intent.putExtra(ExtraKey.DOCUMENT_URL, item.getDocumentUrl());
        startActivity(intent);
    }

    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(getContext());
        // Clears the back stack, so Back from login cannot return here.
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
        return getContext();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(getContext());
    }

    @Override
    public String activityLifeCycle() {
        return null;
    }
}
