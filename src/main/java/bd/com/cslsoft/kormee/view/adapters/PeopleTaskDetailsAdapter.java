/*
 * Fills each row of a user's task list from one UserTaskListContentItem: title, a status shown in
 * a colour sent with the item, who assigned the task and when, and a phone icon. The Context must
 * implement this adapter's own OnItemClickListener. A tap on a row reports the adapter position,
 * and a tap on the phone area reports the item's mobile number. setDataList swaps the list without
 * notifying, so the caller refreshes the adapter.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserTaskListContentItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PeopleTaskDetailsAdapter extends RecyclerView.Adapter<PeopleTaskDetailsAdapter.MyViewHolder> {

    /**
     * Cast from the Context in the constructor; used by the row tap and the phone tap.
     */
    private OnItemClickListener onItemClickListener;
    private List<UserTaskListContentItem> userTaskListContentItems = new ArrayList<>();
    private Context context;
    private static  String TAG = PeopleTaskDetailsAdapter.class.getName();

    public PeopleTaskDetailsAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException if the Context does not implement this adapter's
        // OnItemClickListener.
        onItemClickListener= (OnItemClickListener) context;
    }

    @NonNull
    @Override
    public PeopleTaskDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_task_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleTaskDetailsAdapter.MyViewHolder holder, int position) {
        final UserTaskListContentItem userTaskListContentItem = userTaskListContentItems.get(position);
        if (userTaskListContentItems != null) {
            holder.taskStatus.setText(userTaskListContentItem.getTaskStatus());
            // getTaskColor must return a string Color.parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB"; anything else throws IllegalArgumentException and the bind stops here.
            holder.taskStatus.setTextColor(Color.parseColor(userTaskListContentItem.getTaskColor()));
            holder.taskTitle.setText(userTaskListContentItem.getTaskTitle());
            holder.assignedByUserName.setText(userTaskListContentItem.getAssignedByUserName());
            holder.assignedDate.setText(userTaskListContentItem.getAssignedDate());


            // Placeholder, error and loaded image are all the phone icon, so it shows in every
            // loading state.
            RequestOptions optionsClient1Icon = new RequestOptions();
            optionsClient1Icon.placeholder(R.drawable.phone_call_icon);
            optionsClient1Icon.error(R.drawable.phone_call_icon);
            Glide.with(context).load(R.drawable.phone_call_icon).apply(optionsClient1Icon).into(holder.phone_icon);
           // Looks the item up again at the position passed to this bind, so the number comes from
           // whatever the list holds at that index when the area is tapped.
           holder.mobileNumber.setOnClickListener(v -> onItemClickListener.onClickCall(userTaskListContentItems.get(position).getMobileNumber()));
        }

    }
    @Override
    public int getItemCount() {
        return userTaskListContentItems.size();
    }

    /**
     * Stores the list by reference; no notify call happens here.
     */
    public void setDataList(List<UserTaskListContentItem> userTaskListContentItems) {
        this.userTaskListContentItems = userTaskListContentItems;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView taskTitle;
        public TextView taskStatus;
        public TextView assignedByUserName;
        public TextView assignedDate;
        public ImageView phone_icon;
        /**
         * The whole phone area, not only the icon, is the click target.
         */
        public LinearLayout mobileNumber;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            taskTitle = itemView.findViewById(R.id.taskTitle);
            taskStatus = itemView.findViewById(R.id.taskStatus);
            assignedByUserName = itemView.findViewById(R.id.assignedByUserName);
            assignedDate = itemView.findViewById(R.id.assignedDate);
            phone_icon = itemView.findViewById(R.id.phone_icon);
            mobileNumber = itemView.findViewById(R.id.mobileNumber);



            // Passes RecyclerView.NO_POSITION (-1) if the row is no longer bound to an item.
            itemView.setOnClickListener(v -> {
                onItemClickListener.onClickTasktItem(getAdapterPosition());

            });





        }
    }

    public interface OnItemClickListener {
        void onClickTasktItem(int position);
        void onClickCall(String phoneNumberClient1);
    }

}
