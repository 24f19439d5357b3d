/*
 * Shows each leave type as a row with its capitalised name and a usage line of the form
 * availed/max Days. The adapter has no callbacks. The host only supplies data through setData,
 * which swaps the list and redraws every row, and RecyclerView drives creation and binding.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveTypeListContentItem;
import bd.com.cslsoft.kormee.utility.TextFormetting;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypeItemListAdapter extends RecyclerView.Adapter<LeaveTypeItemListAdapter.MyViewHolder> {
    private List<LeaveTypeListContentItem> leaveTypeListContentItems;

    public LeaveTypeItemListAdapter() {
        this.leaveTypeListContentItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leave_type_item, parent, false);

        return new LeaveTypeItemListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveTypeItemListAdapter.MyViewHolder holder, int position) {
        if (leaveTypeListContentItems != null && !leaveTypeListContentItems.isEmpty()) {
            LeaveTypeListContentItem leaveTypeListContentItem = leaveTypeListContentItems.get(position);
            // The empty-string prefix makes a null name appear as "null" before capitalisation.
            String leaveName = TextFormetting.capitaliseName("" + leaveTypeListContentItem.getLeaveTypeName());
            holder.tvLeaveName.setText(leaveName);
            // Builds the usage text by concatenation; for example, availed 3 and max 14 give "3/14
            // Days".
            holder.tvLeaveDays.setText(leaveTypeListContentItem.getAvailedDays() + "/" + leaveTypeListContentItem.getMaxDays() + " Days");
        }
    }

    @Override
    public int getItemCount() {
        return leaveTypeListContentItems.size();
    }

    /**
     * Kept by reference and must be non-null, because getItemCount reads its size.
     */
    public void setData(List<LeaveTypeListContentItem> leaveTypeListContentItems) {
        this.leaveTypeListContentItems = leaveTypeListContentItems;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvLeaveName;
        TextView tvLeaveDays;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLeaveName = itemView.findViewById(R.id.tvLeaveName);
            tvLeaveDays = itemView.findViewById(R.id.tvLeaveDays);
        }
    }
}
