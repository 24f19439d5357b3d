/*
 * Shows a vertical list of buyers. Each row has the buyer's name, an image that Glide loads from
 * its URL, and a horizontal nested list of that buyer's detail items. onBindViewHolder builds a
 * new AdviceCategoriesAdapter for the row's details on every bind, so the nested list always
 * matches the item at that position. The list passed to the constructor is stored as given, and
 * its size drives getItemCount.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceBuyerComplianceListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceBuyerComplianceListDetailsItem;

import com.bumptech.glide.Glide;

import java.util.List;

public class AdviceBuyerCategoryListAdapter extends RecyclerView.Adapter<AdviceBuyerCategoryListAdapter.AdviceBuyerCategoryListViewHolder> {


    Context context;
    String navbarTitle;
    /**
     * This holds only the adapter made by the most recent bind; each row keeps its own adapter
     * through setAdapter.
     */
    private AdviceCategoriesAdapter categoriesAdapter;
    private List<AdviceBuyerComplianceListContentItem> buyerComplianceListContentItems;

    public AdviceBuyerCategoryListAdapter(Context context, List<AdviceBuyerComplianceListContentItem> buyerComplianceListContentItems) {
        this.context = context;
        this.buyerComplianceListContentItems = buyerComplianceListContentItems;
    }

    @NonNull
    @Override
    public AdviceBuyerCategoryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advice_buyer_category, parent, false);
        return new AdviceBuyerCategoryListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AdviceBuyerCategoryListViewHolder holder, int position) {

        final AdviceBuyerComplianceListContentItem item = buyerComplianceListContentItems.get(position);
        // The details list goes straight into the nested adapter, whose getItemCount calls size on
        // it, so an item with null details fails when that row is laid out.
        List<AdviceBuyerComplianceListDetailsItem> detailsItems = item.getDetails();

        holder.buyerTextView.setText(item.getBuyerName());
        Glide.with(context).load(item.getImageUrl()).into(holder.buyerImageView);
        // A fresh adapter on every bind replaces the one a recycled row held for another buyer.
        categoriesAdapter = new AdviceCategoriesAdapter(context, detailsItems);
        holder.recyclerView.setAdapter(categoriesAdapter);
    }


    @Override
    public int getItemCount() {
        return buyerComplianceListContentItems.size();
    }


    public class AdviceBuyerCategoryListViewHolder extends RecyclerView.ViewHolder {

        TextView buyerTextView;
        ImageView buyerImageView;
        RecyclerView recyclerView;

        public AdviceBuyerCategoryListViewHolder(@NonNull View itemView) {
            super(itemView);
            buyerImageView = itemView.findViewById(R.id.buyerImageView);
            buyerTextView = itemView.findViewById(R.id.buyerTextView);
            recyclerView = itemView.findViewById(R.id.buyerCategoriesRecyclerView);
            // The horizontal layout manager is set once per holder, when the holder is created, so
            // a bind only needs to swap in the adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        }
    }

}
