/*
 * Shows the body rows of one pending leave approval as key/value text pairs in a parent card's
 * nested list. The row title becomes the key and the row value the text. The list is given at
 * construction and not replaced afterwards, so the number of rows is fixed for the life of each
 * instance.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingLeaveApprovalBodyItemsItem;

import java.util.List;

public class PendingLeaveApprovalChildAdapter extends RecyclerView.Adapter<PendingLeaveApprovalChildAdapter.MyViewHolder> {

    /**
     * Held by reference as passed in, and getItemCount reports its size.
     */
    private List<PendingLeaveApprovalBodyItemsItem> pendingLeaveApprovalBodyItemsItemList;
    Context context;

    public PendingLeaveApprovalChildAdapter(Context context, List<PendingLeaveApprovalBodyItemsItem>pendingLeaveApprovalBodyItemsItemList){

        this.pendingLeaveApprovalBodyItemsItemList = pendingLeaveApprovalBodyItemsItemList;
        this.context=context;

    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.pending_leave_approval_child,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

       // Both texts are rewritten on every bind, so a recycled holder shows only the current row's
       // title and value.
       holder.txt_key.setText(pendingLeaveApprovalBodyItemsItemList.get(position).getRowTitle());
       holder.txt_value.setText(pendingLeaveApprovalBodyItemsItemList.get(position).getRowValue());

    }

    @Override
    public int getItemCount() {
        return  pendingLeaveApprovalBodyItemsItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_key,txt_value;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_key = itemView.findViewById(R.id.txt_key);
            txt_value = itemView.findViewById(R.id.txt_value);


        }
    }
}
