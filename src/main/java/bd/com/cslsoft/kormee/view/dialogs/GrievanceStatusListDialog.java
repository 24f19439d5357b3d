/*
 * Shows a bottom sheet of grievance statuses and hands the selected row back to the host when Done
 * is pressed. A tap on a row, reported through onGrievanceStatusItemClick, only records its
 * position. Done dismisses the sheet and passes that position to onGetGrievanceStatus, so the host
 * receives a row index, not a value read from the list. The status list can arrive through setData
 * before or after setupDialog, because each side checks for what the other has prepared.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceStatusContentItem;
import bd.com.cslsoft.kormee.view.adapters.SelectDefaultGrievanceStatusItemListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class GrievanceStatusListDialog extends BottomSheetDialogFragment implements SelectDefaultGrievanceStatusItemListAdapter.GrievanceStatusSelectListener {

    private RecyclerView recyclerView;
    private Button btnCancel;
    private Button btnDone;
    private List<GrievanceStatusContentItem> grievanceStatusContentItemList;
    private OnItemClickListener onItemClickListener;
    private SelectDefaultGrievanceStatusItemListAdapter selectDefaultGrievanceStatusItemListAdapter;
    /**
     * Defaults to 0, so Done with no tap selects the first row. It survives dismissal, so showing
     * the same instance again keeps the earlier choice.
     */
    private int mSelectedPosition = 0;

    public interface OnItemClickListener {
        void onGetGrievanceStatus(int grievanceStatus);
        void cancelGrievanceStatusListDialog();
    }



    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.dialog_company_list, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        view.findViewById(R.id.cancelButton).setOnClickListener(clickedView -> {
            getDialog().dismiss();
            // Fails if no listener was set with setOnItemClickListener before the user presses a
            // button.
            onItemClickListener.cancelGrievanceStatusListDialog();
        });
        view.findViewById(R.id.doneButton).setOnClickListener(clickedView -> {
            getDialog().dismiss();
            onItemClickListener.onGetGrievanceStatus(mSelectedPosition);
        });

        recyclerView = view.findViewById(R.id.rcvCompanyList);
        btnCancel = view.findViewById(R.id.cancelButton);
        btnDone = view.findViewById(R.id.doneButton);

        selectDefaultGrievanceStatusItemListAdapter = new SelectDefaultGrievanceStatusItemListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectDefaultGrievanceStatusItemListAdapter);

        // A null or empty stored list is skipped here, leaving the new adapter without data until
        // setData is called.
        if (grievanceStatusContentItemList != null && !grievanceStatusContentItemList.isEmpty()){
            selectDefaultGrievanceStatusItemListAdapter.setData(grievanceStatusContentItemList);
            selectDefaultGrievanceStatusItemListAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onGrievanceStatusItemClick(int position) {
        mSelectedPosition = position;
    }

    public void setData(List<GrievanceStatusContentItem> grievanceStatusContentItemList){
        Log.d(GrievanceStatusListDialog.class.getName()," setData ");
        this.grievanceStatusContentItemList = grievanceStatusContentItemList;
        // Guards against calls made before setupDialog has created the adapter; the stored field
        // covers that case.
        if (selectDefaultGrievanceStatusItemListAdapter != null){
            selectDefaultGrievanceStatusItemListAdapter.setData(grievanceStatusContentItemList);
            selectDefaultGrievanceStatusItemListAdapter.notifyDataSetChanged();
        }
    }
}
