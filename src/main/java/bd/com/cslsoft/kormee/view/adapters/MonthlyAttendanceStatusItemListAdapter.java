package bd.com.cslsoft.kormee.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.pojo.AttendanceStatusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkbox list of the attendance statuses found in the month. Ticking a row writes the check
 * flag straight into its AttendanceStatusItem, which the host reads when the filter is applied.
 */
public class MonthlyAttendanceStatusItemListAdapter extends RecyclerView.Adapter<MonthlyAttendanceStatusItemListAdapter.MyViewHolder> {

    private List<AttendanceStatusItem> attendanceStatusItems = new ArrayList<>();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_attendance_status, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AttendanceStatusItem statusItem = attendanceStatusItems.get(position);
        holder.tvStatusName.setText(statusItem.getStatusName());
        // The listener is cleared first so setting the recycled box's state doesn't write into
        // the previous row's item.
        holder.cbStatus.setOnCheckedChangeListener(null);
        holder.cbStatus.setChecked(statusItem.isCheck());
        holder.cbStatus.setOnCheckedChangeListener((buttonView, isChecked) ->
                attendanceStatusItems.get(holder.getAdapterPosition()).setCheck(isChecked));
    }

    @Override
    public int getItemCount() {
        return attendanceStatusItems.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setData(List<AttendanceStatusItem> attendanceStatusItems) {
        this.attendanceStatusItems = attendanceStatusItems;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvStatusName;
        CheckBox cbStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStatusName = itemView.findViewById(R.id.txt_statusName);
            cbStatus = itemView.findViewById(R.id.cb_status);
        }
    }
}
