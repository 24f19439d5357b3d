/*
 * Lists every month of the supported year range as one strip of short month names, and highlights
 * the month the calendar activity has selected. A row's position encodes both year and month as
 * (year - minimumYear) * 12 + month index, the same layout the pager adapter uses for its pages.
 * Tapping an unselected row hands that index to the activity's scrollToMonthIndex.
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

public class CalendarMonthSelectAdapter extends RecyclerView.Adapter<CalendarMonthSelectAdapter.CalendarMonthSelectViewHolder> {
    CalendarActivity calendarActivity;

    /**
     * Computed once when the class loads: twelve rows per year, from minimumYear through
     * maximumYear inclusive.
     */
    static int itemCount = (CalendarDateUtils.maximumYear -CalendarDateUtils.minimumYear + 1) * 12;

    public class CalendarMonthSelectViewHolder extends RecyclerView.ViewHolder{

        TextView textView;
        public  CalendarMonthSelectViewHolder(View itemView){
            super(itemView);
            textView = itemView.findViewById(R.id.calendarMonthSelectTextView);
        }

    }

    public CalendarMonthSelectAdapter(CalendarActivity activity){
        calendarActivity = activity;
    }
    @NonNull
    @Override
    public CalendarMonthSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_month_select_cell, parent, false);
        return new CalendarMonthSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarMonthSelectViewHolder holder, int position) {
        // position % 12 picks the month name, so row 13 shows the second entry of shortMonths.
        holder.textView.setText(CalendarActivity.shortMonths[position % 12]);
        // selectedMonth is treated as 1-based, hence the - 1; two years past minimumYear with
        // selectedMonth 3 gives 2*12 + 3 - 1 = 26.
        int selectedMonth = (calendarActivity.selectedYear - CalendarDateUtils.minimumYear)*12 + calendarActivity.selectedMonth - 1;
        if( position == selectedMonth){
            holder.textView.setTypeface(holder.textView.getTypeface(), Typeface.BOLD);
            holder.textView.setAlpha(1f);
            holder.textView.setTextColor(Color.parseColor("#2650A3"));

            // An empty listener replaces whatever listener a recycled holder still carried, so
            // tapping the current month does nothing.
            holder.itemView.setOnClickListener(v->{
            });
        }
        else{
            holder.textView.setTypeface(Typeface.create(holder.textView.getTypeface(), Typeface.NORMAL));
            holder.textView.setAlpha(0.8f);
            holder.textView.setTextColor(Color.parseColor("#282828"));

            holder.itemView.setOnClickListener(v->{
                calendarActivity.scrollToMonthIndex(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
