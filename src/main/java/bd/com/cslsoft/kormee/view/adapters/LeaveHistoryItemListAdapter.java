/*
 * Renders leave history entries as rows showing the month and day of the leave start, the
 * capitalised leave type, and the status text coloured by a per-item colour code. The Context
 * passed in must itself implement OnItemClickListener. The constructor rejects anything else, and
 * each row tap reports its adapter position back to that context. Data arrives through setData,
 * which replaces the list and redraws all rows.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveHistoryContentListItem;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.TextFormetting;

import java.util.ArrayList;
import java.util.List;

public  class LeaveHistoryItemListAdapter extends RecyclerView.Adapter<LeaveHistoryItemListAdapter.MyViewHolder> {
    private List<LeaveHistoryContentListItem> leaveHistoryContentListItems;
    /**
     * Set once in the constructor and non-null from then on, so the row click handler calls it
     * without a check.
     */
    private  OnItemClickListener mListener;
    public interface OnItemClickListener {
        void onLeaveHistoryItemClick(int position);
    }
    public LeaveHistoryItemListAdapter(Context context) {
        this.leaveHistoryContentListItems = new ArrayList<>();
        if (context instanceof OnItemClickListener) {
            this.mListener = (OnItemClickListener) context;
        } else {
            // Fails when the adapter is built rather than on the first tap, and names the
            // offending context in the message.
            throw new RuntimeException(context.toString()
                    + " must implement LeaveHistoryItemListAdapter.OnItemClickListener");
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_leave_history, parent, false);

        return new LeaveHistoryItemListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveHistoryItemListAdapter.MyViewHolder holder, int position) {
        // With an empty list getItemCount is zero, so this guard matters only if the list is
        // replaced without a redraw.
        if (leaveHistoryContentListItems != null && !leaveHistoryContentListItems.isEmpty()) {
            LeaveHistoryContentListItem leaveHistoryContentListItem = leaveHistoryContentListItems.get(position);
            // 3 selects the month, 1 the day of the leave start date
            holder.tvMonth.setText("" + DateUtil.findDayMonth(3, leaveHistoryContentListItem.getLeaveStartDate()));
            holder.tvDate.setText("" + DateUtil.findDayMonth(1, leaveHistoryContentListItem.getLeaveStartDate()));
            // Prefixing an empty string turns a null leave type into the text "null" before
            // capitalisation, instead of passing null on.
            String leaveType = TextFormetting.capitaliseName("" + leaveHistoryContentListItem.getLeaveType());
            holder.tvLeaveType.setText(leaveType);
            holder.tvLeaveStatus.setText("" + leaveHistoryContentListItem.getLeaveStatus());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each item's colour code must be in a form such as #RRGGBB.
            holder.tvLeaveStatus.setTextColor(Color.parseColor(leaveHistoryContentListItem.getLeaveColorCode()));
        }
    }

    @Override
    public int getItemCount() {
        return leaveHistoryContentListItems.size();
    }

    /**
     * The list is kept by reference and must be non-null, because getItemCount calls size on it.
     */
    public void setData(List<LeaveHistoryContentListItem> leaveHistoryContentListItems) {
        this.leaveHistoryContentListItems = leaveHistoryContentListItems;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth, tvDate, tvLeaveType, tvLeaveStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvLeaveType = itemView.findViewById(R.id.tvLeaveType);
            tvLeaveStatus = itemView.findViewById(R.id.tvLeaveStatus);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time, so it matches the row's current place. It can
                // be RecyclerView.NO_POSITION (-1) while the row is being removed or right after a
                // full data reset.
                mListener.onLeaveHistoryItemClick(getAdapterPosition());
            });

        }
    }
}
