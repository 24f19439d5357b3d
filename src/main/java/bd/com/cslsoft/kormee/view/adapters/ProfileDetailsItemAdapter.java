/*
 * Lists the rows of one profile-details group as key/value pairs, the row title in tvKey and the
 * row value in tvValue. The list is given once in the constructor and has no setter;
 * ProfileDetailsAdapter builds a new instance for its group on every bind.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileHistoryDataListItem;

import java.util.List;

public class ProfileDetailsItemAdapter extends RecyclerView.Adapter<ProfileDetailsItemAdapter.ProfileDetailsItemViewHolder>{

    /**
     * Held by reference; the count and rows follow whatever this list contains when the
     * RecyclerView asks for them.
     */
    List<ProfileHistoryDataListItem> profileDataItemList ;

    public ProfileDetailsItemAdapter(List<ProfileHistoryDataListItem> profileDataItemList) {
        this.profileDataItemList = profileDataItemList;
    }

    @NonNull
    @Override
    public ProfileDetailsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_details_item, parent, false);
        return new ProfileDetailsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileDetailsItemViewHolder holder, int position) {
        // Position stays below profileDataItemList.size(), the value getItemCount reports.
        final ProfileHistoryDataListItem profileHistoryDataListItem = profileDataItemList.get(position);
        holder.tvKey.setText(profileHistoryDataListItem.getRowTitle());
        holder.tvValue.setText(profileHistoryDataListItem.getRowValue());
    }

    @Override
    public int getItemCount() {
        return profileDataItemList.size();
    }

    public class ProfileDetailsItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvKey;
        TextView tvValue;

        public ProfileDetailsItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tvKey = itemView.findViewById(R.id.tvKey);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
