/*
 * Shows department summaries in a RecyclerView: name, head, staff count, vacancies, today's
 * present, leave and absent counts, and a critical-info line. A tap on a row's details area goes
 * to the host, which is the Context passed to the constructor and must implement
 * OnItemClickListener. Data starts as an empty list and is replaced through setDataList.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BriefDepartmentContentItem;

import java.util.ArrayList;
import java.util.List;

public class BriefDepartmentListAdapter extends RecyclerView.Adapter<BriefDepartmentListAdapter.MyViewHolde> {

    private Context context;
    private List<BriefDepartmentContentItem> departmentList;
    private OnItemClickListener onItemClickListener;

    public BriefDepartmentListAdapter(Context context) {
        this.context = context;
        departmentList = new ArrayList<>();
        // Casting the Context makes it the click receiver; a Context that does not implement the
        // interface throws a ClassCastException here.
        onItemClickListener = (OnItemClickListener) context;
    }

    public interface OnItemClickListener
    {
        /**
         * Receives the tapped department's ID as an int, together with its name.
         */
        void onClickCall(int departmentID, String departmentName);
    }

    @Override
    public BriefDepartmentListAdapter.MyViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.brief_department_list, parent, false);

        return new BriefDepartmentListAdapter.MyViewHolde(view);
    }

    @Override
    public void onBindViewHolder(BriefDepartmentListAdapter.MyViewHolde holder, int position) {
        final BriefDepartmentContentItem item = departmentList.get(position);

        holder.departmentName.setText(item.getDepartmentName());
        holder.headOfDepartment.setText(item.getHeadOfDepartment());
        holder.totalEmployees.setText(item.getTotalEmployees());

        // A null or empty vacancy value is shown as "0" rather than as blank text.
        if (item.getVacanciesl()!=null && !item.getVacanciesl().isEmpty())
        {
            holder.vacanciesl.setText(item.getVacanciesl());
        }
        else
        {
            holder.vacanciesl.setText("0");
        }

        holder.presentToday.setText(item.getPresentToday());
        holder.leaveToday.setText(item.getLeaveToday());
        holder.absentToday.setText(item.getAbsentToday());
        holder.departmentCriticalInfo.setText(item.getDepartmentCriticalInfo());

        // Set again on every bind with the final item captured, so a recycled row reports its
        // current department. The ID goes through Integer.valueOf at tap time, not at bind time.
        holder.ll_department_details.setOnClickListener(view -> {
            onItemClickListener.onClickCall(Integer.valueOf(item.getDepartmentID()), item.getDepartmentName());
        });

    }

    @Override
    public int getItemCount() {
        return departmentList.size();
    }

    public void setDataList(List<BriefDepartmentContentItem> departmentList) {
        // Stores the caller's list by reference; rows already on screen redraw once the adapter is
        // notified.
        this.departmentList = departmentList;
    }

    /**
     * Caches each row's child views once, when the row is inflated, so binding only sets values.
     */
    public class MyViewHolde extends RecyclerView.ViewHolder {
        TextView departmentName;
        TextView headOfDepartment;
        TextView totalEmployees;
        TextView vacanciesl;
        TextView presentToday;
        TextView leaveToday;
        TextView absentToday;
        TextView departmentCriticalInfo;
        LinearLayout ll_department_details;


        public MyViewHolde(View view) {
            super(view);
            departmentName = view.findViewById(R.id.departmentName);
            headOfDepartment = view.findViewById(R.id.headOfDepartment);
            totalEmployees = view.findViewById(R.id.totalEmployees);
            vacanciesl = view.findViewById(R.id.vacanciesl);
            presentToday = view.findViewById(R.id.presentToday);
            leaveToday = view.findViewById(R.id.leaveToday);
            absentToday = view.findViewById(R.id.absentToday);
            departmentCriticalInfo = view.findViewById(R.id.departmentCriticalInfo);
            ll_department_details = view.findViewById(R.id.ll_department_details);


        }
    }
}
