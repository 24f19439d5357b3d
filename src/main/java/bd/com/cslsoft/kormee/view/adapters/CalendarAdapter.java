/*
 * Draws one month as a seven-column grid of day cells for CalendarActivity and tracks which cell
 * the user has picked. calculateStartingAndEndingIndices reads the activity's selectedYear,
 * selectedMonth and dayOfTheWeekOffset to find which grid positions hold the days of the month. It
 * must run again whenever those values change, since getItemCount and onBindViewHolder rely on the
 * indices it sets. Binding reads the activity's leaveDays map and weekendDays set to place event
 * markers and colour the day number. Taps update selectedIndex, report the chosen day through
 * CalendarOnSelectListener and redraw the old and new cells.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.CalendarColorsForSpecficDay;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {
    /**
     * Grid position of the selected cell, or null when no day is selected. It is cleared by
     * deselectDay and by tapping the selected cell again.
     */
    private Integer selectedIndex = null;
    /**
     * Grid positions of the first and last day of the month. Both stay 0 until
     * calculateStartingAndEndingIndices runs, so before then the grid holds a single cell.
     */
    private int startingIndex;
    private int endingIndex;
    CalendarActivity calendarActivity;
    CalendarOnSelectListener onSelectListener;

    public void setOnSelectListener(CalendarOnSelectListener listener) {
        onSelectListener = listener;
    }

    public CalendarAdapter(CalendarActivity calendarActivity) {
        this.calendarActivity = calendarActivity;
    }

    public void calculateStartingAndEndingIndices() {
        Calendar calendar = new GregorianCalendar(calendarActivity.selectedYear, calendarActivity.selectedMonth - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). With offset 0, a month that starts on
        // a Wednesday (4) gives startingIndex 3 and leaves positions 0 to 2 as blank padding; the
        // offset shifts which weekday fills the first column.
        startingIndex =((calendar.get(Calendar.DAY_OF_WEEK) + calendarActivity.dayOfTheWeekOffset - 1) % 7);
        endingIndex = startingIndex + maxDay - 1;
        // The height fits whole 40dp rows. A 31-day month that starts at index 3 has endingIndex
        // 33, which gives 1 + 33/7 = 5 rows and 200dp.
        calendarActivity.calendarMaxHeight = calendarActivity.dpToPixel(40 * (1 + endingIndex / 7));
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        View personalLeaveView, teamMemberLeaveView, taskDeadlineView, companyHolidaysView,
                whitePersonalLeaveView, whiteTeamMemberLeaveView, whiteTaskDeadlineView, whiteCompanyHolidaysView, currentDayBackgroundView, selectedDayBackgroundView;
        TextView textView;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            personalLeaveView = itemView.findViewById(R.id.calendarCellPersonalLeaveView);
            teamMemberLeaveView = itemView.findViewById(R.id.calendarCellTeamMemberLeaveView);
            taskDeadlineView = itemView.findViewById(R.id.calendarCellTaskDeadlineView);
            companyHolidaysView = itemView.findViewById(R.id.calendarCellCompanyHolidaysView);
            whitePersonalLeaveView = itemView.findViewById(R.id.calendarCellPersonalLeaveWhiteView);
            whiteTeamMemberLeaveView = itemView.findViewById(R.id.calendarCellTeamMemberLeaveWhiteView);
            whiteTaskDeadlineView = itemView.findViewById(R.id.calendarCellTaskDeadlineWhiteView);
            whiteCompanyHolidaysView = itemView.findViewById(R.id.calendarCellCompanyHolidaysWhiteView);
            currentDayBackgroundView = itemView.findViewById(R.id.calendarCurrentDayBackgroundView);
            selectedDayBackgroundView = itemView.findViewById(R.id.calendarSelectedDayBackgroundView);

            this.itemView = itemView;
            textView = itemView.findViewById(R.id.calendarCellTextView);
        }
    }

    public void deselectDay(){
        selectedIndex = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_cell, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        // Maps a grid position to its day number. With startingIndex 3, position 3 is day 1;
        // positions before it give zero or negative values that are never shown.
        int gridCellText = position - startingIndex + 1;

        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        // Today's month is made 1-based so it can be compared with selectedMonth, which the
        // calculation above also treats as 1-based.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentYear = calendar.get(Calendar.YEAR);

        // Every marker, background, text and click listener is cleared first because holders are
        // reused. Padding cells outside the month's range therefore end up blank and cannot be
        // tapped.
        holder.personalLeaveView.setVisibility(View.GONE);
        holder.teamMemberLeaveView.setVisibility(View.GONE);
        holder.taskDeadlineView.setVisibility(View.GONE);
        holder.companyHolidaysView.setVisibility(View.GONE);
        holder.whitePersonalLeaveView.setVisibility(View.GONE);
        holder.whiteTeamMemberLeaveView.setVisibility(View.GONE);
        holder.whiteTaskDeadlineView.setVisibility(View.GONE);
        holder.whiteCompanyHolidaysView.setVisibility(View.GONE);
        holder.selectedDayBackgroundView.setVisibility(View.GONE);
        holder.currentDayBackgroundView.setVisibility(View.GONE);
        holder.textView.setText("");
        holder.itemView.setOnClickListener(null);

        if(position >= startingIndex && position <= endingIndex) {
            boolean isCurrentDay = calendarActivity.selectedYear == currentYear && calendarActivity.selectedMonth == currentMonth && gridCellText == today;
            // Each flag set for the day shows one marker, so several markers can appear together.
            // On the selected cell, the white-named variant of each marker is shown instead of the
            // normal one.
            if(calendarActivity.leaveDays.containsKey(gridCellText)) {
                CalendarColorsForSpecficDay c = calendarActivity.leaveDays.get(gridCellText);
                if(c.isBlue) {
                    if(selectedIndex != null && selectedIndex == position)
                        holder.whiteCompanyHolidaysView.setVisibility(View.VISIBLE);
                    else
                        holder.companyHolidaysView.setVisibility(View.VISIBLE);
                }
                if(c.isGreen) {
                    if(selectedIndex != null && selectedIndex == position)
                        holder.whitePersonalLeaveView.setVisibility(View.VISIBLE);
                    else
                        holder.personalLeaveView.setVisibility(View.VISIBLE);
                }
                if(c.isPink) {
                    if(selectedIndex != null && selectedIndex == position)
                        holder.whiteTeamMemberLeaveView.setVisibility(View.VISIBLE);
                    else
                        holder.teamMemberLeaveView.setVisibility(View.VISIBLE);
                }
                if(c.isPurple) {
                    if(selectedIndex != null && selectedIndex == position)
                        holder.whiteTaskDeadlineView.setVisibility(View.VISIBLE);
                    else
                        holder.taskDeadlineView.setVisibility(View.VISIBLE);
                }
            }

            final int finalGridCellText = gridCellText;
            holder.textView.setText(Integer.toString(gridCellText));
            // Adding 49, a multiple of 7, keeps the value non-negative after the offset is
            // subtracted. The result undoes the shift used for startingIndex, so weekendDays is
            // matched against 0-based weekdays with 0 as Sunday. For example, offset 1 and
            // position 0 give 48 % 7 = 6, which is Saturday.
            if(calendarActivity.weekendDays.contains((position + 49 - calendarActivity.dayOfTheWeekOffset) % 7)) {
                holder.textView.setTextColor(Color.parseColor("#EB5757"));
            } else {
                holder.textView.setTextColor(Color.parseColor("#DE000000"));
            }

            // The selected style takes priority over the current-day style, and both override the
            // weekend text colour set just above.
            if(selectedIndex != null && selectedIndex == position) {
                holder.selectedDayBackgroundView.setVisibility(View.VISIBLE);
                holder.textView.setTextColor(Color.WHITE);
            } else if(isCurrentDay) {
                holder.currentDayBackgroundView.setVisibility(View.VISIBLE);
                holder.textView.setTextColor(Color.parseColor("#2650A3"));
            }

            // The position is read when the cell is tapped, since the holder may have been
            // rebound. Tapping the cell that is already selected clears the selection and reports
            // a null day; any other tap reports that cell's day with the shown month and year.
            // Clearing on a repeated tap happens inside the listener check, so it takes effect
            // only when a listener is set.
            holder.itemView.setOnClickListener(v -> {
                Integer oldSelectedIndex = selectedIndex;
                selectedIndex = holder.getAdapterPosition();
                if(onSelectListener != null) {
                    if(oldSelectedIndex != null && oldSelectedIndex == selectedIndex) {
                        selectedIndex =  null;
                        onSelectListener.callback(null, calendarActivity.selectedMonth, calendarActivity.selectedYear);
                    }
                    else
                        onSelectListener.callback(finalGridCellText, calendarActivity.selectedMonth, calendarActivity.selectedYear);
                }

                // Only the previous and the new cell are redrawn, which swaps their markers
                // between the normal and white variants.
                if(oldSelectedIndex != null)
                    notifyItemChanged(oldSelectedIndex);

                if(selectedIndex != null)
                    notifyItemChanged(selectedIndex);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the leading padding cells and stops at the last day, so no cells are
        // created after the month ends.
        return endingIndex + 1;
    }
}
