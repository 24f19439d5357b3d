/*
 * Fills a SwipeListView with rows for assigned tasks: a title, a status tinted with a color from
 * the item, the assignee's name, assigned and completion dates, a phone icon, and delete and edit
 * buttons. getView follows the convertView pattern: it inflates the row and caches its views in a
 * ViewHolder tag only when no reusable view is passed. Before binding, it passes each row to the
 * SwipeListView's recycle method. Taps go to the Activity given at construction, which must
 * implement OnClickResponce. Delete and edit report a key from StaticValue together with the
 * assignee user ID.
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

public class UserInfoListAdapter extends BaseAdapter {

    private List<AssignedTaskListContentItem> assignedTaskListContentItems;
    private Context context;
    private OnClickResponce onClickResponce;
    /**
     * Caches a row's child views in the row's tag, so findViewById runs once per inflated row
     * rather than on every getView.
     */
    static class ViewHolder{
        public LinearLayout assignedTaskDetails,relative_layout,mobileNumber;
        public TextView taskStatus,taskTitle,assigneeUserName,assignedDate,completionDate;
        public ImageView phone_icon;
        LinearLayout btnDelete,btnEdit;
    }

    public interface OnClickResponce{
        void onClickTasktItem(int position);
        void onClickCall(String callValue);
        void onClickResponce(String key, String id);
        void onButtonEditResponse(String key, String id);
    }

    /**
     * The list reference is stored as given, so changes the caller makes to it appear on the next
     * getView.
     */
    public UserInfoListAdapter(Activity activity, List<AssignedTaskListContentItem> assignedTaskListContentItems){
        // Precondition: the activity must implement OnClickResponce, or construction throws
        // ClassCastException.
        this.onClickResponce = (OnClickResponce) activity;
        this.context=activity;
        this.assignedTaskListContentItems=assignedTaskListContentItems;
    }


    @Override
    public int getCount() {
         return assignedTaskListContentItems.size();
    }

    @Override
    public AssignedTaskListContentItem getItem(int i) {
        return assignedTaskListContentItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int index, View view,ViewGroup parent) {

        final AssignedTaskListContentItem assignedTaskListContentItem = getItem(index);

        // The parent must be a SwipeListView, because the row is cast-passed to its recycle method
        // before binding; any other parent makes that cast throw.
        ViewHolder viewHolder;

        // A null view means no row is available for reuse, so one is inflated and its holder
        // attached. Otherwise the reused row's tag already holds the holder created when it was
        // first inflated.
        if (view==null){

            LayoutInflater layoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            view = layoutInflater.inflate(R.layout.assigned_task_list,parent,false);

            viewHolder=new ViewHolder();

            viewHolder.taskTitle = view.findViewById(R.id.taskTitle);
            viewHolder.taskStatus = view.findViewById(R.id.taskStatus);
            viewHolder.assigneeUserName = view.findViewById(R.id.assigneeUserName);
            viewHolder.assignedDate = view.findViewById(R.id.assignedDate);
            viewHolder.completionDate = view.findViewById(R.id.completionDate);
            viewHolder.phone_icon = view.findViewById(R.id.phone_icon);
            viewHolder.mobileNumber=view.findViewById(R.id.mobileNumber);

            viewHolder.btnDelete =view.findViewById(R.id.btn_delete);
            viewHolder.btnEdit = view.findViewById(R.id.btn_edit);

            view.setTag(viewHolder);


        }else viewHolder = (ViewHolder) view.getTag();

        ((SwipeListView) parent).recycle(view, index);



        viewHolder.taskStatus.setText(assignedTaskListContentItem.getTaskStatus());
        // getTaskColor must return a string Color.parseColor accepts, such as "#RRGGBB" or a
        // supported color name, or this line throws IllegalArgumentException.
        viewHolder.taskStatus.setTextColor(Color.parseColor(assignedTaskListContentItem.getTaskColor()));

        viewHolder.taskTitle.setText(assignedTaskListContentItem.getTaskTitle());
        viewHolder.assigneeUserName.setText(assignedTaskListContentItem.getAssigneeUserName());
        viewHolder.assignedDate.setText(assignedTaskListContentItem.getAssignedDate());
        viewHolder.completionDate.setText(assignedTaskListContentItem.getCompletionDate());

        RequestOptions requestOptions1 = new RequestOptions();
        requestOptions1.placeholder(R.drawable.phone_call_icon);
        requestOptions1.error(R.drawable.phone_call_icon);
        // The phone icon uses the same drawable as its placeholder and error image, so it shows
        // throughout loading.
        Glide.with(context).load(R.drawable.phone_call_icon).apply(requestOptions1).into(viewHolder.phone_icon);

        // Reassigned on every call, so a reused row dials the number of the item it currently
        // shows.
        viewHolder.mobileNumber.setOnClickListener(view1 -> onClickResponce.onClickCall(assignedTaskListContentItem.getMobileNumber()));

        // The assignee ID rides on each button's tag and is read back from the clicked view. The
        // tag must be a String, or the casts in the handlers throw ClassCastException.
        viewHolder.btnDelete.setTag(assignedTaskListContentItem.getAssigneeUserID());
        viewHolder.btnEdit.setTag(assignedTaskListContentItem.getAssigneeUserID());

        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String assigneeUserId=(String) view.getTag();
                // Delete goes through onClickResponce with the DELETE key, while edit below uses
                // the separate onButtonEditResponse callback with the EDIT key.
                onClickResponce.onClickResponce(StaticValue.DELETE, assigneeUserId);
            }
        });
        viewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String assigneeUserId=(String) view.getTag();
                onClickResponce.onButtonEditResponse(StaticValue.EDIT,assigneeUserId);
            }
        });

        return view;
    }

}
