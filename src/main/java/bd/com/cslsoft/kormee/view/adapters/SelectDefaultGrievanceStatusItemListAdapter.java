/*
 * Presents grievance statuses as rows, and a tap on a row makes it the only one marked selected.
 * The tap first reports the row's position to the GrievanceStatusSelectListener given to the
 * constructor. reLoad then rewrites the selected flag on every item and redraws. onBindViewHolder
 * turns each item's flag into a "Selected" or "Select" label. All selection state lives in the
 * items of the list handed to setData, which the adapter holds by reference rather than copying.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceStatusContentItem;

import java.util.ArrayList;
import java.util.List;

public class SelectDefaultGrievanceStatusItemListAdapter extends RecyclerView.Adapter<SelectDefaultGrievanceStatusItemListAdapter.ViewHolder> {

    private Boolean isDefault = false;
    private List<GrievanceStatusContentItem> grievanceStatusContentItems = new ArrayList<>();

    /**
     * The listener is called on every tap without a null check, so a non-null one must be
     * supplied.
     */
    public SelectDefaultGrievanceStatusItemListAdapter(GrievanceStatusSelectListener grievanceStatusSelectListener) {
        this.grievanceStatusSelectListener = grievanceStatusSelectListener;
    }

    /**
     * Clears every item, then sets only pos, so the choice is exclusive. For example, with three
     * items and pos 1, items 0 and 2 end up false and item 1 true, and the full redraw moves the
     * "Selected" label to row 1. pos must be a valid index into the current list.
     */
    private void reLoad(int pos) {
        for (GrievanceStatusContentItem item : grievanceStatusContentItems) {
            item.setSelected(false);
        }
        grievanceStatusContentItems.get(pos).setSelected(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grievance_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (grievanceStatusContentItems != null && !grievanceStatusContentItems.isEmpty()) {
            final GrievanceStatusContentItem grievanceTypesContentItem = grievanceStatusContentItems.get(position);
            holder.tv_grievance_type.setText(grievanceTypesContentItem.getGrievanceStatus());
            // The label and its colour come only from the item's selected flag, so they change on
            // screen only after a redraw such as the one reLoad triggers.
            if (grievanceTypesContentItem.isSelected()) {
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
        return grievanceStatusContentItems.size();
    }

    /**
     * Replaces the backing list by reference and redraws. A null list would make getItemCount
     * fail.
     */
    public void setData(List<GrievanceStatusContentItem> grievanceStatusContentItems) {
        this.grievanceStatusContentItems = grievanceStatusContentItems;
        notifyDataSetChanged();
    }

    public interface GrievanceStatusSelectListener {
        void onGrievanceStatusItemClick(int position);
    }

    private SelectDefaultGrievanceStatusItemListAdapter.GrievanceStatusSelectListener grievanceStatusSelectListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_grievance_type, tv_set_select;
        LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_grievance_type = itemView.findViewById(R.id.tv_grievance_type);
            tv_set_select = itemView.findViewById(R.id.tv_set_select);
            ll_item = itemView.findViewById(R.id.ll_item);

            // Attached once per holder, so the position is read at tap time, because the holder is
            // reused for different rows. NO_POSITION is skipped; it occurs while the row is
            // detached from the data, for example during an update. The listener runs before
            // reLoad, so inside the callback the items still hold the previous selection.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                grievanceStatusSelectListener.onGrievanceStatusItemClick(position);
                reLoad(position);
            });

        }
    }
}
