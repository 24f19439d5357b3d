/*
 * Lists one advice category's documents as a CategoryListFragment page. onCreate makes the
 * presenter, and the base class builds the adapter through createAdapter and calls requestList on
 * every resume. The presenter answers through loadAdviceListByCategoryId, which passes the reply
 * to showList. A row tap arrives as a position, getItem maps it to the entry shown there, and that
 * entry's document id, title and content URL are sent to AdviceShowRTFActivity.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceCategoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceListByCategoryIdContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.AdviceCategoryContractor;
import bd.com.cslsoft.kormee.presenter.AdviceCategoryPresenter;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.view.activities.AdviceShowRTFActivity;
import bd.com.cslsoft.kormee.view.adapters.AdviceCategoryCustomAdapter;

import java.util.List;

/**
 * One tab of AdviceCategoryActivity: the advice documents of one category, fetched by its id each
 * time the page resumes. A row opens the document's text in AdviceShowRTFActivity.
 */
public class AdviceCategoryCustomFragment extends CategoryListFragment<AdviceListByCategoryIdContentItem> implements AdviceCategoryContractor.AdviceCategoryView,
        AdviceCategoryCustomAdapter.OnAdviceCategoryItemClickListener {

    private static String TAG = AdviceCategoryCustomFragment.class.getName();

    private AdviceCategoryCustomAdapter adviceCategoryCustomAdapter;
    private AdviceCategoryContractor.AdviceCategoryPresenter adviceCategoryPresenter;

    public AdviceCategoryCustomFragment() {
        // Required empty public constructor
    }

    /**
     * The id and name go under the base class's argument keys, so the base onCreate reads the
     * category id without any help from this class.
     */
    public static AdviceCategoryCustomFragment getInstance(String categoryId, String categoryName) {
        AdviceCategoryCustomFragment fragment = new AdviceCategoryCustomFragment();
        fragment.setArguments(categoryArguments(categoryId, categoryName));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base call comes first because it reads the category id from the arguments.
        super.onCreate(savedInstanceState);
        // Made here, before onResume asks it for the list.
        adviceCategoryPresenter = new AdviceCategoryPresenter(this);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // Kept in a field because setDataList later hands each new list to this same adapter.
        // Registering this fragment as the listener routes row taps to onClickAdviceCategoryItem.
        adviceCategoryCustomAdapter = new AdviceCategoryCustomAdapter(getContext());
        adviceCategoryCustomAdapter.setOnAdviceCategoryItemClickListener(this);
        return adviceCategoryCustomAdapter;
    }

    @Override
    protected void requestList(String categoryId) {
        adviceCategoryPresenter.getAdviceListByCategoryId(categoryId);
    }

    /**
     * The adapter redraws its rows itself.
     */
    @Override
    protected void setDataList(List<AdviceListByCategoryIdContentItem> dataList) {
        adviceCategoryCustomAdapter.setDataList(dataList);
    }

    @Override
    public void loadAdviceListByCategoryId(boolean isSuccessful, List<AdviceListByCategoryIdContentItem> contentItemList, String responseMessage) {
        Log.d(TAG, "loadAdviceListByCategoryId " + contentItemList);
        // A failed reply or a null list shows as an empty list with the no-record notice, and
        // responseMessage is not shown to the user.
        showList(isSuccessful, contentItemList);
    }

    @Override
    public void loadAdviceCategoryList(boolean isSuccessful, List<AdviceCategoryListContentItem> contentItemList, String responseMessage) {

    }

    @Override
    public void onClickAdviceCategoryItem(int pos) {
        AdviceListByCategoryIdContentItem item = getItem(pos);
        // A negative position gives null, so a tap on a row that is being removed opens nothing.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), AdviceShowRTFActivity.class);
        // The document's id, title and RTF content URL are passed under the ExtraKey advice
        // entries.
        intent.putExtra(ExtraKey.ADVICE_CATEGORY_LIST_ID, item.getDocumentID());
        intent.putExtra(ExtraKey.ADVICE_CATEGORY_NAME, item.getDocumentTitle());
        intent.putExtra(ExtraKey.ADVICE_CATEGORY_URL, item.getRTFcontentUrl());
        startActivity(intent);
    }
}
