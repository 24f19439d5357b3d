/*
 * Shows bulletin entries of the news kind as rows in a list. The flow is setDataList, then
 * onCreateViewHolder inflating list_item_bulletin_news, then onBindViewHolder, which shows the
 * date, title, description and image only when each is non-null and non-empty. Row taps are passed
 * to the hosting Context as a BulletinItemClickListener, tagged "News" with the tapped adapter
 * position.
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

public class BulletinNewsAdapter  extends RecyclerView.Adapter<BulletinNewsAdapter.MyViewHolder> {
    private Context context;
    private List<BulletinListContentItem> bulletinListContentItemList;
    private BulletinItemClickListener onItemClickListener;

    /**
     * The hosting context must implement BulletinItemClickListener, or this cast throws
     * ClassCastException. The initial list is empty, so nothing is drawn until setDataList runs.
     */
    public BulletinNewsAdapter(Context context) {
        this.context = context;
        bulletinListContentItemList = new ArrayList<>();
        onItemClickListener= (BulletinItemClickListener) context;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView date, title, sub_title, time;
        public ImageView image;
        public LinearLayout ll;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            sub_title = view.findViewById(R.id.sub_title);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            ll = view.findViewById(R.id.ll);
            image = view.findViewById(R.id.image);
            // The position is looked up when the tap happens, because recycling can move this
            // holder to another row. An unbound holder reports RecyclerView.NO_POSITION (-1).
            view.setOnClickListener(v1 -> {

                onItemClickListener.onClickBulletinItem("News",getAdapterPosition());
            });

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bulletin_news, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every field is set to VISIBLE or GONE on each bind, so a reused holder never shows
        // leftovers from its previous row; a value that is null or an empty string counts as
        // missing.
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
                // If the image URL fails to load, Glide falls back to the navbulletin drawable
                // through the error request.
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
     * The given list is stored by reference, so later edits to it by the caller show up on the
     * next count or bind. notifyDataSetChanged redraws the whole list.
     */
    public void setDataList(List<BulletinListContentItem> bulletinListContentItemList){
        this.bulletinListContentItemList = bulletinListContentItemList;
        notifyDataSetChanged();
    }


}
