/*
 * Shows grievance types as tappable rows, and a tap makes exactly that row the selected one. The
 * row's position goes first to the GrievanceTypeSelectListener supplied at construction. reLoad
 * then clears and resets the selected flags across the whole list and redraws. onBindViewHolder
 * renders each type name with a "Selected" or "Select" label taken from its flag. The list given
 * to setData is kept by reference, so the caller's items carry the selection.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceTypesContentItem;

import java.util.ArrayList;
import java.util.List;

public class SelectDefaultGrievanceTypeItemListAdapter extends RecyclerView.Adapter<SelectDefaultGrievanceTypeItemListAdapter.ViewHolder> {

    private Boolean isDefault = false;
    private List<GrievanceTypesContentItem> grievanceTypesContentItems = new ArrayList<>();

    /**
     * Stored for the click handler, which calls it without checking for null.
     */
    public SelectDefaultGrievanceTypeItemListAdapter(GrievanceTypeSelectListener grievanceTypeSelectListener) {
        this.grievanceTypeSelectListener = grievanceTypeSelectListener;
    }

    /**
     * Makes selection exclusive by resetting every item before marking pos. For example, with five
     * items where item 3 was selected and pos 0, item 3 is cleared, item 0 is set, and
     * notifyDataSetChanged relabels all five rows. An index outside the list throws.
     */
    private void reLoad(int pos) {
        for (GrievanceTypesContentItem item : grievanceTypesContentItems) {
            item.setSelected(false);
        }
        grievanceTypesContentItems.get(pos).setSelected(true);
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
        // The name shown is the grievance type name. The selected flag alone decides between the
        // "Selected" and "Select" wording and their colours.
        if (grievanceTypesContentItems != null && !grievanceTypesContentItems.isEmpty()) {
            final GrievanceTypesContentItem grievanceTypesContentItem = grievanceTypesContentItems.get(position);
            holder.tv_grievance_type.setText(grievanceTypesContentItem.getGrievanceTypeName());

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
        return grievanceTypesContentItems.size();
    }

    /**
     * Keeps the caller's list object and redraws every row. Passing null would break getItemCount,
     * which calls size directly.
     */
    public void setData(List<GrievanceTypesContentItem> grievanceTypesContentItems) {
        this.grievanceTypesContentItems = grievanceTypesContentItems;
        notifyDataSetChanged();
    }

    public interface GrievanceTypeSelectListener {
        void onGrievanceTypeItemClick(int position);
    }

    private GrievanceTypeSelectListener grievanceTypeSelectListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_grievance_type, tv_set_select;
        LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_grievance_type = itemView.findViewById(R.id.tv_grievance_type);
            tv_set_select = itemView.findViewById(R.id.tv_set_select);
            ll_item = itemView.findViewById(R.id.ll_item);

            // The position is taken when the tap happens, since the recycled holder may now show a
            // different row than when it was created. Taps while the row has no adapter position
            // are dropped. The callback is made before reLoad, so it sees the flags as they were
            // before this tap.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                grievanceTypeSelectListener.onGrievanceTypeItemClick(position);
                reLoad(position);
            });

        }
    }
}
