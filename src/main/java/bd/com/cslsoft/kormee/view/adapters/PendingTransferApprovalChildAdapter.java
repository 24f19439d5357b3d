/*
 * Fills the nested list inside one pending transfer card, one row per body item, with the item's
 * title as the key and its value beside it. The parent transfer adapter builds one for each record
 * it binds.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingTransferApprovalBodyItemsItem;

import java.util.List;

public class PendingTransferApprovalChildAdapter extends RecyclerView.Adapter<PendingTransferApprovalChildAdapter.MyViewHolder> {

    /**
     * Stored by reference and must not be null; getItemCount reads its size without a check.
     */
    private List<PendingTransferApprovalBodyItemsItem> pendingTransferApprovalBodyItemsItemList;

    Context context;

    public PendingTransferApprovalChildAdapter(Context context, List<PendingTransferApprovalBodyItemsItem> pendingTransferApprovalBodyItemsItemList) {
        this.pendingTransferApprovalBodyItemsItemList = pendingTransferApprovalBodyItemsItemList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pending_transfer_approval_child, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Row n takes body item n: for 3 items, positions 0 to 2 each set the key from the title
        // and the value from the value.
        holder.txt_key.setText(pendingTransferApprovalBodyItemsItemList.get(position).getRowTitle());
        holder.txt_value.setText(pendingTransferApprovalBodyItemsItemList.get(position).getRowValue());
    }

    @Override
    public int getItemCount() {
        return pendingTransferApprovalBodyItemsItemList.size();
    }

    /**
     * Keeps both text views found at creation so rebinding only replaces their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_key,txt_value;

        public MyViewHolder(View view) {
            super(view);

            txt_key=view.findViewById(R.id.txt_key);
            txt_value=view.findViewById(R.id.txt_value);


        }
    }

}
