/*
 * Shows pending attendance approval requests as cards. Each card has a header title and value, a
 * nested list of body rows through PendingAttendanceApprovalChildAdapter, a remark field, and
 * approve and reject buttons. setDataList supplies the items. A button press hides the keyboard,
 * takes and clears the remark, then passes the card's position and the remark to the listener
 * registered through setOnClickListener. The listener must be registered before the first press.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingAttendanceApprovalBodyItemsItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingAttendanceApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingAttendanceApprovalHeaderItem;
import bd.com.cslsoft.kormee.utility.Device;

import java.util.ArrayList;
import java.util.List;

public class PendingAttendanceApprovalParentAdapter extends RecyclerView.Adapter<PendingAttendanceApprovalParentAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 and setDataList can clear it before any data
     * arrives.
     */
    private List<PendingAttendanceApprovalDataListItem> pendingAttendanceApprovalDataListItemList
            = new ArrayList<>();
    private   Context context;
    private OnClickAttendanceApprovalListener onClickAttendanceApprovalListener;


    public PendingAttendanceApprovalParentAdapter(Context context){
        this.context = context;
    }

    /**
     * Both button handlers call this listener directly, so it has to be set before either button
     * can be pressed.
     */
    public void setOnClickListener(OnClickAttendanceApprovalListener onClickAttendanceApprovalListener){

        this.onClickAttendanceApprovalListener = onClickAttendanceApprovalListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.pending_attendance_approval_parent_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The header item is used without a null check, so every data item must carry a header.
        PendingAttendanceApprovalDataListItem pendingAttendanceApprovalDataListItem = pendingAttendanceApprovalDataListItemList.get(position);

        PendingAttendanceApprovalHeaderItem pendingAttendanceApprovalHeaderItem =
                pendingAttendanceApprovalDataListItem.getHeaderItem();

        List<PendingAttendanceApprovalBodyItemsItem> pendingAttendanceApprovalBodyItemsItemList =
                pendingAttendanceApprovalDataListItem.getBodyItems();

        String headerTitle = pendingAttendanceApprovalHeaderItem.getRowTitle();
        String headerValue = pendingAttendanceApprovalHeaderItem.getRowValue();

        holder.header_title.setText(headerTitle);
        holder.header_value.setText(headerValue);
        // Empties the remark field of a recycled holder, which may still contain text typed for
        // the item it showed before.
        holder.editText.setText("");
        // The approve button's label is replaced only when the item has a non-empty action title.
        // Otherwise the layout's default label is restored.
        if(pendingAttendanceApprovalDataListItem.getActionTitle()!=null
                &&!pendingAttendanceApprovalDataListItem.getActionTitle().isEmpty()){
            holder.btn_approve.setText(""+pendingAttendanceApprovalDataListItem.getActionTitle());
        } else {
            holder.btn_approve.setText(holder.defaultApproveText);
        }

        // A new child adapter and layout manager are created on every bind. This way the nested
        // list of a recycled card shows exactly the body items of the item bound now.
        PendingAttendanceApprovalChildAdapter pendingAttendanceApprovalChildAdapter
                = new PendingAttendanceApprovalChildAdapter(context,pendingAttendanceApprovalBodyItemsItemList);

        holder.rv_child.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        holder.rv_child.setAdapter(pendingAttendanceApprovalChildAdapter);

    }

    @Override
    public int getItemCount() {
        return pendingAttendanceApprovalDataListItemList.size();
    }

    public void setDataList(List<PendingAttendanceApprovalDataListItem>
                                    pendingAttendanceApprovalDataListItemList){


        // A non-empty list replaces the held list by reference. A null or empty list clears the
        // held list in place, and after an earlier call that is the list the caller passed then.
        // For example, passing list A of 3 items and later an empty list leaves A itself with 0
        // items.
        if(pendingAttendanceApprovalDataListItemList!=null
                &&pendingAttendanceApprovalDataListItemList.size()>0){
            this.pendingAttendanceApprovalDataListItemList = pendingAttendanceApprovalDataListItemList;
        }else {

            this.pendingAttendanceApprovalDataListItemList.clear();
        }

        notifyDataSetChanged();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView header_title,header_value;
        public RecyclerView rv_child;
        public EditText editText;
        public Button btn_reject,btn_approve;
        /**
         * Read from the freshly inflated layout in the constructor, before any bind sets an action
         * title. Reading the button text at bind time on a recycled holder would return a previous
         * item's action title instead.
         */
        private final CharSequence defaultApproveText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            header_title = itemView.findViewById(R.id.header_title);
            header_value = itemView.findViewById(R.id.header_value);

            rv_child = itemView.findViewById(R.id.rv_child);
            editText = itemView.findViewById(R.id.task_edit_txt_Id);
            btn_reject = itemView.findViewById(R.id.btn_reject);
            btn_approve = itemView.findViewById(R.id.btn_approve);
            defaultApproveText = btn_approve.getText();

            // The keyboard is hidden and the remark read before the field is cleared, so the
            // listener gets the text as typed, possibly empty. The position comes from
            // getAdapterPosition, which is NO_POSITION (-1) while the card is being removed.
            btn_reject.setOnClickListener(view -> {
                Device.hideSoftKeyboard(context, editText);
                String remark = editText.getText().toString();
                editText.setText("");
                onClickAttendanceApprovalListener.onClickLeaveRejection(getAdapterPosition(), remark);
            });


            // Follows the same sequence as the reject handler and ends in onClickLeaveApproval.
            btn_approve.setOnClickListener(view -> {
                Device.hideSoftKeyboard(context, editText);
                String remark = editText.getText().toString();
                editText.setText("");
                onClickAttendanceApprovalListener.onClickLeaveApproval(getAdapterPosition(), remark);
            });



        }
    }

    /**
     * Both callbacks receive the card's adapter position, which indexes the list given to
     * setDataList, and the remark text, which is empty when nothing was typed.
     */
    public interface OnClickAttendanceApprovalListener{

        void onClickLeaveApproval(int position, String remark);
        void onClickLeaveRejection(int position, String remark);

    }
}
