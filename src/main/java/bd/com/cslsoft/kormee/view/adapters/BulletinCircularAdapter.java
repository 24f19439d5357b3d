/*
 * Shows bulletin entries of the circular kind as rows in a list. setDataList swaps in the data and
 * redraws. onCreateViewHolder inflates fragment_circular_list rows, and onBindViewHolder fills in
 * the date, title, description and image, hiding each view whose value is null or empty. Taps go
 * back to the hosting Context, which the constructor casts to BulletinItemClickListener; each tap
 * is tagged "Circular" and carries the row's adapter position.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinListContentItem;
import bd.com.cslsoft.kormee.view.fragments.listener.BulletinItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BulletinCircularAdapter extends RecyclerView.Adapter<BulletinCircularAdapter.MyViewHolder>{
    private Context context;
    private List<BulletinListContentItem> bulletinListContentItemList;
    private BulletinItemClickListener onItemClickListener;

    /**
     * The context must implement BulletinItemClickListener, or the cast throws ClassCastException.
     * The list starts empty, so getItemCount returns 0 until setDataList is called.
     */
    public BulletinCircularAdapter(Context context) {
        this.context = context;
        bulletinListContentItemList = new ArrayList<BulletinListContentItem>();
        onItemClickListener = (BulletinItemClickListener) context;
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView date, title, sub_title, time;
        public ImageView image;
        public LinearLayout ll;

        public MyViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            sub_title = v.findViewById(R.id.sub_title);
            date = v.findViewById(R.id.date);
            time = v.findViewById(R.id.time);
            ll = v.findViewById(R.id.ll);
            image = v.findViewById(R.id.image);
            // The position is read at tap time instead of being captured here, because the holder
            // is recycled for other rows. It is RecyclerView.NO_POSITION (-1) if the holder is not
            // bound to a row at that moment.
            v.setOnClickListener(v1 -> onItemClickListener.onClickBulletinItem("Circular",getAdapterPosition()));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_circular_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each optional field is shown only when its value is non-null and not empty, and is set
        // back to GONE otherwise. This stops a recycled holder from keeping a field from the row
        // it showed before.
        BulletinListContentItem item= bulletinListContentItemList.get(position);
        if (item != null) {
            if (item.getBulletinDate()!=null && !item.getBulletinDate().equals("")){
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText(item.getBulletinDate());
            }else {
                holder.date.setVisibility(View.GONE);
            }
            if (item.getBulletinTitle()!=null && !item.getBulletinTitle().equals("")){
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(item.getBulletinTitle());
            }else {
                holder.title.setVisibility(View.GONE);
            }
            if (item.getBulletinDescription()!=null && !item.getBulletinDescription().equals("")){
                holder.sub_title.setVisibility(View.VISIBLE);
                holder.sub_title.setText(item.getBulletinDescription());
            }else {
                holder.sub_title.setVisibility(View.GONE);
            }
            if (item.getBulletinImageUrl()!=null && !item.getBulletinImageUrl().equals("")){
                holder.image.setVisibility(View.VISIBLE);
                // Glide loads the image URL into the row; if that load fails, the error request
                // puts the navbulletin drawable in its place.
                Glide.with(context).load(item.getBulletinImageUrl())
                        .error(Glide.with(holder.image)
                                .load(R.drawable.navbulletin))
                        .into(holder.image);
            }
            else {
                holder.image.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return bulletinListContentItemList.size();
    }

    /**
     * Keeps the caller's list itself, not a copy, so getItemCount and onBindViewHolder read any
     * later changes the caller makes to it. notifyDataSetChanged then rebinds every visible row.
     */
    public void setDataList(List<BulletinListContentItem> bulletinListContentItemList){
        this.bulletinListContentItemList = bulletinListContentItemList;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onClickCircular(String action, String cvcId, String url);
    }
}
