/*
 * Bottom sheet that lists selectable years through CalendarYearSelectAdapter. The calendarActivity
 * field must be set before the dialog is set up, because the adapter is built from it and the
 * initial scroll position comes from its selected year.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.CalendarDateUtils;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;
import bd.com.cslsoft.kormee.view.adapters.CalendarYearSelectAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CalendarYearSelectAlertFragment extends BottomSheetDialogFragment {
    public CalendarActivity calendarActivity;
    @Override
    public void setupDialog(Dialog dialog, int style){
        super.setupDialog(dialog, style);


        View dialogView = View.inflate(getContext(),R.layout.fragment_calendar_year_select,null);
        // Once set as content the view has a parent inside the sheet, and that parent's background
        // is then made transparent.
        dialog.setContentView(dialogView);

        ((View)dialogView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        RecyclerView calendarYearSelectRecyclerView = dialogView.findViewById(R.id.calendarYearSelectRecyclerView);
        LinearLayoutManager yearSelectLinearLayoutManager = new LinearLayoutManager(getContext());
        calendarYearSelectRecyclerView.setLayoutManager(yearSelectLinearLayoutManager);
        calendarYearSelectRecyclerView.setAdapter(new CalendarYearSelectAdapter(calendarActivity));
        // Scrolls to the selected year's offset from CalendarDateUtils.minimumYear minus two; a
        // selected year 10 above the minimum gives position 8.
        yearSelectLinearLayoutManager.scrollToPosition(calendarActivity.selectedYear -CalendarDateUtils.minimumYear -2);
    }
}
