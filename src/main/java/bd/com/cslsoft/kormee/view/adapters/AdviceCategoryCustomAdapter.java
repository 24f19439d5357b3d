/*
 * Lists advice documents for a category. Each row shows the category name, document title, publish
 * date and an image, with a fallback drawable when Glide cannot load the URL. Data arrives through
 * setDataList, which replaces the list and redraws every row; until then the list is empty and
 * getItemCount returns 0. A row tap reports only the adapter position to the listener set with
 * setOnAdviceCategoryItemClickListener, so the caller must map it back to its own copy of the
 * data.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceListByCategoryIdContentItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdviceCategoryCustomAdapter extends RecyclerView.Adapter<AdviceCategoryCustomAdapter.MyViewHolder>{

    private List<AdviceListByCategoryIdContentItem> mAdviceListByCategoryIdContentItems;
    private Context mContext;
    /**
     * This stays null until setOnAdviceCategoryItemClickListener is called.
     */
    private OnAdviceCategoryItemClickListener mItemClickListener;
    public interface OnAdviceCategoryItemClickListener {
        void onClickAdviceCategoryItem(int pos);
    }


    public AdviceCategoryCustomAdapter(Context context) {
        mContext = context;
        // Starting with an empty list lets the RecyclerView attach before any data arrives.
        mAdviceListByCategoryIdContentItems = new ArrayList<>();

    }

    public void setOnAdviceCategoryItemClickListener(OnAdviceCategoryItemClickListener listener) {
        mItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView catagoryName;
        public TextView catagoryDetails;
        public TextView date;
        public LinearLayout ll;
        public ImageView docImage;



        public MyViewHolder(View view) {
            super(view);

            catagoryName = view.findViewById(R.id.catagoryName);
            catagoryDetails = view.findViewById(R.id.catagoryDetails);
            date = view.findViewById(R.id.date);
            ll = view.findViewById(R.id.ll_catagory);
            docImage = view.findViewById(R.id.docImage);

            // The listener is read at tap time, so it must be set before the first tap or the tap
            // throws NullPointerException; getAdapterPosition returns -1 (NO_POSITION) while a row
            // is being removed.
            view.setOnClickListener(v -> {
                mItemClickListener.onClickAdviceCategoryItem(getAdapterPosition());
            });

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.advice_category_custom_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AdviceListByCategoryIdContentItem item = mAdviceListByCategoryIdContentItems.get(position);
        if (mAdviceListByCategoryIdContentItems != null) {
            holder.catagoryName.setText(item.getDocumentCategoryName());
            holder.catagoryDetails.setText(item.getDocumentTitle());
            holder.date.setText(item.getPublishDate());
            // The error request is a separate Glide load of the inactive-person drawable, and it
            // is shown only when the URL load fails.
            Glide.with(mContext)
                    .load(item.getDocumentImageUrl())
                    .error(Glide.with(holder.docImage).load(R.drawable.ic_person_inactive))
                    .into(holder.docImage);
        }
    }

    @Override
    public int getItemCount() {
        return mAdviceListByCategoryIdContentItems.size();
    }



    /**
     * The caller's list is kept as is, not copied, so later changes to it show up in the adapter;
     * passing null makes getItemCount throw.
     */
    public void setDataList(List<AdviceListByCategoryIdContentItem> dataList){
        this.mAdviceListByCategoryIdContentItems = dataList;
        notifyDataSetChanged();
    }

}
