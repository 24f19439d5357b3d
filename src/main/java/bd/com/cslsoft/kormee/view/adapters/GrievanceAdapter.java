/*
 * Lists raised grievances with ID, status, type, description and submission date, colours the
 * status by its value, and reports taps to the hosting Context. The constructor casts the Context
 * to OnGrievanceClickListener, so the host must implement it or construction throws a
 * ClassCastException. setDataList replaces the list and calls notifyDataSetChanged, which makes
 * RecyclerView rebind the visible rows. Each bind also attaches a click listener that sends the
 * row's position as a string.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesContentItem;

import java.util.ArrayList;
import java.util.List;

public class GrievanceAdapter extends RecyclerView.Adapter<GrievanceAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Empty until setDataList is called, so getItemCount returns zero before data arrives.
     */
    private List<RaisedGrievancesContentItem> mRaisedGrievancesContentItems;
    /**
     * Set from the constructor's Context cast, and receives every grievance row tap.
     */
    private OnGrievanceClickListener mOnGrievanceClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView grievanceID, grievanceStatus, grievanceType, description, submissionDate;
        public LinearLayout ll;


        public MyViewHolder(View view) {
            super(view);
            grievanceID = view.findViewById(R.id.grievanceID);
            grievanceStatus = view.findViewById(R.id.grievanceStatus);
            grievanceType = view.findViewById(R.id.grievanceType);
            description = view.findViewById(R.id.description);
            submissionDate = view.findViewById(R.id.submissionDate);
            ll = view.findViewById(R.id.ll);

        }
    }

    public GrievanceAdapter(Context context) {
        this.mContext = context;

        mRaisedGrievancesContentItems = new ArrayList<>();

        mOnGrievanceClickListener = (OnGrievanceClickListener)mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grievance_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final RaisedGrievancesContentItem item = mRaisedGrievancesContentItems.get(position);
        // A null entry skips all binding. A recycled row then keeps the text, colour and listener
        // of whatever it last showed.
        if(item !=null){

            // Only the exact, case-sensitive status "Solved" is shown in green. Any other value,
            // such as "Pending" or "solved", is shown in colorRed. A null status throws a
            // NullPointerException here.
            if(item.getGrievanceStatus().equals("Solved")){
                holder.grievanceStatus.setText(item.getGrievanceStatus());
                holder.grievanceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            }else{
                holder.grievanceStatus.setText(item.getGrievanceStatus());
                holder.grievanceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
            }

            // The ID is prefixed with "#", so an ID of 42 displays as "#42".
            holder.grievanceID.setText("#"+item.getGrievanceID());
            holder.grievanceType.setText(item.getGrievanceType());
            holder.description.setText(item.getDescription());
            holder.submissionDate.setText(item.getSubmissionDate());

            // The bound position is converted to text, so tapping the fourth row sends "3" to
            // onClickGrievanceItem.
            holder.ll.setOnClickListener(view -> {
                (mOnGrievanceClickListener).onClickGrievanceItem(String.valueOf(position));
            });

        }

    }

    @Override
    public int getItemCount() {
        return mRaisedGrievancesContentItems.size();
    }

    /**
     * Stores the caller's list and triggers a full rebind of the visible rows.
     */
    public void setDataList(List<RaisedGrievancesContentItem> mRaisedGrievancesContentItems) {
        this.mRaisedGrievancesContentItems = mRaisedGrievancesContentItems;
        notifyDataSetChanged();
    }

    /**
     * Must be implemented by the Context passed to the constructor. The position arrives as a
     * decimal string, not an int.
     */
    public interface OnGrievanceClickListener {

        void onClickGrievanceItem(String position);
    }

}
