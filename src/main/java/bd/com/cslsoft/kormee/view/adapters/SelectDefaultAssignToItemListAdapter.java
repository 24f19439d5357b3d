/*
 * Shows the users a grievance can be submitted to, listed by user name, and lets one be picked.
 * The listener passed to the constructor receives the tapped position. reLoad then clears the
 * selected flag on all items, sets it on the tapped one and redraws, so binding shows Selected on
 * that row and Select on the rest. setData stores the caller's list directly, and the flags are
 * written onto those same item objects.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceSubmittedToUsersContentItem;

import java.util.ArrayList;
import java.util.List;

public class SelectDefaultAssignToItemListAdapter extends RecyclerView.Adapter<SelectDefaultAssignToItemListAdapter.ViewHolder> {

    private List<GrievanceSubmittedToUsersContentItem> mSubmittedToUsersContentItems = new ArrayList<>();
    private GrievanceTypeSelectListener grievanceTypeSelectListener;
    private Boolean isDefault = false;

    public SelectDefaultAssignToItemListAdapter(GrievanceTypeSelectListener listener) {
        // The listener is called on every tap without a null check, so it must not be null.
        this.grievanceTypeSelectListener = listener;
    }

    /**
     * For four users with index 2 tapped, items 0, 1 and 3 end up unselected and item 2 selected.
     * The whole list is redrawn because the previously selected row is not tracked.
     */
    private void reLoad(int adapterPosition) {
        for (GrievanceSubmittedToUsersContentItem item : mSubmittedToUsersContentItems) {
            item.setSelected(false);
        }
        mSubmittedToUsersContentItems.get(adapterPosition).setSelected(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.grievance_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are filled only when the list has items. getItemCount already calls size(), so the
        // list handed to setData must not be null.
        if (mSubmittedToUsersContentItems != null && !mSubmittedToUsersContentItems.isEmpty()) {
            GrievanceSubmittedToUsersContentItem item = mSubmittedToUsersContentItems.get(position);
            holder.tv_grievance_type.setText(item.getUserName());
            if (item.isSelected()) {
                holder.tv_set_select.setText("Selected");
                holder.tv_set_select.setTextColor(Color.parseColor("#2650A3"));
            } else {
                holder.tv_set_select.setText("Select");
                holder.tv_set_select.setTextColor(Color.parseColor("#99000000"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mSubmittedToUsersContentItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_grievance_type, tv_set_select;
        LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_grievance_type = itemView.findViewById(R.id.tv_grievance_type);
            tv_set_select = itemView.findViewById(R.id.tv_set_select);
            ll_item = itemView.findViewById(R.id.ll_item);
            itemView.setOnClickListener(view -> {
                // A tap on a row that has no current adapter position is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Called before reLoad, so the callback still sees the old selection on the items.
                grievanceTypeSelectListener.onGrievanceTypeItemClick(position);
                reLoad(position);
            });
        }
    }

    public void setData(List<GrievanceSubmittedToUsersContentItem> grievanceSubmittedToUsersContentItem) {
        this.mSubmittedToUsersContentItems = grievanceSubmittedToUsersContentItem;
        notifyDataSetChanged();
    }

    public interface GrievanceTypeSelectListener {
        void onGrievanceTypeItemClick(int position);
    }
}
