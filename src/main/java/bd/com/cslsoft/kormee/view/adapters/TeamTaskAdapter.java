/*
 * Binds team members' task summaries into RecyclerView rows. Each row shows name, designation,
 * department, a colored attendance status, four task figures, a photo and call/email buttons. Only
 * the call and email taps are reported, to the constructing Context, which must implement
 * OnItemClickListener; whole-row taps are not wired. Data arrives through setDataList, which swaps
 * the list that getItemCount and onBindViewHolder read.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamTaskContentItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TeamTaskAdapter extends RecyclerView.Adapter<TeamTaskAdapter.MyViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<TeamTaskContentItem> teamTaskContentItemList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickCall(String callValue);
        void onClickEmail(String emailValue);
    }

    public TeamTaskAdapter(Context context){
        this.context=context;
        // Precondition: the context must implement OnItemClickListener, or this cast throws
        // ClassCastException at construction.
        onItemClickListener = (OnItemClickListener) context;
    }


    @NonNull
    @Override
    public TeamTaskAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_task_list, parent, false);
        return new TeamTaskAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamTaskAdapter.MyViewHolder holder, int position) {

        // The item is fetched once and shared by the bindings and the click lambdas below, each
        // lambda capturing this item.
        TeamTaskContentItem contentItem = teamTaskContentItemList.get(position);

        if (teamTaskContentItemList!=null){

            holder.userName.setText(contentItem.getUserName());
            holder.designation.setText(contentItem.getDesignation());
            holder.department.setText(contentItem.getDepartment());

            holder.attendenceStatus.setText(contentItem.getAttendenceStatus());

            // The match is exact and case-sensitive, and anything other than "Present" gets the
            // second color. Setting a color in both branches keeps a reused holder from showing
            // the previous row's color.
            if (holder.attendenceStatus.getText().equals("Present")){
                holder.attendenceStatus.setTextColor(Color.parseColor("#2650A3"));
            }else {
                holder.attendenceStatus.setTextColor(Color.parseColor("#EB5757"));
            }

            // The four task figures are shown exactly as returned, with no prefix or percent sign,
            // unlike the attendance rows.
            holder.overdue.setText(contentItem.getOverdue());
            holder.dueLater.setText(contentItem.getDueLater());
            holder.CompletedOnTime.setText(contentItem.getCompletedOnTime());
            holder.CompletedLate.setText(contentItem.getCompletedLate());

            // Loads the photo URL with Glide; on failure the nested error request shows
            // ic_person_inactive.
            Glide.with(context)
                    .load(contentItem.getUserImageURL())
                    .error(Glide.with(holder.img_person).load(R.drawable.ic_person_inactive))
                    .into(holder.img_person);


            // Each icon uses the same drawable as its placeholder and error image, so the icon is
            // visible at every stage of loading.
            RequestOptions requestOptions1 = new RequestOptions();
            requestOptions1.placeholder(R.drawable.phone_call_icon);
            requestOptions1.error(R.drawable.phone_call_icon);
            Glide.with(context).load(R.drawable.phone_call_icon).apply(requestOptions1).into(holder.mobileNumber);

            RequestOptions requestOptions2 = new RequestOptions();
            requestOptions2.placeholder(R.drawable.message_icon);
            requestOptions2.error(R.drawable.message_icon);
            Glide.with(context).load(R.drawable.message_icon).apply(requestOptions2).into(holder.emailAddress);

            // Rebound on each bind, so a recycled holder calls back with the number or address of
            // the item it now shows.
            holder.ll_mobile_call.setOnClickListener(view -> onItemClickListener.onClickCall(contentItem.getMobileNumber()));
            holder.ll_email_send.setOnClickListener(view -> onItemClickListener.onClickEmail(contentItem.getEmailAddress()));
        }

    }



    @Override
    public int getItemCount() {
        return teamTaskContentItemList.size();
    }

    /**
     * Only looks up child views; unlike the attendance holder it sets no row click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView userName, designation,department,attendenceStatus,overdue,dueLater,CompletedOnTime,CompletedLate;
        public ImageView img_person,mobileNumber,emailAddress;

        public LinearLayout ll_mobile_call,ll_email_send;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            userName = itemView.findViewById(R.id.person_name);
            designation = itemView.findViewById(R.id.person_designation);
            department = itemView.findViewById(R.id.person_department);
            attendenceStatus = itemView.findViewById(R.id.txt_present);

            // The layout ids task_1 to task_4 map in order to overdue, due later, completed on
            // time and completed late.
            overdue = itemView.findViewById(R.id.task_1);
            dueLater = itemView.findViewById(R.id.task_2);
            CompletedOnTime = itemView.findViewById(R.id.task_3);
            CompletedLate = itemView.findViewById(R.id.task_4);

            img_person = itemView.findViewById(R.id.img_person);
            mobileNumber = itemView.findViewById(R.id.img_phn);
            emailAddress = itemView.findViewById(R.id.img_sms);

            // The team_task_list layout names these containers ll_mobile_call and ll_email_send,
            // not the ll_img_phn and ll_img_sms ids used by the attendance layout.
            ll_mobile_call = itemView.findViewById(R.id.ll_mobile_call);
            ll_email_send = itemView.findViewById(R.id.ll_email_send);

        }
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list are what the
     * adapter reads.
     */
    public void setDataList(List<TeamTaskContentItem> teamTaskContentItemList){this.teamTaskContentItemList = teamTaskContentItemList;}

}
