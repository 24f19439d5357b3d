/*
 * Lists each year from minimumYear to maximumYear and marks the activity's selected year with bold
 * coloured text and two indicator views. Tapping another year asks the activity to scroll to the
 * same month in that year, using the shared index layout of (year - minimumYear) * 12 + month
 * index.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.CalendarDateUtils;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;

public class CalendarYearSelectAdapter extends RecyclerView.Adapter<CalendarYearSelectAdapter.CalendarYearSelectViewHolder> {
    CalendarActivity calendarActivity;

    /**
     * Fixed when the class loads: one row per year, with both ends included.
     */
    static int itemCount = CalendarDateUtils.maximumYear -CalendarDateUtils.minimumYear + 1;

    public class CalendarYearSelectViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        View yearSelectedIndicatorView;
        View yearSelectedLineBlocker;
        public  CalendarYearSelectViewHolder(View itemView){
            super(itemView);
            textView = itemView.findViewById(R.id.calendarYearSelectTextView);
            yearSelectedIndicatorView =  itemView.findViewById(R.id.calendarYearSelectedIndicatorView);
            yearSelectedLineBlocker =  itemView.findViewById(R.id.calendarYearSelectedLineBlocker);
        }

    }

    public CalendarYearSelectAdapter(CalendarActivity activity){
        calendarActivity = activity;
    }
    @NonNull
    @Override
    public CalendarYearSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_year_select_cell, parent, false);
        return new CalendarYearSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarYearSelectViewHolder holder, int position) {
        // Row 0 is minimumYear, so row 3 shows minimumYear + 3.
        int currentYear = position + CalendarDateUtils.minimumYear ;
        holder.textView.setText(Integer.toString(currentYear));


        // Each branch resets every view property the other branch sets, because holders are
        // recycled between selected and unselected years.
        if(currentYear == calendarActivity.selectedYear){
            holder.textView.setTypeface(holder.textView.getTypeface(), Typeface.BOLD);
            holder.textView.setAlpha(1f);
            holder.textView.setTextColor(Color.parseColor("#2650A3"));

            holder.yearSelectedLineBlocker.setVisibility(View.VISIBLE);
            holder.yearSelectedIndicatorView.setVisibility(View.VISIBLE);
            // Replaces any listener left from a previous bind, so tapping the selected year does
            // nothing.
            holder.itemView.setOnClickListener(v->{
            });
        }
        else{
            // Typeface.create derives a regular face from the current one, which may be the bold
            // face left by an earlier bind; passing NORMAL to setTypeface would keep that bold
            // face.
            holder.textView.setTypeface(Typeface.create(holder.textView.getTypeface(), Typeface.NORMAL));
            holder.textView.setAlpha(0.8f);
            holder.textView.setTextColor(Color.parseColor("#282828"));

            holder.yearSelectedLineBlocker.setVisibility(View.GONE);
            holder.yearSelectedIndicatorView.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(v->{
                // Keeps the current month: with selectedMonth 5, tapping row 2 scrolls to index
                // 2*12 + 5 - 1 = 28.
                calendarActivity.scrollToMonthIndex(position*12 + calendarActivity.selectedMonth - 1);
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
