/*
 * Shows a list of departments where each row has a name, a default label and a checkbox, and
 * ticking the checkbox marks that department as default. setData swaps in the list and redraws
 * every row. onBindViewHolder fills each row from its DepartmentItem and hooks up the checkbox so
 * that ticks write straight back into the items of that same list. The holder only caches the
 * three views from R.layout.department_item. Nothing is reported to any caller, so the result is
 * read from the flags of the list that was passed in.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentItem;

import java.util.ArrayList;
import java.util.List;

public class SelectDefaultDepartmentItemListAdapter extends RecyclerView.Adapter<SelectDefaultDepartmentItemListAdapter.CompanyItemListViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData is called. setData then replaces it
     * with the caller's own list object, not a copy.
     */
    private List<DepartmentItem> departmentItems = new ArrayList<>();

    @NonNull
    @Override
    public CompanyItemListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.department_item, parent, false);
        return new CompanyItemListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CompanyItemListViewHolder holder, int position) {
        if (departmentItems != null && !departmentItems.isEmpty()) {
            final DepartmentItem departmentItem = departmentItems.get(position);
            holder.tvDepartmentName.setText(departmentItem.getDepartmentName());
            // Cleared before setChecked below. A recycled holder still carries the listener from
            // its previous row, and setChecked would fire it and overwrite that item's flags in
            // the middle of binding.
            holder.checkBox.setOnCheckedChangeListener(null);
            // The label text, colour and weight, and the checkbox state, all follow only the
            // item's default flag. The selected flag is never read here.
            if (departmentItem.isDefault()) {
                holder.tvDefaultDepartment.setText("Default");
                holder.tvDefaultDepartment.setTextColor(Color.parseColor("#2650A3"));
                holder.tvDefaultDepartment.setTypeface(null, Typeface.BOLD);

                holder.checkBox.setChecked(true);
            } else {
                holder.tvDefaultDepartment.setText("Set as Default");
                holder.tvDefaultDepartment.setTextColor(Color.parseColor("#99000000"));
                holder.tvDefaultDepartment.setTypeface(null, Typeface.NORMAL);

                holder.checkBox.setChecked(false);
            }

            // The item is looked up by the holder's position at the moment of the tick rather than
            // by the captured departmentItem, so it matches whatever row the recycled holder now
            // shows. Only this one item's two flags are set or cleared. Other items are left as
            // they are and nothing is notified, so the label text catches up only when the row is
            // next bound.
            holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                DepartmentItem nDepartmentItem = departmentItems.get(holder.getAdapterPosition());
                if (b) {
                    Log.d(SelectDefaultDepartmentItemListAdapter.class.getName(), " checkBox if " + b);
                    nDepartmentItem.setSelectedItem(true);
                    nDepartmentItem.setIsDefault(true);
                } else {
                    Log.d(SelectDefaultDepartmentItemListAdapter.class.getName(), " checkBox else "+ b);
                    nDepartmentItem.setSelectedItem(false);
                    nDepartmentItem.setIsDefault(false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return departmentItems.size();
    }

    /**
     * Stores the list by reference and redraws all rows. The list must not be null, because
     * getItemCount calls size on it.
     */
    public void setData(List<DepartmentItem> departmentItems) {
        this.departmentItems = departmentItems;
        notifyDataSetChanged();
    }

    public class CompanyItemListViewHolder extends RecyclerView.ViewHolder {

        TextView tvDepartmentName, tvDefaultDepartment;
        CheckBox checkBox;

        public CompanyItemListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDepartmentName = itemView.findViewById(R.id.tv_department_name);
            checkBox = itemView.findViewById(R.id.check_Id);
            tvDefaultDepartment = itemView.findViewById(R.id.tv_default_department);

        }
    }
}
