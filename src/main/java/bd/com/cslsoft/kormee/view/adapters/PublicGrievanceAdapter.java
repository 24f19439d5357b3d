/*
 * Lists public grievances and reports taps back to the hosting screen. The adapter starts with an
 * empty list, and setDataList swaps in the caller's list and redraws every row. Each bind writes
 * one grievance's status, ID, type, description and date into the row, coloring the status by
 * whether it reads Solved. Tapping a row passes the grievance ID as text to the
 * OnGrievanceClickListener, which is the Context given to the constructor.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.PublicGrievancesContentItem;

import java.util.ArrayList;
import java.util.List;

public class PublicGrievanceAdapter extends RecyclerView.Adapter<PublicGrievanceAdapter.MyViewHolder> {
    private Context mContext;
    private List<PublicGrievancesContentItem> mPublicGrievancesContentItems;
    private OnGrievanceClickListener mOnGrievanceClickListener;

    public PublicGrievanceAdapter(Context context) {
        this.mContext = context;
        this.mPublicGrievancesContentItems = new ArrayList<>();
        // The context must implement OnGrievanceClickListener; otherwise this cast throws
        // ClassCastException when the adapter is built.
        this.mOnGrievanceClickListener = (OnGrievanceClickListener) context;
    }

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


    @Override
    public PublicGrievanceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_public_grievance, parent, false);

        return new PublicGrievanceAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PublicGrievanceAdapter.MyViewHolder holder, int position) {
        PublicGrievancesContentItem grievances = mPublicGrievancesContentItems.get(position);

        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (grievances != null) {
            // Only the exact, case-sensitive text Solved gets green; any other status, such as
            // solved or Pending, is shown in red.
            if (grievances.getGrievanceStatus().equals("Solved")) {
                holder.grievanceStatus.setText(grievances.getGrievanceStatus());
                holder.grievanceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            } else {
                holder.grievanceStatus.setText(grievances.getGrievanceStatus());
                holder.grievanceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
            }

            // An ID of 42 is shown as #42.
            holder.grievanceID.setText("#" + grievances.getGrievanceID());
            holder.grievanceType.setText(grievances.getGrievanceType());
            holder.description.setText(grievances.getDescription());
            holder.submissionDate.setText(grievances.getSubmissionDate());
            // The lambda captures this bind's item, so a tap reports the grievance last bound to
            // the row; each rebind replaces the listener.
            holder.ll.setOnClickListener(view -> {
                mOnGrievanceClickListener.onClickGrievanceItemPublic(String.valueOf(grievances.getGrievanceID()));
            });
        }
    }

    @Override
    public int getItemCount() {
        return mPublicGrievancesContentItems.size();
    }

    /**
     * The given list is kept, not copied, and becomes the source for getItemCount, so it must not
     * be null.
     */
    public void setDataList(List<PublicGrievancesContentItem> grievances) {
        this.mPublicGrievancesContentItems = grievances;
        notifyDataSetChanged();
    }

    public interface OnGrievanceClickListener {
        void onClickGrievanceItemPublic(String id);
    }
}
