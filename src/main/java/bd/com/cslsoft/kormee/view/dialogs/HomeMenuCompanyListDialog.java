/*
 * Shows a bottom sheet of companies and sends the tapped company's name to the host immediately.
 * setupDialog builds the adapter and registers this dialog for row taps. Afterwards,
 * onActivityCreated fills the list with three fixed entries through prepareData, which relies on
 * that adapter already existing. prepareData and setData each set companyLists and the adapter's
 * data together, so a tapped position indexes the same entry in both. Cancel only dismisses the
 * sheet, and Done gets no handler here.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.CompanyList;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.SelectCompanyItemListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuCompanyListDialog extends BottomSheetDialogFragment implements SelectCompanyItemListAdapter.OnCompanySelectListener {

    private static String TAG = HomeMenuCompanyListDialog.class.getName();
    private RecyclerView recyclerView;
    private Button btnCancel;
    private Button btnDone;
    private OnItemClickListener onItemClickListener;
    private SelectCompanyItemListAdapter selectCompanyItemListAdapter;
    private List<CompanyList> companyLists;
    private SharedPrefsHandler sharedPrefsHandler;
    private String companyName;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces any list stored earlier by setData, so prepareData's three entries start from
        // an empty list rather than being appended.
        companyLists = new ArrayList<>();

        prepareData();
    }

    private void prepareData() {
        // Only the first entry is built with the flag set to true; the other two use false.
        CompanyList companyList = new CompanyList(1, "Company 1",true);
        companyLists.add(companyList);
        companyList = new CompanyList(2, "Company 2", false);
        companyLists.add(companyList);
        companyList = new CompanyList(3, "Company 3", false);
        companyLists.add(companyList);

        // Passes the very list the dialog keeps, so onSelectCompany resolves positions against
        // these entries. For example, position 1 yields "Company 2".
        selectCompanyItemListAdapter.setData(companyLists);
        selectCompanyItemListAdapter.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onCompanyName(String companyName);
    }



    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_home_menu_company_list, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        // Cancel closes the sheet without calling onItemClickListener.
        view.findViewById(R.id.cancelButton).setOnClickListener(clickedView -> getDialog().dismiss());

        recyclerView = view.findViewById(R.id.rcvCompanyList);
        btnCancel = view.findViewById(R.id.cancelButton);
        btnDone = view.findViewById(R.id.doneButton);

        selectCompanyItemListAdapter = new SelectCompanyItemListAdapter(getContext());
        // The adapter reports taps to onSelectCompany through this registration.
        selectCompanyItemListAdapter.setOnItemsSelectStateListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectCompanyItemListAdapter);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be called after setupDialog, because the adapter is created there. This only updates
     * the adapter and companyLists, which onSelectCompany reads names from.
     */
    public void setData(List<CompanyList> companyListList){
        companyLists = companyListList;
        selectCompanyItemListAdapter.setData(companyListList);
    }

    @Override
    public void onSelectCompany(int position) {
        // Each tap sends the name at once and leaves the sheet open. The position must lie within
        // companyLists, and onItemClickListener must be set before the first tap.
        companyName = companyLists.get(position).getCompanyName();
        onItemClickListener.onCompanyName(companyName);
    }
}
