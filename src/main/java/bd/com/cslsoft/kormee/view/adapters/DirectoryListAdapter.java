/*
 * Shows a staff directory as rows with name, designation, department, phone number and photo, and
 * passes taps to the hosting Context. The constructor casts that Context to OnItemClickListener,
 * so a host that does not implement it makes construction throw a ClassCastException. setDataList
 * replaces the list and calls notifyDataSetChanged, after which RecyclerView rebinds the visible
 * rows through onBindViewHolder. A tap on the contact area reports the row's mobile number through
 * onClickCall, and a tap on the row container reports its position through onItemClick.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DirectoryListContentItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DirectoryListAdapter extends RecyclerView.Adapter<DirectoryListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns zero and no rows are built until setDataList is
     * called.
     */
    private List<DirectoryListContentItem> mDirectoryLists = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView userName, designationName, departmentName, contactNumber;
        private ImageView image;
        private LinearLayout contact,directoryListId;

        public MyViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.txt_userName);
            designationName = view.findViewById(R.id.txt_designationName);
            departmentName = view.findViewById(R.id.txt_departmentName);
            contactNumber = view.findViewById(R.id.txt_contactNumber);
            image = view.findViewById(R.id.img_image);
            contact = view.findViewById(R.id.ll_contact);
            directoryListId = view.findViewById(R.id.directoryList_Id);
        }
    }


    public DirectoryListAdapter(Context context) {
        this.mContext = context;
        // The cast is done once here, and this same host then receives every call and row tap for
        // the life of the adapter.
        mItemClickListener = (OnItemClickListener) mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.directory_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final DirectoryListContentItem item = mDirectoryLists.get(position);
        // Name, designation and department are trimmed before display, so a null value in any of
        // them throws a NullPointerException. The mobile number is shown exactly as received.
        holder.userName.setText(item.getUserName().trim());
        holder.designationName.setText(item.getDesignation().trim());
        holder.departmentName.setText(item.getDepartment().trim());
        holder.contactNumber.setText(item.getMobileNumber());
        // Glide loads the photo from the item's image URL into the row's image view. If that load
        // fails, the nested error request loads the ic_person_inactive drawable instead.
        Glide.with(mContext)
                .load(item.getImageURL())
                .error(Glide.with(holder.image).load(R.drawable.ic_person_inactive))
                .into(holder.image);

        // Passes the raw mobile number string, not a formatted or dial-ready value, to the host's
        // onClickCall.
        holder.contact.setOnClickListener(view -> {
            (mItemClickListener).onClickCall(item.getMobileNumber());
        });

        // The position is captured when the row is bound, so onItemClick receives the index this
        // row had at bind time.
        holder.directoryListId.setOnClickListener(view -> {
            (mItemClickListener).onItemClick(position);
        });

    }

    @Override
    public int getItemCount() {
        return mDirectoryLists.size();
    }

    /**
     * Also calls notifyDataSetChanged, so every visible row is rebound against the new list.
     */
    public void setDataList(List<DirectoryListContentItem> directoryLists) {
        mDirectoryLists = directoryLists;
        notifyDataSetChanged();
    }

    /**
     * Must be implemented by the Context given to the constructor, because that Context is cast to
     * this type.
     */
    public interface OnItemClickListener {

        void onClickCall(String number);
        void onItemClick(int position);
    }
}
