/*
 * Bottom-sheet picker for a task category, following the same pattern as the assignee picker. The
 * caller sets a listener and the category list; the adapter reports row taps to
 * onTaskCategoryTypeItemClick; Done passes the recorded position to the listener. The list is
 * cached in a field so setData can arrive before setupDialog, and the cached list is pushed to the
 * adapter when setupDialog runs.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListContentItem;
import bd.com.cslsoft.kormee.view.adapters.TaskCategoryTypeListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class NewTaskCategoryListDialog extends BottomSheetDialogFragment implements TaskCategoryTypeListAdapter.TaskCategoryTypeSelectListener {


    private RecyclerView recyclerView;
    private Button btnCancel;
    private Button btnDone;
    private OnItemClickListener onItemClickListener;
    private List<TaskCategoryListContentItem> mCategoryListContentItems;
    private TaskCategoryTypeListAdapter listAdapter;
    /**
     * Defaults to 0, so pressing Done with no row tapped reports position 0.
     */
    private int mSelectedPosition = 0;


    public NewTaskCategoryListDialog() {
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        Log.d(NewTaskCategoryListDialog.class.getName(), " setupDialog ");
        View contentView = View.inflate(getContext(), R.layout.dialog_company_list, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // The listener comes only from setOnItemClickListener, so it must be set before either
        // button is tapped. Each button dismisses the sheet first and then calls back.
        contentView.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            getDialog().dismiss();
            onItemClickListener.cancelTaskCategoryTypeListDialog();

        });

        contentView.findViewById(R.id.doneButton).setOnClickListener(v -> {
            getDialog().dismiss();
            onItemClickListener.onGetCategoryTypeInfo(mSelectedPosition);
        });

        recyclerView = contentView.findViewById(R.id.rcvCompanyList);
        btnCancel = contentView.findViewById(R.id.cancelButton);
        btnDone = contentView.findViewById(R.id.doneButton);

        listAdapter = new TaskCategoryTypeListAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listAdapter);

        // A null or empty cache means setData has not supplied rows yet; a later setData fills the
        // adapter directly.
        if (mCategoryListContentItems != null && !mCategoryListContentItems.isEmpty()) {
            listAdapter.setData(mCategoryListContentItems);
            listAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onTaskCategoryTypeItemClick(int position) {
        mSelectedPosition = position;
    }

    /**
     * Stores the list for setupDialog and, if the adapter already exists, refreshes it at once.
     */
    public void setData(List<TaskCategoryListContentItem> taskCategoryListContentItemList) {

        Log.d(NewTaskCategoryListDialog.class.getName(), " setData ");
        mCategoryListContentItems = taskCategoryListContentItemList;
        if (listAdapter != null) {
            listAdapter.setData(taskCategoryListContentItemList);
            listAdapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onGetCategoryTypeInfo(int position);
        void cancelTaskCategoryTypeListDialog();
    }


}
