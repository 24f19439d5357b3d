/*
 * Shows key/value text rows inside a calendar card. The list passed to the constructor or to
 * setFields is read through getFields for both the count and binding, and each entry fills a key
 * text view and a value text view.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.KeyValuePair;

import java.util.List;

public class CalendarCardFieldsAdapter extends RecyclerView.Adapter<CalendarCardFieldsAdapter.CalendarCardFieldsViewHolder>
{
    private List<KeyValuePair<String, String>> _fields;
    public List<KeyValuePair<String, String>> getFields() {
        return _fields;
    }
    /**
     * Replaces the whole list and rebinds every row; the list is stored as given, not copied.
     */
    public void setFields(List<KeyValuePair<String, String>> value) {
        _fields = value;
        notifyDataSetChanged();
    }

    /**
     * There is no notify call here, since nothing is observing the adapter yet when it is
     * constructed.
     */
    public CalendarCardFieldsAdapter(List<KeyValuePair<String, String>> fields) {
        this._fields = fields;
    }

    public class CalendarCardFieldsViewHolder extends RecyclerView.ViewHolder {
        TextView keyTextView, valueTextView;
        public CalendarCardFieldsViewHolder(@NonNull View itemView) {
            super(itemView);
            keyTextView = itemView.findViewById(R.id.calendarFieldCellKeyTextView);
            valueTextView = itemView.findViewById(R.id.calendarFieldCellValueTextView);
        }

    }


    @NonNull
    @Override
    public CalendarCardFieldsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_card_field_cell, parent, false);
        return new CalendarCardFieldsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarCardFieldsViewHolder holder, int position) {
        // Position indexes straight into the current list, so the row count and the bound entries
        // always come from the same list.
        KeyValuePair<String, String> field = getFields().get(position);
        holder.keyTextView.setText(field.key);
        holder.valueTextView.setText(field.value);
    }

    @Override
    public int getItemCount() {
        return getFields().size();
    }
}
