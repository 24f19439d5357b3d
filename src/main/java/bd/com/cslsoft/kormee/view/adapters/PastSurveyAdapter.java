/*
 * Shows closed surveys in a RecyclerView, one row per PastSurveyListContentItem. Each row shows
 * the category, publish date, closing date, description, two percentage texts and, when the item
 * has an image URL, an image loaded through Glide. The adapter starts with an empty list, and
 * setDataList swaps in the caller's list and redraws every row. A tap on a row is passed to the
 * registered OnPastSurveyListener as that row's adapter position.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PastSurveyListContentItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PastSurveyAdapter extends RecyclerView.Adapter<PastSurveyAdapter.MyViewHolder> {

    /**
     * Glide uses this context for the image request in onBindViewHolder.
     */
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setDataList is called. setDataList replaces
     * this list rather than copying into it.
     */
    private List<PastSurveyListContentItem> mPastSurveyListContentItems;
    private OnPastSurveyListener onPastSurveyListener;


    public PastSurveyAdapter(Context mContext) {
        this.mContext = mContext;
        this.mPastSurveyListContentItems = new ArrayList<>();

    }

    /**
     * Must be called before any row is tapped, because the click handler in MyViewHolder calls
     * this listener directly.
     */
    public void setOnPastSurveyListener(OnPastSurveyListener onPastSurveyListener){
        this.onPastSurveyListener = onPastSurveyListener;
    }

    @NonNull
    @Override
    public PastSurveyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View surveyview = inflater.inflate(R.layout.fragment_past_survey_list,parent,false);
        return new MyViewHolder(surveyview);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PastSurveyListContentItem item = mPastSurveyListContentItems.get(position);
        holder.catagoryName.setText(item.getSurveyCategory());
        holder.date.setText(item.getPublishDate());
        // The closing date is prefixed here, so a closing date X is shown as "Closed on X".
        holder.txt_clossing_date.setText("Closed on " + item.getClosingDate());
        holder.title.setText(item.getSurveyDescription());
        holder.txt_right.setText(item.getYesPercentage());
        holder.txt_close.setText(item.getNoPercentage());

        // Both branches set visibility because holders are recycled. A row with a null or empty
        // URL would otherwise keep the image view visible from an earlier item.
        if (item.getSurveyImageUrl() != null && !item.getSurveyImageUrl().equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            // If this URL fails to load, the error request loads the notice drawable into the same
            // image view instead.
            Glide.with(mContext).load(item.getSurveyImageUrl())
                    .error(Glide.with(holder.image).load(R.drawable.notice))
                    .into(holder.image);

        } else {
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mPastSurveyListContentItems.size();
    }

    public void setDataList(List<PastSurveyListContentItem>
                                    mPastSurveyListContentItems){
        // The caller's list is kept by reference. notifyDataSetChanged rebinds every visible row
        // because no per-item change is computed.
        this.mPastSurveyListContentItems = mPastSurveyListContentItems;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView catagoryName, date, title;
        public TextView txt_yes, txt_no,txt_clossing_date,txt_right,txt_close;
        public ImageView image,img_right,img_close;

       public MyViewHolder(@NonNull View itemView) {
            super(itemView);

           catagoryName = itemView.findViewById(R.id.catagoryName);
           date = itemView.findViewById(R.id.date);
           title = itemView.findViewById(R.id.title);
           txt_right = itemView.findViewById(R.id.txt_right);
           txt_yes  = itemView.findViewById(R.id.txt_yes);
           txt_close = itemView.findViewById(R.id.txt_close);
           txt_no = itemView.findViewById(R.id.txt_no);
           txt_clossing_date = itemView.findViewById(R.id.txt_clossing_date);
           image = itemView.findViewById(R.id.image);
           img_right = itemView.findViewById(R.id.img_right);
           img_close = itemView.findViewById(R.id.img_cancel);

           // Set once per holder. getAdapterPosition returns the row's current position, or
           // RecyclerView.NO_POSITION (-1) while the item is being removed or not yet laid out.
           itemView.setOnClickListener(v -> onPastSurveyListener.onClickCurrentSurveyItem(getAdapterPosition()));
        }
    }

    public interface OnPastSurveyListener {

        /**
         * Receives the adapter position of the tapped row, which indexes the list last given to
         * setDataList.
         */
        void onClickCurrentSurveyItem(int position);
    }
}
