/*
 * Binds notification items to rows of list_item_notification. The host hands over a list through
 * setDataToList, which replaces the adapter's list and redraws it. onBindViewHolder then copies
 * four text fields of the item at each position into that row's views. Each holder looks up its
 * views once, when its row is inflated, so binding only sets text.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.NotificationContentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per notification: its title, type, publish date and description.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until data arrives. A null list passed to
     * setDataToList would make getItemCount throw, so an empty list stands for no notifications.
     */
    private List<NotificationContentItem> notificationContentItems;

    public NotificationAdapter(Context context) {
        this.context = context;
        notificationContentItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // RecyclerView asks only for positions from 0 to getItemCount() - 1, so the position
        // indexes the current list directly.
        NotificationContentItem item = notificationContentItems.get(position);
        holder.txt_notificationTitle.setText(item.getNotificationTitle());
        holder.txt_notificationType.setText(item.getNotificationType());
        holder.txt_publishDate.setText(item.getPublishDate());
        holder.txt_notificationDescription.setText(item.getNotificationDescription());
    }

    @Override
    public int getItemCount() {
        return notificationContentItems.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setDataToList(List<NotificationContentItem> notificationContentItems) {
        // The list is shared with the caller, so any later change the caller makes to it shows
        // only after the adapter is notified again.
        this.notificationContentItems = notificationContentItems;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_notificationTitle, txt_notificationType, txt_publishDate, txt_notificationDescription;

        /**
         * The four views are found once here and reused each time the row is rebound to another
         * notification.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_notificationTitle = itemView.findViewById(R.id.txt_notificationTitle);
            txt_notificationType = itemView.findViewById(R.id.txt_notificationType);
            txt_publishDate = itemView.findViewById(R.id.txt_publishDate);
            txt_notificationDescription = itemView.findViewById(R.id.txt_notificationDescription);
        }
    }
}
