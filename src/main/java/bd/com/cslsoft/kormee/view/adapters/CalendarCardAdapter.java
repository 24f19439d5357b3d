/*
 * Lists the leave and event cards for the calendar screen. Each card has a title, a date range, a
 * circle whose drawable depends on the leave type, and a nested list of key/value fields.
 * getItemCount calls filterByDay, which takes either every entry in the activity's
 * filteredDaysAndCalendarDayLeaveDetails or only the entries keyed by the selected day. It stores
 * the result in details and toggles the activity's no-events indicator. onBindViewHolder then
 * reads from details, so it depends on RecyclerView asking for the count before binding; each
 * card's field list can be expanded and collapsed with its button.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.CalendarDayLeaveDetails;
import bd.com.cslsoft.kormee.utility.KeyValuePair;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarCardAdapter extends RecyclerView.Adapter<CalendarCardAdapter.CalendarCardViewHolder> {
    private CalendarActivity calendarActivity;
    public CalendarCardAdapter(CalendarActivity calendarActivity) {
        this.calendarActivity = calendarActivity;
    }

    public class CalendarCardViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView dateRangeTextView;
        RecyclerView fieldsRecyclerView;
        ImageButton expandContractButton;
        ImageView expandContractImageView;
        View cardCircleView;
        /**
         * Expansion state belongs to the holder, not to the data item. Binding resets it to collapsed.
         */
        boolean expanded = false;


        public CalendarCardViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.calendarCardTitleTextView);
            dateRangeTextView = itemView.findViewById(R.id.calendarDateRangeTextView);
            expandContractButton = itemView.findViewById(R.id.calendarCardExpandContractButton);
            expandContractImageView = itemView.findViewById(R.id.calendarCardExpandContractImageView);
            fieldsRecyclerView = itemView.findViewById(R.id.calendarCardFieldsRecyclerView);
            cardCircleView = itemView.findViewById(R.id.calendarCardCircle);
            // Each card's nested list gets its own vertical LinearLayoutManager once, when the
            // holder is created; its adapter is replaced on every bind.
            fieldsRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }

    @NonNull
    @Override
    public CalendarCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_card, parent, false);
        return new CalendarCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarCardViewHolder holder, int position) {

        // Reads details as filterByDay last set it during getItemCount. Each entry's key is the
        // day number compared against selectedDay, and its value holds the card content.
        CalendarDayLeaveDetails details = this.details.get(position).value;
        holder.titleTextView.setText(details.title);
        holder.dateRangeTextView.setText(details.dateRange);

        // Only these four leave types set a circle drawable; any other value leaves whatever
        // background the recycled holder already had.
        switch(details.leaveType) {
            case TaskDeadline: holder.cardCircleView.setBackgroundResource(R.drawable.calendar_task_deadline_circle_shape); break;
            case PersonalLeave: holder.cardCircleView.setBackgroundResource(R.drawable.calendar_personal_leave_circle_shape); break;
            case CompanyHolidays: holder.cardCircleView.setBackgroundResource(R.drawable.calendar_company_holidays_circle_shape); break;
            case TeamMemberLeave: holder.cardCircleView.setBackgroundResource(R.drawable.calendar_team_member_leave_circle_shape); break;
        }


        // A new fields adapter is built on every bind, over a fixed-size list backed by the
        // details.fields array.
        CalendarCardFieldsAdapter adapter = new CalendarCardFieldsAdapter(Arrays.asList(details.fields));
        holder.fieldsRecyclerView.setAdapter(adapter);

        // Height 0 collapses the nested list, and the click handler sets MATCH_PARENT to expand
        // it.
        holder.expanded = false;
        holder.expandContractImageView.setImageResource(R.drawable.icon_arow_down_alpha_50);
        ConstraintLayout.LayoutParams bindParams = (ConstraintLayout.LayoutParams) holder.fieldsRecyclerView.getLayoutParams();
        bindParams.height = 0;
        holder.fieldsRecyclerView.setLayoutParams(bindParams);

        // Each tap flips the state, changing the arrow icon and the nested list's height together
        // so they always match.
        holder.expandContractButton.setOnClickListener(v -> {
            if(holder.expanded) {
                holder.expanded = false;
                holder.expandContractImageView.setImageResource(R.drawable.icon_arow_down_alpha_50);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.fieldsRecyclerView.getLayoutParams();
                params.height = 0;
                holder.fieldsRecyclerView.setLayoutParams(params);
            }
            else {
                holder.expanded = true;
                holder.expandContractImageView.setImageResource(R.drawable.icon_arow_up_alpha_50);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.fieldsRecyclerView.getLayoutParams();
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                holder.fieldsRecyclerView.setLayoutParams(params);
            }
        });
    }

    /**
     * Entries for the current day filter. The field is null until getItemCount first runs, and
     * when no day is selected it is the activity's own list.
     */
    List<KeyValuePair<Integer, CalendarDayLeaveDetails>> details;

    @Override
    public int getItemCount() {
        filterByDay();
        return details.size();
    }

    /**
     * When selectedDay is null, the activity's list is used directly without a copy; otherwise a
     * new list collects the entries whose key equals selectedDay. An empty result shows the
     * activity's noCalendarEventsIndicator and a non-empty one hides it, so the indicator is
     * updated on every count request.
     */
    void filterByDay() {
        if(calendarActivity.selectedDay == null)
            details = calendarActivity.filteredDaysAndCalendarDayLeaveDetails;
        else {
            details = new ArrayList<>();

            for (KeyValuePair<Integer, CalendarDayLeaveDetails> value :
                    calendarActivity.filteredDaysAndCalendarDayLeaveDetails) {
                if (value.key == calendarActivity.selectedDay)
                    details.add(value);
            }
        }

        if(details.size() == 0) {
            calendarActivity.noCalendarEventsIndicator.setVisibility(View.VISIBLE);
        }
        else
            calendarActivity.noCalendarEventsIndicator.setVisibility(View.GONE);

    }
}
