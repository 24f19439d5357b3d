/*
 * Lists tasks assigned to others. Each row shows the title, the status in the item's own colour,
 * the assignee, the dates and a phone icon. Clicks go to the host: the constructor casts its
 * context to OnItemClickListener, a row tap passes the position, and a tap on the mobile number
 * area passes the item's number. removeItem and restoreItem edit the list in place with item-level
 * notifications, so a row can be taken out and put back at the same index.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListContentItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AssignedTaskAdapter extends RecyclerView.Adapter<AssignedTaskAdapter.MyViewHolder> {

    private static String TAG = AssignedTaskAdapter.class.getName();
    private List<AssignedTaskListContentItem> assignedTaskListContentItems = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onClickTasktItem(int pos);
        void onClickCall(String number);
    }
    public AssignedTaskAdapter(Context context) {
        this.context = context;
        // The context must implement OnItemClickListener; otherwise this cast throws
        // ClassCastException when the adapter is created.
        this.onItemClickListener = (OnItemClickListener) context;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView taskTitle;
        public TextView taskStatus;
        public TextView assigneeUserName;
        public TextView assignedDate;
        public TextView completionDate;
        public ImageView phone_icon;
        public RelativeLayout viewBackground;
        public LinearLayout viewForeground;
        public LinearLayout mobileNumber;

        public MyViewHolder(View view) {
            super(view);

            taskTitle = view.findViewById(R.id.taskTitle);
            taskStatus = view.findViewById(R.id.taskStatus);
            assigneeUserName = view.findViewById(R.id.assigneeUserName);
            assignedDate = view.findViewById(R.id.assignedDate);
            completionDate = view.findViewById(R.id.completionDate);
            phone_icon = view.findViewById(R.id.phone_icon);
            viewBackground = view.findViewById(R.id.view_background);
            viewForeground = view.findViewById(R.id.view_foreground);
            mobileNumber = view.findViewById(R.id.mobileNumber);
            view.setOnClickListener(v -> {
                onItemClickListener.onClickTasktItem(getAdapterPosition());
            });


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assigned_task_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AssignedTaskListContentItem item = assignedTaskListContentItems.get(position);
        if (assignedTaskListContentItems != null) {

            holder.taskStatus.setText(item.getTaskStatus());
            // Color.parseColor accepts strings such as #RRGGBB, #AARRGGBB or a known colour name;
            // any other value throws IllegalArgumentException and the bind fails.
            holder.taskStatus.setTextColor(Color.parseColor(item.getTaskColor()));
            holder.taskTitle.setText(item.getTaskTitle());
            holder.assigneeUserName.setText(item.getAssigneeUserName());
            holder.assignedDate.setText(item.getAssignedDate());
            holder.completionDate.setText(item.getCompletionDate());

            // The loaded image is the same fixed drawable used for the placeholder and the error,
            // so the icon looks the same whatever the outcome.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.phone_call_icon);
            options.error(R.drawable.phone_call_icon);
            Glide.with(context)
                    .load(R.drawable.phone_call_icon)
                    .apply(options)
                    .into(holder.phone_icon);

            // The lambda captures this item, so the number sent is the one bound to the row most
            // recently.
            holder.mobileNumber.setOnClickListener(view -> {
                onItemClickListener.onClickCall(item.getMobileNumber());
            });


        }
    }

    @Override
    public int getItemCount() {
        return assignedTaskListContentItems.size();
    }
    /**
     * This only replaces the reference and sends no notification to the RecyclerView, so rows
     * redraw only after a separate notify call.
     */
    public void setDataList(List<AssignedTaskListContentItem> dataList){
        this.assignedTaskListContentItems = dataList;
    }
    public void removeItem(int position) {
        // The list must support remove and the position must be in range; otherwise this throws an
        // exception before notifyItemRemoved runs.
        assignedTaskListContentItems.remove(position);
        notifyItemRemoved(position);
    }
    /**
     * Inserting at the removed index puts the row back where it was; for example, removeItem(2)
     * followed by restoreItem(item, 2) restores row 2. Valid positions run from 0 to the current
     * size.
     */
    public void restoreItem(AssignedTaskListContentItem item, int position) {
        assignedTaskListContentItems.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
