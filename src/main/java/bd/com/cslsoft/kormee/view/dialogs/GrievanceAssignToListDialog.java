/*
 * Shows a bottom sheet list of users a grievance can be assigned to, and reports the chosen row
 * index back to the host. The host calls setOnItemClickListener and setData. setData can run
 * before or after setupDialog: it stores the list and, once setupDialog has built the adapter,
 * also pushes the list straight in. Row taps reach onGrievanceTypeItemClick and only update
 * mSelectedPosition. Nothing reaches the host until Done or Cancel dismisses the sheet and then
 * calls the listener.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceSubmittedToUsersContentItem;
import bd.com.cslsoft.kormee.view.adapters.SelectDefaultAssignToItemListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class GrievanceAssignToListDialog extends BottomSheetDialogFragment implements SelectDefaultAssignToItemListAdapter.GrievanceTypeSelectListener {

    private RecyclerView recyclerView;
    private Button btnCancel;
    private Button btnDone;
    private List<GrievanceSubmittedToUsersContentItem> mGrievanceSubmittedToUsersContentItems;
    private OnItemClickListener onItemClickListener;
    private SelectDefaultAssignToItemListAdapter selectDefaultAssignToItemListAdapter;
    /**
     * Starts at 0 and is never reset. Pressing Done without tapping a row reports position 0, and
     * a reused instance reports the last row tapped.
     */
    private int mSelectedPosition = 0;

    public interface OnItemClickListener {
        void onGetAddresstoInfo(int position);
        void cancelGrievanceAssignToListDialog();
    }



    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        Log.d(GrievanceAssignToListDialog.class.getName()," setupDialog ");
        View view = View.inflate(getContext(), R.layout.dialog_company_list, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        // Both handlers call onItemClickListener with no null check, so setOnItemClickListener
        // must run before either button can be pressed.
        view.findViewById(R.id.cancelButton).setOnClickListener(clickedView -> {
            getDialog().dismiss();
            onItemClickListener.cancelGrievanceAssignToListDialog();
        });
        view.findViewById(R.id.doneButton).setOnClickListener(clickedView -> {
            getDialog().dismiss();
            onItemClickListener.onGetAddresstoInfo(mSelectedPosition);
        });

        recyclerView = view.findViewById(R.id.rcvCompanyList);
        btnCancel = view.findViewById(R.id.cancelButton);
        btnDone = view.findViewById(R.id.doneButton);

        selectDefaultAssignToItemListAdapter = new SelectDefaultAssignToItemListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectDefaultAssignToItemListAdapter);

        if (mGrievanceSubmittedToUsersContentItems != null && !mGrievanceSubmittedToUsersContentItems.isEmpty()){
            selectDefaultAssignToItemListAdapter.setData(mGrievanceSubmittedToUsersContentItems);
            selectDefaultAssignToItemListAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onGrievanceTypeItemClick(int position) {
        mSelectedPosition = position;
    }

    public void setData(List<GrievanceSubmittedToUsersContentItem> grievanceSubmittedToUsersContentItems){
        Log.d(GrievanceAssignToListDialog.class.getName()," setData ");
        mGrievanceSubmittedToUsersContentItems = grievanceSubmittedToUsersContentItems;
        // The adapter is null until setupDialog runs. In that case the list is only kept, and
        // setupDialog loads it later. Unlike setupDialog, this path also pushes null or empty
        // lists.
        if (selectDefaultAssignToItemListAdapter != null){
            selectDefaultAssignToItemListAdapter.setData(grievanceSubmittedToUsersContentItems);
            selectDefaultAssignToItemListAdapter.notifyDataSetChanged();
        }
    }
}
