/*
 * Shows achievement bulletins in a RecyclerView, each with an optional date, title, description
 * and image. Taps go to the hosting Context as a BulletinItemClickListener, with the label
 * "Acheivement" and the tapped position. Data starts as an empty list, and setDataList replaces it
 * and redraws. onBindViewHolder hides any part whose value is null or empty and loads the image
 * from its URL with Glide.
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

public class BulletinAchievementAdapter extends RecyclerView.Adapter<BulletinAchievementAdapter.MyViewHolder> {

    private Context context;
    private List<BulletinListContentItem> bulletinListContentItemList;
    private BulletinItemClickListener onItemClickListener;

    public BulletinAchievementAdapter(Context context) {
        this.context = context;
        bulletinListContentItemList = new ArrayList<>();
        // The Context must implement BulletinItemClickListener, or this cast throws a
        // ClassCastException during construction.
        onItemClickListener = (BulletinItemClickListener) context;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, sub_title, date, time;
        public LinearLayout ll;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            sub_title = view.findViewById(R.id.sub_title);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            ll = view.findViewById(R.id.ll);
            image = view.findViewById(R.id.image);

            // Set once when the holder is created. getAdapterPosition is read at tap time, so it
            // matches the row now shown, or is -1 when the holder has no position.
            view.setOnClickListener((view1) -> {
                onItemClickListener.onClickBulletinItem("Acheivement", this.getAdapterPosition());
            });

        }
    }

    @Override
    public BulletinAchievementAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_achievement_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BulletinAchievementAdapter.MyViewHolder holder, int position) {
        BulletinListContentItem item = bulletinListContentItemList.get(position);

        // A null entry returns before any view is touched, so the row keeps whatever an earlier
        // bind left in it.
        if (item == null)
            return;

        // A part that has a value is set VISIBLE again, because a recycled holder may have been
        // hidden by an earlier item.
        if (item.getBulletinDate() != null && !item.getBulletinDate().equals("")) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(item.getBulletinDate());
        } else {
            holder.date.setVisibility(View.GONE);
        }

        if (item.getBulletinTitle() != null && !item.getBulletinTitle().equals("")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.getBulletinTitle());
        } else {
            holder.title.setVisibility(View.GONE);
        }

        if (item.getBulletinDescription() != null && !item.getBulletinDescription().equals("")) {
            holder.sub_title.setVisibility(View.VISIBLE);
            holder.sub_title.setText(item.getBulletinDescription());
        } else {
            holder.sub_title.setVisibility(View.GONE);
        }

        if (item.getBulletinImageUrl() != null && !item.getBulletinImageUrl().equals("")) {
            holder.image.setVisibility(View.VISIBLE);

            // If the URL fails to load, the error request draws the navbulletin drawable in its
            // place.
            Glide.with(context).load(item.getBulletinImageUrl()).error(Glide.with(holder.image).load(R.drawable.navbulletin)).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return bulletinListContentItemList.size();
    }

    /**
     * Adopts the caller's list by reference and redraws every row.
     */
    public void setDataList(List<BulletinListContentItem> bulletinListContentItemList) {
        this.bulletinListContentItemList = bulletinListContentItemList;
        notifyDataSetChanged();
    }
}
