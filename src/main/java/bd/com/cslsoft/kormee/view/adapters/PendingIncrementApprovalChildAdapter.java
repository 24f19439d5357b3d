/*
 * Shows the body rows of one pending increment approval inside a parent card's nested list, with
 * each row title as the key and its value as the text. The list is passed in at construction and
 * is not replaced afterwards, and the parent adapter creates a new instance on every bind.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingIncrementApprovalBodyItemsItem;

import java.util.List;

public class PendingIncrementApprovalChildAdapter extends RecyclerView.Adapter<PendingIncrementApprovalChildAdapter.MyViewHolder> {

    /**
     * Held by reference as passed in, and the row count follows this list's size.
     */
    private List<PendingIncrementApprovalBodyItemsItem> pendingIncrementApprovalBodyItemsItemList;
    Context context;

    public PendingIncrementApprovalChildAdapter(Context context, List<PendingIncrementApprovalBodyItemsItem> pendingIncrementApprovalBodyItemsItemList){

        this.pendingIncrementApprovalBodyItemsItemList = pendingIncrementApprovalBodyItemsItemList;
        this.context=context;

    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.pending_increment_approval_child,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Both texts are set on every bind, so a recycled holder never keeps the previous row's
        // pair.
        holder.txt_key.setText(pendingIncrementApprovalBodyItemsItemList.get(position).getRowTitle());
        holder.txt_value.setText(pendingIncrementApprovalBodyItemsItemList.get(position).getRowValue());

    }

    @Override
    public int getItemCount() {
        return  pendingIncrementApprovalBodyItemsItemList.size();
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
