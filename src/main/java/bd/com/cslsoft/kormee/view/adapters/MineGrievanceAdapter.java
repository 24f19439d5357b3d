/*
 * Lists the grievances the user raised, in swipeable rows showing ID, type, description,
 * submission date and a status coloured green when solved and red otherwise. A single
 * ViewBinderHelper, keyed by grievance ID, tracks each row's swipe state, allows only one row open
 * and closes a row whenever it is rebound. The constructor casts the Context to
 * OnGrievanceClickListener. That listener receives the grievance ID on a row tap and the adapter
 * position on an edit tap. setDataList replaces the list and redraws all rows.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesContentItem;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

public class MineGrievanceAdapter extends RecyclerView.Adapter<MineGrievanceAdapter.MyViewHolder> {

    /**
     * One helper for the whole adapter, so swipe state survives view recycling and the
     * one-open-row rule spans all rows.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private List<RaisedGrievancesContentItem> mRaisedGrievancesContentItems;
    private OnGrievanceClickListener mOnGrievanceClickListener;
    private Context mContext;

    public interface OnGrievanceClickListener {
        /**
         * Receives the ID converted to a string from whatever type the item returns.
         */
        void onClickGrievanceItemMine(String grievanceID);
        /**
         * Receives an adapter position rather than an item, so the host must map it back to the
         * grievance itself.
         */
        void onClickEditMine(int position);
    }

    public MineGrievanceAdapter(Context mContext) {
        this.mContext = mContext;
        mRaisedGrievancesContentItems = new ArrayList<>();
        // Throws ClassCastException at construction if the context does not implement
        // OnGrievanceClickListener.
        this.mOnGrievanceClickListener = (OnGrievanceClickListener) mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_mine_grievance, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Keeps at most one row swiped open; opening another row closes the one before it.
        viewBinderHelper.setOpenOnlyOne(true);
        // The grievance ID is the swipe-state key, so two items with the same ID would share one
        // state.
        viewBinderHelper.bind(holder.swipelayout, String.valueOf(mRaisedGrievancesContentItems.get(position).getGrievanceID()));
        // Closing right after binding makes a row appear closed whenever it scrolls back into
        // view, even if it was left open.
        viewBinderHelper.closeLayout(String.valueOf(mRaisedGrievancesContentItems.get(position).getGrievanceID()));
        holder.bindData(mRaisedGrievancesContentItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mRaisedGrievancesContentItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView grievanceID, grievanceStatus, grievanceType, description, submissionDate;
        private SwipeRevealLayout swipelayout;
        public LinearLayout llEdit;
        public LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);

            grievanceID = view.findViewById(R.id.grievanceID);
            grievanceStatus = view.findViewById(R.id.grievanceStatus);
            grievanceType = view.findViewById(R.id.grievanceType);
            description = view.findViewById(R.id.description);
            submissionDate = view.findViewById(R.id.submissionDate);
            swipelayout = view.findViewById(R.id.swipelayout);
            llEdit = view.findViewById(R.id.ll_edit);
            ll = view.findViewById(R.id.ll);

        }
        public void bindData(RaisedGrievancesContentItem raisedGrievancesContentItem) {

            if(raisedGrievancesContentItem!=null) {
                // The match is exact and case-sensitive: only "Solved" turns green, and any other
                // value, including "solved", is shown red. The status must be non-null for equals
                // to be called.
                if (raisedGrievancesContentItem.getGrievanceStatus().equals("Solved")) {
                    grievanceStatus.setText(raisedGrievancesContentItem.getGrievanceStatus());
                    grievanceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                } else {
                    grievanceStatus.setText(raisedGrievancesContentItem.getGrievanceStatus());
                    grievanceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                }

                // Prefixes a hash sign, so ID 42 is shown as #42.
                grievanceID.setText("#" + raisedGrievancesContentItem.getGrievanceID());
                grievanceType.setText(raisedGrievancesContentItem.getGrievanceType());
                description.setText(raisedGrievancesContentItem.getDescription());
                submissionDate.setText(raisedGrievancesContentItem.getSubmissionDate());

                // The lambda captures this item, so the ID sent is the one bound to the row.
                ll.setOnClickListener(v -> {
                    mOnGrievanceClickListener.onClickGrievanceItemMine(String.valueOf(raisedGrievancesContentItem.getGrievanceID()));
                });

                // The position is read at tap time and may be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                llEdit.setOnClickListener(v -> mOnGrievanceClickListener.onClickEditMine(getAdapterPosition()));


            }

        }
    }

    public void setDataList(List<RaisedGrievancesContentItem> raisedGrievancesContentItems) {
        this.mRaisedGrievancesContentItems = raisedGrievancesContentItems;
        notifyDataSetChanged();
    }

}
