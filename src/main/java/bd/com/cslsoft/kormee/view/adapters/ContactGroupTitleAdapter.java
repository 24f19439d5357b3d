/*
 * Shows contacts grouped under titles, and each group holds its own nested vertical list of
 * contact rows. Binding a group builds a fresh ContactRowTitleAdapter for its rows, which may in
 * turn build ContactDetailAdapter lists. The Context given here is passed down to those adapters,
 * so it must satisfy the listener casts their constructors make.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactInfoContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactListItem;

import java.util.ArrayList;
import java.util.List;

public class ContactGroupTitleAdapter extends RecyclerView.Adapter<ContactGroupTitleAdapter.MyViewHolder> {

    private Context mContext;
    private List<ContactInfoContentItem> infoContentItems;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView groupTitle;
        private RecyclerView rv_contactRowTitle;

        public MyViewHolder(View view) {
            super(view);
            groupTitle =view.findViewById(R.id.txt_groupTitle);
            rv_contactRowTitle = view.findViewById(R.id.rv_contact_row_title);

        }
    }


    public ContactGroupTitleAdapter(Context context) {
        this.mContext = context;
        infoContentItems = new ArrayList<>();

    }

    public interface OnContactClickListener{
        void onClickContactItem(int adapterPosition);
    }

    @Override
    public ContactGroupTitleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_group_title_list, parent, false);

        return new ContactGroupTitleAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContactGroupTitleAdapter.MyViewHolder holder,final int position) {
        final ContactInfoContentItem contentItem = infoContentItems.get(position);
        List<ContactListItem> contactList = contentItem.getContactList();
        holder.groupTitle.setText(contentItem.getGroupTitle());

        // A new adapter and layout manager are made on every bind, so a recycled holder never
        // keeps a previous group's rows. The context must implement
        // ContactRowTitleAdapter.OnClickViewDetailsListener, and also
        // ContactDetailAdapter.OnContactClickListener once any row shows its details.
        ContactRowTitleAdapter adapter = new ContactRowTitleAdapter(mContext);
        // A null contact list leaves the nested adapter empty, because its setData ignores null.
        adapter.setData(contactList);

        holder.rv_contactRowTitle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        holder.rv_contactRowTitle.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return infoContentItems.size();
    }

    /**
     * Keeps the caller's list and redraws every group.
     */
    public void setData(List<ContactInfoContentItem> infoContentItems){
        this.infoContentItems = infoContentItems;
        notifyDataSetChanged();
    }
}
