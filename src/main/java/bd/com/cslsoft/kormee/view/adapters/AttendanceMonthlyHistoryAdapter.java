/*
 * Shows a month of attendance in a RecyclerView with one row per day. Each row has the date split
 * into three parts, the in-out time range, a colored hours-or-absence line and an overtime line.
 * The list given to the constructor is held by reference and is the only source for getItemCount
 * and onBindViewHolder. setDataList either adopts a new list or, on null, empties the current one
 * in place, and then redraws.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceMonthlyContentDetailDataItem;
import bd.com.cslsoft.kormee.utility.DateUtil;

import java.util.List;

public class AttendanceMonthlyHistoryAdapter extends RecyclerView.Adapter<AttendanceMonthlyHistoryAdapter.MyViewHolder> {

    private List<AttendanceMonthlyContentDetailDataItem> mTodayContentItemList;

    /**
     * The list must not be null, since getItemCount calls size on it directly.
     */
    public AttendanceMonthlyHistoryAdapter(List<AttendanceMonthlyContentDetailDataItem> mTodayContentItemList) {
        this.mTodayContentItemList = mTodayContentItemList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMonthName;
        private TextView tvDate;
        private TextView tvDay;
        private TextView tvTimeRange;
        private TextView tvHour;
        private TextView tvOverTime;

        public MyViewHolder(View view) {
            super(view);
            tvMonthName = view.findViewById(R.id.tvMonthName);
            tvDate = view.findViewById(R.id.tvDate);
            tvDay = view.findViewById(R.id.tvDay);
            tvTimeRange = view.findViewById(R.id.tvTimeRange);
            tvHour = view.findViewById(R.id.tvHour);
            tvOverTime = view.findViewById(R.id.tvOverTime);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_monthly_attendance, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AttendanceMonthlyHistoryAdapter.MyViewHolder holder, int position) {
        AttendanceMonthlyContentDetailDataItem item = mTodayContentItemList.get(position);
        // Each date part comes from DateUtil.findDayMonth with a different selector. Concatenating
        // with "" turns its result into a String, so the CharSequence overload of setText is used.
        holder.tvMonthName.setText("" + DateUtil.findDayMonth(3, item.getDate()));
        holder.tvDate.setText("" + DateUtil.findDayMonth(1, item.getDate()));
        holder.tvDay.setText("" + DateUtil.findDayMonth(2, item.getDate()));
        holder.tvTimeRange.setText(item.getInTime() + " - " + item.getOutTime());

        // Absent and Leave rows show the status name with its short name, for example "Leave (X)".
        // Every other status shows hours, so 8 hours with short name X reads "8 Hrs (X)". A null
        // status throws here, and all three branches need a color code that Color.parseColor
        // accepts.
        if (item.getAttendanceStatus().equals("Absent")) {
            holder.tvHour.setText(item.getAttendanceStatus() + " (" + item.getAttendanceStatusShortNames() + ")" + "");
            holder.tvHour.setTextColor(Color.parseColor(item.getAttendanceStatusColorCode()));
        } else if (item.getAttendanceStatus().equals("Leave")) {
            holder.tvHour.setText(item.getAttendanceStatus() + " (" + item.getAttendanceStatusShortNames() + ")" + "");
            holder.tvHour.setTextColor(Color.parseColor(item.getAttendanceStatusColorCode()));
        } else {
            holder.tvHour.setText(item.getHoursWorked() + " Hrs (" + item.getAttendanceStatusShortNames() + ")" + "");
            holder.tvHour.setTextColor(Color.parseColor(item.getAttendanceStatusColorCode()));
        }

        // Only a positive value is printed: 2 reads "Over time: 2", while zero or less reads "Over
        // time: None".
        if (item.getOvertimeWorked() > 0) {
            holder.tvOverTime.setText("Over time: " + item.getOvertimeWorked());
        } else {
            holder.tvOverTime.setText("Over time: None");
        }


    }

    @Override
    public int getItemCount() {
        return mTodayContentItemList.size();
    }

    public void setDataList(List<AttendanceMonthlyContentDetailDataItem> mTodayContentItemList) {
        // Clearing in place also empties the list object the caller first passed in, because the
        // same reference is held.
        if (mTodayContentItemList == null) {
            this.mTodayContentItemList.clear();
        } else {
            this.mTodayContentItemList = mTodayContentItemList;
        }
        notifyDataSetChanged();
    }
}
