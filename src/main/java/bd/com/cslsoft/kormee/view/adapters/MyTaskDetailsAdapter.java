package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskDetailsCommentsListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the comments on one task: who wrote it, when, and the text. Comments by the assignee sit
 * on the right and the others on the left, so the two sides of the conversation can be told apart.
 */
public class MyTaskDetailsAdapter extends RecyclerView.Adapter<MyTaskDetailsAdapter.MyViewHolder> {

    private Context context;
    private List<TaskDetailsCommentsListItem> commentsListItems = new ArrayList<>();

    public MyTaskDetailsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_task_comment, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TaskDetailsCommentsListItem item = commentsListItems.get(position);
        holder.txt_commenterName.setText(item.getCommenterName());
        holder.txt_commentDate.setText(item.getCommentDate());
        holder.txt_comment.setText(item.getComment());

        // Both branches set gravity and colour, so a recycled row never keeps its earlier side.
        if (item.isIsAssignee()) {
            holder.ll_comment.setGravity(Gravity.END);
            holder.txt_commenterName.setTextColor(Color.parseColor("#2650A3"));
        } else {
            holder.ll_comment.setGravity(Gravity.START);
            holder.txt_commenterName.setTextColor(Color.parseColor("#282828"));
        }
    }

    @Override
    public int getItemCount() {
        return commentsListItems.size();
    }

    /**
     * Stored by reference with no notification; the caller notifies the adapter afterwards. The
     * list must not be null, because getItemCount calls size() on it.
     */
    public void setDataList(List<TaskDetailsCommentsListItem> commentsListItems) {
        this.commentsListItems = commentsListItems;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_commenterName, txt_commentDate, txt_comment;
        public LinearLayout ll_comment;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_commenterName = itemView.findViewById(R.id.txt_commenterName);
            txt_commentDate = itemView.findViewById(R.id.txt_commentDate);
            txt_comment = itemView.findViewById(R.id.txt_comment);
            ll_comment = itemView.findViewById(R.id.ll_comment);
        }
    }
}
