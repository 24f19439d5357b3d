/*
 * Shows task categories by name, and a tap on a row makes that category the only selected one. The
 * tapped position is passed first to the TaskCategoryTypeSelectListener from the constructor.
 * reLoad then clears all selected flags, sets the tapped item's flag and redraws. onBindViewHolder
 * shows "Selected" or "Select" for each row from its flag, reusing the grievance_type_item row
 * layout. Selection is stored in the items of the caller's list given to setData, held by
 * reference.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListContentItem;

import java.util.ArrayList;
import java.util.List;

public class TaskCategoryTypeListAdapter extends RecyclerView.Adapter<TaskCategoryTypeListAdapter.ViewHolder> {

    private Boolean isDefault = false;
    private List<TaskCategoryListContentItem> taskCategoryListContentItems = new ArrayList<>();

    /**
     * Saved for the click handler, which invokes it directly, so it must not be null.
     */
    public TaskCategoryTypeListAdapter(TaskCategoryTypeSelectListener categoryTypeSelectListener) {
        this.categoryTypeSelectListener = categoryTypeSelectListener;
    }

    /**
     * Clearing every item before setting pos keeps at most one category selected. For example,
     * with four categories where item 1 was selected and pos 3, item 1 is cleared, item 3 is set,
     * and notifyDataSetChanged relabels all four rows. An out-of-range pos throws.
     */
    private void reLoad(int pos) {
        for (TaskCategoryListContentItem item : taskCategoryListContentItems) {
            item.setSelected(false);
        }
        taskCategoryListContentItems.get(pos).setSelected(true);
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
        // The row text is the task category name, and the item's selected flag alone chooses the
        // label wording and colour.
        if (taskCategoryListContentItems != null && !taskCategoryListContentItems.isEmpty()) {
            final TaskCategoryListContentItem taskCategoryListContentItems1 = taskCategoryListContentItems.get(position);
            holder.tv_grievance_type.setText(taskCategoryListContentItems1.getTaskCategoryName());

            if (taskCategoryListContentItems1.isSelected()) {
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
        return taskCategoryListContentItems.size();
    }

    /**
     * Uses the given list itself rather than a copy and redraws all rows. getItemCount calls size
     * on it, so it must not be null.
     */
    public void setData(List<TaskCategoryListContentItem> taskCategoryListContentItems) {
        this.taskCategoryListContentItems = taskCategoryListContentItems;
        notifyDataSetChanged();
    }

    public interface TaskCategoryTypeSelectListener {
        void onTaskCategoryTypeItemClick(int position);
    }

    private TaskCategoryTypeListAdapter.TaskCategoryTypeSelectListener categoryTypeSelectListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_grievance_type, tv_set_select;
        LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_grievance_type = itemView.findViewById(R.id.tv_grievance_type);
            tv_set_select = itemView.findViewById(R.id.tv_set_select);
            ll_item = itemView.findViewById(R.id.ll_item);

            // The position is read at tap time since the holder is reused for other rows. A tap is
            // skipped when the holder has no adapter position. The listener is called before
            // reLoad, so during the callback the items still show the previous selection.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                categoryTypeSelectListener.onTaskCategoryTypeItemClick(position);
                reLoad(position);
            });

        }
    }
}
