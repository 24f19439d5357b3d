/*
 * Lists daily attendance history as date-and-hours rows in a RecyclerView and reports taps to the
 * OnItemClickListener given at construction. The backing list starts empty and is replaced or
 * cleared through setDataList.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceTodayContentItem;

import java.util.ArrayList;
import java.util.List;

public class AttendanceTodayHistoryAdapter extends RecyclerView.Adapter<AttendanceTodayHistoryAdapter.MyViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives.
     */
    private List<AttendanceTodayContentItem> mTodayContentItemList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public AttendanceTodayHistoryAdapter(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickHistoryItem(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private TextView tvHour;

        public MyViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvHour = view.findViewById(R.id.tv_hour);
            // Set once per holder rather than per bind. It reports the holder's current adapter
            // position, which RecyclerView gives as -1 (NO_POSITION) when the holder is not bound
            // to a position.
            view.setOnClickListener((view1) -> {
                mOnItemClickListener.onClickHistoryItem(this.getAdapterPosition());
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_attendance_history, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AttendanceTodayHistoryAdapter.MyViewHolder holder, int position) {
        AttendanceTodayContentItem item = mTodayContentItemList.get(position);
        holder.tvDate.setText(item.getDate() + "");
        // Hours get a " hours" suffix, so 7 becomes "7 hours".
        holder.tvHour.setText(item.getHoursWorked() + " hours");
    }

    @Override
    public int getItemCount() {
        return mTodayContentItemList.size();
    }

    public void setDataList(List<AttendanceTodayContentItem> mTodayContentItemList) {
        // Null and empty input both clear the held list in place. Any other list replaces the
        // reference, so a later clear also empties that caller's list.
        if (mTodayContentItemList == null || mTodayContentItemList.isEmpty()) {
            this.mTodayContentItemList.clear();
        } else {
            this.mTodayContentItemList = mTodayContentItemList;
        }
        notifyDataSetChanged();
    }
}
