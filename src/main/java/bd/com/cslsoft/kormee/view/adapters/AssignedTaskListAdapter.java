/*
 * Feeds a swipeable list of assigned tasks. Each row shows the title, the status in its own color,
 * the assignee, the assigned and completion dates and a phone icon, plus delete and edit buttons.
 * Every user action goes to the hosting activity through OnClickResponce, so the constructor needs
 * an Activity that implements it. getView inflates a row only when no recycled view is offered,
 * caches the row's child views in a ViewHolder kept as the view's tag, and then rebinds text and
 * listeners for the current item. setData swaps in a new list and triggers a redraw.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListContentItem;
import bd.com.cslsoft.kormee.lib.swipe.SwipeListView;
import bd.com.cslsoft.kormee.utility.StaticValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AssignedTaskListAdapter extends BaseAdapter {
    private Context context;
    private List<AssignedTaskListContentItem> assignedTaskListContentItems;
    /**
     * The Activity passed to the constructor, cast to the callback type; construction throws a
     * ClassCastException if the activity does not implement OnClickResponce.
     */
    private OnClickResponce onClickResponce;

    public AssignedTaskListAdapter(Activity context, List<AssignedTaskListContentItem> assignedTaskListContentItems) {
        onClickResponce = (OnClickResponce) context;
        this.context = context;
        this.assignedTaskListContentItems = assignedTaskListContentItems;
    }

    /**
     * Callbacks the host receives. Delete and edit send an action constant from StaticValue along
     * with an ID string, and the call callback sends the row's mobile number.
     */
    public interface OnClickResponce {

        void onClickCall(String number);

        void onClickTasktItem(int position);

        void onClickDeleteResponce(String value, String id);

        void onButtonEditResponse(String value, String id);

    }

    @Override
    public int getCount() {
        return assignedTaskListContentItems.size();
    }

    @Override
    public AssignedTaskListContentItem getItem(int position) {
        return assignedTaskListContentItems.get(position);
    }

    /**
     * Uses the position as the ID, so IDs stay the same only while the list itself does not
     * change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The parent must be a SwipeListView, because the row is handed to its recycle method before
     * binding; any other parent throws a ClassCastException. Every text and listener is reset on
     * each call, since convertView may still hold a row from another position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final AssignedTaskListContentItem item = getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.assigned_task_list, parent, false);

            holder = new ViewHolder();
            holder.taskTitle = convertView.findViewById(R.id.taskTitle);
            holder.taskStatus = convertView.findViewById(R.id.taskStatus);
            holder.assigneeUserName = convertView.findViewById(R.id.assigneeUserName);
            holder.assignedDate = convertView.findViewById(R.id.assignedDate);
            holder.completionDate = convertView.findViewById(R.id.completionDate);
            holder.phone_icon = convertView.findViewById(R.id.phone_icon);
            holder.mobileNumber = convertView.findViewById(R.id.mobileNumber);

            holder.btnDelete = convertView.findViewById(R.id.btn_delete);
            holder.btnEdit = convertView.findViewById(R.id.btn_edit);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ((SwipeListView) parent).recycle(convertView, position);

        holder.taskStatus.setText(item.getTaskStatus());
        // The color string must be in a form Color.parseColor accepts, such as "#RRGGBB"; an
        // unparseable or null value makes it throw.
        holder.taskStatus.setTextColor(Color.parseColor(item.getTaskColor()));

        holder.taskTitle.setText(item.getTaskTitle());
        holder.assigneeUserName.setText(item.getAssigneeUserName());
        holder.assignedDate.setText(item.getAssignedDate());
        holder.completionDate.setText(item.getCompletionDate());

        // Source, placeholder and error are the same drawable, so the phone icon looks the same
        // whether the load is pending, done or failed.
        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(R.drawable.phone_call_icon);
        myOptions.error(R.drawable.phone_call_icon);
        Glide.with(context)
                .load(R.drawable.phone_call_icon)
                .apply(myOptions)
                .into(holder.phone_icon);

        // Replaced on every bind and capturing the final item, so a recycled row dials the number
        // of the item it now shows.
        holder.mobileNumber.setOnClickListener(view -> {
            onClickResponce.onClickCall(item.getMobileNumber());
        });

        // Both tags are refreshed on each bind. Edit reads the task ID back from its tag.
        // Delete passes the task ID taken from the bound item.
        holder.btnDelete.setTag(item.getAssigneeUserID());
        holder.btnEdit.setTag(item.getTaskID());

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String tag = (String) view.getTag();
                onClickResponce.onClickDeleteResponce(StaticValue.DELETE, item.getTaskID());
            }
        });

        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads back the task ID written to this button's tag during the same bind, not
                // the captured item.
                String tag = (String) view.getTag();
                onClickResponce.onButtonEditResponse(StaticValue.EDIT, tag);
            }
        });
        return convertView;
    }

    /**
     * Keeps the caller's list by reference and redraws, so later edits to that list show after the
     * next notify.
     */
    public void setData(List<AssignedTaskListContentItem> assignedTaskListContentItems) {
        this.assignedTaskListContentItems = assignedTaskListContentItems;
        notifyDataSetChanged();
    }

    /**
     * Built once for each inflated row and kept as the row's tag, so findViewById runs only when a
     * new row is inflated.
     */
    static class ViewHolder {
        public TextView taskTitle;
        public TextView taskStatus;
        public TextView assigneeUserName;
        public TextView assignedDate;
        public TextView completionDate;
        public LinearLayout relative_layout;
        public LinearLayout mobileNumber;
        public LinearLayout assignedTaskDetails;
        public ImageView phone_icon;
        LinearLayout btnDelete;
        LinearLayout btnEdit;
    }
}
