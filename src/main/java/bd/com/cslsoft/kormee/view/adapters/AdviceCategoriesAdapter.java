/*
 * Fills each row with a detail item's category, publish date, description and a Glide-loaded
 * image, and makes the whole row open AdviceShowRTFActivity. The click passes the category under
 * ExtraKey.ADVICE_BUYER_COMPLIANCE and the RTF content URL under
 * ExtraKey.ADVICE_BUYER_COMPLIANCE_RTF. AdviceBuyerCategoryListAdapter creates one of these
 * adapters per buyer row for its nested horizontal list.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceBuyerComplianceListDetailsItem;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.view.activities.AdviceShowRTFActivity;

import com.bumptech.glide.Glide;

import java.util.List;

public class AdviceCategoriesAdapter extends RecyclerView.Adapter<AdviceCategoriesAdapter.AdviceCategoriesViewHolder> {

    private List<AdviceBuyerComplianceListDetailsItem> mDetailsItems;
    private static String TAG = AdviceCategoriesAdapter.class.getName();
    private Context context;

    public AdviceCategoriesAdapter(Context context, List<AdviceBuyerComplianceListDetailsItem> mDetailsItems) {
        this.context = context;
        this.mDetailsItems = mDetailsItems;
    }

    @NonNull
    @Override
    public AdviceCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advice_category, parent, false);
        return new AdviceCategoriesAdapter.AdviceCategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdviceCategoriesViewHolder holder, int position) {

        // The click lambda below captures this item, so a tap always sends the data of the item
        // most recently bound to this holder.
        AdviceBuyerComplianceListDetailsItem item = mDetailsItems.get(position);
        holder.adviceCategoryNameTextView.setText(item.getDocumentCategory());
        holder.adviceCategoryDateTextView.setText(item.getPublishDate());
        holder.adviceCategoryDescriptionTextView.setText(item.getDocumentDescription());
        Glide.with(context).load(item.getDocumentImageUrl()).into(holder.adviceCategoryImageView);

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.itemView.setOnClickListener(view -> {
            // The activity is started from the row view's context, not from the stored context
            // field.
            Intent intent = new Intent(holder.itemView.getContext(), AdviceShowRTFActivity.class);
            intent.putExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE, item.getDocumentCategory());
            intent.putExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE_RTF,item.getRTFcontentUrl());
            // These logs show the same two values that go into the extras, so a tap can be checked
            // against what the launched screen receives.
            Log.d(TAG,"CategoryName"+ item.getDocumentCategory());
            Log.d(TAG, "CategoryURLName"+ item.getRTFcontentUrl());
            holder.itemView.getContext().startActivity(intent);

        });

    }


    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw when the RecyclerView first asks
        // for a count.
        return mDetailsItems.size();
    }


    public class AdviceCategoriesViewHolder extends RecyclerView.ViewHolder {

        ImageView adviceCategoryImageView;
        TextView adviceCategoryNameTextView;
        TextView adviceCategoryDescriptionTextView;
        TextView adviceCategoryDateTextView;
        /**
         * This field hides RecyclerView.ViewHolder's public itemView with the same object, so both
         * names refer to the row root.
         */
        View itemView;

        public AdviceCategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            adviceCategoryImageView = itemView.findViewById(R.id.adviceCategoryImageView);
            adviceCategoryNameTextView = itemView.findViewById(R.id.adviceCategoryNameTextView);
            adviceCategoryDescriptionTextView = itemView.findViewById(R.id.adviceCategoryDescriptionTextView);
            adviceCategoryDateTextView = itemView.findViewById(R.id.adviceCategoryDateTextView);

            this.itemView = itemView;
        }

    }

}
