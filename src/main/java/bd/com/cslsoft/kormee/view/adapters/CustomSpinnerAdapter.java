/*
 * An ArrayAdapter of strings for a spinner that can show a hint in place of a value when asked for
 * a position past the end of its list. getView handles that case by rendering row 0's view and
 * clearing its text, so only the hint shows.
 */
package bd.com.cslsoft.kormee.view.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter {
    /**
     * Text passed to setHint on the out-of-range view.
     */
    String hint;

    public CustomSpinnerAdapter(Activity context, int resource,
                                List<String> objects, String hint) {
        super(context, resource, objects);
        this.hint = hint;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;

        if (position >= getCount()) {
            // Out-of-range position shows an empty field with the hint
            v = super.getView(0, convertView, parent);
            ((TextView) v.findViewById(android.R.id.text1)).setText("");
            ((TextView) v.findViewById(android.R.id.text1)).setHint(hint);
        } else {
            v = super.getView(position, convertView, parent);
        }

        return v;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
}
