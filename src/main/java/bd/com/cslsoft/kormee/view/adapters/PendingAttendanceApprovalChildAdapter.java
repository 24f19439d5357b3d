/*
 * Shows the body rows of one pending attendance approval as key/value pairs inside the parent
 * card's nested list. Each row shows its title as the key. A row titled "LocationPhoto" holds a
 * Base64 image, which is decoded and shown in an image view, and every other row shows its value
 * as text. The list is fixed at construction, and the parent adapter builds a new instance on
 * every bind.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingAttendanceApprovalBodyItemsItem;

import java.util.List;

public class PendingAttendanceApprovalChildAdapter extends RecyclerView.Adapter<PendingAttendanceApprovalChildAdapter.MyViewHolder> {

    /**
     * Held by reference as passed in. Nothing here replaces it, so the row count is this list's
     * size.
     */
    private List<PendingAttendanceApprovalBodyItemsItem> pendingAttendanceApprovalBodyItemsItemList;
    Context context;

    public PendingAttendanceApprovalChildAdapter(Context context, List<PendingAttendanceApprovalBodyItemsItem>
            pendingAttendanceApprovalBodyItemsItemList){
        this.pendingAttendanceApprovalBodyItemsItemList = pendingAttendanceApprovalBodyItemsItemList;
        this.context=context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.pending_attendance_approval_child,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        String rowTitle = pendingAttendanceApprovalBodyItemsItemList.get(position).getRowTitle();
        String rowValue =  pendingAttendanceApprovalBodyItemsItemList.get(position).getRowValue();

        holder.txt_key.setText(rowTitle);
        // The match is exact and case-sensitive. Only a title equal to "LocationPhoto" takes the
        // image path, and any other title is shown as plain text.
        if (rowTitle.equals("LocationPhoto")){
            holder.img_value.setVisibility(View.VISIBLE);
            holder.txt_value.setVisibility(View.GONE);
            // Base64.DEFAULT decoding gives the raw image bytes. BitmapFactory.decodeByteArray
            // returns null when the bytes are not an image format it knows, and
            // setImageBitmap(null) then leaves the view blank.
            byte[] data = Base64.decode(rowValue, Base64.DEFAULT);
            Log.d("TAG", "dataLength "+data.length);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            holder.img_value.setImageBitmap(bitmap);

        }else {
            holder.img_value.setVisibility(View.GONE);
            // Clearing the bitmap drops a photo that a recycled holder may still hold from an
            // earlier "LocationPhoto" row while it is hidden.
            holder.img_value.setImageBitmap(null);
            holder.txt_value.setVisibility(View.VISIBLE);
            holder.txt_value.setText(rowValue);
        }
        Log.d("TAG", "getRowValue "+pendingAttendanceApprovalBodyItemsItemList.get(position).getRowTitle());

    }

    @Override
    public int getItemCount() {
        return  pendingAttendanceApprovalBodyItemsItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView txt_key,txt_value;
        public ImageView img_value;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_key = itemView.findViewById(R.id.txt_key);
            txt_value = itemView.findViewById(R.id.txt_value);
            img_value = itemView.findViewById(R.id.img_value);

        }
    }
}
