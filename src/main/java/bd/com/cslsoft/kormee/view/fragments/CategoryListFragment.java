package bd.com.cslsoft.kormee.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.LoginActivity;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the pages that list the entries of one category: CustomBulletinFragment,
 * CustomDocumentFragment (and FragmentAll) and AdviceCategoryCustomFragment. The category id comes
 * from the arguments under "categoryId", and the list is fetched each time the page resumes.
 * Subclasses supply the adapter, the request and what a tapped row opens; the view methods their
 * contractors share (busy dialog, messages, logout) are here.
 */
public abstract class CategoryListFragment<T> extends Fragment implements BaseView {

    /**
     * Keys under which the getInstance methods store their arguments.
     */
    protected static String ARG_CATEGORY_ID = "categoryId";
    protected static String ARG_CATEGORY_NAME = "categoryName";
    protected static String ARG_IS_DEFAULT = "isDefault";

    private RecyclerView recyclerView;
    private TextView tvNoRecordFound;
    private ProgressDialog progressDialog;
    private List<T> mDataList;
    private String mCategoryId;

    /**
     * Arguments naming the category of a page.
     */
    protected static Bundle categoryArguments(String categoryId, String categoryName) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        return args;
    }

    /**
     * Subclasses make their presenter here, after this call, before onResume asks it for the list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryId = getArguments().getString(ARG_CATEGORY_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvNoRecordFound = view.findViewById(R.id.tv_no_record_found);
        initializeGlobalVariable();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked on every resume, so coming back to the page fetches the list again.
        requestList(mCategoryId);
    }

    private void initializeGlobalVariable() {
        mDataList = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading.Please wait....");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(createAdapter());
    }

    /**
     * The rows' adapter, made once the page's views exist.
     */
    protected abstract RecyclerView.Adapter<?> createAdapter();

    /**
     * Asks the presenter for the category's list; the subclass hands the reply to showList.
     */
    protected abstract void requestList(String categoryId);

    /**
     * Gives the list to the adapter and redraws the rows.
     */
    protected abstract void setDataList(List<T> dataList);

    /**
     * A failure or an empty list shows the no-record notice in place of the rows.
     */
    protected void showList(boolean isSuccessful, List<T> dataList) {
        if (isSuccessful && dataList != null) {
            mDataList = dataList;
        } else {
            mDataList = new ArrayList<>();
        }
        // The adapter keeps this same list, so a tapped position indexes it directly.
        setDataList(mDataList);
        tvNoRecordFound.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The entry of a tapped row, or null for NO_POSITION (-1), which comes from a row that is
     * being removed.
     */
    protected T getItem(int position) {
        return position < 0 ? null : mDataList.get(position);
    }

    /**
     * The view methods the three pages share: the busy dialog, messages and the way to login.
     */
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
