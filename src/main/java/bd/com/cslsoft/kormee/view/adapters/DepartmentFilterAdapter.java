/*
 * Lists departments with checkboxes for filtering, hiding the default-department label. A box's
 * state comes from the item's default flag. Toggling it sets both the selected string and the
 * default flag, reports the box's new state to the registered OnItemsCheckStateListener and
 * rebinds all rows. getDataList returns the same list, so the caller can read the updated flags.
 */
package bd.com.cslsoft.kormee.view.adapters;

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

public class DepartmentFilterAdapter extends RecyclerView.Adapter<DepartmentFilterAdapter.CompanyItemListViewHolder> {

    private List<DepartmentCompanyContentItem> departmentItems = new ArrayList<>();
    /**
     * Called directly by every checkbox listener, so it has to be set before any box is toggled.
     */
    private OnItemsCheckStateListener mCheckStateListener;

    public interface OnItemsCheckStateListener {
        /**
         * Called with the new state of the single box just toggled.
         */
        void onItemCheckStateChanged(boolean isAnyItemChecked);
    }

    public void setOnItemsCheckStateListener(OnItemsCheckStateListener onItemsCheckStateListener) {
        mCheckStateListener = onItemsCheckStateListener;
    }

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
            // Detached first so that setChecked on a recycled row, including during the full
            // rebind below, does not fire a listener and change an item.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.tvDepartmentName.setText(departmentItem.getDepartmentName());
            // Filter rows show only the name and the checkbox.
            holder.tvDefaultDepartment.setVisibility(View.GONE);
            // The box follows isIsDefault rather than the selected string; the listener keeps both
            // in step.
            if (departmentItem.isIsDefault()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        DepartmentCompanyContentItem departmentItem1 = departmentItems.get(holder.getAdapterPosition());
                        if (isChecked) {
                            departmentItem1.setIsSelected("Yes");
                            departmentItem1.setIsDefault(true);
                        } else {
                            departmentItem1.setIsSelected("No");
                            departmentItem1.setIsDefault(false);

                        }
                        mCheckStateListener.onItemCheckStateChanged(isChecked);
                        // Rebinds every row from the updated items; because each bind detaches the
                        // listener before setChecked, the redraw does not fire the listeners
                        // again.
                        notifyDataSetChanged();
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        return departmentItems.size();
    }

    public void setData(List<DepartmentCompanyContentItem> data) {
        this.departmentItems = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; the cast requires the list last passed to setData to be
     * an ArrayList, as the initial one is.
     */
    public ArrayList<DepartmentCompanyContentItem> getDataList() {
        return (ArrayList<DepartmentCompanyContentItem>) departmentItems;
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
