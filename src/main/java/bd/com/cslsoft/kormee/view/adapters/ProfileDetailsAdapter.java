/*
 * Shows profile details as groups: each row has a group title and its own vertical RecyclerView
 * that lists the group's key/value rows through ProfileDetailsItemAdapter. setData replaces the
 * groups and triggers a full redraw.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileDetailInfoItem;

import java.util.ArrayList;
import java.util.List;

public class ProfileDetailsAdapter extends RecyclerView.Adapter<ProfileDetailsAdapter.ProfileDetailsViewHolder>{

    /**
     * Used to build the LinearLayoutManager for each nested list.
     */
    private Context context;
    private List<ProfileDetailInfoItem> profileDataList = new ArrayList<>();

    public ProfileDetailsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ProfileDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_details, parent, false);
        return new ProfileDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileDetailsViewHolder holder, int position) {
        final ProfileDetailInfoItem profileDetailInfoItem = profileDataList.get(position);
        holder.tvTitle.setText(profileDetailInfoItem.getGroupTitle());
        // Every bind builds a new layout manager and a new inner adapter, so a recycled row shows
        // the current group's rows rather than those of the group it held before.
        holder.rvProfileDetailsItem.setLayoutManager(new LinearLayoutManager(context));
        // getDataList must not return null, because the inner adapter calls size() on it in
        // getItemCount.
        holder.rvProfileDetailsItem.setAdapter(new ProfileDetailsItemAdapter(profileDetailInfoItem.getDataList()));
    }

    @Override
    public int getItemCount() {
        return profileDataList.size();
    }

    public void setData(List<ProfileDetailInfoItem> profileDataList) {
        this.profileDataList = profileDataList;
        notifyDataSetChanged();
    }

    public class ProfileDetailsViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle ;
        RecyclerView rvProfileDetailsItem;

        public ProfileDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rvProfileDetailsItem = itemView.findViewById(R.id.rvProfileDetailsItem);
        }
    }
}
