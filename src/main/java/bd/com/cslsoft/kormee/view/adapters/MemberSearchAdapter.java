/*
 * Displays member search results. Each row shows name, designation, department, mobile number and
 * a profile picture loaded by Glide, and a tap on the phone area is forwarded to the host with
 * that row's number. The Context given to the constructor doubles as the click listener and is
 * cast to OnItemClickListener immediately. setDataList only replaces the list; rows redraw once
 * the adapter is notified separately.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdvanceSearchContentItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchAdapter extends RecyclerView.Adapter<MemberSearchAdapter.MyViewHolder> {
    private Context context;
    private List<AdvanceSearchContentItem> advanceSearchContentItemList;
    private OnItemClickListener onItemClickListener;

    public MemberSearchAdapter(Context context) {
        advanceSearchContentItemList = new ArrayList<>();
        this.context = context;
        // The cast throws ClassCastException at construction if the context does not implement
        // OnItemClickListener, so the host must implement it.
        onItemClickListener = (OnItemClickListener) context;

    }

    public interface OnItemClickListener {
        void onClickCall(String phoneNumber);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_search_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(advanceSearchContentItemList.get(position).getUserName());
        holder.designation.setText(advanceSearchContentItemList.get(position).getDesignation());
        holder.department.setText(advanceSearchContentItemList.get(position).getDepartment());
        holder.phone_number.setText(advanceSearchContentItemList.get(position).getMobileNumber());

        // The Glide request is tied to the context's lifecycle. If the image URL fails to load,
        // the error request shows the ic_person_inactive drawable in the same ImageView.
        Glide.with(context)
                .load(advanceSearchContentItemList.get(position).getImageURL())
                .error(Glide.with(holder.profilePic).load(R.drawable.ic_person_inactive))
                .into(holder.profilePic);
        // Uses the position from the last bind to pick the number, so the list must not change
        // beneath the rows without the adapter being notified.
        holder.ll_phone.setOnClickListener(v -> {onItemClickListener.onClickCall(advanceSearchContentItemList.get(position).getMobileNumber());
        });
    }

    /**
     * Replaces the list reference only. Nothing here triggers a redraw, and the list must be
     * non-null for getItemCount.
     */
    public void setDataList(List<AdvanceSearchContentItem> searchList) {
        this.advanceSearchContentItemList = searchList;
    }

    @Override
    public int getItemCount() {
        return advanceSearchContentItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, designation, department, phone_number;
        public ImageView profilePic;
        public LinearLayout ll_phone;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.userName);
            designation = view.findViewById(R.id.userDesignation);
            department = view.findViewById(R.id.userDepartment);
            phone_number = view.findViewById(R.id.user_phone_number);
            profilePic = view.findViewById(R.id.user_image);
            ll_phone = view.findViewById(R.id.ll_phone);

        }
    }
}
