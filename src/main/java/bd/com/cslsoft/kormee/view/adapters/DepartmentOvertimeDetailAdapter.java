/*
 * Shows per-section overtime figures in a RecyclerView. onCreateViewHolder inflates a
 * department_overtime_details_list row, and onBindViewHolder copies the section name, hours,
 * salary totals and employee count of the item at that position into the row's text views. The
 * list starts empty, so getItemCount reports zero until setDataList supplies data, and setDataList
 * only swaps the reference without notifying the RecyclerView.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentOvertimeDetailContentItem;

import java.util.ArrayList;
import java.util.List;

public class DepartmentOvertimeDetailAdapter extends RecyclerView.Adapter<DepartmentOvertimeDetailAdapter.MyViewHolder> {

    private Context context;
    /**
     * Created as an empty ArrayList in the constructor, so getItemCount works before any data
     * arrives. setDataList later replaces it with the caller's list object, which is not copied.
     */
    private List<DepartmentOvertimeDetailContentItem> departmentOvertimeDetailContentItemList;

    /**
     * Looks up the five text views of one inflated row once, so later binds can write to them
     * without further lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionName, totalHours, totalSalary,totalOvertimeSalary, numberOfEmployees;

        public MyViewHolder(View view) {
            super(view);
            sectionName = view.findViewById(R.id.sectionName);
            totalHours = view.findViewById(R.id.totalHours);
            totalSalary = view.findViewById(R.id.totalSalary);
            totalOvertimeSalary = view.findViewById(R.id.totalOvertimeSalary);
            numberOfEmployees = view.findViewById(R.id.numberOfEmployees);
        }
    }

    public DepartmentOvertimeDetailAdapter(Context context) {
        this.context = context;

        departmentOvertimeDetailContentItemList = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.department_overtime_details_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        // Each field is read from the item at position in the current list, so position must be
        // below getItemCount.
        holder.sectionName.setText(departmentOvertimeDetailContentItemList.get(position).getSectionName());
        holder.totalHours.setText(departmentOvertimeDetailContentItemList.get(position).getTotalHours());
        // Both salary fields get the literal prefix "TK. ", so a total salary of 5000 shows as
        // "TK. 5000".
        holder.totalSalary.setText("TK. "+ departmentOvertimeDetailContentItemList.get(position).getTotalSalary());
        holder.totalOvertimeSalary.setText("TK. "+ departmentOvertimeDetailContentItemList.get(position).getTotalOvertimeSalary());
        holder.numberOfEmployees.setText(departmentOvertimeDetailContentItemList.get(position).getNumberOfEmployees());


    }

    @Override
    public int getItemCount() {
        return departmentOvertimeDetailContentItemList.size();
    }

    /**
     * No notify call follows the assignment. New rows appear only if the caller refreshes the
     * adapter or sets the list before the RecyclerView first lays out.
     */
    public void setDataList(List<DepartmentOvertimeDetailContentItem> departmentOvertimeDetailContentItemList){
        this.departmentOvertimeDetailContentItemList = departmentOvertimeDetailContentItemList;
    }
}
