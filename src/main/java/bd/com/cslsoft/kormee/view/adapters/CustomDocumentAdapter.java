/*
 * Shows document items in a RecyclerView, writing each item's title and description into a row
 * inflated from documents_all_list. The list starts empty and is swapped by setDataList, which
 * does not notify the RecyclerView, so the caller has to refresh it. Row taps reach the registered
 * OnDocumentItemClickListener as adapter positions.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentListByCategoryContentItem;

import java.util.ArrayList;
import java.util.List;

public class CustomDocumentAdapter extends RecyclerView.Adapter<CustomDocumentAdapter.MyViewHolder> {
    private Context context;
    /**
     * Indexed directly by position in onBindViewHolder; its size is the row count.
     */
    private List<DocumentListByCategoryContentItem> documentListByCategoryContentItemList;

    private OnDocumentItemClickListener mItemClickListener;

    public CustomDocumentAdapter(Context context) {
        this.context = context;
        this.documentListByCategoryContentItemList = new ArrayList<>();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView catagoryName;
        public TextView catagoryDetails;
        public LinearLayout ll;
        public ImageView docImage;


        /**
         * Looks up the row's views once per inflated row, so binding only has to set text.
         */
        public MyViewHolder(View view) {
            super(view);
            catagoryName = view.findViewById(R.id.catagoryName);
            catagoryDetails = view.findViewById(R.id.catagoryDetails);
            ll = view.findViewById(R.id.ll_catagory);
            docImage = view.findViewById(R.id.docImage);

            // The position is read when the tap happens, so a recycled holder reports the row it
            // currently shows rather than the one it was first bound to.
            view.setOnClickListener(v -> mItemClickListener.onClickDocumentItem(MyViewHolder.this.getAdapterPosition()));
        }
    }

    public void setOnDocumentItemClickListener(OnDocumentItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.documents_all_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        DocumentListByCategoryContentItem item = documentListByCategoryContentItemList.get(position);

        // A null element skips binding, so a recycled row keeps the text of whatever item it last
        // showed.
        if (item != null){
            // Title and description are passed straight to setText with no empty-value check, so
            // both views stay visible for every item.
            holder.catagoryName.setText(item.getDocumentTitle());
            holder.catagoryDetails.setText(item.getDocumentDescription());
    }

    }

    @Override
    public int getItemCount() {
        return documentListByCategoryContentItemList.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show up on the next
     * bind.
     */
    public void setDataList(List<DocumentListByCategoryContentItem> documentListByCategoryContentItemList) {
        this.documentListByCategoryContentItemList = documentListByCategoryContentItemList;
    }


    public interface OnDocumentItemClickListener {
        void onClickDocumentItem(int position);
    }

}
