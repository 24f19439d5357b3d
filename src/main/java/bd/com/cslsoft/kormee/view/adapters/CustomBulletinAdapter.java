/*
 * Feeds bulletin items into a RecyclerView, one inflated row per item, filling the title,
 * description and date text and, for some bulletin types, an image loaded with Glide. The list
 * starts empty and is replaced wholesale through setDataList. The bulletin type string is set
 * separately and is read on every bind of an item that has an image URL, so it has to be set
 * before such rows are bound. Row taps are forwarded as adapter positions to the one registered
 * OnBulletinItemClickListener.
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

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CustomBulletinAdapter extends RecyclerView.Adapter<CustomBulletinAdapter.MyViewHolder> {
    private Context context;
    /**
     * Rows shown, indexed directly by position: getItemCount returns its size and onBindViewHolder
     * reads element n for row n.
     */
    private List<BulletinListContentItem> bulletinListContentItemList;
    /**
     * Compared against the literal strings "News" and "Acheivement" in onBindViewHolder to decide
     * whether a row's image is shown.
     */
    private String bulletinType;

    /**
     * Set through setOnBulletinItemClickListener; every holder's click handler calls it directly,
     * so it should be registered before rows can be tapped.
     */
    private OnBulletinItemClickListener mItemClickListener;

    public CustomBulletinAdapter(Context context) {
        this.context = context;
        this.bulletinListContentItemList = new ArrayList<>();
    }

    /**
     * Caches the row's views, looked up once per inflated row, so binding only sets text,
     * visibility and images; it is an inner class so the click handler can reach
     * mItemClickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView sub_title;
        public TextView date,time;
        public LinearLayout ll;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            sub_title = view.findViewById(R.id.sub_title);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            image = view.findViewById(R.id.image);

            // The position is read when the tap happens, not when the holder is built, because
            // holders are recycled across positions; the listener gets the row's current index.
            view.setOnClickListener(v -> mItemClickListener.onClickBulletinItem(MyViewHolder.this.getAdapterPosition()));
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bulletin_all_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        // A null element skips all binding, so a recycled row keeps whatever the previous item put
        // in it.
        BulletinListContentItem item = bulletinListContentItemList.get(position);

        if (item != null){
            // Each text field follows the same rule: null or "" hides its view with GONE,
            // collapsing its space, and any other value makes it VISIBLE again, undoing a hide
            // left by an earlier item in a recycled row. For example, a date of "" hides the date
            // view while a title of "Notice" shows it.
            if (item.getBulletinDate() != null && !item.getBulletinDate().equals("")) {
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText(item.getBulletinDate());
            } else holder.date.setVisibility(View.GONE);

            if (item.getBulletinTitle() != null && !item.getBulletinTitle().equals("")) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(item.getBulletinTitle());
            } else holder.title.setVisibility(View.GONE);

            if (item.getBulletinDescription() != null && !item.getBulletinDescription().equals("")) {
                holder.sub_title.setVisibility(View.VISIBLE);
                holder.sub_title.setText(item.getBulletinDescription());
            } else holder.sub_title.setVisibility(View.GONE);

            // Images are only shown for news and achievement bulletins
            if (item.getBulletinImageUrl() != null && !item.getBulletinImageUrl().equals("")) {
                if (bulletinType.equals("News") || bulletinType.equals("Acheivement")) {
                    holder.image.setVisibility(View.VISIBLE);
                    // Glide loads the URL into the image view; if that load fails, the error
                    // request shows the navbulletin drawable instead.
                    Glide.with(context).load(item.getBulletinImageUrl())
                            .error(Glide.with(holder.image).load(R.drawable.navbulletin))
                            .into(holder.image);
                } else holder.image.setVisibility(View.GONE);
            } else holder.image.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return bulletinListContentItemList.size();
    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView, so the caller has to
     * trigger a refresh for the new rows to appear.
     */
    public void setDataList(List<BulletinListContentItem> bulletinListContentItemList) {
        this.bulletinListContentItemList = bulletinListContentItemList;
    }

    public void setBulletinType(String bulletinType) {
        this.bulletinType = bulletinType;
    }

    /**
     * Receives the tapped row's adapter position, which indexes the list last passed to
     * setDataList.
     */
    public interface OnBulletinItemClickListener {
        void onClickBulletinItem(int position);
    }

}
