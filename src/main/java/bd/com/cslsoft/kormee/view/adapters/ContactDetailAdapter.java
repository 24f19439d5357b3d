/*
 * Shows the contact entries of one contact and picks a layout from each entry's type string. Phone
 * entries fill the number row, and email or website entries fill the address row. Taps are
 * forwarded to the OnContactClickListener, which is the Context passed to the constructor.
 * ContactRowTitleAdapter builds one of these adapters per row and fills it through setData.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactDetailItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactListItem;

import java.util.ArrayList;
import java.util.List;

public class ContactDetailAdapter extends RecyclerView.Adapter<ContactDetailAdapter.MyViewHolder> {

    private Context mContext;
    private List<ContactDetailItem> mContactDetail;
    private List<ContactListItem> mContentItems;
    private OnContactClickListener mContactClickListener;

    public ContactDetailAdapter(Context context) {
        this.mContext = context;
        mContactDetail = new ArrayList<>();
        mContentItems = new ArrayList<>();
        // The Context must implement OnContactClickListener; otherwise this cast throws
        // ClassCastException when the adapter is built.
        mContactClickListener = (OnContactClickListener) mContext;

    }

    /**
     * Receives the raw contact value of a tapped entry, with one method per entry type.
     */
    public interface OnContactClickListener{
        void onClickPhone(String phone);
        void onClickEmail(String email);
        void onClickWebsite(String website);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout address, viewDetails;
        private LinearLayout ll_contactNumber;
        private TextView txt_contactNumber, txt_viewDetails, txt_contactValue;

        public MyViewHolder(View view) {
            super(view);
            txt_viewDetails = view.findViewById(R.id.txt_viewDetails);
            txt_contactValue = view.findViewById(R.id.txt_contactValue);
            address = view.findViewById(R.id.ll_address);
            ll_contactNumber = view.findViewById(R.id.ll_contactNumber);
            txt_contactNumber = view.findViewById(R.id.txt_contactNumber);
            viewDetails = view.findViewById(R.id.ll_viewDetails);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_detail_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ContactDetailItem contactDetailItem = mContactDetail.get(position);
        // Type checks are exact, case-sensitive string matches; only the Website check trims
        // surrounding spaces.
        if (contactDetailItem.getContactType().equals("Phone")) {
            // Each branch sets the visibility of both rows, because a recycled holder may have
            // shown the other layout before.
            holder.address.setVisibility(View.GONE);
            holder.ll_contactNumber.setVisibility(View.VISIBLE);
            holder.txt_contactNumber.setText(contactDetailItem.getContactValue());
            // The lambda captures this item, so a tap reports the value shown when the row was
            // last bound.
            holder.ll_contactNumber.setOnClickListener(v->{
                mContactClickListener.onClickPhone(contactDetailItem.getContactValue());
            });
        } else {
            holder.address.setVisibility(View.VISIBLE);
            holder.ll_contactNumber.setVisibility(View.GONE);
            holder.txt_contactValue.setText(contactDetailItem.getContactValue());
            // Clears any listener from a previous bind, so a type with no handler, such as an
            // unknown type, is not clickable with stale data.
            holder.address.setOnClickListener(null);

            if(contactDetailItem.getContactType().equals("Email")){
                holder.address.setOnClickListener(v->{
                    mContactClickListener.onClickEmail(contactDetailItem.getContactValue());
                });
            }
            else if(contactDetailItem.getContactType().trim().equals("Website")){
                holder.address.setOnClickListener(v->{
                    mContactClickListener.onClickWebsite(contactDetailItem.getContactValue());
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return mContactDetail.size();
    }

    /**
     * Replaces the list with the caller's own list and redraws all rows.
     */
    public void setData(List<ContactDetailItem> contactDetail) {
        this.mContactDetail = contactDetail;
        notifyDataSetChanged();
    }
}
