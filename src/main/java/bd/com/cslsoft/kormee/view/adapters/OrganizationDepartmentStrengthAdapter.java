/*
 * Binds department strength items to rows of list_item_department_strength. setDataList swaps in
 * the caller's list, and the caller then notifies the adapter. After that, onBindViewHolder copies
 * three text fields of the item at each position into its row. No context is kept, because
 * inflation uses the parent's context.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationDepartmentStrengthContentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per department: its name, employee strength and number of vacancies, shown as sent.
 */
public class OrganizationDepartmentStrengthAdapter extends RecyclerView.Adapter<OrganizationDepartmentStrengthAdapter.MyViewHolder> {

    /**
     * Starts empty, so no rows show before setDataList is called. getItemCount calls size() on
     * this list, so it must never be set to null.
     */
    private List<OrganizationDepartmentStrengthContentItem> departmentStrengthContentItems = new ArrayList<>();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's params and attachToRoot false, so RecyclerView can attach and
        // recycle the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_department_strength, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OrganizationDepartmentStrengthContentItem item = departmentStrengthContentItems.get(position);
        holder.txt_deptName.setText(item.getDeptName());
        holder.txt_employeeStrength.setText(item.getEmployeeStrength());
        holder.txt_numOfVacancies.setText(item.getNumOfVacancies());
    }

    @Override
    public int getItemCount() {
        return departmentStrengthContentItems.size();
    }

    /**
     * Stored by reference with no notification, so the caller notifies the adapter after setting
     * new data.
     */
    public void setDataList(List<OrganizationDepartmentStrengthContentItem> departmentStrengthContentItems) {
        // Until the caller calls a notify method, getItemCount already reads the new list while
        // the rows on screen still show the old entries.
        this.departmentStrengthContentItems = departmentStrengthContentItems;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_deptName, txt_employeeStrength, txt_numOfVacancies;

        /**
         * Looks up the three text views once per inflated row, so each rebind only replaces their
         * text.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_deptName = itemView.findViewById(R.id.txt_deptName);
            txt_employeeStrength = itemView.findViewById(R.id.txt_employeeStrength);
            txt_numOfVacancies = itemView.findViewById(R.id.txt_numOfVacancies);
        }
    }
}
