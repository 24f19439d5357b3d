/*
 * Shows the salary structure as groups: each row has a header with the group title and a nested
 * vertical list of that group's rows, drawn by a new ProfileFinanceSalaryStructureItemAdapter.
 * setDataList replaces the groups and redraws every row, so one call is enough to show new data.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.SalaryStructureContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SalaryStructureContentItemDataListItem;

import java.util.ArrayList;
import java.util.List;

public class ProfileFinancialSalaryStructureAdapter extends RecyclerView.Adapter<ProfileFinancialSalaryStructureAdapter.MyViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setDataList; afterwards it is the caller's
     * list, held by reference.
     */
    private List<SalaryStructureContentItem> structureContentItems;

    public ProfileFinancialSalaryStructureAdapter(Context context) {
        this.context = context;
        structureContentItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public ProfileFinancialSalaryStructureAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_finance_salary_structure, parent, false);
        return new ProfileFinancialSalaryStructureAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileFinancialSalaryStructureAdapter.MyViewHolder holder, int position) {
        if (structureContentItems != null) {
            final SalaryStructureContentItem salaryStructureContentItem = structureContentItems.get(position);
            final String groupName = salaryStructureContentItem.getGroupTitle();
            // Passed straight to the child adapter, which calls size() on it, so a group must not
            // have a null data list.
            final List<SalaryStructureContentItemDataListItem> salaryStructureContentItemDataListItemList = salaryStructureContentItem.getDataList();
            holder.txt_Header.setText(groupName);

            // A fresh child adapter per bind means a recycled row shows only the current group's
            // rows.
            ProfileFinanceSalaryStructureItemAdapter profileFinanceSalaryStructureItemAdapter = new ProfileFinanceSalaryStructureItemAdapter(context, salaryStructureContentItemDataListItemList);
            // Tells the child RecyclerView that its own size does not depend on its adapter's
            // contents, so item changes need not trigger a full layout.
            holder.rv_child.setHasFixedSize(true);
            // Vertical and not reversed; recreated on each bind because a LayoutManager can be
            // attached to only one RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.rv_child.setLayoutManager(linearLayoutManager);
            holder.rv_child.setAdapter(profileFinanceSalaryStructureItemAdapter);
        }

    }

    @Override
    public int getItemCount() {
        return structureContentItems.size();
    }

    public void setDataList(List<SalaryStructureContentItem> salaryStructureContentItems) {
        this.structureContentItems = salaryStructureContentItems;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_Header;
        RecyclerView rv_child;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_Header = itemView.findViewById(R.id.txt_Header);
            rv_child = itemView.findViewById(R.id.rv_child);

        }
    }
}
