/*
 * Lists languages, and a tap on a row makes it the single default language. onBindViewHolder draws
 * each row's label from the item's default flag and attaches a click handler. The handler calls
 * setAsDefault, which rewrites the flag on every item and redraws. There is no callback to the
 * caller: the choice is recorded only in the items of the list passed to setData, held by
 * reference, so the caller reads it back from that list.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LanguageContentListItem;

import java.util.ArrayList;
import java.util.List;

public class SelectDefaultLanguageItemListAdapter extends RecyclerView.Adapter<SelectDefaultLanguageItemListAdapter.CompanyItemListViewHolder> {

    private List<LanguageContentListItem> companyItemInfoList = new ArrayList<>();

    @NonNull
    @Override
    public CompanyItemListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_item, parent, false);
        return new CompanyItemListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CompanyItemListViewHolder holder, int position) {
        if (companyItemInfoList != null && !companyItemInfoList.isEmpty()) {
            final LanguageContentListItem companyItemInfo = companyItemInfoList.get(position);
            holder.tvCompanyName.setText(companyItemInfo.getLanguageName());
            if (companyItemInfo.isDefault()) {
                holder.tvSetAsDefault.setText("Default");
                holder.tvSetAsDefault.setTextColor(Color.parseColor("#2650A3"));
            } else {
                holder.tvSetAsDefault.setText("Set as Default");
                holder.tvSetAsDefault.setTextColor(Color.parseColor("#99000000"));
            }
            // Re-attached on every bind, which replaces the handler a recycled holder carried from
            // its earlier row. The position is read at tap time so it names the row currently
            // shown.
            holder.itemView.setOnClickListener(view -> setAsDefault(holder.getAdapterPosition()));
        }
    }

    /**
     * Returns early when the holder has no adapter position. For example, with four items and
     * position 2, items 0, 1 and 3 become non-default and item 2 default, and notifyDataSetChanged
     * then relabels every row so only row 2 reads "Default".
     */
    private void setAsDefault(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        for (int i = 0; i < companyItemInfoList.size(); i++) {
            LanguageContentListItem item = companyItemInfoList.get(i);
            if (i == position) {
                item.setIsDefault(true);
            } else {
                item.setIsDefault(false);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return companyItemInfoList.size();
    }

    /**
     * Holds the caller's list by reference and redraws. It must not be null, since getItemCount
     * calls size on it.
     */
    public void setData(List<LanguageContentListItem> companyItemInfoList) {
        this.companyItemInfoList = companyItemInfoList;
        notifyDataSetChanged();
    }

    public class CompanyItemListViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompanyName, tvSetAsDefault;

        public CompanyItemListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            tvSetAsDefault = itemView.findViewById(R.id.tv_set_as_default);
        }
    }
}
