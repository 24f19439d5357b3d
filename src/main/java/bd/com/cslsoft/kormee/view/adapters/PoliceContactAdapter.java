/*
 * Shows a list of RabContactList entries, each with a branch name and contact number, and reports
 * a tap on the number area with that number. The listener is set through setOnItemClickListener
 * rather than taken from the Context. setData notifies the RecyclerView itself, so one call both
 * replaces and redraws the list.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.RabContactList;

import java.util.ArrayList;
import java.util.List;

public class PoliceContactAdapter extends RecyclerView.Adapter<PoliceContactAdapter.MyViewHolder> {

    private List<RabContactList> rabContactLists = new ArrayList<>();
    private Context mContext;
    /**
     * Must be set before any contact row is tapped, because the click lambda calls it without a
     * null check.
     */
    private OnItemClickListener mOnItemClickListener;

    public PoliceContactAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PoliceContactAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.police_contact_list, parent, false);
        return new PoliceContactAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PoliceContactAdapter.MyViewHolder holder, int position) {
        // A null entry skips binding, so a recycled row keeps the texts and click handler from the
        // item it showed before.
        final RabContactList rabContactList = rabContactLists.get(position);
        if (rabContactList != null) {
            holder.txt_rabBranchName.setText(rabContactList.getRabBranchName());
            holder.txt_rabBranchContactNumber.setText(rabContactList.getBranchContactNumber());
            // Captures this item's number; binding the row again replaces the handler.
            holder.ll_rabBranchContactNumber.setOnClickListener(view -> mOnItemClickListener.onClickCall(rabContactList.getBranchContactNumber()));
        }
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setData(List<RabContactList> policeDetails) {
        this.rabContactLists = policeDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rabContactLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_rabBranchName;
        private TextView txt_rabBranchContactNumber;
        private LinearLayout ll_rabBranchContactNumber;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_rabBranchName=itemView.findViewById(R.id.txt_rabBranchName);
            txt_rabBranchContactNumber=itemView.findViewById(R.id.txt_rabBranchContactNumber);
            ll_rabBranchContactNumber=itemView.findViewById(R.id.ll_rabBranchContactNumber);


        }
    }

    public interface OnItemClickListener {
        void onClickCall(String mobileNumber);
    }


}
