/*
 * Lists the user's own reported grievances in swipeable rows that reveal an edit action.
 * setDataList replaces the list and redraws. onBindViewHolder first ties each row's
 * SwipeRevealLayout to the grievance ID through one shared ViewBinderHelper and closes it. The
 * holder's bindData then fills the text fields, colors the status and wires two taps. The row tap
 * sends the grievance ID as text and the edit tap sends the row's adapter position, both to the
 * OnGrievanceClickListener, which is the Context passed in.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReportedGrievancesContentItem;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportedGrievanceAdapter extends RecyclerView.Adapter<ReportedGrievanceAdapter.MyViewHolder> {
    private Context mContext;
    private List<ReportedGrievancesContentItem> mReportedGrievancesContentItems;
    private OnGrievanceClickListener mOnGrievanceClickListener;
    /**
     * Tracks the open or closed state of each swipe layout by grievance ID. It is shared by all
     * rows, so opening one row can close another.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    public ReportedGrievanceAdapter(Context context) {
        this.mContext = context;
        this.mReportedGrievancesContentItems = new ArrayList<>();
        // The context must implement OnGrievanceClickListener, or this cast throws
        // ClassCastException.
        this.mOnGrievanceClickListener = (OnGrievanceClickListener) context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView grievanceID, txt_edit, grievanceStatus, grievanceType, description, submissionDate;
        private SwipeRevealLayout swipelayout;
        public LinearLayout llEdit, ll;

        public MyViewHolder(View view) {
            super(view);
            grievanceID = view.findViewById(R.id.grievanceID);
            txt_edit = view.findViewById(R.id.txt_edit);
            grievanceStatus = view.findViewById(R.id.grievanceStatus);
            grievanceType = view.findViewById(R.id.grievanceType);
            description = view.findViewById(R.id.description);
            submissionDate = view.findViewById(R.id.submissionDate);
            swipelayout = view.findViewById(R.id.swipelayout);
            llEdit = view.findViewById(R.id.ll_edit);
            ll = view.findViewById(R.id.ll);
        }

        public void bindData(ReportedGrievancesContentItem grievance) {

            if (grievance != null) {

                // Only the exact text Solved is shown in green; every other status is red.
                if (grievance.getGrievanceStatus().equals("Solved")) {
                    grievanceStatus.setText(grievance.getGrievanceStatus());
                    grievanceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                } else {
                    grievanceStatus.setText(grievance.getGrievanceStatus());
                    grievanceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                }

                Log.d("Reported ",  "isAnonymous " +  grievance.isAnonymous());
                // When isAnonymous is true the edit action reads Make Private; when it is false
                // the action reads Make Public.
                if (grievance.isAnonymous()) {
                    txt_edit.setText("Make Private");
                } else {
                    txt_edit.setText("Make Public");
                }

                grievanceID.setText("#" + grievance.getGrievanceID());
                grievanceType.setText(grievance.getGrievanceType());
                description.setText(grievance.getDescription());
                submissionDate.setText(grievance.getSubmissionDate());

                ll.setOnClickListener(view -> {
                    mOnGrievanceClickListener.onClickGrievanceItemReported(String.valueOf(grievance.getGrievanceID()));
                });

                llEdit.setOnClickListener(view -> {
                    // Sends the position read at tap time rather than the grievance ID, so the
                    // receiver must look the item up in the same list this adapter shows.
                    mOnGrievanceClickListener.onClickEditReported(getAdapterPosition());
                });

            }

        }

    }

    @Override
    public ReportedGrievanceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_reported_grievance, parent, false);
        return new ReportedGrievanceAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReportedGrievanceAdapter.MyViewHolder holder, int position) {

        // The swipe state is keyed by grievance ID rather than position, so it follows the item
        // when rows are recycled. Closing the layout right after binding means every freshly bound
        // row starts closed.
        viewBinderHelper.setOpenOnlyOne(true);
        viewBinderHelper.bind(holder.swipelayout, String.valueOf(mReportedGrievancesContentItems.get(position).getGrievanceID()));
        viewBinderHelper.closeLayout(String.valueOf(mReportedGrievancesContentItems.get(position).getGrievanceID()));


        holder.bindData(mReportedGrievancesContentItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mReportedGrievancesContentItems.size();
    }

    /**
     * Keeps the caller's list itself; later edits to that list appear only after another notify
     * call.
     */
    public void setDataList(List<ReportedGrievancesContentItem> grievances) {
        this.mReportedGrievancesContentItems = grievances;
        notifyDataSetChanged();
    }

    public interface OnGrievanceClickListener {
        void onClickGrievanceItemReported(String id);

        void onClickEditReported(int id);
    }

}
