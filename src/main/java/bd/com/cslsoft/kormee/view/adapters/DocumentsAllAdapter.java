/*
 * Shows documents as title-and-description rows and reports a tapped document to the hosting
 * Context. The constructor casts the Context to OnItemClickListener, so a host that does not
 * implement it makes construction throw a ClassCastException. Each bind attaches a click listener
 * to the row's ll_catagory container that passes the document's ID, title and URL to
 * onClickDocumentAll. setDataList swaps the list reference without notifying the RecyclerView, so
 * the caller has to refresh the adapter after supplying data.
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

public class DocumentsAllAdapter extends RecyclerView.Adapter<DocumentsAllAdapter.MyViewHolder> {

    private Context context;
    private List<DocumentListByCategoryContentItem> documentListByCategoryContentItemList;
    /**
     * Taken from the constructor's Context cast, so the host receives every document tap.
     */
    private OnItemClickListener onItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView catagoryName, catagoryDetails;
        public LinearLayout ll;
        public ImageView docImage;

        public MyViewHolder(View view) {
            super(view);
            catagoryName = view.findViewById(R.id.catagoryName);
            catagoryDetails = view.findViewById(R.id.catagoryDetails);
            // This holder looks up ll_catagory rather than an ll id, and that container is the
            // only view that gets a click listener.
            ll = view.findViewById(R.id.ll_catagory);
            docImage = view.findViewById(R.id.docImage);

        }
    }

    public DocumentsAllAdapter(Context context) {
        this.context = context;

        documentListByCategoryContentItemList = new ArrayList<>();

        onItemClickListener = (OnItemClickListener)context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.documents_all_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The item is captured as a final local, so the click lambda reports the document bound
        // here.
        final DocumentListByCategoryContentItem item = documentListByCategoryContentItemList.get(position);
        holder.catagoryName.setText(item.getDocumentTitle());
        holder.catagoryDetails.setText(item.getDocumentDescription());
        // The listener is set again on every bind and replaces whatever listener a recycled row
        // had, so a tap reports the item currently shown in that row.
        holder.ll.setOnClickListener(view -> {
            onItemClickListener.onClickDocumentAll(item.getDocumentID(),item.getDocumentTitle(),item.getDocumentUrl());
        });
    }

    @Override
    public int getItemCount() {
        return documentListByCategoryContentItemList.size();
    }

    /**
     * Only reassigns the reference. Until the adapter is notified, getItemCount and binding use
     * the new list, but visible rows are not redrawn.
     */
    public void setDataList(List<DocumentListByCategoryContentItem> documentListByCategoryContentItemList) {
        this.documentListByCategoryContentItemList = documentListByCategoryContentItemList;
    }

    /**
     * The three strings are passed exactly as the item returns them, with no null or empty checks.
     */
    public interface OnItemClickListener {
        void onClickDocumentAll(String documentID,String documentTitle,String documentUrl);
    }
}
