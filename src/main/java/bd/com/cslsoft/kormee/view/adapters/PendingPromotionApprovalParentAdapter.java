/*
 * Shows pending promotion approval records as cards, each with a header title and value, a nested
 * list of body rows drawn by PendingPromotionApprovalChildAdapter, a remark field and approve and
 * reject buttons. Records come in through setDataList and taps go out through the
 * OnClickLeaveApprovalListener set with setOnClickListener. The buttons call that listener without
 * checking it, so it has to be set before rows can be tapped. Each tap passes the row's current
 * adapter position and the remark, which is cleared at the same time.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingPromotionApprovalBodyItemsItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingPromotionApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingPromotionApprovalHeaderItem;
import bd.com.cslsoft.kormee.utility.Device;

import java.util.ArrayList;
import java.util.List;

public class PendingPromotionApprovalParentAdapter extends RecyclerView.Adapter<PendingPromotionApprovalParentAdapter.MyViewHolder> {

    /**
     * Either method gets the remark text typed before the tap; the field is already cleared by the
     * time the call arrives.
     */
    public interface OnClickLeaveApprovalListener {
        void onClickLeaveApproval(int position,String remarkView);
        void onClickLeaveRejection(int position,String remarkView);
    }

    /**
     * Empty at first so the list shows no rows until setDataList supplies records; a non-empty
     * list passed there is stored as is, not copied.
     */
    private List<PendingPromotionApprovalDataListItem> pendingPromotionApprovalDataListItemList=new ArrayList<>();
    private Context context;
    /**
     * Shared by all holders and looked up only at tap time, so a new listener takes effect for
     * rows already on screen.
     */
    private PendingPromotionApprovalParentAdapter.OnClickLeaveApprovalListener onClickLeaveApprovalListener;

    public void setOnClickListener(OnClickLeaveApprovalListener onClickApproval){
        this.onClickLeaveApprovalListener=onClickApproval;
    }


    /**
     * Kept for building nested layout managers during binding and for the keyboard call in both
     * click handlers.
     */
    public PendingPromotionApprovalParentAdapter(Context context){
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false; RecyclerView adds it to the parent itself.
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pending_promotion_approval_parent_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Assumes a non-null header item on every record, since its title and value are read
        // directly.
        PendingPromotionApprovalDataListItem dataItem= pendingPromotionApprovalDataListItemList.get(position);
        PendingPromotionApprovalHeaderItem  pendingPromotionApprovalHeaderItem= dataItem.getHeaderItem();
        List<PendingPromotionApprovalBodyItemsItem> pendingPromotionApprovalBodyItemsList=dataItem.getBodyItems();

        String title=pendingPromotionApprovalHeaderItem.getRowTitle();
        String value= pendingPromotionApprovalHeaderItem.getRowValue();

        holder.header_title.setText(title);
        holder.header_value.setText(value);
        // Emptied on each bind because a recycled holder would otherwise carry over a remark typed
        // for another record.
        holder.editText.setText("");

        // Only a non-empty action title replaces the approve button's label. Otherwise the button
        // shows its original label from the layout.
        if (dataItem.getActionTitle()!=null && !dataItem.getActionTitle().isEmpty()){
            holder.btn_approve.setText(""+ dataItem.getActionTitle());
        }else {
            // Putting back the label saved in the constructor keeps a recycled holder from showing
            // the previous record's custom action title.
            holder.btn_approve.setText(holder.approveLabel);
        }

        // New child adapter and layout manager on each bind, so the nested list reflects only this
        // record's body items.
        PendingPromotionApprovalChildAdapter leaveApprovalChildAdapter=new PendingPromotionApprovalChildAdapter(context, pendingPromotionApprovalBodyItemsList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        holder.rv_child.setLayoutManager(layoutManager);
        holder.rv_child.setAdapter(leaveApprovalChildAdapter);



    }


    @Override
    public int getItemCount() {
        return pendingPromotionApprovalDataListItemList.size();
    }

    /**
     * With 4 records the held list is replaced and 4 cards are shown. A null or empty argument
     * clears whatever list is held, including one passed in earlier by the caller.
     * notifyDataSetChanged then redraws all rows.
     */
    public void setDataList(List<PendingPromotionApprovalDataListItem> pendingPromotionApprovalDataList){
        if(pendingPromotionApprovalDataList!=null && pendingPromotionApprovalDataList.size()>0){
            this.pendingPromotionApprovalDataListItemList=pendingPromotionApprovalDataList;
        }else {
            this.pendingPromotionApprovalDataListItemList.clear();
        }
        this.notifyDataSetChanged();
    }



    /**
     * Inner class so the click handlers can use the adapter's context and listener directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView header_title,header_value;
        public RecyclerView rv_child;
        public EditText editText;
        public Button btn_reject,btn_approve;
        /**
         * Captured before any bind changes the button, so it holds the label defined in the
         * layout.
         */
        public CharSequence approveLabel;
        public MyViewHolder(View view) {
            super(view);
            header_title=view.findViewById(R.id.header_title);
            header_value=view.findViewById(R.id.header_value);
            rv_child=view.findViewById(R.id.rv_child);
            editText=view.findViewById(R.id.task_edit_txt_Id);
            btn_reject=view.findViewById(R.id.btn_reject);
            btn_approve=view.findViewById(R.id.btn_approve);
            approveLabel=btn_approve.getText();
            btn_reject.isClickable();
            btn_approve.isClickable();

            // The remark is read first, then the field is cleared, then the listener runs.
            // getAdapterPosition is taken at tap time and can be -1 if the row is being removed.
            btn_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickListener) {
                    Device.hideSoftKeyboard(context,editText);
                    String remarkView=editText.getText().toString();
                    editText.setText("");
                    onClickLeaveApprovalListener.onClickLeaveRejection(getAdapterPosition(),remarkView);
                }
            });
            // Same order as the reject handler, ending in the approval callback instead.
            btn_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickListener) {
                    Device.hideSoftKeyboard(context,editText);
                    String remarkView=editText.getText().toString();
                    editText.setText("");
                    onClickLeaveApprovalListener.onClickLeaveApproval(getAdapterPosition(),remarkView);
                }
            });
        }
    }
}
