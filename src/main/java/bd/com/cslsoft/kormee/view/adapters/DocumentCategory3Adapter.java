/*
 * Presents a category's documents as rows of title and description inflated from
 * documents_all_list. An empty list from the constructor means zero rows until setDataList is
 * called. setDataList swaps in the new list without any notify call, so visible rows change only
 * when the caller refreshes the adapter or the data is set before the first layout. Rows carry no
 * click listener.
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

public class DocumentCategory3Adapter extends RecyclerView.Adapter<DocumentCategory3Adapter.MyViewHolder> {

    private Context context;
    private List<DocumentListByCategoryContentItem> documentListByCategoryContentItemList;

    /**
     * Resolves the row's views once when the row is inflated. Binding sets only the two text
     * views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView catagoryName, catagoryDetails;
        public LinearLayout ll;
        public ImageView docImage;

        public MyViewHolder(View view) {
            super(view);
            catagoryName = view.findViewById(R.id.catagoryName);
            catagoryDetails = view.findViewById(R.id.catagoryDetails);
            ll = view.findViewById(R.id.ll);
            docImage = view.findViewById(R.id.docImage);

        }
    }

    public DocumentCategory3Adapter(Context context) {
        this.context = context;

        // Empty at first, so the adapter can be attached before any network data arrives without
        // binding anything.
        documentListByCategoryContentItemList = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.documents_all_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Uses the item at position in whatever list is current. The title fills the first text
        // view and the description the second, both unchanged.
        final DocumentListByCategoryContentItem item = documentListByCategoryContentItemList.get(position);
        holder.catagoryName.setText(item.getDocumentTitle());
        holder.catagoryDetails.setText(item.getDocumentDescription());
    }

    @Override
    public int getItemCount() {
        return documentListByCategoryContentItemList.size();
    }

    /**
     * Holds the given list object directly, so the caller owns it and its later mutations show up
     * on rebind.
     */
    public void setDataList(List<DocumentListByCategoryContentItem> documentListByCategoryContentItemList) {
        this.documentListByCategoryContentItemList = documentListByCategoryContentItemList;
    }
}
