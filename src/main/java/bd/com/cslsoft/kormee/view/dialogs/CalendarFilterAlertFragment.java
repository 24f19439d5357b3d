/*
 * Lets the user toggle four calendar filters in a bottom sheet. The checkboxes are loaded from the
 * static CalendarActivity.calendarFilterState each time the sheet is set up. Close discards
 * changes. Apply writes all four values back to that state and then calls onUpdateFilters on the
 * calendarActivity field, which must be assigned before Apply is pressed.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CalendarFilterAlertFragment extends BottomSheetDialogFragment {

    CheckBox selfLeaveCheckBox, teamLeaveCheckBox, companyHolidayCheckBox, taskStatusCheckBox;
    Button closeButton, applyButton;
    public CalendarActivity calendarActivity;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.fragment_calendar_filter, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);


        selfLeaveCheckBox = view.findViewById(R.id.calendarFilterSelfLeaveCheckBox);
        teamLeaveCheckBox = view.findViewById(R.id.calendarFilterTeamLeaveCheckBox);
        companyHolidayCheckBox = view.findViewById(R.id.calendarFilterCompanyHolidayCheckBox);
        taskStatusCheckBox = view.findViewById(R.id.calendarFilterTaskStatusCheckBox);
        closeButton = view.findViewById(R.id.calendarFilterCloseButton);
        applyButton = view.findViewById(R.id.calendarFilterApplyButton);

        // The checkboxes are reloaded from the shared state on every setup, so toggles left
        // unapplied by an earlier Close do not carry over.
        selfLeaveCheckBox.setChecked(CalendarActivity.calendarFilterState.selfLeave);
        teamLeaveCheckBox.setChecked(CalendarActivity.calendarFilterState.teamLeave);
        companyHolidayCheckBox.setChecked(CalendarActivity.calendarFilterState.companyHoliday);
        // The task-status checkbox maps to the taskDeadline flag.
        taskStatusCheckBox.setChecked(CalendarActivity.calendarFilterState.taskDeadline);

        closeButton.setOnClickListener(view1 -> dialog.dismiss());

        // The state is written before onUpdateFilters runs so the activity reads the new values,
        // and only then is the sheet dismissed.
        applyButton.setOnClickListener(view1 -> {
            CalendarActivity.calendarFilterState.selfLeave = selfLeaveCheckBox.isChecked();
            CalendarActivity.calendarFilterState.teamLeave = teamLeaveCheckBox.isChecked();
            CalendarActivity.calendarFilterState.companyHoliday = companyHolidayCheckBox.isChecked();
            CalendarActivity.calendarFilterState.taskDeadline = taskStatusCheckBox.isChecked();
            calendarActivity.onUpdateFilters();
            dialog.dismiss();
        });
    }
}
