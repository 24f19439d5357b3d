/*
 * Shows pending leave approval records as cards, each with a header title and value, a nested
 * vertical list of body rows drawn by PendingLeaveApprovalChildAdapter, a remark field and approve
 * and reject buttons. The hosting screen passes records through setDataList and a click listener
 * through setOnClickListener. Both buttons call the stored listener directly, so it must be set
 * before the user can tap a row. A tap reads the remark, clears the field and hands the listener
 * the row's current adapter position with that remark.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingLeaveApprovalBodyItemsItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingLeaveApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingLeaveApprovalHeaderItem;
import bd.com.cslsoft.kormee.utility.Device;

import java.util.ArrayList;
import java.util.List;

public class PendingLeaveApprovalParentAdapter extends RecyclerView.Adapter<PendingLeaveApprovalParentAdapter.MyViewHolder> {

    /**
     * Both callbacks receive the remark as it stood at the moment of the tap; the field is already
     * empty when either method runs.
     */
    public interface OnClickLeaveApprovalListener {
        void onClickLeaveApproval(int position,String remarkView);
        void onClickLeaveRejection(int position,String remarkView);
    }

    /**
     * Starts as an empty list so getItemCount returns 0 before setDataList is first called; after
     * a non-empty setDataList this is the caller's own list, not a copy.
     */
    private List<PendingLeaveApprovalDataListItem> pendingLeaveApprovalDataListItemList=new ArrayList<>();
    private Context context;
    /**
     * One listener shared by every holder and read when a button is tapped, not when a row is
     * bound, so replacing it also affects rows already on screen.
     */
    private PendingLeaveApprovalParentAdapter.OnClickLeaveApprovalListener onClickLeaveApprovalListener;

    public void setOnClickListener(OnClickLeaveApprovalListener onClickApproval){
        this.onClickLeaveApprovalListener=onClickApproval;
    }


    /**
     * The context is used later to build each row's nested layout manager and in the keyboard call
     * on every button tap.
     */
    public PendingLeaveApprovalParentAdapter(Context context){
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pending_leave_approval_parent_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each record must carry a header item, because its title and value are read without a
        // check.
        PendingLeaveApprovalDataListItem dataItem= pendingLeaveApprovalDataListItemList.get(position);
        PendingLeaveApprovalHeaderItem  pendingLeaveApprovalHeaderItem= dataItem.getHeaderItem();
        List<PendingLeaveApprovalBodyItemsItem> pendingLeaveApprovalBodyItemsList=dataItem.getBodyItems();

        String title=pendingLeaveApprovalHeaderItem.getRowTitle();
        String value= pendingLeaveApprovalHeaderItem.getRowValue();

        holder.header_title.setText(title);
        holder.header_value.setText(value);
        // Holders are recycled, so the remark is emptied on every bind; otherwise text typed under
        // one record would reappear under another.
        holder.editText.setText("");

        // Only a non-empty action title replaces the approve button's label. Otherwise the button
        // shows its default label from the layout.
        if (dataItem.getActionTitle()!=null && !dataItem.getActionTitle().isEmpty()){
            holder.btn_approve.setText(""+ dataItem.getActionTitle());
        } else {
            // Restoring the label captured in the holder's constructor matters for the same
            // reason: a recycled holder that last showed a custom action title would keep it.
            holder.btn_approve.setText(holder.defaultApproveText);
        }

        // A fresh child adapter and layout manager are built on every bind, so the nested list
        // always shows this record's body items.
        PendingLeaveApprovalChildAdapter leaveApprovalChildAdapter=new PendingLeaveApprovalChildAdapter(context, pendingLeaveApprovalBodyItemsList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        holder.rv_child.setLayoutManager(layoutManager);
        holder.rv_child.setAdapter(leaveApprovalChildAdapter);

    }


    @Override
    public int getItemCount() {
        return pendingLeaveApprovalDataListItemList.size();
    }

    /**
     * Example: passing 3 records replaces the held list and shows 3 cards. Passing null or an
     * empty list empties the held list in place, which also empties a list handed in by an earlier
     * call. Either way every row is redrawn.
     */
    public void setDataList(List<PendingLeaveApprovalDataListItem> pendingLeaveApprovalDataList){
        if(pendingLeaveApprovalDataList!=null && pendingLeaveApprovalDataList.size()>0){
            this.pendingLeaveApprovalDataListItemList=pendingLeaveApprovalDataList;
        }else {
            this.pendingLeaveApprovalDataListItemList.clear();
        }
        this.notifyDataSetChanged();
    }



    /**
     * An inner, non-static class, so the click handlers can reach the adapter's context and
     * listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView header_title,header_value;
        public RecyclerView rv_child;
        public EditText editText;
        public Button btn_reject,btn_approve;
        /**
         * Read once when the holder is created, before any bind changes the button text, so it
         * keeps the layout's own label.
         */
        private CharSequence defaultApproveText;
        public MyViewHolder(View view) {
            super(view);
            header_title=view.findViewById(R.id.header_title);
            header_value=view.findViewById(R.id.header_value);
            rv_child=view.findViewById(R.id.rv_child);
            editText=view.findViewById(R.id.task_edit_txt_Id);
            btn_reject=view.findViewById(R.id.btn_reject);
            btn_approve=view.findViewById(R.id.btn_approve);
            defaultApproveText=btn_approve.getText();

            // The remark is read before the field is cleared, so the listener gets the typed text.
            // getAdapterPosition is read at tap time, so it matches the row's place after inserts
            // or removals; it is RecyclerView.NO_POSITION, -1, while the row is being removed.
            btn_reject.setOnClickListener(clickListener -> {
                Device.hideSoftKeyboard(context,editText);
                String remarkView=editText.getText().toString();
                editText.setText("");
                onClickLeaveApprovalListener.onClickLeaveRejection(getAdapterPosition(),remarkView);
            });
            btn_approve.setOnClickListener(clickListener -> {
                Device.hideSoftKeyboard(context,editText);
                String remarkView=editText.getText().toString();
                editText.setText("");
                onClickLeaveApprovalListener.onClickLeaveApproval(getAdapterPosition(),remarkView);
            });
        }
    }
}
