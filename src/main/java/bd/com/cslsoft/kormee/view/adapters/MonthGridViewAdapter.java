/*
 * Feeds a GridView with the twelve month abbreviations as square cells and lets the user pick one,
 * reporting the chosen index (0 for Jan) to an optional listener. The current month and year come
 * from DateUtil when the adapter is built. The host sets the year being viewed with
 * setSelectedYear, which clears any selection. getView styles each cell as current month, selected
 * month or plain. A tap stores the index in selectedMonth and calls notifyDataSetChanged so every
 * cell is restyled.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.DateUtil;

import java.util.Calendar;

public class MonthGridViewAdapter extends BaseAdapter   {
    private static String TAG = MonthGridViewAdapter.class.getName();
    /**
     * Positions 0 to 11 map to these names, and currentMonth is used as an index here, so it must
     * lie in 0 to 11.
     */
    private String [] monthNames = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    private Context mContext;
    /**
     * selectedYear is 0 until setSelectedYear is called. While it differs from currentYear, no
     * cell gets the current-month style and no month is blocked from selection.
     */
    private int currentYear,selectedYear,currentMonth;
    /**
     * -1 means no month is selected; a value from 0 to 11 marks that cell as selected.
     */
    private int selectedMonth = -1;
    public MonthGridViewAdapter(Context c) {
        mContext = c;
        currentMonth = DateUtil.findDayMonthYear(Calendar.MONTH);
        currentYear = DateUtil.findDayMonthYear(Calendar.YEAR);
    }
    private OnMonthItemClickListener onMonthItemClickListener;
    public interface OnMonthItemClickListener {
        public void onMonthItemClick(int month);
    }
    public void setListener(OnMonthItemClickListener onMonthItemClickListener) {
        this.onMonthItemClickListener = onMonthItemClickListener;
    }
    public int getCount() {
        return monthNames.length;
    }

    public Object getItem(int position) {
        return monthNames[position];
    }

    public long getItemId(int position) {
        return position;
    }
    public void setSelectedYear(int selectedYear) {
        Log.d(TAG,"setSelectedYear currentYear:"+currentYear+
                ", currentMonth: "+currentMonth+",selectedYear: +"+selectedYear);
        this.selectedYear = selectedYear;
        // Resetting to -1 clears the highlight, but nothing is redrawn here; the grid changes only
        // once the adapter is notified.
        selectedMonth = -1;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // With a null parent the XML root's layout params are not applied; the cell's size
            // comes from the params set on the text view below.
            v  = inflater.inflate(R.layout.adapter_month_gridview, null);
        }
        LinearLayout ll_monthName = v.findViewById(R.id.llMonthName);
        // The tag carries the position into the click handler, because a recycled view may be
        // rebound to a different position.
        ll_monthName.setTag(position);
        // Using the column width for both sides makes each cell square. The parent must be a
        // GridView, or the cast throws.
        int width = ((GridView)parent).getColumnWidth();
        TextView tvMonthName = v.findViewById(R.id.tvMonthName);
        tvMonthName.setLayoutParams(new LinearLayout.LayoutParams(width,width));
        String month = monthNames[position];
        // Comparing names matches comparing the position with currentMonth, because the twelve
        // names are unique.
        if (month.equals(monthNames[currentMonth])) {
            // In the current year, the current month keeps its own style whatever is selected. A
            // different selected month still gets the selected style through the outer else
            // branch.
            if (selectedYear == currentYear) {
                ll_monthName.setBackgroundResource(R.drawable.ractangle_shape_current);
                tvMonthName.setTextColor(mContext.getResources().getColor(R.color.blue));
                tvMonthName.setTypeface(tvMonthName.getTypeface(), Typeface.BOLD);
            } else {
                // In any other year, the current month's cell is styled like every other month.
                if (selectedMonth >= 0) {
                    if (selectedMonth == position) {
                        ll_monthName.setBackgroundResource(R.drawable.ractangle_shape_selected);
                        tvMonthName.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvMonthName.setTypeface(tvMonthName.getTypeface(), Typeface.BOLD);
                    } else {
                        ll_monthName.setBackgroundResource(R.drawable.ractangle_shape_ll);
                        tvMonthName.setTextColor(mContext.getResources().getColor(R.color.text_color));
                        tvMonthName.setTypeface(Typeface.create(tvMonthName.getTypeface(), Typeface.NORMAL));
                    }
                } else {
                    ll_monthName.setBackgroundResource(R.drawable.ractangle_shape_ll);
                    tvMonthName.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    tvMonthName.setTypeface(Typeface.create(tvMonthName.getTypeface(), Typeface.NORMAL));
                }
            }
        } else {
            if (selectedMonth >= 0) {
                if (selectedMonth == position) {
                    ll_monthName.setBackgroundResource(R.drawable.ractangle_shape_selected);
                    tvMonthName.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvMonthName.setTypeface(tvMonthName.getTypeface(), Typeface.BOLD);
                } else {
                    ll_monthName.setBackgroundResource(R.drawable.ractangle_shape_ll);
                    tvMonthName.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    tvMonthName.setTypeface(Typeface.create(tvMonthName.getTypeface(), Typeface.NORMAL));
                }
            } else {
                ll_monthName.setBackgroundResource(R.drawable.ractangle_shape_ll);
                tvMonthName.setTextColor(mContext.getResources().getColor(R.color.text_color));
                tvMonthName.setTypeface(Typeface.create(tvMonthName.getTypeface(), Typeface.NORMAL));
            }
        }
        tvMonthName.setText(month);
        ll_monthName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position back from the tag set in getView. For example, with
                // currentMonth 4 (May) while the current year is shown, taps on positions 5 to 11
                // return before anything changes or the listener hears of it.
                int mon = (int) (v.getTag());
                // months after the current one in the current year can't be selected
                if (selectedYear == currentYear && mon > currentMonth)
                    return;
                selectedMonth = (int) (v.getTag());
                if (onMonthItemClickListener != null)
                    onMonthItemClickListener.onMonthItemClick(selectedMonth);
                // Redraws every cell, so the previously selected month loses its highlight and the
                // new one gains it.
                notifyDataSetChanged();
            }
        });
        return v;
    }


}
