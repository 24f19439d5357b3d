/*
 * Bottom-sheet filter over monthly attendance statuses, shown as a checkable list. The host
 * activity is both the data source and the receiver of the result: setupDialog builds the adapter
 * and then calls onSyncAttendanceData, and the host hands the items back through setData. Apply
 * only calls onFilterData and closes the sheet. The checked state is kept on the
 * AttendanceStatusItem objects passed to setData, not in the dialog itself.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.pojo.AttendanceStatusItem;
import bd.com.cslsoft.kormee.view.adapters.MonthlyAttendanceStatusItemListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class MonthlyAttendanceFilterDialog extends BottomSheetDialogFragment {

    private Button closeButton;
    private Button applyButton;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private MonthlyAttendanceStatusItemListAdapter itemListAdapter;
    private List<AttendanceStatusItem> attendanceStatusItems;
    private TextView tvClearData;

    public MonthlyAttendanceFilterDialog() {
    }

    /**
     * The host context must implement OnItemClickListener, and a RuntimeException is thrown at
     * attach time otherwise. This assignment also replaces any listener set earlier through
     * setOnItemClickListener.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnItemClickListener) {
            onItemClickListener = (OnItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MonthlyAttendanceFilterDialog.OnItemClickListener");
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_fragment_monthly_attendance_filter, null);


        dialog.setContentView(contentView);

        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        itemListAdapter = new MonthlyAttendanceStatusItemListAdapter();
        recyclerView = contentView.findViewById(R.id.recycler_view);
        closeButton = contentView.findViewById(R.id.calendarFilterCloseButton);
        applyButton = contentView.findViewById(R.id.calendarFilterApplyButton);

        tvClearData = contentView.findViewById(R.id.tvClear);

        // Clear unchecks every item in place and redraws the list. It needs setData to have run
        // first, because attendanceStatusItems is null until then.
        tvClearData.setOnClickListener(v -> {
            for (AttendanceStatusItem item : attendanceStatusItems) {
                item.setCheck(false);
            }
            itemListAdapter.notifyDataSetChanged();
        });

        closeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The host is notified before dismiss, while the dialog and its items are still live.
        applyButton.setOnClickListener(v -> {
            onItemClickListener.onFilterData();
            dialog.dismiss();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(itemListAdapter);

        // Called only after the adapter exists, so a host that answers synchronously with setData
        // finds itemListAdapter ready.
        onItemClickListener.onSyncAttendanceData();


        Log.e(MonthlyAttendanceFilterDialog.class.getName(), "setupDialog " );

    }

    /**
     * Must not run before setupDialog, which is where itemListAdapter is created. The list is
     * stored by reference, so Clear changes the same item objects that were passed in.
     */
    public void setData(List<AttendanceStatusItem> attendanceStatusItems) {
        this.attendanceStatusItems = attendanceStatusItems;
        itemListAdapter.setData(attendanceStatusItems);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSyncAttendanceData();
        void onFilterData();
    }

}
