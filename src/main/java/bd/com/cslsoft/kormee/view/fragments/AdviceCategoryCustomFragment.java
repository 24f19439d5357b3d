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
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceCategoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceListByCategoryIdContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.AdviceCategoryContractor;
import bd.com.cslsoft.kormee.presenter.AdviceCategoryPresenter;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.AdviceShowRTFActivity;
import bd.com.cslsoft.kormee.view.activities.LoginActivity;
import bd.com.cslsoft.kormee.view.adapters.AdviceCategoryCustomAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of AdviceCategoryActivity: the advice documents of one category, fetched by its id each
 * time the page resumes. A row opens the document's text in AdviceShowRTFActivity.
 */
public class AdviceCategoryCustomFragment extends Fragment implements AdviceCategoryContractor.AdviceCategoryView,
        AdviceCategoryCustomAdapter.OnAdviceCategoryItemClickListener {

    private static String TAG = AdviceCategoryCustomFragment.class.getName();
    /**
     * Keys under which getInstance stores its arguments.
     */
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_NAME = "categoryName";

    private RecyclerView recyclerView;
    private TextView tvNoRecordFound;
    private ProgressDialog progressDialog;
    private AdviceCategoryCustomAdapter adviceCategoryCustomAdapter;
    private AdviceCategoryContractor.AdviceCategoryPresenter adviceCategoryPresenter;
    private List<AdviceListByCategoryIdContentItem> mAdviceListByCategoryIdContentItems;
    private String mCategoryId;

    public AdviceCategoryCustomFragment() {
        // Required empty public constructor
    }

    public static AdviceCategoryCustomFragment getInstance(String categoryId, String categoryName) {
        AdviceCategoryCustomFragment fragment = new AdviceCategoryCustomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryId = getArguments().getString(ARG_CATEGORY_ID);
        // Made here, before onResume asks it for the list.
        adviceCategoryPresenter = new AdviceCategoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advice_category_custom, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvNoRecordFound = view.findViewById(R.id.tv_no_record_found);
        initializeGlobalVariable();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked on every resume, so coming back to the page fetches the list again.
        adviceCategoryPresenter.getAdviceListByCategoryId(mCategoryId);
    }

    private void initializeGlobalVariable() {
        mAdviceListByCategoryIdContentItems = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading.Please wait....");

        adviceCategoryCustomAdapter = new AdviceCategoryCustomAdapter(getContext());
        adviceCategoryCustomAdapter.setOnAdviceCategoryItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adviceCategoryCustomAdapter);
    }

    /**
     * A failure or an empty list shows the no-record notice in place of the rows.
     */
    @Override
    public void loadAdviceListByCategoryId(boolean isSuccessful, List<AdviceListByCategoryIdContentItem> contentItemList, String responseMessage) {
        Log.d(TAG, "loadAdviceListByCategoryId " + contentItemList);
        if (isSuccessful && contentItemList != null) {
            mAdviceListByCategoryIdContentItems = contentItemList;
        } else {
            mAdviceListByCategoryIdContentItems = new ArrayList<>();
        }
        // The adapter keeps this same list, so a tapped position indexes it directly.
        adviceCategoryCustomAdapter.setDataList(mAdviceListByCategoryIdContentItems);
        tvNoRecordFound.setVisibility(mAdviceListByCategoryIdContentItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadAdviceCategoryList(boolean isSuccessful, List<AdviceCategoryListContentItem> contentItemList, String responseMessage) {

    }

    @Override
    public void onClickAdviceCategoryItem(int pos) {
        // NO_POSITION (-1) comes from a row that is being removed.
        if (pos < 0) {
            return;
        }
        AdviceListByCategoryIdContentItem item = mAdviceListByCategoryIdContentItems.get(pos);
        Intent intent = new Intent(getActivity(), AdviceShowRTFActivity.class);
        intent.putExtra(ExtraKey.ADVICE_CATEGORY_LIST_ID, item.getDocumentID());
        intent.putExtra(ExtraKey.ADVICE_CATEGORY_NAME, item.getDocumentTitle());
        intent.putExtra(ExtraKey.ADVICE_CATEGORY_URL, item.getRTFcontentUrl());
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
