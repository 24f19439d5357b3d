/*
 * Lists companies and lets the user make one the default by tapping its row. Binding shows Default
 * in one color on rows whose isDefault flag is set and Set as Default in another color on the
 * rest. Each bind also attaches a click handler that passes the row's current position to
 * setAsDefault. That method rewrites both default flags on every item so only the tapped one is
 * true, then redraws all rows. No callback is raised; the change lives only in the items of the
 * list given to setData.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.CompanyContentItem;

import java.util.ArrayList;
import java.util.List;

public class SelectDefaultCompanyItemListAdapter extends RecyclerView.Adapter<SelectDefaultCompanyItemListAdapter.CompanyItemListViewHolder> {

    private List<CompanyContentItem> companyItemInfoList = new ArrayList<>();

    public class CompanyItemListViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompanyName;
        TextView tvSetAsDefault;

        public CompanyItemListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            tvSetAsDefault = itemView.findViewById(R.id.tv_set_as_default);
        }
    }

    @NonNull
    @Override
    public CompanyItemListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.company_item, parent, false);
        return new CompanyItemListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyItemListViewHolder holder, int position) {
        if (companyItemInfoList != null && !companyItemInfoList.isEmpty()) {
            CompanyContentItem companyItemInfo = companyItemInfoList.get(position);
            holder.tvCompanyName.setText(companyItemInfo.getCompanyName());
            if (companyItemInfo.isDefault()) {
                holder.tvSetAsDefault.setText("Default");
                holder.tvSetAsDefault.setTextColor(Color.parseColor("#2650A3"));
            } else {
                holder.tvSetAsDefault.setText("Set as Default");
                holder.tvSetAsDefault.setTextColor(Color.parseColor("#99000000"));
            }

            // The position is read when the tap happens, not at bind time, so it stays correct if
            // rows have moved since this bind.
            holder.itemView.setOnClickListener(view -> setAsDefault(holder.getAdapterPosition()));
        }
    }

    /**
     * With three companies and position 0 tapped, item 0 gets selectAsDefault and isDefault set to
     * true, and items 1 and 2 both get false. A NO_POSITION tap changes nothing.
     */
    private void setAsDefault(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        for (int i = 0; i < companyItemInfoList.size(); i++) {
            CompanyContentItem companyItemInfo = companyItemInfoList.get(i);
            if (i == position) {
                companyItemInfo.setSelectAsDefault(true);
                companyItemInfo.setIsDefault(true);
            } else {
                companyItemInfo.setSelectAsDefault(false);
                companyItemInfo.setIsDefault(false);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return companyItemInfoList.size();
    }

    /**
     * The caller's list is stored, not copied, so it holds the updated flags after a tap.
     */
    public void setData(List<CompanyContentItem> companyBeans) {
        companyItemInfoList = companyBeans;
        this.notifyDataSetChanged();
    }
}
