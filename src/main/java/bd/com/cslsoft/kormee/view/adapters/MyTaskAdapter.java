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
import bd.com.cslsoft.kormee.data.webapi.resmodel.MyTaskListContentItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the signed-in user's tasks. A row tap reports its position and the call button reports
 * the assigner's number to the hosting context, which must implement OnItemClickListener.
 */
public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.MyViewHolder> {

    private OnItemClickListener onItemClickListener;
    private List<MyTaskListContentItem> myTaskListContentItems = new ArrayList<>();
    private Context context;

    public MyTaskAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException here if the context does not implement OnItemClickListener.
        onItemClickListener = (OnItemClickListener) context;
    }

    @NonNull
    @Override
    public MyTaskAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_task_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTaskAdapter.MyViewHolder holder, int position) {
        final MyTaskListContentItem myTaskListContentItem = myTaskListContentItems.get(position);
        // The item has no title of its own, so the description is shown as the title, as the
        // details screen does.
        holder.taskTitle.setText(myTaskListContentItem.getTaskDescription());
        holder.taskStatus.setText(myTaskListContentItem.getTaskStatus());
        // The task colour must be a string Color.parseColor accepts, such as "#RRGGBB".
        holder.taskStatus.setTextColor(Color.parseColor(myTaskListContentItem.getTaskColor()));
        holder.assignedByUserName.setText(myTaskListContentItem.getAssignedByUserName());
        holder.assignedDate.setText(myTaskListContentItem.getAssignedDate());

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.phone_call_icon);
        requestOptions.error(R.drawable.phone_call_icon);
        Glide.with(context).load(R.drawable.phone_call_icon).apply(requestOptions).into(holder.phone_icon);

        holder.mobileNumber.setOnClickListener(v -> onItemClickListener.onClickCall(myTaskListContentItem.getMobileNumber()));
    }

    @Override
    public int getItemCount() {
        return myTaskListContentItems.size();
    }

    /**
     * Stored by reference with no notification, so the caller notifies the adapter after setting
     * new data.
     */
    public void setDataList(List<MyTaskListContentItem> myTaskListContentItems) {
        this.myTaskListContentItems = myTaskListContentItems;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView taskTitle;
        public TextView taskStatus;
        public TextView assignedByUserName;
        public TextView assignedDate;
        public ImageView phone_icon;
        public LinearLayout mobileNumber;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            taskTitle = itemView.findViewById(R.id.taskTitle);
            taskStatus = itemView.findViewById(R.id.taskStatus);
            assignedByUserName = itemView.findViewById(R.id.assignedByUserName);
            assignedDate = itemView.findViewById(R.id.assignedDate);
            phone_icon = itemView.findViewById(R.id.phone_icon);
            mobileNumber = itemView.findViewById(R.id.mobileNumber);

            // The host opens the task's details for this position.
            itemView.setOnClickListener(v -> onItemClickListener.onClickTasktItem(getAdapterPosition()));
        }
    }

    public interface OnItemClickListener {
        void onClickTasktItem(int position);
        void onClickCall(String phoneNumber);
    }
}
