/*
 * Shows the rows of one contact group; each row has a title and either a view-details link or an
 * inline list of the contact's entries. Items flagged isViewDetails get the link, which reports
 * the parent position stored in the item plus the row position to the OnClickViewDetailsListener
 * cast from the Context. All other items get a nested ContactDetailAdapter over their detail list.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactDetailItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactListItem;

import java.util.ArrayList;
import java.util.List;

public class ContactRowTitleAdapter extends RecyclerView.Adapter<ContactRowTitleAdapter.MyViewHolder> {

    private Context mContext;
    private List<ContactListItem> mContactList;
    private OnClickViewDetailsListener mViewDetailsClickListener;

    public ContactRowTitleAdapter(Context context) {
        this.mContext = context;
        mContactList = new ArrayList<>();
        // The Context must implement OnClickViewDetailsListener, or this cast throws
        // ClassCastException when ContactGroupTitleAdapter builds this adapter during a bind.
        mViewDetailsClickListener = (OnClickViewDetailsListener) mContext;
    }

    public interface OnClickViewDetailsListener{
        /**
         * parentPosition comes from the item's getParentPostion, and position is this row's index
         * in the list.
         */
        void onClickViewDetail(int parentPosition, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_detail, rvDetail ;
        private TextView txt_rowTitle, txtViewDetails;
        private RecyclerView rv_contactDetail;
        public MyViewHolder(View view) {
            super(view);
            txt_rowTitle =view.findViewById(R.id.txt_rowTitle);
            txtViewDetails = view.findViewById(R.id.txt_viewDetails);
            rv_contactDetail = view.findViewById(R.id.rv_contactDetail);
            rvDetail = view.findViewById(R.id.ll_rvContactDetail);
            ll_detail = view.findViewById(R.id.ll_viewDetails);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_row_title_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ContactListItem contactItem = mContactList.get(position);
        List<ContactDetailItem> detailItems = contactItem.getContactDetail();
        holder.txt_rowTitle.setText(contactItem.getRowTitle());

        // Each branch sets the visibility of both views, because a recycled holder may last have
        // shown the other mode.
        if(contactItem.isViewDetails()){
            holder.rv_contactDetail.setVisibility(View.GONE);
            holder.txtViewDetails.setVisibility(View.VISIBLE);
            holder.txtViewDetails.setOnClickListener(v -> {
                // position is the index at bind time; setData redraws all rows, so it is refreshed
                // whenever the list is replaced.
                mViewDetailsClickListener.onClickViewDetail(contactItem.getParentPostion(), position);
            });
        }
        else {
            // Builds a fresh detail adapter on each bind; its constructor needs the Context to
            // implement ContactDetailAdapter.OnContactClickListener.
            ContactDetailAdapter adapter = new ContactDetailAdapter(mContext);
            adapter.setData(detailItems);
            holder.rv_contactDetail.setVisibility(View.VISIBLE);
            holder.txtViewDetails.setVisibility(View.GONE);
            holder.rv_contactDetail.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            holder.rv_contactDetail.setAdapter(adapter);

        }
    }

    @Override
    public int getItemCount() {
        return mContactList.size();
    }

    public void setData(List<ContactListItem> contactList){
        // A null list keeps the previous list, which starts as the empty list from the
        // constructor, yet a redraw is still requested.
        if(contactList != null){
            this.mContactList = contactList;
        }
        notifyDataSetChanged();
    }
}
