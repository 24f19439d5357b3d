/*
 * Shows possible task assignees by user name and lets a tap pick one of them. Each tap reports its
 * position to the TaskAssigneeToSelectListener given to the constructor. reLoad then resets every
 * item's selected flag, marks only the tapped one, and redraws. onBindViewHolder maps each flag to
 * a "Selected" or "Select" label on the shared grievance_type_item row layout. The items of the
 * list passed to setData, held by reference, carry the selection.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskAssigneeListContentItem;

import java.util.ArrayList;
import java.util.List;

public class TaskAssigneeTypeListAdapter extends RecyclerView.Adapter<TaskAssigneeTypeListAdapter.ViewHolder> {

    private Boolean isDefault = false;
    private List<TaskAssigneeListContentItem> mAssigneeListContentItems = new ArrayList<>();

    /**
     * The click handler calls this listener with no null check, so one must be given.
     */
    public TaskAssigneeTypeListAdapter(TaskAssigneeToSelectListener taskAssigneeToSelectListener) {
        this.taskAssigneeToSelectListener = taskAssigneeToSelectListener;
    }

    /**
     * Exclusive selection: every flag is cleared first and then only pos is set. For example, with
     * items 0 to 2 and pos 2, items 0 and 1 end false and item 2 true, and the full redraw shows
     * "Selected" on row 2 alone. pos must be within the list.
     */
    private void reLoad(int pos) {
        for (TaskAssigneeListContentItem item : mAssigneeListContentItems) {
            item.setSelected(false);
        }
        mAssigneeListContentItems.get(pos).setSelected(true);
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
        // The holder's view names come from the grievance row layout, but here the text is the
        // assignee's user name.
        if (mAssigneeListContentItems != null && !mAssigneeListContentItems.isEmpty()) {
            final TaskAssigneeListContentItem taskAssigneeListContentItem = mAssigneeListContentItems.get(position);
            holder.tv_grievance_type.setText(taskAssigneeListContentItem.getUserName());

            if (taskAssigneeListContentItem.isSelected()) {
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
        return mAssigneeListContentItems.size();
    }

    /**
     * Swaps in the caller's list without copying it and redraws. A null list would fail in
     * getItemCount.
     */
    public void setData(List<TaskAssigneeListContentItem> mAssigneeListContentItems) {
        this.mAssigneeListContentItems = mAssigneeListContentItems;
        notifyDataSetChanged();
    }

    public interface TaskAssigneeToSelectListener {
        void onTaskAssigneeTypeItemClick(int position);
    }

    private TaskAssigneeToSelectListener taskAssigneeToSelectListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_grievance_type, tv_set_select;
        LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_grievance_type = itemView.findViewById(R.id.tv_grievance_type);
            tv_set_select = itemView.findViewById(R.id.tv_set_select);
            ll_item = itemView.findViewById(R.id.ll_item);

            // Bound once per holder, and it reads the position at tap time because holders are
            // recycled across rows. A tap with no adapter position, as during a data change, is
            // ignored. The listener is notified before reLoad, so it still sees the previous
            // selection flags.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                taskAssigneeToSelectListener.onTaskAssigneeTypeItemClick(position);
                reLoad(position);
            });

        }
    }
}
