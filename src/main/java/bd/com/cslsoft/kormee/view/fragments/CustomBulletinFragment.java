/*
 * Shows one bulletin category as a list by filling in CategoryListFragment's hooks. createAdapter
 * builds the CustomBulletinAdapter, requestList passes the category id to a BulletinPresenter, and
 * setDataList swaps a received list into the adapter. The presenter answers through
 * loadBulletinListByCategories, which hands success and list to the base's showList. The presenter
 * and the adapter field must both exist before those hooks run, and a row tap arrives as a
 * position that getItem turns back into an item.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.BullletinContractor;
import bd.com.cslsoft.kormee.presenter.BulletinPresenter;
import bd.com.cslsoft.kormee.view.activities.BulletinDetailsActivity;
import bd.com.cslsoft.kormee.view.adapters.CustomBulletinAdapter;

import java.util.List;

/**
 * One tab of BulletinActivityOld: the bulletins of one category, fetched by its id each time the
 * page resumes. The category name is the bulletin type that decides whether rows show images. A
 * row opens BulletinDetailsActivity with the bulletin's title and content URL.
 */
public class CustomBulletinFragment extends CategoryListFragment<BulletinListContentItem> implements BullletinContractor.BulletinView,
        CustomBulletinAdapter.OnBulletinItemClickListener {

    private static String TAG = CustomBulletinFragment.class.getName();

    private CustomBulletinAdapter customBulletinAdapter;
    private BullletinContractor.BulletinPresenter bulletinPresenter;
    private String mCategoryName;

    /**
     * The framework recreates a fragment through this no-argument constructor, so everything the
     * page needs travels in the arguments Bundle that getInstance fills.
     */
    public CustomBulletinFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments survive recreation, so the category id, name and default flag all go into the
     * Bundle rather than into fields.
     */
    public static CustomBulletinFragment getInstance(String categoryId, String categoryName, boolean isDefault) {
        CustomBulletinFragment fragment = new CustomBulletinFragment();
        Bundle args = categoryArguments(categoryId, categoryName);
        args.putBoolean(ARG_IS_DEFAULT, isDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs getInstance's arguments: with the bare constructor getArguments() is null and this
        // line throws.
        mCategoryName = getArguments().getString(ARG_CATEGORY_NAME);
        // Made here, before onResume asks it for the list.
        bulletinPresenter = new BulletinPresenter(this);
    }

    /**
     * Keeps the adapter in customBulletinAdapter for setDataList, and needs mCategoryName from
     * onCreate as the bulletin type.
     */
    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        customBulletinAdapter = new CustomBulletinAdapter(getContext());
        customBulletinAdapter.setBulletinType(mCategoryName);
        customBulletinAdapter.setOnBulletinItemClickListener(this);
        return customBulletinAdapter;
    }

    @Override
    protected void requestList(String categoryId) {
        bulletinPresenter.getBulletinListByCategoryId(categoryId);
    }

    @Override
    protected void setDataList(List<BulletinListContentItem> dataList) {
        customBulletinAdapter.setDataList(dataList);
        // The whole list is replaced, so every row is redrawn rather than single changes being
        // reported.
        customBulletinAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadBulletinListByCategories(boolean isSuccessful, List<BulletinListContentItem> dataList, String responseMessage) {
        Log.d(TAG, "loadBulletinListByCategories " + dataList);
        showList(isSuccessful, dataList);
    }

    /**
     * This page only ever asks the presenter for one category's bulletins, so a categories reply
     * has nothing to update.
     */
    @Override
    public void loadBulletinCategories(boolean isSuccessful, List<BulletinCategoriesContentItem> bulletinCategoriesContentItemList, String responseMessage) {

    }

    @Override
    public void onClickBulletinItem(int position) {
        BulletinListContentItem item = getItem(position);
        if (item == null) {
            return;
        }
        Intent callingIntent = BulletinDetailsActivity.getCallingIntent(getContext());
        // Plain keys "name" and "url" are used here, unlike the ExtraKey constants of the document
        // page, so the details screen must read these two.
        callingIntent.putExtra("name", item.getBulletinTitle());
        callingIntent.putExtra("url", item.getRTFcontentUrl());
        startActivity(callingIntent);
    }
}
