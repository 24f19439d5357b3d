/*
 * Shows one document category as a list through CategoryListFragment's hooks. createAdapter builds
 * a CustomDocumentAdapter with this fragment as click listener, requestList asks a
 * DocumentPresenter for the category, and setDataList swaps the answer in. The presenter replies
 * through loadDocumentListByCategory, which passes success and list to the base's showList.
 * FragmentAll extends this class and replaces only createAdapter and setDataList, so it keeps the
 * presenter path, but its adapter is not given this fragment as listener.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentListByCategoryContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.DocumentContractor;
import bd.com.cslsoft.kormee.presenter.DocumentPresenter;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.view.activities.DocumentDetailsActivity;
import bd.com.cslsoft.kormee.view.adapters.CustomDocumentAdapter;

import java.util.List;

/**
 * One tab of DocumentsActivity: the documents of one category, fetched by its id each time the
 * page resumes. A row opens the document in DocumentDetailsActivity, titled with its title.
 */
public class CustomDocumentFragment extends CategoryListFragment<DocumentListByCategoryContentItem> implements DocumentContractor.DocumentView,
        CustomDocumentAdapter.OnDocumentItemClickListener {

    private static String TAG = CustomDocumentFragment.class.getName();

    private CustomDocumentAdapter customDocumentAdapter;
    private DocumentContractor.DocumentPresenter documentPresenter;

    /**
     * The framework recreates a fragment through this no-argument constructor, which is why
     * getInstance puts the category into the arguments Bundle.
     */
    public CustomDocumentFragment() {
        // Required empty public constructor
    }

    public static CustomDocumentFragment getInstance(String categoryId, String categoryName, boolean isDefault) {
        CustomDocumentFragment fragment = new CustomDocumentFragment();
        Bundle args = categoryArguments(categoryId, categoryName);
        args.putBoolean(ARG_IS_DEFAULT, isDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made here, before onResume asks it for the list.
        documentPresenter = new DocumentPresenter(this);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The field is what setDataList fills, so a subclass that returns another adapter must
        // also override setDataList, as FragmentAll does.
        customDocumentAdapter = new CustomDocumentAdapter(getContext());
        customDocumentAdapter.setOnDocumentItemClickListener(this);
        return customDocumentAdapter;
    }

    @Override
    protected void requestList(String categoryId) {
        documentPresenter.getDocumentListByCategory(categoryId);
    }

    @Override
    protected void setDataList(List<DocumentListByCategoryContentItem> dataList) {
        customDocumentAdapter.setDataList(dataList);
        customDocumentAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDocumentListByCategory(boolean isSuccessful, List<DocumentListByCategoryContentItem> documentListByCategoryContentItemList, String responseMessage) {
        Log.d(TAG, "loadDocumentListByCategory " + documentListByCategoryContentItemList);
        // The response message is not passed on; only success and list reach showList.
        showList(isSuccessful, documentListByCategoryContentItemList);
    }

    /**
     * This page only asks the presenter for one category's documents, so a categories reply has
     * nothing to update.
     */
    @Override
    public void loadDocumentCategory(boolean isSuccessful, List<DocumentCategoriesContentItem> documentCategoriesContentItemList, String responseMessage) {

    }

    @Override
    public void onClickDocumentItem(int position) {
        DocumentListByCategoryContentItem item = getItem(position);
        if (item == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), DocumentDetailsActivity.class);
        // The title goes under ExtraKey.DEPARTMENT_NAME and the URL under ExtraKey.DOCUMENT_URL;
        // DocumentDetailsActivity has to read those same keys.
        intent.putExtra(ExtraKey.DEPARTMENT_NAME, item.getDocumentTitle());
        intent.putExtra(ExtraKey.DOCUMENT_URL, item.getDocumentUrl());
        startActivity(intent);
    }
}
