/*
 * Binds RabContactList entries into rows that show a branch name and a contact number. A tap on
 * the number area passes that number to the listener's onClickCall, and the caller places the
 * call. setData swaps in a new list and refreshes every row.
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

public class AmbulanceContactAdapter extends RecyclerView.Adapter<AmbulanceContactAdapter.MyViewHolder> {

    /**
     * The list starts empty, so getItemCount returns 0 until setData runs.
     */
    private List<RabContactList> rabContactLists = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;


    public interface OnItemClickListener {
        void onClickCall(String number);
    }
    public AmbulanceContactAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_rabBranchName;
                private TextView txt_rabBranchContactNumber;
                private LinearLayout ll_rabBranchContactNumber;


        public MyViewHolder(View view) {
            super(view);

            txt_rabBranchName = view.findViewById(R.id.txt_rabBranchName);
            txt_rabBranchContactNumber =  view.findViewById(R.id.txt_rabBranchContactNumber);
            ll_rabBranchContactNumber = view.findViewById(R.id.ll_rabBranchContactNumber);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ambulance_contact_list, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final RabContactList list = rabContactLists.get(position);
        // A null entry leaves the row showing whatever text and click listener a previous bind
        // set.
        if (list != null) {
            holder.txt_rabBranchName.setText(list.getRabBranchName());
            holder.txt_rabBranchContactNumber.setText(list.getBranchContactNumber());
            holder.ll_rabBranchContactNumber.setOnClickListener(view -> {
                // The listener must be set before a tap; otherwise this call throws
                // NullPointerException.
                this.mOnItemClickListener.onClickCall(list.getBranchContactNumber());
            });

        }
    }

    public void setData(List<RabContactList> rabBranch){
        // The given list replaces the current one without being copied, and notifyDataSetChanged
        // rebinds every visible row.
        this.rabContactLists =rabBranch;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return rabContactLists.size();
    }

}
