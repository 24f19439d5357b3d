/*
 * Lists departments with a checkbox each, from the department_list_for_filter row layout, for
 * picking which departments to include. A box's state comes from the item's selected string, and
 * toggling writes "Yes" or "No" back into that same item, so the list given to setData collects
 * the choices.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentCompanyContentItem;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListForFilterAdapter extends RecyclerView.Adapter<DepartmentListForFilterAdapter.MyViewHolder> {

    /**
     * Read by position and changed in place by the checkbox listener; it starts empty, so no rows
     * show before setData.
     */
    private List<DepartmentCompanyContentItem> mDepartmentCompanyContentItems = new ArrayList<>();
    private Context mContext;

    public DepartmentListForFilterAdapter(Context ctx) {
        mContext = ctx;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.department_list_for_filter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        final DepartmentCompanyContentItem departmentItem = mDepartmentCompanyContentItems.get(position);
        holder.tvDepartmentName.setText(departmentItem.getDepartmentName());

        // Only the exact string "Yes" checks the box.
        if (departmentItem.getIsSelected().equals("Yes")) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Reads the item by the holder's position at toggle time, so it updates whichever item the
        // row shows; it changes only the selected string, not the default flag, and does not
        // notify the adapter.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    DepartmentCompanyContentItem departmentItem1 = mDepartmentCompanyContentItems.get(holder.getAdapterPosition());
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

    @Override
    public int getItemCount() {
        return mDepartmentCompanyContentItems.size();
    }

    /**
     * Keeps the given list rather than a copy and rebinds every row.
     */
    public void setData(List<DepartmentCompanyContentItem> data) {
        this.mDepartmentCompanyContentItems = data;
        notifyDataSetChanged();
    }

    /**
     * Holds the name text, the checkbox and their container layout, found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvDepartmentName;
        CheckBox checkBox;
        LinearLayout ll_departmentName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDepartmentName = itemView.findViewById(R.id.txt_departmentName);
            checkBox = itemView.findViewById(R.id.cb_name);
            ll_departmentName = itemView.findViewById(R.id.ll_departmentName);
        }
    }
}
