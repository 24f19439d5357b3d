/*
 * Lists current surveys as cards showing category, publish date, description and an optional image
 * loaded by Glide. Each holder wires its click once, when it is created, and reports the row's
 * current adapter position to the listener set through setOnCurrentSurveyClickListener.
 * setDataList swaps the list and redraws.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CurrentSurveyListContentItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CurrentSurveyAdapter extends RecyclerView.Adapter<CurrentSurveyAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Empty until setDataList is called, so no rows show before data arrives.
     */
    private List<CurrentSurveyListContentItem> mCurrentSurveyListContentItems = new ArrayList<>();
    private OnCurrentSurveyListener onCurrentSurveyListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView catagoryName, date, title;
        public ImageView image;
        public LinearLayout ll_catagory;
        public MyViewHolder(View view) {
            super(view);
            catagoryName = view.findViewById(R.id.catagoryName);
            date =view.findViewById(R.id.date);
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.image);
            ll_catagory = view.findViewById(R.id.ll_catagory);

            // Registered once per holder; getAdapterPosition is read at tap time, so the index
            // follows whatever item the holder is bound to now. The listener is called without a
            // null check, so it must be set before any row can be tapped.
            itemView.setOnClickListener(v->{
                onCurrentSurveyListener.onClickCurrentSurveyItem(getAdapterPosition());
            });
        }
    }

    public CurrentSurveyAdapter(Context context) {
        this.mContext = context;
    }

    public interface OnCurrentSurveyListener{
       void onClickCurrentSurveyItem(int adapterPosition);
    }

    public void setOnCurrentSurveyClickListener(OnCurrentSurveyListener onCurrentSurveyListener){
        this.onCurrentSurveyListener = onCurrentSurveyListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_current_survey_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CurrentSurveyListContentItem contentItem = mCurrentSurveyListContentItems.get(position);
        holder.catagoryName.setText(contentItem.getSurveyCategory());
        holder.date.setText(contentItem.getPublishDate());
        holder.title.setText(contentItem.getSurveyDescription());
        // Only a non-null, non-empty URL shows the image; both branches set visibility because
        // holders are recycled.
        if(contentItem.getSurveyImageUrl() != null && !contentItem.getSurveyImageUrl().equals("")){
            holder.image.setVisibility(View.VISIBLE);
            // Glide.with(mContext) ties the request to that context's lifecycle; if the load
            // fails, the error request shows R.drawable.notice instead.
            Glide.with(mContext)
                    .load(contentItem.getSurveyImageUrl())
                    .error(Glide.with(holder.image).load(R.drawable.notice))
                    .into(holder.image);
        }
        else {
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mCurrentSurveyListContentItems.size();
    }

    public void setDataList(List<CurrentSurveyListContentItem> mCurrentSurveyListContentItems) {
        // Keeps the caller's list itself and redraws all rows.
        this.mCurrentSurveyListContentItems = mCurrentSurveyListContentItems;
        notifyDataSetChanged();
    }
}
