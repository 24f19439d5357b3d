/*
 * Lists departments with checkboxes for selection, using the same department_item row layout as
 * the default-department list. The checkbox follows the item's selected string, but an item
 * flagged default is always shown checked and labelled "Default"; others get "Set as Default".
 * Toggling a box changes only the item's selected string, leaving the default flag alone, and
 * writes into the list given to setData.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentCompanyContentItem;

import java.util.ArrayList;
import java.util.List;

public class DepartmentCompanyAdapter extends RecyclerView.Adapter<DepartmentCompanyAdapter.CompanyItemListViewHolder> {

    /**
     * Read by position and changed in place; it starts empty, so getItemCount returns 0 before
     * setData.
     */
    private List<DepartmentCompanyContentItem> departmentItems = new ArrayList<>();


    @NonNull
    @Override
    public CompanyItemListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.department_item, parent, false);
        return new CompanyItemListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyItemListViewHolder holder, int position) {

        if (departmentItems != null && !departmentItems.isEmpty()) {
            final DepartmentCompanyContentItem departmentItem = departmentItems.get(position);
            holder.tvDepartmentName.setText(departmentItem.getDepartmentName());
            // Detaches the previous listener before setChecked, so restoring state on a recycled
            // row does not write into whichever item the row showed last.
            holder.checkBox.setOnCheckedChangeListener(null);

            // Only the exact string "Yes" checks the box; any other value unchecks it.
            if (departmentItem.getIsSelected().equals("Yes")) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);

            }
            // Runs after the selected check and can override it, so a default item ends up checked
            // even when its selected value is "No".
            if (departmentItem.isIsDefault()) {
                holder.tvDefaultDepartment.setText("Default");
                holder.tvDefaultDepartment.setTextColor(Color.parseColor("#2650A3"));
                holder.tvDefaultDepartment.setTypeface(null, Typeface.BOLD);
                // The listener is still detached here, so this changes only the view. A default
                // item holding "No" shows checked but keeps "No" until the user toggles the box.
                holder.checkBox.setChecked(true);
            } else {
                holder.tvDefaultDepartment.setText("Set as Default");
                holder.tvDefaultDepartment.setTextColor(Color.parseColor("#99000000"));
                holder.tvDefaultDepartment.setTypeface(null, Typeface.NORMAL);
            }
            // Reads the item by the holder's position at toggle time and writes "Yes" or "No" into
            // it; the default flag and the label are not touched and the adapter is not notified.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        DepartmentCompanyContentItem departmentItem1 = departmentItems.get(holder.getAdapterPosition());
                        if (isChecked) {
                            Log.d(SelectDefaultDepartmentItemListAdapter.class.getName(), " checkBox if " + isChecked);
                            departmentItem1.setIsSelected("Yes");
                        } else {
                            Log.d(SelectDefaultDepartmentItemListAdapter.class.getName(), " checkBox else " + isChecked);
                            departmentItem1.setIsSelected("No");

                        }
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        return departmentItems.size();
    }

    /**
     * Keeps the given list itself and rebinds every row.
     */
    public void setData(List<DepartmentCompanyContentItem> data) {
        this.departmentItems = data;
        notifyDataSetChanged();
    }

    public class CompanyItemListViewHolder extends RecyclerView.ViewHolder {

        TextView tvDepartmentName;
        CheckBox checkBox;
        TextView tvDefaultDepartment;

        public CompanyItemListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDepartmentName = itemView.findViewById(R.id.tv_department_name);
            checkBox = itemView.findViewById(R.id.check_Id);
            tvDefaultDepartment = itemView.findViewById(R.id.tv_default_department);
        }
    }
}
