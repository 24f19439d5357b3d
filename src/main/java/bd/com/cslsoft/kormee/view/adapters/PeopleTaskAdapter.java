/*
 * Fills each row of a team task list from one TeamTaskContentItem: name, designation, department,
 * attendance status, the four task counts and a profile image loaded with Glide. The hosting
 * Context must implement OnItemClickListener, because the constructor casts it and every click
 * goes back through that one reference. A tap on a row reports the adapter position, while the
 * call and email areas report the mobile number and email address of the item bound to that row.
 * setDataList only swaps the list reference, so the caller has to refresh the adapter before new
 * data appears.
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

public class PeopleTaskAdapter extends RecyclerView.Adapter<PeopleTaskAdapter.MyViewHolder> {

    /**
     * Set once in the constructor from the Context and shared by the row click listener and the
     * call and email handlers.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Starts empty so getItemCount returns 0 before setDataList is called; after that it is the
     * caller's list, held by reference.
     */
    private List<TeamTaskContentItem> teamTaskContentItemList = new ArrayList<>();
    private Context context;
    public PeopleTaskAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException if the Context does not implement OnItemClickListener.
        onItemClickListener= (OnItemClickListener) context;
    }

    @NonNull
    @Override
    public PeopleTaskAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_task_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleTaskAdapter.MyViewHolder holder, int position) {
        final TeamTaskContentItem teamTaskContentItem = teamTaskContentItemList.get(position);
        if (teamTaskContentItemList != null) {

            holder.attendenceStatus.setText(teamTaskContentItem.getAttendenceStatus());
            // The colour follows the text just set: exactly "Present" gets the first colour and
            // any other status, including an empty one, gets the second. Both branches set a
            // colour, so a recycled row does not keep the previous row's colour.
            if(holder.attendenceStatus.getText().equals("Present")){
                holder.attendenceStatus.setTextColor(Color.parseColor("#2650A3" ));
            }else{
                holder.attendenceStatus.setTextColor(Color.parseColor("#EB5757"));
            }

            holder.userName.setText(teamTaskContentItem.getUserName());
            holder.designation.setText(teamTaskContentItem.getDesignation());
            holder.department.setText(teamTaskContentItem.getDepartment());
            holder.overdue.setText(teamTaskContentItem.getOverdue());
            holder.dueLater.setText(teamTaskContentItem.getDueLater());
            holder.CompletedOnTime.setText(teamTaskContentItem.getCompletedOnTime());
            holder.CompletedLate.setText(teamTaskContentItem.getCompletedLate());

            // If the image URL fails to load, the error request loads the inactive-person drawable
            // into the same ImageView instead.
            Glide.with(context)
                    .load(teamTaskContentItem.getUserImageURL())
                    .error(Glide.with((holder.img_person))
                              .load(R.drawable.ic_person_inactive))
                    .into(holder.img_person);

            // Placeholder and error are the same drawable as the one being loaded, so the phone
            // icon shows while loading and on failure alike.
            RequestOptions optionsMobileNumber = new RequestOptions();
            optionsMobileNumber.placeholder(R.drawable.phone_call_icon);
            optionsMobileNumber.error(R.drawable.phone_call_icon);
            Glide.with(context).load(R.drawable.phone_call_icon).apply(optionsMobileNumber).into(holder.mobileNumber);

            // Same pattern for the email icon.
            RequestOptions optionsEmailAddress = new RequestOptions();
            optionsEmailAddress.placeholder(R.drawable.message_icon);
            optionsEmailAddress.error(R.drawable.message_icon);
            Glide.with(context).load(R.drawable.message_icon).apply(optionsEmailAddress).into(holder.emailAddress);
            // Each bind replaces this listener, so a recycled row passes the number of the item it
            // now shows, captured in teamTaskContentItem.
            holder.ll_mobile_call.setOnClickListener(v -> onItemClickListener.onClickCall(teamTaskContentItem.getMobileNumber()));

            holder.ll_email_send.setOnClickListener(v -> onItemClickListener.onClickEmail(teamTaskContentItem.getEmailAddress()));


        }

    }

    @Override
    public int getItemCount() {
        return teamTaskContentItemList.size();
    }

    /**
     * Keeps the given list by reference without calling notifyDataSetChanged; the caller must
     * notify the adapter for the RecyclerView to redraw.
     */
    public void setDataList(List<TeamTaskContentItem> teamTaskContentItemList) {
        this.teamTaskContentItemList = teamTaskContentItemList;
    }

    /**
     * Looks up the row's views once per inflated layout; onBindViewHolder only writes into them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView userName;
        public TextView designation;
        public TextView department;
        public TextView attendenceStatus;
        public TextView overdue;
        public TextView dueLater;
        public TextView CompletedOnTime;
        public TextView CompletedLate;
        public ImageView img_person,mobileNumber,emailAddress;
        public LinearLayout ll_mobile_call,ll_email_send;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.person_name);
            designation = itemView.findViewById(R.id.person_designation);
            department = itemView.findViewById(R.id.person_department);
            attendenceStatus = itemView.findViewById(R.id.txt_present);
            // The four task counts go into task_1 to task_4, in the order overdue, due later,
            // completed on time, completed late.
            overdue = itemView.findViewById(R.id.task_1);
            dueLater = itemView.findViewById(R.id.task_2);
            CompletedOnTime = itemView.findViewById(R.id.task_3);
            CompletedLate = itemView.findViewById(R.id.task_4);
            img_person = itemView.findViewById(R.id.img_person);
            mobileNumber = itemView.findViewById(R.id.img_phn);
            emailAddress = itemView.findViewById(R.id.img_sms);
            ll_mobile_call = itemView.findViewById(R.id.ll_mobile_call);
            ll_email_send = itemView.findViewById(R.id.ll_email_send);



            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
            // removed or is not yet laid out, so the listener must check the value before indexing
            // a list.
            itemView.setOnClickListener(v -> {
                onItemClickListener.onTaskItemClick(getAdapterPosition());

            });





        }
    }

    /**
     * Implemented by the Context given to the constructor.
     */
    public interface OnItemClickListener {
        void onTaskItemClick(int position);
        void onClickCall(String mobileNumber);
        void onClickEmail(String emailAddress);
    }

}
