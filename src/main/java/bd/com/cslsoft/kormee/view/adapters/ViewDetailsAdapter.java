/*
 * Shows contact entries in a RecyclerView. Each row displays either a phone layout or an "other"
 * layout, depending on the entry's contact type. Tapping a phone row sends the contact value to
 * onClickCall, and tapping an other row sends the contact type to onOtherCall. The listener comes
 * from setOnItemClickListener rather than from the context, and setData supplies the list that
 * binding and getItemCount read.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactDetailItem;

import java.util.ArrayList;
import java.util.List;

public class ViewDetailsAdapter extends RecyclerView.Adapter<ViewDetailsAdapter.MyViewHolder>{

    /**
     * The log tag is the fully qualified class name.
     */
    private static String TAG = ViewDetailsAdapter.class.getName();

    private List<ContactDetailItem> mContactDetailItems = new ArrayList<>();
    private Context mContext;
    /**
     * Stays null until setOnItemClickListener is called; the click lambdas dereference it only
     * when a row is tapped.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onClickCall(String callValue);
        void onOtherCall(String contactType);
    }

    public ViewDetailsAdapter(Context mContext){

        this.mContext=mContext;

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_details_contact_list,parent,false);
        return new ViewDetailsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewDetailsAdapter.MyViewHolder holder, int position) {

        final ContactDetailItem contactDetail=mContactDetailItems.get(position);
        // A null entry skips binding, so the holder keeps whatever it last displayed.
        if (contactDetail!=null) {
            Log.d(TAG, "beforeCheck " + contactDetail);
            // getContactType must be non-null, or equals throws NullPointerException, and the
            // match is exact and case-sensitive. For example, type "Phone" shows the phone
            // container with the value in txt_rabBranchContactNumber, while type "Email" shows the
            // other container with the value in txt_otherContactNumber.
            if (!contactDetail.getContactType().equals("Phone")){
                holder.ll_rabBranchContactNumber.setVisibility(View.GONE);
                holder.ll_otherContactNumber.setVisibility(View.VISIBLE);

                // The title goes into the same text view for both kinds of row; only the value's
                // container differs.
                holder.txt_rabBranchName.setText(contactDetail.getContactTitle());
                holder.txt_otherContactNumber.setText(contactDetail.getContactValue());
            }else {

                holder.ll_rabBranchContactNumber.setVisibility(View.VISIBLE);
                holder.ll_otherContactNumber.setVisibility(View.GONE);

                holder.txt_rabBranchName.setText(contactDetail.getContactTitle());
                holder.txt_rabBranchContactNumber.setText(contactDetail.getContactValue());

            }
            Log.d(TAG, "afterCheck " + contactDetail);

            // Both listeners are attached on every bind, but only the visible container can
            // receive taps, because the other one is GONE.
            holder.ll_rabBranchContactNumber.setOnClickListener(view -> mOnItemClickListener.onClickCall(contactDetail.getContactValue()));
            holder.ll_otherContactNumber.setOnClickListener(view -> mOnItemClickListener.onOtherCall(contactDetail.getContactType()));

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_rabBranchName,txt_rabBranchContactNumber,txt_otherContactNumber;
        private LinearLayout ll_rabBranchContactNumber,ll_otherContactNumber;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_rabBranchName = itemView.findViewById(R.id.txt_rabBranchName);
            txt_rabBranchContactNumber = itemView.findViewById(R.id.txt_rabBranchContactNumber);

            ll_rabBranchContactNumber = itemView.findViewById(R.id.ll_rabBranchContactNumber);
            ll_otherContactNumber = itemView.findViewById(R.id.ll_otherContactNumber);

            txt_otherContactNumber = itemView.findViewById(R.id.txt_otherContactNumber);

        }
    }

    @Override
    public int getItemCount() {
        return mContactDetailItems.size();
    }


    /**
     * Replaces the list reference without copying, so later changes by the caller are what binding
     * and getItemCount read.
     */
    public void setData(List<ContactDetailItem> contactDetailItems){

        this.mContactDetailItems=contactDetailItems;

    }



}
