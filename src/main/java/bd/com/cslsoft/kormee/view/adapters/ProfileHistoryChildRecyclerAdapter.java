/*
 * Shows the rows of one profile-history group as a vertical list of title and value pairs. The
 * parent adapter creates it with that group's data list. Each bind reads the item at the given
 * position and writes its row title and row value into the two text views that the holder looked
 * up once.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileHistoryDataListItem;

import java.util.List;

public class ProfileHistoryChildRecyclerAdapter extends RecyclerView.Adapter<ProfileHistoryChildRecyclerAdapter.MyViewHolder> {

    Context context;
    /**
     * The caller's list is kept as is, not copied. Its size() sets the row count, so it must not
     * be null.
     */
    private List<ProfileHistoryDataListItem> arrayList;

    public ProfileHistoryChildRecyclerAdapter(Context context, List<ProfileHistoryDataListItem> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_history_child_recycler, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        ProfileHistoryDataListItem model = arrayList.get(position);
        holder.txt_key.setText(model.getRowTitle());
        holder.txt_value.setText(model.getRowValue());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_key, txt_value;

        /**
         * Looks up the two text views once per inflated row, so binding only has to set text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            txt_key = itemView.findViewById(R.id.txt_key);
            txt_value = itemView.findViewById(R.id.txt_value);

        }
    }
}
