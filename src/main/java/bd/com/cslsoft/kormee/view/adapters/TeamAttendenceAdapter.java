/*
 * Binds team members' attendance summaries into RecyclerView rows, each showing name, designation,
 * department, a colored status, leave balance, present/late/absent percentages, a photo and
 * call/email buttons. The Context passed to the constructor also acts as the click listener. Row
 * taps report the adapter position, and the call and email buttons pass the item's mobile number
 * or email address. The list starts empty and setDataList replaces it as a whole; getItemCount and
 * onBindViewHolder read whichever list is current.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamAttendenceContentItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TeamAttendenceAdapter extends RecyclerView.Adapter<TeamAttendenceAdapter.MyViewHolder> {

    private Context context;
    private List<TeamAttendenceContentItem> teamAttendenceContentItemList;
    /**
     * Taken from the constructor's context, so every callback goes to the component that created
     * the adapter.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * onItemClick receives the adapter position, while onClickCall and onClickEmail receive the
     * raw mobile number or email address from the item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onClickCall(String callValue);
        void onClickEmail(String emailValue);
    }

    public TeamAttendenceAdapter(Context context) {
        this.context = context;
        teamAttendenceContentItemList = new ArrayList<>();
        // Precondition: the context must implement OnItemClickListener, or this cast throws
        // ClassCastException when the adapter is constructed.
        this.onItemClickListener = (OnItemClickListener) context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row root's layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_attendence_list,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.userName.setText(teamAttendenceContentItemList.get(position).getUserName());
        holder.designation.setText(teamAttendenceContentItemList.get(position).getDesignation());
        holder.department.setText(teamAttendenceContentItemList.get(position).getDepartment());
        holder.attendenceStatus.setText(teamAttendenceContentItemList.get(position).getAttendenceStatus());

        // The comparison is exact and case-sensitive against the text just set, so any other
        // status, including empty text from a null value, gets the second color. Both branches set
        // a color because a reused holder would otherwise keep the previous row's color.
        if (holder.attendenceStatus.getText().equals("Present")){
            holder.attendenceStatus.setTextColor(Color.parseColor("#2650A3"));
        }else {
            holder.attendenceStatus.setTextColor(Color.parseColor("#EB5757"));
        }

        // Each value is appended as-is with a short prefix. For example, leave 4, present 80, late
        // 10 and absent 10 render as "Leave 4", "P 80%", "L 10%" and "A 10%".
        holder.leaveBalance.setText("Leave "+teamAttendenceContentItemList.get(position).getLeaveBalance());
        holder.presentPercentage.setText("P "+ teamAttendenceContentItemList.get(position).getPresentPercentage()+"%");
        holder.latePercentage.setText("L "+teamAttendenceContentItemList.get(position).getLatePercentage()+"%");
        holder.absentPercentage.setText("A "+teamAttendenceContentItemList.get(position).getAbsentPercentage()+"%");

        // Glide loads the user's photo into img_person and is tied to the context's lifecycle. If
        // that request fails, the nested error request loads ic_person_inactive instead.
        Glide.with(context)
                .load(teamAttendenceContentItemList.get(position).getUserImageURL())
                .error(Glide.with(holder.img_person).load(R.drawable.ic_person_inactive))
                .into(holder.img_person);


        // The icon drawable is also its own placeholder and error image, so the same icon shows
        // while loading and if loading fails.
        RequestOptions requestOptions1 = new RequestOptions();
        requestOptions1.placeholder(R.drawable.phone_call_icon);
        requestOptions1.error(R.drawable.phone_call_icon);
        Glide.with(context).load(R.drawable.phone_call_icon).apply(requestOptions1).into(holder.mobileNumber);

        RequestOptions requestOptions2 = new RequestOptions();
        requestOptions2.placeholder(R.drawable.message_icon);
        requestOptions2.error(R.drawable.message_icon);
        Glide.with(context).load(R.drawable.message_icon).apply(requestOptions2).into(holder.emailAddress);

        // The listeners are reassigned on every bind, so a recycled holder forwards the current
        // item's number and address rather than those of the row it showed before.
        holder.ll_mobile_call.setOnClickListener(view -> onItemClickListener.onClickCall(teamAttendenceContentItemList.get(position).getMobileNumber()));
        holder.ll_email_send.setOnClickListener(view -> onItemClickListener.onClickEmail(teamAttendenceContentItemList.get(position).getEmailAddress()));

    }

    @Override
    public int getItemCount() {
        return teamAttendenceContentItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView userName, designation,department,attendenceStatus,leaveBalance,presentPercentage,latePercentage,absentPercentage;
        public ImageView img_person,mobileNumber,emailAddress;
        public LinearLayout ll_mobile_call,ll_email_send;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            userName = itemView.findViewById(R.id.person_name);
            designation = itemView.findViewById(R.id.person_designation);
            department = itemView.findViewById(R.id.person_department);
            attendenceStatus = itemView.findViewById(R.id.txt_present);
            leaveBalance = itemView.findViewById(R.id.txt_leave);
            presentPercentage = itemView.findViewById(R.id.present_percentage);
            latePercentage = itemView.findViewById(R.id.late_percentage);
            absentPercentage = itemView.findViewById(R.id.absent_percentage);

            img_person = itemView.findViewById(R.id.img_person);
            mobileNumber = itemView.findViewById(R.id.img_phn);
            emailAddress = itemView.findViewById(R.id.img_sms);

            ll_mobile_call = itemView.findViewById(R.id.ll_img_phn);
            ll_email_send = itemView.findViewById(R.id.ll_img_sms);

            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row is tapped
            // while an adapter update is pending. That value is passed to the listener unchanged,
            // so the listener must handle -1.
            itemView.setOnClickListener(view ->
                    onItemClickListener.onItemClick(getAdapterPosition()));
        }
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list are
     * what getItemCount and binding see.
     */
    public void setDataList(List<TeamAttendenceContentItem> teamAttendenceContentItemList){this.teamAttendenceContentItemList = teamAttendenceContentItemList;}
}
