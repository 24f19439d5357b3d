/*
 * Shows the replies to one grievance, one row per ReplyListItem, with reply text, replying person,
 * the person's designation and the reply date. onBindViewHolder sets each text view to VISIBLE or
 * GONE on every bind, which clears a recycled row's earlier state. The reply text's visibility
 * depends on whether the reply text is empty, while the person, designation and date all depend on
 * whether the reply person is empty. setDataList replaces the list and calls notifyDataSetChanged
 * to rebind the visible rows.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReplyListItem;

import java.util.ArrayList;
import java.util.List;

public class GrievanceDetailsReplyAdapter extends RecyclerView.Adapter<GrievanceDetailsReplyAdapter.MyViewHolder> {

    private Context mContext;
    private List<ReplyListItem> mGrievanceDetailsReplyLists;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_replyText, txt_replyPerson, txt_respondedByDesignation, txt_replyDate;
        public LinearLayout ll;


        public MyViewHolder(View view) {
            super(view);
            txt_replyText = view.findViewById(R.id.txt_replyText);
            txt_replyPerson = view.findViewById(R.id.txt_replyPerson);
            txt_respondedByDesignation = view.findViewById(R.id.txt_respondedByDesignation);
            txt_replyDate = view.findViewById(R.id.txt_replyDate);
            ll = view.findViewById(R.id.ll);

        }
    }

    public GrievanceDetailsReplyAdapter(Context context) {
        this.mContext = context;

        // Begins empty, so the RecyclerView shows no replies until setDataList supplies them.
        mGrievanceDetailsReplyLists = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grievance_details_reply_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Read from the current list at position, which RecyclerView keeps below getItemCount.
        final ReplyListItem item = mGrievanceDetailsReplyLists.get(position);
        // A null item skips binding entirely, so a recycled row keeps the content and visibility
        // of its previous item.
        if(item !=null){
            // Each check calls isEmpty on the getter's result, so a null reply text or reply
            // person throws a NullPointerException, and an empty string hides the view. For
            // example, an item with empty reply text but a named reply person shows only the
            // person, designation and date.
            if (!(item.getReplyText().isEmpty() || item.getReplyText().equals(""))){
                holder.txt_replyText.setVisibility(View.VISIBLE);
                holder.txt_replyText.setText(item.getReplyText());
            }else {
                holder.txt_replyText.setVisibility(View.GONE);
            }

            if (!(item.getReplyPerson().isEmpty() || item.getReplyPerson().equals(""))){
                holder.txt_replyPerson.setVisibility(View.VISIBLE);
                holder.txt_replyPerson.setText(item.getReplyPerson());
            }else {
                holder.txt_replyPerson.setVisibility(View.GONE);
            }

            // This check uses the reply person, not the designation. A named person with an empty
            // designation still shows the designation view, just with empty text.
            if (!(item.getReplyPerson().isEmpty() || item.getReplyPerson().equals(""))){
                holder.txt_respondedByDesignation.setVisibility(View.VISIBLE);
                holder.txt_respondedByDesignation.setText(item.getRespondedByDesignation());

            }else {
                holder.txt_respondedByDesignation.setVisibility(View.GONE);
            }

            // This check also uses the reply person, so the date is hidden whenever the person is
            // empty, even if a date is present.
            if (!(item.getReplyPerson().isEmpty() || item.getReplyPerson().equals(""))){
                holder.txt_replyDate.setVisibility(View.VISIBLE);
                holder.txt_replyDate.setText(item.getReplyDate());
            }else {
                holder.txt_replyDate.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return mGrievanceDetailsReplyLists.size();
    }

    /**
     * Keeps the caller's list object and calls notifyDataSetChanged so every visible reply row is
     * rebound.
     */
    public void setDataList(List<ReplyListItem> mGrievanceDetailsReplyLists) {
        this.mGrievanceDetailsReplyLists = mGrievanceDetailsReplyLists;
        notifyDataSetChanged();
    }
}
