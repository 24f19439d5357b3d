/*
 * Presents the grievance types in a bottom sheet and tells the host which row was chosen.
 * setupDialog inflates the shared list layout, wires Cancel and Done, and loads any list already
 * stored by setData. Taps arrive via onGrievanceTypeItemClick and overwrite mSelectedPosition.
 * Done then dismisses the sheet and sends that index to onGetGrievanceType, and Cancel dismisses
 * it and calls cancelGrievanceTypeListDialog. The host must register a listener first, because
 * both buttons call it unconditionally.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceTypesContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.RaisedGrievanceContractor;
import bd.com.cslsoft.kormee.view.adapters.SelectDefaultGrievanceTypeItemListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class GrievanceTypeListDialog extends BottomSheetDialogFragment implements SelectDefaultGrievanceTypeItemListAdapter.GrievanceTypeSelectListener {

    private RecyclerView recyclerView;
    private Button btnCancel;
    private Button btnDone;
    private List<GrievanceTypesContentItem> mGrievanceTypesContentItems;
    private OnItemClickListener onItemClickListener;
    private SelectDefaultGrievanceTypeItemListAdapter selectDefaultGrievanceTypeItemListAdapter;
    private RaisedGrievanceContractor.RaisedGrievancePresenter raisedGrievancePresenter;
    /**
     * Holds the most recent tapped row, starting at 0. It is not cleared on dismiss or in
     * setupDialog.
     */
    private int mSelectedPosition = 0;

    public interface OnItemClickListener {
        void onGetGrievanceType(int grievanceType);
        void cancelGrievanceTypeListDialog();
    }



    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_company_list, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        view.findViewById(R.id.cancelButton).setOnClickListener(clickedView -> {
            getDialog().dismiss();
            onItemClickListener.cancelGrievanceTypeListDialog();
        });
        // Dismissing happens before the callback, so the host is notified while the sheet is
        // already closing.
        view.findViewById(R.id.doneButton).setOnClickListener(clickedView -> {
            getDialog().dismiss();
            onItemClickListener.onGetGrievanceType(mSelectedPosition);
        });

        recyclerView = view.findViewById(R.id.rcvCompanyList);
        btnCancel = view.findViewById(R.id.cancelButton);
        btnDone = view.findViewById(R.id.doneButton);

        selectDefaultGrievanceTypeItemListAdapter = new SelectDefaultGrievanceTypeItemListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectDefaultGrievanceTypeItemListAdapter);

        // Covers the case where setData ran before the adapter existed. An empty list is not
        // forwarded.
        if (mGrievanceTypesContentItems != null && !mGrievanceTypesContentItems.isEmpty()){
            selectDefaultGrievanceTypeItemListAdapter.setData(mGrievanceTypesContentItems);
            selectDefaultGrievanceTypeItemListAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onGrievanceTypeItemClick(int position) {
        mSelectedPosition = position;
    }

    public void setData(List<GrievanceTypesContentItem> grievanceTypesContentItems){
        Log.d(GrievanceTypeListDialog.class.getName()," setData ");
        mGrievanceTypesContentItems = grievanceTypesContentItems;
        // When this runs after setupDialog, the adapter is refreshed at once. Before setupDialog,
        // only the field is set, for setupDialog to read.
        if (selectDefaultGrievanceTypeItemListAdapter != null){
            selectDefaultGrievanceTypeItemListAdapter.setData(grievanceTypesContentItems);
            selectDefaultGrievanceTypeItemListAdapter.notifyDataSetChanged();
        }
    }
}
