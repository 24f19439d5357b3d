/*
 * Shows one leave application read-only in a bottom sheet. newInstance packs the seven display
 * strings into the fragment's arguments. setupDialog inflates the layout, wires the OK button to
 * dismiss, and then calls setData, which reads those arguments back into the text views. Because
 * the values live in the arguments bundle rather than in fields, the framework can restore them
 * when it recreates the fragment.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.TextFormetting;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LeaveApplicationDetailsDialog extends BottomSheetDialogFragment {

    /**
     * Keys shared by newInstance when writing and setData when reading; renaming a key on only one
     * side makes that value read back as null.
     */
    private static final String EXTRA_APPLICATION_DATE = "application_date";
    private static final String EXTRA_LEAVE_TYPE = "leave_type";
    private static final String EXTRA_FROM_DATE = "from_date";
    private static final String EXTRA_TO_DATE = "to_date";
    private static final String EXTRA_STATUS = "status";
    private static final String EXTRA_REMARKS = "remarks";
    private static final String EXTRA_COMMENTS = "comments";

    private TextView tvLeaveType;
    /**
     * Callers must create the dialog through this factory rather than the constructor, because
     * setData calls getArguments() without a null check and an instance without arguments fails
     * when the sheet is set up.
     */
    public static LeaveApplicationDetailsDialog newInstance(
            String applicationDate,
            String leaveType,
            String fromDate,
            String toDate,
            String status,
            String remarks,
            String comments
    ) {
        LeaveApplicationDetailsDialog dialog = new LeaveApplicationDetailsDialog();

        // The initial capacity of 7 matches the seven keys written below.
        final Bundle bundle = new Bundle(7);
        bundle.putString(EXTRA_APPLICATION_DATE, applicationDate);
        bundle.putString(EXTRA_LEAVE_TYPE, leaveType);
        bundle.putString(EXTRA_FROM_DATE, fromDate);
        bundle.putString(EXTRA_TO_DATE, toDate);
        bundle.putString(EXTRA_STATUS, status);
        bundle.putString(EXTRA_REMARKS, remarks);
        bundle.putString(EXTRA_COMMENTS, comments);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_leave_application, null);

        // After setContentView the inflated view has a bottom-sheet container as its parent; that
        // container's background is then made transparent so only the layout's own background
        // shows. Before this call the parent is null, because the view was inflated with no root.
        dialog.setContentView(contentView);

        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        contentView.findViewById(R.id.btnOk).setOnClickListener(v -> getDialog().dismiss());
        tvLeaveType = contentView.findViewById(R.id.tvLeaveType);

       // Runs last, so every view is inflated and attached before any text is set.
       setData(contentView);
    }

    private void setData(View contentView) {
       String applicationDate = getArguments().getString(EXTRA_APPLICATION_DATE);
       String leaveType = getArguments().getString(EXTRA_LEAVE_TYPE);
       String fromDate = getArguments().getString(EXTRA_FROM_DATE);
       String toDate = getArguments().getString(EXTRA_TO_DATE);
       String status = getArguments().getString(EXTRA_STATUS);
       String remarks = getArguments().getString(EXTRA_REMARKS);
       String comments = getArguments().getString(EXTRA_COMMENTS);

       // Only the leave type is reformatted; the other six strings are shown exactly as passed in.
       String sLeaveType = TextFormetting.capitaliseName(leaveType);


       ((TextView)contentView.findViewById(R.id.tvAppliedDate)).setText(applicationDate);
       ((TextView)contentView.findViewById(R.id.tvLeaveType)).setText(sLeaveType);
       ((TextView)contentView.findViewById(R.id.tvFromDate)).setText(fromDate);
       ((TextView)contentView.findViewById(R.id.tvToDate)).setText(toDate);
       ((TextView)contentView.findViewById(R.id.tvStatus)).setText(status);
       ((TextView)contentView.findViewById(R.id.tvApplicationRemarks)).setText(remarks);
       ((TextView)contentView.findViewById(R.id.tvComments)).setText(comments);

    }
}
