/*
 * Shows pending increment approval requests as cards. Each card has a header title and value, a
 * nested key/value list through PendingIncrementApprovalChildAdapter, a remark field, and approve
 * and reject buttons. setDataList provides the items. A button press hides the keyboard, takes and
 * clears the remark, and reports the card's position with the remark to the
 * OnClickLeaveApprovalListener set through setOnClickListener. The listener must be set before the
 * first press.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingIncrementApprovalBodyItemsItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingIncrementApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingIncrementApprovalHeaderItem;
import bd.com.cslsoft.kormee.utility.Device;

import java.util.ArrayList;
import java.util.List;

public class PendingIncrementApprovalParentAdapter extends RecyclerView.Adapter<PendingIncrementApprovalParentAdapter.MyViewHolder> {

    /**
     * Starts empty, so the count is 0 before data arrives and setDataList can clear it safely on
     * its first call.
     */
    private List<PendingIncrementApprovalDataListItem> pendingIncrementApprovalDataListItemList
            = new ArrayList<>();
    private Context context;
    private OnClickLeaveApprovalListener onClickLeaveApprovalListener;

    public PendingIncrementApprovalParentAdapter(Context context){
        this.context = context;
    }
    /**
     * The button handlers call this listener without checking it, so it must be set before either
     * button is pressed.
     */
    public void setOnClickListener(OnClickLeaveApprovalListener onClickLeaveApprovalListener){

        this.onClickLeaveApprovalListener = onClickLeaveApprovalListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.pending_increment_approval_parent_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each item's header is read without a null check, so every item passed to setDataList
        // must include one.
        PendingIncrementApprovalDataListItem pendingIncrementApprovalDataListItem =
                pendingIncrementApprovalDataListItemList.get(position);

        PendingIncrementApprovalHeaderItem pendingIncrementApprovalHeaderItem =
                pendingIncrementApprovalDataListItem.getHeaderItem();

        List<PendingIncrementApprovalBodyItemsItem> pendingIncrementApprovalBodyItemsItemList =
                pendingIncrementApprovalDataListItem.getBodyItems();

        String headerTitle = pendingIncrementApprovalHeaderItem.getRowTitle();
        String headerValue = pendingIncrementApprovalHeaderItem.getRowValue();

        holder.header_title.setText(headerTitle);
        holder.header_value.setText(headerValue);
        // A recycled holder can still show a remark typed for an earlier item, so the field is
        // emptied on every bind.
        holder.editText.setText("");
        // The approve button shows the action title when it is non-null and non-empty, and the
        // layout's own label otherwise.
        if(pendingIncrementApprovalDataListItem.getActionTitle()!=null
                &&!pendingIncrementApprovalDataListItem.getActionTitle().isEmpty()){
            holder.btn_approve.setText(""+pendingIncrementApprovalDataListItem.getActionTitle());
        }else {
            holder.btn_approve.setText(holder.defaultApproveText);
        }
        // A new child adapter is built per bind from this item's body rows. Together with the new
        // layout manager, this replaces whatever nested list the recycled card showed before.
        PendingIncrementApprovalChildAdapter childAdapter
                = new PendingIncrementApprovalChildAdapter(context,pendingIncrementApprovalBodyItemsItemList);

        holder.rv_child.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        holder.rv_child.setAdapter(childAdapter);

    }

    @Override
    public int getItemCount() {
        return pendingIncrementApprovalDataListItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView header_title,header_value;
        public RecyclerView rv_child;
        public EditText editText;
        public Button btn_reject,btn_approve;
        /**
         * Captured in the constructor while the button still shows the layout's own label. Once a
         * bind has set an action title, getText on a recycled holder would return that title
         * instead.
         */
        private CharSequence defaultApproveText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            header_title = itemView.findViewById(R.id.header_title);
            header_value = itemView.findViewById(R.id.header_value);
            rv_child = itemView.findViewById(R.id.rv_child);
            editText = itemView.findViewById(R.id.task_edit_txt_Id);
            btn_reject = itemView.findViewById(R.id.btn_reject);
            btn_approve = itemView.findViewById(R.id.btn_approve);
            defaultApproveText = btn_approve.getText();

            btn_reject.isClickable();
            btn_approve.isClickable();

            // The keyboard is hidden, the remark read and the field cleared before the listener is
            // called, so the callback gets the typed text, possibly empty. getAdapterPosition
            // gives NO_POSITION (-1) if the card is being removed.
            btn_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Device.hideSoftKeyboard(context, editText);
                    String remark = editText.getText().toString();
                    editText.setText("");
                    onClickLeaveApprovalListener.onClickLeaveRejection(getAdapterPosition(), remark);

                }
            });


            // Uses the same order of steps as the reject handler but calls onClickLeaveApproval.
            btn_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Device.hideSoftKeyboard(context, editText);
                    String remark = editText.getText().toString();
                    editText.setText("");
                    onClickLeaveApprovalListener.onClickLeaveApproval(getAdapterPosition(), remark);

                }
            });


        }
    }

    public void setDataList(List<PendingIncrementApprovalDataListItem>
                                    pendingIncrementApprovalDataListItemList){


        // A non-empty list replaces the held list by reference. A null or empty list clears the
        // currently held list in place, and after an earlier call that is the caller's list from
        // then. For example, after passing list A with 2 items, a later null call leaves A empty
        // as well.
        if(pendingIncrementApprovalDataListItemList!=null
                &&pendingIncrementApprovalDataListItemList.size()>0){
            this.pendingIncrementApprovalDataListItemList = pendingIncrementApprovalDataListItemList;
        }else {

            this.pendingIncrementApprovalDataListItemList.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Both methods receive the card's adapter position in the list given to setDataList and the
     * remark as typed, which is an empty string when nothing was entered.
     */
    public interface OnClickLeaveApprovalListener{

        void onClickLeaveApproval(int position, String remark);
        void onClickLeaveRejection(int position, String remark);

    }
}
