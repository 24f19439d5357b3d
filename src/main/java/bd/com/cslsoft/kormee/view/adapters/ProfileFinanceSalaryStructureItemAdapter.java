/*
 * Shows the key/value rows of one salary-structure group, the row title in txt_key and the row
 * value in txt_value. ProfileFinancialSalaryStructureAdapter creates one instance per group each
 * time it binds that group, passing the group's data list.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SalaryStructureContentItemDataListItem;

import java.util.List;

public class ProfileFinanceSalaryStructureItemAdapter extends RecyclerView.Adapter<ProfileFinanceSalaryStructureItemAdapter.MyViewHolder> {

    /**
     * Must not be null, since getItemCount calls size() on it; there is no setter, so it is fixed
     * for the adapter's life.
     */
    private List<SalaryStructureContentItemDataListItem> arrayList;
    private Context context;

    public ProfileFinanceSalaryStructureItemAdapter(Context context, List<SalaryStructureContentItemDataListItem> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ProfileFinanceSalaryStructureItemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_history_child_recycler, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileFinanceSalaryStructureItemAdapter.MyViewHolder holder, int position) {
        // Position comes from the RecyclerView and stays below arrayList.size(), the value
        // getItemCount returns.
        final SalaryStructureContentItemDataListItem salaryStructureContentItemDataListItem = arrayList.get(position);
        holder.txt_key.setText(salaryStructureContentItemDataListItem.getRowTitle());
        holder.txt_value.setText(salaryStructureContentItemDataListItem.getRowValue());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_key;
        private TextView txt_value;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_key = itemView.findViewById(R.id.txt_key);
            txt_value = itemView.findViewById(R.id.txt_value);

        }
    }
}
