/*
 * Lists contact entries, each with a branch name and a phone number, and hands the number of a
 * tapped row to a listener so the host can act on it. The host fills the list through setData,
 * which redraws every row. The host must register the listener with setOnItemClickListener before
 * any number area is tapped, because the click handler calls it without a check. onBindViewHolder
 * reads the item at the bound position and wires that row's click to its number.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.RabContactList;

import java.util.ArrayList;
import java.util.List;

public class HospitalContactAdapter extends RecyclerView.Adapter<HospitalContactAdapter.MyViewHolder> {
    private Context mContext;
    private List<RabContactList> rabContactLists;
    private OnItemClickListener mOnItemClickListener;

    public HospitalContactAdapter(Context mContext) {
        rabContactLists = new ArrayList<>();
        this.mContext = mContext;
    }

    /**
     * Callback for a tap on a row's number area. It receives the number string exactly as the item
     * returns it.
     */
    public interface OnItemClickListener {
        void onClickCall(String phoneNumber);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hospitals_contact_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null entry is skipped, so its row keeps whatever text its recycled views last held and
        // gets no new click handler.
        RabContactList rabContactList = rabContactLists.get(position);
        if (rabContactList != null) {
            holder.txt_rabBranchName.setText(rabContactList.getRabBranchName());
            holder.txt_rabBranchContactNumber.setText(rabContactList.getBranchContactNumber());

            //implement call action
            holder.ll_rabBranchContactNumber.setOnClickListener(view -> mOnItemClickListener.onClickCall(rabContactList.getBranchContactNumber()));
        }
    }

    /**
     * The list is stored by reference and must be non-null, because getItemCount calls size on it.
     */
    public void setData(List<RabContactList> rabContactLists) {
        this.rabContactLists = rabContactLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rabContactLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_rabBranchContactNumber;
        private TextView txt_rabBranchName;
        private LinearLayout ll_rabBranchContactNumber;

        public MyViewHolder(View view) {
            super(view);
            txt_rabBranchName = view.findViewById(R.id.txt_rabBranchName);
            txt_rabBranchContactNumber = view.findViewById(R.id.txt_rabBranchContactNumber);
            ll_rabBranchContactNumber = view.findViewById(R.id.ll_rabBranchContactNumber);
        }
    }
}
