/*
 * Bottom-sheet picker for a task assignee type. The caller supplies the choices through setData
 * and a listener through setOnItemClickListener. The adapter reports row taps through
 * onTaskAssigneeTypeItemClick, which only records the position, and Done hands that position to
 * the listener. setData may come before or after setupDialog, because the list is cached in a
 * field and pushed to the adapter by whichever of the two runs second.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskAssigneeListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.RaisedGrievanceContractor;
import bd.com.cslsoft.kormee.view.adapters.TaskAssigneeTypeListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class NewTaskAssigneeToListDialog extends BottomSheetDialogFragment implements TaskAssigneeTypeListAdapter.TaskAssigneeToSelectListener {

    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;
    private Button btnCancel;
    private Button btnDone;
    private TaskAssigneeTypeListAdapter taskAssigneeTypeListAdapter;

    private RaisedGrievanceContractor.RaisedGrievancePresenter raisedGrievancePresenter;
    private List<TaskAssigneeListContentItem> mAssigneeListContentItemList;
    /**
     * Holds the last tapped row and starts at 0, so pressing Done without any tap reports position
     * 0.
     */
    private int mSelectedPosition = 0;

    public NewTaskAssigneeToListDialog() {
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Reuses the company-list layout, so the button and list ids below come from that layout.
        View contentView = View.inflate(getContext(), R.layout.dialog_company_list, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // No listener is looked up in onAttach here, so setOnItemClickListener must be called
        // before the user taps Cancel or Done. Both buttons dismiss the sheet first and then call
        // back.
        contentView.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            getDialog().dismiss();
            onItemClickListener.cancelAssigneeToListDialog();
        });

        contentView.findViewById(R.id.doneButton).setOnClickListener(v -> {
            getDialog().dismiss();
            onItemClickListener.onGetTaskAssigneeType(mSelectedPosition);
        });

        recyclerView = contentView.findViewById(R.id.rcvCompanyList);
        btnCancel = contentView.findViewById(R.id.cancelButton);
        btnDone = contentView.findViewById(R.id.doneButton);

        taskAssigneeTypeListAdapter = new TaskAssigneeTypeListAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(taskAssigneeTypeListAdapter);

        // When the cached list is null or empty, nothing is pushed here, and a later setData fills
        // the adapter directly.
        if (mAssigneeListContentItemList != null && !mAssigneeListContentItemList.isEmpty()) {
            taskAssigneeTypeListAdapter.setData(mAssigneeListContentItemList);
            taskAssigneeTypeListAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called by the adapter on a row tap. The position stays on this instance, including across
     * later showings, until another tap replaces it.
     */
    @Override
    public void onTaskAssigneeTypeItemClick(int position) {
        mSelectedPosition = position;
    }

    /**
     * Before setupDialog the adapter is still null, so the list is only cached; afterwards it is
     * also pushed to the adapter and the list is redrawn.
     */
    public void setData(List<TaskAssigneeListContentItem> assigneeListContentItemList) {
        Log.d(NewTaskAssigneeToListDialog.class.getName(), " setData ");
        mAssigneeListContentItemList = assigneeListContentItemList;
        if (taskAssigneeTypeListAdapter != null) {
            taskAssigneeTypeListAdapter.setData(assigneeListContentItemList);
            taskAssigneeTypeListAdapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onGetTaskAssigneeType(int position);
        void cancelAssigneeToListDialog();
    }

}
