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
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.BullletinContractor;
import bd.com.cslsoft.kormee.presenter.BulletinPresenter;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.BulletinDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.LoginActivity;
import bd.com.cslsoft.kormee.view.adapters.CustomBulletinAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of BulletinActivityOld: the bulletins of one category, fetched by its id each time the
 * page resumes. The category name is the bulletin type that decides whether rows show images. A
 * row opens BulletinDetailsActivity with the bulletin's title and content URL.
 */
public class CustomBulletinFragment extends Fragment implements BullletinContractor.BulletinView,
        CustomBulletinAdapter.OnBulletinItemClickListener {

    private static String TAG = CustomBulletinFragment.class.getName();
    /**
     * Keys under which getInstance stores its arguments.
     */
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_NAME = "categoryName";
    private static String ARG_IS_DEFAULT = "isDefault";

    private RecyclerView recyclerView;
    private TextView tvNoRecordFound;
    private ProgressDialog progressDialog;
    private CustomBulletinAdapter customBulletinAdapter;
    private BullletinContractor.BulletinPresenter bulletinPresenter;
    private List<BulletinListContentItem> mBulletinListContentItems;
    private String mCategoryId;
    private String mCategoryName;

    public CustomBulletinFragment() {
        // Required empty public constructor
    }

    public static CustomBulletinFragment getInstance(String categoryId, String categoryName, boolean isDefault) {
        CustomBulletinFragment fragment = new CustomBulletinFragment();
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
        mCategoryName = getArguments().getString(ARG_CATEGORY_NAME);
        // Made here, before onResume asks it for the list.
        bulletinPresenter = new BulletinPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_bulletin, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvNoRecordFound = view.findViewById(R.id.tv_no_record_found);
        initializeGlobalVariable();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked on every resume, so coming back to the page fetches the list again.
        bulletinPresenter.getBulletinListByCategoryId(mCategoryId);
    }

    private void initializeGlobalVariable() {
        mBulletinListContentItems = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading.Please wait....");

        customBulletinAdapter = new CustomBulletinAdapter(getContext());
        customBulletinAdapter.setBulletinType(mCategoryName);
        customBulletinAdapter.setOnBulletinItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(customBulletinAdapter);
    }

    /**
     * A failure or an empty list shows the no-record notice in place of the rows.
     */
    @Override
    public void loadBulletinListByCategories(boolean isSuccessful, List<BulletinListContentItem> dataList, String responseMessage) {
        Log.d(TAG, "loadBulletinListByCategories " + dataList);
        if (isSuccessful && dataList != null) {
            mBulletinListContentItems = dataList;
        } else {
            mBulletinListContentItems = new ArrayList<>();
        }
        // The adapter keeps this same list, so a tapped position indexes it directly.
        customBulletinAdapter.setDataList(mBulletinListContentItems);
        customBulletinAdapter.notifyDataSetChanged();
        tvNoRecordFound.setVisibility(mBulletinListContentItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadBulletinCategories(boolean isSuccessful, List<BulletinCategoriesContentItem> bulletinCategoriesContentItemList, String responseMessage) {

    }

    @Override
    public void onClickBulletinItem(int position) {
        // NO_POSITION (-1) comes from a row that is being removed.
        if (position < 0) {
            return;
        }
        BulletinListContentItem item = mBulletinListContentItems.get(position);
        Intent callingIntent = BulletinDetailsActivity.getCallingIntent(getContext());
        callingIntent.putExtra("name", item.getBulletinTitle());
        callingIntent.putExtra("url", item.getRTFcontentUrl());
        startActivity(callingIntent);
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
